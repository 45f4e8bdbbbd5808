package cn.mivatro.uilib.expandable.viewholder;

import android.view.View;

/**
 * The view of one kind of row: inflated from getLayoutResId, its views found once in
 * onBindViews, set up in onSetViews, and filled with the row's data in onUpdateViews.
 */
public abstract class AbstractAdapterItem<T> {

    private View root;

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public abstract void onUpdateViews(T model, int position);

    /** Called once the row view is inflated: keeps it, finds the views and sets them up. */
    public void bindRoot(View root) {
        // Runs once per holder, from the ItemHolder constructor, before any onUpdateViews.
        this.root = root;
        onBindViews(root);
        onSetViews();
    }

    /**
     * Null until bindRoot has run.
     */
    public View getRoot() {
        return root;
    }
}
