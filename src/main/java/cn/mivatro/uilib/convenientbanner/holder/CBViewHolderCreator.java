/*
 * Pairs a page layout id with a factory that wraps an item view in a Holder.
 */
package cn.mivatro.uilib.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
