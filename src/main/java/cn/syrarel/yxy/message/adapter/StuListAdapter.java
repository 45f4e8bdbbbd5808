/*
 * Lists UserInfo entries, each drawn by a UserView. The list is set through setDataAndNotify, and
 * before that call, or when it is null, the list is empty.
 */
package cn.syrarel.yxy.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.syrarel.yxy.message.view.UserView;

import java.util.List;

import services.core.UserInfo;

public class StuListAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo> mStusList;

    public StuListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (mStusList == null ? 0 : mStusList.size());
    }

    public void setDataAndNotify(List<UserInfo> stuList) {
        this.mStusList = stuList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the UserInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserView userView;
        // A recycled view is reused as a UserView, and only its user is replaced.
        if (convertView == null) {
            userView = new UserView(context);
        } else {
            userView = (UserView) convertView;
        }
        userView.setUser(mStusList.get(position));
        return userView;
    }
}
