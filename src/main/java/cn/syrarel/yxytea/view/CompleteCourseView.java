/*
 * Shows the guide for finishing a newly created course: a textbook row, a teacher row and a class
 * row, a team or personal teaching toggle, and skip or finish buttons. notifyData joins the
 * server's name lists into slash-separated strings and passes them to addTextBook, addTeacher and
 * addClass. Each of those stores its string, restyles its row as filled or as a prompt, and calls
 * checkBottomBtn. The prompts and the bottom button depend on the shared firstIn, isTeamTeach and
 * courseRoleDto fields, so the setters re-render all three rows after changing them. User actions
 * are not handled here: each one posts a CompleteCourseViewEvent tagged with one of the constants
 * below on the default EventBus.
 */
package cn.syrarel.yxytea.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.RemindAlertDialog;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.mivatro.uilib.view.ShadowAngleLayout;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCompleteCourseViewBinding;
import cn.syrarel.yxy.util.UmengRecordUtil;
import cn.syrarel.yxy.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseRoleDto;
import services.course.dto.GuidePageDto;

/**
 * @功能描述 新创建课程
 */
public class CompleteCourseView extends BaseView<GuidePageDto> {

    /**
     * Tag values set on the posted CompleteCourseViewEvent, so a subscriber can tell which action
     * the user chose.
     */
    public static final String COMPLETE_COURSE_VIEW_ON_ADD_COURSE = "COMPLETE_COURSE_VIEW_ON_ADD_COURSE";
    public static final String COMPLETE_COURSE_VIEW_ON_ADD_TEACHER = "COMPLETE_COURSE_VIEW_ON_ADD_TEACHER";
    public static final String COMPLETE_COURSE_VIEW_ON_ADD_CLASS = "COMPLETE_COURSE_VIEW_ON_ADD_CLASS";
    public static final String COMPLETE_COURSE_VIEW_ON_REFRESH = "COMPLETE_COURSE_VIEW_ON_REFRESH";
    public static final String COMPLETE_COURSE_VIEW_ON_SKIP = "COMPLETE_COURSE_VIEW_ON_SKIP";
    /**
     * Read once when the view is created; notifyData compares teacher user IDs against this
     * account.
     */
    private Account mAccount = Session.session().getAccount();
    private ViewCompleteCourseViewBinding mBinding;
    /**
     * True in the first-entry layout, where prompts and the finish rule depend on the course role
     * rather than on the teaching mode.
     */
    private boolean firstIn;
    /**
     * Set by notifyData and recomputed by addTeacher from the number of slash-separated names;
     * while true, the personal option refuses to switch and shows a warning dialog.
     */
    private boolean isGroup = false;
    /**
     * Chooses between the team and personal prompt texts when a row is empty and firstIn is false;
     * teamClick changes it.
     */
    private boolean isTeamTeach = true;
    /**
     * The three current values start empty because the add methods and checkBottomBtn test for
     * emptiness, not for null.
     */
    private String textbook = "";
    private String teacher = "";
    private String myClass = "";
    private String otherClass;
    private ShadowAngleLayout mShadowLayoutTextbook;
    private ShadowAngleLayout mShadowLayoutTea;
    private ShadowAngleLayout mShadowLayoutClass;

    /**
     * Stays null until setCourseRoleDto is called; while null in first-entry mode, empty rows keep
     * their current prompt text and checkBottomBtn never offers the finish button.
     */
    private CourseRoleDto courseRoleDto;

    /**
     * Needs initView to have run first, because it writes straight into mBinding.
     */
    public void setCourseRoleDto(CourseRoleDto courseRoleDto) {
        this.courseRoleDto = courseRoleDto;
        if (courseRoleDto != null) {
            if (courseRoleDto.isAdmin()) {
                mBinding.roleTv.setText(R.string.manager);
            } else if (courseRoleDto.isTeacher()) {
                mBinding.roleTv.setText(R.string.teacher);
                // Teachers and assistants cannot pick the textbook or add teachers, so both
                // buttons are hidden for them; admins keep both.
                mBinding.addTeacherBtn.setVisibility(GONE);
                mBinding.selectCourseBtn.setVisibility(GONE);
            } else if (courseRoleDto.isAssistant()) {
                mBinding.roleTv.setText(R.string.assistant);
                mBinding.addTeacherBtn.setVisibility(GONE);
                mBinding.selectCourseBtn.setVisibility(GONE);
                mBinding.addTeacherBtn.setVisibility(GONE);
            }
        }
        // The rows are redrawn with their stored values only so that their empty-state prompts and
        // the bottom button follow the new role.
        addTextBook(textbook);
        addTeacher(teacher, false);
        addClass(myClass, false);
    }

    /**
     * Switches between the first-entry layout and the completion layout; pull-to-refresh is
     * enabled only in first-entry mode.
     */
    public void setFirstIn(boolean firstIn) {
        this.firstIn = firstIn;
        mBinding.refreshLayout.setEnableRefresh(firstIn);
        if (firstIn) {
            mBinding.firstLin.setVisibility(VISIBLE);
            mBinding.completeLin.setVisibility(GONE);
        } else {
            mBinding.firstLin.setVisibility(GONE);
            mBinding.completeLin.setVisibility(VISIBLE);
        }
        // The rows are redrawn with their stored values so that their prompts and the bottom
        // button follow the new mode.
        addTextBook(textbook);
        addTeacher(teacher, false);
        addClass(myClass, false);
    }

    public CompleteCourseView(Context context) {
        super(context);
    }

    public CompleteCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflates the layout and attaches it to this view; every other method reads mBinding, so
        // this has to run before any setter or notifyData.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_complete_course_view, this, true);
        mShadowLayoutTextbook = mBinding.shadowLayoutTextbook;
        mShadowLayoutTea = mBinding.shadowLayoutTea;
        mShadowLayoutClass = mBinding.shadowLayoutClass;
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posts the refresh request and ends the spinner at once; any reload is left to
                // whoever subscribes to the event.
                sendEvent(COMPLETE_COURSE_VIEW_ON_REFRESH);
                refreshLayout.finishRefresh();
            }
        });
        mBinding.teamLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengRecordUtil.getInstance().startRecord("course_guide_team");
                // Team mode is always allowed; addClass is called again with the unchanged class
                // string so an empty class row shows the team prompt.
                teamClick(true);
                addClass(myClass, false);
            }
        });
        mBinding.personLin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Personal mode is refused while more than one teacher is attached; the dialog
                // only closes itself and changes no state.
                if (isGroup) {
                    new RemindAlertDialog(getContext(), RemindAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(cn.mivatro.uilib.R.string.hint))
                            .setContentText(getResources().getString(R.string.course_teach_group_finish))
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .setConfirmTextColor(getResources().getColor(cn.mivatro.uilib.R.color.text1))
                            .setConfirmClickListener(new RemindAlertDialog.OnRemindClickListener() {
                                @Override
                                public void onClick(RemindAlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    UmengRecordUtil.getInstance().startRecord("course_guide_personal");
                    teamClick(false);
                    // The class row is redrawn so an empty row shows the personal prompt; the
                    // textbook and teacher prompts are not redrawn here.
                    addClass(myClass, false);
                }

            }
        });
        mBinding.selectCourseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengRecordUtil.getInstance().startRecord("course_guide_import_book");
                sendEvent(COMPLETE_COURSE_VIEW_ON_ADD_COURSE);
            }
        });
        mBinding.addTeacherBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengRecordUtil.getInstance().startRecord("course_guide_add_teacher");
                sendEvent(COMPLETE_COURSE_VIEW_ON_ADD_TEACHER);

            }
        });
        mBinding.setClassBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengRecordUtil.getInstance().startRecord("course_guide_setclass");
                sendEvent(COMPLETE_COURSE_VIEW_ON_ADD_CLASS);
            }
        });
        // skipSetup and skipBtn post the same skip tag; checkBottomBtn decides which of the two is
        // visible.
        mBinding.skipSetup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(COMPLETE_COURSE_VIEW_ON_SKIP);
            }
        });
        mBinding.skipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(COMPLETE_COURSE_VIEW_ON_SKIP);
            }
        });
    }

    /**
     * Builds a new event for each action; the tag is the only data it carries.
     */
    private void sendEvent(String tag) {
        CompleteCourseViewEvent eventCompleteCourseView = new CompleteCourseViewEvent();
        eventCompleteCourseView.setTag(tag);
        EventBus.getDefault().post(eventCompleteCourseView);
    }

    /**
     * Keeps isTeamTeach and the two option cards in step: the chosen card is fully opaque with its
     * marker shown, the other is dimmed to 0.7. The add-teacher row and its divider are shown only
     * in team mode.
     */
    private void teamClick(boolean team) {
        isTeamTeach = team;
        mBinding.teamUp.setVisibility(team ? VISIBLE : GONE);
        mBinding.personUp.setVisibility(team ? GONE : VISIBLE);
        mBinding.teamLin.setAlpha(team ? 1f : 0.7f);
        mBinding.personLin.setAlpha(team ? 0.7f : 1f);
        mBinding.teamPic.setImageResource(team ? R.drawable.solo_click : R.drawable.solo_unclicked);
        mBinding.personPic.setImageResource(team ? R.drawable.solo_unclicked : R.drawable.solo_click);
        mBinding.addTeacherLin.setVisibility(team ? VISIBLE : GONE);
        mBinding.line.setVisibility(team ? VISIBLE : GONE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Rebuilds all three rows from the server data; a null data object clears them. isGroup is
     * first set from the teacher list, then recomputed by addTeacher from the joined string.
     */
    @Override
    public void notifyData(GuidePageDto data) {
        super.notifyData(data);
        StringBuilder textbookS = new StringBuilder();
        StringBuilder teacherS = new StringBuilder();
        StringBuilder classS = new StringBuilder();
        StringBuilder other = new StringBuilder();
        if (data != null) {
            if (data.getTextbooks() != null) {
                for (GuidePageDto.TextbooksBean b : data.getTextbooks()) {
                    // A slash is added only when the builder already holds text, so a missing name
                    // adds nothing: names [null, "A", "B"] give "A/B", while ["A", null, "B"] give
                    // "A//B".
                    if (TextUtils.isEmpty(textbookS)) {
                        textbookS.append(TextUtils.isEmpty(b.getName()) ? "" : b.getName());
                    } else {
                        textbookS.append("/").append(TextUtils.isEmpty(b.getName()) ? "" : b.getName());
                    }
                }
            }
            if (data.getTeachers() != null) {
                // Names are joined only when there are several teachers or the single one is not
                // the current account. If the only teacher is the current user, teacherS stays
                // empty and the teacher row shows its prompt.
                if (data.getTeachers().size() > 1 || (data.getTeachers().size() == 1
                        && data.getTeachers().get(0).getUserId() != mAccount.getUserID())) {
                    isGroup = true;
                    for (GuidePageDto.TeachersBean b : data.getTeachers()) {
                        if (TextUtils.isEmpty(teacherS)) {
                            teacherS.append(TextUtils.isEmpty(b.getName()) ? "" : b.getName());
                        } else {
                            teacherS.append("/").append(TextUtils.isEmpty(b.getName()) ? "" : b.getName());
                        }
                    }
                } else {
                    isGroup = false;
                }

            }
            if (data.getMyClassees() != null) {
                for (GuidePageDto.MyClasseesBean b : data.getMyClassees()) {
                    if (TextUtils.isEmpty(classS)) {
                        classS.append(TextUtils.isEmpty(b.getClassName()) ? "" : b.getClassName());
                    } else {
                        classS.append("/").append(TextUtils.isEmpty(b.getClassName()) ? "" : b.getClassName());
                    }
                }
            }
            if (data.getOtherClasses() != null) {
                for (GuidePageDto.OtherClassesBean c : data.getOtherClasses()) {
                    if (TextUtils.isEmpty(other)) {
                        other.append(TextUtils.isEmpty(c.getClassName()) ? "" : c.getClassName());
                    } else {
                        other.append("/").append(TextUtils.isEmpty(c.getClassName()) ? "" : c.getClassName());
                    }
                }
            }
        }
        addTextBook(textbookS.toString());
        addTeacher(teacherS.toString(), false);
        addClass(classS.toString(), false);
        // Classes taught by other teachers are shown in a separate line, formatted into
        // course_complete_other_tea, and that line is hidden when there are none.
        if (!TextUtils.isEmpty(other)) {
            mBinding.otherClassTv.setVisibility(VISIBLE);
            mBinding.otherClassTv.setText(String.format(getResources().getString(R.string.course_complete_other_tea), other));
        } else {
            mBinding.otherClassTv.setVisibility(GONE);
        }
    }


    /**
     * 添加课本
     */
    public void addTextBook(String s) {
        // The value is stored before checkBottomBtn so the button check sees it. A non-empty value
        // turns the row into its filled style with a "modify" button and no shadow.
        textbook = s;
        checkBottomBtn();
        if (!TextUtils.isEmpty(s)) {
            changeText(mBinding.textBookRemind, s, R.color.right1);
            mBinding.selectCourseBtn.setText(R.string.modify);
            mBinding.selectCourseBtn.setTextColor(getResources().getColor(R.color.main_color));
            mBinding.selectCourseBtn.setBackgroundResource(R.drawable.btn_oval_gray_13);
            mShadowLayoutTextbook.setIsShadowed(false);
        } else {
            // In first-entry mode the prompt depends on whether the role is admin; with no role
            // set, the previous prompt text stays.
            if (firstIn) {
                if (courseRoleDto != null) {
                    if (courseRoleDto.isAdmin()) {
                        changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info_is_admin), cn.mivatro.uilib.R.color.text2);
                    } else {
                        changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info_no_admin), cn.mivatro.uilib.R.color.text2);
                    }
                }
            } else if (isTeamTeach) {
                changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info), cn.mivatro.uilib.R.color.text2);
            } else {
                changeText(mBinding.textBookRemind, getResources().getString(R.string.remind_select_course_info_per), cn.mivatro.uilib.R.color.text2);
            }
            mBinding.selectCourseBtn.setText(R.string.remind_select_course);
            mBinding.selectCourseBtn.setTextColor(getResources().getColor(R.color.white));
            mBinding.selectCourseBtn.setBackgroundResource(R.drawable.btn_oval_red_13);
            mShadowLayoutTextbook.setIsShadowed(true);

        }
    }

    /**
     * 添加老师
     *
     * @param isAppend 是追加还是替换
     */
    public void addTeacher(String s, boolean isAppend) {
        // A null value is ignored and leaves the row unchanged, while an empty string clears it.
        if (s == null) return;
        if (TextUtils.isEmpty(teacher)) {
            // An empty value is first replaced by the current user's name, so appending to an
            // empty row keeps that user in front: with an empty value, addTeacher("Li", true)
            // stores the user's name + "/Li". In replace mode this name is overwritten on the next
            // step.
            teacher = Session.session().getAccount().getUser().getName();
        }
        if (isAppend) {
            teacher = this.teacher + "/" + s;
        } else {
            teacher = s;
        }

        // Counts the names: "A/B" splits into 2 parts and marks a group, while "A" or "" split
        // into 1 part and do not.
        isGroup = teacher.split("/").length >= 2;

        checkBottomBtn();
        if (!TextUtils.isEmpty(teacher)) {
            changeText(mBinding.addTeacherRemind, teacher, R.color.right1);
            mBinding.addTeacherBtn.setText(R.string.modify);
            mBinding.addTeacherBtn.setTextColor(getResources().getColor(R.color.main_color));
            mBinding.addTeacherBtn.setBackgroundResource(R.drawable.btn_oval_gray_13);
            mShadowLayoutTea.setIsShadowed(false);
        } else {
            // Teachers get their own first-entry prompt; admins and assistants share the general
            // add-teacher prompt.
            if (firstIn) {
                if (courseRoleDto != null) {
                    if (courseRoleDto.isTeacher()) {
                        changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info_tea), cn.mivatro.uilib.R.color.text2);
                    } else {
                        changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info), cn.mivatro.uilib.R.color.text2);
                    }
                }
            } else if (isTeamTeach) {
                changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info), cn.mivatro.uilib.R.color.text2);
            } else {
                changeText(mBinding.addTeacherRemind, getResources().getString(R.string.remind_add_teacher_info_per), cn.mivatro.uilib.R.color.text2);
            }
            mBinding.addTeacherBtn.setText(R.string.remind_add_teacher);
            mBinding.addTeacherBtn.setTextColor(getResources().getColor(R.color.white));
            mBinding.addTeacherBtn.setBackgroundResource(R.drawable.btn_oval_red_13);
            mShadowLayoutTea.setIsShadowed(true);
        }
    }


    /**
     * 添加班级
     *
     * @param isAppend 是追加还是替换
     */
    public void addClass(String s, boolean isAppend) {
        // A null value is ignored and leaves the row unchanged.
        if (s == null) return;
        // An empty value takes the new string whether or not isAppend is set. Otherwise "C1" with
        // addClass("C2", true) becomes "C1/C2", and with false it becomes "C2".
        if (TextUtils.isEmpty(myClass)) {
            myClass = s;
        } else {
            if (isAppend) {
                this.myClass = this.myClass + "/" + s;
            } else {
                this.myClass = s;
            }
        }
        checkBottomBtn();
        if (!TextUtils.isEmpty(myClass)) {
            changeText(mBinding.setClassRemind, myClass, R.color.right1);
            mBinding.setClassBtn.setText(R.string.modify);
            mBinding.setClassBtn.setTextColor(getResources().getColor(R.color.main_color));
            mBinding.setClassBtn.setBackgroundResource(R.drawable.btn_oval_gray_13);
            mShadowLayoutClass.setIsShadowed(false);
        } else {
            // First-entry prompts are chosen by role, in the order admin, teacher, assistant. A
            // role that is none of these, or a missing role, leaves the previous text.
            if (firstIn) {
                if (courseRoleDto != null) {
                    if (courseRoleDto.isAdmin()) {
                        changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info), cn.mivatro.uilib.R.color.text2);
                    } else if (courseRoleDto.isTeacher()) {
                        changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info_tea), cn.mivatro.uilib.R.color.text2);
                    } else if (courseRoleDto.isAssistant()) {
                        changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info_ass), cn.mivatro.uilib.R.color.text2);
                    }
                }
            } else if (isTeamTeach) {
                changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info), cn.mivatro.uilib.R.color.text2);
            } else {
                changeText(mBinding.setClassRemind, getResources().getString(R.string.remind_create_class_info_person), cn.mivatro.uilib.R.color.text2);
            }
            mBinding.setClassBtn.setText(R.string.remind_set_class);
            mBinding.setClassBtn.setTextColor(getResources().getColor(R.color.white));
            mBinding.setClassBtn.setBackgroundResource(R.drawable.btn_oval_red_13);
            mShadowLayoutClass.setIsShadowed(true);

        }
    }


    /**
     * Decides whether the guide counts as complete: when complete, the finish-style skipBtn is
     * shown, otherwise the skipSetup link. Both post the same skip tag.
     */
    private void checkBottomBtn() {
        boolean b = true;
        if (firstIn) {
            if (courseRoleDto == null) {
                b = false;
            } else if (courseRoleDto.isAdmin()) {
                // In first-entry mode an admin must fill all three rows and a teacher only the
                // class row. Any other non-null role, such as assistant, counts as complete at
                // once because b keeps its initial true value.
                b = !(TextUtils.isEmpty(myClass) || TextUtils.isEmpty(textbook) || TextUtils.isEmpty(teacher));
            } else if (courseRoleDto.isTeacher()) {
                b = !TextUtils.isEmpty(myClass);
            }
        } else {
            // Outside first-entry mode the role is ignored and all three rows must be non-empty.
            b = !(TextUtils.isEmpty(myClass) || TextUtils.isEmpty(textbook) || TextUtils.isEmpty(teacher));
        }
        if (b) {
            mBinding.skipSetup.setVisibility(GONE);
            mBinding.skipBtn.setVisibility(VISIBLE);
        } else {
            mBinding.skipSetup.setVisibility(VISIBLE);
            mBinding.skipBtn.setVisibility(GONE);
        }
    }

    /**
     * The colour argument is a resource id, resolved to a colour value here before it is applied.
     */
    private void changeText(TextView text, CharSequence str, int color) {
        text.setTextColor(getResources().getColor(color));
        text.setText(str);
    }

    @Override
    public void onFailed(Object data) {
        super.onFailed(data);
    }

    /**
     * Carries one of the tag constants through the setTag it inherits from BaseEvent. Subscribers
     * on the default EventBus receive it and branch on that tag.
     */
    public class CompleteCourseViewEvent extends BaseEvent {
    }

}
