/*
 * Sets up the title bar of the info-editing screen from the launching Intent and routes its
 * buttons. The left button finishes the activity, the right one calls the callback's onConfirm,
 * and the middle one does nothing. The title depends on which extra is present, and classname
 * takes precedence over classcode.
 */
package cn.syrarel.yxytea.viewmodel;

import android.content.Intent;
import android.view.View;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivityModifyInfoBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.TitleView;

public class ModifyInfoTitleViewModel extends BaseViewModel implements TitleView.OnTitleClickListener {

    private ActivityModifyInfoBinding mBinding;
    private ModifyInfoTitleViewModelCallBack callBack;
    private BaseActivity mActivity;
    private Intent intent;


    public ModifyInfoTitleViewModel(BaseActivity activity,
                                    ActivityModifyInfoBinding binding,
                                    ModifyInfoTitleViewModelCallBack callBack) {
        this.mBinding = binding;
        this.callBack = callBack;
        this.mActivity = activity;
        // The Intent is read once here, and initView relies on it, so this assignment must come
        // first.
        intent = mActivity.getIntent();

        initView();
        initData();
    }


    @Override
    public void initView() {
        String classname = intent.getStringExtra("classname");
        String classcode = intent.getStringExtra("classcode");

        // If neither extra is present, the title is left as it was.
        if(classname != null) {
            mBinding.titleView.setTitle(R.string.title_class_name);
        } else if(classcode != null){
            mBinding.titleView.setTitle(R.string.title_class_code);
        }

        mBinding.titleView.setLeftButtonText(cn.mivatro.uilib.R.string.cancel, -1, -1, -1);
        mBinding.titleView.setRightButtonText(R.string.operation_save, R.color.main_color, -1, -1);
        // Registering this object makes the three button-click methods below the title bar's
        // handlers.
        mBinding.titleView.setOnTitleClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void onLeftButtonClick(View view) {
        mActivity.finish();
    }

    @Override
    public void onMiddleButtonClick(View view) {

    }

    @Override
    public void onRightButtonClick(View view) {
        // callBack is used without a check, so it must be non-null by the time save is tapped.
        callBack.onConfirm();
    }
}
