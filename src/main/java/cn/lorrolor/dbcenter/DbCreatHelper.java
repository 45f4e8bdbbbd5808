/*
 * Opens a SQLite database, named by the caller, with the app context from GlobalUtilFactory, using
 * SQL statements passed in at construction as its schema. onCreate runs each non-empty statement.
 * onUpgrade drops the table named by NDbManger's current table name and reruns the same statements
 * inside one transaction.
 */
package cn.lorrolor.dbcenter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.lorrolor.utils.base.GlobalUtilFactory;

public class DbCreatHelper extends SQLiteOpenHelper {

	/**
	 * Statements run in the given order in both callbacks; a null array or empty entries are
	 * skipped.
	 */
	private String[] dbSql;

	public DbCreatHelper(String dbName, int version, String... sql) {
		super(GlobalUtilFactory.appContext, dbName, null, version);
		dbSql = sql;
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		if (dbSql != null) {
			for (String sql : dbSql) {
				if (!TextUtils.isEmpty(sql)) {
					db.execSQL(sql);
				}
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.beginTransaction();
		try {
			// The name is rebuilt from NDbManger's siteId-to-account map, so createDb must have
			// recorded it first.
			db.execSQL("DROP TABLE " + NDbManger.getInstance().getTableName() + ";");
			if (dbSql != null) {
				for (String sql : dbSql) {
					if (!TextUtils.isEmpty(sql)) {
						db.execSQL(sql);
					}
				}
			}
			// Without this mark, endTransaction rolls back both the drop and the re-creation, as
			// happens when any statement throws.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

}
