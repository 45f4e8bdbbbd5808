/*
 * Stores chat messages and per-conversation "last message" summaries in SQLite through a
 * DbCreatHelper, with table names taken from NDbManger. Incoming messages arrive as JSON strings:
 * saveMsg inserts a row when its msgId is unseen and otherwise rewrites only that row's content.
 * saveLastMsg keeps two summary tables in step, one keyed by templateId and one by waiterId; each
 * table gets an insert the first time an id appears and an update through upDateLastMsg after
 * that. Readers turn rows back into JSONObjects: selectMsg pages messages backwards by msgTime,
 * and selectLastMsg reads whichever summary table the global hasBeenListType selects. Most
 * failures are caught and printed rather than thrown, so callers see null, false or no change.
 */
package cn.lorrolor.dbcenter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.lorrolor.manager.SDKCoreManager;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XNDbHelper {
    /**
     * Supplies the readable and writable databases to every method; it is fixed for the life of
     * this helper.
     */
    private DbCreatHelper db = null;
    private static XNDbHelper instance = null;

    /**
     * Each call builds a new helper bound to the given db and replaces the static instance, so
     * references obtained earlier keep using their old db.
     */
    public static XNDbHelper getInstance(DbCreatHelper db) {
        instance = null;
        instance = new XNDbHelper(db);
        return instance;
    }

    private XNDbHelper(DbCreatHelper db) {
        this.db = db;
    }

    /**
     * Content must be a JSON object; keys missing from it become empty strings through optString
     * instead of failing.
     */
    public void saveMsg(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(content);
            NLogger.t("存消息").json(obj.toString());
            SQLiteDatabase _db = db.getWritableDatabase();
            // The argument order must match the column list in the insert below: userId goes to
            // fromUser, toUsers to toUser and converId to conversionId.
            Object[] args = new Object[10];
            args[0] = obj.optString("userId");
            args[1] = obj.optString("toUsers");
            args[2] = obj.optString("converId");
            args[3] = obj.optString("msgTime");
            args[4] = obj.optString("msgId");
            args[5] = obj.optString("msgContent");
            args[6] = obj.optString("msgType");
            args[7] = obj.optString("superMsgType");
            args[8] = obj.optString("msgStatus");
            args[9] = obj.optString("waiterId");
            String taleName = NDbManger.getInstance().getTableName();
            // checkNewMsg returns true only when no row has this msgID; on the update path only
            // msgContent changes, and the other columns keep their stored values.
            if (checkNewMsg(obj.optString("msgId"))) {
                _db.execSQL("insert into " + taleName + "(fromUser,toUser,conversionId,msgTime,msgID,msgContent,msgType,superMsgType,msgStatus,waiterId)values(?,?,?,?,?,?,?,?,?,?)", args);
                NLogger.t("存消息").i("......新消息存储.....");
            } else {
                upDateMsg(content);
                NLogger.t("存消息").i("......老消息更新......");
            }

        } catch (Exception e) {
            // JSON parse errors and database errors both end up here, so a bad message is dropped
            // without telling the caller.
            e.printStackTrace();
        }


    }

    /**
     * Overwrites msgContent on every row whose msgID matches; if the JSON has no msgId, optString
     * gives an empty string and only rows with an empty id are touched.
     */
    public void upDateMsg(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(content);
            String msgContent = obj.optString("msgContent");
            String msgId = obj.optString("msgId");
            SQLiteDatabase _db = db.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("msgContent", msgContent);
            _db.update(NDbManger.getInstance().getTableName(), values, "msgID=?", new String[]{msgId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty templateId returns before either table is written, so the waiter summary is skipped
     * as well.
     */
    public void saveLastMsg(String templateId, String templateName, String waiterId, String waiterName, String content, String unReadCount, String time, String tempIcon) {
        if (TextUtils.isEmpty(templateId)) {
            return;
        }
        try {
            // waiterId and waiterName are not in this row; the value order matches the
            // customer-list column list.
            Object[] args = new Object[6];
            args[0] = templateId;
            args[1] = templateName;
            args[2] = content;
            args[3] = unReadCount;
            args[4] = time;
            args[5] = tempIcon;


            SQLiteDatabase _db = db.getWritableDatabase();

            String taleName = NDbManger.getInstance().getCustListTableName();
            if (checkNewMsg(templateId, taleName, true)) {
                _db.execSQL("insert into " + taleName + "(templateId,templateName,lastMsgContent,unReadMsgCount,lastMsgTime,templateIcon)values(?,?,?,?,?,?)", args);
            } else {
                // Type 1 stores the new content and time and sets unReadMsgCount to "0"; the
                // unReadCount argument is used only when a row is inserted.
                upDateLastMsg(templateId, taleName, content, time, 1, true);
            }
            // The waiter summary gets the same content, count, time and icon as the template row,
            // keyed by waiterId.
            Object[] args2 = new Object[6];
            args2[0] = waiterId;
            args2[1] = waiterName;
            args2[2] = content;
            args2[3] = unReadCount;
            args2[4] = time;
            args2[5] = tempIcon;

            String waiterTabName = NDbManger.getInstance().getWaiterListTableName();

            //存客服列表的最后一条消息
            if (checkNewMsg(waiterId, waiterTabName, false)) {
                _db.execSQL("insert into " + waiterTabName + "(waiterId,waiterName,lastMsgContent,unReadMsgCount,lastMsgTime,templateIcon)values(?,?,?,?,?,?)", args2);
            } else {
                upDateLastMsg(waiterId, waiterTabName, content, time, 1, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when converId is non-blank and differs from the global converId; a null
     * converId throws NullPointerException at trim().
     */
    private boolean checkConverID(String converId) {
        boolean flag = false;
        if (converId.trim().length() != 0 && !converId.equals(GlobalUtilFactory.getGlobalUtil().converId)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns up to pageSize messages addressed to target with one of six msgType codes, newest
     * first; the caller passes the oldest msgTime of the previous page as lastTime to get the next
     * page.
     */
    public List<JSONObject> selectMsg(String target, int pageSize, long lastTime) {

        NLogger.t("取消息").i("数据库取消息step1,target：%s；lastTime：%s；ntid：%s；uid：%s", target, lastTime, SDKCoreManager.getInstance().getNtid(), SDKCoreManager.getInstance().getUserId());
        Cursor cur = null;
        try {
            SQLiteDatabase _db = db.getReadableDatabase();
            // This check runs after the database is opened; an empty target gives null, just as no
            // rows or an error do, so callers never get an empty list.
            if (TextUtils.isEmpty(target)) {
                return null;
            }
            String timeSql;
            // A lastTime of 0 means there is no time bound and paging starts from the newest
            // message; any other value keeps only rows strictly older than it.
            if (lastTime == 0) {
                timeSql = " where toUser =? and msgType IN (?,?,?,?,?,?)";
            } else {
                timeSql = " where toUser =? and msgType IN (?,?,?,?,?,?) and msgTime < " + lastTime;
            }
            // The placeholders bind target and then the six type codes as strings, while pageSize
            // and lastTime are concatenated into the SQL; the offset stays 0 because paging moves
            // by time.
            cur = _db.rawQuery("select * from " + NDbManger.getInstance().getTableName() + timeSql + " order by msgTime desc limit " + pageSize + " offset " + 0, new String[]{target, String.valueOf(11), String.valueOf(12), String.valueOf(13), String.valueOf(15), String.valueOf(14), String.valueOf(17)});
            List<JSONObject> result = new ArrayList<JSONObject>();
            List<String> ids = new ArrayList<String>();
            if (cur != null) {
                int cnt = cur.getCount();
                if (cnt > 0) {
                    while (cur.moveToNext()) {
                        String msgType = cur.getString(cur.getColumnIndex("msgType"));
                        String msgId = cur.getString(cur.getColumnIndex("msgID"));
                        String msgContent = cur.getString(cur.getColumnIndex("msgContent"));
                        String sender = cur.getString(cur.getColumnIndex("fromUser"));
                        String target1 = cur.getString(cur.getColumnIndex("toUser"));
                        String converId = cur.getString(cur.getColumnIndex("conversionId"));
                        String superMsgType = cur.getString(cur.getColumnIndex("superMsgType"));
                        String msgStatus = cur.getString(cur.getColumnIndex("msgStatus"));
                        String waiterId = cur.getString(cur.getColumnIndex("waiterId"));
                        // This parse sits outside the inner try, so one non-numeric msgTime throws
                        // to the outer catch and the whole page comes back as null.
                        long msgTime = Long.parseLong(cur.getString(cur.getColumnIndex("msgTime")));
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("msgType", msgType);
                            obj.put("msgContent", msgContent);
                            obj.put("msgId", msgId);
                            obj.put("userId", sender);
                            obj.put("toUsers", target1);
                            obj.put("converId", converId);
                            obj.put("msgTime", msgTime);
                            obj.put("superMsgType", superMsgType);
                            obj.put("msgStatus", msgStatus);
                            obj.put("waiterId", waiterId);
                            // Duplicate msgIds keep only the first row seen, which is the newest
                            // given the descending order; rows a, b, a produce a then b.
                            if (!ids.contains(msgId)) {
                                result.add(obj);
                                ids.add(msgId);
                            }
                            NLogger.t("取消息").i("数据库取消息step2,result：%s", obj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    NLogger.t("取消息").i("数据库取消息step3,size：%s", result.size());
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return null;
    }

    public List<JSONObject> selectLastMsg() {
        Cursor cur = null;
        try {
            // A non-zero hasBeenListType reads the waiter table and zero reads the customer table;
            // the id and name fields of the other table are left as empty strings.
            boolean getWaiterList = (GlobalUtilFactory.getGlobalUtil().hasBeenListType != 0);
            SQLiteDatabase _db = db.getReadableDatabase();
            // There is no ORDER BY, so callers cannot rely on the row order; an empty table
            // returns null rather than an empty list.
            cur = _db.rawQuery("select * from " + (getWaiterList ? NDbManger.getInstance().getWaiterListTableName() : NDbManger.getInstance().getCustListTableName()), null);
            List<JSONObject> result = new ArrayList<JSONObject>();
            if (cur != null) {
                int cnt = cur.getCount();
                if (cnt > 0) {
                    while (cur.moveToNext()) {
                        String lastMsgContent = "";
                        String templateId = "";
                        String waiterId = "";
                        String templateName = "";
                        String waiterName = "";
                        String lastMsgTime = "";
                        String unReadMsgCount = "";
                        String templateIcon = "";
                        if (getWaiterList) {
                            waiterId = cur.getString(cur.getColumnIndex("waiterId"));
                            waiterName = cur.getString(cur.getColumnIndex("waiterName"));
                        } else {
                            templateId = cur.getString(cur.getColumnIndex("templateId"));
                            templateName = cur.getString(cur.getColumnIndex("templateName"));

                        }

                        lastMsgContent = cur.getString(cur.getColumnIndex("lastMsgContent"));
                        unReadMsgCount = cur.getString(cur.getColumnIndex("unReadMsgCount"));
                        lastMsgTime = cur.getString(cur.getColumnIndex("lastMsgTime"));
                        templateIcon = cur.getString(cur.getColumnIndex("templateIcon"));

                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("templateId", templateId);
                            obj.put("templateName", templateName);
                            obj.put("waiterId", waiterId);
                            obj.put("waiterName", waiterName);
                            obj.put("lastMsgContent", lastMsgContent);
                            obj.put("templateIcon", templateIcon);
                            obj.put("lastMsgTime", lastMsgTime);
                            obj.put("unReadMsgCount", unReadMsgCount);
                            NLogger.t("取消息").i("数据库取最后一条消息：%s", obj.toString());
                            result.add(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return null;
    }

    /**
     * The stored msgContent is expected to be JSON; its "sendstatus" field is added or overwritten
     * with status and the text is written back.
     */
    public void upDateMsg(String msgId, int status) {
        NLogger.t("存消息").i("数据库更新消息状态msgId：%s；status：%s", msgId, status);
        Cursor cur = null;
        try {
            SQLiteDatabase _db = db.getWritableDatabase();

            // The database is opened before this check, so an empty msgId still opens it.
            if (TextUtils.isEmpty(msgId)) {
                return;
            }
            cur = _db.rawQuery("select * from " + NDbManger.getInstance().getTableName() + " where msgID=?", new String[]{msgId});
            if (cur != null) {
                int cnt = cur.getCount();
                if (cnt > 0) {

                    // Each pass updates all rows with this msgID using the current row's content,
                    // so when ids repeat the last row read sets the final value.
                    while (cur.moveToNext()) {
                        String msgContent = cur.getString(cur.getColumnIndex("msgContent"));
                        // Content that is not valid JSON throws here and that row is left
                        // unchanged.
                        try {
                            JSONObject obj = new JSONObject(msgContent);
                            obj.put("sendstatus", status);
                            String content = obj.toString();
                            ContentValues values = new ContentValues();
                            values.put("msgContent", content);
                            _db.update(NDbManger.getInstance().getTableName(), values, "msgID=?", new String[]{msgId});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

    }


    /**
     * Type 2 increments the unread count; types 1 and 2 also store the last message content and time.
     */
    public void upDateLastMsg(String templateId, String tableName, String content, String time, int type, boolean isCustList) {
        // The templateId parameter holds either a template id or a waiter id, depending on
        // isCustList.
        Cursor cur = null;
        try {
            SQLiteDatabase _db = db.getWritableDatabase();
            if (TextUtils.isEmpty(templateId)) {
                return;
            }
            // isCustList picks the key column, templateId or waiterId, for both the select and the
            // update.
            cur = _db.rawQuery("select * from " + tableName + " where " + (isCustList ? "templateId" : "waiterId") + "=?", new String[]{templateId});
            if (cur != null) {
                int cnt = cur.getCount();
                if (cnt > 0) {
                    while (cur.moveToNext()) {
                        ContentValues values = new ContentValues();

                        // Every type writes unReadMsgCount: type 2 stores the old count plus one,
                        // and any other type stores "0".
                        String unReadCount = "0";

                        try {
                            if (type == 2) {
                                // A stored count of "3" becomes "4"; a value that is not an
                                // integer throws NumberFormatException and that row is skipped by
                                // the inner catch.
                                unReadCount = (Integer.valueOf(cur.getString(cur.getColumnIndex("unReadMsgCount"))) + 1) + "";
                            }
                            // Types other than 1 and 2 change only the unread count and keep the
                            // old content and time.
                            if ((type == 1 || type == 2)) {
                                values.put("lastMsgContent", content);
                                values.put("lastMsgTime", time);

                            }
                            values.put("unReadMsgCount", unReadCount);

                            _db.update(tableName, values, (isCustList ? "templateId" : "waiterId") + "=?", new String[]{templateId});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

    }


    public boolean deleteMsg(String msgId) {
        // Removes every row with this msgID; the method returns false both after the delete and
        // after an exception.
        NLogger.t("存消息").i("数据库删除某一条消息msgId：%s；", msgId);
        try {
            SQLiteDatabase _db = db.getWritableDatabase();
            _db.delete(NDbManger.getInstance().getTableName(), "msgID=?", new String[]{msgId});
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 查询消息ID是否存在
     *
     * @param msgId
     * @return
     */
    public boolean checkNewMsg(String msgId) {
        // The database is opened outside the try, so a failure here reaches the caller; a failure
        // inside the query instead falls through and reports the id as new.
        SQLiteDatabase _db = db.getReadableDatabase();

        String taleName = NDbManger.getInstance().getTableName();

        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cur = _db.rawQuery("select * from " + taleName + " where msgID=?", new String[]{msgId})) {
            if (cur != null) {
                int cnt = cur.getCount();
                if (cnt > 0) {
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 查询会话列表是否存在
     *
     * @param msgId
     * @param tableName
     * @return
     */
    public boolean checkNewMsg(String msgId, String tableName, boolean isTemplate) {
        // Returns true only when no row in tableName has this id in the chosen column; unlike the
        // single-argument version, a query error returns false, so saveLastMsg then takes its
        // update path.
        Cursor cur = null;
        try {
            SQLiteDatabase _db = db.getReadableDatabase();
            // isTemplate picks templateId or waiterId as the key column; the msgId parameter holds
            // that key value.
            cur = _db.rawQuery("select * from " + tableName + " where " + (isTemplate ? "templateId" : "waiterId") + "=?", new String[]{msgId});
            if (cur != null) {
                int cnt = cur.getCount();
                if (cnt > 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return true;
    }
}
