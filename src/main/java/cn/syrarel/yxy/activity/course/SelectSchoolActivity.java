/*
 * Lets the user pick a school and hands its id and name back to the screen that opened it. navSelf
 * starts the activity for a result and passes a CourseModelTea extra. onCreate reads that extra
 * back and gives it, with the data binding, to SelectSchoolViewModel, which loads the data. The
 * confirm button in the title bar reads the current choice from the select-school view and returns
 * it as RESULT_OK. Refresh events from that view arrive through EventBus and reload the data until
 * onDestroy cancels loading and unregisters.
 */
package cn.syrarel.yxy.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ActivitySelectSchoolBinding;
import cn.syrarel.yxy.widget.TitleView;
import cn.syrarel.yxytea.view.SelectSchoolView;
import cn.syrarel.yxytea.viewmodel.SelectSchoolViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.course.dto.CollegeDto;
import services.course.dto.CourseModelTea;

public class SelectSchoolActivity extends BaseActivity {
    private SelectSchoolViewModel mViewModel;
    private ActivitySelectSchoolBinding mBinding;

    /**
     * A null context returns without starting anything. The context is cast to Activity, so any
     * other Context type throws ClassCastException. The caller's onActivityResult should match
     * request code 100.
     */
    public static void navSelf(Context context, CourseModelTea modelTea){
        if(context == null){
            return;
        }
        Intent intent = new Intent(context, SelectSchoolActivity.class);
        intent.putExtra("IntentKeyStoreCourse", modelTea);
        ((Activity)context).startActivityForResult(intent, 100);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregisterEventBus in onDestroy, so refresh events reach
        // this activity only while it exists.
        registerEventBus(this);

        Intent intent = getIntent();
        // Read under the same key navSelf writes. It is null if the activity was started without
        // that extra, and it is passed on unchanged.
        CourseModelTea modelTea = (CourseModelTea)intent.getSerializableExtra("IntentKeyStoreCourse");

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_school);
        // The view model takes the binding, so it has to be built after setContentView has
        // inflated the layout.
        mViewModel = new SelectSchoolViewModel(this, mBinding, modelTea);

        TitleView titleView = mBinding.titleView;
        titleView.setTitle(R.string.select_your_school);
        titleView.showBackButton();
        titleView.setRightButtonText(R.string.comfirm, R.color.main_color, -1, -1);
        // If nothing is selected, the tap does nothing and the activity stays open.
        titleView.setRightButtonClickListener(v -> {
            CollegeDto currCollege = mBinding.selectSchoolView.getCourrent();
            if(currCollege != null){
                Bundle bundle = new Bundle();
                // The caller reads the result under the keys "academyId" and "academyName".
                bundle.putInt("academyId", currCollege.getId());
                bundle.putString("academyName", currCollege.getName());
                setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(SelectSchoolView.SelectSchoolViewEvent event) {

        // Only the refresh tag triggers work. Events with any other tag are ignored.
        switch (event.getTag()) {
            case "SELECT_SCHOOL_VIEW_ON_REFRESH":
                mViewModel.loadData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any load the view model still has running once the activity is gone.
        mViewModel.cancelLoad();
        unregisterEventBus(this);
    }

}
