/*
 * Bottom bar with three TabButtons, where the first starts checked. Each button's tag holds its
 * index from 0 to 2, and a click passes that index to changeState. changeState posts a
 * MainBottomTabViewEvent tagged HOME_CLICK, COURSE_CLICK or MINE_CLICK on the default EventBus. It
 * moves the checked state only when the session reports a successful login. setDefault maps those
 * tag strings back to indices, so callers can select a tab by name.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.mivatro.services.core.Session;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMainBottomTabBinding;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainBottomTabView extends LinearLayout implements View.OnClickListener {

    private ViewMainBottomTabBinding mBinding;
    private List<TabButton> mTabButtonList = new ArrayList<>();
    /**
     * Starts at 0 to match tabFirst being checked in initView.
     */
    private int current = 0;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * A single event object is reused, and each post rewrites its tag.
     */
    private MainBottomTabViewEvent event = new MainBottomTabViewEvent();

    //1.首页 2.课程 3.我的

    public static final String HOME_CLICK = "home_click";
    public static final String COURSE_CLICK = "course_click";
    public static final String MINE_CLICK = "mine_click";

    /**
     * Skips initView, so the button list stays empty and the binding stays null.
     */
    public MainBottomTabView(Context context) {
        super(context, null);
    }

    public MainBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_main_bottom_tab, this, true);
        mBinding.tabFirst.setChecked(true);
        // The order in which buttons are added sets each index, and initEvent stores that index as
        // the button's tag.
        mTabButtonList.add(mBinding.tabFirst);
        mTabButtonList.add(mBinding.tabSecond);
        mTabButtonList.add(mBinding.tabThird);
        initEvent();
    }

    private void initEvent() {
        for (int i = 0; i < mTabButtonList.size(); i++) {
            mTabButtonList.get(i).setOnClickListener(this);
            mTabButtonList.get(i).setTag(i);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads back the Integer index set as the tag in initEvent.
        int current = (int) v.getTag();
        changeState(current);
    }

    public void changeState(int current) {

        // Selecting the tab that is already current posts nothing.
        if (this.current == current) {
            return;
        }
        // The event is posted before the login check, so listeners hear of the request even when
        // logged out. Example: logged out, on tab 0, a tap on tab 2 posts MINE_CLICK, but current
        // stays 0 and tab 0 stays checked.
        postEvent(current);

        // 未登录的状态下无法切换界面
        if (!Session.session().isLoginSuccess()) {
            return;
        }
        this.current = current;

        // Leaves exactly one button checked: the one at the new index.
        for (int i = 0; i < mTabButtonList.size(); i++) {
            if (this.current == i) {
                mTabButtonList.get(i).setChecked(true);
            } else {
                mTabButtonList.get(i).setChecked(false);
            }
        }
    }

    /**
     * Drives the same third-tab point as showMinePoint.
     */
    public void showActivityPoint(boolean isShow) {
        mBinding.tabThird.showPoint(isShow);
    }


    public void showMinePoint(boolean isShow) {
        mBinding.tabThird.showPoint(isShow);
    }

    /**
     * Strings other than the three constants are ignored. A null argument makes the string switch
     * throw NullPointerException.
     */
    public void setDefault(String create_room_success) {
        switch (create_room_success) {
            case HOME_CLICK:
                changeState(0);
                break;
            case COURSE_CLICK:
                changeState(1);
                break;
            case MINE_CLICK:
                changeState(2);
                break;
            default:
                break;
        }
    }

    public void postEvent(int position) {

        // An index outside 0–2 keeps the tag from the previous post, and the event is still
        // posted.
        switch (position) {
            case 0:
                event.setTag(HOME_CLICK);
                break;
            case 1:
                event.setTag(COURSE_CLICK);
                break;
            case 2:
                event.setTag(MINE_CLICK);
                break;
            default:
                break;
        }
        eventBus.post(event);
    }

    public class MainBottomTabViewEvent {

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
