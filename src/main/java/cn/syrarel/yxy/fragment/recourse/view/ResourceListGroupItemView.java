/*
 * Binds a resource entry in an expandable list. The layout is
 * view_resource_fragment_list_group_item, onBindViews finds the ResourceListItemView with id
 * item_view, and onUpdateViews hands a ResourceFragmentGroupData's DTO to it. Models of any other
 * type are ignored, and expand toggles change nothing here.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.view.View;

import cn.mivatro.uilib.expandable.viewholder.AbstractExpandableAdapterItem;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.fragment.recourse.model.ResourceFragmentGroupData;
import cn.syrarel.yxy.view.ResourceListItemView;

public class ResourceListGroupItemView extends AbstractExpandableAdapterItem {

	private ResourceListItemView itemView;

	public ResourceListItemView getItemView() {
		return itemView;
	}

	@Override
	public void onBindViews(View root) {
		itemView = (ResourceListItemView) root.findViewById(R.id.item_view);
	}

	@Override
	public void onUpdateViews(Object model, int position) {
		super.onUpdateViews(model, position);
		// Checks the type first, so a model of another class leaves the row showing what it showed
		// before.
		if (model instanceof ResourceFragmentGroupData) {
			ResourceFragmentGroupData temp = (ResourceFragmentGroupData) model;
			itemView.notifyData(temp.itemDto);
		}
	}

	@Override
	public void onSetViews() {

	}

	@Override
	public int getLayoutResId() {
		return R.layout.view_resource_fragment_list_group_item;
	}

	@Override
	public void onExpansionToggled(boolean expanded) {

	}


}
