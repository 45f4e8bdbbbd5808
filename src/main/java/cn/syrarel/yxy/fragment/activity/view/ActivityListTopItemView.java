/*
 * A filter bar over an activity list with three drop-down selectors: teacher, activity type and
 * class. Each selector's content view sits in its own popup anchored below the divider view lin. A
 * pick updates the selector's label, in the main colour for a real entry, or back to the default
 * text and colour for the -1 "all" entry. Type and class picks then rebuild an
 * ActivityRequestModel in sendEvent and pass it to the registered callback. A teacher pick instead
 * resets the class selector and refills it with that teacher's classes. selectTeaDto, selectType
 * and selectClassDto hold the current picks that sendEvent reads.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewFragmentActivitySelectViewBinding;
import cn.syrarel.yxy.fragment.activity.viewmodel.ActivityClassContentViewModel;
import cn.syrarel.yxy.fragment.activity.viewmodel.ActivityTeaContentViewModel;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import services.activity.model.ActivityRequestModel;
import services.activity.model.TeachingTeamClassDto;
import services.activity.model.TeachingTeamTeaDto;
import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;

public class ActivityListTopItemView extends LinearLayout {
    private ActivityClassChoosePopView classChoosePopView;
    private TextView teaTv;
    private ImageView teaImg;
    private LinearLayout teaLin;
    private LinearLayout activityLin;
    private LinearLayout classesLin;
    private View lin;
    private View lin1;
    private View lin2;
    private TextView activityTv;
    private ImageView activityImg;
    private TextView classTv;
    private ImageView classImg;
    private ActivityTypeContentView.ActivityType selectType;
    private TeachingTeamTeaDto selectTeaDto;
    private TeachingTeamClassDto selectClassDto;
    private ActivityTeaChoosePopView teaChoosePopView;
    private ActivityTypeChoosePopView typeChoosePopView;
    private ActivityTypeContentView activityTypeContentView;
    private ActivityTeaContentView activityTeaContentView;
    private ActivityClassContentView activityClassContentView;
    private int type;
    ActivityClassContentViewModel mClassModel;
    private ActivityTeaContentViewModel mTeaModel;
    private Context mContext;
    private boolean isFirstVisible = false;
    private boolean isFirstShowClassView = true;
    private ViewFragmentActivitySelectViewBinding mBinding;

    /**
     * Once construction has built the popups, this loads teachers and classes at once; the flag is
     * only stored while classChoosePopView is still null.
     */
    public void setFirstVisible(boolean isFirstVisible) {
        if (classChoosePopView == null) {
            this.isFirstVisible = isFirstVisible;
        } else {
            loadTea();
            mClassModel.loadData();
        }
    }

    /**
     * Receives the rebuilt request each time a type or class pick, or a class default, changes the
     * filter.
     */
    public interface ActivityListSelectCallBack {
        void result(ActivityRequestModel requestModel);
    }

    private ActivityListSelectCallBack callBack;

    public ActivityListSelectCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ActivityListSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public ActivityListTopItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ActivityListTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * Runs from both constructors, so every popup, content view and view model exists before any
     * public method is used. The popup constructors cast mContext to Activity, so this view must
     * be created with an Activity context, or a ClassCastException is thrown.
     */
    private void initView() {
        BaseCourseModel courseModel = CourseHomeActivity.courseModel;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_fragment_activity_select_view, this, true);
        teaTv = mBinding.teaTv;
        TextPaint paint = teaTv.getPaint();
        paint.setFakeBoldText(true);
        teaImg = mBinding.teaImg;
        teaLin = mBinding.teaLin;
        lin1 = mBinding.lin1;
        lin = mBinding.line;
        lin2 = mBinding.lin2;
        activityLin = mBinding.activityLin;
        classesLin = mBinding.classesLin;

        // Non-student accounts show the divider that every popup uses as its anchor.
        if (!Session.session().getAccount().isStu()) {
            lin.setVisibility(View.VISIBLE);
        }

        // The teacher selector is shown only when the static course model is a teacher course
        // whose admin flag is set.
        if (courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()) {
            teaLin.setVisibility(View.VISIBLE);
            lin1.setVisibility(View.VISIBLE);
        } else {
            teaLin.setVisibility(View.GONE);
            lin1.setVisibility(View.GONE);
        }
        teaLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideTea();
            }
        });
        activityTeaContentView = new ActivityTeaContentView(mContext);
        activityTeaContentView.setCallBack(new ActivityTeaContentView.ActivityTeaContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideTea();
            }

            @Override
            public void teaClick(TeachingTeamTeaDto dto, boolean isItem) {
                classTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                classTv.setText(mContext.getResources().getString(R.string.classs));
                selectTeaDto = dto;
                activityClassContentView.resetDefault();
                // A userId of -1 is the "all teachers" entry: the class list then takes the
                // classes from every teacher, and the teacher label goes back to its default.
                if (selectTeaDto.getUserId() == -1) {
                    ArrayList<TeachingTeamClassDto> classList = activityTeaContentView.getAllClass();
                    activityClassContentView.setData(classList);
                    teaTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    teaTv.setText(mContext.getResources().getString(R.string.teacher));
                } else {
                    activityClassContentView.setData(dto.getClasses());
                    teaTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    teaTv.setText(dto.getName());
                }
                // The popup closes only when isItem is true; otherwise the selection is applied
                // while the popup stays as it is.
                if (isItem) {
                    showOrHideTea();
                }
            }
        });
        teaChoosePopView = new ActivityTeaChoosePopView((Activity) mContext, activityTeaContentView.getRootView(), -1, -1, lin) {
            @Override
            public void onDisMiss() {
                teaImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.getInstance().startRecord("course_activity_teacher_select");
            }
        };

        activityTv = mBinding.activityTv;
        paint = activityTv.getPaint();
        paint.setFakeBoldText(true);
        activityImg = mBinding.activityImg;

        activityTypeContentView = new ActivityTypeContentView(mContext);
        activityTypeContentView.setCallBack(new ActivityTypeContentView.ActivityTypeContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideType();
            }

            @Override
            public void typeClick(ActivityTypeContentView.ActivityType type) {
                // A type id of -1 is the "all" entry, so the label goes back to its default. The
                // selection is stored before sendEvent so that the request carries it.
                if (type.getType() == -1) {
                    activityTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    activityTv.setText(mContext.getResources().getString(R.string.type));
                } else {
                    activityTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    activityTv.setText(type.getName());
                }
                selectType = type;
                showOrHideType();
                sendEvent();
            }
        });
        activityLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideType();
            }
        });
        typeChoosePopView = new ActivityTypeChoosePopView((Activity) mContext, activityTypeContentView.getRootView(), -1, -1, lin) {
            @Override
            public void onDisMiss() {
                activityImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.getInstance().startRecord("course_activity_type_select");
            }
        };

        classTv = mBinding.classTv;
        paint = classTv.getPaint();
        paint.setFakeBoldText(true);
        classImg = mBinding.classImg;

        activityClassContentView = new ActivityClassContentView(mContext);
        activityClassContentView.setCallBack(new ActivityClassContentView.ActivityClassContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideClass();
            }

            @Override
            public void classClick(TeachingTeamClassDto dto) {
                selectClassDto = dto;
                if (selectClassDto.getClassId() == -1) {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    classTv.setText(mContext.getResources().getString(R.string.classs));
                } else {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    classTv.setText(dto.getClassName());
                }
                showOrHideClass();
                sendEvent();
            }

            // Does the same as classClick but leaves the popup alone, so the class filter can be
            // set and sent without user interaction.
            @Override
            public void classDefault(TeachingTeamClassDto dto) {
                selectClassDto = dto;
                if (selectClassDto.getClassId() == -1) {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.text1));
                    classTv.setText(mContext.getResources().getString(R.string.classs));
                } else {
                    classTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    classTv.setText(dto.getClassName());
                }
                sendEvent();
            }
        });

        classesLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideClass();
            }
        });

        // Each popup's dismiss hook resets its arrow icon, so outside-touch dismissals also
        // restore the icon, and it records a usage event.
        classChoosePopView = new ActivityClassChoosePopView((Activity) mContext, activityClassContentView.getRootView(), -1, -1, lin) {
            @Override
            public void onDisMiss() {
                classImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.getInstance().startRecord("course_activity_class_select");
            }
        };

        // Both view models write into the same class content view; the teacher model also fills
        // the teacher content view.
        mClassModel = new ActivityClassContentViewModel(activityClassContentView, mContext);
        mTeaModel = new ActivityTeaContentViewModel(activityClassContentView, activityTeaContentView, mContext);
        // setTypeList runs with the type field at its default of 0, so the type selector starts
        // hidden. A caller wanting another layout must call setType and then setTypeList again.
        setTypeList();
        if (isFirstVisible) {
            loadTea();
            isFirstVisible = false;
        }
    }

    public void loadTea() {
        mTeaModel.loadData();
    }

    /**
     * Always asks for page 1 with 20 items, and sends -1 for any filter not yet picked. Example:
     * only type 8 picked gives classId -1, type 8, userId -1.
     */
    private void sendEvent() {
        ActivityRequestModel model = new ActivityRequestModel();
        model.setPageNum(1);
        model.setPageSize(20);
        model.setClassId(selectClassDto == null ? -1 : selectClassDto.getClassId());
        model.setType(selectType == null ? -1 : selectType.getType());
        model.setUserId(selectTeaDto == null ? -1 : selectTeaDto.getUserId());
        if (callBack != null) {
            callBack.result(model);
        }
    }

    /**
     * This only stores the value; it takes effect at the next setTypeList call.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The "all" entry with id -1 always comes first and is built with the flag set to true. Cases
     * 0, 3 and 4 hide the type selector and its divider. Case 1 adds ids 8 and 3 and shows the
     * selector. Case 2 adds ids 1 to 5 but still hides the selector, while showing the teacher and
     * class sections. Any other value leaves only "all" and keeps the current visibility.
     */
    public void setTypeList() {
        ArrayList<ActivityTypeContentView.ActivityType> typeList = new ArrayList<>();
        ActivityTypeContentView.ActivityType all = new ActivityTypeContentView.ActivityType(-1, R.string.active_tab_all, true);

        typeList.add(all);
        switch (type) {
            case 0:
                activityLin.setVisibility(GONE);
                lin2.setVisibility(GONE);
                break;
            case 1:
                ActivityTypeContentView.ActivityType homeWork = new ActivityTypeContentView.ActivityType(8, R.string.active_tab_work);
                ActivityTypeContentView.ActivityType homeWorkTest = new ActivityTypeContentView.ActivityType(3, R.string.activity_home_work_test);

                typeList.add(homeWork);
                typeList.add(homeWorkTest);
                activityLin.setVisibility(VISIBLE);
                lin2.setVisibility(VISIBLE);
                break;
            case 2:
                ActivityTypeContentView.ActivityType attendance = new ActivityTypeContentView.ActivityType(1, R.string.active_tab_attendance);
                ActivityTypeContentView.ActivityType vote = new ActivityTypeContentView.ActivityType(2, R.string.active_tab_vote);
                ActivityTypeContentView.ActivityType interlocution = new ActivityTypeContentView.ActivityType(3, R.string.active_tab_interlocution);
                ActivityTypeContentView.ActivityType choose = new ActivityTypeContentView.ActivityType(4, R.string.active_tab_choose);
                ActivityTypeContentView.ActivityType grade = new ActivityTypeContentView.ActivityType(5, R.string.active_tab_grade);

                typeList.add(attendance);
                typeList.add(vote);
                typeList.add(interlocution);
                typeList.add(choose);
                typeList.add(grade);
                activityLin.setVisibility(GONE);
                teaLin.setVisibility(VISIBLE);
                classesLin.setVisibility(VISIBLE);
                lin2.setVisibility(GONE);
                break;
            case 3:
                activityLin.setVisibility(GONE);
                lin2.setVisibility(GONE);
                break;
            case 4:
                activityLin.setVisibility(GONE);
                lin2.setVisibility(GONE);
                break;
        }
        activityTypeContentView.notifyData(typeList);
    }

    /**
     * Each toggle pairs the popup state with the arrow icon: dismissing restores drop_down, and
     * showing sets drop_down_click before the popup opens.
     */
    private void showOrHideType() {
        if (typeChoosePopView.isShowing()) {
            typeChoosePopView.dismiss();
            activityImg.setImageResource(R.drawable.drop_down);
        } else {
            activityImg.setImageResource(R.drawable.drop_down_click);
            typeChoosePopView.show();
        }
    }

    private void showOrHideTea() {
        if (teaChoosePopView.isShowing()) {
            teaChoosePopView.dismiss();
            teaImg.setImageResource(R.drawable.drop_down);
        } else {
            teaImg.setImageResource(R.drawable.drop_down_click);
            // Teachers are reloaded on every opening, so the list is refreshed each time it is
            // shown.
            mTeaModel.loadData();
            teaChoosePopView.show();
        }
    }

    private void showOrHideClass() {
        // Only before the first opening of the class popup, and only if a teacher is already
        // picked, the class list is refilled from that teacher, or from all teachers for userId
        // -1.
        if (isFirstShowClassView && activityTeaContentView != null && selectTeaDto != null) {
            if (selectTeaDto.getUserId() == -1) {
                activityClassContentView.setData(activityTeaContentView.getAllClass());
            } else {
                activityClassContentView.setData(selectTeaDto.getClasses());
            }
        }

        if (classChoosePopView.isShowing()) {
            classChoosePopView.dismiss();
            classImg.setImageResource(R.drawable.drop_down);
        } else {
            classImg.setImageResource(R.drawable.drop_down_click);
            mClassModel.loadData();
            classChoosePopView.show();
            // The flag is cleared only after an actual show, so a dismiss-only call doesn't
            // consume the first-show refill.
            isFirstShowClassView = false;
        }
    }
}
