/*
 * Runs a two-step textbook activation from one button: first a search by a code entered as four
 * groups of four characters, then activation of the textbook that notifyData shows. The button's
 * step depends only on whether editLin is visible. notifyData with a non-null textbook hides
 * editLin, which moves the button to the activate step. Both steps post the one reused event
 * object on the default EventBus, and the code field carries the searched code into the activate
 * step. searchResult reports rejected searches in errorTv.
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
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewActiveTextBookBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import services.ResponseResult;
import services.course.dto.TextBookDto;

public class ActiveTextBookView extends BaseView<TextBookDto> {

    /**
     * Tag for a search request.
     */
    public static final String ACTIVE_TEXT_BOOK_VIEW_SEARCH = "ACTIVE_TEXT_BOOK_VIEW_SEARCH";

    /**
     * Tag for an activation request.
     */
    public static final String ACTIVE_TEXT_BOOK_VIEW_ACTIVE = "ACTIVE_TEXT_BOOK_VIEW_ACTIVE";

    private TextView remindTv;
    private TextView errorTv;
    private Button activeBtn;
    /**
     * Code from the last valid search click, resent by the activate step; it is null if the view
     * reaches that step before any valid search.
     */
    private String code;

    private ViewActiveTextBookBinding mBinding;

    /**
     * Created once per view and reused for both steps, so each post overwrites the code and tag of
     * the same object.
     */
    private ActiveTextBookViewEvent event = new ActiveTextBookViewEvent();

    public ActiveTextBookView(Context context) {
        super(context);
    }

    public ActiveTextBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_active_text_book, this, true);
        remindTv = mBinding.remindTv;
        errorTv = mBinding.errorTv;
        final EditText edit1 = mBinding.edit1;
        final EditText edit2 = mBinding.edit2;
        final EditText edit3 = mBinding.edit3;
        final EditText edit4 = mBinding.edit4;
        activeBtn = mBinding.activeBtn;
        activeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code input still shown: search by code; otherwise activate the found book
                if (mBinding.editLin.getVisibility() == View.VISIBLE) {
                    String c1 = edit1.getText().toString();
                    String c2 = edit2.getText().toString();
                    String c3 = edit3.getText().toString();
                    String c4 = edit4.getText().toString();
                    // All four groups must be exactly four characters, otherwise nothing is posted
                    // and the wrong-code message appears; for example "AB12", "CD3" fails.
                    if (!(check(c1) && check(c2) && check(c3) && check(c4))) {
                        errorTv.setVisibility(View.VISIBLE);
                        errorTv.setText(R.string.active_course_code_wrong);
                        return;
                    }
                    // Joined without separators, so "AB12"+"CD34"+"EF56"+"GH78" gives
                    // "AB12CD34EF56GH78", which is kept for the activate step.
                    code = c1 + c2 + c3 + c4;
                    event.setCode(code);
                    event.setTag(ACTIVE_TEXT_BOOK_VIEW_SEARCH);
                } else {
                    // The activate step reads no boxes and resends the code stored by the earlier
                    // search.
                    event.setCode(code);
                    event.setTag(ACTIVE_TEXT_BOOK_VIEW_ACTIVE);
                }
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

            // The last box has nowhere to move focus to, so nothing happens here.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Passes only strings of exactly four characters; TextUtils.isEmpty makes null and "" fail.
     */
    private boolean check(String c) {
        return !TextUtils.isEmpty(c) && c.length() == 4;
    }

    @Override
    public void onFailed(Object data) {
        // Adds nothing to the base handling, so the view stays in whatever step it is in.
        super.onFailed(data);
    }

    @Override
    public void notifyData(TextBookDto entity) {
        super.notifyData(entity);
        // A null textbook leaves the view as it is, so only a found textbook moves the button to
        // activation.
        if (entity != null) {
            errorTv.setVisibility(View.GONE);
            remindTv.setText(R.string.active_text_book_searched_remind);
            // Hiding editLin is what sends the next button click down the activate branch.
            mBinding.editLin.setVisibility(View.GONE);
            mBinding.courseLin.setVisibility(View.VISIBLE);
            activeBtn.setText(R.string.activate_textbook);
            mBinding.title.setText(entity.getName() == null ? "" : entity.getName());
            // Caches images on disk and shows default_cover while loading and when the load fails.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .fitCenter();
            Glide.with(getContext()).load(entity.getCover()).apply(options).into(mBinding.cover);

        }
    }

    /**
     * A null result is ignored; otherwise errorTv is made visible and its text is chosen by
     * result.getCode().
     */
    public void searchResult(ResponseResult result) {
        if (result == null) {
            return;
        }
        errorTv.setVisibility(View.VISIBLE);
        switch (result.getCode()) {

            // Code 1 shows active_course_code_uesd, and code 0 shows the wrong-code text also used
            // by the local check.
            case 1:
                errorTv.setText(R.string.active_course_code_uesd);
                break;
            case 0:
                errorTv.setText(R.string.active_course_code_wrong);
                break;

            default:
                // Any other code shows the server message; if the message is empty, errorTv keeps
                // its earlier text.
                if (!TextUtils.isEmpty(result.getMessage())) {
                    errorTv.setText(result.getMessage());
                }
                break;
        }
    }

    /**
     * Payload for both steps: the code plus the tag set through BaseEvent, which marks the post as
     * a search or an activation.
     */
    public class ActiveTextBookViewEvent extends BaseEvent {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
