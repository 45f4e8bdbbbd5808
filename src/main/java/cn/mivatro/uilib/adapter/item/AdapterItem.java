/*
 * Contract for a list item that supplies its layout, binds views and renders data at a position.
 */
package cn.mivatro.uilib.adapter.item;

import android.view.View;

public interface AdapterItem<T> {

    //获取layoutId
    int getLayoutResId();

    // 用来初始化view
    void setViews();

    void bindViews(View root);

    //绑定数据到视图上面
    void handleData(T data, int position);
}
