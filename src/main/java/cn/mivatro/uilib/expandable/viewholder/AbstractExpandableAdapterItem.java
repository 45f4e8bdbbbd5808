package cn.mivatro.uilib.expandable.viewholder;

import android.view.View;

import cn.mivatro.uilib.expandable.model.ExpandableListItem;

import java.util.List;

/**
 * Row view of an expandable item: a tap on the row expands or collapses it through the adapter,
 * and onExpansionToggled tells the view the state it leaves.
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    /** What the adapter does when a row is tapped. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ExpandableListItem mExpandableListItem;
    private int mPosition;
    private ParentListItemExpandCollapseListener mParentListener;

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListener = listener;
    }

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    /** Keeps the row's model and position and lets a tap on the row toggle it. */
    @Override
    public void onUpdateViews(Object model, int position) {
        // Kept for taps. It stays correct because the adapter rebinds rows whose positions shift.
        mPosition = position;
        if (model instanceof ExpandableListItem) {
            mExpandableListItem = (ExpandableListItem) model;
            if (getRoot() != null) {
                getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doExpandOrUnexpand();
                    }
                });
            }
        }
    }

    public void doExpandOrUnexpand() {
        // Does nothing before the adapter has set its listener, or for a row without children.
        if (mExpandableListItem == null || mParentListener == null) {
            return;
        }
        List<?> children = mExpandableListItem.getChildItemList();
        if (children == null || children.isEmpty()) {
            return;
        }
        if (mExpandableListItem.isExpanded()) {
            // The adapter flips isExpanded, so the state is read before this call.
            // onExpansionToggled gets the state the row moves to.
            mParentListener.onParentListItemCollapsed(mPosition);
            onExpansionToggled(false);
        } else {
            mParentListener.onParentListItemExpanded(mPosition);
            onExpansionToggled(true);
        }
    }

    public abstract void onExpansionToggled(boolean expanded);
}
