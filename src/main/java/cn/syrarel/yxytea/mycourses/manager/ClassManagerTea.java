/*
 * Coordinates loading of a teacher's classes. requestProgress first answers with the classes
 * already stored locally, then starts a UClassLoader that refreshes them from the backend and
 * answers again. Only the newest loader's results are delivered; a loader replaced by a newer call
 * or cleared by destroy has its late results dropped. Separately, a map from class keys to
 * per-course integers is kept in ACache under "yearclasscourse" and is loaded lazily before the
 * first write.
 */
package cn.syrarel.yxytea.mycourses.manager;

import android.content.Context;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxytea.mycourses.loader.UClassLoader;

import java.util.ArrayList;
import java.util.HashMap;

import services.utils.ACache;

import services.core.Session;

public class ClassManagerTea {
    /**
     * A year string and an integer joined by a semicolon; for example, "2021" and 7 give "2021;7".
     */
    public static final String YEAR_CLASS_COURSE_FORMAT = "%s;%d";
    private ArrayList<Classes> mYearClasses;
    private UClassLoader mCourseLoader;
    private ClassManagerCallback mClassManagerCallback;
    private Context mContext;
    private HashMap<String, HashMap<String, Object>> mCourseClassesConfig;

    /**
     * Starts empty and does not reflect the cached copy until getYearClassCourseMap runs.
     */
    private HashMap<String, HashMap<String, Integer>> mYearClassCourseMap = new HashMap<String, HashMap<String, Integer>>();
    private boolean mYearClassCourseMapLoaded;

    public ClassManagerTea(Context ctx) {
        mContext = ctx.getApplicationContext();
    }

    public HashMap<String, HashMap<String, Integer>> getYearClassCourseMap() {
        // Replaces the in-memory map with the cached one on every call, discarding unsaved
        // changes. A missing cache entry becomes a new empty map.
        mYearClassCourseMap = (HashMap<String, HashMap<String, Integer>>) ACache
                .getCache().getAsObject("yearclasscourse");

        if (mYearClassCourseMap == null) {
            mYearClassCourseMap = new HashMap<String, HashMap<String, Integer>>();
        }
        mYearClassCourseMapLoaded = true;

        return mYearClassCourseMap;
    }

    /**
     * Writes whatever map is in memory. If called before any load, it overwrites the cache with
     * the initial empty map.
     */
    public void saveYearClassCourseMapToDisk() {
        ACache.getCache().put("yearclasscourse", mYearClassCourseMap);
    }

    public void putYearClassCourseValue(String classKey,
            HashMap<String, Integer> courseValue) {
        // Loads the cached map first, so this put adds to it instead of replacing the cache with a
        // one-entry map.
        if (!mYearClassCourseMapLoaded) {
            getYearClassCourseMap();
        }
        mYearClassCourseMap.put(classKey, courseValue);

        // The whole map is rewritten on every put.
        saveYearClassCourseMapToDisk();
    }

    /**
     * Returns null until requestProgress has run.
     */
    public ArrayList<Classes> getClasses() {
        return mYearClasses;
    }

    public interface ClassManagerCallback {
        void onCourseProgressRequestSucceed(ArrayList<Classes> courseList);

        void onCourseProgressRequestFail(String msg);

        void onCoursesRequestSucceed(ArrayList<StoreCourse> courseList);

        void onCoursesRequestFail(String msg);

        void onRequsetCourseClassConfigSuccessed(HashMap<String, HashMap<String, Object>> courseClassConfigMap);

        void onRequsetCourseClassConfigFailed();
        
        void onPostScoreLineConfigSuccessed();
        
        void onPostScoreLineConfigFailed();
    }

    public void requestProgress(final ClassManagerCallback callback) {
        this.mClassManagerCallback = callback;
        // The old loader is cancelled. Once mCourseLoader points at the new one, the old loader's
        // callbacks fail the identity check below.
        if (mCourseLoader != null) {
            mCourseLoader.cancel();
        }
        final UClassLoader loader = new UClassLoader(mContext);
        mCourseLoader = loader;
        // Stored rows are reported at once, so on success the callback fires twice: first with
        // local data, then with the refreshed list.
        mYearClasses = mCourseLoader.queryClassList();

        mClassManagerCallback.onCourseProgressRequestSucceed(mYearClasses);

        mCourseLoader.setToken(Session.session().getAccount().getToken());

        mCourseLoader
                .setClassLoaderCallback(new UClassLoader.ClassLoaderCallback() {

                    // Both timestamp outcomes go on to the class-list request, though this method
                    // calls that request directly below.
                    @Override
                    public void onCoursesProgressTimestampRequestSucceed(
                            String timestamp) {
                        loader.requestProgress();
                    }

                    @Override
                    public void onCoursesProgressTimestampRequestFail(
                            String errorMessage) {
                        loader.requestProgress();
                    }

                    @Override
                    public void onCoursesProgressRequestSucceed(
                    		ArrayList<Classes> classList) {
                        // Ignores results from a loader that has been replaced or cleared by
                        // destroy.
                        if (mCourseLoader != loader) {
                            return;
                        }
                        mYearClasses = classList;
                        // Clearing the reference marks the request as finished, so destroy has
                        // nothing left to cancel.
                        mCourseLoader = null;

                        mClassManagerCallback
                                .onCourseProgressRequestSucceed(mYearClasses);

                    }

                    @Override
                    public void onCoursesProgressRequestFail(String errorMessage) {
                        if (mCourseLoader != loader) {
                            return;
                        }
                        mCourseLoader = null;
                        mClassManagerCallback
                                .onCourseProgressRequestFail(errorMessage);

                    }

                    @Override
                    public void onRequsetCourseClassConfigSuccessed(
                            HashMap<String, HashMap<String, Object>> courseClassConfigMap) {
                    }

                    @Override
                    public void onRequsetCourseClassConfigFailed() {
                    }

					@Override
					public void onPostScoreLineConfigSuccessed() {
					}

					@Override
					public void onPostScoreLineConfigFailed() {
					}

                });
        // Runs only after the callback is attached, because the loader reports nothing without
        // one.
        mCourseLoader.requestProgress();
    }
    
    public void destroy()
    {
        // Nulling the field also makes any late callback from this loader fail the identity check.
        if (mCourseLoader != null)
        {
            mCourseLoader.cancel();
            mCourseLoader = null;
        }
    }
}
