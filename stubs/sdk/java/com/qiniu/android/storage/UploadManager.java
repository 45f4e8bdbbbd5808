// Stand-in for the Qiniu cloud-storage SDK, which can't be had here: put() stores the file's
// bytes under its key in a local folder (system property "qiniu.store", else <tmp>/qiniu-store),
// reporting progress and honouring the cancellation signal like the SDK.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the file into a local folder in place of uploading; any non-empty token passes, and
 * params, mimeType and checkCrc are ignored, unlike the SDK.
 */
public final class UploadManager {

    /** The folder the uploaded files are kept in. */
    public static File storeDir() {
        return new File(System.getProperty("qiniu.store", System.getProperty("java.io.tmpdir") + File.separator + "qiniu-store"));
    }

    public void put(final String filePath, final String key, final String token, final UpCompletionHandler complete,
                    final UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            File source = new File(filePath);
            if (token == null || token.isEmpty()) {
                info = new ResponseInfo(ResponseInfo.INVALID_TOKEN, "no upload token");
            } else if (!source.isFile()) {
                info = new ResponseInfo(ResponseInfo.FILE_ERROR, "no file " + filePath);
            } else {
                File target = new File(storeDir(), key == null ? source.getName() : key);
                target.getParentFile().mkdirs();
                long total = source.length();
                long done = 0;
                boolean cancelled = false;
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                            cancelled = true;
                            break;
                        }
                        out.write(buf, 0, n);
                        done += n;
                        if (options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, total == 0 ? 1.0 : (double) done / total);
                        }
                    }
                } catch (IOException e) {
                    info = new ResponseInfo(ResponseInfo.FILE_ERROR, e.getMessage());
                    complete.complete(key, info, null);
                    return;
                }
                if (cancelled) {
                    target.delete();
                    info = new ResponseInfo(ResponseInfo.CANCELLED, "cancelled by user");
                } else {
                    info = new ResponseInfo(200, null);
                    try {
                        response = new JSONObject().put("key", key).put("fsize", total);
                    } catch (JSONException e) {
                        response = null;
                    }
                }
            }
            // Runs on the upload thread, unlike the SDK, which calls back on the main thread, so
            // handlers that touch views must post there.
            complete.complete(key, info, response);
        }, "qiniu-upload").start();
    }
}
