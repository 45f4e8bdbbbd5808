package cn.mivatro.uilib.expandablerecycler.listener;

import android.view.View;

public interface OnRecyclerViewListener {

    /**
     * Taps on the rows of BaseRecyclerViewAdapter. position is the row's place in the list shown,
     * groupPosition counts the groups only (head rows left out), childPosition is the place among
     * the group's children.
     */
    interface OnItemClickListener {
        /**
         * A group tap has no child index; a head row tap reaches neither method.
         */
        void onGroupItemClick(int position, int groupPosition, View view);

        void onChildItemClick(int position, int groupPosition, int childPosition, View view);
    }
}
