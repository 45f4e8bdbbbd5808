/*
 * Turns each class-administration request (approving applications, renaming, changing the code,
 * updating info, deleting, changing the creation date or school year, archiving and unarchiving,
 * and choosing portal courses) into a one-off MyClassLoader call whose callbacks are relayed to
 * the interfaces declared at the end. Every public method runs the same three steps: build a new
 * loader from the stored Context, register an anonymous loader callback, then start the request,
 * so the callback is in place before the call goes out. Most loader callback interfaces cover two
 * operations, so each method forwards only the success and failure pair for its own operation and
 * leaves the other pair empty. Apart from the Context, no state is kept between calls.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;

public class MyClassManager {

    /**
     * Used only to construct loaders; every method passes it to a new MyClassLoader and keeps
     * nothing else.
     */
    private Context mContext;

    public MyClassManager(Context context){
        this.mContext = context;
    }

    /**
     * 所有批准
     * @param userId
     * @param classId
     * @param status
     * @param opt
     * @param myClassApplyCallBack
     */
    public void onAllApply(String userId,String classId, String status, String opt,
                           final MyClassApplyCallBack myClassApplyCallBack){

        // A fresh loader is built on every call and never stored, so no loader from an earlier
        // request is reused.
        MyClassLoader loader = new MyClassLoader(mContext);
        // The callback is set before loader.onAllApply starts the request; only the bulk-approval
        // pair is relayed to the caller.
        loader.setApplyCallback(new MyClassLoader.ClassLoaderApply() {
            @Override
            public void onAllApplySuccessed() {
                myClassApplyCallBack.onAllApplySuccessed();
            }

            @Override
            public void onAllApplyFailed(String message) {
                myClassApplyCallBack.onAllApplyFailed(message);
            }

            // The single-applicant pair stays empty, so a caller using this method never receives
            // onOneApply events.
            @Override
            public void onOneApplySuccessed() {
            }

            @Override
            public void onOneApplyFailed(String message) {
            }
        });
        // All four strings pass through unchanged and the manager checks none of them. A null
        // myClassApplyCallBack is not caught here; it fails only when the loader fires a result
        // and the relay calls it.
        loader.onAllApply(userId,classId,status,opt);
    }

    /**
     * 单个批准
     * @param userId
     * @param classId
     * @param studentUserId
     * @param status
     * @param opt
     * @param myClassApplyCallBack
     */
    public void onOneApply(String userId, String classId, String studentUserId,
                                    String status, String opt,
                                    final MyClassApplyCallBack myClassApplyCallBack){

        // Mirrors onAllApply but adds studentUserId, which names the applicant. Here only the
        // onOne pair is relayed.
        MyClassLoader loader = new MyClassLoader(mContext);
        loader.setApplyCallback(new MyClassLoader.ClassLoaderApply() {
            // The bulk pair is ignored, so the caller's onAllApply methods are never invoked by
            // this request.
            @Override
            public void onAllApplySuccessed() {

            }

            @Override
            public void onAllApplyFailed(String message) {

            }

            @Override
            public void onOneApplySuccessed() {
                myClassApplyCallBack.onOneApplySuccessed();
            }

            @Override
            public void onOneApplyFailed(String message) {
                myClassApplyCallBack.onOneApplyFailed(message);
            }
        });
        loader.onOneApply(userId,classId,studentUserId,status,opt);
    }


    /**
     * 修改班级/群组名称
     * @param userId
     * @param classId
     * @param newClassName
     * @param myClassUpdateNameCodeCallBack
     */
    public void updateClassName(String userId, String classId, String newClassName,
                                final MyClassUpdateNameCodeCallBack myClassUpdateNameCodeCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // The loader callback covers both name and code updates. Its onUpdateClassNameFail maps to
        // the caller's onUpdateClassNameFailed, and the code pair stays empty.
        loader.setMyClassLoaderNameCodeCallback(new MyClassLoader.MyClassLoaderNameCodeCallback() {
            @Override
            public void onUpdateClassNameSuccessed() {
                myClassUpdateNameCodeCallBack.onUpdateClassNameSuccessed();
            }

            @Override
            public void onUpdateClassNameFail(String message) {
                myClassUpdateNameCodeCallBack.onUpdateClassNameFailed(message);
            }

            @Override
            public void onUpdateClassCodeSuccessed() {

            }

            @Override
            public void onUpdateClassCodeFail(String message) {

            }
        });
        // newClassName is sent as given, with no trimming or empty check here.
        loader.updateClassName(userId,classId,newClassName);
    }


    /**
     * 修改班级/群组标识码
     * @param userId
     * @param classId
     * @param newClassCode
     * @param myClassUpdateNameCodeCallBack
     */
    public void updateClassCode(String userId, String classId, String newClassCode, final MyClassUpdateNameCodeCallBack myClassUpdateNameCodeCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // Same loader callback as updateClassName, but only the code pair is relayed, with
        // onUpdateClassCodeFail mapped to onUpdateClassCodeFailed.
        loader.setMyClassLoaderNameCodeCallback(new MyClassLoader.MyClassLoaderNameCodeCallback() {
            @Override
            public void onUpdateClassNameSuccessed() {

            }

            @Override
            public void onUpdateClassNameFail(String message) {

            }

            @Override
            public void onUpdateClassCodeSuccessed() {
                myClassUpdateNameCodeCallBack.onUpdateClassCodeSuccessed();
            }

            @Override
            public void onUpdateClassCodeFail(String message) {
                myClassUpdateNameCodeCallBack.onUpdateClassCodeFailed(message);
            }
        });
        loader.updateClassCode(userId,classId,newClassCode);
    }

    /**
     * 修改班级信息
     * @param userId
     * @param classId
     * @param status
     * @param opt
     * @param myClassUpdateInfoCallBack
     */
    public void updateClassInfo(final String userId, String classId, String status, String opt,
                                final MyClassUpdateInfoCallBack myClassUpdateInfoCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // The loader callback is shared with deleteClass. Only the update-info pair reaches the
        // caller, where it is renamed to onUpdateClassInfo.
        loader.setMyClassLoaderCallback(new MyClassLoader.MyClassLoaderCallback() {
            @Override
            public void onDeleteClassSuccessed() {

            }

            @Override
            public void onDeleteClassFailed(String message) {

            }

            @Override
            public void onUpdateInfoSuccessed() {
                myClassUpdateInfoCallBack.onUpdateClassInfoSuccessed();
            }

            @Override
            public void onUpdateInfoFailed(String message) {
                myClassUpdateInfoCallBack.onUpdateClassInfoFailed(message);
            }
        });
        // status and opt are the same kind of string pair that onAllApply and onOneApply send, and
        // they are passed on unchanged.
        loader.updateClassInfo(userId,classId,status,opt);
    }

    /**
     * 删除班级
     * @param userId
     * @param classId
     * @param classManagerCallBack
     */
    public void deleteClass(final String userId, String classId, final MyClassManagerCallBack classManagerCallBack){
        MyClassLoader myClassLoader = new MyClassLoader(mContext);
        // Uses the same loader callback type as updateClassInfo, but relays only the delete pair.
        myClassLoader.setMyClassLoaderCallback(new MyClassLoader.MyClassLoaderCallback() {
            @Override
            public void onDeleteClassSuccessed() {
                classManagerCallBack.onDeleteClassSuccessed();
            }

            @Override
            public void onDeleteClassFailed(String message) {
                classManagerCallBack.onDeleteClassFailed(message);
            }

            @Override
            public void onUpdateInfoSuccessed() {

            }

            @Override
            public void onUpdateInfoFailed(String message) {

            }
        });

        // Delete sends only the two ids, as a GET with both in the path.
        myClassLoader.deleteClass(userId,classId);
    }

    /**
     * Date修改班级创建时间
     * @param userId
     * @param classId
     * @param date
     * @param myClassUpdateDateYearCallBack
     */
    public void updateDate(String userId,String classId, String date,
                           final MyClassUpdateDateYearCallBack myClassUpdateDateYearCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // The loader reports this as a create-time update, and the caller sees it as
        // onUpdateClassDate. The year pair is left empty.
        loader.setMyClassLoaderDateYearCallback(new MyClassLoader.MyClassLoaderDateYearCallback() {
            @Override
            public void onUpdateClassCreateTimeSuccessed() {
                myClassUpdateDateYearCallBack.onUpdateClassDateSuccessed();
            }

            @Override
            public void onUpdateClassCreateTimeFail(String message) {
                myClassUpdateDateYearCallBack.onUpdateClassDateFailed(message);
            }

            @Override
            public void onUpdateClassYearSuccessed() {

            }

            @Override
            public void onUpdateClassYearFail(String message) {

            }
        });
        // The date string is forwarded as is, and no format is enforced here.
        loader.updateDate(userId,classId,date);
    }


    /**
     * Year修改班级所属学年
     * @param userId
     * @param classId
     * @param year
     * @param myClassUpdateDateYearCallBack
     */
    public void updateYear(String userId,String classId, String year,
                           final MyClassUpdateDateYearCallBack myClassUpdateDateYearCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // Shares its loader callback type with updateDate; only the year pair is relayed.
        loader.setMyClassLoaderDateYearCallback(new MyClassLoader.MyClassLoaderDateYearCallback() {
            @Override
            public void onUpdateClassCreateTimeSuccessed() {
            }

            @Override
            public void onUpdateClassCreateTimeFail(String message) {

            }

            @Override
            public void onUpdateClassYearSuccessed() {
                myClassUpdateDateYearCallBack.onUpdateClassYearSuccessed();
            }

            @Override
            public void onUpdateClassYearFail(String message) {
                myClassUpdateDateYearCallBack.onUpdateClassYearFailed(message);
            }
        });
        // year is a String and is not parsed or range-checked before the loader gets it.
        loader.updateYear(userId,classId,year);
    }


    /**
     * 班级归档
     * @param userId
     * @param classId
     * @param myClassUpdateArchiveCallBack
     */
    public void archiveClass(String userId,String classId,
                             final MyClassUpdateArchiveCallBack myClassUpdateArchiveCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // The archive and unarchive results share one loader callback; this method relays only the
        // archive pair.
        loader.setMyClassLoaderArchiveCallback(new MyClassLoader.MyClassLoaderArchiveCallback() {
            @Override
            public void onUpdateClassArchiveSuccessed() {
                myClassUpdateArchiveCallBack.onUpdateClassArchiveSuccessed();
            }

            @Override
            public void onUpdateClassArchiveFail(String message) {
                myClassUpdateArchiveCallBack.onUpdateClassArchiveFailed(message);
            }

            @Override
            public void onUpdateClassUNArchiveSuccessed() {

            }

            @Override
            public void onUpdateClassUNArchiveFail(String message) {

            }
        });
        loader.archiveClass(userId,classId);
    }


    /**
     * 班级解除归档
     * @param userId
     * @param classId
     * @param myClassUpdateArchiveCallBack
     */
    public void unArchiveClass(String userId,String classId,
                               final MyClassUpdateArchiveCallBack myClassUpdateArchiveCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // Mirror of archiveClass: only the UNArchive pair is relayed to the caller.
        loader.setMyClassLoaderArchiveCallback(new MyClassLoader.MyClassLoaderArchiveCallback() {
            @Override
            public void onUpdateClassArchiveSuccessed() {
            }

            @Override
            public void onUpdateClassArchiveFail(String message) {

            }

            @Override
            public void onUpdateClassUNArchiveSuccessed() {
                myClassUpdateArchiveCallBack.onUpdateClassUNArchiveSuccessed();
            }

            @Override
            public void onUpdateClassUNArchiveFail(String message) {
                myClassUpdateArchiveCallBack.onUpdateClassUNArchiveFailed(message);
            }
        });
        loader.unArchiveClass(userId,classId);
    }


    /**
     * 更新门户课程
     * @param userId
     * @param classId
     * @param selectCourseIds
     * @param myClassCoursesCallBack
     */
    public void updateCheckedCourse(String userId,String classId, String selectCourseIds,
                                    final MyClassCoursesCallBack myClassCoursesCallBack){
        MyClassLoader loader = new MyClassLoader(mContext);
        // This loader callback has a single success and failure pair, so unlike the other methods
        // nothing is left empty.
        loader.setMyClassCheckedCourseCallback(new MyClassLoader.MyClassLoaderCoursesCallBack() {
            @Override
            public void onUpdateCheckedCourseSuccessed() {
                myClassCoursesCallBack.onUpdateCheckedCourseSuccessed();
            }

            @Override
            public void onUpdateCheckedCourseFailed(String message) {
                myClassCoursesCallBack.onUpdateCheckedCourseFailed(message);
            }
        });
        // selectCourseIds is one String holding the chosen course ids and is forwarded whole. The
        // loader method is named onUpdateCheckedCourse, not updateCheckedCourse.
        loader.onUpdateCheckedCourse(userId,classId,selectCourseIds);
    }

    /**
     * Serves both onAllApply and onOneApply; an implementer must supply all four methods even
     * though each request calls only its own pair.
     */
    public interface MyClassApplyCallBack {
        void onAllApplySuccessed();
        void onAllApplyFailed(String message);
        void onOneApplySuccessed();
        void onOneApplyFailed(String message);
    }

    /**
     * Receives only deleteClass results.
     */
    public interface MyClassManagerCallBack {
        void onDeleteClassSuccessed();
        void onDeleteClassFailed(String message);
    }

    /**
     * Receives only updateClassInfo results.
     */
    public interface MyClassUpdateInfoCallBack {
        void onUpdateClassInfoSuccessed();
        void onUpdateClassInfoFailed(String message);
    }

    /**
     * Shared by updateClassName and updateClassCode; each call fires only its own pair.
     */
    public interface MyClassUpdateNameCodeCallBack {
        void onUpdateClassNameSuccessed();
        void onUpdateClassNameFailed(String message);
        void onUpdateClassCodeSuccessed();
        void onUpdateClassCodeFailed(String message);
    }

    /**
     * Shared by updateDate and updateYear; the Date methods correspond to the loader's create-time
     * events.
     */
    public interface MyClassUpdateDateYearCallBack {
        void onUpdateClassDateSuccessed();
        void onUpdateClassDateFailed(String message);
        void onUpdateClassYearSuccessed();
        void onUpdateClassYearFailed(String message);
    }

    /**
     * Shared by archiveClass and unArchiveClass; each fires only its own pair.
     */
    public interface MyClassUpdateArchiveCallBack {
        void onUpdateClassArchiveSuccessed();
        void onUpdateClassArchiveFailed(String message);
        void onUpdateClassUNArchiveSuccessed();
        void onUpdateClassUNArchiveFailed(String message);
    }

    /**
     * Receives only updateCheckedCourse results.
     */
    public interface MyClassCoursesCallBack {
        void onUpdateCheckedCourseSuccessed();
        void onUpdateCheckedCourseFailed(String message);
    }


}
