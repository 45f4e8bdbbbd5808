package cn.syrarel.yxy.widget.listview;

import android.content.Context;
import android.view.View;

/**
 * The view of one list row. The row view carries its holder as its tag, so
 * {@link MyBaseAdapter} reuses the holder with a recycled row.
 */
public abstract class MyBaseHolder<T> {
    private final View rootView;

    public MyBaseHolder(Context context) {
        // initView runs inside the constructor, before a subclass's own fields are set, so it must
        // not use them.
        rootView = initView(context);
        rootView.setTag(this);
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(T data) {
        refreshView(data);
    }

    /** Creates the row view. */
    public abstract View initView(Context context);

    /** Shows the item in the row view. */
    public abstract void refreshView(T data);
}
