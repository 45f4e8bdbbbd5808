/*
 * Holder for one list row: initView creates a TextBookListItemView, and refreshView passes each
 * TextBookDto to its setTextBook, so initView must run before refreshView.
 */
package cn.syrarel.yxy.fragment.textbook;

import android.content.Context;
import android.view.View;

import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import services.course.dto.TextBookDto;

public class TextBookListViewHolder extends MyBaseHolder<TextBookDto> {

    private TextBookListItemView itemView;

    public TextBookListViewHolder(Context context) {
        super(context);
    }

    @Override
    public View initView(Context context) {
        itemView = new TextBookListItemView(context);
        return itemView;
    }

    @Override
    public void refreshView(TextBookDto data) {
        itemView.setTextBook(data);
    }


}
