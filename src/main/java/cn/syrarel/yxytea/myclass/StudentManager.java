/*
 * Gives screens two calls for reading class applications. Each call builds its own StudentLoader,
 * registers an adapter that relays the loader's list or failure to the caller's callback, and then
 * starts the fetch. Results arrive only through the callbacks; nothing is returned or kept here.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;

import java.util.List;

public class StudentManager {

    private Context mContext;

    public StudentManager(Context context){
        this.mContext = context;
    }


    /**
     * 获取申请列表
     * @param classId
     * @param classToken
     * @param studentManagerCallBack
     */
    public void getStudentApplyList(String classId, String classToken,
                                    final StudentManagerCallBack studentManagerCallBack){
        // A new loader per call is needed because StudentLoader keeps request_type and the parsed
        // list in its fields, so a shared one could mix two requests.
        StudentLoader loader = new StudentLoader(mContext);
        loader.setStudentApplyCallBack(new StudentLoader.StudentLoaderCallBack() {
            @Override
            public void getStudentApplySuccessed(List<StudentBean> studentsList) {
                studentManagerCallBack.getStudentApplySuccessed(studentsList);
            }

            @Override
            public void getStudentApplyFailed() {
                studentManagerCallBack.getStudentApplyFailed();
            }
        });
        // The callback is set before the fetch because StudentLoader.handleSucceed calls it
        // without a null check.
        loader.getStudentsApply(classId,classToken);
    }

    /**
     * 获取所有班级申请列表
     * @param classId
     * @param allApplyManagerCallBack
     */
    public void getAllApplyList(String classId,
                                final AllApplyManagerCallBack allApplyManagerCallBack){
        StudentLoader loader = new StudentLoader(mContext);
        loader.setAllApplyCallBack(new StudentLoader.AllApplyLoaderCallBack() {
            @Override
            public void getAllApplyListSuccessed(List<AllApplyBean> allApplyList) {
                // The loader's getAllApplyList events are renamed to getAllApply on the caller's
                // interface.
                allApplyManagerCallBack.getAllApplySuccessed(allApplyList);
            }

            @Override
            public void getAllApplyListFailed() {
                allApplyManagerCallBack.getAllApplyFailed();
            }
        });
        loader.getAllApplyList(classId);
    }


    /**
     * Receives the result of getStudentApplyList; a failure carries no message.
     */
    public interface StudentManagerCallBack {
        void getStudentApplySuccessed(List<StudentBean> studentsList);
        void getStudentApplyFailed();
    }

    /**
     * Receives the result of getAllApplyList; like the other interface, a failure carries no
     * message.
     */
    public interface AllApplyManagerCallBack {
        void getAllApplySuccessed(List<AllApplyBean> allApplyList);
        void getAllApplyFailed();
    }
}
