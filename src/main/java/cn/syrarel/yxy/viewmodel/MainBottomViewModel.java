/*
 * Wraps the main screen's bottom tab view so callers can set the selected tab and show or hide the
 * mine indicator.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.databinding.ActivityMainBinding;
import cn.syrarel.yxy.view.MainBottomTabView;

public class MainBottomViewModel extends BaseViewModel {
    private Context mContext;
    private ActivityMainBinding mBinding;
    private MainBottomViewModelCallBack callBack;
    private MainBottomTabView bottomTableLayout;

    /**
     * The constructor runs initView, so bottomTableLayout is set before setDefaultCheck or
     * showMinePoint can use it.
     */
    public MainBottomViewModel(Context context, ActivityMainBinding binding, MainBottomViewModelCallBack callBack) {
        this.mContext = context;
        this.mBinding = binding;
        this.callBack = callBack;
        initView();
    }

    @Override
    public void initView() {
        bottomTableLayout = mBinding.bottomTableLayout;
    }

    public void setDefaultCheck(String defaultCheck) {
        bottomTableLayout.setDefault(defaultCheck);
    }

    public void showMinePoint(boolean isShow) {
        bottomTableLayout.showMinePoint(isShow);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void initData() {

    }

    /**
     * Has no effect; the bottom tab view is never called.
     */
    public void showActivityPoint(boolean show) {
    }
}
