/*
 * Opens a one-to-one chat screen when the page calls goToChat with a user name and a display name
 * taken from the first JSON argument.
 */
package cn.syrarel.cordova.listener;

import android.util.Log;

import cn.syrarel.chat.view.ChatActivity;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.StringUtil;

import com.tencent.imsdk.TIMConversationType;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage extends BaseCordovaListener {

    @Override
    public boolean execute(String action, final CordovaArgs args, final CallbackContext callbackContext) throws JSONException {

        // Logs the action and arguments of each call under the zzy2 tag.
        Log.d("zzy2", "UMessage execute action=" + action + ",args=" + args.toString());

        JSONObject jsonObject = null;
        try {
            jsonObject = args.getJSONObject(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the first argument is missing or is not a JSON object, false is returned and no
        // action runs.
        if (jsonObject == null) {
            return false;
        }

        if ("goToChat".equals(action)) {
            final String userName = JsonUtil.getString(jsonObject, "userName");
            final String name = JsonUtil.getString(jsonObject, "name");

            // Both fields must pass StringUtil.valid; otherwise nothing opens, but the call still
            // falls through to the base listener.
            if (StringUtil.valid(userName) && StringUtil.valid(name)) {
                // Navigation is posted to the web view's own thread instead of running on the
                // thread that called execute.
                webView.getView().post(new Runnable() {
                    @Override
                    public void run() {
                        ChatActivity.navToChat(cordova.getActivity(), 0, userName, name, TIMConversationType.C2C);
                    }
                });
            }
        }

        return super.execute(action, args, callbackContext);
    }
}
