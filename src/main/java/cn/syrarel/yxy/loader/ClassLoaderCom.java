/*
 * Fetches the signed-in user's class list and passes it to a ClassListCallBack. It uses
 * ClassManager for student accounts and ClassManagerTea for all others. The constructor stores its
 * arguments and starts the fetch at once, so the callback must be ready when the object is built.
 * From either manager, only the list-success and failure events reach the callback; every other
 * manager event is ignored.
 */
package cn.syrarel.yxy.loader;

import android.app.Activity;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.classes.manager.ClassManager;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxytea.mycourses.manager.ClassManagerTea;

import java.util.ArrayList;
import java.util.HashMap;

import services.core.Session;

/**
 * 管理班级列表
 *
 */
public class ClassLoaderCom {
    /**
     * Receives the result of every fetch, including the one started by the constructor.
     */
    private ClassListCallBack callBack;
    private Activity activity;

    /**
     * Both fields are assigned before getClasses runs, because the manager callbacks read callBack
     * and the manager is built from activity.
     */
    public ClassLoaderCom(Activity activity, ClassListCallBack callBack) {
        this.callBack = callBack;
        this.activity = activity;
        getClasses();
    }

    public interface ClassListCallBack {
        public void onGetClassListSuccess(ArrayList<cn.syrarel.table.Classes> classes);

        public void onGetClassListFail();
    }

    /**
     * Decides by the Session account at call time, so calling it again after the account changes
     * uses the other manager; each call starts a new request.
     */
    public void getClasses() {
        if (Session.session().getAccount().isStu()) {
            getStuClasses();
        } else {
            getTeaClasses();
        }
    }

    private void getStuClasses() {
        ClassManager classManager = new ClassManager(activity);
        // Only onGetClassList and onFail are forwarded; onSuccess has an empty body, so its
        // numeric results are dropped.
        classManager.getClasses(false, 1, new ClassManager.ManagerCallback() {
            @Override
            public void onSuccess(int... ints) {

            }

            @Override
            public void onGetClassList(ArrayList<Classes> classes) {
                callBack.onGetClassListSuccess(classes);
            }

            @Override
            public void onFail() {
                callBack.onGetClassListFail();
            }
        });
    }

    private void getTeaClasses() {
        ClassManagerTea classManager = new ClassManagerTea(activity);
        // For teachers the classes come from the course-progress request; the score-line,
        // class-config and course-list events are left empty.
        classManager.requestProgress(new ClassManagerTea.ClassManagerCallback() {
            @Override
            public void onPostScoreLineConfigSuccessed() {

            }

            @Override
            public void onPostScoreLineConfigFailed() {

            }

            @Override
            public void onCourseProgressRequestSucceed(ArrayList<Classes> classes) {
                callBack.onGetClassListSuccess(classes);
            }

            @Override
            public void onCourseProgressRequestFail(String msg) {
                callBack.onGetClassListFail();
            }

            @Override
            public void onRequsetCourseClassConfigSuccessed(HashMap<String, HashMap<String, Object>> configMap) {

            }

            @Override
            public void onRequsetCourseClassConfigFailed() {

            }

            @Override
            public void onCoursesRequestSucceed(ArrayList<StoreCourse> storeCourses) {

            }

            @Override
            public void onCoursesRequestFail(String msg) {

            }
        });
    }
}
