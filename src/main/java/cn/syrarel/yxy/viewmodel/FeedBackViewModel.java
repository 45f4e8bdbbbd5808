/*
 * Drives the feedback screen: a title bar, a detail field capped at 500 characters, and a submit
 * button that sends the text and reports success to the callback. The constructor casts the
 * context to BaseActivity, so it must be one, and that activity shows and hides the progress
 * dialog around the request. The callback's succeed runs only after OK is pressed on the
 * confirmation dialog, and the title's left button calls finish.
 */
package cn.syrarel.yxy.viewmodel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.FeedbackactivityBinding;
import cn.syrarel.yxy.manager.FeedsManager;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.widget.MyToast;
import cn.syrarel.yxy.widget.TitleView;

public class FeedBackViewModel implements TitleView.OnTitleClickListener{

    private Context context;
    private FeedbackactivityBinding binding;
    private FeedBackViewModelCallBack callBack;
    private BaseActivity mActivity;

    private EditText mFeedbackDetailEditText;
    private Button mFeedbackSubmitButton;

    public FeedBackViewModel(Context context,FeedbackactivityBinding binding,FeedBackViewModelCallBack callBack){
        this.context = context;
        mActivity = (BaseActivity) this.context;
        this.callBack = callBack;
        this.binding = binding;
        initView();
    }

    private void initView(){
        TitleView mTitleView = binding.titleView;
        mTitleView.setBackgroundResource(R.color.white_bg);
        mTitleView.setLeftButtonImage(R.drawable.title_back_selector);
        mTitleView.setTitle(R.string.feedback_activity_title);
        mTitleView.setOnTitleClickListener(this);

        mFeedbackDetailEditText = binding.feedbackDetailEdittext;
        mFeedbackSubmitButton = binding.feedbackSubmitButton;

        mFeedbackDetailEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (arg0.toString().length() > 500) {
                    mFeedbackDetailEditText.setText(arg0.toString().substring(0, arg0.toString().length() - 1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        mFeedbackSubmitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String message = mFeedbackDetailEditText.getText().toString().trim();
                // The text was trimmed first, so input made only of spaces counts as empty and
                // gets the warning instead of a request; in both branches the soft keyboard is
                // hidden afterwards.
                if(message.length()>0) {
                    mActivity.showProgressDialog();
                    ManagerFactory.managerFactory().feedbackManager().requestFeedback(message, new FeedsManager.FeedsFeedbackCallback() {
                        @Override
                        public void onFeedbackSucceed() {
                            mActivity.hideProgressDialog();
                            // The callback's succeed runs only when the user presses OK, not when
                            // the request itself returns.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setMessage(R.string.main_menu_feedback_confirm_message);
                            builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callBack.succeed();
                                }
                            });

                            builder.create().show();
                        }

                        @Override
                        public void onFeedbackFail(String message) {
                            mActivity.hideProgressDialog();
                        }
                    });
                }else{
                    MyToast.show(context, R.string.main_menu_invalid_warn_message);
                }
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mFeedbackDetailEditText.getWindowToken(), 0);
            }
        });

        // After 200 ms a down event and then an up event at point (0, 0) are dispatched to the
        // detail field, acting as a tap on it without user input.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MotionEvent motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0, 0, 0);
                mFeedbackDetailEditText.dispatchTouchEvent(motionEvent);
                motionEvent = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0, 0, 0);
                mFeedbackDetailEditText.dispatchTouchEvent(motionEvent);
            }
        }, 200);
    }

    @Override
    public void onLeftButtonClick(View v) {
        callBack.finish();
    }

    @Override
    public void onMiddleButtonClick(View v) {

    }

    @Override
    public void onRightButtonClick(View v) {

    }
}
