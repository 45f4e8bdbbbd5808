/*
 * Lists system notifications using data binding. Each row binds its SystemNotifyModel, shows the
 * date as month, day and time, and wires a button that forwards the item to
 * SystemMessageActivity.onNotifyItemClick. The list comes from the constructor or from
 * setMessages. A null list shows no rows.
 */
package cn.syrarel.yxy.message.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.MessageSysMessageitemBinding;
import cn.syrarel.yxy.message.activity.SystemMessageActivity;
import cn.syrarel.yxy.model.db.SystemNotifyModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SysMessageAdapter extends BaseAdapter {

    private List<SystemNotifyModel> messages;
    private Activity mActivity;
    /**
     * Holds the binding of the row bound last. Each getView call reassigns it.
     */
    private MessageSysMessageitemBinding binding;
    private Context mContext;
    private LayoutInflater inflater;

    public SysMessageAdapter(Context mContext, List<SystemNotifyModel> messages) {
        this.mContext = mContext;
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) mContext;
        inflater = LayoutInflater.from(mContext);
        this.messages = messages;

    }

    public void setMessages(List<SystemNotifyModel> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return (messages == null ? 0 : messages.size());
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.message_sys_messageitem, parent, false);
            convertView = binding.getRoot();
            // The binding is stored as the tag so a recycled row reuses it instead of inflating
            // again.
            convertView.setTag(binding);
        } else {
            binding = (MessageSysMessageitemBinding) convertView.getTag();
        }

        binding.setItem(messages.get(position));
        Date notifyDate = messages.get(position).notifyDate;
        binding.tvTime.setText(loadTime(notifyDate));

        // The listener is set again on every bind, so a recycled row opens its current item.
        binding.gotoLook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Outside SystemMessageActivity the tap does nothing.
                if (mActivity instanceof SystemMessageActivity) {
                    ((SystemMessageActivity) mActivity).onNotifyItemClick(messages.get(position));
                }
            }
        });
        return convertView;
    }

    @SuppressLint("SimpleDateFormat")
    private String loadTime(Date notifyDate) {
        // Creates a new formatter on each call, using the device's default locale and time zone.
        // For example, 3 March at 14:05 gives "03-03 14:05", with no year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(notifyDate);
    }

}
