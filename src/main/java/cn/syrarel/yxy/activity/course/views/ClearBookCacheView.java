/*
 * Lists cached textbooks so the user can select them for clearing. Tapping a row flips that book's
 * selected flag, updates the row and posts a ClearBookCacheViewEvent on the default EventBus.
 * notifyData replaces the books shown, and a remind view with an empty-cache message stands in
 * when the list has no rows.
 */
package cn.syrarel.yxy.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courses.ClearBookCacheItemView;
import cn.syrarel.yxy.courses.ClearBookCacheListViewAdapter;
import cn.syrarel.yxy.databinding.ViewClearBookBinding;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.TextBook;

public class ClearBookCacheView extends BaseView<ArrayList<TextBook>> implements AdapterView.OnItemClickListener {
    private ClearBookCacheListViewAdapter mAdapter;
    private ViewClearBookBinding mBinding;
    private ListView courseList;
    private RemindView remindView;

    /**
     * The backing list handed to the adapter; notifyData refills this same list with clear and
     * addAll instead of assigning a new one.
     */
    private ArrayList<TextBook> mTextBooks = new ArrayList<>();

    public ClearBookCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearBookCacheView(Context context) {
        super(context);
    }




    @Override
    public void initView() {
        super.initView();
        // Attaches the inflated layout to this view; every view field below comes from this
        // binding, so it must run first.
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_clear_book, this, true);
        remindView = mBinding.remindView;
        remindView.setRemindImage(R.drawable.es_03);
        remindView.setRemindText(R.string.text_book_cached_empty);
        courseList = mBinding.coursesListView;
        courseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new ClearBookCacheListViewAdapter(mTextBooks, getContext());
        courseList.setAdapter(mAdapter);
        courseList.setEmptyView(remindView);
        courseList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClearBookCacheViewEvent event = new ClearBookCacheViewEvent();
        // The position indexes mTextBooks, which lines up with the adapter's rows because
        // notifyData keeps the two in step.
        TextBook textBook = mTextBooks.get(position);
        textBook.setSelected(!textBook.getSelected());
        // Relies on the adapter's rows being ClearBookCacheItemView instances.
        ClearBookCacheItemView itemView = (ClearBookCacheItemView) view;
        itemView.changeSelected(textBook.getSelected());
        event.setTextBook(textBook);
        // Listeners receive the book object itself, carrying its new selected state; the event's
        // tag is left null.
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void notifyData(ArrayList<TextBook> models) {
        super.notifyData(models);
        // A null list is ignored, and the current rows stay.
        if (models != null) {
            mTextBooks.clear();
            mTextBooks.addAll(models);
            mAdapter.notify(mTextBooks);
        }
    }

    public static class ClearBookCacheViewEvent {
        private TextBook textBook;
        private String tag;

        public TextBook getTextBook() {
            return textBook;
        }

        public void setTextBook(TextBook textBook) {
            this.textBook = textBook;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
