/*
 * Shows a flat list of ContactUser search results, each as a name and an avatar chosen from role,
 * sex and avatar. The list is handed in at construction and kept in a public field. A null list
 * shows no rows.
 */
package cn.syrarel.yxy.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.contact.model.ContactUser;
import cn.syrarel.yxy.message.utils.UserUtils;

import java.util.List;

public class SearchListAdapter extends BaseAdapter {

    private Context mContext;
    public List<ContactUser> searchList;
    private LayoutInflater inflater;

    public SearchListAdapter(Context mContext, List<ContactUser> searchList) {
        this.mContext = mContext;
        this.searchList = searchList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return searchList == null ? 0 : searchList.size();
    }

    @Override
    public Object getItem(int i) {
        return searchList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // The pressed-state background is set only on newly inflated rows. Recycled rows
            // already carry it.
            convertView = inflater.inflate(R.layout.message_item_item, viewGroup, false);
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.tab_mousedown_selector));
        }
        // The holder is created lazily, so any row view without a tag gets one on its first bind.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.userIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rightView = (ImageView) convertView.findViewById(R.id.rightview);
            convertView.setTag(holder);
        }
        // Avatar and name are rebound on every call, so recycled rows show the current user.
        UserUtils.setUserAvatar(mContext, searchList.get(i).getRole(), searchList.get(i).getSex(),
                holder.userIcon, searchList.get(i).getAvatar());
        holder.userName.setText(searchList.get(i).getName());
        return convertView;
    }

    class ViewHolder {
        ImageView userIcon;
        TextView userName;
        ImageView rightView;
    }
}
