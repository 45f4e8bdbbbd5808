/*
 * Sets the class-info title and the back button on the class details title bar. It loads no data,
 * and its other lifecycle hooks are empty.
 */
package cn.syrarel.yxytea.viewmodel;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityClassDetailsBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;

public class ClassDetailTitleViewModel extends BaseViewModel {
    private ActivityClassDetailsBinding mBinding ;
    /**
     * All setup happens inside the constructor, through initView.
     */
    public ClassDetailTitleViewModel(ActivityClassDetailsBinding binding){
        mBinding=binding;
        initView();
        initData();
    }
    @Override
    public void initData() {

    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        mBinding.titleView.setTitle(R.string.class_info);
        mBinding.titleView.showBackButton();
    }
}
