/*
 * Loads course data for the signed-in user from the backend: the course-list timestamp, the course
 * list, per-course progress and a course's content structure, and it deletes notes or bookmarks.
 * Each request method first writes a request type into mCourseLoaderRequestType, and the shared
 * handleResponse, handleSucceed and handleFail methods branch on that field. A second request sent
 * before the first one answers therefore changes how the first response is handled. The course
 * list is merged with a cached copy that ACache keys by mUserId, so setUserId should be called
 * before requesting courses. Progress results go to CourseProgresCallback, and all other results
 * go to CourseLoaderCallback.
 */
package cn.syrarel.yxy.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.courseparse.Course;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.record.dao.StudyRecordDao;
import cn.syrarel.yxy.record.dao.SyncRecordDao;
import cn.syrarel.yxy.record.table.StudyRecord;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import services.utils.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.utils.DateUtil;

public class CourseLoader extends BaseLoader {
    /**
     * The %s is filled with mUserId: user "42" gives the key "COURSE_LIST_STORE_42", and a null id
     * gives "COURSE_LIST_STORE_null".
     */
    private final String COURSE_LIST_STORE_KEY_FORMAT = "COURSE_LIST_STORE_%s";
    /**
     * Merged course list, null until restoreData finds a cached copy or the first list response
     * arrives; updateData locks on this object while merging.
     */
    public ArrayList<StoreCourse> mMyStoreCourses;
    /**
     * Kind of the request now in flight; the shared handlers use it to route both parsing and
     * callbacks.
     */
    private int mCourseLoaderRequestType;
    /**
     * Filled by handleResponse for timestamp requests; set to null at the start of each timestamp
     * request and in handleDestroy.
     */
    private String mTimestamp;
    /**
     * Course of the latest structure request, handed back unchanged to the success callback.
     */
    private StoreCourse mStoreCourse;
    private CourseLoaderCallback mCourseLoaderCallback;
    private CourseProgresCallback mCourseProgresCallback;
    private String mUserId;
    /**
     * Maps course id to progress; each progress response that parses replaces it.
     */
    private HashMap<Integer, Float> mCouresProgress;

    /**
     * The %s is BACKEND_SERVICE_HOST, so the request goes to <host>/study/notesdelete.
     */
    private final String DELETE_NOTES_REQUEST_FORMAT = "%s/study/notesdelete";

    private final String DELETE_BOOKMARKS_REQUEST_FORMAT = "%s/study/bookmarksdelete";

    /**
     * The two delete types use 4 and 5, so they share one numbering with the constants below (1,
     * 2, 3, 6) and never collide with them.
     */
    private int DELETE_NOTES_REQUEST_TYPE = 4;

    private int DELETE_BOOKMARKS_REQUEST_TYPE = 5;

    private static final int COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST = 1;
    private static final int COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST = 2;
    private static final int COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST = 3;
    private static final int COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS = 6;

    /**
     * The context goes to BaseLoader and comes back as mContext, which ACache and the DAOs use.
     */
    public CourseLoader(Context context) {
        super(context);
    }

    public interface CourseLoaderCallback {
        void onCoursesListTimestampRequestSucceed(String timestamp);

        void onCoursesListTimestampRequestFail(String msg);

        void onCoursesListRequestSucceed(ArrayList<StoreCourse> myStoreCourses);

        void onCoursesListRequestFail(String msg);

        void onCourseStructRequestSucceed(StoreCourse storeCourse);

        void onCourseStructRequestFail();

        void onDeleteNoteOrBookMarkSuccessed();

        void onDeleteNoteOrBookMarkFailed();
    }

    public interface CourseProgresCallback {
        void onCoursesListProgerssSucceed(HashMap<Integer, Float> progress);

        void onCoursesListProgerssFail(String msg);
    }

    /**
     * 请求操作完成时的回调。
     */
    public void setCourseLoaderCallback(CourseLoaderCallback cb) {
        // May be null: each handler checks it first and drops the event when it is absent.
        mCourseLoaderCallback = cb;
    }

    public void setCourseProgresCallback(CourseProgresCallback cb) {
        // Only the progress request reports here, and it does so even when no CourseLoaderCallback
        // is set.
        mCourseProgresCallback = cb;
    }

    public void setUserId(String userId) {
        // Used only to build the cache key; the request URLs take the user id from the Session
        // account instead.
        this.mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * 获取MyStore课程时间戳。
     */
    public void requestTimestamp() {
        // Cleared first so that a failed or empty response cannot leave an old timestamp for
        // handleSucceed to report.
        mTimestamp = null;

        // Must be set before the call is sent, because the response handlers read it to choose
        // their branch.
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST;
        Account account = Session.session().getAccount();
        // classID is always -1 here, and userID comes from the Session account.
        String requestUrl = BACKEND_SERVICE_HOST + "/courses/getTimeStamp?"
                + "operation=getTimeStamp&userID=" + account.getUserID() + "&classID=-1";

        // A true result from handleResponse leads to handleSucceed; a false result, a request
        // failure or an IOException from getData leads to handleFail.
        OldHttpUtils.getCall(requestUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(final RequestCall.ResponseResult result) {
                try {
                    if (handleResponse(result.getData())) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    public void deleteNotes(JSONArray jsonArray) {
        // handleResponse has a branch only for type 5; type 4 falls through to its final return
        // true.
        mCourseLoaderRequestType = DELETE_NOTES_REQUEST_TYPE;
        setUrl(String.format(DELETE_NOTES_REQUEST_FORMAT,
                BACKEND_SERVICE_HOST));
        // The JSON array is sent as its string form, for example "[1,2]", in the POST body.
        executePost(jsonArray.toString());
    }

    public void deleteBookMarks(JSONArray jsonArray) {
        mCourseLoaderRequestType = DELETE_BOOKMARKS_REQUEST_TYPE;
        setUrl(String.format(DELETE_BOOKMARKS_REQUEST_FORMAT,
                BACKEND_SERVICE_HOST));
        executePost(jsonArray.toString());
    }

    /**
     * 获取MyStore课程列表。
     */
    public void requestCourses() {
        // Set before the request so that the response is parsed as a course array.
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST;
        Account account = Session.session().getAccount();
        String requestUrl = BACKEND_SERVICE_HOST + "/courses/getCourse?"
                + "operation=getCourse&userID=" + account.getUserID() + "&classID=-1";
        OldHttpUtils.getCall(requestUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(final RequestCall.ResponseResult responseResult) {
                // The Handler is bound to the main looper, so the posted handleSucceed or
                // handleFail runs on the main thread while parsing runs on the new thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // handleResponse parses the array, reorders it, merges it with the
                            // cache and writes ACache; all of this work happens on the background
                            // thread.
                            if (handleResponse(responseResult.getData())) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleSucceed();
                                    }
                                });
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleFail();
                                    }
                                });
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleFail();
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * 获取各课程进度。
     */
    public void requestCouresProgress() {
        // Its results are routed to mCourseProgresCallback, not to mCourseLoaderCallback.
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS;
        Account account = Session.session().getAccount();
        // This endpoint uses the parameter name userId, while the others use userID.
        String requestUrl = BACKEND_SERVICE_HOST + "/courses/progress?"
                + "userId=" + account.getUserID();
        OldHttpUtils.getCall(requestUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    // On a true result mCouresProgress holds the parsed map, which handleSucceed
                    // then reports.
                    if (handleResponse(result.getData())) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    /**
     * 获取课程结构内容数据。
     * @param storeCourse 课程。
     */
    public void requestCourseStruct(StoreCourse storeCourse) {
        // Stored so that the success callback can return this same object, now holding its
        // download path.
        mStoreCourse = storeCourse;
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST;
        Account account = Session.session().getAccount();
        // The token comes from the current Session account and is given to BaseLoader before the
        // request.
        setToken(account.getToken());
        // No separator is added, so the path is the text of fileDir followed directly by
        // ".course_" and the id, for example fileDir "/files/" and id "17" give
        // "/files/.course_17"; mkdir creates only that last directory.
        File pathFile = new File(LEIApplication.getInstance().fileDir
                + ".course_" + mStoreCourse.getId());
        if (!pathFile.exists()) {
            pathFile.mkdir();
        }
        // The download path is set before the request is sent, so it stays set even if the request
        // fails.
        mStoreCourse.setDownload(pathFile.getAbsolutePath());
        String userID = "" + account.getUserID();
        String courseID = mStoreCourse.getId();
        String requestUrl = String.format("%s/courses/content?userID=%s&courseID=%s", BACKEND_SERVICE_HOST, userID, courseID);
        OldHttpUtils.cancelRequestCall(requestUrl);
        // This request bypasses handleResponse and handleSucceed: it checks only isSuccessful and
        // reports straight to mCourseLoaderCallback without parsing the body.
        OldHttpUtils.getCall(new RequestParams(requestUrl)).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                if (mCourseLoaderCallback != null) {
                    mCourseLoaderCallback.onCourseStructRequestFail();
                }
            }

            @Override
            public void onLoading(long count, long current) {

            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                // If no callback is set when the response arrives, the result is discarded.
                if (mCourseLoaderCallback == null) {
                    return;
                }
                if (result.isSuccessful()) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // The thread only posts the success callback to the main looper, so the catch
                    // can only see exceptions thrown while posting.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCourseLoaderCallback.onCourseStructRequestSucceed(mStoreCourse);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCourseLoaderCallback.onCourseStructRequestFail();
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    // A response that is not successful reports failure on the thread that
                    // delivered the response, not through the main Handler.
                    mCourseLoaderCallback.onCourseStructRequestFail();
                }
            }
        });
    }

    @Override
    public boolean handleResponse(String response) {
        try {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST) {
                if (!StringUtil.valid(response)) {
                    return false;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body such as {"timestamp":""} yields an invalid timestamp, so the field is
                    // reset to null and false is returned.
                    mTimestamp = JsonUtil.getString(jsonObject, "timestamp");
                    if (!StringUtil.valid(mTimestamp)) {
                        mTimestamp = null;
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST) {
                // The body must be a JSON array; anything else throws JSONException, which the
                // outer catch turns into false.
                ArrayList<StoreCourse> storeCourses = parseMyCoursesDownloadsData(new JSONArray(response));
                ArrayList<StoreCourse> expireCourses = new ArrayList<>();
                ArrayList<StoreCourse> availCourses = new ArrayList<>();
                // This is a stable split that lists available courses first, then expired ones,
                // each in server order: [A expired, B, C expired] becomes [B, A, C].
                for (StoreCourse course : storeCourses) {
                    if (DateUtil.isExpire(course.getLimit())) {
                        expireCourses.add(course);
                    } else {
                        availCourses.add(course);
                    }
                }
                // The same list object is refilled in its new order before the merge.
                storeCourses.clear();
                storeCourses.addAll(availCourses);
                storeCourses.addAll(expireCourses);
                // The merged result goes into mMyStoreCourses, and that field, not this local
                // list, is what handleSucceed reports.
                updateData(storeCourses);
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST) {
                new Date();
                if (!StringUtil.valid(response)) {
                    return false;
                }
            } else if (mCourseLoaderRequestType == DELETE_BOOKMARKS_REQUEST_TYPE) {
                if (!StringUtil.valid(response)) {
                    return false;
                }

                JSONObject json = new JSONObject(response);
                String result = JsonUtil.getString(json, "result");
                // Only the value "error" counts as failure; any other result value returns true.
                if (result.equals("error")) {
                    return false;
                }
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
                if (!StringUtil.valid(response)) {
                    return false;
                }
                try {
                    // If parsing throws JSONException, the map keeps its previous value and true
                    // is still returned, so handleSucceed reports the old map, or a failure if the
                    // map is null.
                    mCouresProgress = courseProgressParser(new JSONArray(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds one StoreCourse for each array element that has a valid id and skips the rest. The
     * index still comes from the array position, so if element 1 has no id the indices are 0, 2
     * and so on.
     */
    ArrayList<StoreCourse> parseMyCoursesDownloadsData(JSONArray dataArr) throws JSONException {
        ArrayList<StoreCourse> courses = new ArrayList<StoreCourse>();
        for (int i = 0; i < dataArr.length(); i++) {
            JSONObject data = dataArr.getJSONObject(i);
            String code = JsonUtil.getString(data, "code");
            String description = JsonUtil.getString(data, "description");
            String author = JsonUtil.getString(data, "author");
            String copyright = JsonUtil.getString(data, "copyright");

            String id = JsonUtil.getString(data, "id");

            if (StringUtil.valid(id)) {
                float price = JsonUtil.getFloat(data, "price");
                String title = JsonUtil.getString(data, "title");

                String link = JsonUtil.getString(data, "link");
                String cover = JsonUtil.getString(data, "cover");
                String limit = JsonUtil.getString(data, "limit");
                String structModifyData = JsonUtil.getString(data, "structModifyDate");
                String needApprove = JsonUtil.getString(data, "needapprove");

                int inUCC = JsonUtil.getInt(data, "inUCC");
                StoreCourse storeCourse = new StoreCourse();

                storeCourse.copyright = copyright;
                storeCourse.author = author;

                // limit is read as yyyy-MM-dd; when it is missing or cannot be parsed, the date is
                // now plus 30 days. A lenient Calendar rolls a day past the end of the month
                // forward: Jan 20 plus 30 becomes day 50, which is Feb 19. Unlike a parsed date,
                // this fallback keeps the current time of day.
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                Date date = null;
                if (!StringUtil.valid(limit)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.get(Calendar.DAY_OF_MONTH) + 30);
                    date = calendar.getTime();
                } else {
                    try {
                        date = dateFormat.parse(limit);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        calendar.set(Calendar.DAY_OF_MONTH,
                                calendar.get(Calendar.DAY_OF_MONTH) + 30);
                        date = calendar.getTime();
                    }
                }

                storeCourse.setCourseType(JsonUtil.getInt(data, "courseType"));
                storeCourse.setNeedapprove(needApprove);
                storeCourse.setInUCC(inUCC);
                storeCourse.setIndex(i);
                storeCourse.setId(id);
                storeCourse.setTitle(title);
                storeCourse.setCode(code);
                storeCourse.setIntroduction(description);
                storeCourse.setObjective("");

                storeCourse.setLink(link);

                storeCourse.setPrice(price);
                storeCourse.setCover(cover);
                storeCourse.setStructModifyDate(structModifyData);

                if (date != null) {
                    storeCourse.setLimit(date);
                }
                // Parsed courses always start as ready-for-download with empty download and
                // extract paths; updateData keeps the old status for courses it already knows.
                storeCourse.setStatus(StoreCourse.COURSE_STATUS_READY_FOR_DOWNLOAD);
                storeCourse.setDownload("");
                storeCourse.setExtract("");
                courses.add(storeCourse);
            }
        }
        return courses;
    }

    @Override
    public void handleSucceed() {
        if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST) {
            if (mCourseLoaderCallback == null) {
                return;
            }
            if (null != mTimestamp) {
                mCourseLoaderCallback.onCoursesListTimestampRequestSucceed(mTimestamp);
            } else {
                mCourseLoaderCallback.onCoursesListTimestampRequestFail(null);
            }
        } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST) {
            if (mCourseLoaderCallback == null) {
                return;
            }
            if (null != mMyStoreCourses) {
                mCourseLoaderCallback.onCoursesListRequestSucceed(mMyStoreCourses);
            } else {
                mCourseLoaderCallback.onCoursesListRequestFail(null);
            }
        } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST) {
            if (mCourseLoaderCallback == null) {
                return;
            }
            mCourseLoaderCallback.onCourseStructRequestSucceed(mStoreCourse);
        } else if (mCourseLoaderRequestType == DELETE_BOOKMARKS_REQUEST_TYPE || mCourseLoaderRequestType == DELETE_NOTES_REQUEST_TYPE) {
            if (mCourseLoaderCallback == null) {
                return;
            }
            mCourseLoaderCallback.onDeleteNoteOrBookMarkSuccessed();
        } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
            if (mCourseProgresCallback == null) {
                return;
            }
            if (null != mCouresProgress) {
                mCourseProgresCallback.onCoursesListProgerssSucceed(mCouresProgress);
            } else {
                mCourseProgresCallback.onCoursesListProgerssFail(null);
            }
        }
    }

    @Override
    public void handleFail() {
        if (mCourseLoaderCallback != null || mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST) {
                mCourseLoaderCallback.onCoursesListTimestampRequestFail(null);
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST) {
                mCourseLoaderCallback.onCoursesListRequestFail(null);
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST) {
                mCourseLoaderCallback.onCourseStructRequestFail();
            } else if (mCourseLoaderRequestType == DELETE_BOOKMARKS_REQUEST_TYPE || mCourseLoaderRequestType == DELETE_NOTES_REQUEST_TYPE) {
                mCourseLoaderCallback.onDeleteNoteOrBookMarkFailed();
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
                if (mCourseProgresCallback != null) {
                    mCourseProgresCallback.onCoursesListProgerssFail(null);
                }
            }
        }
    }

    @Override
    public void handleDestroy() {
        mTimestamp = null;
    }

    @Override
    public void handleCancel() {
    }

    /**
     * A later entry with the same id overwrites an earlier one:
     * [{"id":3,"progress":0.5},{"id":3,"progress":0.8}] gives {3=0.8}.
     */
    private HashMap<Integer, Float> courseProgressParser(JSONArray dataArr) throws JSONException {
        HashMap<Integer, Float> courses = new HashMap<Integer, Float>();
        for (int i = 0; i < dataArr.length(); i++) {
            JSONObject data = dataArr.getJSONObject(i);
            int id = JsonUtil.getInt(data, "id");
            float progress = JsonUtil.getFloat(data, "progress");
            courses.put(id, progress);
        }
        return courses;
    }

    /**
     * On the first call it loads the cached list, and on later calls it first writes the current
     * list back to the cache. If no list exists after that, the new list is used as it is;
     * otherwise the two are merged.
     */
    private void updateData(ArrayList<StoreCourse> storeCourses) {
        if (null == mMyStoreCourses) {
            restoreData();
        } else {
            storeData();
        }

        if (null != mMyStoreCourses) {
            // The merged order follows the new list, old courses missing from it are dropped, and
            // matched old objects are kept so that their local download state survives while the
            // server fields are copied onto them.
            synchronized (mMyStoreCourses) {
                ArrayList<StoreCourse> tempCourses = new ArrayList<>();
                for (int i = 0; i < storeCourses.size(); i++) {
                    StoreCourse newStoreCourse = storeCourses.get(i);
                    String courseID = newStoreCourse.getId();
                    boolean isNewCourse = true;
                    for (int k = 0, l = mMyStoreCourses.size(); k < l; k++) {
                        StoreCourse oldStoreCourse = mMyStoreCourses.get(k);
                        if (courseID.equals(oldStoreCourse.getId())) {
                            oldStoreCourse.setCover(newStoreCourse.getCover());
                            oldStoreCourse.setTitle(newStoreCourse.getTitle());
                            oldStoreCourse.setLink(newStoreCourse.getLink());
                            oldStoreCourse.setIntroduction(newStoreCourse.getIntroduction());
                            oldStoreCourse.setObjective(newStoreCourse.getObjective());
                            oldStoreCourse.setLimit(newStoreCourse.getLimit());
                            oldStoreCourse.setCourseType(newStoreCourse.getCourseType());
                            oldStoreCourse.setNeedapprove(newStoreCourse.getNeedapprove());
                            oldStoreCourse.setInUCC(newStoreCourse.getInUCC());
                            oldStoreCourse.setIndex(newStoreCourse.getIndex());
                            // 保留already_download,already_extract
                            if (oldStoreCourse.getStatus() != StoreCourse.COURSE_STATUS_READY_FOR_DOWNLOAD) {
                                if (oldStoreCourse.getStatus() == StoreCourse.COURSE_STATUS_LOCKING) {
                                    oldStoreCourse.setStatus(newStoreCourse.getStatus());
                                } else {
                                    if (!oldStoreCourse.getStructModifyDate().equals(newStoreCourse.getStructModifyDate())) {
                                        oldStoreCourse.setStatus(StoreCourse.COURSE_STATUS_UPDATE);
                                    }
                                }
                            }
                            // The date is updated after the comparison, so the next merge compares
                            // against the latest server value.
                            oldStoreCourse.setStructModifyDate(newStoreCourse.getStructModifyDate());

                            tempCourses.add(oldStoreCourse);
                            isNewCourse = false;
                            break;
                        }
                    }
                    if (isNewCourse) {
                        // 添加新课程
                        tempCourses.add(newStoreCourse);
                    }
                }
                // The list is refilled in place so that callers holding mMyStoreCourses see the
                // merged contents.
                mMyStoreCourses.clear();
                mMyStoreCourses.addAll(tempCourses);
            }
        } else {
            mMyStoreCourses = storeCourses;
        }
        // The merged list is written back so that the next restoreData returns it.
        storeData();
    }

    /**
     * Removes the old entry, then writes the list under the per-user key; the lock on the loader
     * keeps the two steps together for callers of synchronized methods.
     */
    public synchronized void storeData() {
        ACache.get(mContext).remove(String.format(COURSE_LIST_STORE_KEY_FORMAT, mUserId));
        ACache.get(mContext).put(String.format(COURSE_LIST_STORE_KEY_FORMAT, mUserId), mMyStoreCourses);
    }

    @SuppressWarnings("unchecked")
    public synchronized void restoreData() {
        // Leaves the field null when nothing is cached under this user's key; the cast relies on
        // storeData having written an ArrayList<StoreCourse>.
        mMyStoreCourses = (ArrayList<StoreCourse>) ACache.get(mContext).getAsObject(String.format(COURSE_LIST_STORE_KEY_FORMAT, mUserId));
    }

    @SuppressWarnings("unchecked")
    private void putResource(String key, @SuppressWarnings("rawtypes") HashMap resourcelists) {
        // Adds the key with a null value only when the key is non-null and absent, so existing
        // entries stay unchanged.
        if ((key != null) && !resourcelists.containsKey(key)) {
            resourcelists.put(key, null);
        }
    }

    private void updateRecord(Course course, List<StudyRecord> mStudyRecords, List<StudyRecord> mSyncRecords) {
        if (mStudyRecords != null) {
            List<StudyRecord> newStudyRecords = new ArrayList<>();
            for (StudyRecord record : mStudyRecords) {
            }
            if (newStudyRecords.size() > 0) {
                StudyRecordDao.getInstance(mContext).delStudyRecords(newStudyRecords);
            }
        }
        if (mSyncRecords != null) {
            List<StudyRecord> newSyncRecords = new ArrayList<>();
            for (StudyRecord record : mSyncRecords) {
            }
            if (newSyncRecords.size() > 0) {
                SyncRecordDao.getInstance(mContext).deleteSyncSuccessedRecords(newSyncRecords);
            }
        }
    }
}
