package cn.syrarel.yxy.classes.activity;

import android.os.Bundle;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.classes.view.ClassSelectFormView;
import cn.syrarel.yxy.classes.view.ClassSelectViewModel;
import cn.syrarel.yxy.courseparse.StoreCourse;

import java.util.ArrayList;

/**
 * Lists the user's classes to choose from. Opened from a course ("isFromCourse" with the course in
 * "storeCourse"), a tap opens that class's progress page for the course.
 */
public class ClassSelectActivity extends BaseActivity {
    public boolean isFromCourse;
    public StoreCourse storeCourse;

    private ClassSelectFormView mFormView;
    private ClassSelectViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "isFromCourse" extra counts as false. storeCourse is null when no
        // "storeCourse" extra was put in the intent.
        isFromCourse = getIntent().getBooleanExtra("isFromCourse", false);
        storeCourse = (StoreCourse) getIntent().getSerializableExtra("storeCourse");
        mFormView = new ClassSelectFormView(this);
        setContentView(mFormView);
        mViewModel = new ClassSelectViewModel();
        // The form view is attached before the first request, so success or fail always has a view
        // to update.
        mViewModel.requestClasses(this);
    }

    /**
     * Sends the same request as onCreate again.
     */
    public void onReFresh() {
        mViewModel.requestClasses(this);
    }

    public void success(ArrayList<Classes> classes) {
        mFormView.success(classes);
    }

    public void fail() {
        mFormView.fail();
    }
}
