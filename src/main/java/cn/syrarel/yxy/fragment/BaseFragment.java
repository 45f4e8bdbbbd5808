/*
 * Abstract fragment base over LazyLoadFragment that logs each lifecycle callback under one tag and
 * then delegates to the superclass. It declares three hooks that subclasses must implement:
 * loadData, initViews and initVariables. This class calls none of them, so subclasses decide when
 * they run.
 */
package cn.syrarel.yxy.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import cn.syrarel.yxy.activity.BaseActivity;

public abstract class BaseFragment extends LazyLoadFragment {
    private static final String TAG = "BaseFragment";
    /**
     * Starts null and is never assigned here, so subclasses that use it must set it themselves.
     */
    protected FragmentManager mFragmentManager = null;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView...");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onActivityCreated...");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart...");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume...");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause...");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop...");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG, "onDestroyView...");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy...");
        super.onDestroy();
    }

    /**
     * 加载Fragment时加载数据
     */
    public abstract void loadData();

    /**
     * 实例化控件
     * @param savedInstanceState
     */
    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化变量
     */
    public abstract void initVariables();

    /**
     * Unchecked cast that throws ClassCastException if the host is not a BaseActivity; it returns
     * null while the fragment is detached.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
