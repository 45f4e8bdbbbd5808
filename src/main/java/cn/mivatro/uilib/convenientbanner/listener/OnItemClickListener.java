/*
 * Callback that receives the position of a clicked banner item.
 */
package cn.mivatro.uilib.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
