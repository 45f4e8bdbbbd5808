/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: groups: asking to join one lets the signed-in user in.
 */
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        TIMCloud.join(groupId, user);
        callBack.onSuccess();
    }
}
