/*
 * Placeholder view shown when a list has nothing to display. It inflates a fixed layout of a
 * message and an image, and callers can replace either.
 */
package cn.syrarel.yxy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.ViewUtil;

public class EmptyView extends RelativeLayout {

    private TextView mRemindTextView;
    private ImageView mRemindImageView;


    public EmptyView(Context context) {
        // Both shorter constructors chain to the three-argument one, so setupView runs exactly
        // once whichever one is used.
        this (context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
        setupView ();

    }

    private void setupView() {
        ViewUtil.inflate (getContext (), this, R.layout.remind_no_courseactive_layout);
        mRemindTextView = findViewById (R.id.textView1);
        mRemindImageView = findViewById (R.id.remind_imageview);
    }

    public void setText(String string) {
        mRemindTextView.setText (string);
    }

    /**
     * Takes a string resource id, unlike the overload above that takes literal text.
     */
    public void setText(int id) {
        mRemindTextView.setText (id);
    }

    /**
     * Expects a drawable resource id.
     */
    public void setImage(int id) {
        mRemindImageView.setImageResource (id);
    }


}
