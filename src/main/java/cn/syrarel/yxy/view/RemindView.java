/*
 * RelativeLayout that inflates an empty-state layout with an image, a text and a button wrapped in
 * a shadow container, and offers setters to fill each part. The owner picks the image and message
 * and can reveal the button with a label and click listener.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.RemindViewLayoutBinding;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;

public class RemindView extends RelativeLayout {

    public static final int NORMAL = 0;
    private RemindViewLayoutBinding mBinding;
    private Context mContext;
    private int type;

    public RemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setup();
    }

    public RemindView(Context context) {
        super(context);
        this.mContext = context;
        setup();
    }

    public void setType(int type) {
        this.type = type;
    }

    private void setup() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.remind_view_layout, this, true);
    }

    public void setRemindImage(int resID) {
        mBinding.remindImageview.setImageResource(resID);
    }

    public void setRemindText(int stringID) {
        // The resource-id variant forces the text visible, while the String variant below leaves
        // visibility as it is.
        mBinding.remindText.setVisibility(VISIBLE);
        mBinding.remindText.setText(mContext.getResources().getText(stringID));
    }

    public void setRemindText(String text) {
        mBinding.remindText.setText(text);
    }

    public void showRemindButton(int stringID) {
        mBinding.shadowLayout.setVisibility(VISIBLE);
        mBinding.remindBtn.setText(mContext.getResources().getText(stringID));
    }

    public void showRemindButton(String text) {
        // The container is shown even when StringUtil.valid rejects the text, in which case the
        // button keeps whatever label it had before.
        mBinding.shadowLayout.setVisibility(VISIBLE);
        if (StringUtil.valid(text))
            mBinding.remindBtn.setText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener onClickListener) {
        // The listener goes on the button itself, not on the shadow container.
        mBinding.remindBtn.setOnClickListener(onClickListener);
    }
}
