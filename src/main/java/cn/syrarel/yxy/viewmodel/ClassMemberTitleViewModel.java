/*
 * Sets up the class member screen's title bar once, from the constructor. The bar gets a title, a
 * back button and a right-hand detail button whose clicks go to the callback. The other lifecycle
 * hooks are empty.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityClassmemeberBinding;
import cn.syrarel.yxy.widget.TitleView;

public class ClassMemberTitleViewModel extends BaseViewModel {
    private ActivityClassmemeberBinding mBinding;
    private Context mContext;
    private ClassMemberTitleViewModelCallBack callBack;

    public ClassMemberTitleViewModel(Context context, ActivityClassmemeberBinding activityClassmemeberBinding, ClassMemberTitleViewModelCallBack callBack) {
        this.mContext = context;
        this.mBinding = activityClassmemeberBinding;
        this.callBack = callBack;
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TitleView titleView = mBinding.titleView;
        titleView.setTitle(R.string.text_class_member);
        titleView.setRightButtonText(R.string.text_detail, R.color.text_main, -1, -1);
        titleView.showBackButton();
        // Each tap on the detail button calls classDetail; this view model does no navigation
        // itself, so the callback must not be null.
        titleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.classDetail();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }
}
