/*
 * Binds a list of SelectLanguage entries to a list view through MyBaseAdapter, with each row drawn
 * by a MoreLanguageListViewHolder.
 */
package cn.syrarel.yxy.mine.adapter;

import android.content.Context;

import cn.syrarel.yxy.mine.holder.MoreLanguageListViewHolder;
import cn.syrarel.yxy.mine.model.SelectLanguage;
import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

public class MoreLanguageListViewAdapter extends MyBaseAdapter<SelectLanguage> {
    public MoreLanguageListViewAdapter(ArrayList<SelectLanguage> datas, Context context) {
        super(datas, context);
    }

    @Override
    public MyBaseHolder<SelectLanguage> getHolder() {
        // Each call builds a new holder with its own item view, so no row view is shared between
        // holders.
        return new MoreLanguageListViewHolder(getContext());
    }

}
