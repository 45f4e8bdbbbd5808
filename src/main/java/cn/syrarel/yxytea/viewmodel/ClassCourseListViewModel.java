/*
 * Backs the course selection screen for a class. It reads the course ids already chosen, fetches
 * the user's course list, and saves the selection. The ids come from the "myclass" Classes extra
 * when there is one, or else from the comma-separated "selectedCourse" extra. updateCheckedCourse
 * either returns the selection straight to the caller when there is no class, or first saves it
 * through MyClassManager. On success it finishes the activity with SULT_UPDATE_COURSE in both
 * cases.
 */
package cn.syrarel.yxytea.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ClassCourselistBinding;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.myclass.ClassDetailsActivity;
import cn.syrarel.yxytea.myclass.MyClassManager;

import java.util.ArrayList;

import okhttp.utils.NetWorkUtil;

import services.core.Session;
import services.course.dto.CourseListDTO;
import services.course.service.CourseListService;

public class ClassCourseListViewModel extends BaseViewModel {
    private BaseActivity mActivity;
    private Classes mClass;
    private ArrayList<String> mCurrCourses;
    private CourseListService service;
    private CourseListDTO courseListDTO;
    private ClassCourselistBinding binding;
    private ClassCourseListViewModelCallBack callBack;
    private MyClassManager myClassManager;
    /**
     * The context must be a BaseActivity, because its intent, progress dialog and result are all
     * used.
     */
    public ClassCourseListViewModel(Context context, ClassCourseListViewModelCallBack callBack,ClassCourselistBinding binding){
        this.callBack=callBack;
        this.binding=binding;
        mActivity = (BaseActivity)context;
        myClassManager = ManagerFactory.managerFactory().myClassManager();
        initView();
        initData();
    }



    @Override
    public void initData() {
        // The service is created here, so loadCourse and cancelLoad rely on initData having run
        // first.
        service=new CourseListService();
        mClass = (Classes) mActivity.getIntent().getSerializableExtra("myclass");
        String currCourseIDs = mActivity.getIntent().getStringExtra("selectedCourse");
        String[] ls;
        // When a class is present, its stored course ids are used and the selectedCourse extra is
        // ignored.
        if (mClass == null) {
            // When StringUtil.valid rejects the extra, the selection starts empty instead of
            // splitting the string.
            if (!StringUtil.valid(currCourseIDs))
                ls = new String[] {};
            else {
                ls = currCourseIDs.split(",");
            }
        } else {
            currCourseIDs = mClass.getCoursesID();
            ls = currCourseIDs.split(",");
        }
        mCurrCourses = new ArrayList<String>();
        int len = ls.length;
        // Blank pieces are dropped and the rest are trimmed. For example, " 12, ,7," splits into "
        // 12", " ", "7" and yields [12, 7].
        for (int i = 0; i < len; i++) {
            String s = ls[i];
            if (!"".equals(s.trim()))
                mCurrCourses.add(s.trim());
        }
        // callBack must be non-null. The size is reported before the course list arrives.
        callBack.currCoursesSize(mCurrCourses.size());
        // The first load passes false for isNeedGetSharedCourse.
        loadCourse(false);
    }

    public void updateCheckedCourse() {
        // When offline, only a toast is shown; nothing is saved or returned.
        if (!NetWorkUtil.isNetWorkConnected(mActivity)) {
            ToastUtil.showToast(mActivity, mActivity.getResources().getString(R.string.package_download_none_network_message));
            return;
        }
        mActivity.showProgressDialog(ResourceUtils.getString(R.string.updating));
        // The selection is joined into one string that serves both as the request value and as the
        // result extras.
        final String selectCourseIDs = StringUtil.List2S(mCurrCourses);
        if (mClass == null) {
            // 没有班级时直接返回所选课程
            mActivity.hideProgressDialog();
            Intent intent = new Intent();
            // "input" carries the text StringUtil.getCourse builds from the ids, and "course"
            // carries the raw id string.
            intent.putExtra("input", StringUtil.getCourse(selectCourseIDs.split(",")));
            intent.putExtra("course", selectCourseIDs);
            // SULT_UPDATE_COURSE matches the course branch in
            // ClassDetailViewModel.onActivityResult.
            mActivity.setResult(ClassDetailsActivity.SULT_UPDATE_COURSE, intent);
            mActivity.finish();
        } else {
            // With a class, the server is updated first. The result is set and the activity
            // finished only on success; a failure hides the dialog, shows the message and leaves
            // the screen open.
            myClassManager.updateCheckedCourse("" + mAccount.getUserID(), "" + mClass.getClassID(), selectCourseIDs, new MyClassManager.MyClassCoursesCallBack() {
                @Override
                public void onUpdateCheckedCourseSuccessed() {
                    mActivity.hideProgressDialog();
                    Intent intent = new Intent();
                    intent.putExtra("input", StringUtil.getCourse(selectCourseIDs.split(",")));
                    intent.putExtra("course", selectCourseIDs);
                    mActivity.setResult(ClassDetailsActivity.SULT_UPDATE_COURSE, intent);
                    ToastUtil.showToast(mActivity, R.string.toast_course_update_success);
                    mActivity.finish();
                }

                @Override
                public void onUpdateCheckedCourseFailed(String errmsg) {
                    mActivity.hideProgressDialog();
                    ToastUtil.showToast(mActivity, errmsg);
                }
            });
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    /**
     * The given list is stored as it is, so the next updateCheckedCourse saves whatever that list
     * holds at that moment.
     */
    public void setCurrCourses(ArrayList<String> mCurrCourses){
        this.mCurrCourses=mCurrCourses;
    }

    public void loadCourse(boolean isNeedGetSharedCourse) {
        // 获取课程列表
        service.getCourseList(mActivity, Session.session().getAccount().getUserID(),isNeedGetSharedCourse, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // 1 成功，0 失败
                switch (message.what){
                    case 1:
                        // The last good DTO is kept, so a later failed load redraws with it. If
                        // the first load fails, null is passed.
                        courseListDTO = (CourseListDTO)message.obj;
                        binding.classCourseListView.setDataAndNotify(courseListDTO,mCurrCourses);
                        break;
                    case 0:
                        binding.classCourseListView.setDataAndNotify(courseListDTO,mCurrCourses);
                        break;
                    default:
                        break;
                }
                // Returning false lets the wrapping Handler's own handleMessage run as well, and
                // for a plain Handler that does nothing.
                return false;
            }
        }));
    }

    @Override
    public void cancelLoad() {
        // This requires initData to have created the service.
        service.cancelRequest();
    }
}
