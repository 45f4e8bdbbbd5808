/*
 * Configures the class screen's title bar and forwards its right-button click to a callback. The
 * right button reads join-class for a student account and create-class otherwise, using the
 * inherited mAccount. The remaining lifecycle methods do nothing.
 */
package cn.syrarel.yxy.classes.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityClassesLayoutBinding;
import cn.syrarel.yxy.viewmodel.BaseViewModel;
import cn.syrarel.yxy.widget.TitleView;

public class ClassesTitleViewModel extends BaseViewModel implements View.OnClickListener {

    private Context context;
    private ActivityClassesLayoutBinding binding;
    private ClassesTitleViewModelCallBack callBack;

    public ClassesTitleViewModel(Context context, ActivityClassesLayoutBinding binding, ClassesTitleViewModelCallBack callBack) {
        this.context = context;
        this.binding = binding;
        this.callBack = callBack;
        // initView runs from the constructor, so context and binding must already be assigned.
        initView();
    }

    @Override
    public void initView() {
        TitleView titleView = binding.titleView;
        titleView.setTitle(R.string.main_menu_class);
        titleView.setLeftButtonImage(R.drawable.title_back_selector);
        Resources resources = context.getResources();
        titleView.setRightButtonText(mAccount.isStu()?resources.getString(R.string.operation_join_class):resources.getString(R.string.operation_create_class),
                R.color.main_color,-1,-1);
        titleView.showBackButton();
        titleView.setRightButtonClickListener(this);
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
    public void onClick(View v) {
        // Any click reaching this listener goes to the same callback; the listener is attached
        // only to the right title button.
        callBack.joinOrCreate();
    }
}
