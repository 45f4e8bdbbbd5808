/*
 * Shows downloaded courses in a list view. setNotify replaces the backing list and asks the list
 * to redraw. getView binds each StoreCourse to a DownloadedCourseListViewItem, reusing a recycled
 * row when one is passed in. Row clicks go to the callback given at construction, along with the
 * row's position. Until setNotify supplies a list, the count is zero.
 */
package cn.syrarel.yxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.view.DownloadedCourseListViewItem;

import java.util.ArrayList;

/**
 * 已下载课程列表的内容填充适配器
 */
public class DownloadsListViewAdapter extends BaseAdapter {
    private Context mContext;
    //下载过的课程数据
    private ArrayList<StoreCourse> mDownloadedCourses;
    private onDownLoadCleanCallBack callBack;

    public DownloadsListViewAdapter(Context context, onDownLoadCleanCallBack callBack) {
        this.mContext = context;
        this.callBack = callBack;
    }

    /**
     * 刷新适配器中的数据
     *
     * @param downloadCourses 数据
     */
    public void setNotify(ArrayList<StoreCourse> downloadCourses) {
        // The list is held by reference, so later changes by the caller show up after the next
        // notifyDataSetChanged.
        this.mDownloadedCourses = downloadCourses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDownloadedCourses == null ? 0 : mDownloadedCourses.size();
    }

    @Override
    public Object getItem(int i) {
        // Relies on setNotify having supplied a list; with none set, the count is zero and the
        // list view does not ask for items.
        return mDownloadedCourses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order and change when setNotify
        // reorders the data.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        StoreCourse item = mDownloadedCourses.get(i);
        DownloadedCourseListViewItem convertView;
        if (view == null) {
            convertView = new DownloadedCourseListViewItem(mContext);
        } else {
            // A recycled view is cast straight to the row type, which holds because this adapter
            // only ever creates DownloadedCourseListViewItem rows.
            convertView = (DownloadedCourseListViewItem) view;
        }
        convertView.setStoreCourse(item);
        // The listener is set again on every bind, so a reused row reports its current position i
        // and not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAdapterItemClick(v, i);
            }
        });
        return convertView;
    }

    /**
     * 课程列表item的操作
     */
    public interface onDownLoadCleanCallBack {
        /**
         * item点击事件的回调
         *
         * @param view view
         * @param position item所在的位置
         */
        void onAdapterItemClick(View view, int position);
    }
}
