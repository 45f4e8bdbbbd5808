package cn.syrarel.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

/**
 * Same row layout as ConversationsAdapter, but it binds raw SDK TIMConversation objects. The peer
 * id is shown as the name.
 */
public class V2ConversationsAdapter extends BaseAdapter {



        private Context mContext;
        private List<TIMConversation> mConversations;
        private int mItemLayoutResId;

    public V2ConversationsAdapter(Context context, List<TIMConversation> conversations, int itemLayoutResId){
            mContext = context;
            mConversations = conversations;
            mItemLayoutResId = itemLayoutResId;
        }



        @Override
        public int getCount() {
            return mConversations == null ? 0 : mConversations.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the TIMConversation.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            V2ConversationsAdapter.ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(mItemLayoutResId, viewGroup, false);
                viewHolder = new V2ConversationsAdapter.ViewHolder();
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_messagename);
                viewHolder.unreadLabel = (TextView) convertView.findViewById(R.id.tv_unreadnum);
                viewHolder.message = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_icon);
                viewHolder.msgState = convertView.findViewById(R.id.msg_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (V2ConversationsAdapter.ViewHolder) convertView.getTag();
            }

            TIMConversation conversation = mConversations.get(position);
            // Shows the raw peer id, not a display name.
            viewHolder.name.setText(conversation.getPeer());
            if (conversation.getType() == TIMConversationType.C2C) {
                // For C2C rows the profile summary is looked up twice. Both lookups must return
                // the same non-null result for the first branch to be taken.
                if(IMSDKUtil.contactProxy!=null&&IMSDKUtil.contactProxy.getUserProfileSummary(conversation.getPeer())!=null){
                    UserProfileSummary summary = IMSDKUtil.contactProxy.getUserProfileSummary(conversation.getPeer());
                    UserUtils.setAvatar(mContext, summary, viewHolder.avatar);
                }else {
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(cn.mivatro.uilib.R.drawable.head_defult)
                            .error(cn.mivatro.uilib.R.drawable.head_defult);
                    Glide.with(mContext)
                            .load("conversation.()")
                            .apply(options.transform(new CircleCrop()))
                            .into(viewHolder.avatar);
                }
            } else{
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(cn.mivatro.uilib.R.drawable.head_defult)
                        .error(cn.mivatro.uilib.R.drawable.head_defult);
                Glide.with(mContext)
                        .load("conversation.getFaceUrl()")
                        .apply(options.transform(new CircleCrop()))
                        .into(viewHolder.avatar);
            }
            long unreadNum = conversation.getUnreadMessageNum();
            if (unreadNum > 0) {
                // Capped at "99+", so for example 250 unread shows as "99+".
                if (unreadNum > 99) {
                    viewHolder.unreadLabel.setText("99+");
                } else {
                    viewHolder.unreadLabel.setText(unreadNum + "");
                }
                viewHolder.unreadLabel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.unreadLabel.setVisibility(View.GONE);
            }
            // With no last message, the text and time are left unchanged, so a recycled row can
            // show another conversation's text.
            if(conversation.getLastMsg()!=null) {
                // A null custom string shows as empty text.
                viewHolder.message.setText(conversation.getLastMsg().getCustomStr() == null ? "" : conversation.getLastMsg().getCustomStr());
                viewHolder.time.setText(TimeUtil.getTimeStr(mContext, conversation.getLastMsg().timestamp()));
            }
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
