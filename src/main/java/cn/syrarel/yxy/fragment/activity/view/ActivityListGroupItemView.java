/*
 * Group header row for an expandable activity list that shows an ActivityFragmentGroupData's name
 * in a bold title. onBindViews must run before onUpdateViews, because it looks up the title view
 * that onUpdateViews writes into.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.activity.model.ActivityFragmentGroupData;

public class ActivityListGroupItemView extends AbstractExpandableAdapterItem{

    private TextView title;

    private ActivityFragmentGroupData itemData;

    @Override
    public void onBindViews(View root) {
        title = root.findViewById(R.id.resource_title);
        title.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_activity_fragment_list_group_item;
    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model,position);
        // Other model types and null are ignored, leaving the old title; a null or empty name is
        // shown as empty text.
        if (model != null && model instanceof ActivityFragmentGroupData) {
            itemData = (ActivityFragmentGroupData) model;
            title.setText(TextUtils.isEmpty(itemData.name)?"":itemData.name);
        }
    }
}
