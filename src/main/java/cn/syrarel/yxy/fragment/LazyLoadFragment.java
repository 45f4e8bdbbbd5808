/*
 * Fragment base that turns visibility hints into two callbacks. onFragmentFirstVisible fires once
 * until the next destroy, and onFragmentVisibleChange fires on each show or hide. Hints that
 * arrive before the view exists are dropped, and onViewCreated replays the current hint once it
 * captures the first view. onDestroy resets the flags so a cached instance starts over. The
 * EventBus helpers register or unregister an object with the default bus only when its current
 * state needs the change.
 */
package cn.syrarel.yxy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载Fragment
 */
public abstract class LazyLoadFragment extends Fragment {
    private static final String TAG = LazyLoadFragment.class.getSimpleName();

    private boolean isFragmentVisible;
    private boolean isFirstEnter = true;
    private boolean isReuseView = false;
    private View rootView;

    /**
     * 实现懒加载 UserVisibleHint 表示Fragment的可见状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints before onViewCreated stores rootView are dropped, and onViewCreated later catches
        // up by reading getUserVisibleHint.
        if (rootView == null) {
            return;
        }
        if (isFirstEnter && isVisibleToUser) {
            //这里可以实现懒加载数据
            onFragmentFirstVisible();
            isFirstEnter = false;
        }
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            return;
        }
        // Reports hiding only when the fragment was marked visible, so a repeated false hint gives
        // no extra callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 首次创建视图时，若当前可见则回调首次可见及可见状态变化
     *
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first view is recorded, and later calls skip the replay because rootView is
        // already set.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstEnter) {
                    onFragmentFirstVisible();
                    isFirstEnter = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, the superclass receives the stored root view instead of the newly created
        // one.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /**
     * 是否重用之前加载好的View，这里可以设置
     *
     * @param isReuse
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public boolean isFragmentEnter() {
        return isFirstEnter;
    }

    /**
     * 对于Fragment重用缓存的时候，一些变量需要重置
     */
    private void resetVariavle() {
        isFirstEnter = true;
        // Reuse is switched on after destroy, so a recreated instance forwards its stored root
        // view to the superclass.
        isReuseView = true;
        isFragmentVisible = false;
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetVariavle();
    }






    /**
     * 是否注册了 事件总线
     */
    public boolean isEventBusRegisted(Object o) {
        return EventBus.getDefault().isRegistered(o);
    }

    /**
     * 注册事件总线
     */
    public void registerEventBus(Object o) {
        // Checking isRegistered first avoids the exception EventBus throws when the same
        // subscriber registers twice.
        if (!isEventBusRegisted(o)) {
            EventBus.getDefault().register(o);
        }
    }

    /**
     * 解除注册事件总线
     */
    public void unregisterEventBus(Object o) {
        if (isEventBusRegisted(o)) {
            EventBus.getDefault().unregister(o);
        }
    }



    /**
     * 为了类似于ViewPager
     * 显示UI的时候加载数据
     * 这样可以 ViewPager 缓存的 Fragment
     * 处于可见状态时，再加载数据
     */
    public void onFragmentFirstVisible() {

    }

    /**
     * fragment切换到前台或后台时，调用
     *
     * @param isVisible
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
