/*
 * Binds each ApplyUserDto to a ClassApplyListItemView row. A recycled view is cast back and filled
 * with new data through notifyData. setNotify swaps in a new list reference and redraws the list.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.syrarel.yxytea.view.ClassApplyListItemView;

import java.util.List;

import services.core.Session;
import services.core.UserInfo;
import services.course.dto.ApplyUserDto;

public class ClassApplyListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ApplyUserDto> mStudentsList;
    private UserInfo mUser;

    public ClassApplyListAdapter(Context context, List<ApplyUserDto> studentList) {
        mContext = context;
        mStudentsList = studentList;
        // The user is read from the session once, when the adapter is built.
        mUser = Session.session().getAccount().getUser();
    }

    public void setNotify(List<ApplyUserDto> studentList) {
        mStudentsList = studentList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if (mStudentsList == null)
            return 0;
        return mStudentsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mStudentsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        ClassApplyListItemView view = null;
        if (itemView == null) {
            view = new ClassApplyListItemView(parent.getContext());
        }else{
            // Recycled views come only from this adapter, so the cast to ClassApplyListItemView
            // holds.
            view = (ClassApplyListItemView) itemView;
        }

        view.notifyData(mStudentsList.get(position));
        return view;
    }
}
