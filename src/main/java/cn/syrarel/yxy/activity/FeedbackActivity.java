/*
 * Hosts the feedback form: onCreate inflates the layout through data binding and hands the binding
 * to a FeedBackViewModel, passing this activity as both its context and its callback, and the view
 * model later calls succeed.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.FeedbackactivityBinding;
import cn.syrarel.yxy.viewmodel.FeedBackViewModel;
import cn.syrarel.yxy.viewmodel.FeedBackViewModelCallBack;

/**
 * Feedback screen: the text is sent by FeedBackViewModel; the screen closes once the user has
 * seen the thank-you message.
 */
public class FeedbackActivity extends BaseActivity implements FeedBackViewModelCallBack {

    public static Intent intent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackactivityBinding binding = DataBindingUtil.setContentView(this, R.layout.feedbackactivity);
        // No reference to the view model is stored here; the activity hears from it only through
        // the FeedBackViewModelCallBack methods.
        new FeedBackViewModel(this, binding, this);
    }

    @Override
    public void succeed() {
        // Called by the view model once the feedback has gone through; finishing returns to the
        // previous screen.
        finish();
    }
}
