/*
 * Horizontal title bar built in code: a back label, hidden until canBack is called, and then a
 * title that takes the remaining width. The only constructor takes an AttributeSet, so the bar can
 * be created from layout XML.
 */
package cn.syrarel.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;

/**
 * The title bar of the chat screen: a back button and the title.
 */
public class TemplateTitle extends LinearLayout {
    private final TextView back;
    private final TextView title;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText(R.string.back);
        back.setVisibility(GONE);
        addView(back);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the title fill the space left beside the back label, and
        // centre gravity puts the text in its middle.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the back button, which closes the screen. */
    public void canBack() {
        back.setVisibility(VISIBLE);
        // This requires the view to be created with an Activity context, because the click casts
        // getContext() to Activity to finish it.
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setTitleText(String text) {
        title.setText(text);
    }
}
