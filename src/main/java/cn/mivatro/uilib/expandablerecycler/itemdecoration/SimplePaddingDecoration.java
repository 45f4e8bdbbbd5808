/*
 * Sets only the bottom offset of each row, to a height worked out once from the context in the
 * constructor, so rows are pushed apart by that gap while their other sides keep what RecyclerView
 * passed in.
 */
package cn.mivatro.uilib.expandablerecycler.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.utils.DipPxUtils;

/** Leaves a 1 dp gap under every row. */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;

    public SimplePaddingDecoration(Context context) {
        dividerHeight = DipPxUtils.dip2px(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }
}
