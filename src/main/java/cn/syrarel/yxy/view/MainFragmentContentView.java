/*
 * Hosts the home, course and mine fragments in the fragment_content container and shows one at a
 * time through the activity's framework FragmentManager. setTabSelection takes the same tag
 * strings as the bottom bar. It hides every fragment created so far, then either shows the chosen
 * one or creates it and adds it under its tag on first use. currFragTag remembers the selection so
 * that a repeat does nothing and onActivityResult can find the visible fragment by tag. The
 * class-apply flag is cached, so the mine fragment receives it whether it is created before or
 * after setClassApllyStatus. When the view leaves the window, every created fragment is removed
 * and its reference cleared.
 */
package cn.syrarel.yxy.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMainFragmentContentBinding;
import cn.syrarel.yxy.fragment.BaseFragment;
import cn.syrarel.yxy.fragment.course.CourseFragment;
import cn.syrarel.yxy.fragment.home.HomeFragment;
import cn.syrarel.yxy.fragment.mine.MineFragment;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;

public class MainFragmentContentView extends LinearLayout {

    /**
     * Must be an Activity, because initView casts it to get the fragment manager.
     */
    private Context mContext;
    private ViewMainFragmentContentBinding mBinding;

    private CourseFragment courseFragment;
    private MineFragment mineFragment;
    private HomeFragment homeFragment;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private String currFragTag = "";

    /**
     * Cached so a mine fragment created later still gets the latest value.
     */
    private boolean has_class_apply;

    //1.首页 2.课程 3.我的
    public static final String HOME_CLICK = "home_click";
    public static final String COURSE_CLICK = "course_click";
    public static final String MINE_CLICK = "mine_click";

    /**
     * Skips initView and leaves mContext and fragmentManager null.
     */
    public MainFragmentContentView(Context context) {
        super(context, null);
    }

    public MainFragmentContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_main_fragment_content, this, true);
        // The cast throws ClassCastException if the view is inflated with a non-Activity context.
        fragmentManager = ((Activity) mContext).getFragmentManager();
    }

    public void setTabSelection(String tag) {
        // When eqStr matches the current tag, the method returns before any transaction is
        // started.
        if (StringUtil.eqStr(currFragTag, tag)) {
            return;
        }
        // The tag is recorded before the branches run. An unrecognised tag therefore still hides
        // every fragment and commits with none shown.
        currFragTag = tag;
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding everything first and then showing one fragment keeps a single fragment visible.
        hideFragment(fragmentTransaction);
        if (COURSE_CLICK.equals(tag)) {
            if (courseFragment != null) {
                fragmentTransaction.show(courseFragment);
            } else {
                // The cast relies on newInstance returning the fragment type that matches the tag.
                courseFragment = (CourseFragment) BaseFragment.newInstance(mContext, COURSE_CLICK);
                // The fragment is added under the same tag string that onActivityResult later
                // looks up.
                fragmentTransaction.add(R.id.fragment_content, courseFragment, COURSE_CLICK);
            }
        } else if (HOME_CLICK.equals(tag)) {
            if (homeFragment != null) {
                fragmentTransaction.show(homeFragment);
            } else {
                homeFragment = (HomeFragment) BaseFragment.newInstance(mContext, HOME_CLICK);
                fragmentTransaction.add(R.id.fragment_content, homeFragment, HOME_CLICK);
            }
        } else if (MINE_CLICK.equals(tag)) {
            if (mineFragment != null) {
                fragmentTransaction.show(mineFragment);
            } else {
                mineFragment = (MineFragment) BaseFragment.newInstance(mContext, MINE_CLICK);
                mineFragment.setClassApllyStatus(has_class_apply);
                fragmentTransaction.add(R.id.fragment_content, mineFragment, MINE_CLICK);
            }
            // Runs on every mine selection, not only on creation, so a reselected fragment also
            // gets the cached flag.
            mineFragment.setClassApllyStatus(has_class_apply);
        }
        // Allowing state loss lets the commit go ahead after the activity has saved its state,
        // instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * TargetApi only tells lint about the API level; it does not change behaviour at run time.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void hideFragment(FragmentTransaction transaction) {
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
    }

    /**
     * The flag is stored for a later creation and pushed at once if the mine fragment already
     * exists.
     */
    public void setClassApllyStatus(boolean has_class_apply) {
        this.has_class_apply = has_class_apply;
        if (mineFragment != null)
            mineFragment.setClassApllyStatus(has_class_apply);
    }

    /**
     * Does nothing until the course tab has been selected at least once.
     */
    public void loadCourse() {
        if (courseFragment != null) {
            courseFragment.loadData();
        }
    }

    /**
     * Does nothing until the home tab has been selected at least once.
     */
    public void loadPortal() {
        if (homeFragment != null) {
            homeFragment.loadData();
        }
    }

    public void showPop(boolean isToTop, int course_id) {
        if (homeFragment != null) {
            homeFragment.showPop(isToTop, course_id);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the fragment under the current tag receives the result. If nothing was added under
        // that tag, the result is dropped.
        Fragment f = fragmentManager.findFragmentByTag(currFragTag);
        if (f != null) {
            f.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window triggers the fragment teardown.
        onDestroy();
    }

    /**
     * Removes all existing fragments in one transaction and nulls their references, so a later
     * selection of another tab creates fresh fragments.
     */
    private void onDestroy() {
        try {
            if (fragmentManager != null) {
                fragmentTransaction = fragmentManager.beginTransaction();

                if (mineFragment != null) {
                    fragmentTransaction.remove(mineFragment);
                    mineFragment = null;
                }

                if (courseFragment != null) {
                    fragmentTransaction.remove(courseFragment);
                    courseFragment = null;
                }

                if (homeFragment != null) {
                    fragmentTransaction.remove(homeFragment);
                    homeFragment = null;
                }
            }
            // If the manager is null and no transaction was ever begun, fragmentTransaction is
            // null here. The resulting exception, like any other thrown in this block, is
            // swallowed by the empty catch.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }
}
