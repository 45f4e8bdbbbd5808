/*
 * Wraps one MoreLangaugeItemView as a MyBaseHolder row: initView creates and keeps the view, and
 * refreshView pushes a SelectLanguage into it.
 */
package cn.syrarel.yxy.mine.holder;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.mine.model.SelectLanguage;
import cn.syrarel.yxy.mine.view.MoreLangaugeItemView;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

public class MoreLanguageListViewHolder extends MyBaseHolder<SelectLanguage> {
    private MoreLangaugeItemView itemView;

    public MoreLanguageListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new MoreLangaugeItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(SelectLanguage s) {
        // Needs initView to have run first; before that itemView is null and this call throws.
        itemView.setItemLanguage(s);
    }
}
