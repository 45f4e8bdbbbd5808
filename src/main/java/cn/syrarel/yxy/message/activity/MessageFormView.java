/*
 * A compound view that inflates message_form_view into itself and hands all tab logic to a
 * MessageFormViewModel built on that binding. Both constructors run setup, so the view model
 * exists before any public method is called. The view starts on the chat tab, and the public
 * methods only forward to the view model.
 */
package cn.syrarel.yxy.message.activity;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.MessageFormViewBinding;
import cn.syrarel.yxy.message.viewmodel.MessageFormViewModel;
import cn.syrarel.yxy.util.ViewUtil;

public class MessageFormView extends LinearLayout {

    public static final String CHAT = "chat";
    public static final String CONTACT = "contact";

    private Context mContext;
    private MessageFormViewModel mViewModel;

    public MessageFormView(Context context) {
        super(context);
        this.mContext = context;
        setup();
    }

    public MessageFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup();
    }

    private void setup() {

        // attachToRoot is true, so the inflated layout becomes children of this LinearLayout
        // rather than a separate tree.
        MessageFormViewBinding binding = DataBindingUtil.inflate(
                ViewUtil.getInflater(mContext), R.layout.message_form_view,
                MessageFormView.this, true);

        mViewModel = new MessageFormViewModel(mContext, binding);

        // Every new instance starts on the CHAT tab, whatever is selected later.
        mViewModel.setTabSelection(CHAT);

    }

    public void setTabSelection(String type) {
        mViewModel.setTabSelection(type);
    }

    public void onlyShowSelectContact() {
        mViewModel.onlyShowSelectContact();
    }

}
