package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app in its host, as the README's start command: the backend stand-in runs, Robolectric
 * launches the manifest's launcher activity, follows each screen it starts and prints the screens
 * reached. It does the host's part (launching, running the main looper) and no more. Not a test of
 * its own: surefire runs it only when named (-Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * A cap on the screens followed, so a chain of screens that keep starting each other still
     * ends.
     */
    private static final int MAX_SCREENS = 5;
    private static StubServer server;

    /** The app reads its hosts when it starts, so the setting is there before the Application is created. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started first, because its address is known only once it runs.
        server = StubServer.start();
        System.setProperty(StubServer.HOST_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first launcher match. It throws if the manifest declares none.
        String name = found.get(0).activityInfo.name;
        launch.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        System.out.println("[host] backend stand-in at " + server.url());
        // Stops at the cap or when a screen starts nothing more.
        for (int i = 0; i < MAX_SCREENS && launch != null; i++) {
            String screen = launch.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(screen).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[host] next screen " + screen + " is not in the build yet");
                break;
            }
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Up to 10 seconds of looper time, so delayed work such as a splash timer runs before
            // checking what was started.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("[host] screen reached: " + screen);
            // Taken off the queue. Null means the screen started nothing.
            launch = Shadows.shadowOf(activity).getNextStartedActivity();
            if (launch == null) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                System.out.println("[host] " + screen + " waits for the user"
                        + (dialog != null && dialog.isShowing() ? " in a dialog" : ""));
            }
        }
    }
}
