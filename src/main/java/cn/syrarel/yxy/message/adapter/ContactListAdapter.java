/*
 * Feeds an expandable contact list from a ContactModel. Each group is a header, and its rows are
 * either the group's own users or, for a group whose isGroups flag is set, the model's shared list
 * of user groups. Row counts, row objects, header labels and row views all apply that same rule,
 * so any change to it has to be made in each of those methods. The model is set through myNotify,
 * and until then the list shows no groups. Views are recycled through holders stored as tags.
 */
package cn.syrarel.yxy.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.contact.model.ContactGroup;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.contact.model.ContactUser;
import cn.syrarel.yxy.message.utils.UserUtils;

public class ContactListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until myNotify is first called. Until then getGroupCount reports no groups, so the list
     * has nothing to ask the other methods for.
     */
    private ContactModel mContact;
    /**
     * role, sex and avatar hold the values of the user row bound most recently and are overwritten
     * on each bind.
     */
    private int role;
    private int sex;
    private String avatar;

    /**
     * Replaces the whole model and redraws every header and row.
     */
    public void myNotify(ContactModel mContact) {
        this.mContact = mContact;
        notifyDataSetChanged();
    }

    public ContactListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return mContact == null ? 0 : mContact.getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ContactGroup group = mContact.getGroups().get(groupPosition);
        // An isGroups group counts the shared user-group list, so every such group shows the same
        // number of rows.
        if (group.isGroups()) {
            return mContact.getUserGroups().size();
        } else {
            return group.getUsers().size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mContact.getGroups().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows follow the same isGroups rule as getChildView: an isGroups group is drawn from
        // getUserGroups().
        ContactGroup group = mContact.getGroups().get(groupPosition);
        if (group.isGroups()) {
            return mContact.getUserGroups().get(childPosition);
        }
        return group.getUsers()
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their plain positions within the model's lists.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params declared on the row's root element are
            // not applied.
            convertView = inflater.inflate(R.layout.message_contact_group_item,
                    null);
            holder = new GroupHolder();
            holder.group_icon = (ImageView) convertView.findViewById(R.id.contact_group_icon);
            holder.group_name = (TextView) convertView.findViewById(R.id.tv_role);
            holder.foldview = (ImageView) convertView.findViewById(R.id.ib_unfold_per);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final ContactGroup group = mContact.getGroups().get(groupPosition);
        UserUtils.setGroupAvatar(group.getName(), holder.group_icon);
        // The header count follows the same rule as getChildrenCount. For example, a group named
        // Teachers with five users is labelled "Teachers(5)".
        int count = 0;
        if (group.isGroups()) {
            count = mContact.getUserGroups().size();
        } else {
            count = group.getUsers().size();
        }
        holder.group_name.setText(mContact.getGroups()
                .get(groupPosition).getName() + "(" + count + ")");

        // The arrow icon reflects the expanded state passed in by the list.
        if (isExpanded) {
            holder.foldview.setImageResource(R.drawable.icon_item_open);
        } else {
            holder.foldview.setImageResource(R.drawable.icon_item_close);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.message_item_item,
                    null);
            holder = new ChildHolder();
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rightview = (ImageView) convertView.findViewById(R.id.rightview);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        ContactGroup group = mContact.getGroups().get(groupPosition);
        // User-group rows show a name and a fixed group icon. User rows get an avatar chosen from
        // role, sex and avatar URL.
        if (group.isGroups()) {
            holder.tv_name.setText(mContact.getUserGroups().get(childPosition).getName());
            holder.iv_icon.setImageResource(R.drawable.group_icon);
        } else {
            ContactUser contactUser = group.getUsers().get(childPosition);
            holder.tv_name.setText(contactUser.getName());
            role = contactUser.getRole();
            sex = contactUser.getSex();
            avatar = contactUser.getAvatar();
            UserUtils.setUserAvatar(mContext, role, sex, holder.iv_icon, avatar);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row can be clicked.
        return true;
    }

    class GroupHolder {
        ImageView group_icon;
        TextView group_name;
        ImageView foldview;
    }

    class ChildHolder {
        ImageView iv_icon;
        TextView tv_name;
        ImageView rightview;
    }
}
