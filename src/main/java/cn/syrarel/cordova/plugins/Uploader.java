/*
 * Uploads local files to cloud storage for a Cordova page. The "upload" action first asks
 * UploadApi for an upload token for the target key, then hands the file, key and token to the
 * storage SDK's UploadManager. Success, failure and progress are reported twice: to an optional
 * Java IUploadCallback and to the JavaScript side through callbackString, both posted through
 * mainThreadHandler. The "stop" and "cancel" actions put the local path into cancelMap, which the
 * running upload polls, so a cancel only matches an upload started with the same path string.
 */
package cn.syrarel.cordova.plugins;

import android.util.Log;

import cn.syrarel.cordova.listener.BaseCordovaListener;
import cn.syrarel.yxy.api.UploadApi;
import cn.syrarel.yxy.api.utils.ApiUtils;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

import java.io.FileNotFoundException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 文件上传器
 */
public class Uploader extends BaseCordovaListener {

    //region 变量

    //上传回调
    public interface IUploadCallback {
        /**
         * fileId is the original local path, and url is the fixed prefix followed by the key the
         * storage service returned.
         */
        void onSuccess(String fileId, String url);

        void onFailed(String fileId, Exception e);

        /**
         * key is the local file path passed in by uploadToQiNiu, not the storage key.
         */
        void onProgress(String key, float percent);
    }

    /**
     * Created when the object is built; pluginInitialize only recreates it if it is null.
     */
    private UploadManager uploadManager = new UploadManager();
    /**
     * Optional: every notification checks it for null, so the JavaScript callbacks still fire when
     * it is unset.
     */
    private IUploadCallback uploadCallback;

    //上传取消列表，外层通过调取stop或者cancel接口，将其key添加进这里，达到取消上传效果
    private HashMap<String, Boolean> cancelMap = new HashMap<>();

    //endregion

    //region 生命周期

    @Override
    protected void pluginInitialize() {
        super.pluginInitialize();
        // The null guards keep existing instances, so initialization never drops cancel flags that
        // are already set.
        if (uploadManager == null)
            uploadManager = new UploadManager();
        if (cancelMap == null)
            cancelMap = new HashMap<>();
    }

    //endregion

    //region Cordova接口方法

    @Override
    public boolean execute(String action, CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "Uploader execute action:" + action + ",args=" + args.toString());
        if ("upload".equals(action)) {
            //上传
            String filePath = args.getString(0);    //这个文件路径是外层传入本地文件路径，不是已经上传到七牛的Qiniu关键，而是原始文件路径filePath
            String fileName = args.getString(1);    //文件名称(带上自定义的路径，比如 course/fileName，course为自定义的分类)
            // Both arguments are read before the token request; a missing one makes getString
            // throw JSONException out of execute.
            getFileToken(filePath, fileName);
        } else if ("stop".equals(action)) {
            //取消上传
            String filePath = args.getString(0);    //从外层传入的原始文件路径，不是已经上传到七牛那边的URL，因为上传之前是没有的
            // "stop" and "cancel" do exactly the same thing.
            cancelUpload(filePath);
        } else if ("cancel".equals(action)) {
            String filePath = args.getString(0);    //同上
            cancelUpload(filePath);
        }
        // Every action, handled here or not, still goes to the superclass execute, and its result
        // is returned.
        return super.execute(action, args, callbackContext);
    }

    //取消某文件的上传
    private void cancelUpload(String fileId) {
        // The flag is only removed when the SDK reports the upload as cancelled, so a flag set
        // while no upload of that path is running cancels the next upload of that path.
        if (cancelMap != null)
            cancelMap.put(fileId, true);
    }

    //endregion

    //region 上传流程

    //获取上传文件的token, 这个为主动请求
    private void getFileToken(final String file, final String fileName) {

        // The token is requested for fileName, the storage key, and arrives asynchronously; the
        // upload only starts from the success callback.
        UploadApi.getToken(fileName , new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String uploadToken) {
                //成功获取token
                uploadToQiNiu(file, fileName, uploadToken);
            }

            @Override
            public void fail(String error) {
                // On token failure the Java callback always gets a FileNotFoundException, whatever
                // the error text, and JavaScript gets onUploadFail with code "-1".
                if (uploadCallback != null) {
                    Exception e = new FileNotFoundException();
                    uploadCallback.onFailed(file, e);
                }
                callbackString("onUploadFail", file, "-1");
            }
        });
    }

    //上传到七牛
    private void uploadToQiNiu(final String file, String fileName, String uploadToken) {

        // The completion handler posts to mainThreadHandler, so all result callbacks run there,
        // whatever thread the SDK uses.
        uploadManager.put(file, fileName, uploadToken, (fileKey, info, response) -> mainThreadHandler.post(() -> {
            if (info != null) {
                if (info.isOK()) {
                    //成功
                    String qiNiuFileUrl = String.format(
                            "https://files.example/%s",
                            fileKey
                    );
                    if (uploadCallback != null)
                        uploadCallback.onSuccess(file, qiNiuFileUrl);
                    callbackString("onUploadSuccess", file, qiNiuFileUrl);
                } else if (info.isCancelled()) {
                    //取消
                    cancelMap.remove(file);
                    // The flag was removed just above, so a later upload of the same path is not
                    // cancelled at once.
                    callbackString(file, "onUploadCancel");
                } else {
                    //失败
                    if (uploadCallback != null) {
                        Exception e = new Exception();
                        uploadCallback.onFailed(file, e);
                    }
                    // Any response that is neither OK nor cancelled is reported the same way as a
                    // token failure, with "-1".
                    callbackString("onUploadFail", file, "-1");
                }
            } else {
                //失败
                if (uploadCallback != null) {
                    Exception e = new Exception();
                    uploadCallback.onFailed(file, e);
                }
                callbackString("onUploadFail", file, "-1");
            }
        }), new UploadOptions(null, null, false, (key, percent) -> mainThreadHandler.post(() -> {
            // Progress is also posted to the main thread. The last UploadOptions argument is the
            // cancellation check: it returns this path's cancelMap flag, or false when none is
            // set.
            if (uploadCallback != null)
                uploadCallback.onProgress(file, (float) percent);
            // The percent value goes to JavaScript as its plain string form.
            callbackString("onUploadProgress", file, String.valueOf(percent));

        }), () -> cancelMap != null && cancelMap.get(file) != null ? cancelMap.get(file) : false));
    }

    //endregion

    //region GET / SET

    public void setUploadCallback(IUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    //endregion

}
