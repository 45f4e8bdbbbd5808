/*
 * Handles account actions from the page: history navigation, login and password-recovery hand-off,
 * reading the current user, and logout. execute first maps the action name to a small integer flag
 * and then switches on that flag, so an unknown name maps to -1 and only reaches the base
 * listener. Login and find-password both unescape the first two arguments, return them to the
 * caller with result code 10 and finish the activity. getUser builds a JSON snapshot of the
 * session account for the success callback.
 */
package cn.syrarel.cordova.listener;

import android.content.Intent;
import android.util.Log;

import cn.syrarel.common.utils.SaveUtils;
import cn.syrarel.core.utils.LoginUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.EscapeUtil;
import cn.syrarel.yxy.widget.MyToast;

import org.apache.cordova.CallbackContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.utils.ACache;

public class UserPlugin extends BaseCordovaListener {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "UserPlugin execute action:" + action);
        // A new action needs both a case here and a matching flag case in the switch below.
        int flag = -1;
        switch (action) {
            case "back":
                flag = 0;
                break;
            case "forward":
                flag = 1;
                break;
            case "login":
                flag = 2;
                break;
            case "findpwd":
                flag = 3;
                break;
            case "getUser":
                flag = 4;
                break;
            case "logout":
                flag = 5;
                break;
            default:
                break;
        }

        switch (flag) {
            case 0:
                goBack();
                break;
            case 1:
                goForward();
                break;
            case 2:
                login(args);
                break;
            case 3:
                findPwd(args);
                break;
            case 4:
                // The success payload is an empty object when no account is in the session, and
                // null if building it throws.
                callbackContext.success(getUserJSONObj());
                break;
            // Logout shows its toast first, then clears the saved tea_token, blanks the cached
            // user entry and calls LoginUtils.logout; the callback gets no answer here.
            case 5:
                MyToast.show(cordova.getActivity(), R.string.logout_account_success);
                SaveUtils.clear(cordova.getActivity(), "tea_token");
                ACache.get(cordova.getActivity()).put("user", "");
                LoginUtils.logout();
                break;
            default:
                break;
        }

        return super.execute(action, args, callbackContext);
    }


    /**
     * Calls ManagerFactory.checkManagerFactory before reading Session.session(). The sex field
     * becomes a boolean that is true only when the stored value is 1.
     */
    private JSONObject getUserJSONObj() {
        JSONObject user = null;

        try {
            user = new JSONObject();
            ManagerFactory.checkManagerFactory(cordova.getActivity());
            Account account = Session.session().getAccount();
            if (account != null) {
                user.put("userID", account.getUserID());
                user.put("loginName", account.getLoginName());
                user.put("name", account.getUser().getName());
                user.put("telphone", account.getUser().getTelphone());
                user.put("email", account.getUser().getEmail());
                user.put("token", account.getToken());
                user.put("role", account.getUser().getRole());
                user.put("sex", account.getUser().getSex() == 1);
                user.put("avatar", account.getUser().getAvatar());
                user.put("registerMode", account.getUser().registerMode);
            }
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void findPwd(JSONArray args) {
        // With no arguments the activity finishes without setting a result.
        if (args == null || args.length() <= 0) {
            cordova.getActivity().finish();
            return;
        }

        try {
            // Both values go through EscapeUtil.unescape; a missing second argument throws
            // JSONException, and the activity then finishes without a result.
            final String loginname = EscapeUtil.unescape(args.getString(0));
            String password = EscapeUtil.unescape(args.getString(1));
            Intent intent = new Intent();
            intent.putExtra("loginname", loginname);
            intent.putExtra("password", password);
            // Result code 10 carries the loginname and password extras back to the activity that
            // started this one.
            cordova.getActivity().setResult(10, intent);
            cordova.getActivity().finish();
        } catch (JSONException e) {
            e.printStackTrace();
            cordova.getActivity().finish();
            return;
        }
    }

    /**
     * Same steps as findPwd, with identical extras and result code, so the receiving activity
     * cannot tell the two apart from the result alone.
     */
    private void login(JSONArray args) {
        if (args == null || args.length() <= 0) {
            cordova.getActivity().finish();
            return;
        }

        try {
            final String loginname = EscapeUtil.unescape(args.getString(0));
            String password = EscapeUtil.unescape(args.getString(1));

            Intent intent = new Intent();
            intent.putExtra("loginname", loginname);
            intent.putExtra("password", password);
            cordova.getActivity().setResult(10, intent);
            cordova.getActivity().finish();
        } catch (JSONException e) {
            e.printStackTrace();
            cordova.getActivity().finish();
            return;
        }
    }


}
