/*
 * RecyclerView adapter for a row of activity type labels in which one row at a time is
 * highlighted. oldPosition marks the selected row, and textView and itemRela hold that row's views
 * so a click can un-highlight them directly before highlighting the tapped row. Both clicks and
 * binds report a type number to the ActivityTypeSelectCallBack.
 */
package cn.syrarel.yxy.fragment.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.activity.view.ActivityClassroomTopItemView;

import java.util.LinkedList;

public class ClassroomActivityTypeAdapter extends RecyclerView.Adapter<TextViewHolder> {

    private LinkedList<String> list;
    /**
     * Views of the row last highlighted, by a bind at oldPosition or by a click; null until one of
     * those happens.
     */
    private TextView textView;
    private RelativeLayout itemRela;
    private Context mContext;
    /**
     * Starts at 0, so the first label is highlighted and reported as type -1 until the user picks
     * another.
     */
    private int oldPosition = 0;
    private ActivityClassroomTopItemView.ActivityTypeSelectCallBack callback;

    public ClassroomActivityTypeAdapter(LinkedList<String> list, Context mContext, ActivityClassroomTopItemView.ActivityTypeSelectCallBack callBack) {
        this.list = list;
        this.mContext = mContext;
        this.callback = callBack;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public ActivityClassroomTopItemView.ActivityTypeSelectCallBack getCallback() {
        return callback;
    }

    /**
     * 创建一个ViewHolder。该方法会在初始化时被调用，
     * 执行到该方法时，一些必要的方法成员变量都已经初始化完毕。
     */
    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.classroom_type_item, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TextViewHolder holder, final int position) {
        //设置数据到控件
        holder.textView.setText(list.get(position) + "");
        // Highlight is drawn from oldPosition on every bind, so recycled holders show the selected
        // state only for the selected row.
        if (position == oldPosition) {
            textView = holder.textView;
            itemRela = holder.itemRela;
            holder.itemRela.setBackgroundResource(R.drawable.activity_type_item_selected_bg);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            holder.itemRela.setBackgroundResource(R.drawable.activity_type_item_bg);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.text1));
        }
        holder.itemRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Un-highlights the previously selected row through the stored views, without a
                // rebind.
                if (textView != null) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.text1));
                }
                if (itemRela != null) {
                    itemRela.setBackgroundResource(R.drawable.activity_type_item_bg);
                }
                holder.itemRela.setBackgroundResource(R.drawable.activity_type_item_selected_bg);
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
                textView = holder.textView;
                itemRela = holder.itemRela;
                oldPosition = position;
                // Row 0 and any row past 5 give -1, rows 1 to 5 give their own index; for example
                // tapping row 3 reports 3 and tapping row 6 reports -1.
                int type = -1;
                switch (position) {
                    case 0:
                        type = -1;
                        break;
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 4;
                        break;
                    case 5:
                        type = 5;
                        break;
                }
                if (callback != null)
                    callback.result(type);
            }
        });
        // Runs on every bind and reports the type of the selected row, mapped as in the click
        // path. It has no null check, unlike the click path.
        callback.result(oldPosition >= 1 && oldPosition <= 5 ? oldPosition : -1);
    }

    /**
     * 返回Item总条数
     */
    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

}
