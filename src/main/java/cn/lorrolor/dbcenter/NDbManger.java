/*
 * Keeps one static manager that builds per-account table names, creates or reuses a DbCreatHelper
 * for each main table name, and hands out the XNDbHelper built from it. createDb sets tableName,
 * the siteId-to-account map and nDbHelper, then wakes threads waiting in getNDBHelper. The
 * table-name getters read that map, so before createDb has run for the current siteId they return
 * names ending in "null".
 */
package cn.lorrolor.dbcenter;

import android.text.TextUtils;

import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;

import java.util.HashMap;
import java.util.Map;

public class NDbManger {
	private String tableNameWaiter; // 坐席列表表名

	public String tableName = null;
	public String tableNameCust = null; // 模板列表表名

	public XNDbHelper nDbHelper = null;

	/**
	 * Keyed by main table name, so a repeated createDb for the same account reuses its helper.
	 */
	private Map<String, DbCreatHelper> dbMap = new HashMap<>();// 保存数据库的map。
	private Map<String, String> dNameMap = new HashMap<>();// 按siteId保存数据库名。

	private static NDbManger manager;// 持有实例。
	/**
	 * Zero-length array used as the monitor for the wait and notify between createDb and
	 * getNDBHelper.
	 */
	private byte[] lock = new byte[0];

	private NDbManger() {

	}

	public static NDbManger getInstance() {
		if (manager == null) {
			manager = new NDbManger();
		}
		return manager;
	}

	/**
	 * The next getInstance builds a fresh manager with empty maps.
	 */
	public void destroyInstance() {
		if (dbCreatHelper != null) {
			dbCreatHelper.close();
			dbCreatHelper = null;
		}
		if (nDbHelper != null) {
			nDbHelper = null;
		}
		if (manager != null) {
			manager = null;
		}
	}

	private DbCreatHelper dbCreatHelper;

	/**
	 * 建表
	 */
	public XNDbHelper createDb(String account) {

		synchronized (lock) {
			GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
			if (globalUtil == null) {
				return null;
			}
			// An empty account falls back to the default user id; otherwise the siteId is
			// prefixed. With siteId "s1", account "a-b_c" becomes "s1abc" after the replacements
			// below.
			if (TextUtils.isEmpty(account)) {
				account = globalUtil.getDefaultUserId();
			} else {
				account = GlobalUtilFactory.siteId + account;
			}

			account = account.replace("-", "");
			account = account.replace("_", "");
			// Type 1 gets only a vistor table; every other type also sets the template and waiter
			// list names.
			if (globalUtil.clientType == 1) {
				tableName = "vistor" + account;
			} else {
				tableName = "waiter" + account;
				tableNameCust = "templateIdList" + account;
				tableNameWaiter = "waiterList" + account;
			}

			DbCreatHelper dbHelper = dbMap.get(tableName);
			if (dbHelper == null) {
				String sql = getSqls(tableName);
				String templateListSqls = "";
				String waiterListSqls = "";
				// The list tables are created only for type 2; for other types these strings stay
				// empty and DbCreatHelper skips them.
				if (globalUtil.clientType == 2) {
					templateListSqls = getTemplateListSqls(tableNameCust);
					waiterListSqls = getWaiterListSqls(tableNameWaiter);
				}
				// The account doubles as the database name, and the version is fixed at 1.
				dbHelper = new DbCreatHelper(account, 1, sql, templateListSqls, waiterListSqls);
				dbMap.put(tableName, dbHelper);
			}
			nDbHelper = XNDbHelper.getInstance(dbHelper);
			dbCreatHelper = dbHelper;
			// Recording the account per siteId lets the getters rebuild table names later.
			dNameMap.put(GlobalUtilFactory.siteId, account);

			try {
				lock.notifyAll();
			} catch (Exception e) {
			}
			return nDbHelper;
		}

	}

	/**
	 * 确保数据库创建完成
	 */
	public XNDbHelper getNDBHelper() {
		synchronized (lock) {
			// If interrupted before createDb notifies, this returns null.
			if (nDbHelper == null) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return nDbHelper;
		}
	}

	/**
	 * 获取table名
	 */
	public String getTableName() {
		GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
		if (globalUtil == null) {
			return null;
		}
		// This also overwrites the shared tableName field.
		String account = dNameMap.get(GlobalUtilFactory.siteId);
		if (globalUtil.clientType == 1) {
			tableName = "vistor" + account;
		} else {
			tableName = "waiter" + account;
		}
		return tableName;
	}

	/**
	 * 获取模板列表table名
	 */
	public String getCustListTableName() {
		String account = dNameMap.get(GlobalUtilFactory.siteId);
		return "templateIdList" + account;
	}

	public String getWaiterListTableName() {
		String account = dNameMap.get(GlobalUtilFactory.siteId);
		return "waiterList" + account;
	}

	public String getSqls(String tableNameTmp) {
		String sql = "create table if not exists " + tableNameTmp
				+ "(id integer primary key autoincrement,fromUser TEXT,"
				+ "toUser TEXT,conversionId TEXT,msgTime TEXT,msgID TEXT,msgContent TEXT,msgType TEXT,superMsgType TEXT,"
				+ "msgStatus TEXT,"
				+ "waiterId TEXT"// 当前消息对应的坐席。
				+ ")";
		return sql;

	}

	public String getTemplateListSqls(String tableNameTmp) {
		String sql = "create table if not exists " + tableNameTmp
				+ "(id integer primary key autoincrement,templateId TEXT, templateName TEXT," + " lastMsgContent TEXT,"
				+ "unReadMsgCount TEXT, lastMsgTime TEXT, templateIcon TEXT"
				+ ")";
		return sql;

	}

	/**
	 * Same layout as the template list, with waiter columns in place of template ones.
	 */
	public String getWaiterListSqls(String tableNameTmp) {
		String sql = "create table if not exists " + tableNameTmp
				+ "(id integer primary key autoincrement,waiterId TEXT, waiterName TEXT," + " lastMsgContent TEXT,"
				+ "unReadMsgCount TEXT, lastMsgTime TEXT, templateIcon TEXT"
				+ ")";
		return sql;

	}
}
