package cn.mivatro.chatlib.service;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.mivatro.chatlib.business.ProfileSummary;
import cn.mivatro.chatlib.utils.LoggerUtil;

import com.tencent.TIMCallBack;
import com.tencent.TIMGroupAddOpt;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("unused")
public class GroupService {
    private static GroupService groupService;
    public static final String publicGroup = "Public";
    public static final String privateGroup = "Private";
    public static final String chatRoom = "ChatRoom";

    private GroupService() {

    }

    public static GroupService getInstance() {
        if (groupService == null) {
            groupService = new GroupService();
        }
        return groupService;
    }

    public static void initGroup(ArrayList<? extends ProfileSummary> list) {
    }

    /**
     * The group is created with the given members plus "admin", so "admin" is always a member even
     * when identifyList is null or empty.
     */
    public static void createGroup(String classId, String name, String groupType, List<String> identifyList, TIMValueCallBack<String> back) {
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        if (identifyList != null) {
            for (String item : identifyList) {
                TIMGroupMemberInfo info = new TIMGroupMemberInfo();
                info.setUser(item);
                list.add(info);
            }
        }

        TIMGroupMemberInfo info = new TIMGroupMemberInfo();
        info.setUser("admin");
        list.add(info);

        TIMGroupManager.CreateGroupParam param = TIMGroupManager.getInstance().new CreateGroupParam();
        // With no classId, no group id is set on the parameters.
        if (!TextUtils.isEmpty(classId)) {
            param.setGroupId(classId);
        }
        // A missing name falls back to the current time in milliseconds, for example
        // "1700000000000".
        String newName = TextUtils.isEmpty(name) ? String.valueOf(Calendar.getInstance().getTimeInMillis()) : name;
        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
        param.setGroupName(newName);
        param.setMembers(list);
        param.setGroupType(groupType);

        TIMGroupManager.getInstance().createGroup(param, back);
    }

    public static void createGroup(String name, String groupType, List<String> identifyList, TIMValueCallBack<String> back) {
        createGroup(null, name, groupType, identifyList, back);
    }

    /**
     * Reports results to the handler: what = 1 for joined or already a member (10013), and what =
     * 0 with arg2 = error code and obj = message for other failures. A null handler suppresses all
     * reporting.
     */
    public static void joinGroup(final String groupId, String reason, final Handler handler) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LoggerUtil.error("applyJoinGroup i=" + i + " s=" + s);
                if (handler == null) {
                    return;
                }

                if (10013 == i) {//已经是群成员
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendMessage(Message.obtain(handler, 0, 0, i, s));
                }
            }

            @Override
            public void onSuccess() {
                LoggerUtil.error("applyJoinGroup success");
                if (handler == null) {
                    return;
                }

                handler.sendEmptyMessage(1);
            }
        });
    }
}
