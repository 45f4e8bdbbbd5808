/*
 * Loads a class's members from the backend and delivers only the students to a Handler.
 * classMember builds the class URL and runs the request through OldHttpUtils. It keeps the
 * returned RequestCall so that cancel can abort it. On success, the filtered list is sent as obj
 * of a what 0 message. A request failure or an IOException sends an empty what 0 message instead.
 */
package cn.syrarel.yxy.api;

import android.os.Handler;
import android.os.Message;

import cn.syrarel.yxy.model.ClassMemberPO;
import cn.syrarel.yxy.util.WebURLConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.core.UserInfo;

public class ClassApi extends BaseApi {

    private RequestCall requestCall;

    public void classMember(int classid,final Handler handler) {

        // Without a handler nothing is requested, because results are only reported through it.
        if (handler == null) return;

        String url = String.format("%s/class/getClassInfo/%d",
                WebURLConstants.BACKEND_SERVICE_HOST,classid);

        // The call is stored for cancel; a second classMember call overwrites it, so only the
        // latest request can be cancelled.
        requestCall =  OldHttpUtils.getCall(url).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException requestException) {

                handler.sendMessage(Message.obtain(handler, 0));

            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                List<ClassMemberPO> members;
                try {
                    members = responseResult.getListObjectData(ClassMemberPO.class);
                    if (members == null) {
                        handler.sendMessage(Message.obtain(handler, 0));
                        return;
                    }

                    List<ClassMemberPO> memberStu = new ArrayList<>();
                    // Only members whose role equals ROLE_STU are kept; a null list from the
                    // parser is reported the same way as a failure.
                    for (int i = 0; i < members.size(); i++) {
                        ClassMemberPO classMemberPO = members.get(i);
                        if (classMemberPO.getRole() == UserInfo.ROLE_STU) {
                            memberStu.add(classMemberPO);
                        }
                    }

                    // The handler sets itself as target in sendMessage. Success also uses what 0,
                    // so callers see the difference only in obj: a possibly empty list versus
                    // null.
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = memberStu;
                    handler.sendMessage(msg);

                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendMessage(Message.obtain(handler, 0));
                }
            }
        });

    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancels the stored call once and clears it, so repeated cancel calls do nothing.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }

}
