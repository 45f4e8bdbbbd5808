/*
 * Asks the backend to remove a member from a class and reports the outcome through a Handler. A
 * successful response with a body that StringUtil.valid accepts is parsed as JSON, and its status
 * field is sent as obj with what 1. Every other outcome sends an empty what 0: request failure, an
 * unsuccessful response, a rejected body or a parse error. The call is kept so cancel can abort
 * it.
 */
package cn.syrarel.yxy.api;

import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONObject;

public class ClassDeleteMemberApi extends BaseApi {
    private RequestCall requestCall;

    public void deleteClassMember( int memberId,int classId, final Handler handler) {

        if (handler == null) return;

        // The parameters arrive as member then class, but the path puts the class id first:
        // memberId 7 and classId 3 give /class/quitClassByTeacher/3/7.
        String url = String.format("%s/class/quitClassByTeacher/%d/%d ",
                WebURLConstants.BACKEND_SERVICE_HOST, classId, memberId);

        requestCall = OldHttpUtils.getCall(url).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException requestException) {
                handler.sendMessage(Message.obtain(handler, 0));
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                if (responseResult.isSuccessful()) {
                    String json;
                    try {
                        json = responseResult.getData();
                        if (StringUtil.valid(json)) {
                            JSONObject jsonObject = new JSONObject(json);
                            // getInt throws when status is missing or not numeric, and the catch
                            // below turns that into a what 0 message.
                            int status = jsonObject.getInt("status");
                            Message msg = Message.obtain();
                            // what 1 marks a parsed reply, so callers can tell it from the what 0
                            // failures before reading the status.
                            msg.what = 1;
                            msg.obj = status;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendMessage(Message.obtain(handler, 0));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendMessage(Message.obtain(handler, 0));
                    }
                } else {
                    handler.sendMessage(Message.obtain(handler, 0));
                }
            }
        });


    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels the stored call once and clears it, so a second cancel does nothing.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }

}
