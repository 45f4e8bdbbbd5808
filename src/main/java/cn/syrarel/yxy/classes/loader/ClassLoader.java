/*
 * Keeps a per-account SQLite copy of a user's class memberships in step with a backend service and
 * reports results through a Callback. Each request method records a request type in a shared
 * field, formats a service URL from the host plus user id and class id or status, and runs the
 * HTTP call. handleResponse parses the reply according to that type and writes the matching change
 * to the local tables, then handleSucceed or handleFail choose which callback fires. Without
 * network, the class list is read from the database on a worker thread and posted back through a
 * Handler. The setters for callback, user id, status and class id must run before the request that
 * reads them.
 */
package cn.syrarel.yxy.classes.loader;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.table.ClassUser;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.JsonUtil;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.core.UserInfo;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

public class ClassLoader extends BaseLoader
{
	/**
	 * Selects how handleResponse and handleSucceed treat the next reply; every request method
	 * overwrites it, along with mUrl and mClassStatus, so a second request started before the
	 * first reply is handled changes how that reply is parsed.
	 */
	private int requestType;

	/**
	 * Message codes the offline worker thread posts to the Handler in requestClasses.
	 */
	private final int SUCCEED = 1;
	private final int FAIL = 0;
	private final int WAIT = -2;

	/**
	 * Each template takes the service host and two ints: the list URL takes the user id and then
	 * the status filter, while the others take the user id and then the class id.
	 */
	private final String REQUEST_CLASSLIST_URL = "%s/class/getUserClasses/%d/%d";
	private final String REQUEST_EXIT_CLASS_URL = "%s/class/quitClass/%d/%d";
	private final String REQUEST_CANCELEXIT_CLASS_URL = "%s/class/cancelQuitClass/%d/%d";
	private final String REQUEST_CANCELJOIN_CLASS_URL = "%s/class/cancelJoinClass/%d/%d";
	private final String REQUEST_CLASSINFO_URL = "%s/class/getUserInfo/%d/%d";

	private final int REQUEST_CLASS_TYPE = 0;
	private final int REQUEST_CLASSLIST_TYPE = 1;
	private final int REQUEST_EXIT_CLASS_TYPE = 2;
	private final int REQUEST_CANCEL_EXIT_CLASS_TYPE = 3;
	private final int REQUEST_CANCEL_JOIN_CLASS_TYPE = 4;

	/**
	 * Result of the latest list or single-class request, passed to onRequestSuccess(ArrayList).
	 */
	private ArrayList<Classes> mClassess;
	private DbUtils dbUtils;
	private int mUserId;
	/**
	 * List filter, also sent as the last URL segment: 0 gives every class of the user, 1 gives
	 * memberships with nonzero status in classes with life 0, and any other value gives those with
	 * life 1.
	 */
	private int mStatus;

	private Callback mCallback;

	private boolean mRefresh;
	private int mClassId;
	/**
	 * Holds 100 as a marker meaning there is no status to report; the exit-class reply may replace
	 * it with a server status, which handleSucceed then passes on.
	 */
	private int mClassStatus;


	/**
	 * The list overload serves list and single-class requests; the varargs overload serves exit
	 * and cancel requests and is called with one status or with none.
	 */
	public interface Callback
	{
		void onRequestSuccess(ArrayList<Classes> mClassess);
		void onRequestSuccess(int... status);
		void onRequestFail();
	}

	public ClassLoader(Context context)
	{
		super(context);

		// The database file is named after the logged-in account, so each account keeps its own
		// tables.
		dbUtils = DbUtils.create(context, Session.session().getAccount().getLoginName()+"_db");
		try
		{
			dbUtils.createTableIfNotExist(Classes.class);
			dbUtils.createTableIfNotExist(ClassUser.class);
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	public void setCallback(Callback mCallback)
	{
		this.mCallback = mCallback;
	}

	public void setUserId(int mUserId)
	{
		this.mUserId = mUserId;
	}

	public void setStatus(int mStatus)
	{
		this.mStatus = mStatus;
	}

	public void setRefresh(boolean mRefresh)
	{
		this.mRefresh = mRefresh;
	}

	public void setClassId(int mClassId)
	{
		this.mClassId = mClassId;
	}

	public void requestClasses()
	{
		requestType = REQUEST_CLASSLIST_TYPE;
		if(!isNetworkAvailable())
		{
			// Offline: load the class list from the local database
			mHttpHandler = new Handler()
			{
				@Override
				public void dispatchMessage(Message msg)
				{
					super.dispatchMessage(msg);
					// Runs on the thread that called requestClasses, because the Handler was
					// created there without an explicit Looper; unlike handleSucceed, this path
					// checks mCallback for null.
					switch (msg.what)
					{
						case SUCCEED:
							if(mCallback != null)
							{
								mCallback.onRequestSuccess(mClassess);
							}
							break;
						case FAIL:
							if(mCallback != null)
							{
								mCallback.onRequestFail();
							}
							break;
					}
				}
			};

			mHttpThread = new Thread()
			{
				@Override
				public void run()
				{
					super.run();
					try {
						// Reads only the local tables with the current mStatus and mUserId;
						// mClassess is assigned before the message is sent, so the handler sees
						// the new list.
						mClassess = queryClassList(mStatus, mUserId);
						mHttpHandler.sendEmptyMessage(SUCCEED);
					} catch (DbException e) {
						e.printStackTrace();
						mHttpHandler.sendEmptyMessage(FAIL);
					}
				}
			};
			mHttpThread.start();
		}
		else
		{
			// Example: host H, user 7 and status 1 give H/class/getUserClasses/7/1.
			mUrl = String.format(REQUEST_CLASSLIST_URL, BACKEND_SERVICE_HOST, mUserId, mStatus);

			OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
				@Override
				public void onFailed(RequestException e)
				{
					handleFail();
				}

				@Override
				public void onSucceeded(RequestCall.ResponseResult result)
				{

					try
					{
						// A false return from handleResponse and an IOException while reading the
						// body both end in onRequestFail.
						if (handleResponse(result.getData()))
							handleSucceed();
						else
							handleFail();
					}
					catch (IOException e)
					{
						e.printStackTrace();
						handleFail();
					}

				}
			});
		}
	}

	public void requestExitClass()
	{
		// Resets the marker so a status left by an earlier exit request is not reported again.
		mClassStatus = 100;
		requestType = REQUEST_EXIT_CLASS_TYPE;
		mUrl = String.format(REQUEST_EXIT_CLASS_URL, BACKEND_SERVICE_HOST, mUserId, mClassId);

		OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
			@Override
			public void onFailed(RequestException e)
			{
				handleFail();
			}

			@Override
			public void onSucceeded(RequestCall.ResponseResult result)
			{
				try
				{
					if (handleResponse(result.getData()))
						handleSucceed();
					else
						handleFail();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					handleFail();
				}
			}
		});
	}

	public void cancelRequestExitClass()
	{
		// This request type has no case in handleSucceed, which reaches its final no-argument
		// call, so this value is never reported.
		mClassStatus = 100;
		requestType = REQUEST_CANCEL_EXIT_CLASS_TYPE;
		mUrl = String.format(REQUEST_CANCELEXIT_CLASS_URL, BACKEND_SERVICE_HOST, mUserId, mClassId);
		OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
			@Override
			public void onFailed(RequestException e)
			{
				handleFail();
			}

			@Override
			public void onSucceeded(RequestCall.ResponseResult result)
			{
				try
				{
					if (handleResponse(result.getData()))
						handleSucceed();
					else
						handleFail();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					handleFail();
				}
			}
		});
	}
	public void cancelRequestJoinClass()
	{
		// The cancel-join branch of handleResponse leaves mClassStatus alone, so handleSucceed
		// sees 100 and calls onRequestSuccess with no arguments.
		mClassStatus = 100;
		requestType = REQUEST_CANCEL_JOIN_CLASS_TYPE;
		mUrl = String.format(REQUEST_CANCELJOIN_CLASS_URL, BACKEND_SERVICE_HOST, mUserId, mClassId);
		OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
			@Override
			public void onFailed(RequestException e)
			{
				handleFail();
			}

			@Override
			public void onSucceeded(RequestCall.ResponseResult result)
			{
				try
				{
					if (handleResponse(result.getData()))
						handleSucceed();
					else
						handleFail();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					handleFail();
				}
			}
		});
	}
	/**
	 * Takes both ids as arguments instead of the fields; the reply is not written to the database,
	 * only wrapped in a one-element mClassess.
	 */
	public void requestClass(int userId, int classID)
	{
		requestType = REQUEST_CLASS_TYPE;
		mUrl = String.format(REQUEST_CLASSINFO_URL, BACKEND_SERVICE_HOST, userId, classID);

		OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
			@Override
			public void onFailed(RequestException e)
			{
				handleFail();
			}

			@Override
			public void onSucceeded(RequestCall.ResponseResult result)
			{
				try
				{
					if (handleResponse(result.getData()))
						handleSucceed();
					else
						handleFail();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					handleFail();
				}
			}
		});
	}

	@Override
	public void handleCancel()
	{}

	@Override
	public void handleDestroy()
	{}



	@Override
	public boolean handleResponse(String response)
	{
		if(requestType == REQUEST_CLASSLIST_TYPE)
		{

			try
			{
				JSONArray jsonArray = new JSONArray(response);
				try
				{
					// The user's memberships are deleted before the server list is parsed, so a
					// class the server no longer returns drops out of the join in queryClassList,
					// while its Classes row is kept.
					dbUtils.delete(ClassUser.class, WhereBuilder.b("userID", "=", mUserId));
					// A JSONException from parseClasses passes the inner DbException catch and
					// reaches the outer one, so false is returned after the deletion and after any
					// rows already saved.
					parseClasses(jsonArray);
					mClassess = queryClassList(mStatus, mUserId);
					return true;
				}
				catch (DbException e) {
					e.printStackTrace();
				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		else if(requestType == REQUEST_EXIT_CLASS_TYPE)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(response);
				int status = JsonUtil.getInt(jsonObject, "status");

				// Status 1 means the user has left: the local membership and the class push tag
				// are removed and a broadcast announces changed tags. Status 0 is failure. Any
				// other status becomes the stored membership status and is reported; for example,
				// server status 2 sets the row to 2 and leads to onRequestSuccess(2).
				if(status == 1)
				{
					// exitClass catches its own DbException, so this branch returns true even if
					// the local delete fails.
					exitClass(mUserId, mClassId);
					Session.session().getAccount().getPushIDs().remove("class_" + mClassId);
					mContext.sendBroadcast(new Intent("tags_changed_action"));

					return true;
				}
				else if(status == 0)
				{
					return false;
				}
				else
				{
					try
					{
						mClassStatus = status;
						updateClassUserStatus(mClassId, mUserId, status);
						return true;
					} catch (DbException e)
					{
						e.printStackTrace();
						MobclickAgent.reportError(this.mContext, e);
					} catch (NumberFormatException exception)
					{
						exception.printStackTrace();
						MobclickAgent.reportError(this.mContext, exception);
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else if(requestType == REQUEST_CANCEL_EXIT_CLASS_TYPE)
		{
			try {
				JSONObject jsonObject = new JSONObject(response);
				String status = JsonUtil.getString(jsonObject, "status");
				// Only the string "success" counts; a DbException while resetting the local status
				// still returns true, and any other status falls through to the final return
				// false.
				if(status.equals("success"))
				{
					try
					{
						cancelExitClass(mClassId, mUserId);
					}
					catch (DbException e)
					{
						e.printStackTrace();
					}
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		else if(requestType == REQUEST_CANCEL_JOIN_CLASS_TYPE)

		{
			JSONObject jsonObject = null;
			try
			{
				jsonObject = new JSONObject(response);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// This reply is read from a boolean "success" key rather than the "status" key used by
			// the other replies; when it is true, the local membership row is deleted.
			boolean succeed = JsonUtil.getBoolean(jsonObject, "success");
			if(succeed)
			{
				try
				{
					cancelJoinClass(mClassId, mUserId);
				}
				catch (DbException e)
				{
					e.printStackTrace();
				}
				return true;
			}
		}
		else if(requestType == REQUEST_CLASS_TYPE)
		{
			try
			{
				JSONObject object = new JSONObject(response);
				String className = JsonUtil.getString(object, "name");
				String code = JsonUtil.getString(object, "code");
				int status = JsonUtil.getInt(object, "status");

				// A fresh list replaces any earlier result; the class id is not set on the entry.
				mClassess = new ArrayList<>();
				Classes classes = new Classes();
				classes.setName(className);
				classes.setCode(code);
				classes.setStatus(status);
				mClassess.add(classes);
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public void handleSucceed()
	{

		// mCallback is dereferenced without a null check, so setCallback must come before any
		// network request.
		switch (requestType)
		{
			case REQUEST_CLASSLIST_TYPE:
				mCallback.onRequestSuccess(mClassess);
				return;
			case REQUEST_CLASS_TYPE:
				mCallback.onRequestSuccess(mClassess);
				return;
			case REQUEST_EXIT_CLASS_TYPE:
				// 100 means handleResponse had no status to report (the status 1 path); any other
				// value is the server status.
				if(mClassStatus != 100)
				{
					mCallback.onRequestSuccess(mClassStatus);
				}
				else
				{
					mCallback.onRequestSuccess();
				}
				return;
			case REQUEST_CANCEL_JOIN_CLASS_TYPE:
				if(mClassStatus != 100)
				{
					mCallback.onRequestSuccess(mClassStatus);
				}
				else
				{
					mCallback.onRequestSuccess();
				}
				return;
		}
		mCallback.onRequestSuccess();
	}

	@Override
	public void handleFail()
	{
		mCallback.onRequestFail();
	}

	/**
	 * Each element becomes a Classes row and a student ClassUser row for mUserId; a DbException on
	 * one row is printed and the loop goes on, while a JSONException ends the loop and propagates.
	 */
	private void parseClasses(JSONArray classArray) throws JSONException
	{
		for (int i = 0; i < classArray.length(); i++)
		{
			JSONObject classJson = classArray.getJSONObject(i);

			Classes classes = new Classes();
			classes.setStudents(JsonUtil.getInt(classJson, "students"));
			classes.setClassID(JsonUtil.getInt(classJson, "classID"));
			classes.setCode(JsonUtil.getString(classJson, "code"));
			classes.setName(JsonUtil.getString(classJson, "name"));
			classes.setLife(JsonUtil.getInt(classJson, "life"));
			classes.setYear(JsonUtil.getString(classJson, "year"));

			classes.setGroupID(JsonUtil.getString(classJson, "groupID"));
			classes.setTeaname(JsonUtil.getString(classJson, "teaname"));
			try
			{
				saveOrUpdateClassToDB(classes);
			} catch (DbException e)
			{
				e.printStackTrace();
			}
			ClassUser classUser = new ClassUser();
			classUser.setClassID(classes.getClassID());
			classUser.setStatus(JsonUtil.getInt(classJson, "status"));
			classUser.setUserType(UserInfo.ROLE_STU);
			classUser.setUserID(mUserId);
			// joinDate is read as epoch milliseconds and stays unset when missing or null; it
			// reaches the database only when the membership row is new, since updates write status
			// alone.
			if(classJson.has("joinDate") && !classJson.isNull("joinDate"))
			{
				classUser.setJoinDate(new Date(JsonUtil.getLong(classJson, "joinDate")));
			}

			try
			{
				saveOrUpdateClassUserToDB(classUser);
			} catch (DbException e)
			{
				e.printStackTrace();
			}
		}
	}

	public ArrayList<Classes> queryClassList(int status, int userId) throws DbException
	{
		ArrayList<Classes> classeses = new ArrayList<>();
		List<DbModel> dbModels = null;
		// Example: status 2 selects rows whose membership status is not 0 and whose class life is
		// 1; every branch orders by newest year first, then highest class id.
		if(status == 0)
		{
			dbModels = dbUtils.findDbModelAll(
					new SqlInfo("select distinct c.classid, c.year, c.name, c.students, cu.status, c.groupID, c.code, c.teaname from c_class_tab c" +
							" join c_classuser_tab cu on c.classid = cu.classid" +
							" where cu.userid = " + userId + " order by c.year desc,c.classid  desc"));
		}
		else if(status == 1)
		{
			dbModels = dbUtils.findDbModelAll(
					new SqlInfo("select distinct c.classid, c.year,c.name, c.students, cu.status, c.groupID, c.code, c.teaname from c_class_tab c" +
							" join c_classuser_tab cu on c.classid = cu.classid" +
							" where cu.status != 0 and c.life = 0 and cu.userid = " + userId + " order by c.year desc,c.classid  desc"));
		}
		else
		{
			dbModels = dbUtils.findDbModelAll(
					new SqlInfo("select distinct c.classid, c.year,c.name, c.students, cu.status, c.groupID, c.code, c.teaname from c_class_tab c" +
							" join c_classuser_tab cu on c.classid = cu.classid" +
							" where cu.status != 0 and c.life = 1 and cu.userid = " + userId + " order by c.year desc,c.classid  desc"));
		}

		if(dbModels != null)
		{
			for (int i = 0; i < dbModels.size(); i++)
			{
				DbModel dbModel = dbModels.get(i);
				HashMap<String, String> data = dbModel.getDataMap();
				Classes classes = new Classes();
				classes.setClassID(dbModel.getInt("classID"));
				classes.setClassName(dbModel.getString("name"));
				classes.setStatus(dbModel.getInt("status"));
				classes.setGroupID(dbModel.getString("groupID"));
				classes.setCode(dbModel.getString("code"));
				classes.setTeaname(dbModel.getString("teaname"));
				classes.setYear(dbModel.getString("year"));

				// A missing students value maps to 0 instead of being read as an int.
				if (data.get("students") == null)
					classes.setStudents(0);
				else
					classes.setStudents(dbModel.getInt("students"));

				classeses.add(classes);
			}
		}
		return classeses;
	}

	public void exitClass(int userId, int classId)
	{
		try
		{
			Classes classes = getClassByID(classId);
			if(classes != null)
			{
				classes.getGroupID();
			}
			// Only the student membership row is removed; the class row stays, and a DbException
			// is printed rather than thrown to the caller.
			dbUtils.delete(ClassUser.class, (WhereBuilder.b("userID", "=", userId)
					.and("classID", "=", classId))
					.and("userType", "=", UserInfo.ROLE_STU));
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	public Classes getClassByID(int id) throws DbException {
		Classes classes = dbUtils.findById(Classes.class, id);
		return classes;
	}

	public Classes getClassByGroupID(String groupID) throws DbException
	{
		Classes classes = dbUtils.findFirst(Selector.from(Classes.class).where("groupID", "=", groupID));
		return classes;
	}

	public Classes getClassByClassID(String classesID) throws DbException
	{
		Classes classes = dbUtils.findFirst(Selector.from(Classes.class).where("classID", "=", classesID));
		return classes;
	}

	public Classes findClasses(String groupID, int userID)
	{
		try {
			// groupID is bound as a ? parameter while userID is concatenated into the SQL; the
			// first matching row is used, and null is returned on no match or on DbException.
			DbModel dbModel = dbUtils.findDbModelFirst(
					new SqlInfo("select distinct c.classid, c.name, cu.status, c.groupID from c_class_tab c" +
							" join c_classuser_tab cu on c.classid = cu.classid" +
							" where c.groupID=? and cu.userid = " +userID, groupID));

			// If no row matches, findDbModelFirst may give null, and null is returned.
			if(dbModel == null)
			{
				return null;
			}
			Classes classes = new Classes();
			classes.setClassID(dbModel.getInt("classID"));
			classes.setClassName(dbModel.getString("name"));
			classes.setStatus(dbModel.getInt("status"));
			classes.setGroupID(dbModel.getString("groupID"));
			return classes;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void joinClass(Classes classes, ClassUser classUser) throws DbException
	{
		saveOrUpdateClassToDB(classes);
		saveOrUpdateClassUserToDB(classUser);
	}

	public void updateStatus(ClassUser classUser) throws DbException
	{
		saveOrUpdateClassUserToDB(classUser);
	}

	public void updateClass(Classes classes) throws DbException
	{
		saveOrUpdateClassToDB(classes);
	}

	private void saveOrUpdateClassToDB(Classes classes) throws DbException
	{
		dbUtils.saveOrUpdate(classes);
	}

	private void updateClassUserStatus(int classID, int userID ,int status) throws DbException
	{
		// Matches on classID and userID only, so rows of any userType for that pair are changed.
		dbUtils.execNonQuery(String.format("update c_classuser_tab set status = %d where classID=%d and userID=%d", status, classID, userID));
	}

	private void cancelExitClass(int classID, int userID) throws DbException
	{
		// Withdrawing a pending exit writes status 1 back to the membership row.
		updateClassUserStatus(classID, userID, 1);
	}

	private void cancelJoinClass(int classId, int userId) throws DbException
	{
		// Deletes every membership row for the pair, whatever its userType.
		dbUtils.execNonQuery(String.format("delete from c_classuser_tab where classID=%d and userID=%d", classId, userId));
	}

	private void saveOrUpdateClassUserToDB(ClassUser classUser) throws DbException
	{
		// Looks for an existing row for the same class and user with userType ROLE_STU, regardless
		// of the userType held by classUser.
		ClassUser cu = dbUtils.findFirst(Selector.from(ClassUser.class)
				.where("classID", "=", classUser.getClassID())
				.and("userID", "=", classUser.getUserID())
				.and("userType", "=", UserInfo.ROLE_STU));
		if(cu != null)
		{
			// Existing rows get only their status column updated, so joinDate and the other fields
			// keep their first saved values; new rows are saved in full.
			dbUtils.update(classUser,
					WhereBuilder.b("classID", "=", classUser.getClassID())
							.and("userID", "=", classUser.getUserID())
							.and("userType", "=", UserInfo.ROLE_STU)
					,"status");
		}
		else
		{
			dbUtils.save(classUser);
		}
	}
}
