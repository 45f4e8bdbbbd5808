/*
 * Lists chat conversations, one row each, with name, avatar, unread badge, last message summary
 * and time. The list is held by reference and replaced through notify, which also triggers a
 * redraw. Rows are recycled through a ViewHolder stored as the view tag. Avatars for one-to-one
 * chats come from the cached contact profile when one exists. Otherwise, and for group chats,
 * Glide loads the conversation's avatar URL into a circle, with the conversation's own avatar
 * shown as both placeholder and error image.
 */
package cn.syrarel.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syrarel.chat.model.Conversation;
import cn.syrarel.chat.widget.CircleImageView;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.message.utils.UserUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.im.business.IMSDKUtil;
import com.tencent.im.business.UserProfileSummary;
import com.tencent.im.utils.TimeUtil;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class ConversationsAdapter extends BaseAdapter{

    private Context mContext;
    private List<Conversation> mConversations;
    private int mItemLayoutResId;

   public ConversationsAdapter(Context context, List<Conversation> conversations, int itemLayoutResId){
       mContext = context;
       mConversations = conversations;
       mItemLayoutResId = itemLayoutResId;
   }

    /**
     * Swaps in the given list reference instead of copying it, so later changes to that list show
     * up on the next redraw.
     */
    public void notify(List<Conversation> conversations){
       mConversations = conversations;
       notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for rows.
        return mConversations == null ? 0 : mConversations.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the Conversation; callers needing the item must index
        // the list themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the parent's layout
            // parameters apply while the adapter still returns the row.
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutResId, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_messagename);
            viewHolder.unreadLabel = (TextView) convertView.findViewById(R.id.tv_unreadnum);
            viewHolder.message = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.msgState = convertView.findViewById(R.id.msg_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Conversation conversation = mConversations.get(position);
        viewHolder.name.setText(conversation.getName());
        if (conversation.type == TIMConversationType.C2C) {
            // Uses the contact proxy's cached profile summary when both the proxy and a summary
            // for this identifier exist.
            if(IMSDKUtil.contactProxy!=null&&IMSDKUtil.contactProxy.getUserProfileSummary(conversation.getIdentify())!=null){
            UserProfileSummary summary = IMSDKUtil.contactProxy.getUserProfileSummary(conversation.getIdentify());
                UserUtils.setAvatar(mContext, summary, viewHolder.avatar);
            }else {
                // Disk caching ALL keeps both the original and the transformed image, so avatars
                // reload without the network.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(conversation.getAvatar())
                        .error(conversation.getAvatar());
                Glide.with(mContext)
                        .load(conversation.getAvatarUrl())
                        .apply(options.transform(new CircleCrop()))
                        .into(viewHolder.avatar);
            }
        } else if (conversation.type == TIMConversationType.Group) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(conversation.getAvatar())
                    .error(conversation.getAvatar());
            Glide.with(mContext)
                    .load(conversation.getAvatarUrl())
                    .apply(options.transform(new CircleCrop()))
                    .into(viewHolder.avatar);
        }
        long unreadNum = conversation.getUnreadNum();
        if (unreadNum > 0) {
            // Caps the badge text, so 150 unread shows "99+" and 5 shows "5".
            if (unreadNum > 99) {
                viewHolder.unreadLabel.setText("99+");
            } else {
                viewHolder.unreadLabel.setText(unreadNum + "");
            }
            viewHolder.unreadLabel.setVisibility(View.VISIBLE);
        } else {
            // Hidden for zero unread so a recycled row does not keep an earlier count.
            viewHolder.unreadLabel.setVisibility(View.GONE);
        }

        viewHolder.message.setText(conversation.getLastMessageSummary(mContext));
        // The last message time is formatted by TimeUtil against the adapter's context.
        viewHolder.time.setText(TimeUtil.getTimeStr(mContext, conversation.getLastMessageTime()));
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView message;
        TextView unreadLabel;
        TextView time;
        CircleImageView avatar;
        View msgState;
    }
}
