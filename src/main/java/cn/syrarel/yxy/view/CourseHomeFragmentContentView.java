/*
 * Hosts the course home page fragments in this layout's fragment_content container and switches
 * between them by tab tag. setTabSelection hides every fragment created so far, then shows the one
 * for the new tag, or creates it through newInstance and adds it under that tag. Each switch is
 * committed with state loss allowed. The activity, homework, discuss and live tags share one
 * activityFragment, so whichever of them creates it first fixes its item type. onActivityResult
 * forwards results to the current tab's fragment, and detaching the view removes all the
 * fragments.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.activity.ActivityFragment;
import cn.syrarel.yxy.fragment.activity.ActivityItemFragment;
import cn.syrarel.yxy.fragment.my.MyFragment;
import cn.syrarel.yxy.fragment.recourse.ResourceFragment;
import cn.syrarel.yxy.fragment.textbook.TextBookFragment;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;

public class CourseHomeFragmentContentView extends LinearLayout {
    // 页面内容Fragment管理
    private FragmentManager fragmentManager = null;
    /**
     * Reused by setTabSelection and onDestroy, each of which begins a new transaction before using
     * it.
     */
    private FragmentTransaction fragmentTransaction = null;


    private ResourceFragment resourceFragment;
    private TextBookFragment textBookFragment;
    private ActivityFragment activityFragment;
    private MyFragment otherFragment;

    /**
     * Tag last passed to setTabSelection; onActivityResult also uses it to find that tab's
     * fragment.
     */
    private String currFragTag = "";

    private Context mContext;

    public CourseHomeFragmentContentView(Context context) {
        this(context, null);
    }

    public CourseHomeFragmentContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    private void initView() {
        DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_home_fragment_content, this, true);
        // The context must be an AppCompatActivity or this cast throws; fragments are added to
        // that activity's support fragment manager.
        fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
    }

    public void setTabSelection(String tag) {
        // Selecting the current tag again returns before any transaction is begun.
        if (StringUtil.eqStr(currFragTag, tag))
            return;

        // Recorded even for a tag that no branch below matches; in that case every fragment is
        // hidden and none is shown.
        currFragTag = tag;

        fragmentTransaction = fragmentManager.beginTransaction();

        // Hiding every created fragment first leaves at most one of them visible after the commit.
        hideFragment(fragmentTransaction);
        if (CourseHomeBottomTabView.TEXTBOOK_CLICK.equals(tag)) {

            if (textBookFragment != null) {
                fragmentTransaction.show(textBookFragment);
            } else {
                // Created directly rather than through newInstance; both paths build a plain
                // TextBookFragment.
                textBookFragment = new TextBookFragment();
                fragmentTransaction.add(R.id.fragment_content, textBookFragment,
                        CourseHomeBottomTabView.TEXTBOOK_CLICK);
            }
        } else if (CourseHomeBottomTabView.RESOURCE_CLICK.equals(tag)) {
            if (resourceFragment != null) {
                fragmentTransaction.show(resourceFragment);
            } else {
                resourceFragment = (ResourceFragment) newInstance(CourseHomeBottomTabView.RESOURCE_CLICK);
                fragmentTransaction.add(R.id.fragment_content, resourceFragment,
                        CourseHomeBottomTabView.RESOURCE_CLICK);
            }
        } else if (CourseHomeBottomTabView.ACTIVTY_CLICK.equals(tag)) {
            if (activityFragment != null) {
                fragmentTransaction.show(activityFragment);
            } else {
                activityFragment = (ActivityFragment) newInstance(CourseHomeBottomTabView.ACTIVTY_CLICK);
                fragmentTransaction.add(R.id.fragment_content, activityFragment,
                        CourseHomeBottomTabView.ACTIVTY_CLICK);
            }
        } else if ("homework_click".equals(tag)) {
            if (activityFragment != null) {
                fragmentTransaction.show(activityFragment);
            } else {
                activityFragment = (ActivityFragment) newInstance("homework_click");
                fragmentTransaction.add(R.id.fragment_content, activityFragment,
                        "homework_click");
            }
        } else if ("discuss_click".equals(tag)) {
            if (activityFragment != null) {
                fragmentTransaction.show(activityFragment);
            } else {
                activityFragment = (ActivityFragment) newInstance("discuss_click");
                fragmentTransaction.add(R.id.fragment_content, activityFragment,
                        "discuss_click");
            }
        } else if ("live_click".equals(tag)) {
            if (activityFragment != null) {
                fragmentTransaction.show(activityFragment);
            } else {
                activityFragment = (ActivityFragment) newInstance("live_click");
                fragmentTransaction.add(R.id.fragment_content, activityFragment,
                        "live_click");
            }
        } else if (CourseHomeBottomTabView.MY_CLICK.equals(tag)) {
            if (otherFragment != null) {
                fragmentTransaction.show(otherFragment);
            } else {
                otherFragment = (MyFragment) newInstance(CourseHomeBottomTabView.MY_CLICK);
                fragmentTransaction.add(R.id.fragment_content, otherFragment,
                        CourseHomeBottomTabView.MY_CLICK);
            }
        }

        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // at the cost that the change may not be restored with that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Builds a fragment for a tag. The four activity-style tags give an ActivityFragment with the
     * matching item type, the other known tags give their own fragment class, and any other tag
     * returns null.
     */
    public BaseFragment newInstance(String init) {
        BaseFragment fragment = null;
        if (TextUtils.equals(init, CourseHomeBottomTabView.ACTIVTY_CLICK)) {
            fragment = new ActivityFragment();
            ((ActivityFragment) fragment).setActivityItemType(ActivityItemFragment.CLASS_ROOM_TYPE);
        } else if (TextUtils.equals(init, "homework_click")) {
            fragment = new ActivityFragment();
            ((ActivityFragment) fragment).setActivityItemType(ActivityItemFragment.HOMEWORK_TYPE);
        } else if (TextUtils.equals(init, "live_click")) {
            fragment = new ActivityFragment();
            ((ActivityFragment) fragment).setActivityItemType(ActivityItemFragment.LIVE);
        } else if (TextUtils.equals(init, "discuss_click")) {
            fragment = new ActivityFragment();
            ((ActivityFragment) fragment).setActivityItemType(ActivityItemFragment.DISCUSSION);
        } else if (TextUtils.equals(init, CourseHomeBottomTabView.RESOURCE_CLICK)) {
            fragment = new ResourceFragment();
        } else if (TextUtils.equals(init, CourseHomeBottomTabView.TEXTBOOK_CLICK)) {
            fragment = new TextBookFragment();
        } else if (TextUtils.equals(init, CourseHomeBottomTabView.MY_CLICK)) {
            fragment = new MyFragment();
        }
        return fragment;
    }

    public ResourceFragment getResourceFragment() {
        return resourceFragment;
    }

    /**
     * Hides each fragment created so far; fields for fragments never created are still null and
     * are skipped.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (textBookFragment != null) {
            fragmentTransaction.hide(textBookFragment);
        }
        if (activityFragment != null) {
            fragmentTransaction.hide(activityFragment);
        }
        if (resourceFragment != null) {
            fragmentTransaction.hide(resourceFragment);
        }

        if (otherFragment != null) {
            fragmentTransaction.hide(otherFragment);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Found by the tag of the current tab, or the shared activityFragment for the activity,
        // homework, discuss and live tabs; throws when no fragment was added for that tab,
        // or before any tab was selected.
        Fragment fragment = fragmentManager
                .findFragmentByTag(currFragTag);
        // For those four tags, findFragmentByTag returns null whenever the shared fragment was
        // added under one of the other three, hence this fallback.
        if (fragment == null && (CourseHomeBottomTabView.ACTIVTY_CLICK.equals(currFragTag)
                || "homework_click".equals(currFragTag) || "discuss_click".equals(currFragTag)
                || "live_click".equals(currFragTag)))
            fragment = activityFragment;

        fragment
                .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each detach from the window removes the fragments this view added.
        onDestroy();
    }

    /**
     * Removes every created fragment in one transaction committed with state loss allowed. Any
     * exception inside the try is printed rather than thrown, so it does not propagate out of
     * onDetachedFromWindow.
     */
    private void onDestroy() {
        try {
            if (fragmentManager != null) {
                fragmentTransaction =
                        fragmentManager.beginTransaction();
                if (activityFragment != null)
                    fragmentTransaction.remove(activityFragment);
                if (resourceFragment != null)
                    fragmentTransaction.remove(resourceFragment);
                if (textBookFragment != null)
                    fragmentTransaction.remove(textBookFragment);
                if (otherFragment != null)
                    fragmentTransaction.remove(otherFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
