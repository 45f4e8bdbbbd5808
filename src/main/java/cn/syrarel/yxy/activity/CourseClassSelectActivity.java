/*
 * Lets the user choose classes for a course and reports the choice through EventBus instead of an
 * activity result. The incoming list of already chosen classes seeds CourseClassSelectViewModel
 * and sets the starting state of the Confirm button. Item taps arrive as EventBus events and go to
 * the view model, which returns the current selection count. A positive count turns Confirm into a
 * "confirm (n)" button. Pressing it posts a CourseClassSelectActivityEvent holding the selection
 * map and finishes. The view's own event triggers loading of the class list.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCourseClassSelectBinding;
import cn.syrarel.yxy.model.CourseClassSelectItem;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.view.CourseClassSelectView;
import cn.syrarel.yxy.viewmodel.CourseClassSelectViewModel;
import cn.syrarel.yxy.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.classes.BaseClassDto;

public class CourseClassSelectActivity extends BaseActivity {

    /**
     * A non-static inner class, so each instance holds a reference to the activity that created
     * it. Subscribers receive it when Confirm is pressed.
     */
    public class CourseClassSelectActivityEvent {
        /**
         * The selection exactly as returned by the view model's getSelectMap; the meaning of its
         * keys is set there.
         */
        private HashMap<Integer, BaseClassDto> classDtoMap;

        public HashMap<Integer, BaseClassDto> getClassDtoMap() {
            return classDtoMap;
        }

        public void setClassDtoMap(HashMap<Integer, BaseClassDto> classDtoMap) {
            this.classDtoMap = classDtoMap;
        }
    }

    /**
     * Intent extra key for an ArrayList<BaseClassDto> of classes already chosen. When the extra is
     * absent, selectedClassList is null.
     */
    public static final String SELECTED_CLASS_LIST = "selected_class_list";
    private ActivityCourseClassSelectBinding mBinding;
    private CourseClassSelectViewModel mViewModel;
    private TitleView titleView;
    private ArrayList<BaseClassDto> selectedClassList;

    public static Intent intent(Context context) {
        return new Intent(context, CourseClassSelectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes both receiveEventBus overloads below; onDestroy undoes this.
        registerEventBus(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_class_select);
        // Unchecked cast; it yields null when the caller passed no list, and initView handles that
        // case.
        selectedClassList = (ArrayList<BaseClassDto>) getIntent().getSerializableExtra(SELECTED_CLASS_LIST);
        mViewModel = new CourseClassSelectViewModel(this, selectedClassList, mBinding);
        initView();
    }

    private void initView() {
        titleView = mBinding.titleView;
        titleView.setTitle(R.string.class_select_title);
        titleView.showBackButton();
        TextView rightTextView = titleView.getRightTextView();
        rightTextView.setVisibility(View.VISIBLE);
        // With no earlier selection, Confirm is grey and gets no click listener here. A listener
        // is only attached later, once an item click returns a count above zero.
        if (selectedClassList == null || selectedClassList.size() == 0) {
            rightTextView.setTextColor(getResources().getColor(R.color.text2));
            rightTextView.setText(R.string.comfirm);
        } else {
            rightTextView.setTextColor(getResources().getColor(R.color.main_color));
            // For example, three preselected classes format comfirm_num with the string "3".
            rightTextView.setText(String.format(getResources().getString(R.string.comfirm_num), "" + selectedClassList.size()));
            titleView.setRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseClassSelectActivityEvent courseClassSelectActivityEvent = new CourseClassSelectActivityEvent();
                    courseClassSelectActivityEvent.setClassDtoMap(getSelectMap());
                    // The map is read when the button is clicked, so it reflects the selection at
                    // that moment, not when the listener was set.
                    EventBus.getDefault().post(courseClassSelectActivityEvent);
                    finish();
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseClassSelectView.CourseClassSelectViewEvent event) {
        // Only the view's load tag is handled; any other tag is ignored.
        switch (event.getTag()) {
            case "course_class_select_view":
                mViewModel.loadData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseClassSelectItem.CourseClassSelectItemEvent event) {
        switch (event.getTag()) {
            case "course_class_select_item_one":
                // Only shows the keep-at-least-one hint; the selection is not changed in this
                // handler.
                ToastUtil.showToast(this, R.string.hint_keep_least_one_course);
                break;
            case "course_class_select_item_click":
                BaseClassDto dto = event.getDto();
                int num = mViewModel.setClassDto(dto);
                // A count of zero or less leaves the button's text, colour and any earlier
                // listener as they were. A listener attached before can therefore still post the
                // current map.
                if (num > 0) {
                    TextView rightTextView = titleView.getRightTextView();
                    rightTextView.setTextColor(getResources().getColor(R.color.main_color));
                    rightTextView.setText(String.format(getResources().getString(R.string.comfirm_num), "" + num));
                    // Sets a new listener on each positive count; it behaves the same as the one
                    // set in initView.
                    titleView.setRightButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CourseClassSelectActivityEvent courseClassSelectActivityEvent = new CourseClassSelectActivityEvent();
                            courseClassSelectActivityEvent.setClassDtoMap(getSelectMap());
                            EventBus.getDefault().post(courseClassSelectActivityEvent);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Also read by both Confirm listeners when they build the outgoing event.
     */
    public HashMap<Integer, BaseClassDto> getSelectMap() {
        return mViewModel.getSelectMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Unregisters first, so no item or view event can reach the view model after its load is
        // cancelled.
        mViewModel.cancelLoad();
    }
}
