/*
 * Lets the user pick one of three permission options, with the checkboxes behaving like a radio
 * group. Choosing the third option shows a row for picking classes. Stored permission values map
 * to the boxes as 1 to check1, 0 to check2 and 2 to check3; setDefaultCheck and getCheckPermit
 * convert in each direction. Classes are not picked here: tapping the class row posts a
 * ResourcePermitViewEvent holding the current class list, and the result comes back through
 * setDefaultClass, which saves it and summarizes it in classTv. initView reads the static course
 * model of CourseHomeActivity once to decide which option rows appear.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewResourcePermitBinding;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.classes.BaseClassDto;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceDto;

public class ResourcePermitView extends BaseView<CourseResourceDto>{

    private TextView classTv;
    private CheckBox check1;
    private CheckBox check2;
    private CheckBox check3;
    /**
     * Keeps the three boxes together so checkOne can leave exactly one of them checked.
     */
    private ArrayList<CheckBox> checkBoxes;
    private LinearLayout classesLin;
    /**
     * The list passed to setDefaultClass, sent along with each event. It is null until
     * setDefaultClass is first called.
     */
    private ArrayList<BaseClassDto> resourceClassList;

    public static final String RESOURCE_PERMIT_SELECT_CLASS = "resource_permit_select_class";


    public class ResourcePermitViewEvent extends BaseEvent{
        private ArrayList<BaseClassDto> resourceClassList;

        public ArrayList<BaseClassDto> getResourceClassList() {
            return resourceClassList;
        }

        public void setResourceClassList(ArrayList<BaseClassDto> resourceClassList) {
            this.resourceClassList = resourceClassList;
        }
    }


    public ResourcePermitView(Context context) {
        super(context);
    }

    public ResourcePermitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();

        // Read once at inflation time. If it is not a CourseModelTea, null included, every option
        // row stays visible.
        BaseCourseModel courseModel = CourseHomeActivity.courseModel;

        ViewResourcePermitBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_permit, this, true);
        check1 = binding.check1;
        check2 = binding.check2;
        check3 = binding.check3;
        checkBoxes = new ArrayList<>();
        checkBoxes.add(check1);
        checkBoxes.add(check2);
        checkBoxes.add(check3);
        classTv = binding.classTv;
        classesLin = binding.classesLin;

        // Draws the label in bold through its Paint rather than with a bold typeface.
        binding.classs.getPaint().setFakeBoldText(true);

        // teachers who are not admins don't get the check2 option
        if ((courseModel instanceof CourseModelTea && !((CourseModelTea)courseModel).isAdmin())){
            binding.check2Lin.setVisibility(GONE);
            binding.lin1.setVisibility(GONE);
        }

        // The listeners sit on the row containers, not the checkboxes, so every tap goes through
        // checkOne. Tapping a row that is already selected keeps it checked.
        binding.check1Lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOne(check1);
            }
        });
        binding.check2Lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOne(check2);
            }
        });
        binding.check3Lin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkOne(check3);
            }
        });
        // This row is visible only while check3 is selected, as set by checkOne.
        classesLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_PERMIT_SELECT_CLASS);
            }
        });


    }


    /**
     * Turns a stored permit value into a selection: 0 selects check2, 1 selects check1, 2 selects
     * check3, and any other value, such as 5, falls back to check1. Call it after initView,
     * because the boxes are null before then.
     */
    public void setDefaultCheck(int permit) {
        switch (permit) {
            case 0:
                checkOne(check2);
                break;
            case 1:
                checkOne(check1);
                break;
            case 2:
                checkOne(check3);
                break;
            default:
                checkOne(check1);
                break;

        }
    }

    /**
     * Reverses the setDefaultCheck mapping, testing the boxes in the order check1, check2, check3.
     * It returns -1 only when none of them is checked.
     */
    public Integer getCheckPermit() {

        if (check1.isChecked()){
            return 1;
        }
        if (check2.isChecked()){
            return 0;
        }
        if (check3.isChecked()){
            return 2;
        }
        return -1;
    }

    /**
     * Saves the list, then sets the summary text. A null or empty list shows the select-class
     * prompt. One class shows its name. More than one fills resource_class_count_more with the
     * first name and the count as text, for example "A" and "3" for three classes. A null class
     * name becomes "".
     */
    public void setDefaultClass(ArrayList<BaseClassDto> classes) {

        resourceClassList = classes;

        if (classes==null || classes.size()==0){
            classTv.setText(R.string.resource_please_select_class);
        }
        else if (classes.size()==1){

            BaseClassDto classModel = classes.get(0);
            String name = classModel.getClassName() == null ? "" : classModel.getClassName();
            classTv.setText(name);
        }
        else{
            BaseClassDto classModel = classes.get(0);
            String name = classModel.getClassName() == null ? "" : classModel.getClassName();
            classTv.setText(String.format(getResources().getString(R.string.resource_class_count_more), name, classes.size() + ""));
        }
    }


    public void showSetting() {

    }


    @Override
    public void onFailed(Object info) {
        super.onFailed(info);
    }

    @Override
    public void notifyData(CourseResourceDto data) {
        super.notifyData(data);
    }

    /**
     * Puts the same ArrayList instance into the event, not a copy, so a subscriber that changes it
     * also changes resourceClassList.
     */
    private void sendEvent(String tag){
        ResourcePermitViewEvent event = new ResourcePermitViewEvent();
        event.setTag(tag);
        event.setResourceClassList(resourceClassList);
        EventBus.getDefault().post(event);
    }

    /**
     * Sets the class row's visibility first, then checks only the box that matches by identity and
     * unchecks the other two.
     */
    private void checkOne(CheckBox checkBox) {

        classesLin.setVisibility(checkBox == check3 ? VISIBLE : GONE);

        for (CheckBox c : checkBoxes) {
            c.setChecked(c == checkBox);
        }
    }

}
