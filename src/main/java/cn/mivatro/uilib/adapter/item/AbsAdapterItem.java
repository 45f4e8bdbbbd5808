/*
 * Base adapter item with an empty setViews that stores the bound root view and its context.
 */
package cn.mivatro.uilib.adapter.item;

import android.content.Context;
import android.view.View;

public abstract class AbsAdapterItem<T> implements AdapterItem<T> {

    private Context context;
    private View root;

    @Override
    public void setViews() {

    }

    /**
     * getContext and getRoot return null until this has run.
     */
    @Override
    public void bindViews(View root) {
        context = root.getContext();
        this.root = root;
    }

    public Context getContext() {
        return context;
    }

    public View getRoot() {
        return root;
    }
}
