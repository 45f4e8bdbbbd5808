package cn.syrarel.yxy.util;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;

import org.json.JSONObject;

import services.context.ServiceContext;

/**
 * Uploads a file to the Qiniu storage and returns its key there, or "error"; callers put the
 * storage domain (JNIUtil.getQiNiuDomain()) in front of the key. It blocks, so it runs off
 * the main thread. The upload token comes from the backend (/token/getToken) unless one is given.
 * The file's key is "<type>/<random>.<extension>" (type 4 avatar, 5 course cover, 2 file).
 * Setting {@link #cancel} stops the upload.
 */
public class UploadUtil {

    /** What an upload that failed returns. */
    public static final String ERROR = "error";

    /**
     * Read by the upload's cancel signal while it runs. It is never reset, so later uploads of the
     * same instance are cancelled too.
     */
    public boolean cancel;

    public interface UploaderProgressInteger {
        void onFailed(String error, int statusCode);

        void onUploading(String url, double percent);

        void onSucceed(String url);
    }

    public String upload2Qiniu(File file, int type, UploaderProgressInteger listener) {
        return upload(file, key(type, file.getName()), null, listener);
    }

    public String upload2Qiniu(File file, String token, UploaderProgressInteger listener) {
        return upload(file, key(2, file.getName()), token, listener);
    }

    public String upload2Qiniu(byte[] data, String name, int type, UploaderProgressInteger listener) {
        // The bytes go to the cache folder under the given name, overwriting any file already
        // there.
        File file = new File(ServiceContext.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            listener.onFailed(e.getMessage(), -1);
            return ERROR;
        }
        return upload(file, key(type, name), null, listener);
    }

    /** Uploads under the given file name as its key. */
    public String uploadFile(File file, String fileName, UploaderProgressInteger listener) {
        return upload(file, fileName, null, listener);
    }

    private static String key(int type, String name) {
        int dot = name.lastIndexOf('.');
        // Type 4 with "a.PNG" gives "4/" + 32 hex chars + ".PNG". The suffix keeps its case, and a
        // name with no dot gets no suffix.
        return type + "/" + UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : name.substring(dot));
    }

    private String upload(File file, String key, String token, UploaderProgressInteger listener) {
        if (token == null) {
            try {
                // Without a given token, a fresh one is fetched for this exact key.
                token = fetchToken(key);
            } catch (Exception e) {
                listener.onFailed(e.getMessage(), -1);
                return ERROR;
            }
        }
        // An array so the callback can set it. It stays ERROR on failure, on cancel and on
        // interrupt.
        final String[] result = {ERROR};
        final CountDownLatch done = new CountDownLatch(1);
        new UploadManager().put(file.getPath(), key, token, (fileKey, info, response) -> {
            if (info.isOK()) {
                result[0] = key;
                listener.onSucceed(key);
            } else {
                listener.onFailed(info.error, info.statusCode);
            }
            // Must run on every callback path, or await below never returns. It comes after the
            // listener, so the listener has run before upload returns.
            done.countDown();
        }, new UploadOptions(null, null, false, (k, percent) -> listener.onUploading(key, percent), () -> cancel));
        try {
            // Blocks until the completion callback. On interrupt it stops waiting, restores the
            // interrupt flag and returns ERROR even if the upload goes on.
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /** The backend's upload token for the key: the "data" of its answer. */
    private static String fetchToken(String key) throws Exception {
        RequestParams params = new RequestParams(WebURLConstants.BACKEND_SERVICE_HOST + "/token/getToken");
        params.addFormData("filename", key);
        RequestCall.ResponseResult result = OldHttpUtils.postCall(params).execute();
        // A failed request becomes an exception, which upload reports through onFailed with status
        // -1.
        if (!result.isSuccessful()) {
            throw new IOException(result.getCode() + " " + result.getErrorMsg());
        }
        // The answer must be a JSON object with a string "data"; otherwise the JSONException is
        // reported as a failure too.
        return new JSONObject(result.getData()).getString("data");
    }
}
