/*
 * Row for the downloaded-course clearing list, showing a course title, its expiry date and a clear
 * button. setStoreCourse fills in the texts, and the listener passed to setOnClickListener goes to
 * the clear button.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.courseparse.StoreCourse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadedCourseListViewItem extends LinearLayout {
    private TextView mTitleTextView;
    private TextView mDescriptionTextView;

    private Button mClearButton;
    private Context mContext;

    public DownloadedCourseListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DownloadedCourseListViewItem(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Overrides the view's own click listener, so taps reach the clear button only and the row
     * itself gets no listener.
     */
    public void setOnClickListener(OnClickListener listener){
        mClearButton.setOnClickListener(listener);
    }

    private void initView(Context context){
        this.mContext = context;
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(
                R.layout.downloadclearactivity_listview_item, this);
        mTitleTextView = (TextView)view.findViewById(R.id.more_card);
        mDescriptionTextView = (TextView)view.findViewById(R.id.listview_description_textview);

        mClearButton = (Button)view.findViewById(R.id.listview_clear_button);
    }

    public void setStoreCourse(StoreCourse storeCourse){
        mTitleTextView.setText(storeCourse.getTitle());
        Date limitDate = storeCourse.getLimit();
        // The limit date is formatted as four-digit year, two-digit month and day in the default
        // locale and appended after the expired-date label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dataString = format.format(limitDate);
        mDescriptionTextView.setText(mContext.getResources().getString(R.string.downloads_clear_expired_date)+ dataString);
    }
}
