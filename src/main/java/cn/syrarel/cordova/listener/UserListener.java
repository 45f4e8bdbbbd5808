/*
 * Handles Cordova actions sent from the web page: navigation, passing login or password-recovery
 * credentials back to the activity that launched this one, and reporting the current session's
 * account as JSON. execute matches the action string and runs the matching handler. It then
 * returns whatever the base listener's execute returns for the same arguments, so the base class
 * also sees every action. login and findPwd unescape the first two arguments, return them as
 * extras with result code 10, and finish the activity.
 */
package cn.syrarel.cordova.listener;

import android.content.Intent;

import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.EscapeUtil;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserListener extends BaseCordovaListener {
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Every branch ends by delegating to the base execute, whose boolean tells Cordova whether
        // the action was handled.
        if(action.equals("back")){
            goBack();
            return super.execute(action, args, callbackContext);
        }
        if(action.equals("forward")){
            goForward();
            return super.execute(action, args, callbackContext);
        }
        if(action.equals("login")){
            login(args);
            return super.execute(action, args, callbackContext);
        }
        if(action.equals("findpwd")){
            findPwd(args);
            return super.execute(action, args, callbackContext);
        }
        if(action.equals("getUser")){
            try {
                JSONObject jo = new JSONObject();
                ManagerFactory.checkManagerFactory(cordova.getActivity());
                Account account = Session.session().getAccount();
                // With no signed-in account the callback still succeeds, carrying an empty object.
                if(account != null){
                    jo.put("userID",account.getUserID());
                    jo.put("loginName",account.getLoginName());
                    jo.put("name",account.getUser().getName());
                    jo.put("telphone",account.getUser().getTelphone());
                    jo.put("email",account.getUser().getEmail());
                    jo.put("token",account.getToken());
                    jo.put("role",account.getUser().getRole());
                    // Sex is sent as a boolean, so a stored value of 1 becomes true and anything
                    // else becomes false.
                    jo.put("sex",account.getUser().getSex()==1);
                    jo.put("avatar",account.getUser().getAvatar());
                }
                callbackContext.success(jo);
            }catch (Exception e){
                e.printStackTrace();
            }
            return super.execute(action, args, callbackContext);
        }
        return super.execute(action, args, callbackContext);
    }

    private void findPwd(JSONArray args) {
        // Null or empty arguments finish the activity without setting a result.
        if(args != null && args.length() > 0){
            try {
                String loginname = EscapeUtil.unescape(args.getString(0));
                // With a single argument getString(1) throws, so the catch finishes the activity
                // without setting a result.
                String password = EscapeUtil.unescape(args.getString(1));
                Intent intent=new Intent();
                intent.putExtra("loginname", loginname);
                intent.putExtra("password", password);
                // setResult runs before finish so the launching activity receives code 10 together
                // with the unescaped login name and password.
                cordova.getActivity().setResult(10, intent);
                cordova.getActivity().finish();
            } catch (JSONException e) {
                e.printStackTrace();
                cordova.getActivity().finish();
            }
        }else {
            cordova.getActivity().finish();
        }
    }

    /**
     * Runs the same steps as findPwd, and both use result code 10, so the receiver cannot tell the
     * two actions apart by the result.
     */
    private void login(JSONArray args){
        if(args != null && args.length() > 0){
            try {
                String loginname = EscapeUtil.unescape(args.getString(0));
                String password = EscapeUtil.unescape(args.getString(1));
                Intent intent=new Intent();
                intent.putExtra("loginname", loginname);
                intent.putExtra("password", password);
                cordova.getActivity().setResult(10, intent);
                cordova.getActivity().finish();
            } catch (JSONException e) {
                e.printStackTrace();
                cordova.getActivity().finish();
            }
        }else {
            cordova.getActivity().finish();
        }
    }
}
