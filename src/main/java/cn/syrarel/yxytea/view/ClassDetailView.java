/*
 * Shows one class's details (name, code, courses, year and four on/off switches) and turns the
 * user's taps into ClassDetailViewEvent posts on the default EventBus rather than changing the
 * class itself. setData fills the rows from a Classes object, and setChooseInfo later redraws a
 * single switch once a change has been applied. Every tap reuses one event instance, setting a tag
 * that names the action plus the fields that action needs. The year row opens a bottom popup with
 * a year picker, and delete asks for confirmation in a dialog before posting. The host Activity's
 * window is dimmed while the popup is open and restored when it closes.
 */
package cn.syrarel.yxytea.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.common.PickerView;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassDetailsBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

/**
 * 类描述：班级详情的布局
 */

public class ClassDetailView extends LinearLayout implements View.OnClickListener {

    /**
     * Tag values put on the posted event; subscribers compare getTag() against these to tell which
     * action was requested.
     */
    public static final String CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME = "CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME";
    public static final String CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE = "CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE";
    public static final String CLASS_DETAIL_VIEW_UPDATE_YEAR = "CLASS_DETAIL_VIEW_UPDATE_YEAR";
    public static final String CLASS_DETAIL_VIEW_SELECT_COURSE = "CLASS_DETAIL_VIEW_SELECT_COURSE";
    public static final String CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO = "CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO";
    public static final String CLASS_DETAIL_VIEW_DELETE_CLASS = "CLASS_DETAIL_VIEW_DELETE_CLASS";

    /**
     * Taken from the current session when the view is built; its certification state decides which
     * rows are editable.
     */
    public Account mAccount;

    private Context mContext;
    private ViewClassDetailsBinding mBinding;
    private Classes mClass;

    private RelativeLayout classnameRel,practiceRel;
    private RelativeLayout classcodeRel, yearRel, courseRel,answerRel;

    private TextView classname, classcode, classcourse, year;
    private ImageView classcodeImg,yearImg;
    private ImageView join, exit, answer,reexe;
    private Button deleteBtn;

    /**
     * One event object shared by all taps and reposted each time, so fields set for an earlier
     * action stay on it unless the next action overwrites them.
     */
    private ClassDetailViewEvent event = new ClassDetailViewEvent();
    private PopupWindow popupWindow;
    private PickerView yearPv;
    /**
     * Year chosen in the open popup; empty means nothing has been picked since the popup opened.
     */
    private String newYear = "";
    private Window window;
    /**
     * Attributes of the host window, fetched once and changed in place to dim and restore the
     * screen around the popup.
     */
    private WindowManager.LayoutParams params;

    public ClassDetailView(Context context) {
        this(context, null);
    }

    /**
     * This constructor loads the account and window and inflates the layout; the one-argument
     * constructor delegates to it.
     */
    public ClassDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
    }

    private void initData() {
        mAccount = Session.session().getAccount();
        // The context must be an Activity here, or the cast throws ClassCastException; the window
        // is needed later to dim the screen.
        window = ((Activity) mContext).getWindow();
        params = window.getAttributes();
    }

    private void initView() {

        // Inflates the layout and attaches it to this view in one step, so the binding fields
        // below are only valid after this call.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_details, this, true);
        classnameRel = mBinding.detailClassnameRel;
        classcodeRel = mBinding.detailClasscodeRel;
        yearRel = mBinding.detailYearRel;
        courseRel = mBinding.detailCourseRel;
        answerRel = mBinding.showRightAnswerRela;
        practiceRel= mBinding.repracticeRela;

        classname = mBinding.detailClassname;
        classcode = mBinding.detailClasscode;
        classcourse = mBinding.detailClasscourse;
        year = mBinding.detailYear;
        join = mBinding.detailJoin;
        exit = mBinding.detailEixt;
        answer = mBinding.detailAnswer;
        reexe= mBinding.detailReexe;
        deleteBtn = mBinding.detailClassdelete;
        classcodeImg= mBinding.classcodeImg;
        yearImg=mBinding.yearImg;

        // Name, course and the four switch icons always get listeners; the code and year rows get
        // them only for certified accounts, below.
        classnameRel.setOnClickListener(this);
        courseRel.setOnClickListener(this);
        join.setOnClickListener(this);
        exit.setOnClickListener(this);
        answer.setOnClickListener(this);
        reexe.setOnClickListener(this);

        // Uncertified accounts see code and year as read-only, with their icons hidden, and lose
        // the course, re-practice and answer rows entirely; the delete button stays active either
        // way.
        if(!mAccount.isCertified()){
            classcodeImg.setVisibility(View.INVISIBLE);
            yearImg.setVisibility(View.INVISIBLE);
            courseRel.setVisibility(View.GONE);
            practiceRel.setVisibility(View.GONE);
            answerRel.setVisibility(View.GONE);
        }else {
            yearRel.setOnClickListener(this);
            classcodeRel.setOnClickListener(this);
        }

        deleteBtn.setOnClickListener(this);
    }

    /**
     * Must be called before any tap is handled, since onClick, the year popup and the switch
     * toggles all read mClass.
     */
    public void setData(Classes mClass) {

        this.mClass = mClass;

        classname.setText(mClass.getClassName());
        classcode.setText(mClass.getCode());

        String courseID = mClass.getCoursesID();
        // Course IDs come as one comma-separated string, e.g. "3,7" splits into two IDs that
        // StringUtil turns into a display name; a null ID string would throw here.
        String courseName = StringUtil.getCourse(courseID.split(","));

        classcourse.setText(courseName);
        year.setText(mClass.getYear());

        setImageOpen(mClass.getJoinClassApproval(), join);
        // The exit approval value is concatenated with an empty string to get a string for
        // comparison; a null value becomes "null" and shows as off.
        setImageOpen("" + mClass.getExitClassApproval(), exit);
        setImageOpen(mClass.getShowAnswer(), answer);
        setImageOpen(mClass.getRePractice(),reexe);

    }

    /**
     * Only the exact string "1" shows the on icon; "0", the empty string and any other value show
     * off, and a null string throws.
     */
    private void setImageOpen(String str, ImageView img) {

        if (str.equals("1")) {
            img.setImageResource(cn.mivatro.uilib.R.drawable.choose_yes);
        } else {
            img.setImageResource(cn.mivatro.uilib.R.drawable.choose_no);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_classname_rel:

                // Posts the displayed name, trimmed, together with the class; the text view itself
                // is not changed here.
                event.setTag(CLASS_DETAIL_VIEW_CHANGE_CLASS_NAME);
                event.setClassName(classname.getText().toString().trim());
                event.setmClass(mClass);
                EventBus.getDefault().post(event);
                break;
            case R.id.detail_classcode_rel:

                event.setTag(CLASS_DETAIL_VIEW_CHANGE_CLASS_CODE);
                event.setClassCode(classcode.getText().toString().trim());
                event.setmClass(mClass);
                EventBus.getDefault().post(event);

                break;
            // Only reachable for certified accounts, since the year row gets no listener
            // otherwise.
            case R.id.detail_year_rel:

                showPopupWindow();

                break;
            case R.id.detail_course_rel:

                event.setTag(CLASS_DETAIL_VIEW_SELECT_COURSE);
                event.setmClass(mClass);
                EventBus.getDefault().post(event);

                break;
            case R.id.detail_join:

                // Switch taps post the toggled value rather than the current one and leave the
                // icon alone; the icon changes only when setChooseInfo is called with the result.
                // The opt code matches the chooseType case in setChooseInfo.
                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus(mClass.getJoinClassApproval()));
                event.setOpt("1");
                EventBus.getDefault().post(event);

                break;

            case R.id.detail_eixt:

                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus("" + mClass.getExitClassApproval()));
                event.setOpt("2");
                EventBus.getDefault().post(event);

                break;

            case R.id.detail_answer:

                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus(mClass.getShowAnswer()));
                event.setOpt("5");
                EventBus.getDefault().post(event);

                break;
            case R.id.detail_reexe:

                event.setTag(CLASS_DETAIL_VIEW_UPDATE_BUTTON_INFO);
                event.setStatus(setStatus(mClass.getRePractice()));
                event.setOpt("6");
                EventBus.getDefault().post(event);

                break;
            case R.id.detail_classdelete:

                deleteClass();

                break;
        }
    }

    /**
     * Redraws a single switch after a change; chooseType uses the same codes as the opt sent in
     * onClick (1 join, 2 exit, 5 answer, 6 re-practice). Storing the new class matters because the
     * next tap toggles from its values.
     */
    public void setChooseInfo(int chooseType, String status, Classes mClass) {

        this.mClass=mClass;

        ImageView img = null;
        switch (chooseType) {
            //加入班级审批
            case 1:
                img = join;
                break;

            //退出班级审批
            case 2:
                img = exit;
                break;

            //显示答案
            case 5:
                img = answer;
                break;
            case 6:
                img=reexe;
                break;
        }

        // Any chooseType other than 1, 2, 5 or 6 leaves img null and nothing is redrawn.
        if (null != img) {
            setImageOpen(status, img);
        }

    }

    /**
     * Flips "0" to "1" and "1" to "0"; any other value, such as "2", is returned unchanged, and a
     * null input throws.
     */
    private String setStatus(String str) {
        String status = str;
        if (str.equals("0")) {
            status = "1";
        } else if (str.equals("1")) {
            status = "0";
        }
        return status;
    }

    public void showPopupWindow() {

       // The dim amount is written into the shared params here but only reaches the window with
       // the setAttributes call further down.
       params.dimAmount = 0.5f;//设置阴影透明度

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.class_detail_year_pickerview, null);
        Button btnSubmit = (Button) contentView.findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) contentView.findViewById(R.id.btnCancel);

        popupWindow = new PopupWindow(contentView, android.R.attr.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * 设置监听
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Runs on every dismissal path (submit, cancel, outside touch) so the window
                // returns to full opacity.
                params.alpha = 1f;//恢复窗口透明度

                window.setAttributes(params);
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);// 设置popupwindow可点击
        popupWindow.setFocusable(true);// 获取焦点
        popupWindow.setOutsideTouchable(true);// 设置popupwindow外部可点击
        popupWindow.setAnimationStyle(R.style.bottom_pop_style);//设置动画

        params.alpha = 0.5f;

        window.setAttributes(params);

        // Anchored to this view's parent, so the popup shows at the bottom of that window, centred
        // horizontally.
        popupWindow.showAtLocation((View) mBinding.getRoot().getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The picker is looked up after the popup is shown, so its data and selection are filled
        // in while it is already visible.
        yearPv= (PickerView) contentView.findViewById(R.id.year_pv);

        List<String> data = new ArrayList<String>();
        // 101 entries from 2000 to 2100, so a year's list index is the year minus 2000.
        for (int i = 2000; i <= 2100; i++) {
            data.add("" + i);
        }
        yearPv.setData(data);
        newYear = "";
        yearPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                newYear=text;
            }
        });


        // Preselects the class's year, e.g. 2019 maps to index 19; without a valid year, index 16,
        // the entry "2016", is used. A non-numeric year makes parseInt throw, and a year outside
        // 2000–2100 gives an index outside the list.
        if(StringUtil.valid(mClass.getYear())){
            int Year = Integer.parseInt(mClass.getYear());
            yearPv.setSelected(Year-2000);
        }else{
            yearPv.setSelected(16);
        }

        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // newYear only changes when the picker reports a selection, and it is reset each
                // time the popup opens, so only a value chosen in this popup is posted here.
                if (StringUtil.valid(newYear) && !newYear.equals(mClass.getYear())) {
                    // Shows the new year at once; mClass keeps its old year, so later comparisons
                    // in this popup still use the stored value.
                    year.setText(newYear);
                    event.setTag(CLASS_DETAIL_VIEW_UPDATE_YEAR);
                    event.setNewYear(newYear);
                    EventBus.getDefault().post(event);
                }
                popupWindow.dismiss();
            }
        });

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation first; only the confirm button posts the delete event, and cancel just
     * closes the dialog.
     */
    private void deleteClass() {

        final Dialog dialog = CommonUtils.getDialog(mContext, R.layout.dialog_xml);

        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialog_confirm = (TextView) dialog.findViewById(R.id.dialog_confirm);
        TextView dialog_cancel = (TextView) dialog.findViewById(R.id.dialog_cancel);

        // 18dp of vertical padding for the title, converted to pixels for the current screen
        // density.
        int padding = CommonUtils.dip2px(mContext, 18.0f);

        dialog_title.setGravity(Gravity.CENTER);
        dialog_title.setPadding(0, padding, 0, padding);
        dialog_title.setText(R.string.hint_delete_class);

        dialog_confirm.setText(R.string.comfirm);

        dialog_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Only the tag is set for this action; posting happens before the dialog is
                // dismissed.
                event.setTag(CLASS_DETAIL_VIEW_DELETE_CLASS);
                EventBus.getDefault().post(event);

                dialog.dismiss();
            }
        });

        dialog_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Payload posted on the default EventBus for every action of this view; which fields are
     * meaningful depends on the tag. Being an inner class, its private setters are still callable
     * from the outer view, while code outside sees only the getters and the public setters.
     */
    public class ClassDetailViewEvent {
        private String tag;
        private String className;
        private String classCode;
        private String newYear;
        private Classes mClass;
        private String status;
        private String opt;

        public String getNewYear() {
            return newYear;
        }

        private void setNewYear(String newYear) {
            this.newYear = newYear;
        }

        public String getClassCode() {
            return classCode;
        }

        private void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public Classes getmClass() {
            return mClass;
        }

        private void setmClass(Classes mClass) {
            this.mClass = mClass;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOpt() {
            return opt;
        }

        private void setOpt(String opt) {
            this.opt = opt;
        }

    }
}
