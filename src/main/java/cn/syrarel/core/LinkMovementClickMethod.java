/*
 * Link movement method that fires a ClickableSpan only when the press and release on it are less
 * than CLICK_DELAY milliseconds apart, so long presses do not open links. On press it selects the
 * span's text and records the time; on a release inside the window it calls onClick on the first
 * span at the touch offset. Touches outside any span clear the selection and go on to
 * LinkMovementMethod.
 */
package cn.syrarel.core;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {

    /**
     * One shared instance from getInstance, so lastClickTime is shared by every TextView that uses
     * it.
     */
    private static LinkMovementClickMethod sInstance;
    private long lastClickTime;
    /**
     * Example: a press at 1000 ms and a release at 1400 ms gives 400 < 500, so the link fires; a
     * release at 1600 ms does not fire it.
     */
    private static final long CLICK_DELAY = 500;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point to layout coordinates: subtract the padding, then add the
            // scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans covering that single offset; only the first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Both events on a link are consumed here, so the base class does not click it as
                // well.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null)
            sInstance = new LinkMovementClickMethod();
        return sInstance;
    }
}
