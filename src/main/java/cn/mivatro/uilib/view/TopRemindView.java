/*
 * Inflates its layout into itself and sends text to the single TextView inside, either from a
 * string resource or as given. getTextView hands out that TextView so callers can style it
 * further.
 */
package cn.mivatro.uilib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.ViewTopRemindLayoutBinding;
import cn.mivatro.uilib.utils.ViewUtils;

/** 顶部提醒: a warning strip across the top of a page. */
public class TopRemindView extends LinearLayout {

    private ViewTopRemindLayoutBinding binding;

    public TopRemindView(Context context) {
        this(context, null);
    }

    public TopRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated layout a child of this LinearLayout.
        binding = DataBindingUtil.inflate(ViewUtils.getInflater(context), R.layout.view_top_remind_layout, this, true);
    }

    public void setText(int resId) {
        // resId must be the id of a string resource.
        binding.remindText.setText(resId);
    }

    public void setText(CharSequence text) {
        binding.remindText.setText(text);
    }

    public TextView getTextView() {
        return binding.remindText;
    }
}
