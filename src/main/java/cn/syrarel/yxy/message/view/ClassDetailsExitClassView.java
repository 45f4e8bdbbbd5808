/*
 * A compound view holding one exit button. Each tap posts a new event tagged
 * CLASS_DETAILS_EXIT_CLASS on the default EventBus, and setText relabels the button from a string
 * resource.
 */
package cn.syrarel.yxy.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassDetailExitClassBinding;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class ClassDetailsExitClassView extends LinearLayout implements View.OnClickListener {
    public static final String CLASS_DETAILS_EXIT_CLASS = "CLASS_DETAILS_EXIT_CLASS";
    private ViewClassDetailExitClassBinding mBinding;


    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ClassDetailsExitClassView(Context context) {
        this(context, null);
    }

    public ClassDetailsExitClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated straight into this LinearLayout, so the button is a child of this
        // view.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_class_detail_exit_class, this, true);
        mBinding.exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh event is created for each tap, so a subscriber can keep it without later taps
        // changing it.
        EventBus.getDefault().post(new ClassDetailsExitClassViewEvent(CLASS_DETAILS_EXIT_CLASS));
    }

    /**
     * textId is a string resource id, not literal text.
     */
    public void setText(int textId) {
        mBinding.exitButton.setText(textId);
    }

    public class ClassDetailsExitClassViewEvent {
        private String tag;

        public ClassDetailsExitClassViewEvent(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
