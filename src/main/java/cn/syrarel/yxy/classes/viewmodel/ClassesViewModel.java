/*
 * Reloads the class list on construction, on an Observer update and on a pull refresh. Each path
 * calls loadData, which asks the binding's ClassesView to show all its entries. onDestroy does
 * nothing.
 */
package cn.syrarel.yxy.classes.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.databinding.ActivityClassesLayoutBinding;
import cn.syrarel.yxy.pulllistview.RTPullListView;

import java.util.Observable;
import java.util.Observer;

public class ClassesViewModel implements Observer, RTPullListView.OnRefreshListener {

    private Context context;
    private ActivityClassesLayoutBinding mBinding;

    public ClassesViewModel(Context context, ActivityClassesLayoutBinding binding) {
        this.context = context;
        this.mBinding = binding;
        initView();
    }

    private void initView() {
        loadData();
    }

    private void loadData() {
        mBinding.classesView.loadData();
    }

    @Override
    public void update(Observable o, Object arg) {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public void onDestroy() {

    }
}
