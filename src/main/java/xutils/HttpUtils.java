/*
 * Downloads a URL into a file on a shared cached thread pool and reports onStart, onLoading,
 * onSuccess and onFailure through a main-looper Handler. Each call returns an HttpHandler whose
 * cancelled flag the worker checks between chunks and every posted callback checks before running,
 * so after cancel no further callback is delivered. The shorter overloads delegate to the
 * six-argument download with autoResume false and no params.
 */
package xutils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

/**
 * Downloads files on a background thread and reports on the main thread. With autoResume a
 * partly downloaded file is continued from its length (HTTP Range).
 */
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public HttpHandler download(String url, String target, RequestCallBack<File> callBack) {
        return download(url, target, false, callBack);
    }

    public HttpHandler download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        return download(url, target, null, autoResume, false, callBack);
    }

    /** params: extra request parameters (none are used by the app: null); autoRename is not supported and ignored. */
    public HttpHandler download(final String url, final String target, Object params, final boolean autoResume,
                                boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler handler = new HttpHandler();
        MAIN.post(() -> {
            if (!handler.isCancelled() && callBack != null) {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(() -> {
            try {
                File file = new File(target);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // Resume offset: the current file length when autoResume is on and the file
                // exists, else 0, in which case no Range header is sent.
                long existing = autoResume && file.exists() ? file.length() : 0;
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (existing > 0) {
                    conn.setRequestProperty("RANGE", "bytes=" + existing + "-");
                }
                int code = conn.getResponseCode();
                // Any status of 300 or above becomes an HttpException carrying that status.
                if (code >= 300) {
                    conn.disconnect();
                    throw new HttpException(code, conn.getResponseMessage());
                }
                // Append only when the server answered 206 to a Range request; a 200 resends the
                // whole body, so the file is overwritten from the start.
                boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                long length = conn.getContentLengthLong();
                // When appending, the total counts the bytes already on disk: 1000 bytes present
                // plus a 500-byte partial body gives 1500; an unknown content length gives -1.
                final long total = length < 0 ? -1 : length + (append ? existing : 0);
                long current = append ? existing : 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        // On cancel the loop returns with no callback; try-with-resources closes
                        // the streams and the finally block disconnects.
                        if (handler.isCancelled()) {
                            return;
                        }
                        out.write(buf, 0, n);
                        current += n;
                        // Copied into a final local so each posted progress callback reports the
                        // count at its own chunk.
                        final long now = current;
                        MAIN.post(() -> {
                            if (!handler.isCancelled() && callBack != null) {
                                callBack.onLoading(total, now, false);
                            }
                        });
                    }
                } finally {
                    conn.disconnect();
                }
                MAIN.post(() -> {
                    if (!handler.isCancelled() && callBack != null) {
                        callBack.onSuccess(new ResponseInfo<>(code, file));
                    }
                });
            } catch (final HttpException e) {
                fail(handler, callBack, e);
            } catch (final IOException | RuntimeException e) {
                // IO and runtime errors are wrapped with code 0, so callers get a single exception
                // type.
                fail(handler, callBack, new HttpException(e));
            }
        });
        return handler;
    }

    private static void fail(HttpHandler handler, RequestCallBack<File> callBack, HttpException e) {
        MAIN.post(() -> {
            if (!handler.isCancelled() && callBack != null) {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }
}
