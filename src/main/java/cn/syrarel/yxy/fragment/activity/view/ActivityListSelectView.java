/*
 * Builds a filter bar for an activity list with three drop-down selectors: teacher, activity type
 * and class. Each selector is a content view shown inside a full-screen pop-up. Picking a type or
 * a class, or the class view reporting a default class, rebuilds a request from the three current
 * selections and passes it to the registered callback. Picking a teacher only refills the class
 * list and resets the class label. The teacher selector is shown only when the shared course model
 * is an admin teacher course. Every view, pop-up and view model that the other methods use is
 * created in initView.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import services.activity.model.ActivityRequestModel;
import services.activity.model.TeachingTeamClassDto;
import services.activity.model.TeachingTeamTeaDto;
import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewFragmentActivitySelectViewBinding;
import cn.syrarel.yxy.fragment.activity.viewmodel.ActivityClassContentViewModel;
import cn.syrarel.yxy.fragment.activity.viewmodel.ActivityTeaContentViewModel;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list type parameter only passes through notifyData to BaseView. The filter state lives in
 * the three select fields below.
 */
public class ActivityListSelectView extends BaseView<List<TeachingTeamTeaDto>> {

    private ViewFragmentActivitySelectViewBinding             mBinding;
    private TextView                                          teaTv;
    private ImageView                                         teaImg;
    private ActivityTeaContentView                            activityTeaContentView;
    private ActivityTeaChoosePopView                          teaChoosePopView;
    private TextView                                          activityTv;
    private ImageView                                         activityImg;
    private ActivityTypeContentView                           activityTypeContentView;
    private ActivityTypeChoosePopView                         typeChoosePopView;
    private TextView                                          classTv;
    private ImageView                                         classImg;
    private ActivityClassContentView                          activityClassContentView;
    private ActivityClassChoosePopView                        classChoosePopView;
    /**
     * This field may stay null. In that case sendEvent builds the request and drops it.
     */
    private ActivityListSelectCallBack callBack;
    ActivityClassContentViewModel mClassModel;
    private ActivityTeaContentViewModel mTeaModel;
    /**
     * The three selections stay null until their first pick. sendEvent turns null into -1, the
     * same id the "all" entries carry, so no pick and picking "all" give the same request.
     */
    private ActivityTypeContentView.ActivityType              selectType;
    private TeachingTeamClassDto                              selectClassDto;
    private TeachingTeamTeaDto                                selectTeaDto;

    public ActivityListSelectCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ActivityListSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public ActivityListSelectView(Context context) {
        super(context);
    }

    public ActivityListSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // Attaching to this view makes the inflated layout its child. Every binding field read
        // below comes from that layout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_activity_select_view, this, true);

        // The check reads a static field on CourseHomeActivity. For non-admins the teacher row is
        // hidden, so teaClick is never triggered from that row and the request's userId stays at
        // -1.
        if (CourseHomeActivity.courseModel instanceof CourseModelTea && ((CourseModelTea) CourseHomeActivity.courseModel).isAdmin()) {
            mBinding.teaLin.setVisibility(VISIBLE);
            mBinding.lin1.setVisibility(VISIBLE);
        } else {
            mBinding.teaLin.setVisibility(GONE);
            mBinding.lin1.setVisibility(GONE);
        }
        teaTv = mBinding.teaTv;
        teaTv.getPaint().setFakeBoldText(true);
        teaImg = mBinding.teaImg;
        mBinding.teaLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideTea();
            }
        });
        activityTeaContentView = new ActivityTeaContentView(getContext());
        activityTeaContentView.setCallBack(new ActivityTeaContentView.ActivityTeaContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideTea();
            }

            @Override
            public void teaClick(TeachingTeamTeaDto teaDto, boolean isClick) {
                classTv.setTextColor(getResources().getColor(R.color.text1));
                classTv.setText(getResources().getString(R.string.classs));
                selectTeaDto = teaDto;
                activityClassContentView.resetDefault();
                if (selectTeaDto.getUserId() == -1) {
                    ArrayList<TeachingTeamClassDto> allClass = activityTeaContentView.getAllClass();
                    activityClassContentView.setData(allClass);
                    teaTv.setTextColor(getResources().getColor(R.color.text1));
                    teaTv.setText(getResources().getString(R.string.teacher));
                } else {
                    activityClassContentView.setData(teaDto.getClasses());
                    teaTv.setTextColor(getResources().getColor(R.color.main_color));
                    teaTv.setText(teaDto.getName());
                }
                // When isClick is false the teacher was set without a tap, so the pop-up is not
                // toggled.
                if(isClick){
                    showOrHideTea();
                }
            }
        });
        // The context is cast to Activity, so this view must sit in an Activity context or
        // construction throws. On dismissal the arrow reverts and an analytics event is recorded.
        teaChoosePopView = new ActivityTeaChoosePopView((Activity) (getContext()), activityTeaContentView.getRootView(),
                                                               ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, this) {
            @Override
            public void onDisMiss() {
                teaImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.getInstance().startRecord("course_activity_teacher_select");
            }
        };

        activityTv = mBinding.activityTv;
        activityTv.getPaint().setFakeBoldText(true);
        activityImg = mBinding.activityImg;
        activityTypeContentView = new ActivityTypeContentView(getContext());
        activityTypeContentView.setCallBack(new ActivityTypeContentView.ActivityTypeContentViewCallBack() {
            public void dismiss() {
                showOrHideType();
            }

            public void typeClick(ActivityTypeContentView.ActivityType type) {
                // Type -1 is the "all" entry added first in setTypeList, so the label falls back
                // to the generic type text.
                if (type.getType() == -1) {
                    activityTv.setTextColor(getResources().getColor(R.color.text1));
                    activityTv.setText(getResources().getString(R.string.type));
                } else {
                    activityTv.setTextColor(getResources().getColor(R.color.main_color));
                    activityTv.setText(type.getName());
                }
                // selectType must be stored before sendEvent runs so the request carries the new
                // type.
                selectType = type;
                showOrHideType();
                sendEvent();
            }
        });
        mBinding.activityLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideType();
            }
        });
        typeChoosePopView = new ActivityTypeChoosePopView((Activity) (getContext()), activityTypeContentView.getRootView(), ActionBar.LayoutParams.MATCH_PARENT,
                                                                 ActionBar.LayoutParams.MATCH_PARENT, this) {
            @Override
            public void onDisMiss() {
                activityImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.getInstance().startRecord("course_activity_type_select");
            }
        };
        classTv = mBinding.classTv;
        classTv.getPaint().setFakeBoldText(true);
        classImg = mBinding.classImg;
        activityClassContentView = new ActivityClassContentView(getContext());
        activityClassContentView.setCallBack(new ActivityClassContentView.ActivityClassContentViewCallBack() {
            @Override
            public void dismiss() {
                showOrHideClass();
            }

            @Override
            public void classClick(TeachingTeamClassDto classDto) {
                selectClassDto = classDto;
                if (classDto.getClassId() == -1) {
                    classTv.setTextColor(getResources().getColor(R.color.text1));
                    classTv.setText(getResources().getString(R.string.classs));
                } else {
                    classTv.setTextColor(getResources().getColor(R.color.main_color));
                    classTv.setText(classDto.getClassName());
                }
                showOrHideClass();
                sendEvent();
            }

            @Override
            public void classDefault(TeachingTeamClassDto classDto) {
                selectClassDto = classDto;
                if (classDto.getClassId() == -1) {
                    classTv.setTextColor(getResources().getColor(R.color.text1));
                    classTv.setText(getResources().getString(R.string.classs));
                } else {
                    classTv.setTextColor(getResources().getColor(R.color.main_color));
                    classTv.setText(classDto.getClassName());
                }
                sendEvent();
            }
        });
        mBinding.classesLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideClass();
            }
        });
        classChoosePopView = new ActivityClassChoosePopView((Activity) getContext(), activityClassContentView.getRootView(), ActionBar.LayoutParams.MATCH_PARENT,
                                                                   ActionBar.LayoutParams.MATCH_PARENT, this) {
            @Override
            public void onDisMiss() {
                classImg.setImageResource(R.drawable.drop_down);
                UmengRecordUtil.getInstance().startRecord("course_activity_class_select");
            }
        };

        // Both view models get the class content view, so they must be built after it. The teacher
        // model also gets the teacher view, since it fills both lists.
        mClassModel = new ActivityClassContentViewModel(activityClassContentView,getContext());
        mTeaModel = new ActivityTeaContentViewModel(activityClassContentView,activityTeaContentView,getContext());
    }

    /**
     * This is the same load that runs each time the teacher pop-up opens.
     */
    public void loadTea() {
        mTeaModel.loadData();
    }

    /**
     * Each call builds a fresh request on page 1 with 20 items, so any filter change restarts
     * paging. For example, picking type 8 with no teacher or class chosen gives classId -1, type 8
     * and userId -1.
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

    @Override
    public void notifyData(List<TeachingTeamTeaDto> teaList) {
        super.notifyData(teaList);
    }

    /**
     * The list always starts with the "all" entry, id -1, built with the extra true argument.
     */
    public void setTypeList(int type) {
        ArrayList<ActivityTypeContentView.ActivityType> list = new ArrayList<>();
        list.add(new ActivityTypeContentView.ActivityType(-1, R.string.active_tab_all, true));
        // Type 0 offers the homework entries and type 1 the classroom ones; each list reads the
        // type ids in its own way (3 is a test in one and a question in the other).
        switch (type) {
            case 0:
                ActivityTypeContentView.ActivityType cjping = new ActivityTypeContentView.ActivityType(8, R.string.active_tab_work);
                ActivityTypeContentView.ActivityType cetest = new ActivityTypeContentView.ActivityType(3, R.string.activity_home_work_test);
                list.add(cjping);
                list.add(cetest);
                break;
            case 1:
                ActivityTypeContentView.ActivityType qiandao = new ActivityTypeContentView.ActivityType(1, R.string.active_tab_attendance);
                ActivityTypeContentView.ActivityType toupiao = new ActivityTypeContentView.ActivityType(2, R.string.active_tab_vote);
                ActivityTypeContentView.ActivityType tiwen = new ActivityTypeContentView.ActivityType(3, R.string.active_tab_interlocution);
                list.add(qiandao);
                list.add(toupiao);
                list.add(tiwen);
                break;
            case 2:

                // Types 2 and 3 hide the type selector and lin2. The list still gets the lone
                // "all" entry, so selectType stays null or -1. Any value outside 0 to 3 also
                // leaves only "all", but the selector stays visible.
                mBinding.activityLin.setVisibility(GONE);
                mBinding.lin2.setVisibility(GONE);
                break;
            case 3:
                mBinding.activityLin.setVisibility(GONE);
                mBinding.lin2.setVisibility(GONE);
                break;
        }
        // The list is replaced, not appended to, so calling this again drops the previous entries.
        activityTypeContentView.notifyData(list);
    }

    private void showOrHideType() {
        // The arrow is reset both here and in the pop-up's onDisMiss, so dismissals from outside
        // this toggle still restore it.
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
            // The teacher list is reloaded before the pop-up shows, while the class pop-up below
            // shows first and loads afterwards.
            mTeaModel.loadData();
            teaChoosePopView.show();
        }
    }

    private void showOrHideClass() {
        if (classChoosePopView.isShowing()) {
            classChoosePopView.dismiss();
            classImg.setImageResource(R.drawable.drop_down);
        } else {
            classImg.setImageResource(R.drawable.drop_down_click);
            classChoosePopView.show();
            // The class list is reloaded on every opening, so it reflects the latest data rather
            // than the teacher's cached classes.
            mClassModel.loadData();
        }
    }

    /**
     * The callback receives a new request object on each filter change. It is only called when a
     * callback is set.
     */
    public interface ActivityListSelectCallBack {
        void result(ActivityRequestModel requestModel);
    }
}
