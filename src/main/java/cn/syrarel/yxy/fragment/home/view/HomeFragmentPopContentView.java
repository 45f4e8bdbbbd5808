/*
 * Content of the portal picker: a ListView driven by an inner adapter over a private copy of the
 * portals, plus a blank area. notifyData replaces that copy and the selected id, and the adapter
 * redraws each row from them; clicks close nothing here but post a HomeFragmentPopContentViewEvent
 * on the default EventBus, tagged to say which action happened.
 */
package cn.syrarel.yxy.fragment.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewHomeFragmentPopContentBinding;
import cn.syrarel.yxy.databinding.ViewHomePopListItemBinding;
import cn.syrarel.yxy.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import services.portal.model.PortalDto;

/**
 * The portal picker's content: the portals, the one shown now marked. A tap on a portal posts
 * HOME_FRAGMENT_ITEM_CLICK with it; a tap on the dimmed space under the list posts
 * HOME_FRAGMENT_POP_DISMISS.
 */
public class HomeFragmentPopContentView extends LinearLayout {

    public static final String HOME_FRAGMENT_ITEM_CLICK = "HOME_FRAGMENT_ITEM_CLICK";
    public static final String HOME_FRAGMENT_POP_DISMISS = "HOME_FRAGMENT_POP_DISMISS";

    /**
     * Backs both the adapter and the item click listener, so a click's position indexes the same
     * list the rows were drawn from.
     */
    private final ArrayList<PortalDto> portals = new ArrayList<>();
    private int selectedId;
    private final PortalAdapter adapter = new PortalAdapter();
    private final ViewHomeFragmentPopContentBinding mBinding;

    public HomeFragmentPopContentView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_home_fragment_pop_content, this, true);
        mBinding.listView.setAdapter(adapter);
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            HomeFragmentPopContentViewEvent event = new HomeFragmentPopContentViewEvent();
            event.setTag(HOME_FRAGMENT_ITEM_CLICK);
            event.setPortalDto(portals.get(position));
            EventBus.getDefault().post(event);
        });
        mBinding.blankView.setOnClickListener(v -> {
            HomeFragmentPopContentViewEvent event = new HomeFragmentPopContentViewEvent();
            event.setTag(HOME_FRAGMENT_POP_DISMISS);
            EventBus.getDefault().post(event);
        });
    }

    /** Shows the portals; selectedId is the id of the portal shown now. */
    public void notifyData(ArrayList<PortalDto> data, int selectedId) {
        // The caller's list is copied, not kept; null data leaves an empty list rather than
        // failing.
        portals.clear();
        if (data != null) {
            portals.addAll(data);
        }
        this.selectedId = selectedId;
        adapter.notifyDataSetChanged();
    }

    private class PortalAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return portals.size();
        }

        @Override
        public Object getItem(int position) {
            return portals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return portals.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView came from this adapter, so getBinding finds the binding that
            // setRootTag attached to it and the row is reused without inflating again.
            ViewHomePopListItemBinding item = convertView == null
                    ? DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_home_pop_list_item, parent, false)
                    : DataBindingUtil.getBinding(convertView);
            PortalDto portal = portals.get(position);
            item.title.setText(portal.getTitle());
            // For a selectedId of 7, the row whose portal id is 7 gets main_color and a visible
            // check; every other row gets text_main and INVISIBLE, which keeps the check's space
            // so all rows keep one layout.
            boolean selected = portal.getId() == selectedId;
            item.title.setTextColor(getResources().getColor(selected ? R.color.main_color : R.color.text_main));
            item.check.setVisibility(selected ? VISIBLE : INVISIBLE);
            return item.getRoot();
        }
    }

    /**
     * The dismiss event carries only its tag, so its portalDto stays null.
     */
    public static class HomeFragmentPopContentViewEvent extends BaseEvent {
        private PortalDto portalDto;

        public PortalDto getPortalDto() {
            return portalDto;
        }

        public void setPortalDto(PortalDto portalDto) {
            this.portalDto = portalDto;
        }
    }
}
