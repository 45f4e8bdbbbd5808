/*
 * Stores key-value settings as JSON text in one SQLite row with _id 0, with one JSON object per
 * column of the config table. The first construction opens the database, which every instance
 * shares through a static field, and inserts that row if the table is empty. Callers pick a column
 * with setConfigDBKeyName. Each put then loads that column's JSON through getJson, sets one key
 * and writes the whole object back, and each get returns the key or a default. With no column
 * chosen, or an unknown one, reads give an empty object and puts write nothing.
 */
package cn.lorrolor.dbcenter.configdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.lorrolor.dbcenter.DbCreatHelper;

import org.json.JSONObject;

/**
 * 本类实现config数据库的建立与使用
 */
public class NtConfigDbHelper {

    /*---数据库读写工具---*/
    private static SQLiteDatabase writableDatabase;
    /*---数据库名称---*/
    public static final String CONFIG_DB_NAME = "config";
    /*---param_key_name,用来从数据库中读取值---*/
    private String configDBKeyName;

    /*---关于远程推送及上传推送参数的字段，以及开启关闭字段常量---*/
    public static final String UPLOAD_PUSH_ENABLE =  "UPLOAD_PUSH_ENABLE";

    // 首次创建时打开数据库，并确保存在 _id 为 0 的记录
    public NtConfigDbHelper() {
        // Only the first construction opens the database; if getWritableDatabase throws, the field
        // stays null and a later construction tries again.
        if (writableDatabase == null) {
            Cursor cursor = null;
            try {
                DbCreatHelper openHelper = new DbCreatHelper(CONFIG_DB_NAME, 2, getCreateConfigSql());
                writableDatabase = openHelper.getWritableDatabase();
                // Reads all rows only to test for emptiness. A new table gets the _id 0 row with
                // every setting column null, which getJson treats as an empty object.
                cursor = writableDatabase.query(CONFIG_DB_NAME, null, null, null, null, null, null);
                if (!cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    cv.put("_id", 0);
                    writableDatabase.insert(CONFIG_DB_NAME, null, cv);
                }
                cursor.close();
                cursor = null;
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }
    }

    /**
     * The holder class creates the one instance lazily on the first call. configDBKeyName lives on
     * that instance, so a column chosen by one caller applies to every caller of getInstance.
     */
    public static NtConfigDbHelper getInstance() {
        return NtConfigDbHelperHolder.sInstance;
    }



    /**
     * 静态内部类持有单例
     */
    private static class NtConfigDbHelperHolder
    {
        private static final NtConfigDbHelper sInstance = new NtConfigDbHelper();
    }


    public void setConfigDBKeyName(String configDBKeyName) {
        this.configDBKeyName = configDBKeyName;
    }

    public void putInt(String key, int value) {
        try {
            // Read-modify-write of the whole column; exceptions, including those from a null
            // column name or an unknown column, are swallowed.
            JSONObject json = getJson();
            json.put(key, value);
            ContentValues values = new ContentValues();
            values.put(configDBKeyName.toString(), json.toString());
            // Only the _id 0 row is updated; if that row is missing, no row changes.
            writableDatabase.update(CONFIG_DB_NAME, values, "_id = ?", new String[]{"0"});
        } catch (Exception e) {
        }
    }


    public void putString(String key, String value) {
        try {
            JSONObject json = getJson();
            json.put(key, value);
            ContentValues values = new ContentValues();
            values.put(configDBKeyName.toString(), json.toString());
            writableDatabase.update(CONFIG_DB_NAME, values, "_id = ?", new String[]{"0"});} catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getInt(String key) {
        JSONObject json = getJson();
        // optInt returns 0 when the key is absent.
        return json.optInt(key);
    }

    public int getInt(String key, int defaultValue) {
        JSONObject json = getJson();
        return json.optInt(key, defaultValue);
    }

    public String getString(String key) {
        JSONObject json = getJson();
        return json.optString(key);
    }

    public String getString(String key, String defaultValue) {
        JSONObject json = getJson();
        return json.optString(key, defaultValue);
    }


    private JSONObject getJson()
    {
        String json = null;
        Cursor cursor = null;
        try {
            // Reads the chosen column from the first returned row, which is the _id 0 row when it
            // is the only row. An empty table, a null value, bad JSON or an unknown column all
            // reach the catch and yield a new empty object.
            cursor = writableDatabase.query(CONFIG_DB_NAME, new String[]{configDBKeyName.toString()}, null, null, null, null, null);
            cursor.moveToNext();
            json = cursor.getString(0);
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        } finally {
            if(cursor!= null)
            {
                cursor.close();
                cursor = null;
            }
        }
    }




    public void putBoolean(String key, boolean value) {
        try {
            JSONObject json = getJson();
            json.put(key, value);
            ContentValues values = new ContentValues();
            values.put(configDBKeyName.toString(), json.toString());
            writableDatabase.update(CONFIG_DB_NAME, values, "_id = ?", new String[]{"0"});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean getBoolean(String key, boolean defaultValue) {
        JSONObject json = getJson();
        return json.optBoolean(key, defaultValue);
    }


    /*---config表的创建方法---*/
    private static String getCreateConfigSql() {
        // Produces "create table if not exists config(_id integer primary key autoincrement,
        // callback TEXT, ..., sdkParamData TEXT)" with one TEXT column for each of the 12
        // ConfigDBKeyName constants; a new key name needs a matching column here.
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("create table if not exists ");
        sBuilder.append(CONFIG_DB_NAME);
        sBuilder.append("(_id integer primary key autoincrement,");
        sBuilder.append(ConfigDBKeyName.callback);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.token);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.ntid);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.app);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.localConfig);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.NMachineid);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.chatwindowsettings);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.saveServer);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.ntloginuserinfo);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.UPLOAD_PUSH);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.ENABLE_INPUT_GUIDE);
        sBuilder.append(" TEXT,");
        sBuilder.append(ConfigDBKeyName.sdkParamData);
        sBuilder.append(" TEXT)");
        return sBuilder.toString();
    }
}
