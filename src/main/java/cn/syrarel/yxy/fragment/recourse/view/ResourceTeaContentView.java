/*
 * Shows the teacher choices for the resource filter dropdown as a list with a shadow area around
 * it. notifyData rebuilds the list with an "all" entry (user id -1) in front, flags the entry
 * whose id equals defaultTeaId, moves it to the top and reports it through teaClick with click
 * false. A tap on another teacher reports teaClick with click true and moves the selection flag; a
 * tap on the current teacher or on the shadow asks the callback to dismiss. The list height is
 * capped at 70% of a height that arrives over EventBus. initView builds the binding and adapter
 * that notifyData and the event handler rely on, so it must have run first.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewFragmentResourceTeaContentViewBinding;
import cn.syrarel.yxy.fragment.activity.adapter.ActivityTeaListViewAdapter;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.TeachingTeamTeaDto;
import services.core.Session;

public class ResourceTeaContentView extends BaseView<List<TeachingTeamTeaDto>> {
    private ArrayList<TeachingTeamTeaDto> courseTeaDtos;
    private ViewFragmentResourceTeaContentViewBinding mBinding;
    private ResourceTeaContentViewCallBack callBack;
    private ActivityTeaListViewAdapter adapter;
    /**
     * User id of the entry treated as selected. It starts as the session user's id or an intent
     * override, and changes on each tap on a different teacher.
     */
    private int defaultTeaId;
    /**
     * Height cap handed to setListViewHeight. It stays 0 until the first height event arrives.
     */
    private int maxHeigh = 0;

    public ResourceTeaContentView(Context context) {
        super(context);
    }

    public ResourceTeaContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(ResourceTeaContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ResourceTeaContentViewCallBack {
        /**
         * click is true for a user tap and false when notifyData reports the preselected entry.
         */
        void teaClick(TeachingTeamTeaDto teaDto, boolean click);

        void dismiss();
    }

    /***
     * 接受通知，获取ResourceFragment的高度信息
     * @param resourceFragmentEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceView.ResourceFragmentEvent resourceFragmentEvent) {

        // Only the height-change tag is acted on; every other tag is ignored.
        switch (resourceFragmentEvent.getTag()) {
            case "resource_itemFragment_activtyitemview_heigh_change":
                int heigh = resourceFragmentEvent.getHeigh();
                // Integer math truncates: an event height of 1000 gives a cap of 700, and 333
                // gives 233.
                maxHeigh = heigh * 7 / 10;
                setListViewHeight(mBinding.classList, maxHeigh);
                break;
            default:
                break;
        }

    }

    @Override
    public void initView() {
        super.initView();

        registerEventBus(this);
        courseTeaDtos = new ArrayList<>();

        // The logged-in user is the default selection; a "resource_teacherid" intent extra
        // replaces it unless the extra is absent, which reads as -1. The context must be an
        // Activity for the cast.
        defaultTeaId = Session.session().getAccount().getUserID();
        int teaId = ((Activity) getContext()).getIntent().getIntExtra("resource_teacherid", -1);
        if (teaId != -1) {
            defaultTeaId = teaId;
        }

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_resource_tea_content_view, this, true);

        adapter = new ActivityTeaListViewAdapter(courseTeaDtos, getContext());
        mBinding.classList.setAdapter(adapter);
        mBinding.classList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes courseTeaDtos directly, so the adapter's rows must follow that
                // list's order.
                TeachingTeamTeaDto teaDto = courseTeaDtos.get(position);

                if (teaDto.getUserId() != defaultTeaId) {

                    if (callBack != null) {
                        // The callback runs before the selection flags change, so the selection
                        // the callback sees is still the old one.
                        callBack.teaClick(teaDto, true);
                    }

                    // Only the first flagged entry is cleared. This holds while at most one entry
                    // carries the flag.
                    for (TeachingTeamTeaDto dto : courseTeaDtos) {
                        if (dto.isSelected()) {
                            dto.setSelected(false);
                            break;
                        }
                    }

                    // Tapping "all" sets defaultTeaId to -1, so the next notifyData selects "all"
                    // again.
                    defaultTeaId = teaDto.getUserId();
                    teaDto.setSelected(true);
                    adapter.notifyDataSetChanged();
                } else {
                    if (callBack != null) {
                        callBack.dismiss();
                    }
                }
            }
        });

        mBinding.shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
    }

    @Override
    public void notifyData(List<TeachingTeamTeaDto> dtoList) {

        if (dtoList == null) {
            dtoList = new ArrayList<>();
        }

        // The list is refilled in place rather than replaced, because the adapter was built on
        // this same list object.
        courseTeaDtos.clear();

        // Synthetic "all" entry. Its id of -1 also serves as the "no teacher filter" value on the
        // receiving side.
        TeachingTeamTeaDto allTeaDto = new TeachingTeamTeaDto();
        allTeaDto.setUserId(-1);
        allTeaDto.setName(getContext().getString(R.string.active_tab_all));
        courseTeaDtos.add(allTeaDto);

        courseTeaDtos.addAll(dtoList);

        TeachingTeamTeaDto selectedDto = null;
        // Every entry whose id matches is flagged and reported. If ids repeat, the last match is
        // the one moved to the front.
        for (TeachingTeamTeaDto dto : courseTeaDtos) {
            if (dto.getUserId() == defaultTeaId) {
                dto.setSelected(true);
                selectedDto = dto;
            }
            if (dto.getUserId() == defaultTeaId) {
                if (callBack != null) {
                    callBack.teaClick(dto, false);
                }
            }
        }
        // With no match, nothing is flagged and "all" stays first.
        if (selectedDto != null) {
            courseTeaDtos.remove(selectedDto);
            courseTeaDtos.add(0, selectedDto);
        }

        adapter.notify(courseTeaDtos);
        setListViewHeight(mBinding.classList, maxHeigh);
    }


    /**
     * Sizes the list to its content, up to maxHeigh. Each row is built and measured with
     * unspecified specs, row heights are summed, and one divider is added for each gap. Example: 3
     * rows of 100px with a 2px divider give 300 + 2*2 = 304; a cap of 700 keeps 304, and a cap of
     * 200 gives 200.
     */
    public void setListViewHeight(ListView listView, int maxHeigh) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // Passing null as convertView builds a new row for every measurement, so the cost
            // grows with the number of entries.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        totalHeight += listView.getDividerHeight() * (listAdapter.getCount() - 1);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (totalHeight > maxHeigh) {
            params.height = maxHeigh;
        } else {
            params.height = totalHeight;
        }
        listView.setLayoutParams(params);
    }


    @Override
    public void onFailed(Object error) {
        super.onFailed(error);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with registerEventBus in initView, so a detached view no longer receives height
        // events.
        unregisterEventBus(this);
    }
}
