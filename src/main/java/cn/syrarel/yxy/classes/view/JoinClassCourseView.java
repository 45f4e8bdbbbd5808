/*
 * Lets the user type a class code and reports button presses over EventBus instead of acting on
 * them. The join button posts the shared event tagged JOIN_CLASS_COURSE_NEXT, and tapping codeTv
 * posts it tagged JOIN_CLASS_COURSE_CODE. A text watcher switches the join button between
 * clickable with a red background and unclickable gray as the field becomes non-empty or empty.
 * Subscribers read the typed value through getCode.
 */
package cn.syrarel.yxy.classes.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewJoinClassCourseBinding;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class JoinClassCourseView extends LinearLayout {

    /**
     * Its value is the same string as JoinClassCourseNextView.JOIN_CLASS_COURSE_JOIN; the two
     * posted event types differ.
     */
    public static final String JOIN_CLASS_COURSE_NEXT = "JOIN_CLASS_COURSE_JOIN";
    public static final String JOIN_CLASS_COURSE_CODE = "JOIN_CLASS_COURSE_CODE";
    private EditText codeEdit;
    private Button joinBtn;
    private JoinClassCourseViewEvent event = new JoinClassCourseViewEvent();
    private Context mContext;

    public JoinClassCourseView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public JoinClassCourseView(Context context,AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        initView();
    }

    public class JoinClassCourseViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    private void initView() {
        ViewJoinClassCourseBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext),R.layout.view_join_class_course,this,true);
        codeEdit = mBinding.codeEdit;
        joinBtn = mBinding.joinBtn;
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event.setTag(JOIN_CLASS_COURSE_NEXT);
                EventBus.getDefault().post(event);
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable e) {
                // Only length is checked, so a field holding just spaces still enables the button
                // even though getCode would return an empty string.
                canJoin(e.toString().length()>0);
            }
        });
        mBinding.codeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                event.setTag(JOIN_CLASS_COURSE_CODE);
                EventBus.getDefault().post(event);

            }
        });
    }

    /**
     * Returns the code with outer whitespace trimmed and every remaining space removed, e.g. " AB
     * 12 " becomes "AB12"; returns an empty string if the field or its text is missing.
     */
    public String getCode() {
        if(codeEdit==null||codeEdit.getText() == null) {
            return "";
        }
        return codeEdit.getText().toString().trim().replaceAll(" ","");
    }

    /**
     * The button keeps its layout-defined state until the first text change calls this.
     */
    private void canJoin(boolean en) {
        if(en) {
            joinBtn.setClickable(true);
            joinBtn.setBackgroundResource(R.drawable.btn_oval_red_6);
        } else {
            joinBtn.setClickable(false);
            joinBtn.setBackgroundResource(R.drawable.selector_button_gray);
        }
    }
}
