/*
 * Serves the signed-in user's course list from a shared CourseLoader and refreshes it from the
 * backend. The reading methods create that loader on first use and read its mMyStoreCourses list
 * directly. requestMyStoreCourses first asks for a list timestamp and compares it with one saved
 * in shared preferences. It fetches the full list only when the timestamp changed or no courses
 * are held. Note and bookmark deletion each use a separate CourseLoader, and a single field holds
 * each kind of listener, so a newer call replaces the listener of a pending one.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.loader.CourseLoader;
import cn.syrarel.yxy.record.dao.StudyRecordDao;
import cn.syrarel.yxy.record.model.LearnProgress;
import services.utils.ApplicationSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;

import services.core.Account;
import services.core.Session;
import services.utils.DateUtil;

/**
 * 课程资源加载管理器
 */
public class CourseManager {
    private Context mContext;
    private NoteAndBookMarkCallback mNoteAndBookMarkCallback;
    private CourseLoader mCourseLoader;
    private CourseManagerCallback mCourseManagerCallback;

    /**
     * Creates the loader at most once, with the user ID of the session's current account, and runs
     * restoreData right after creation.
     */
    private void initCourseLoader() {
        if (mCourseLoader == null) {
            mCourseLoader = new CourseLoader(mContext);
            mCourseLoader.setUserId(("" + Session.session().getAccount().getUserID()));

            mCourseLoader.restoreData();
        }
    }

    /**
     * 对课程按时间排序
     *
     * @param courses
     */
    public void sortCourses(ArrayList<StoreCourse> courses) {
        // Sorts in place, so the caller's list, often the loader's own, is reordered. A null list
        // is ignored.
        if (courses != null) {
            // Sorts by most recent study date first; courses without a date keep a 0 result
            // against each other and come after dated ones.
            Collections.sort(courses, new Comparator<StoreCourse>() {
                // Example: study dates of day 5, none and day 1 sort to day 5, day 1, none.
                public int compare(StoreCourse course1, StoreCourse course2) {
                    if (course1.getLastStudyDate() != null && course2.getLastStudyDate() != null) {
                        return course2.getLastStudyDate().compareTo(course1.getLastStudyDate());
                    } else if (course1.getLastStudyDate() != null && course2.getLastStudyDate() == null) {
                        // Dated courses come before undated ones.
                        return -1;
                    } else if (course1.getLastStudyDate() == null && course2.getLastStudyDate() != null) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });
        }
    }

    /**
     * 获取已有课程信息
     *
     * @return
     */
    public ArrayList<StoreCourse> getMyStoreCourses() {
        initCourseLoader();

        // Returns the loader's own list object rather than a copy, so it may be null and a
        // caller's changes reach the loader.
        return mCourseLoader.mMyStoreCourses;
    }

    /**
     * 获取单个课程
     *
     * @param courseId
     * @return
     */
    public StoreCourse getStoreCourse(String courseId) {
        initCourseLoader();

        // Linear search that returns the first course whose ID equals courseId. It returns null
        // when there is no list or no match.
        if (null != mCourseLoader.mMyStoreCourses) {
            for (StoreCourse storeCourse : mCourseLoader.mMyStoreCourses) {
                if (storeCourse.getId().equals(courseId)) {
                    return storeCourse;
                }
            }
        }

        return null;
    }

    /**
     * Filters the loader's courses by type. Type 0 gives every course, unexpired ones first and
     * expired ones after, each group in study-date order. Type 1 gives unexpired courses in the
     * ready-for-learn status that have at least one lesson progress record. Type 2 gives only
     * expired courses, whatever their status, and any other value gives an empty list. Example for
     * type 0: a sorted list of A (valid), B (expired), C (valid) returns A, C, B.
     */
    public ArrayList<StoreCourse> getStoreCourses(int type) {
        ArrayList<StoreCourse> result = new ArrayList<>();
        ArrayList<StoreCourse> endCourseArray = new ArrayList<>();
        initCourseLoader();

        if (mCourseLoader.mMyStoreCourses != null) {
            // Reorders the loader's shared list in place before filtering, so later readers see it
            // sorted too.
            ManagerFactory.managerFactory().courseManager().sortCourses(mCourseLoader.mMyStoreCourses);
            for (StoreCourse course : mCourseLoader.mMyStoreCourses) {
                Date limitDate = course.getLimit();

                if (type == 2 && DateUtil.isExpire(limitDate)) {

                    result.add(course);

                } else if (StoreCourse.COURSE_STATUS_READY_FOR_LEARN == course.getStatus() && type == 1) {
                    if (!DateUtil.isExpire(limitDate)) {
                        StudyRecordDao studyRecordDao = StudyRecordDao.getInstance(mContext);
                        // Course IDs must be decimal integer strings here, or Integer.valueOf
                        // throws NumberFormatException.
                        HashMap<Integer, LearnProgress> map = studyRecordDao.getLessonsProgress(Integer.valueOf(course.getId()));
                        if (map != null && map.size() > 0) {
                            result.add(course);
                        }
                    }
                    /*排到非过期课程之后*/
                } else if (type == 0) {
                    if(!DateUtil.isExpire(limitDate)){
                        result.add(course);
                    }else {
                        endCourseArray.add(course);
                    }
                }
            }
            // endCourseArray is filled only for type 0, so for the other types this adds nothing.
            result.addAll(endCourseArray);
        }

        return result;
    }

    public CourseManager(Context context) {
        // Keeps the application context instead of the passed one, so the manager does not hold on
        // to a shorter-lived context such as an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 删除笔记
     *
     * @param noteAndBookMarkCallback
     * @param deleteArray             笔记的 ID 数组
     */
    public void deleteNotes(final NoteAndBookMarkCallback noteAndBookMarkCallback, JSONArray deleteArray) {
        // The listener is stored in the shared field rather than captured. If another delete
        // starts before this one finishes, the first reply goes to the newer listener and clears
        // the field, and the second reply then has no listener.
        mNoteAndBookMarkCallback = noteAndBookMarkCallback;
        // Creates a fresh loader per call, separate from the shared mCourseLoader; only its two
        // delete callbacks do anything.
        CourseLoader courseLoader = new CourseLoader(mContext);
        CourseLoader.CourseLoaderCallback courseLoaderCallback = new CourseLoader.CourseLoaderCallback() {

            @Override
            public void onDeleteNoteOrBookMarkSuccessed() {
                if (mNoteAndBookMarkCallback != null) {
                    mNoteAndBookMarkCallback.onDeleteSuccessed();
                }
                // Cleared after reporting, so each listener hears at most one delete result.
                mNoteAndBookMarkCallback = null;
            }

            @Override
            public void onDeleteNoteOrBookMarkFailed() {
                if (mNoteAndBookMarkCallback != null) {
                    mNoteAndBookMarkCallback.onDeleteFailed();
                }
                mNoteAndBookMarkCallback = null;
            }

            @Override
            public void onCoursesListTimestampRequestSucceed(String newTimestamp) {

            }

            @Override
            public void onCoursesListTimestampRequestFail(String error) {

            }

            @Override
            public void onCoursesListRequestSucceed(ArrayList<StoreCourse> newStoreCoursee) {

            }

            @Override
            public void onCoursesListRequestFail(String error) {

            }

            @Override
            public void onCourseStructRequestSucceed(StoreCourse storeCourse) {

            }

            @Override
            public void onCourseStructRequestFail() {

            }


        };
        courseLoader.setCourseLoaderCallback(courseLoaderCallback);
        courseLoader.deleteNotes(deleteArray);
    }

    /**
     * 删除书签
     *
     * @param noteAndBookMarkCallback
     * @param deleteArray             书签的 ID 数组
     */
    public void deleteMarks(final NoteAndBookMarkCallback noteAndBookMarkCallback, JSONArray deleteArray) {
        // Same flow as deleteNotes, with the shared listener field and a throwaway loader, but
        // ending in deleteBookMarks.
        mNoteAndBookMarkCallback = noteAndBookMarkCallback;

        CourseLoader courseLoader = new CourseLoader(mContext);
        CourseLoader.CourseLoaderCallback courseLoaderCallback = new CourseLoader.CourseLoaderCallback() {

            @Override
            public void onDeleteNoteOrBookMarkSuccessed() {
                if (mNoteAndBookMarkCallback != null) {
                    mNoteAndBookMarkCallback.onDeleteSuccessed();
                }
                mNoteAndBookMarkCallback = null;
            }

            @Override
            public void onDeleteNoteOrBookMarkFailed() {
                if (mNoteAndBookMarkCallback != null) {
                    mNoteAndBookMarkCallback.onDeleteFailed();
                }
                mNoteAndBookMarkCallback = null;
            }

            @Override
            public void onCoursesListTimestampRequestSucceed(String newTimestamp) {

            }

            @Override
            public void onCoursesListTimestampRequestFail(String error) {

            }

            @Override
            public void onCoursesListRequestSucceed(ArrayList<StoreCourse> newStoreCoursee) {

            }

            @Override
            public void onCoursesListRequestFail(String error) {

            }

            @Override
            public void onCourseStructRequestSucceed(StoreCourse storeCourse) {

            }

            @Override
            public void onCourseStructRequestFail() {

            }


        };
        courseLoader.setCourseLoaderCallback(courseLoaderCallback);
        courseLoader.deleteBookMarks(deleteArray);
    }


    /**
     * 请求已有课程资源
     *
     * @param courseManagerCallback
     */
    public void requestMyStoreCourses(CourseManagerCallback courseManagerCallback) {
        mCourseManagerCallback = courseManagerCallback;

        // For a new loader, restoreData runs inside initCourseLoader and again after the token and
        // user ID are set below. An existing loader instead has its pending request cancelled and
        // keeps its in-memory list.
        boolean restoreDataRequired = true;

        if (mCourseLoader == null) {
            initCourseLoader();
            restoreDataRequired = false;
        } else {
            mCourseLoader.cancel();
        }

        // Token and user ID are refreshed from the current account on every call, so a reused
        // loader follows the session's account.
        final Account account = Session.session().getAccount();
        mCourseLoader.setToken(account.getToken());
        mCourseLoader.setUserId(("" + account.getUserID()));

        if (!restoreDataRequired) {
            mCourseLoader.restoreData();
        }

        // Each callback reads mCourseManagerCallback when its reply arrives, so the latest
        // caller's listener receives it. Only the timestamp and list callbacks act in this flow.
        mCourseLoader.setCourseLoaderCallback(new CourseLoader.CourseLoaderCallback() {
            @Override
            public void onCoursesListTimestampRequestSucceed(String newTimestamp) {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences(ApplicationSettings.SHARED_USER_PREFERNECE_NAME,
                        Context.MODE_PRIVATE);
                String timestamp = sharedPreferences.getString("BankAppSharedPreferenceKeyMyStoreTimestamp", "");

                // Example: a saved T1 and a new T2 differ, so T2 is saved and the full list is
                // requested. With T2 already saved and a non-empty cached list, the cached list is
                // reported without a list request.
                if (!timestamp.equals(newTimestamp) || mCourseLoader.mMyStoreCourses == null || mCourseLoader.mMyStoreCourses.size() == 0) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("BankAppSharedPreferenceKeyMyStoreTimestamp", newTimestamp);
                    // The new timestamp is saved before the list request and cleared again if that
                    // request fails, so the next call fetches the list again.
                    editor.commit();

                    if (mCourseLoader != null) {
                        mCourseLoader.requestCourses();
                    }
                } else {
                    if (null != mCourseManagerCallback) {
                        mCourseManagerCallback.onCoursesRequestSucceed(mCourseLoader.mMyStoreCourses);
                    }
                }
            }

            @Override
            public void onCoursesListTimestampRequestFail(String error) {
                if (null != mCourseManagerCallback) {
                    mCourseManagerCallback.onCoursesRequestFail(error);
                }
            }

            @Override
            public void onCoursesListRequestSucceed(ArrayList<StoreCourse> newStoreCoursee) {
                if (null != mCourseManagerCallback) {
                    // The fetched list is handed straight to the listener.
                    mCourseManagerCallback.onCoursesRequestSucceed(newStoreCoursee);
                }
            }

            @Override
            public void onCoursesListRequestFail(String error) {
                mContext.getSharedPreferences(ApplicationSettings.SHARED_USER_PREFERNECE_NAME, Context.MODE_PRIVATE)
                        .edit().remove("BankAppSharedPreferenceKeyMyStoreTimestamp").commit();
                if (null != mCourseManagerCallback) {
                    mCourseManagerCallback.onCoursesRequestFail(error);
                }
            }

            @Override
            public void onCourseStructRequestSucceed(StoreCourse storeCourse) {

            }

            @Override
            public void onCourseStructRequestFail() {

            }

            @Override
            public void onDeleteNoteOrBookMarkSuccessed() {

            }

            @Override
            public void onDeleteNoteOrBookMarkFailed() {

            }
        });
        // Starts the chain, so the callback above has to be installed before this call.
        mCourseLoader.requestTimestamp();
    }


    /**
     * 递归删除文件夹
     *
     * @param fileOrDirectory 文件地址
     */
    private void deleteRecursive(File fileOrDirectory) {
        // Works depth first: files are deleted, subdirectories recurse, and the directory itself
        // is deleted last, once emptied, because File.delete removes only empty directories. A
        // path that is not a directory is left alone.
        if (fileOrDirectory.isDirectory()) {
            String[] child = fileOrDirectory.list();
            for (int i = 0; i < child.length; i++) {
                File delFile = new File(fileOrDirectory, child[i]);

                if (delFile.isDirectory()) {
                    deleteRecursive(delFile);
                } else {
                    delFile.delete();
                }
            }
            fileOrDirectory.delete();
        }
    }

    public void updateCourses() {
        // Until a reader or request has created the loader, there is nothing to store and the call
        // does nothing.
        if (mCourseLoader != null) {
            mCourseLoader.storeData();
        }
    }

    public interface NoteAndBookMarkCallback {
        void onDeleteSuccessed();

        void onDeleteFailed();
    }

    public interface CourseProgressCallback {
        void onCourseProgressRequestSucceed(HashMap<Integer, Float> retScores);

        void onCourseProgressRequestFail(String error);
    }

    public interface CourseManagerCallback {
        /**
         * May receive either the cached list or a freshly fetched one, depending on the timestamp
         * check.
         */
        void onCoursesRequestSucceed(ArrayList<StoreCourse> storeCourses);

        void onCoursesRequestFail(String error);
    }

}
