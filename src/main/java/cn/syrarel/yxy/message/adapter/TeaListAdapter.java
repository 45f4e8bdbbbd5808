/*
 * Lists UserInfo entries as UserView rows. setDataAndNotify replaces the list and redraws, and a
 * null list shows no rows.
 */
package cn.syrarel.yxy.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.syrarel.yxy.message.view.UserView;

import java.util.List;

import services.core.UserInfo;

public class TeaListAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo> mTeasList;

    public TeaListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (mTeasList == null ? 0 : mTeasList.size());
    }

    public void setDataAndNotify(List<UserInfo> teaList) {
        this.mTeasList = teaList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the UserInfo stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserView userView;
        // Rows are UserViews. A recycled one only gets its user replaced.
        if (convertView == null) {
            userView = new UserView(context);
        } else {
            userView = (UserView) convertView;
        }
        userView.setUser(mTeasList.get(position));
        return userView;
    }
}
