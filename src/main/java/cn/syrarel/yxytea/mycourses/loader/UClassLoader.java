/*
 * Fetches the teacher's class list from the backend, keeps a copy in a per-account local database,
 * and reports results through ClassLoaderCallback. One request-type field steers handleResponse,
 * handleSucceed and handleFail. Either requestProgress or requestProgressTimestamp sets that
 * field, so it must be set before any of those three runs. For the class list, handleResponse
 * wipes the Classes table and writes one Classes row and one ClassUser row per entry.
 * handleSucceed then re-reads the table instead of passing the parsed objects on. A failed call or
 * a failed parse ends in handleFail, which gives the callback a null message.
 */
package cn.syrarel.yxytea.mycourses.loader;

import android.content.Context;

import cn.syrarel.table.ClassUser;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONObject;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class UClassLoader extends BaseLoader {
	
    /**
     * Tags for mCourseLoaderRequestType. Only their being distinct matters, since each branch
     * below compares that field against one of them.
     */
    private static final int COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST = 3;
    private static final int COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST = 4;
    /**
     * Filled by String.format with the backend host and the user ID, with classID fixed at 0.
     */
    private static final String COURSE_TIMESTAMP_REQUEST_FORMAT = "%s/courses/getTimeStamp?userID=%s&classID=0";
    
    /**
     * Shared by handleResponse, handleSucceed and handleFail, and it stays 0 until a request
     * method sets it. At 0, handleResponse returns true without doing anything, and neither
     * handler calls back.
     */
    private int mCourseLoaderRequestType;

    private StoreCourse mStoreCourse;
    public ArrayList<StoreCourse> mMyStoreCourses;
    private String mTimestamp;

    public String mUserId;

    private ClassLoaderCallback mCourseLoaderCallback;
   
    private HashMap<String, HashMap<String, Object>> mCourseClassesConfig;

	private DbUtils dbUtils;
    
    public interface ClassLoaderCallback
    {
        void onCoursesProgressRequestSucceed(ArrayList<Classes> classList);

        void onCoursesProgressRequestFail(String errorMessage);

        void onCoursesProgressTimestampRequestSucceed(String timestamp);

        void onCoursesProgressTimestampRequestFail(String timestamp);

        void onRequsetCourseClassConfigSuccessed(HashMap<String, HashMap<String, Object>> courseClassConfigMap);

        void onRequsetCourseClassConfigFailed();
        
        void onPostScoreLineConfigSuccessed();
        
        void onPostScoreLineConfigFailed();
        
    }
    
    public UClassLoader(Context context)
    {
        super(context);
		// The database name is the login name plus "_db", so each account gets its own file and a
		// session account is needed before construction.
		dbUtils = DbUtils.create(context,
				Session.session().getAccount().getLoginName() + "_db");
		try {
			// 如果表已经存在不会创建
			dbUtils.createTableIfNotExist(Classes.class);
			dbUtils.createTableIfNotExist(ClassUser.class);
		} catch (DbException e) {
			// A table-creation failure is only logged, and the loader is still built; the later
			// database calls catch and log their own errors.
			e.printStackTrace();
		}
    }

    /**
     * With no callback set, handleSucceed and handleFail do nothing, so set this before starting a
     * request.
     */
    public void setClassLoaderCallback(ClassLoaderCallback callback)
    {
        this.mCourseLoaderCallback = callback;
    }

    /**
     * request progress
     */
    public void requestProgress()
    {
        // Set first so that the shared handlers treat the response as a class list.
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST;
        
        String userID = Session.session().getAccount().getUserID() + "";
        
        final String url = BACKEND_SERVICE_HOST + "/class/classDetailList?userID=" + userID;
        
        // Drops any still-pending call for the same URL before a new one is issued.
        OldHttpUtils.cancelRequestCall(url);
        // A parsed response leads to handleSucceed. A parse that returns false, an IOException
        // while reading the data, or a failed call each lead to handleFail.
        OldHttpUtils.getCall(url).syncExecute(new RequestCall.RequestCallback() {

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if (handleResponse(result.getData()) == true) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }

            @Override
            public void onFailed(RequestException exception) {
                handleFail();
            }
        });
    }

    /**
     * request progress timestamp
     */
    public void requestProgressTimestamp()
    {
        // Clears any earlier timestamp before switching the request type.
        mTimestamp = null;
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST;
        setUrl(String.format(COURSE_TIMESTAMP_REQUEST_FORMAT, BACKEND_SERVICE_HOST, getUserID()));

        // Reports success straight after setting the URL, so the callback receives mTimestamp as
        // it stands here, which is null; this method does not call handleResponse.
        handleSucceed();
    }

    @Override
    public boolean handleResponse(String response)
    {
        try
        {
            // JSONObject.get throws when "timestamp" is absent, which lands in the catch and
            // returns false.
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST)
            {
                JSONObject object = new JSONObject(response);
                Object o = object.get("timestamp");
                if (o != null)
                {
                    mTimestamp = o.toString();
                }
            }
            else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST)
            {
                // The whole array is parsed before the database is touched, so malformed JSON
                // leaves the stored classes intact. Once deleteAll has run, a later error leaves
                // only the entries saved so far.
                JSONArray array = new JSONArray(response);
                // 删去所有的本地存储班级信息
                dbUtils.deleteAll(Classes.class);

                for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					// Entries with no "classes" key, or with a JSON null there, are skipped.
					if (object.has("classes")
							&& !object.isNull("classes")) {
						JSONArray yearClasses = object.getJSONArray("classes");
						ArrayList<Classes> classList = new ArrayList<Classes>();
						for (int j = 0; j < yearClasses.length(); j++) {
							Classes classes = new Classes();
							JSONObject yearCourseObject = yearClasses
									.getJSONObject(j);

							// Each field is read through JsonUtil by its JSON key; the name key is
							// the lowercase "classname".
							classes.setClassID(JsonUtil.getInt(
									yearCourseObject, "classID"));
							classes.setClassName(JsonUtil.getString(
									yearCourseObject, "classname"));

							classes.setCode(JsonUtil.getString(
									yearCourseObject, "code"));
							classes.setLife(JsonUtil.getInt(yearCourseObject,
									"life"));
							classes.setYear(JsonUtil.getString(
									yearCourseObject, "year"));
							classes.setCreateDate(JsonUtil.getLong(
									yearCourseObject, "createDate"));

							classes.setGroupID(JsonUtil.getString(
									yearCourseObject, "groupID"));
							// 这个是是否 允许重新做的
							classes.setRePractice(JsonUtil.getString(
									yearCourseObject, "rePractice"));
							classes.setShowAnswer(JsonUtil.getString(
									yearCourseObject, "showAnswer"));
							classes.setStudents(JsonUtil.getInt(
									yearCourseObject, "students"));

							classes.setApplycount(JsonUtil.getInt(
									yearCourseObject, "applycount"));
							// 加入班级是否需要审核
							classes.setJoinClassApproval(""
									+ JsonUtil.getInt(yearCourseObject,
											"joinClassApproval"));
							classes.setExitClassApproval(JsonUtil.getInt(
									yearCourseObject, "exitClassApproval"));

							classes.setUserID(JsonUtil.getInt(
									yearCourseObject, "userID"));
							classes.setActivityid(JsonUtil.getInt(yearCourseObject, "activityid"));
							classes.setCoursesID(JsonUtil.getString(yearCourseObject, "coursesID"));
							// 直接是课程的名字
							classes.setTitle(JsonUtil.getString(yearCourseObject, "title"));
							// The teacher name comes from the logged-in user, not from the
							// response, so every row built here gets the same name.
							classes.setTeaname(Session.session().getAccount().getUser().getName());
							classList.add(classes);
							// 查重，存到本地数据库班级信息
							saveClass(classes);
						}
						// 按classid 排序
						Collections.sort(classList,
								new Comparator<Classes>() {
									@Override
									public int compare(Classes o1, Classes o2) {
										return o1.getClassID()
												- o2.getClassID();
									}
								});
					}
				}
            }
            // Reached for either request type once parsing finishes. Any exception above, whether
            // from JSON or the database, returns false instead.
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the class row first, then a ClassUser row that links the current user to that class
     * with their role as userType. A database error in the first step is logged, and the second
     * step still runs.
     */
    private void saveClass(Classes classes) {
        try {
        	// 设置更新班级表
			saveOrUpdateClassToDB(classes);
		} catch (DbException e) {
			e.printStackTrace();
		}
        
        // 设置更新班级用户表
        ClassUser cu=new ClassUser();
        cu.setClassID(classes.getClassID());
        cu.setUserType(Session.session().getAccount().getUser().getRole());
        cu.setUserID(Session.session().getAccount().getUserID());

        try {
			saveOrUpdateClassUserToDB(cu);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	   
    
    private void saveOrUpdateClassToDB(Classes classes) throws DbException {
		//查重过程dbutil已经处理了
		dbUtils.saveOrUpdate(classes);
	}
    
	/**
	 * Reads every stored class ordered by the year column. On a DbException the list comes back
	 * empty rather than null.
	 */
	public ArrayList<Classes> queryClassList() {
        ArrayList<Classes> classes = new ArrayList<Classes>();
		try {
			classes.addAll(dbUtils.findAll(Selector.from(Classes.class).orderBy("year",true)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return classes;
	}
	
	/**
	 * An existing link must match classID, userID and userType together. If one exists, only its
	 * status column is rewritten from classUser; otherwise a new row is inserted. For example, the
	 * same teacher seen twice for class 12 updates the first row instead of adding a second.
	 */
	private void saveOrUpdateClassUserToDB(ClassUser classUser)
			throws DbException {
		// 如果已存在这样的数据就更新他的status
		ClassUser searchClassUser = (ClassUser) dbUtils.findFirst(Selector
				.from(ClassUser.class).where("classID", "=",
						classUser.getClassID()).and("userID", "=", classUser.getUserID())
						.and("userType","=",classUser.getUserType()));

		if (searchClassUser != null) {
			dbUtils.update(
					classUser,
					WhereBuilder
							.b("classID", "=", classUser.getClassID())
							.and("userID", "=", classUser.getUserID()).and("userType","=",classUser.getUserType()),
					"status");
		} else {
			dbUtils.save(classUser);
		}
	}

    @Override
    public void handleSucceed()
    {
        // Nothing is reported when no callback is set or when the type tag matches neither
        // request.
        if (mCourseLoaderCallback != null)
        {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST)
            {
                mCourseLoaderCallback.onCoursesProgressTimestampRequestSucceed(mTimestamp);
            }
            else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST)
            {

                // Passes the rows now in the database, ordered by year, not the list built during
                // parsing.
                mCourseLoaderCallback.onCoursesProgressRequestSucceed(queryClassList());
            }
        }
    }

    @Override
    public void handleFail()
    {
        if (mCourseLoaderCallback != null)
        {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST)
            {
                // Both failure callbacks receive null, so receivers cannot rely on an error text.
                mCourseLoaderCallback.onCoursesProgressTimestampRequestFail(null);
            }
            else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST)
            {

                mCourseLoaderCallback.onCoursesProgressRequestFail(null);
            }
        }
    }

    @Override
    public void handleCancel()
    {

    }

    @Override
    public void handleDestroy()
    {
    	// Only the timestamp is dropped; the database handle and the callback stay in place.
    	mTimestamp = null;
    }
}
