/*
 * Callbacks that receive the clicked view and its position, one for short clicks and one for long
 * clicks.
 */
package cn.syrarel.core.interfaces;

import android.view.View;

public interface OnItemClickListener {

    public void onItemClick(View view, int position);

    public void onItemLongClick(View view, int position);

}
