/*
 * Sets up the class-detail screen's title bar with its title string and a back button during
 * construction; BaseViewModel's data and loading hooks are left empty here.
 */
package cn.syrarel.yxy.message.viewmodel;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityClassDetailLayoutBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

public class ClassDetailsTitleViewModel extends BaseViewModel {
    private ActivityClassDetailLayoutBinding mBinding;
    public ClassDetailsTitleViewModel(ActivityClassDetailLayoutBinding binding){
        mBinding = binding;
        initView();
        initData();
    }
    @Override
    public void initView() {
        mBinding.titleView.setTitle(R.string.class_detail);
        mBinding.titleView.showBackButton();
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
}
