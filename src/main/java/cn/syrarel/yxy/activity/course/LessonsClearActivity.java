/*
 * Binds the lessons-clear layout and hands everything else to LessonsClearViewModel.
 */
package cn.syrarel.yxy.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.activity.course.viewmodel.LessonsClearViewModel;
import cn.syrarel.yxy.databinding.ActivityLessonsClearBinding;

public class LessonsClearActivity extends BaseActivity {
    private LessonsClearViewModel mViewModel;
    /**
     * Set in onCreate and cleared on the first onResume, so the view model's onResume runs once
     * per creation, not each time the screen comes back to the front.
     */
    private boolean create = false;

    public static Intent intent(Context context) {
        return new Intent(context, LessonsClearActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        create = true;
        ActivityLessonsClearBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_lessons_clear);
        mViewModel = new LessonsClearViewModel(this, binding);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A recreated activity sets create again and reruns the view model's onResume.
        if (create) {
            mViewModel.onResume();
            create = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
