/*
 * Passes class info to the class view in the member screen's binding. All four lifecycle hooks are
 * empty, so setData is the only call that acts.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.databinding.ActivityClassmemeberBinding;
import cn.syrarel.yxy.dto.ClassItemInfoDTO;

public class ClassMemberClassViewModel extends BaseViewModel {
    private ActivityClassmemeberBinding mBinding;
    private Context mContext;

    public ClassMemberClassViewModel(Context context, ActivityClassmemeberBinding activityClassmemeberBinding) {
        mContext = context;
        mBinding = activityClassmemeberBinding;
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }

    /**
     * The view receives the ClassItemInfoDTO as given; nothing is loaded here.
     */
    public void setData(ClassItemInfoDTO classes) {
        mBinding.classMemberClassView.setData(classes);
    }
}
