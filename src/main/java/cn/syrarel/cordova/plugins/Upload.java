/*
 * Cordova plugin that uploads a local image on a background thread and returns its public URL to
 * JavaScript. uploadImg reads filename and imgUrl from the first argument, turns the imgUrl URI
 * into a file path and calls UploadUtil.uploadFile. A result of "error" produces error(1); any
 * other result is appended to the domain from JNIUtil.getQiNiuDomain and sent as success.
 * onDestroy sets the util's cancel flag and interrupts the thread.
 */
package cn.syrarel.cordova.plugins;

import android.net.Uri;

import cn.syrarel.yxy.util.JNIUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.UploadUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Upload extends CordovaPlugin {

    /**
     * Holds only the latest upload, because each uploadImg call replaces it, so onDestroy reaches
     * only the most recent one.
     */
    private UploadUtil uploadUtil;

    private Thread thread;

    @Override
    public boolean execute(String action, CordovaArgs args, final CallbackContext callbackContext) throws JSONException {

        if ("uploadImg".equals(action)) {
            JSONObject jsonObject = args.getJSONObject(0);
            final String filename = jsonObject.getString("filename");
            final String localFile = jsonObject.getString("imgUrl");
            uploadUtil = new UploadUtil();
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = new File(Uri.parse(localFile).getPath());
                    String result = uploadUtil.uploadFile(file, filename, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String s, double v) {
                            // Progress is only logged, as "s:v".
                            LogUtil.err(s + ":" + v);
                        }

                        @Override
                        public void onFailed(String s, int i) {

                        }

                        @Override
                        public void onSucceed(String s) {

                        }
                    });

                    // The literal result "error" marks a failed upload.
                    if ("error".equals(result)) {
                        callbackContext.error(1);
                    } else {
                        // The returned value is appended to the domain to form the URL sent back.
                        String reallyUrl = JNIUtil.getQiNiuDomain() + result;
                        callbackContext.success(reallyUrl);
                    }
                }
            });
            thread.start();
            // Returns true at once, and the callback fires later from the worker thread.
            return true;
        }


        return super.execute(action, args, callbackContext);
    }

    @Override
    public void onDestroy() {
        if (uploadUtil != null) {
            // Sets the util's public cancel flag before dropping the reference.
            uploadUtil.cancel = true;
            uploadUtil = null;
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }

        super.onDestroy();
    }
}
