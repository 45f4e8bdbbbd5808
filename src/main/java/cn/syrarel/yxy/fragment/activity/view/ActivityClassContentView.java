/*
 * Shows a list of teaching-team classes headed by an "all" entry with class id -1, keeps one entry
 * flagged as selected, and reports choices through ActivityClassContentViewCallBack. initView
 * inflates the binding, registers on the event bus and wires item and shadow clicks. notifyData
 * and setData both refill the shared activityClassDtos list, pre-select the entry whose id equals
 * defaultClassId, then size the ListView. The list height is capped by maxHeigh, which stays 0
 * until an event-bus height-change message arrives; registration is undone in
 * onDetachedFromWindow.
 */
package cn.syrarel.yxy.fragment.activity.view;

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
import cn.syrarel.yxy.databinding.ViewFragmentActivityClassContentViewBinding;
import cn.syrarel.yxy.fragment.activity.ActivityItemFragment;
import cn.syrarel.yxy.fragment.activity.adapter.ActivityClassListViewAdapter;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.TeachingTeamClassDto;

public class ActivityClassContentView extends BaseView<List<TeachingTeamClassDto>> {

    private ViewFragmentActivityClassContentViewBinding mBinding;

    private ActivityClassListViewAdapter adapter;

    /**
     * Handed to the adapter in initView and again through adapter.notify; it is cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<TeachingTeamClassDto> activityClassDtos = new ArrayList<TeachingTeamClassDto>();

    private ActivityClassContentViewCallBack callBack;

    /**
     * Id of the currently selected class; -1 matches the synthetic "all" entry, so after
     * resetDefault the next data load pre-selects "all".
     */
    private int defaultClassId = -1;

    public ActivityClassContentView(Context context) {
        super(context);
    }

    public ActivityClassContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetDefault() {
        defaultClassId = -1;
    }

    /**
     * Height cap in pixels for the class list; while it is still 0 any list with a positive
     * measured height is set to zero height.
     */
    private int maxHeigh = 0;

    public void setCallBack(ActivityClassContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * classDefault fires when a data load pre-selects an entry, classClick when the user taps a
     * different entry, and dismiss when the user taps the current entry again or the shadow.
     */
    public interface ActivityClassContentViewCallBack {
        void classDefault(TeachingTeamClassDto teachingTeamClassDto);

        void classClick(TeachingTeamClassDto teachingTeamClassDto);

        void dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityItemFragment.ActivityItemFragmentEvent event) {
        switch (event.getTag()) {
            case "activity_itemFragment_activtyitemview_heigh_change":
                // Takes 70% of the reported height with integer math, e.g. 1000 gives 700 and 999
                // gives 699, then resizes the list at once.
                maxHeigh = event.getHeigh() * 7 / 10;
                setListViewHeight(mBinding.classList, maxHeigh);
                break;
        }
    }

    public void initView() {
        super.initView();

        registerEventBus(this);

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_activity_class_content_view, this, true);

        adapter = new ActivityClassListViewAdapter(activityClassDtos, getContext());

        mBinding.classList.setAdapter(adapter);

        mBinding.classList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {

                // The click position indexes activityClassDtos directly, which holds because no
                // header views are added to this ListView.
                TeachingTeamClassDto reclassDto = activityClassDtos.get(index);

                // Tapping the class that is already selected closes the view instead of
                // reselecting it.
                if (reclassDto.getClassId() != defaultClassId) {
                    if (callBack != null) {
                        callBack.classClick(reclassDto);
                    }

                    // Stops at the first flagged entry, relying on at most one entry being
                    // selected at a time.
                    for (TeachingTeamClassDto teachingTeamClassDto : activityClassDtos) {
                        if (teachingTeamClassDto.isSelected()) {
                            teachingTeamClassDto.setSelected(false);
                            break;
                        }
                    }

                    // Remembering the id lets a later setData or notifyData restore this
                    // selection.
                    defaultClassId = reclassDto.getClassId();

                    reclassDto.setSelected(true);

                    adapter.notifyDataSetChanged();

                } else {
                    if (callBack != null) {
                        callBack.dismiss();
                    }
                }
            }
        });

        // The shadow area outside the list acts as a tap-to-close region.
        mBinding.shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
    }

    @Override
    public void notifyData(List<TeachingTeamClassDto> data) {
        // A null input becomes an empty list, which still receives the "all" entry.
        if (data == null) {
            data = new ArrayList<TeachingTeamClassDto>();
        }
        TeachingTeamClassDto teachingTeamClassDto = new TeachingTeamClassDto();
        teachingTeamClassDto.setClassId(-1);

        teachingTeamClassDto.setClassName(getResources().getString(R.string.active_tab_all));

        // Unlike setData, this prepends without checking the first entry, and it inserts into the
        // caller's own list.
        data.add(0, teachingTeamClassDto);

        //重置添加的全选
        activityClassDtos.clear();
        activityClassDtos.addAll(data);

        for (TeachingTeamClassDto teachingTeamClassDto1 : activityClassDtos) {
            if (teachingTeamClassDto1.getClassId() == defaultClassId) {
                defaultClassId = teachingTeamClassDto1.getClassId();
                teachingTeamClassDto1.setSelected(true);
                // There is no null check on callBack here, so setCallBack must be called before a
                // notifyData that finds a matching id.
                callBack.classDefault(teachingTeamClassDto1);
                break;
            }
        }

        adapter.notify(activityClassDtos);
        setListViewHeight(mBinding.classList, maxHeigh);
    }

    public void setData(List<TeachingTeamClassDto> teachingTeamClassDtos) {

        if (teachingTeamClassDtos == null) {
            teachingTeamClassDtos = new ArrayList<TeachingTeamClassDto>();
        }

        // Prepends "all" only for a non-empty list whose first entry is not already id -1; a null
        // or empty input therefore stays empty, with no "all" entry.
        if (teachingTeamClassDtos.size() > 0 && teachingTeamClassDtos.get(0).getClassId() != -1) {
            TeachingTeamClassDto teachingTeamClassDto = new TeachingTeamClassDto();
            teachingTeamClassDto.setClassId(-1);

            teachingTeamClassDto.setClassName(getResources().getString(R.string.active_tab_all));

            teachingTeamClassDtos.add(0, teachingTeamClassDto);
        }

        activityClassDtos.clear();

        activityClassDtos.addAll(teachingTeamClassDtos);

        // Flags the first entry whose id equals defaultClassId, e.g. -1 selects the "all" entry at
        // index 0; no entry is flagged if the id is absent.
        for (TeachingTeamClassDto teachingTeamClassDto : activityClassDtos) {

            if (teachingTeamClassDto.getClassId() == defaultClassId) {
                defaultClassId = teachingTeamClassDto.getClassId();
                teachingTeamClassDto.setSelected(true);

                if (callBack != null) {
                    callBack.classDefault(teachingTeamClassDto);
                }
                break;
            }
        }
        adapter.notify(activityClassDtos);

        setListViewHeight(mBinding.classList, maxHeigh);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus(this);
    }

    /**
     * 设置ListView的高度
     * <p>
     * params listView要设置高度的ListView
     */
    public void setListViewHeight(ListView listView, int maxHeigh) {

        // 获取adapter适配器
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) { // 这里不返回就会跑出亦常，mAdapter为null
            return;
        }
        int totalHeight = 0;

        // 循环获取adapter里的item总高度
        for (int i = 0, len = mAdapter.getCount(); i < len; i++) {
            // Each row is built fresh with a null convertView and measured with zero specs, which
            // mean UNSPECIFIED, to get its natural height.
            View listItem = mAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            // 获取item高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // 最终listView要显示的总高度
        int totalshowHeight = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();

        // Example: three 120 px rows with 2 px dividers give 360 + 2 * 2 = 364; a cap of 700 keeps
        // 364, a cap of 300 sets 300.
        if (totalshowHeight > maxHeigh) {
            layoutParams.height = maxHeigh;
        } else {
            layoutParams.height = totalshowHeight;
        }

        // 设置ListView的高度
        listView.setLayoutParams(layoutParams);
    }


}
