/*
 * Cordova plugin that turns page actions into native screen launches. execute sends
 * goToActiveDetail to activeDetail with the first argument's type and destionUrl, and sends
 * creatClass or joinClass to createClass. Every branch then falls through to the base execute,
 * whose result is returned. Both helpers read the current account from the Session singleton.
 */
package cn.syrarel.cordova.plugins;

import android.content.Intent;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.yxy.util.WebURLConstants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

public class UActivePlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if ("goToActiveDetail".equals(action)){
            // getInt and getString throw JSONException if type or destionUrl is missing, so
            // nothing is launched in that case.
            JSONObject obj = args.getJSONObject(0);
            activeDetail(obj.getInt("type"), obj.getString("destionUrl"));
        }else if ("creatClass".equals(action) ||
                "joinClass".equals(action)){
            createClass();
        }
        return super.execute(action, args, callbackContext);
    }

    private void createClass(){
        Account account = Session.session().getAccount();
        // Only student accounts open the join page; for other accounts nothing happens and no
        // callback is sent.
        if (account.isStu()){
            Intent it = new Intent(cordova.getActivity(), WebActivity.class);
            // The account token is appended directly to the join-class URL.
            it.putExtra("weburl", WebURLConstants.JOIN_CLASS + account.getToken());
            cordova.getActivity().startActivity(it);
        }
    }

    private void activeDetail(int type, String destionUrl){
        Account account = Session.session().getAccount();
        // Types 1, 2 and 5 open a bundled page with destionUrl as its hash route, so "detail/7"
        // becomes "/activity/index.html#/detail/7". Type 3 opens destionUrl as a full web URL in a
        // new task. Any other type is ignored.
        switch (type) {
            case 1:
            case 2:
            case 5:
                String url = String.format("/activity/index.html#/%s", destionUrl);
                Intent intent = WebActivity.intentAsset(cordova.getActivity(), url);
                cordova.getActivity().startActivity(intent);
                break;
            case 3:
                Intent it = new Intent(cordova.getActivity(), WebActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For non-students the header extra is set to false; students get the intent
                // without it.
                if (!account.isStu()) {
                    it.putExtra("header", false);
                }
                it.putExtra("weburl", destionUrl);
                cordova.getActivity().startActivity(it);
                break;
            default:
                break;
        }
    }
}
