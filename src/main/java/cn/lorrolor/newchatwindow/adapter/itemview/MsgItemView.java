package cn.lorrolor.newchatwindow.adapter.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xnchatui.R;

/**
 * A row of the chat list: the sender's name over the message's text, on the left for the desk,
 * on the right for the visitor (each in its bubble), centred for notices.
 */
public class MsgItemView extends LinearLayout {
    public final TextView nameView;
    public final TextView contentView;

    public MsgItemView(Context context, int gravity) {
        this(context, null, gravity);
    }

    public MsgItemView(Context context, AttributeSet attrs, int gravity) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(gravity);
        // 8dp in pixels, e.g. 24 px at density 3. Every padding and margin below is derived from
        // it.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // The sides get the full 8dp; the top and bottom get half of it, 4dp.
        setPadding(pad, pad / 2, pad, pad / 2);
        nameView = new TextView(context);
        // Hidden until a holder chooses to show it.
        nameView.setVisibility(GONE);
        contentView = new TextView(context);
        LayoutParams bubble = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Any gravity other than center() gets a bubble; every value except right() is drawn as a
        // left bubble.
        if (gravity != center()) {
            // a bubble on its sender's side, leaving room on the other side
            contentView.setBackgroundResource(gravity == right() ? R.drawable.nt_chat_bubble_right : R.drawable.nt_chat_bubble_left);
            contentView.setTextColor(0xFF333333);
            if (gravity == right()) {
                // 6 × 8dp = 48dp is kept free at the start of a right bubble, and at the end of a
                // left one.
                bubble.setMarginStart(pad * 6);
            } else {
                bubble.setMarginEnd(pad * 6);
            }
        }
        contentView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, bubble);
        // Full width, so START or END gravity can push the bubble to an edge.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static int left() {
        // START and END follow the layout direction, so the sides swap in right-to-left locales.
        return Gravity.START;
    }

    static int right() {
        return Gravity.END;
    }

    static int center() {
        return Gravity.CENTER_HORIZONTAL;
    }
}
