/*
 * Acts as the process-wide handler for exceptions no code caught. It writes a log holding the
 * app's version, the device and the stack trace into a timestamped file under a crash directory,
 * reports the exception through Bugly, and then hands it to the handler that was installed before
 * this one. The static saveCrashInfo2File can also be called on its own to dump the current call
 * stack.
 */
package cn.syrarel.yxy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常处理: an exception no code caught is written, with the app's version and the device,
 * to a file under the app's storage root ("crash/"), reported, and then passed on to the
 * platform's handler (which ends the process).
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public UnCeHandler(Context context) {
        // The application context is kept so the handler does not hold on to an activity; the
        // given context is used only when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // This is read at construction, so the object must be built before it is installed as the
        // default; otherwise it would capture itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The file is written and the report sent before passing the exception on, because the
        // earlier handler usually ends the process.
        saveCrashInfo2File(context, ex);
        CrashReport.postCatchedException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /** Writes where the app stands now (the calling stack) to a crash file; returns the file. */
    public static File saveCrashInfo2File(Context context) {
        // This Throwable is never thrown; it exists only so that its stack trace records where the
        // call came from.
        return saveCrashInfo2File(context, new Throwable("state at " + Thread.currentThread().getName()));
    }

    public static File saveCrashInfo2File(Context context, Throwable ex) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
            sb.append("versionCode=").append(info.versionCode).append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            // On this path only a versionName line is written, and no versionCode line.
            sb.append("versionName=unknown\n");
        }
        sb.append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        sb.append(writer);
        // The time has millisecond precision, so two crashes within the same second still get
        // different file names.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        LEIApplication app = LEIApplication.getInstance();
        // Uses the application's storage root when the application object and its fileDir exist,
        // and the internal files directory otherwise.
        File dir = new File(app != null && app.fileDir != null ? app.fileDir : context.getFilesDir().getAbsolutePath() + "/", "crash");
        // The result of mkdirs is ignored; if the directory cannot be made, opening the stream
        // below fails and the method returns null.
        dir.mkdirs();
        File file = new File(dir, "crash-" + time + ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when writing fails, so callers must check the result before using the
            // file.
            return null;
        }
        return file;
    }
}
