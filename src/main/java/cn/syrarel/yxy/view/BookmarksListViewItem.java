/*
 * One bookmark row, with a title and a delete icon, inflated through data binding. Tapping the
 * icon calls the listener with this view and the position last given to setPosition, so whoever
 * fills the row must set the position each time it is reused. Without a listener the tap does
 * nothing.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.CoursemenuactivityBookmarklistviewItemBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class BookmarksListViewItem extends LinearLayout {
    private CoursemenuactivityBookmarklistviewItemBinding mBinding;
    private TextView mTitleTextView;
    private ImageView mDeleteImageView;
    /**
     * Only passed back through onDelete; the view does nothing else with it.
     */
    private int mPosition;
    private OnDeleteListener mOnDeleteListener;

    public BookmarksListViewItem(Context context) {
        super(context);
        initView(context);
    }

    public BookmarksListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.coursemenuactivity_bookmarklistview_item, this, true);

        // The binding's moreCard view shows the title, and listviewSettingHotline is the delete
        // icon.
        mTitleTextView = mBinding.moreCard;
        mDeleteImageView = mBinding.listviewSettingHotline;

        mDeleteImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // With no listener set, the click is ignored.
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(BookmarksListViewItem.this,
                            mPosition);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mOnDeleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(View v, int position);
    }
}
