/*
 * Displays score calculation rules: onCreate inflates the layout and gives the CalculationRuleDTO
 * stored under KEY in the launching intent to MyCourseScoreViewModel, which fills the binding.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.MyCourseScoreViewModel;
import cn.syrarel.yxy.databinding.CourseScoreInfoActivityBinding;

import services.course.dto.CalculationRuleDTO;

public class MyCourseScoreInfoActivity extends BaseActivity {

    public static final String KEY = "key";

    public static Intent intent(Context context) {
        return new Intent(context, MyCourseScoreInfoActivity.class);
    }

    private CourseScoreInfoActivityBinding mBinding;
    private MyCourseScoreViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.course_score_info_activity);
        // If the caller put nothing under KEY, the DTO is null and is passed to the view model as
        // is.
        CalculationRuleDTO infoDto = (CalculationRuleDTO) getIntent().getSerializableExtra(KEY);
        viewModel = new MyCourseScoreViewModel(this, mBinding, infoDto);
    }
}
