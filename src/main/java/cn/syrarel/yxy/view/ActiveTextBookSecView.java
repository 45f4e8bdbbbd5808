/*
 * Collects a sixteen-character activation code typed as four groups of four and posts it on the
 * default EventBus as a search request; notifyData and searchResult later show what came back. The
 * button listener checks the four boxes, joins them into code and posts the single reused event
 * object. Text watchers on the first three boxes move focus forward, so the groups can be typed in
 * one pass. notifyData fills in a textbook's title and cover and clears both error labels.
 * searchResult maps the result code onto errorTv and, for code -1, lists textbook names in
 * errorCourse.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewActiveTextBookSecBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.ResponseResult;
import services.course.dto.TextBookDto;

public class ActiveTextBookSecView extends BaseView<TextBookDto> {
    /**
     * Tag set on every event this view posts.
     */
    public static final String ACTIVE_TEXT_BOOK_SEC_VIEW_SEARCH = "ACTIVE_TEXT_BOOK_SEC_VIEW_SEARCH";
    private ViewActiveTextBookSecBinding mBinding;
    private TopRemindView topRemind;
    private TextView errorCourse;
    private TextView errorTv;
    private Button activeBtn;
    /**
     * Last code that passed the check, with the four groups joined in order; it is null until the
     * first valid click.
     */
    private String code;
    /**
     * Created once per view and reused for every post, so each post sends the same object with its
     * code and tag overwritten.
     */
    private ActiveTextBookSecViewEvent event = new ActiveTextBookSecViewEvent();

    public ActiveTextBookSecView(Context context) {
        super(context);
    }

    public ActiveTextBookSecView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_active_text_book_sec, this, true);
        topRemind = mBinding.topRemind;
        errorCourse = mBinding.errorCourse;
        topRemind.setText(R.string.active_text_book_not_edit_remind2);
        errorTv = mBinding.errorTv;
        final EditText edit1 = mBinding.edit1;
        final EditText edit2 = mBinding.edit2;
        final EditText edit3 = mBinding.edit3;
        final EditText edit4 = mBinding.edit4;
        activeBtn = mBinding.activeBtn;
        activeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String c1 = edit1.getText().toString();
                String c2 = edit2.getText().toString();
                String c3 = edit3.getText().toString();
                String c4 = edit4.getText().toString();
                // If any group is not exactly four characters the whole code is rejected and
                // nothing is posted; for example "AB12", "CD34", "EF5", "GH78" fails on the third
                // group and only shows the wrong-code message.
                if (!(check(c1) && check(c2) && check(c3) && check(c4))) {
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText(R.string.active_course_code_wrong);
                    return;
                }
                // Groups are joined with no separator, so "AB12", "CD34", "EF56", "GH78" becomes
                // "AB12CD34EF56GH78".
                code = c1 + c2 + c3 + c4;
                event.setCode(code);
                event.setTag(ACTIVE_TEXT_BOOK_SEC_VIEW_SEARCH);
                EventBus.getDefault().post(event);

            }
        });

        ViewUtil.setViewFocus(edit1, true);
        // Move focus to the next box once a four-character group is entered
        edit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length must be exactly four, so focus jumps as the fourth character lands.
                if (s.toString().length() == 4) {
                    ViewUtil.setViewFocus(edit2, true);
                }
            }
        });
        edit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 4) {
                    ViewUtil.setViewFocus(edit3, true);
                }
            }
        });
        edit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 4) {
                    ViewUtil.setViewFocus(edit4, true);
                }
            }
        });
        edit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The last box has no next box, so its watcher does nothing.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True only for exactly four characters; TextUtils.isEmpty also treats null as empty, so null
     * and "" both fail.
     */
    private boolean check(String c) {
        return !TextUtils.isEmpty(c) && c.length() == 4;
    }

    @Override
    public void notifyData(TextBookDto entity) {
        super.notifyData(entity);
        // Both error labels are hidden on every call; when entity is null, the previous title and
        // cover stay as they were.
        errorTv.setVisibility(View.GONE);
        errorCourse.setVisibility(View.GONE);
        if (entity != null) {
            mBinding.title.setText(entity.getName() == null ? "" : entity.getName());
            // Caches images on disk with DiskCacheStrategy.ALL and shows default_cover while
            // loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .fitCenter();
            Glide.with(getContext()).load(entity.getCover()).apply(options).into(mBinding.cover);
        }
    }

    /**
     * A null result changes nothing; otherwise errorCourse is hidden, errorTv is shown, and
     * result.getCode() chooses errorTv's text.
     */
    public void searchResult(ResponseResult result, List<TextBookDto> entity) {
        if (result == null) {
            return;
        }
        errorCourse.setVisibility(View.GONE);
        errorTv.setVisibility(View.VISIBLE);
        switch (result.getCode()) {

            // Code 1 shows active_course_code_uesd, and code 0 shows the same wrong-code text used
            // by the local check.
            case 1:
                errorTv.setText(R.string.active_course_code_uesd);
                break;
            case 0:
                errorTv.setText(R.string.active_course_code_wrong);
                break;

            case -1:
                // For -1 a non-empty server message replaces errorTv's text; an empty one leaves
                // the text errorTv showed before.
                if (!TextUtils.isEmpty(result.getMessage())) {
                    errorTv.setText(result.getMessage());
                }
                if (entity != null) {
                    // Each non-empty name gets a leading newline, so names "Math", null, "Art"
                    // build "\nMath\nArt". That string is put into the active_course_right_course
                    // format string and shown in errorCourse; a null list leaves errorCourse
                    // hidden.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < entity.size(); i++) {
                        TextBookDto c = entity.get(i);
                        if (!TextUtils.isEmpty(c.getName())) {
                            sb.append("\n");
                            sb.append(c.getName());
                        }
                    }
                    String content = String.format(getResources().getString(R.string.active_course_right_course), sb.toString());
                    errorCourse.setVisibility(View.VISIBLE);
                    errorCourse.setText(content);
                }

                break;
            default:
                // Any other code shows the server message, or keeps errorTv's previous text when
                // the message is empty.
                if (!TextUtils.isEmpty(result.getMessage())) {
                    errorTv.setText(result.getMessage());
                }
                break;
        }
    }


    /**
     * Payload posted by the button: the joined code alongside the tag set through BaseEvent.
     */
    public class ActiveTextBookSecViewEvent extends BaseEvent {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
