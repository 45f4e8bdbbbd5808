/*
 * Holder that finds the label TextView and its RelativeLayout container once per inflated row, so
 * binds reuse them.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;

public class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public RelativeLayout itemRela;

    public TextViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.textView);
        itemRela = (RelativeLayout) itemView.findViewById(R.id.item_rela);
    }
}
