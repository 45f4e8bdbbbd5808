/*
 * Shows one class row whose status badge depends on the account role read from the session at
 * construction. setClasses binds the Classes to the inflated layout and then decides the badge:
 * students see a label for status -2 or 0, other roles see the pending application count when it
 * is above zero.
 */
package cn.syrarel.yxy.classes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClasslistItemLayoutBinding;
import cn.syrarel.yxy.util.ViewUtil;

import services.core.Session;

public class ClassListItemView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Public so the list's item click handler can read the bound class straight from the row.
     */
    public Classes mClasses;
    private TextView mClassStatusTextView;
    private ClasslistItemLayoutBinding itemLayoutBinding;
    /**
     * Read once when the view is built, so existing rows do not follow a later role change in the
     * session.
     */
    private boolean isStu;

    public ClassListItemView(Context context) {
        super(context);
        this.mContext = context;

        initView();
    }

    public ClassListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    private void initView() {

        isStu = Session.session().getAccount().isStu();
        itemLayoutBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.classlist_item_layout, this, true);
        mClassStatusTextView = itemLayoutBinding.classStatusTextview;
        // Hidden until setClasses decides whether there is anything to show.
        mClassStatusTextView.setVisibility(View.GONE);
    }

    public void setClasses(Classes classes) {
        this.mClasses = classes;
        itemLayoutBinding.setClasses(classes);

        // Starts as GONE on each call, so a reused row does not keep the badge of the class it
        // showed before.
        int visible = View.GONE;
        if (isStu) {
            if (mClasses.getStatus() == -2) {
                mClassStatusTextView.setText(R.string.class_status_apply_quiting);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_exiting_bg));
                visible = View.VISIBLE;
            } else if (mClasses.getStatus() == 0) {
                mClassStatusTextView.setText(R.string.class_status_apply_joining);
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
                visible = View.VISIBLE;
            }
        } else {
            // For example, an applycount of 3 shows "3" followed by the class_apply string, and a
            // click listener is attached to the badge.
            if (mClasses.getApplycount() > 0) {
                mClassStatusTextView.setText(mClasses.getApplycount() + getResources().getString(R.string.class_apply));
                mClassStatusTextView.setBackground(getResources().getDrawable(R.drawable.class_join_wait_bg));
                mClassStatusTextView.setOnClickListener(this);
                visible = View.VISIBLE;
            }
        }
        mClassStatusTextView.setVisibility(visible);

    }


    @Override
    public void onClick(View v) {
    }
}
