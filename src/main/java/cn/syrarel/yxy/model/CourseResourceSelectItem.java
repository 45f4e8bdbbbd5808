/*
 * Adapts a CourseResourceItemDto to a list row by handing it to the ResourceListItemView found in
 * the row layout; no click handling is set up here.
 */
package cn.syrarel.yxy.model;

import android.view.View;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.view.ResourceListItemView;

import services.course.dto.CourseResourceItemDto;

public class CourseResourceSelectItem implements AdapterItem<CourseResourceItemDto> {
    private ResourceListItemView itemView;

    @Override
    public void bindViews(View root) {
        itemView = root.findViewById(R.id.item_view);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(CourseResourceItemDto dto, int position) {
        // bindViews must run first, or itemView is null.
        itemView.notifyData(dto);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_fragment_list_group_item;
    }
}
