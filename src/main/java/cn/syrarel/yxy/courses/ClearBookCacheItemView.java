/*
 * Shows one cached textbook row with its name, its cache size and a selection icon. It inflates a
 * data-bound layout into itself and keeps its child views. The icon is set by setTextBook from the
 * book's selected flag and also by changeSelected, so a caller can toggle selection without
 * rebinding the whole row.
 */
package cn.syrarel.yxy.courses;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClearBookCacheBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxytea.files.Helper;

import services.course.dto.TextBook;

public class ClearBookCacheItemView extends RelativeLayout {
    private Context mContext;
    private ImageView cover;
    private TextView title;
    private TextView cachedSize;


    public ClearBookCacheItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflate = ViewUtil.getInflater(mContext);
        // Passing true for attachToParent puts the inflated layout inside this RelativeLayout. The
        // fields read from the binding here must be set before any setter runs, which is why the
        // constructor calls initView.
        ViewClearBookCacheBinding binding = DataBindingUtil.inflate(inflate, R.layout.view_clear_book_cache, this, true);
        cover = binding.cover;
        title = binding.name;
        cachedSize = binding.cachedSize;
    }

    public void changeSelected(boolean selected) {
        cover.setImageResource(selected ? R.drawable.red_select : R.drawable.normal_select);
    }

    protected void setTextBook(TextBook textBookDto) {
        title.setText(TextUtils.isEmpty(textBookDto.getName()) ? "" : textBookDto.getName());
        // Helper.formatFromSize turns the raw size into readable text, which fills the
        // textbook_cache format string.
        String s = String.format(mContext.getResources().getString(R.string.textbook_cache), Helper.formatFromSize(textBookDto.getSize()));
        cachedSize.setText(s);
        cover.setImageResource(textBookDto.getSelected() ? R.drawable.red_select : R.drawable.normal_select);
    }
}
