/*
 * Lists downloaded courses and asks for confirmation before announcing a clear request on the
 * default EventBus. setDataAndNotify hands the course list to both the adapter and the data
 * binding. A row tap arrives either from the ListView's own item listener or from the adapter's
 * callback, and both end in onItemClick. Confirming posts a DownLoadClearViewEvent with
 * DOWNLOAD_CLEAR_VIEW_ITEM_CLICK as its tag and the row position. Subscribers tell these events
 * apart by that tag.
 */
package cn.syrarel.yxy.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.adapter.DownloadsListViewAdapter;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.databinding.ViewDownloadClearBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DownLoadClearView extends LinearLayout implements DownloadsListViewAdapter.onDownLoadCleanCallBack, AdapterView.OnItemClickListener {

    public static final String DOWNLOAD_CLEAR_VIEW_ITEM_CLICK = "DOWNLOAD_CLEAR_VIEW_ITEM_CLICK";
    private Context mContext;

    private DownloadsListViewAdapter mDownloadsListViewAdapter;
    private ListView mDownloadsListView;
    /**
     * One event instance is reused for every post. Each confirmation overwrites its tag and
     * position, so a subscriber that keeps the object sees the latest values.
     */
    private DownLoadClearViewEvent event = new DownLoadClearViewEvent();

    private ViewDownloadClearBinding mBinding;

    /**
     * This constructor leaves the context, binding, list and adapter unset. Only the attribute
     * constructor builds the view.
     */
    public DownLoadClearView(Context context) {
        super(context, null);
    }

    public DownLoadClearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(mContext), R.layout.view_download_clear, this, true);

        mDownloadsListView = mBinding.downloadsClearListview;
        View mEmptyView = mBinding.downloadsClearEmptyLayout;

        // The adapter gets this view as its clean callback, so clicks inside rows come back
        // through onAdapterItemClick.
        mDownloadsListViewAdapter = new DownloadsListViewAdapter(mContext, this);
        mDownloadsListView.setAdapter(mDownloadsListViewAdapter);

        mDownloadsListView.setOnItemClickListener(this);

        mDownloadsListView.setBackgroundColor(getResources().getColor(R.color.overall_bg));
        mEmptyView.setBackgroundColor(getResources().getColor(R.color.white_bg));

    }

    /**
     * The same list instance feeds both the adapter and the binding's courseList variable.
     */
    public void setDataAndNotify(ArrayList<StoreCourse> courseList) {
        mDownloadsListViewAdapter.setNotify(courseList);
        mBinding.setCourseList(courseList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {

        // position is final so the confirm listener below can capture the tapped row.
        Dialog mDialog = CommonUtils.getDialog(mContext);

        TextView forwardName = (TextView) mDialog.findViewById(R.id.forward_name);
        forwardName.setText(R.string.hint_clear_course);
        TextView forwardConfirm = ((TextView) mDialog.findViewById(R.id.forward_confirm));
        forwardConfirm.setText(R.string.comfirm);
        forwardConfirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes the dialog held in the static CommonUtils.dialog field, then fills the
                // shared event and posts it.
                CommonUtils.dialog.dismiss();
                event.setTag(DOWNLOAD_CLEAR_VIEW_ITEM_CLICK);
                event.setPosition(position);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onAdapterItemClick(View view, int Position) {
        // Routes an adapter click through the list's registered item listener, which is this view.
        // It passes the list as both parent and view and the position as the id. For example, a
        // click on row 2 becomes onItemClick(list, list, 2, 2).
        mDownloadsListView.getOnItemClickListener().onItemClick(mDownloadsListView, mDownloadsListView, Position, Position);
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing view.
     */
    public class DownLoadClearViewEvent {

        private String tag;
        private int position;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
