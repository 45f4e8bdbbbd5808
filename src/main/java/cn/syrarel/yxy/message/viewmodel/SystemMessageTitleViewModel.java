/*
 * Sets up the system-message screen's title bar once, at construction, with the system informs
 * title and a back button; no other behaviour follows.
 */
package cn.syrarel.yxy.message.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.MessageSysActivityBinding;
import cn.syrarel.yxy.widget.TitleView;

public class SystemMessageTitleViewModel {

    private Context mContext;
    private MessageSysActivityBinding mBinding;
    private TitleView titleView;

    public SystemMessageTitleViewModel(Context mContext, MessageSysActivityBinding mBinding) {
        this.mContext = mContext;
        this.mBinding = mBinding;
        initData();
    }

    private void initData() {
        titleView = mBinding.titleView;
        titleView.setTitle(R.string.system_informs);
        titleView.showBackButton();
    }


}
