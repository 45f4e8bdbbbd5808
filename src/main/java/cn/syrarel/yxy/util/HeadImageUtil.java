/*
 * Uploads an image file on a background thread through UploadUtil, then saves the resulting URL as
 * the user's avatar on the server, in the session and on an ImageView. updateHeadImage has to run
 * first, because it stores the activity and view that update's success path reads, and it opens
 * the loading dialog that the later callbacks close.
 */
package cn.syrarel.yxy.util;

import android.app.Activity;
import android.widget.ImageView;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.manager.HeadImageManager;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.view.LoadDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

public class HeadImageUtil {
    /**
     * Set by updateHeadImage; update reads this field and icon, so calling update on its own
     * leaves both null.
     */
    private Activity activity;
    private ImageView icon;

    public void updateHeadImage(final String path, Activity activity, ImageView icon) {
        this.activity = activity;
        this.icon = icon;
        final LoadDialog loading = DialogUtil.getLoadDialog(activity);
        loading.startLoading(ResourceUtils.getString(R.string.saving));
        LogUtil.err("正在保存===============");

        // The lambda runs on the upload thread; a negative progress marks failure, otherwise key
        // names the uploaded object.
        PictrueFileUrl(new File(path), (key, progress) -> {

            if (progress < 0) {
                // Posted to the UI thread because this callback runs on the upload worker.
                activity.runOnUiThread(() -> loading.stopLoading(ResourceUtils.getString(R.string.hint_save_fail)));
                return;
            }
            // The avatar URL is the fixed domain from JNIUtil with the key appended directly, with
            // no separator added.
            update(JNIUtil.getQiNiuDomain() + key, loading);
        });
    }

    public interface URLCallback {
        void getUrl(String URL, int progress);
    }

    public void update(final String url, final LoadDialog dialog) {
        Account account = Session.session().getAccount();
        final UserInfo userInfo = account.getUser();

        JSONObject object = new JSONObject();
        try {
            object.put("userId", userInfo.getUserID());
            object.put("avatarUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HeadImageManager(activity).updateHeadImage(object.toString(), new HeadImageManager.HeadImageManagerCallBack() {
            @Override
            public void updateSucceed(boolean complete) {
                dialog.stopLoading(ResourceUtils.getString(R.string.hint_save_success));
                // 把新图片写到Session中
                Account account2 = Session.session().getAccount();
                // The session account changes only after the server reports success, so a failed
                // save keeps the old avatar there.
                account2.getUser().setAvatar(url);
                Session.session().setAccount(account2);
                if (activity != null && !activity.isFinishing())
                    UserUtils.setUserAvatar(activity, userInfo.getRole(), userInfo.getSex(), icon, url);
            }

            @Override
            public void updateFail() {
                dialog.stopLoading(ResourceUtils.getString(R.string.hint_save_fail));
            }
        });
    }

    /**
     * Runs upload2Qiniu on a new thread and forwards just two events to the callback: a progress
     * that truncates to 1, with its key, and a failure, reported as -1.
     */
    private void PictrueFileUrl(final File pictureFile, final URLCallback callback) {

        LogUtil.err("upload:" + pictureFile.getAbsoluteFile());

        new Thread() {
            @Override
            public void run() {
                UploadUtil uploadUtil = new UploadUtil();
                String url = uploadUtil.upload2Qiniu(pictureFile, 4, new UploadUtil.UploaderProgressInteger() {
                    @Override
                    public void onUploading(String s, double v) {
                        int progress = (int) v;
                        // The cast truncates, so only values from 1.0 up to just below 2.0 pass;
                        // e.g. 0.99 becomes 0 and is ignored.
                        if (progress == 1) {
                            callback.getUrl(s, (int) v);
                        }
                    }

                    @Override
                    public void onSucceed(String s) {
                    }

                    @Override
                    public void onFailed(String s, int i) {
                        callback.getUrl(s, -1);
                    }
                });
                // The returned url is only logged; the callback above drives the rest.
                LogUtil.err("uploadedUrl = " + url);
            }
        }.start();

    }
}
