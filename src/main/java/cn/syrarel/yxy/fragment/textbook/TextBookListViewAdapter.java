/*
 * List adapter over TextBookDto items whose rows come from TextBookListViewHolder; MyBaseAdapter
 * calls getHolder whenever it needs a new row.
 */
package cn.syrarel.yxy.fragment.textbook;

import android.content.Context;

import cn.syrarel.yxy.widget.listview.MyBaseAdapter;
import cn.syrarel.yxy.widget.listview.MyBaseHolder;

import java.util.ArrayList;

import services.course.dto.TextBookDto;

public class TextBookListViewAdapter extends MyBaseAdapter<TextBookDto> {

    public TextBookListViewAdapter(ArrayList<TextBookDto> list, Context context) {
        super(list, context);
    }

    @Override
    public MyBaseHolder<TextBookDto> getHolder() {
        return new TextBookListViewHolder(getContext());
    }
}
