/*
 * Expandable-list header item holding a horizontal RecyclerView of activity-type tabs. onBindViews
 * builds six tab labels and passes them with the current callback to ClassroomActivityTypeAdapter.
 * setNormalSelected moves the highlight from the adapter's stored old position to a new one and
 * then reports the new position through the adapter's callback. setCallBack has to be called
 * before onBindViews, because the callback reaches the adapter only when it is constructed there.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.activity.adapter.ClassroomActivityTypeAdapter;
import cn.syrarel.yxy.fragment.activity.adapter.TextViewHolder;

import java.util.LinkedList;

public class ActivityClassroomTopItemView extends AbstractExpandableAdapterItem {
    private ActivityTypeSelectCallBack callBack;
    private RecyclerView recyclerView;
    private ClassroomActivityTypeAdapter typeAdapter;
    /**
     * onBindViews appends to this list without clearing it.
     */
    private LinkedList<String> linkedList = new LinkedList<>();
    private Context mContext;

    public void setCallBack(ActivityTypeSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViews(View root) {
        mContext = root.getContext();
        // The add order fixes the positions reported through result: 0 all, 1 attendance, 2 vote,
        // 3 interlocution, 4 choose, 5 grade.
        linkedList.add(mContext.getResources().getString(R.string.active_tab_all));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_attendance));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_vote));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_interlocution));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_choose));
        linkedList.add(mContext.getResources().getString(R.string.active_tab_grade));

        recyclerView = root.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        typeAdapter = new ClassroomActivityTypeAdapter(linkedList, mContext, callBack);
        recyclerView.setAdapter(typeAdapter);
    }

    public int getLayoutResId() {
        return R.layout.activity_classroom_top_view;
    }

    @Override
    public void onSetViews() {

    }

    /**
     * Example: with old position 0, calling with 2 resets tab 0, highlights tab 2, reports 2 and
     * stores 2; calling again with 2 returns at once with no callback.
     */
    public void setNormalSelected(int position) {
        // 变更
        int old = typeAdapter.getOldPosition();
        if (position == old) {
            return;
        }
        // Looks up views by adapter position; tabs that are not attached are skipped here.
        View oldView = recyclerView.getLayoutManager().findViewByPosition(old);
        // A holder is found only for tabs currently laid out, so the restyling below may touch
        // neither, one or both tabs.
        TextViewHolder oldHold = oldView == null ? null : (TextViewHolder) recyclerView.getChildViewHolder(oldView);
        if (oldHold != null && oldHold.textView != null) {
            oldHold.textView.setTextColor(mContext.getResources().getColor(R.color.text1));
        }
        if (oldHold != null && oldHold.itemRela != null) {
            oldHold.itemRela.setBackgroundResource(R.drawable.activity_type_item_bg);
        }

        View newView = recyclerView.getLayoutManager().findViewByPosition(position);
        TextViewHolder textViewHolder = newView == null ? null : (TextViewHolder) recyclerView.getChildViewHolder(newView);
        // Checks the new holder's fields before writing to them.
        if (textViewHolder != null && textViewHolder.textView != null) {
            textViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
        if (textViewHolder != null && textViewHolder.itemRela != null) {
            textViewHolder.itemRela.setBackgroundResource(R.drawable.activity_type_item_selected_bg);
        }
        // 向上回调
        if (typeAdapter.getCallback() != null) {
            // Reports the chosen position.
            typeAdapter.getCallback().result(position);
        }

        // Stored after the callback so the next call knows which tab to un-highlight; it is stored
        // even when neither tab view was found.
        typeAdapter.setOldPosition(position);

    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    public interface ActivityTypeSelectCallBack {
        void result(int result);
    }
}
