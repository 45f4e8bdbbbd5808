/*
 * Bottom bar of four tabs whose clicks become tags on a shared EventBus event. Each tab layout
 * stores its index, 0 to 3, as its view tag. A click, or setDefault with a tag, goes through
 * changeState. changeState posts the tag for that index and, only while the session is logged in,
 * records the index and restyles the labels. Index 0 maps to MY_CLICK, 1 to TEXTBOOK_CLICK, 2 to
 * RESOURCE_CLICK and 3 to ACTIVTY_CLICK, in both setDefault and postEvent.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCourseHomeBottomTabBinding;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.core.Session;

public class CourseHomeBottomTabView extends LinearLayout implements View.OnClickListener {

    public final static String TEXTBOOK_CLICK = "textbook_click";
    public final static String RESOURCE_CLICK = "recource_click";
    public final static String ACTIVTY_CLICK = "activity_click";
    public final static String MY_CLICK = "my_click";

    private ViewCourseHomeBottomTabBinding mBinding;

    /**
     * Tab layouts in index order. Each must have a TextView as its first child, since the styling
     * code casts getChildAt(0).
     */
    private List<RelativeLayout> mTabButtonList = new ArrayList<>();
    /**
     * Index of the highlighted tab; it starts at 0, matching the bold label set in initEvent.
     */
    private int current = 0;

    private EventBus eventBus = EventBus.getDefault();
    /**
     * One event instance is reused for every post, and postEvent overwrites its tag each time, so
     * a subscriber that keeps the object will see later tags.
     */
    private CourseHomeBottomTabViewEvent event = new CourseHomeBottomTabViewEvent();

    public CourseHomeBottomTabView(Context context) {
        this(context, null);
    }

    public CourseHomeBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_home_bottom_tab, this, true);
        mTabButtonList.add(mBinding.tabFirst);
        mTabButtonList.add(mBinding.tabSecond);
        mTabButtonList.add(mBinding.tabThird);
        mTabButtonList.add(mBinding.tabFourth);
        initEvent();
    }

    private void initEvent() {
        for (int i = 0; i < mTabButtonList.size(); i++) {
            if (i == 0) {
                TextView textView = (TextView) mTabButtonList.get(i).getChildAt(0);
                // Only the first label is made bold here; its colour stays as the layout defines
                // it until changeState runs.
                textView.getPaint().setFakeBoldText(true);
            }
            mTabButtonList.get(i).setOnClickListener(this);
            // The Integer tag is what onClick casts back to an index.
            mTabButtonList.get(i).setTag(i);
        }
    }

    @Override
    public void onClick(View v) {
        changeState((int) v.getTag());
    }

    public void changeState(int current) {
        // Re-selecting the highlighted tab posts nothing. Without a login, current is never
        // updated, so pressing the same tab again posts the event again.
        if (this.current == current)
            return;

        // Posted before the login check, so subscribers hear of the tap even when the bar keeps
        // its highlight.
        postEvent(current);

        if (Session.session().isLoginSuccess()) {
            this.current = current;
            // Gives the chosen index bold text in main_color and resets the rest to plain
            // text_main. For example, changeState(2) highlights the third tab and resets the other
            // three.
            for (int i = 0; i < mTabButtonList.size(); i++) {
                if (this.current == i) {
                    TextView textView = (TextView) mTabButtonList.get(i).getChildAt(0);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    ((TextView) mTabButtonList.get(i).getChildAt(0)).getPaint().setFakeBoldText(false);
                    ((TextView) mTabButtonList.get(i).getChildAt(0)).setTextColor(getResources().getColor(R.color.text_main));
                }
            }
        }

    }

    public void setDefault(String tag) {
        // Unknown tags match no case and change nothing. MY_CLICK while tab 0 is current also does
        // nothing, because changeState returns early.
        switch (tag) {
            case TEXTBOOK_CLICK:
                changeState(1);
                break;
            case RESOURCE_CLICK:
                changeState(2);
                break;
            case ACTIVTY_CLICK:
                changeState(3);
                break;
            case MY_CLICK:
                changeState(0);
                break;
        }
    }

    public void postEvent(int current) {
        switch (current) {
            case 1:
                event.setTag(TEXTBOOK_CLICK);
                break;
            case 2:
                event.setTag(RESOURCE_CLICK);
                break;
            case 3:
                event.setTag(ACTIVTY_CLICK);
                break;
            case 0:
                event.setTag(MY_CLICK);
                break;
        }

        // Also posted for an index outside 0 to 3, in which case the tag left from the previous
        // post is sent again.
        eventBus.post(event);
    }

    public static class CourseHomeBottomTabViewEvent {
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
