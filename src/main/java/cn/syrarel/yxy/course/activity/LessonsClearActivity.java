/*
 * Hosts the lessons-clear screen. The work is left to LessonsClearViewModel, which is built on the
 * bound layout in onCreate and is told about the first resume after each creation.
 */
package cn.syrarel.yxy.course.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.course.viewmodel.LessonsClearViewModel;
import cn.syrarel.yxy.databinding.ActivityLessonsClearBinding;

public class LessonsClearActivity extends BaseActivity {
    private LessonsClearViewModel mViewModel;
    /**
     * Set in onCreate and cleared on the first onResume, so later resumes, such as returning from
     * another screen, skip the view model call.
     */
    private boolean create = false;

    public static Intent intent(Context context) {
        return new Intent(context, LessonsClearActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        create = true;
        ActivityLessonsClearBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lessons_clear);
        mViewModel = new LessonsClearViewModel(this, mBinding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // only on the first resume after creation
        if (create) {
            // The flag is cleared after the call. A recreated activity is a new instance whose
            // onCreate sets the flag again, so the call runs once more.
            mViewModel.onResume();
            create = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
