/*
 * One row of the tool list. bindViews finds the ToolsItemView and makes a tap post a
 * ToolFragmentItemEvent carrying the row's current tool, which ToolFragment receives and opens.
 * handleData stores the tool and fills in its icon, title and description.
 */
package cn.syrarel.yxy.fragment.tool;

import android.content.Context;
import android.view.View;

import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.ToolsDto;
import cn.syrarel.yxy.view.ToolsItemView;

import org.greenrobot.eventbus.EventBus;

public class ToolFragmentItem implements AdapterItem<ToolsDto> {
    private ToolsDto app;
    private ToolsItemView itemView;
    private Context mContext;


    @Override
    public int getLayoutResId() {
        return R.layout.view_tool_list_item;
    }

    @Override
    public void bindViews(final View view) {
        mContext = view.getContext();
        itemView = view.findViewById(R.id.item_view);
        // The lambda reads the app field at tap time, not at bind time, so a recycled row posts
        // the tool it currently shows.
        itemView.setOnClickListener(v -> {
            ToolFragmentItemEvent event = new ToolFragmentItemEvent();
            event.setApp(app);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(ToolsDto app, int position) {
        // The tool is stored before the view is filled, so a tap always matches the displayed row.
        this.app = app;
        itemView.setImage(app.getIcon(0));
        itemView.setTitle(app.getName());
        itemView.setText(app.getDescription());
    }

    /**
     * The payload read by ToolFragment.receiveEventBus. As a non-static inner class, each instance
     * also holds a reference to its creating item.
     */
    public class ToolFragmentItemEvent extends BaseEvent {
        ToolsDto app;

        public ToolsDto getApp() {
            return app;
        }

        public void setApp(ToolsDto app) {
            this.app = app;
        }
    }
}
