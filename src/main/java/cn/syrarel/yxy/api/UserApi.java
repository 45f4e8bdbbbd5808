/*
 * Static wrappers for user-account requests: SMS and email codes, captcha image, phone login and
 * phone change, role switch, profile and avatar, and IM signature, unread counts and message
 * records. Most methods put their arguments into a string map. They then either serialize it with
 * Gson as a JSON body for ApiUtils.post, or hand the map to ApiUtils.get. Login and account
 * endpoints use GlobalConfig.host_new, while avatar and IM endpoints use
 * WebURLConstants.BACKEND_SERVICE_HOST. uploadHeadImg alone returns nothing and reports through
 * the callback on the UI thread.
 */
package cn.syrarel.yxy.api;

import android.util.Log;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.util.UploadUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import services.GlobalConfig;
import services.core.Session;

public class UserApi {

    public static Call getSmsVerifyCode(String cellphone, String regionCode, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        // The captcha answer and its verKey travel in one JSON body with the phone number and
        // region code; the map keys become the JSON field names.
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("regionCode", regionCode);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String json = new Gson().toJson(params);
        return ApiUtils.getInstance().post(GlobalConfig.host_new + "/login/sendsms", json, callback);
    }

    public static Call getVerifyCodeImage(ApiUtils.ApiCallback callback) {
        return ApiUtils.getInstance().get(GlobalConfig.host_new + "/captcha", null, callback);
    }

    public static Call login(String cellphone, String code, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("code", code);
        // loginType is fixed to "1", and the phone number and code are passed to get as a
        // parameter map, unlike the JSON-body posts.
        params.put("loginType", "1");
        return ApiUtils.getInstance().get(GlobalConfig.host_new + "/cellphonelogin", params, callback);
    }

    public static Call getPhoneCountryCodeList(ApiUtils.ApiCallback callback) {
        return ApiUtils.getInstance().get(GlobalConfig.host_new + "/phoneregioncodes", null, callback);
    }


    public static Call getSmsCodeByChangePhone(String cellphone, String regionCode, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        // Builds the same fields as getSmsVerifyCode but posts them to the binding-code endpoint
        // used when changing the phone number.
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("regionCode", regionCode);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String json = new Gson().toJson(params);
        return ApiUtils.getInstance().post(GlobalConfig.host_new + "/user/sendbindingcode", json, callback);
    }

    /**
     * 切换电话号码
     */
    public static Call changePhone(String cellphone, String code, String regionCode, ApiUtils.ApiCallback callback) {
        // The body carries the new number, the entered code and the region code together.
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("code", code);
        params.put("regionCode", regionCode);
        return ApiUtils.getInstance().post(GlobalConfig.host_new + "/user/verifybindingcode", new Gson().toJson(params), callback);
    }

    /**
     * 获取邮件认证码
     */
    public static Call getEmailVerifyCode(String mail, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String json = new Gson().toJson(params);
        return ApiUtils.getInstance().post(GlobalConfig.host_new + "/users/sendmail", json, callback);
    }

    /**
     * 提交邮件验证码进行验证
     */
    public static Call emailVerifyCodeCommit(String mail, String code, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("code", code);
        String json = new Gson().toJson(params);
        return ApiUtils.getInstance().post(GlobalConfig.host_new + "/users/verifymailcode", json, callback);
    }


    /**
     * 切换用户身份
     *
     * @param code token
     */
    public static Call switchUserStatus(String code, ApiUtils.ApiCallback callback) {
        Log.d("zzy2", "switchUserStatus");
        // The code is handed to postWithToken as is, instead of being wrapped in a JSON body.
        return ApiUtils.getInstance().postWithToken(GlobalConfig.host_new + "/users/switchrole", code, callback);
    }

    /**
     * 用户个人信息的获取接口
     *
     * @param userId   用户的ID
     * @param callback 回调
     * @return 获取信息结果
     */
    public static Call getUserInfo(long userId, ApiUtils.ApiCallback callback) {
        // The user id is appended as a path segment, with no parameter map.
        return ApiUtils.getInstance().get(GlobalConfig.host_new + "/users/" + userId, null, callback);
    }

    /**
     * 用户用户头像的修改
     *
     * @param userId   userID
     * @param imgUrl   头像的地址，网络地址
     * @param callback 回调
     * @return 更新结果
     */
    public static Call updateUserAvatar(long userId, String imgUrl, ApiUtils.ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The id is turned into a string first, so user 42 is sent as "userId":"42" in the JSON
        // body.
        params.put("userId", userId + "");
        params.put("avatarUrl", imgUrl);
        String json = new Gson().toJson(params);
        return ApiUtils.getInstance().post(WebURLConstants.BACKEND_SERVICE_HOST + "/user/updateAvatar", json, callback);
    }

    public static void uploadHeadImg(File file, ApiUtils.ApiCallback callback) {
        // The upload runs on a new thread. Both outcomes are posted to the UI thread of
        // LEIApplication.getGlobalLastActivity(), so the callback may touch views.
        new Thread(() -> {
            UploadUtil uploadUtil = new UploadUtil();
            // 4: 头像上传类型
            uploadUtil.upload2Qiniu(file, 4, new UploadUtil.UploaderProgressInteger() {
                @Override
                public void onFailed(String error, int statusCode) {
                    LEIApplication.getGlobalLastActivity().runOnUiThread(() -> callback.fail(error));
                }

                @Override
                public void onUploading(String key, double percentage) {
                }

                @Override
                public void onSucceed(String imgUrl) {
                    // Success reports 1 and null, with the uploaded image address as the third
                    // argument.
                    LEIApplication.getGlobalLastActivity().runOnUiThread(() -> callback.success(1, null, imgUrl));
                }
            });
        }).start();
    }


    /**
     * 从后台获取IM的签名
     *
     * @param callback 回调
     * @return 签名
     */
    public static Call getIMUserSign(ApiUtils.ApiCallback callback) {
        // The account's login name is lowercased before it goes into the query, so "Alice" is sent
        // as "alice".
        String niceName = Session.session().getAccount().getLoginName().toLowerCase();
        String url = String.format("%s/apns/signature?loginName=%s", WebURLConstants.BACKEND_SERVICE_HOST, niceName);
        return ApiUtils.getInstance().get(url, null, callback);
    }


    /**
     * 获取IM未读条数
     */
    public static Call getIMReadCount(int userID, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The id goes in as a decimal string, so 7 becomes "7" in the parameter map.
        params.put("userId", String.valueOf(userID));
        return ApiUtils.getInstance().get(WebURLConstants.BACKEND_SERVICE_HOST + "/im/getUnreadImMsgNum", params, callback);
    }

    /**
     * 清除IM未读条数
     */
    public static Call clearIMReadCount(int userId, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        return ApiUtils.getInstance().post(WebURLConstants.BACKEND_SERVICE_HOST + "/im/clearUnreadImMsg", new Gson().toJson(params), callback);
    }

    /**
     * 记录IM发送消息
     *
     * @param from     发送消息的ID
     * @param to       接受消息的ID
     * @param type     消息的类型
     */
    public static Call sendIMMessage(int from, int to, int type, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        // All three ints are stored as strings, so the JSON body holds values such as "from":"5"
        // rather than numbers.
        params.put("from", String.valueOf(from));
        params.put("to", String.valueOf(to));
        params.put("type", String.valueOf(type));
        return ApiUtils.getInstance().post(WebURLConstants.BACKEND_SERVICE_HOST + "/im/saveImMsg", new Gson().toJson(params), callback);

    }
}
