/*
 * Receives push-service broadcasts and turns them into in-app updates. Custom messages are parsed
 * from their JSON extra into a SysNotify and routed by type, operation and account role to global
 * broadcasts, H5 broadcasts, observer events or the message store. Displayed notifications are
 * saved as SystemNotifyModel rows and trigger refresh broadcasts. Opened notifications look up
 * that saved row by notification id and run its nextSetup, first starting SplashActivity when the
 * app is not in the foreground. Every action branch needs an account with a valid token, and
 * onReceive assigns mContext before any helper reads it.
 */
package cn.syrarel.yxy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;
import cn.syrarel.common.utils.Foreground;
import cn.syrarel.cordova.BroadcastUtils;
import cn.syrarel.table.SysNotify;
import cn.syrarel.yxy.activity.SplashActivity;
import cn.syrarel.yxy.event.my.ClassManagerEvent;
import cn.syrarel.yxy.event.my.CourseEvent;
import cn.syrarel.yxy.event.my.GlobalEvent;
import cn.syrarel.yxy.event.my.GrowthEvent;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.manager.MessageManager;
import cn.syrarel.yxy.model.Growth;
import cn.syrarel.yxy.model.db.SystemNotifyModel;
import cn.syrarel.yxy.util.GsonUtil;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

import xutils.exception.DbException;

public class PushNotificationReceiver extends BroadcastReceiver {
    /**
     * Assigned on each onReceive before the action branches; the private helpers read this field
     * instead of taking a context, so they are only valid after that assignment.
     */
    private Context mContext;

    /**
     * Logs the action and extras, then returns early when there is no account or its token is not
     * valid, so the registration, message and notification branches below only run for a logged-in
     * user.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("zzy2", "action:" + intent.getAction() + "," + JPushInterface.getRegistrationID(context));
        if (bundle != null)
            LogUtil.err("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        // This check comes before mContext is set, so a broadcast arriving while logged out leaves
        // the field holding the previous context.
        Account account = Session.session().getAccount();
        if (account == null) {
            return;
        }
        this.mContext = context;
        ManagerFactory.checkManagerFactory(context);
        if (!StringUtil.valid(account.getToken()))
            return;
        // The registration id is only logged here; nothing is stored or sent.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = null;
            if (bundle != null) {
                regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            }
            if (regId != null) {
                LogUtil.debug("接收Registration Id : " + regId);
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String extra = null;
            if (bundle != null) {
                extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            }
            // A custom message with no extra, or whose extra has no valid "content", is dropped
            // before any SysNotify is built.
            if (!StringUtil.valid(extra)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(extra);
                String content = JsonUtil.getString(jsonObject, "content");
                if (!StringUtil.valid(content)) {
                    return;
                }
                SysNotify sysNotify = new SysNotify();
                sysNotify.setTitle(JsonUtil.getString(jsonObject, "title"));
                // The numeric id is kept as its decimal text, e.g. id 42 becomes "42", which later
                // goes into the H5 JSON payloads unquoted.
                sysNotify.setContentID("" + JsonUtil.getInt(jsonObject, "id"));
                long time = JsonUtil.getLong(jsonObject, "time");
                // A time of -1 is replaced with the current clock, so -1 never reaches notifyDate;
                // createTime below is always the local receive time.
                if (time == -1) {
                    time = Calendar.getInstance().getTimeInMillis();
                }
                sysNotify.setNotifyDate(new Date(time));
                sysNotify.setContent(content);
                sysNotify.setOpenUrl(JsonUtil.getString(jsonObject, "openUrl"));
                sysNotify.setType(JsonUtil.getInt(jsonObject, "type"));
                sysNotify.setOperation(JsonUtil.getInt(jsonObject, "operation"));
                sysNotify.setCreateTime(new Date().getTime());
                // Types 17 and 18 are tested before the role split, so they act the same for
                // students and other accounts; type 17 parses the content string itself as a
                // Growth and hands it to GrowthEvent observers.
                if (sysNotify.getType() == 17) {
                    Growth growth = GsonUtil.jsonToBean(content, Growth.class);
                    GrowthEvent.getInstance().notifyObserverData(growth);
                } else if (sysNotify.getType() == 18) {
                    // Only the content ID goes to the H5 layer, e.g. id 42 gives {"ID":42}.
                    BroadcastUtils.sendBroadcastToH5(mContext, "kLENotificationQARefresh",
                            "{\"ID\":" + sysNotify.getContentID() + "}");
                } else if (account.isStu()) {
                    switch (sysNotify.getType()) {
                        case 4:
                            new MessageManager(mContext).addSysNotify(sysNotify);
                            break;
                        case 2:
                            if (sysNotify.getOperation() == 3 ||
                                    sysNotify.getOperation() == 9) {

                                if (StringUtil.valid(sysNotify.getOpenUrl())) {
                                    new MessageManager(mContext).addSysNotify(sysNotify);

                                    mContext.sendBroadcast(new Intent("system_unread"));
                                }
                            }
                            break;
                        case 1:
                            mContext.sendBroadcast(new Intent("class_changed_action"));
                            break;
                        case 9:
                            if (sysNotify.getOperation() == 2) {
                                refresh(mContext, "UNotificationNameCourseActivitiesChange");
                            }
                            break;
                    }
                } else {
                    // Non-student accounts: type 1 always broadcasts class_changed_action and also
                    // notifies ClassManagerEvent for operations 3, 4, 9 and 10; type 9 with
                    // operation 3 forwards the content ID to H5 as userID. Any other type is
                    // ignored.
                    switch (sysNotify.getType()) {
                        case 1:
                            mContext.sendBroadcast(new Intent("class_changed_action"));
                            if (sysNotify.getOperation() == 3 ||
                                    sysNotify.getOperation() == 4 ||
                                    sysNotify.getOperation() == 9 ||
                                    sysNotify.getOperation() == 10
                                    ) {
                                ClassManagerEvent.getInstance().notifyClassApplyUpdate();
                            }
                            break;
                        case 9:
                            if (sysNotify.getOperation() == 3) {
                                BroadcastUtils.sendBroadcastToH5(context,
                                        "studentSingIn",
                                        "{\"userID\":" + sysNotify.getContentID() + "}");
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                // A malformed extra is only printed; no event or broadcast is sent for that
                // message.
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.err(intent.getAction() + "：收到通知");
            onReceiveNotify(bundle);
            // system_unread is broadcast even when the bundle was null and onReceiveNotify stored
            // nothing.
            mContext.sendBroadcast(new Intent("system_unread"));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onOpenNotification(bundle);
        } else {
            if (intent.getAction() != null) {
                LogUtil.err("action==" + intent.getAction());
            }
        }
    }

    /**
     * In the background, SplashActivity is started first, with FLAG_ACTIVITY_NEW_TASK because the
     * context is not an activity, and then the saved row is looked up; in the foreground only the
     * lookup runs, and only when the bundle is present. When no row matches the id, nothing more
     * happens.
     */
    private void onOpenNotification(Bundle bundle) {
        if (!Foreground.get().isForeground()) {
            mContext.startActivity(
                    new Intent(mContext, SplashActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The int notification id is widened to long to match the stored notificationId column
            // used by findOneByNotificationId.
            long notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            try {
                SystemNotifyModel model = SystemNotifyModel.findOneByNotificationId(mContext, notifyId);
                if (model != null) {
                    model.nextSetup(mContext);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else if (bundle != null) {
            long notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            try {
                SystemNotifyModel model = SystemNotifyModel.findOneByNotificationId(mContext, notifyId);
                if (model != null) {
                    model.nextSetup(mContext);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends an action-only intent through LocalBroadcastManager, so only receivers registered
     * inside this process see it; an empty or null action sends nothing.
     */
    private void refresh(Context context, String action) {
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setAction(action);
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                    .getInstance(context);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Unlike refresh, this uses a global Context.sendBroadcast with the same class_changed_action
     * the message branches send inline.
     */
    private void refreshClass(Context context) {
        Intent intent = new Intent();
        intent.setAction("class_changed_action");
        context.sendBroadcast(intent);
    }

    /**
     * Copies title, alert, extra and notification id into a SystemNotifyModel for the current user
     * and saves it, then sends at most one refresh chosen by the first kind check that holds, and
     * finally fires SYSTEM_NOTIFY. If the save throws, neither the refresh nor SYSTEM_NOTIFY is
     * sent.
     */
    private void onReceiveNotify(Bundle bundle) {
        if (bundle != null) {
            SystemNotifyModel notifyModel = new SystemNotifyModel();
            long notifyId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            notifyModel.title = title;
            notifyModel.content = content;
            notifyModel.extra = extra;
            // The account was already checked as non-null in onReceive before this helper is
            // reached.
            notifyModel.currentUserId = Session.session().getAccount().getUserID();
            notifyModel.notificationId = notifyId;
            try {
                notifyModel.saveOrUpdate(mContext);
                // The checks run in order and the first match wins, so a model for which isWork
                // and isDiscuss both held would send only the homework refresh.
                if (notifyModel.isWork() || notifyModel.isGroupWork() || notifyModel.isTest()) {
                    refresh(mContext, "UNotificationNameCourseHomeworkChange");
                } else if (notifyModel.isResource()) {
                    // Resource changes go to GlobalEvent observers instead of a local broadcast.
                    GlobalEvent.getInstance().notifyEvent(GlobalEvent.EventType.RESOURSE);
                } else if (notifyModel.isAttendance()) {
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");
                } else if (notifyModel.isVote()) {
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");
                } else if (notifyModel.isInterlocution()) {
                    refresh(mContext, "UNotificationNameCourseActivitiesChange");
                } else if (notifyModel.isDiscuss()) {
                    refresh(mContext, "UNotificationNameCourseDiscussionChange");
                } else if (notifyModel.isExam()) {
                    refresh(mContext, "UNotificationNameCourseWeekActivitiesChange");
                } else if (notifyModel.isAnnouncement()) {
                    refresh(mContext, "UNotificationNameCourseNoticesChange");
                } else if (notifyModel.isAddClass()) {
                    // Joining a class updates CourseEvent observers and also sends the global
                    // class_changed_action.
                    CourseEvent.getInstance().notifyObserverUpdate();
                    refreshClass(mContext);
                }
                GlobalEvent.getInstance().notifyEvent(GlobalEvent.EventType.SYSTEM_NOTIFY);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a multi-line log dump of every extra: the notification id is read as int, the
     * connection flag as boolean, the JSON extra is expanded one line per inner key, and any other
     * key is read as a string. An empty extra is logged and skipped; an extra that fails to parse
     * adds no lines.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            switch (key) {
                case JPushInterface.EXTRA_NOTIFICATION_ID:
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
                    break;
                case JPushInterface.EXTRA_CONNECTION_CHANGE:
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                    break;
                case JPushInterface.EXTRA_EXTRA:
                    if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                        LogUtil.err("This message has no Extra data");
                        // continue moves straight to the next bundle key, so an empty extra adds
                        // no line to the dump.
                        continue;
                    }
                    try {
                        JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        @SuppressWarnings("unchecked")
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String myKey = it.next();
                            // Each inner entry is printed under the outer extra key, e.g. an extra
                            // of {"id":5} adds one line ending in "value: [id - 5]".
                            sb.append("\nkey:").append(key).append(", value: [")
                                    .append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                        }
                    } catch (JSONException e) {
                        LogUtil.err("Get message extra JSON error!");
                    }
                    break;
                default:
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
                    break;
            }
        }
        return sb.toString();
    }
}
