/*
 * A network-failure placeholder that inflates the fail layout into itself and lets the host attach
 * a click listener to its refresh button.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.WebConnectFailLayoutBinding;

public class WebRemindView extends RelativeLayout {

    private WebConnectFailLayoutBinding mBinding;
    private Context mContext;

    public WebRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup();
    }

    public WebRemindView(Context context) {
        super(context);
        mContext = context;
        setup();
    }

    private void setup(){
        mBinding = DataBindingUtil
                .inflate(ViewUtil.getInflater(getContext()), R.layout.web_connect_fail_layout, this, true);
    }

    /**
     * The listener receives the button, not this view, as its argument.
     */
    public void setOnRefreshListener(View.OnClickListener listener){
        mBinding.refreshPageButton.setOnClickListener(listener);
    }
}
