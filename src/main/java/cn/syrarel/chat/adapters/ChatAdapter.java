/*
 * Shows Message items as list rows built from one layout that holds left, right and system-message
 * views. The adapter only inflates a row and gathers its views into a ViewHolder kept as the row's
 * tag. Each Message then decides through showMessage which of those views to fill and show.
 * Tapping a row's error icon forwards that row's message to ChatActivity.optionMessage with action
 * code 2.
 */
package cn.syrarel.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.chat.model.message.Message;
import cn.syrarel.chat.view.ChatActivity;
import cn.syrarel.chat.widget.CircleImageView;
import cn.syrarel.yxy.R;

import java.util.List;

public class ChatAdapter extends ArrayAdapter<Message> {

    private int resourceId;
    private final String TAG = "ChatAdapter";


    public ChatAdapter(Context context, int textViewResourceId, List<Message> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    /**
     * These are fields, not locals, so every getView call overwrites them with the row currently
     * being bound.
     */
    private View view;
    private ChatAdapter.ViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if (convertView != null) {
            view = convertView;
            viewHolder = (ChatAdapter.ViewHolder) view.getTag();
        } else {
            // Inflated with no parent, so the root's layout parameters from the layout file are
            // not applied.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ChatAdapter.ViewHolder();
            viewHolder.leftMessage = view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = view.findViewById(R.id.rightPanel);
            viewHolder.sending = view.findViewById(R.id.sending);
            viewHolder.error = view.findViewById(R.id.sendError);
            viewHolder.sender = view.findViewById(R.id.sender);
            viewHolder.rightDesc = view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = view.findViewById(R.id.systemMessage);
            viewHolder.toAvatar = view.findViewById(R.id.leftAvatar);
            viewHolder.selfAvatar = view.findViewById(R.id.rightAvatar);
            view.setTag(viewHolder);
        }
        // Binds content only for a position inside the current item count; otherwise the recycled
        // row keeps its old content.
        if(position<getCount()){
            Message msg = getItem(position);
            msg.showMessage(viewHolder, getContext());
        }


        // Reattached on every bind so that a recycled row reports its current position. It acts
        // only when the adapter's context is a ChatActivity.
        viewHolder.error.setOnClickListener(e -> {
            if(getContext() instanceof ChatActivity){
                ((ChatActivity) getContext()).optionMessage(2,getItem(position));
            }
        });
        return view;
    }

    public static class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView rightDesc;
        public TextView systemMessage;
        public CircleImageView toAvatar;
        public CircleImageView selfAvatar;

    }
}
