/*
 * A compound view for an about screen. It inflates its layout into itself, shows the installed
 * version name and the app name, and turns taps on three text items into EventBus posts. Each post
 * carries one of the three tag constants, so a subscriber can tell which item was tapped.
 */
package cn.syrarel.yxy.message.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewAboutContentBinding;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class AboutContentView extends LinearLayout implements View.OnClickListener {

    public static final String ABOUT_VIEW_FUNCTION_USE_DESC_TEXTVIEW = "ABOUT_VIEW_FUNCTION_USE_DESC_TEXTVIEW";
    public static final String ABOUT_VIEW_FEEDBACK_TEXTVIEW = "ABOUT_VIEW_FEEDBACK_TEXTVIEW";
    public static final String ABOUT_VIEW_UPDATE_NOTIFY_TEXTVIEW = "ABOUT_VIEW_UPDATE_NOTIFY_TEXTVIEW";
    private ViewAboutContentBinding mBinding;
    /**
     * A single event object is reused for every tap and only its tag changes, so a subscriber that
     * keeps the object will see later tags.
     */
    private AboutContentViewEvent event = new AboutContentViewEvent();

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public AboutContentView(Context context) {
        this(context, null);
    }

    public AboutContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated layout becomes this view's child and the binding's
        // views live inside it.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_about_content, this, true);
        mBinding.functionUseDescTextview.setOnClickListener(this);
        mBinding.feedbackTextview.setOnClickListener(this);
        mBinding.updateNotifyTextview.setOnClickListener(this);

        //设置版本号
        PackageManager pm = getContext().getPackageManager();
        PackageInfo pi = null;
        try {
            // Flag 0 asks for basic package info only. If the lookup fails, both text views keep
            // their layout text, because the app name is also set inside the try.
            pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            mBinding.versionTextview.setText(pi.versionName);
            mBinding.aboutVersionTextview.setText(R.string.app_name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any id other than the three listed post nothing.
        switch (v.getId()) {
            case R.id.function_use_desc_textview:
                event.setTag(ABOUT_VIEW_FUNCTION_USE_DESC_TEXTVIEW);
                EventBus.getDefault().post(event);
                break;
            case R.id.feedback_textview:
                event.setTag(ABOUT_VIEW_FEEDBACK_TEXTVIEW);
                EventBus.getDefault().post(event);
                break;
            case R.id.update_notify_textview:
                event.setTag(ABOUT_VIEW_UPDATE_NOTIFY_TEXTVIEW);
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * This is an inner, non-static class, so each event holds a reference to the view that created
     * it.
     */
    public class AboutContentViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
