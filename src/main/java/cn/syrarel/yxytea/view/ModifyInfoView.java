/*
 * Edits one value, either a class name or a class code, depending on which argument to initData is
 * non-null, and the name takes precedence when both are given. A text watcher checks each edit
 * against the matching pattern and shows or hides a warning line. onConfirm then reads that
 * warning's visibility as the validity result and posts a tagged ModifyInfoViewEvent on the
 * default EventBus. About 200 ms after construction a Timer asks the input method to show the
 * keyboard for the field.
 */
package cn.syrarel.yxytea.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewModifyInfoBinding;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoView extends LinearLayout {
    public static final String MODIFY_INFO_VIEW_FINISH_ACTIVIT = "MODIFY_INFO_VIEW_FINISH_ACTIVIT";
    public static final String MODIFY_INFO_VIEW_UPDATE_CLASS_NAME = "MODIFY_INFO_VIEW_UPDATE_CLASS_NAME";
    public static final String MODIFY_INFO_VIEW_UPDATE_CLASS_CODE = "MODIFY_INFO_VIEW_UPDATE_CLASS_CODE";

    private EditText classinfo;
    private ModifyInfoViewEvent event = new ModifyInfoViewEvent();
    private String gClassCode;
    private String gClassName;
    private ViewModifyInfoBinding mBinding;
    private TextView waringText;

    public ModifyInfoView(Context context) {
        super(context, null);
        initView();
    }

    public ModifyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_modify_info, this, true);
        classinfo = mBinding.classInfo;
        waringText = mBinding.warningText;
        // The delay gives the field time to be laid out before the soft keyboard is requested. The
        // task runs on the Timer's own thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        classinfo.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(classinfo, 0);
            }
        }, 200);
    }

    /**
     * The watcher is added before the starting text is set, so the existing value is checked at
     * once and the warning may appear before the user types. Each call adds another watcher to the
     * field.
     */
    public void initData(String gClassName, String gClassCode) {
        this.gClassCode = gClassCode;
        this.gClassName = gClassName;
        classinfo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String content = s.toString();
                if (gClassName != null) {
                    // Allows 2 to 30 characters from ASCII letters, digits, underscore and hyphen.
                    // For example "a" shows the warning, while "Class-1" hides it.
                    Pattern patternClassName = Pattern.compile("^[-\\w]{2,30}$");
                    Matcher matcherClassName = patternClassName.matcher(content);
                    if (!matcherClassName.find()) {
                        waringText.setVisibility(View.VISIBLE);
                        waringText.setText(R.string.hint_classname_input_require);
                    } else {
                        waringText.setVisibility(View.GONE);
                    }
                } else if (gClassCode != null) {
                    // Allows 6 to 20 characters from the same set. For example "abc12" (5
                    // characters) shows the warning, while "abc123" hides it.
                    Pattern patternClassCode = Pattern.compile("^[0-9a-zA-Z_-]{6,20}$");
                    Matcher matcherClassCode = patternClassCode.matcher(content);
                    if (!matcherClassCode.find()) {
                        waringText.setVisibility(View.VISIBLE);
                        waringText.setText(R.string.hint_classcode_input_require);
                    } else {
                        waringText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (this.gClassName != null) {
            classinfo.setText(this.gClassName);
            // Places the cursor after the last character so the user can append or delete from the
            // end.
            classinfo.setSelection(this.gClassName.length());
        } else if (this.gClassCode != null) {
            classinfo.setText(this.gClassCode);
            classinfo.setSelection(this.gClassCode.length());
        }
    }

    /**
     * The checks run in this order: empty after trimming gives a toast; unchanged from the
     * starting value posts the finish tag; a visible warning gives a format-error toast; anything
     * else posts the update tag together with the trimmed input. The warning reflects the
     * untrimmed text, so leading or trailing spaces can trigger the format-error toast. Showing a
     * toast requires an Activity context.
     */
    public void onConfirm() {
        String input = this.classinfo.getText().toString().trim();
        if (TextUtils.isEmpty(input) || "".equals(input)) {
            ToastUtil.showToast((Activity) getContext(), R.string.warning_input_content);
            return;
        }
        if (gClassName != null) {
            if (input.equals(gClassName)) {
                event.setTag(MODIFY_INFO_VIEW_FINISH_ACTIVIT);
                EventBus.getDefault().post(event);
            } else {
                if (waringText.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast((Activity) getContext(), R.string.warning_classname_format_error);
                } else {
                    event.setTag(MODIFY_INFO_VIEW_UPDATE_CLASS_NAME);
                    event.setIntput(input);
                    EventBus.getDefault().post(event);
                }
            }
        } else if (gClassCode != null) {
            if (input.equals(gClassCode)) {
                event.setTag(MODIFY_INFO_VIEW_FINISH_ACTIVIT);
                EventBus.getDefault().post(event);
            } else {
                if (waringText.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast((Activity) getContext(), R.string.warning_classcode_format_error);
                } else {
                    event.setTag(MODIFY_INFO_VIEW_UPDATE_CLASS_CODE);
                    event.setIntput(input);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    /**
     * One instance is held by the view and posted for every outcome. setIntput is private, so only
     * the enclosing view can set the input.
     */
    public class ModifyInfoViewEvent {
        String tag;
        String intput;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getIntput() {
            return intput;
        }

        private void setIntput(String intput) {
            this.intput = intput;
        }
    }
}
