/*
 * Uploads a head image payload and reports whether the server accepted it. sendImage posts the
 * caller's text as a JSON body to the update endpoint through OldHttpUtils and drives the outcome
 * itself. A parsed response goes to handleSucceed, and everything else goes to handleFail. The
 * parsed object is kept in jsonObject between those two steps. Both paths call the callback from
 * setCallBack, so it has to be set before sendImage.
 */
package cn.syrarel.yxy.loader;

import android.content.Context;

import cn.syrarel.yxy.util.StringUtil;

import java.io.IOException;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadImageLoader extends BaseLoader {
    private HeadImageLoaderCallBack headImageLoaderCallBack;
    private JSONObject jsonObject;
    private final String UPDATE_HEADIMAGE_URL = "%s/user/updateAvatar";

    public HeadImageLoader(Context context) {
        super(context);
    }


    public void setCallBack(HeadImageLoaderCallBack callBack) {
        headImageLoaderCallBack = callBack;
    }

    public void sendImage(String text) {
        String url = String.format(UPDATE_HEADIMAGE_URL, BACKEND_SERVICE_HOST);
        RequestParams params = new RequestParams(url);
        params.setData(text);
        params.setContentType("application/json;charset=UTF-8");
        // A transport failure, a body that handleResponse rejects and an IOException while reading
        // the body all end in handleFail.
        OldHttpUtils.postCall(params).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseContent) {
                try {
                    if (handleResponse(responseContent.getData())) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    /**
     * Empty content, or a body that is not JSON, fails.
     */
    @Override
    public boolean handleResponse(String content) {
        if (!StringUtil.valid(content)) return false;
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void handleSucceed() {
        // Reports the response's boolean "success" field. If that field is missing or not a
        // boolean, getBoolean throws and the exception is only logged, so neither callback method
        // runs.
        try {
            headImageLoaderCallBack.updateImageSucceed(jsonObject.getBoolean("success"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFail() {
        headImageLoaderCallBack.updateImageFail();
    }

    @Override
    public void handleCancel() {
    }

    @Override
    public void handleDestroy() {
    }

    public interface HeadImageLoaderCallBack {
        void updateImageSucceed(boolean success);

        void updateImageFail();
    }


}
