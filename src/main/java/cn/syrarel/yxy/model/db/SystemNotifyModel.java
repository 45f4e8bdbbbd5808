/*
 * Stores notification records in the u_systemNotify_tab table through DbUtils and turns each
 * record's JSON extra payload into a choice of screen. getExtraInfo parses extra once into a
 * cached ExtraInfo. Each is* predicate lowercases that cached activityId and compares it with one
 * fixed code. nextSetup checks those predicates in a fixed order and opens the matching H5Router
 * screen with the payload's id, ocId or scoreType. The static queries and the instance save,
 * delete and count calls each create a DbUtils from the Context they are given.
 */
package cn.syrarel.yxy.model.db;

import android.content.Context;

import cn.syrarel.yxy.H5Router;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.table.UserDbModel;
import services.utils.SharedPreferencesUtils;

import xutils.DbUtils;
import xutils.db.annotation.Id;
import xutils.db.annotation.Table;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

@Table(name = "u_systemNotify_tab")
public class SystemNotifyModel extends UserDbModel {

    /**
     * Primary key of the row. The paged findAll orders by this column.
     */
    @Id
    public long notifyId;
    /**
     * Defaults to the time the object is built, so a record saved without setting it carries its
     * creation time.
     */
    public Date notifyDate = Calendar.getInstance().getTime();
    public String content;
    public String title;
    /**
     * Raw JSON text read only by getExtraInfo. Keys it looks for are activityId, id, ocId and
     * scoreType.
     */
    public String extra;
    public int type;
    /**
     * Lookup key for findOneByNotificationId. It is separate from the notifyId primary key.
     */
    public long notificationId;
    public int userId;

    /**
     * Cache filled on the first getExtraInfo call. While it is non-null, later changes to extra
     * are not parsed again.
     */
    public ExtraInfo extraInfo;

    /**
     * Parses at most once per object. If extra is null, the result is an ExtraInfo with defaults:
     * an empty activityId and zero ints. If the JSON fails partway, keys read before the failure
     * keep their values and the rest stay at defaults. For example, {"activityId":"ZY","id":"x"}
     * yields activityId "ZY" and id 0.
     */
    public ExtraInfo getExtraInfo() {
        if (extraInfo == null) {
            extraInfo = new ExtraInfo();
            if (extra != null) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has("activityId")) {
                        extraInfo.activityId = jsonObject.getString("activityId");
                    }
                    if (jsonObject.has("id")) {
                        extraInfo.id = jsonObject.getInt("id");
                    }
                    if (jsonObject.has("ocId")) {
                        extraInfo.ocId = jsonObject.getInt("ocId");
                    }
                    if (jsonObject.has("scoreType")) {
                        extraInfo.scoreType = jsonObject.getInt("scoreType");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return extraInfo;
    }

    /**
     * Defaults keep callers from seeing null. activityId starts as "" so the is* checks can call
     * toLowerCase on it without a null check.
     */
    public static class ExtraInfo {
        public String activityId = "";
        public int id;
        public int ocId;
        public int scoreType;
    }

    /**
     * Covers twelve of the predicates. isGrade and isAddClass are not in this list, so a record
     * for which only isGrade holds reports false here, even though nextSetup has a branch for it.
     * isCourseProgress and isTeachPlan report true, but nextSetup returns without opening anything
     * for them.
     */
    public boolean canNextSetup() {
        return isWork() || isGroupWork() || isTest() || isResource() || isTeachPlan() || isCourseProgress()
                || isExam() || isDiscuss() || isInterlocution() || isVote() || isAttendance() || isAnnouncement();
    }

    public boolean isWork() {
        // The match ignores case: an activityId of "ZY" lowercases to "zy" and returns true. Each
        // sibling predicate follows the same pattern with its own code, so for one record at most
        // one of them is true.
        if ("zy".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isGroupWork() {
        if ("xzzy".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isTest() {
        if ("cyzy".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isResource() {
        if ("ziy".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isCourseProgress() {
        if ("kcjd".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isExam() {
        if ("ks".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isAttendance() {
        if ("dm".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isVote() {
        if ("tp".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }
    public boolean isGrade() {
        if ("df".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }
    public boolean isInterlocution() {
        if ("qd".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isAnnouncement() {
        if ("gg".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isDiscuss() {
        if ("tl".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isTeachPlan() {
        if ("jxjh".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }

    public boolean isAddClass() {
        if ("cy".equals(getExtraInfo().activityId.toLowerCase())) {
            return true;
        }
        return false;
    }


    /**
     * startIndex is a page number rather than a row offset. With startIndex 2 and length 20, the
     * offset is 40, so rows 41 to 60 of the ordered result come back. Only rows whose
     * currentUserId column equals the argument are included.
     */
    public static List<SystemNotifyModel> findAll(Context context, int currentUserId, int startIndex, int length) throws DbException {
        List<SystemNotifyModel> list = DbUtils.create(context).findAll(
                Selector.from(SystemNotifyModel.class)
                        .where("currentUserId", "=", currentUserId)
                        .orderBy("notifyId", true)
                        .limit(length).offset(startIndex * length));
        return list;
    }

    /**
     * Pages are fixed at 20 rows. Page 0 returns the first 20.
     */
    public static List<SystemNotifyModel> findAll(Context context, int currentUserId, int startIndex) throws DbException {
        return findAll(context, currentUserId, startIndex, 20);
    }

    /**
     * Returns every matching row with no limit, ordered by notifyDate instead of notifyId.
     */
    public static List<SystemNotifyModel> findAll(Context context, int currentUserId) throws DbException {
        List<SystemNotifyModel> list = DbUtils.create(context).findAll(
                Selector.from(SystemNotifyModel.class)
                        .where("currentUserId", "=", currentUserId)
                        .orderBy("notifyDate", true));
        return list;
    }

    /**
     * findFirst gives one row even if several share the notificationId.
     */
    public static SystemNotifyModel findOneByNotificationId(Context context, long notificationId) throws DbException {
        SystemNotifyModel model = DbUtils.create(context).findFirst(
                Selector.from(SystemNotifyModel.class)
                        .where("notificationId", "=", notificationId));
        return model;
    }

    /**
     * Whether this inserts or updates is decided by DbUtils from the notifyId key.
     */
    public void saveOrUpdate(Context context) throws DbException {
        DbUtils.create(context).saveOrUpdate(this);
    }

    public void delete(Context context) throws DbException {
        DbUtils.create(context).delete(this);
    }

    /**
     * Counts through getClass(), so a subclass instance counts its own table. The result is not
     * limited to this object's row; it covers all rows for currentUserId.
     */
    public long count(Context context, int currentUserId) throws DbException {
        long count = DbUtils.create(context).count(
                Selector.from(getClass())
                        .where("currentUserId", "=", currentUserId));
        return count;
    }

    /**
     * Needs the account held by Session. Without one it returns silently and opens nothing. The
     * branches are tested in order, and only the first matching one runs.
     */
    public void nextSetup(final Context context) {
        int userId;
        Account account = Session.session().getAccount();
        if (account == null) return;
        userId = account.getUserID();
        // These two activity codes stop here on purpose: they open nothing, although canNextSetup
        // counts them.
        if (isCourseProgress() || isTeachPlan()) {
            return;
        } else if (isWork()) {
            H5Router.stuWorkDeital(context,
                    userId,
                    getExtraInfo().id,
                    getExtraInfo().ocId);
        } else if (isGroupWork()) {
            H5Router.groupWorkDetail(context,
                    userId,
                    getExtraInfo().id,
                    getExtraInfo().ocId);
        } else if (isTest()) {
            H5Router.stuTestWorkDeital(context, getExtraInfo().id, getExtraInfo().ocId);
        } else if (isResource()) {
            // The resource branch writes the account fields and the resource id as JSON under the
            // "goToResourceDet" key before routing. If building that JSON throws, the save and the
            // navigation are both skipped.
            try {
                JSONObject json = new JSONObject();
                json.put("userID", account.getUserID());
                json.put("loginName", account.getLoginName());
                json.put("name", account.getUser().getName());
                json.put("telphone", account.getUser().getTelphone());
                json.put("email", account.getUser().getEmail());
                json.put("token", account.getToken());
                json.put("role", account.getUser().getRole());
                // Stored as a boolean: true only when getSex() returns 1.
                json.put("sex", account.getUser().getSex() == 1);
                json.put("avatar", account.getUser().getAvatar());
                json.put("resourceid", getExtraInfo().id);
                SharedPreferencesUtils.saveMsg(context,
                        "goToResourceDet",
                        json.toString());
                H5Router.resourceDetail(context,
                        userId,
                        getExtraInfo().ocId,
                        getExtraInfo().id,
                        account.getUser().getRole(),
                        0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (isExam()) {
            H5Router.exam(context, userId, getExtraInfo().id);
        } else if (isAttendance()) {
            H5Router.attendance(context, userId, getExtraInfo().id, getExtraInfo().ocId, account.getUser().getRole());
        } else if (isVote()) {
            H5Router.voteDetail(context,
                    userId,
                    getExtraInfo().id,
                    account.getUser().getRole(),
                    getExtraInfo().ocId,
                    account.isStu());
        } else if (isInterlocution()) {
            H5Router.detailInterlocution(context,
                    userId,
                    getExtraInfo().id,
                    account.getUser().getRole(), getExtraInfo().ocId);
        } else if (isDiscuss()) {
            H5Router.discussDetail(context, getExtraInfo().id, getExtraInfo().ocId);
        } else if (isAnnouncement()) {
            H5Router.detailAnnouncement(context, userId, getExtraInfo().ocId, getExtraInfo().id, account.getUser().getRole());
        } else if (isGrade()) {
            // The grade screen is reached only through this branch. It passes scoreType, which no
            // other branch reads.
            H5Router.gradeOfStu(context, userId, getExtraInfo().id, getExtraInfo().scoreType);
        }
    }

}
