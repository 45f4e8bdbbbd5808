/*
 * Hosts the class detail screen and routes what the user does there. Events posted by
 * ClassDetailView arrive on the main thread through EventBus. Each event either calls
 * ClassDetailViewModel or opens an edit screen through ActivityRouter. Results from those screens
 * come back to onActivityResult and go to the view model together with their result code. When the
 * view model reports that the class was deleted, the activity broadcasts "class_changed_action",
 * returns RESULT_OK and closes.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.ActivityRouter;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityClassDetailsBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxytea.view.ClassDetailView;
import cn.syrarel.yxytea.viewmodel.ClassDetailTitleViewModel;
import cn.syrarel.yxytea.viewmodel.ClassDetailViewModel;
import cn.syrarel.yxytea.viewmodel.ClassDetailViewModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassDetailsActivity extends BaseActivity implements IEventBus, ClassDetailViewModelCallBack {

    private ClassDetailViewModel mViewModel;
    private ActivityClassDetailsBinding mBinding;

    /**
     * Request and result codes come in QUEST_/SULT_ pairs. ModifyInfoActivity returns
     * SULT_UPDATE_CLASSNAME or SULT_UPDATE_CLASSCODE as its result code.
     */
    public static final int QUEST_UPDATE_CLASSNAME = 0;
    public static final int SULT_UPDATE_CLASSNAME = 1;
    public static final int QUEST_UPDATE_CLASSCODE = 2;
    public static final int SULT_UPDATE_CLASSCODE = 3;
    public static final int QUEST_UPDATE_CLASSYEAR = 4;
    public static final int SULT_UPDATE_CLASSYEAR = 5;
    public static final int QUEST_UPDATE_COURSE = 6;
    public static final int SULT_UPDATE_COURSE = 7;

    public static Intent intent(Context context){
        return new Intent(context, ClassDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, so this activity receives events only between
        // those two calls.
        eventBusRegister();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_class_details);
        new ClassDetailTitleViewModel(mBinding);
        // The activity passes itself as the callback, which is how onDeleteClassSuccessed gets
        // called.
        mViewModel = new ClassDetailViewModel(this, mBinding, this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so view model calls and activity
     * launches below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ClassDetailView.ClassDetailViewEvent viewEvent){

        // A tag that matches no case is ignored.
        switch(viewEvent.getTag()){
            case "CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO":
                // Concatenating with "" turns the numeric user id into the string the view model
                // expects.
                mViewModel.updateClassInfo(mAccount.getUserID() + "", viewEvent.getStatus(), viewEvent.getOpt());
                break;

            case "CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME":
                ActivityRouter.classDetailToChangeClassName(ClassDetailsActivity.this, viewEvent.getClassName(), viewEvent.getmClass().getClassID() + "");
                break;

            case "CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE":
                ActivityRouter.classDetailToChangeClassCode(ClassDetailsActivity.this, viewEvent.getClassCode(), viewEvent.getmClass().getClassID() + "");
                break;

            case "CLASS_DETAIL_VIEW_SELECT_COURSE":
                ActivityRouter.classDetailToChangeCourse(ClassDetailsActivity.this, viewEvent.getmClass());
                break;

            case "CLASS_DETAIL_VIEW_UPDATE_YEAR":
                mViewModel.updateYear(viewEvent.getNewYear());
                break;

            case "CLASS_DETAIL_VIEW_DELETE_CLASS":
                mViewModel.deleteClass();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An edit screen that closes without setting a result returns no data, and that case ends
        // here.
        if(data == null){
            return;
        }
        String input = data.getStringExtra("input");
        String course = data.getStringExtra("course");
        // Forwarded when at least one of the two extras is set; the name and code screens send
        // only "input", the course screen sends both.
        if(!StringUtil.isEmpty(input) || !StringUtil.isEmpty(course)){
            // The result code tells the view model which screen answered, for example
            // SULT_UPDATE_CLASSNAME for a rename.
            mViewModel.onActivityResult(resultCode, input ,course);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
    }

    @Override
    public void eventBusRegister() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void eventBusUnregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDeleteClassSuccessed() {
        // 发送班级变更广播
        Intent intent = new Intent("class_changed_action");
        // The broadcast tells every receiver registered for this action that the class list
        // changed, before this screen returns RESULT_OK.
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }
}
