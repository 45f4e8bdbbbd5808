/*
 * Shows one folder title in a list and, on tap, posts a ResourceMoveItemEvent with that folder's
 * DTO on EventBus. handleData stores the DTO that the click listener sends, and setViews relies on
 * root set by bindViews.
 */
package cn.syrarel.yxy.model;

import android.view.View;
import android.widget.TextView;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ResourceFloderDto;

public class ResourceMoveItem implements AdapterItem<ResourceFloderDto> {
    private ResourceFloderDto model;
    private int mPosition;
    private View root;
    private TextView mTitle;

    @Override
    public void bindViews(View root) {
        this.root = root;
        mTitle = root.findViewById(R.id.resource_title);
    }

    @Override
    public void setViews() {
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before handleData posts an event whose DTO is null, since model is still
                // unset.
                ResourceMoveItemEvent event = new ResourceMoveItemEvent();
                event.setDto(model);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void handleData(ResourceFloderDto dto, int position) {
        this.model = dto;
        this.mPosition = position;
        String title = model.getTitle();
        // A null title shows as blank text.
        mTitle.setText(title == null ? "" : title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_resource_move_list_item;
    }

    /**
     * Inner class, so each event also holds the item that created it.
     */
    public class ResourceMoveItemEvent extends BaseEvent {
        private ResourceFloderDto dto;

        public ResourceFloderDto getDto() {
            return dto;
        }

        public void setDto(ResourceFloderDto dto) {
            this.dto = dto;
        }
    }
}
