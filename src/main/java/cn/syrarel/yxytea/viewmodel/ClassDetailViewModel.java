/*
 * Backs the class details screen: it shows the Classes object passed in the "classes" intent extra
 * and applies edits to it. Changes to settings or the year, and deletion, go to the server through
 * MyClassManager; the local object or view is updated only after the server reports success.
 * Results from editing screens arrive through onActivityResult and are written into the same
 * object. Every edit method reads mClass, which initView fills, so each one requires the screen to
 * have been opened with a class.
 */
package cn.syrarel.yxytea.viewmodel;

import android.content.Context;
import android.content.Intent;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityClassDetailsBinding;
import cn.syrarel.yxy.event.my.ClassManagerEvent;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxytea.myclass.ClassDetailsActivity;
import cn.syrarel.yxytea.myclass.MyClassManager;

import okhttp.utils.NetWorkUtil;

public class ClassDetailViewModel extends BaseViewModel {
    private BaseActivity mActivity;
    private Context mContext;
    private ActivityClassDetailsBinding mBinding;
    private Classes mClass;
    private ClassDetailViewModelCallBack callBack;
    private MyClassManager myClassManager;
    /**
     * The context must be a BaseActivity; it supplies the intent, the progress dialog and the
     * toasts.
     */
    public ClassDetailViewModel(Context context, ActivityClassDetailsBinding binding,ClassDetailViewModelCallBack callBack) {
        this.callBack=callBack;
        mBinding=binding;
        this.mContext=context;
        mActivity = (BaseActivity)context;
        myClassManager = ManagerFactory.managerFactory().myClassManager();
        initView();
        initData();
    }

    @Override
    public void initView() {
        mBinding.titleView.setTitle(R.string.class_info);
        mBinding.titleView.showBackButton();
        // mClass is read here in initView, before initData uses it.
        mClass = (Classes) mActivity.getIntent().getSerializableExtra("classes");
    }

    @Override
    public void initData() {
        // Without the extra, nothing is drawn.
        if (mClass != null) {
            mBinding.classDetailView.setData(mClass);
        }
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void loadData() {

    }

    /**
     * statu and opt are sent as given. opt must be a decimal integer string because it is parsed
     * on success to choose the field; for example, opt "2" with statu "1" sets exit approval to 1.
     */
    public void updateClassInfo(final String uid, final String statu, final String opt) {
        MyClassManager myClassManager = new MyClassManager(mActivity);
        myClassManager.updateClassInfo(uid, "" + mClass.getClassID(), statu, opt, new MyClassManager.MyClassUpdateInfoCallBack() {
            @Override
            public void onUpdateClassInfoSuccessed() {
                // The stored class is changed first, and the view is then told which option
                // changed and given the updated class.
                setChooseInfo(Integer.parseInt(opt), statu);
                mBinding.classDetailView.setChooseInfo(Integer.parseInt(opt), statu, mClass);
                ToastUtil.showToast(mActivity, R.string.toast_set_success);

            }

            @Override
            public void onUpdateClassInfoFailed(String errmsg) {
                showErrmsg(errmsg, ResourceUtils.getString(R.string.toast_update_fail));
            }
        });
    }


    public void updateYear(String year) {
        if (!NetWorkUtil.isNetWorkConnected(mActivity)) {
            ToastUtil.showToast(mActivity,mActivity.getResources().getString(R.string.package_download_none_network_message));
            return;
        }
        // The year is held in a final local so the callback can store it.
        final String newYear = year;
        mActivity.showProgressDialog(ResourceUtils.getString(R.string.updating));
        myClassManager.updateYear("" + mAccount.getUserID(), "" + mClass.getClassID(), year, new MyClassManager.MyClassUpdateDateYearCallBack() {
            @Override
            public void onUpdateClassYearSuccessed() {
                // mClass changes only after the server accepts, so a failure leaves the old year
                // in place.
                mClass.setYear(newYear);
                mActivity.hideProgressDialog();
                ToastUtil.showToast(mActivity, R.string.hint_classyear_modify_success);
            }

            @Override
            public void onUpdateClassDateSuccessed() {
                //不做处理
            }

            @Override
            public void onUpdateClassYearFailed(String errmsg) {
                mActivity.hideProgressDialog();
                ToastUtil.showToast(mActivity, errmsg);
            }

            @Override
            public void onUpdateClassDateFailed(String errmsg) {
                //不做处理
            }
        });
    }

    public void deleteClass() {
        MyClassManager myClassManager = new MyClassManager(mActivity);
        myClassManager.deleteClass("" + mAccount.getUserID(), "" + mClass.getClassID(), new MyClassManager.MyClassManagerCallBack() {

            @Override
            public void onDeleteClassSuccessed() {
                // On success, a "class_changed_action" broadcast goes out, ClassManagerEvent is
                // notified and a toast is shown; callBack is called last.
                Intent broadcas = new Intent("class_changed_action");
                mContext.sendBroadcast(broadcas);
                ClassManagerEvent.getInstance().notifyClassApplyUpdate();
                ToastUtil.showToast(mActivity, R.string.toast_delete_success);
                callBack.onDeleteClassSuccessed();
            }

            @Override
            public void onDeleteClassFailed(String errmsg) {
                showErrmsg(errmsg, ResourceUtils.getString(R.string.toast_delete_fail));
            }
        });
    }

    /**
     * The result codes pick the field: 1 is the name, 3 the code, 5 the year, 7 the course ids.
     * Any other code just redraws the view.
     */
    public void onActivityResult(int resultCode,String input,String course){
        if (resultCode == ClassDetailsActivity.SULT_UPDATE_CLASSNAME) {
            mClass.setClassName(input);
        } else if (resultCode == ClassDetailsActivity.SULT_UPDATE_CLASSCODE) {
            mClass.setCode(input);
        }else if(resultCode == ClassDetailsActivity.SULT_UPDATE_CLASSYEAR){
            mClass.setYear(input);
        } else if (resultCode == ClassDetailsActivity.SULT_UPDATE_COURSE) {
            // course is used only for the course result; input is ignored in that case.
            mClass.setCoursesID(course);
        }
        mBinding.classDetailView.setData(mClass);
    }


    /**
     * freq chooses the setting: 1 is join approval, 2 is exit approval, and 3 to 6 are the
     * remaining flags; any other value changes nothing. For 2, str is parsed as an int, so a
     * non-numeric str throws NumberFormatException.
     */
    private void setChooseInfo(int freq, String str) {
        switch (freq) {
            case 1:
                mClass.setJoinClassApproval(str);
                break;
            case 2:
                mClass.setExitClassApproval(Integer.parseInt(str));
                break;
            case 3:
                mClass.setZzhxl(str);
                break;
            case 4:
                mClass.setInzht(str);
                break;
            case 5:
                mClass.setShowAnswer(str);
                break;
            case 6:
                mClass.setRePractice(str);
                break;
        }
    }

    /**
     * errmsg is the server message and erromsg the fallback. A null or empty errmsg is replaced by
     * the fallback; for example, null with "update failed" shows "update failed".
     */
    public void showErrmsg(String errmsg, String erromsg) {
        if (errmsg == null || errmsg.equals("")) {
            errmsg = erromsg;
        }
        ToastUtil.showToast(mActivity, "" + errmsg);
    }
}
