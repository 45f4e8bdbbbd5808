/*
 * Hosts the screen that edits a class name or class code and returns the new value to
 * ClassDetailsActivity. The title bar's confirm reaches ModifyInfoViewModel through onConfirm.
 * ModifyInfoView posts EventBus events, received on the main thread, that ask the view model to
 * update the name or code, or close the screen. When an update succeeds, the view model calls back
 * and the activity finishes with the new value in the "input" extra and a result code that names
 * the field.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.core.interfaces.IEventBus;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityModifyInfoBinding;
import cn.syrarel.yxytea.view.ModifyInfoView;
import cn.syrarel.yxytea.viewmodel.ModifyInfoTitleViewModel;
import cn.syrarel.yxytea.viewmodel.ModifyInfoTitleViewModelCallBack;
import cn.syrarel.yxytea.viewmodel.ModifyInfoViewModel;
import cn.syrarel.yxytea.viewmodel.ModifyInfoViewModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyInfoActivity extends BaseActivity implements ModifyInfoTitleViewModelCallBack, ModifyInfoViewModelCallBack, IEventBus{

    private ActivityModifyInfoBinding mBinding;
    private ModifyInfoViewModel mViewModel;

    public static Intent intent(Context context){
        return new Intent(context, ModifyInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBusRegister();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_info);
        // The title view model takes this activity as its callback, so its confirm action arrives
        // at onConfirm and is sent on to the main view model.
        new ModifyInfoTitleViewModel(this, mBinding, this);
        mViewModel = new ModifyInfoViewModel(this, mBinding, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ModifyInfoView.ModifyInfoViewEvent viewEvent){

        // A tag that matches no case is ignored.
        switch(viewEvent.getTag()){
            case "MODIFY_INFO_VIEW_UPDATE_CLASS_NAME":
                mViewModel.updateClassName(viewEvent.getIntput());
                break;
            case "MODIFY_INFO_VIEW_UPDATE_CLASS_CODE":
                mViewModel.updateClassCode(viewEvent.getIntput());
                break;
            case "MODIFY_INFO_VIEW_FINISH_ACTIVIT":
                // Closing here sets no result, so the caller gets no data back and changes
                // nothing.
                finish();
                break;
        }
    }

    @Override
    public void onConfirm() {
        mViewModel.onConfirm();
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
    protected void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
    }

    @Override
    public void onUpdateClassNameSuccessed(String input) {
        Intent intent = new Intent();
        intent.putExtra("input", input);
        // The result code is a custom value, not RESULT_OK, and the "course" extra is left unset;
        // the caller forwards it because "input" is set.
        setResult(ClassDetailsActivity.SULT_UPDATE_CLASSNAME, intent);
        finish();
    }

    @Override
    public void onUpdateClassCodeSuccessed(String input) {
        Intent intent = new Intent();
        intent.putExtra("input", input);
        // Mirrors the name path but returns SULT_UPDATE_CLASSCODE, so the caller can tell a code
        // change from a name change.
        setResult(ClassDetailsActivity.SULT_UPDATE_CLASSCODE, intent);
        finish();
    }
}
