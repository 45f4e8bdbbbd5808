/*
 * Adapter for the grouped request list. Each row is one inner list of ApplyUserDto, meaning one
 * class's requests. The row shows that class's name and the number of requests still waiting.
 * setRefre swaps in a new outer list and redraws. getView reuses inflated rows through a
 * ViewHolder stored as the view's tag.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syrarel.yxy.R;

import java.util.ArrayList;

import services.course.dto.ApplyUserDto;

public class ClassAllApAdapter extends BaseAdapter {

    // 全部加入请求
    class ViewHolder {
        TextView className;
        TextView applyCount;

    }

    /**
     * Starts empty, so the adapter reports zero rows before the first setRefre. A null list passed
     * later also gives zero from getCount.
     */
    private Context mContext;
    private ArrayList<ArrayList<ApplyUserDto>> mAllApplyList = new ArrayList<>();
    private LayoutInflater mInflater;

    public ClassAllApAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to it show up
     * on the next redraw.
     */
    public void setRefre(ArrayList<ArrayList<ApplyUserDto>> applyList) {
        mAllApplyList = applyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mAllApplyList == null) {
            return 0;
        }
        return mAllApplyList.size();
    }

    @Override
    public Object getItem(int position) {
        return mAllApplyList.size() == 0 ? null : mAllApplyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassAllApAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            // A recycled row arrives with its ViewHolder already in its tag, so findViewById runs
            // only when a row is first inflated.
            viewHolder = new ClassAllApAdapter.ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.activity_classallaplist_item, null);
            viewHolder.applyCount = (TextView) convertView.findViewById(R.id.applycount_text);
            viewHolder.className = (TextView) convertView.findViewById(R.id.classname_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClassAllApAdapter.ViewHolder) convertView.getTag();
        }
        // 获取数据
        ArrayList<ApplyUserDto> data = mAllApplyList.get(position);
        // The class name is taken from the group's first request, so every group is expected to
        // hold at least one entry.
        viewHolder.className.setText(data.get(0).getClassName());
        // Only requests with status 0 are counted as waiting. For example, statuses [0, 1, 0] give
        // a count of 2.
        int proess = 0;
        for (ApplyUserDto applyUserDto:data){
            if(applyUserDto.getStatus()==0){
                proess = proess +1 ;
            }
        }
        // 有待处理的申请时显示数量
        if(proess!=0){
            viewHolder.applyCount.setText(String.valueOf(proess));
        } else {
            // The text is cleared explicitly because recycled rows would otherwise keep the count
            // from the class they showed before.
            viewHolder.applyCount.setText("");
        }
        return convertView;
    }
}
