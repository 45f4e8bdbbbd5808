/*
 * Shows the teaching-team teachers as a selectable dropdown list, with an "all teachers" entry
 * added on every load, and sizes the list to fit its rows up to a cap. notifyData rebuilds the
 * shared courseTeaDtos list and picks the selected entry; on the first load it reports that choice
 * through teaClick with isFromUser false. Taps on another teacher report teaClick with true, while
 * taps on the current teacher or the shadow report dismiss. EventBus height events set the cap,
 * and the same cap is reapplied after each load. initView has to run before notifyData, because it
 * creates the list, the adapter and the binding.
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
import cn.syrarel.yxy.databinding.ViewFragmentActivityTeaContentViewBinding;
import cn.syrarel.yxy.fragment.activity.ActivityItemFragment;
import cn.syrarel.yxy.fragment.activity.adapter.ActivityTeaListViewAdapter;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.TeachingTeamClassDto;
import services.activity.model.TeachingTeamTeaDto;
import services.core.Session;

public class ActivityTeaContentView extends BaseView<List<TeachingTeamTeaDto>> {
    private ActivityTeaListViewAdapter adapter;
    /**
     * Backing list for the adapter, passed to it in initView; click positions are looked up in
     * this list, so its order must match the rows shown.
     */
    private ArrayList<TeachingTeamTeaDto> courseTeaDtos;
    private ViewFragmentActivityTeaContentViewBinding mBinding;
    /**
     * User id of the selected entry; it starts as the logged-in user's id, and -1 stands for the
     * "all teachers" entry.
     */
    private int defaultTeaId;

    public interface ActivityTeaContentViewCallBack{
        void teaClick(TeachingTeamTeaDto course,boolean isFromUser);
        void dismiss();
    }
    private ActivityTeaContentViewCallBack callBack;
    public void setCallBack(ActivityTeaContentViewCallBack callBack){
        this.callBack = callBack;
    }
    public ActivityTeaContentView(Context context) {
        super(context);
    }

    public ActivityTeaContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Stays 0 until the first height event, so a load before that event sets the list height to 0
     * whenever it has rows.
     */
    private int maxHeigh = 0;
    /**
     * True only until the end of the first notifyData; it decides whether the load may report a
     * selection through the callback.
     */
    private boolean isFrirstIn = true;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityItemFragment.ActivityItemFragmentEvent event) {
        String tag = event.getTag();
        switch (tag) {
            case "activity_itemFragment_activtyitemview_heigh_change":
                //只取70%的高度
                maxHeigh = event.getHeigh() * 7/10;
                setListViewHeight(mBinding.classList,maxHeigh);
                break;
        }
    }

    /**
     * Merges the classes of every teacher, keyed by class id, so a duplicate id keeps the last one
     * seen; teachers with null classes are skipped, and the result follows HashMap order, not list
     * order.
     */
    public ArrayList<TeachingTeamClassDto> getAllClass(){
        HashMap<Integer, TeachingTeamClassDto> classMap = new HashMap<>();
        for (TeachingTeamTeaDto dto : courseTeaDtos){
            if (dto.getClasses() != null) {
                for (TeachingTeamClassDto d : dto.getClasses()) {
                    classMap.put(d.getClassId(), d);
                }
            }
        }
        return new ArrayList<>(classMap.values());
    }
    @Override
    public void initView() {
        super.initView();
        registerEventBus(this);
        courseTeaDtos = new ArrayList<>();
        defaultTeaId = Session.session().getAccount().getUserID();

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_activity_tea_content_view, this, true);
        adapter = new ActivityTeaListViewAdapter(courseTeaDtos, getContext());
        mBinding.classList.setAdapter(adapter);
        mBinding.classList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TeachingTeamTeaDto teaDto = courseTeaDtos.get(position);
                // A different teacher is reported first, then the first selected flag found is
                // cleared and the tapped entry becomes selected and the new default.
                if (teaDto.getUserId() != defaultTeaId){
                    if (callBack != null) callBack.teaClick(teaDto,true);
                    for (TeachingTeamTeaDto d : courseTeaDtos){
                        if (d.isSelected()){
                            d.setSelected(false);
                            break;
                        }
                    }
                    defaultTeaId = teaDto.getUserId();
                    teaDto.setSelected(true);
                    adapter.notifyDataSetChanged();
                }else {
                    // Tapping the already selected teacher only closes the dropdown.
                    if (callBack != null) callBack.dismiss();
                }
            }
        });
        mBinding.shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.dismiss();
            }
        });
    }

    @Override
    public void notifyData(List<TeachingTeamTeaDto> teachingTeamTeaDtos) {
        // Null becomes an empty list so the "all teachers" entry still appears.
        if (teachingTeamTeaDtos == null){
            teachingTeamTeaDtos = new ArrayList<>();
        }
        TeachingTeamTeaDto teachingTeamTeaDto = new TeachingTeamTeaDto();
        teachingTeamTeaDto.setName(getResources().getString(R.string.active_tab_all_tea));
        teachingTeamTeaDto.setUserId(-1);
        // The entry is inserted into the caller's list itself before it is copied into
        // courseTeaDtos.
        teachingTeamTeaDtos.add(0,teachingTeamTeaDto);
        courseTeaDtos.clear();
        courseTeaDtos.addAll(teachingTeamTeaDtos);
        TeachingTeamTeaDto dto = null;
        // One pass finds the logged-in user's entry (the last match) and the entry equal to
        // defaultTeaId.
        for (TeachingTeamTeaDto d : courseTeaDtos){
            if (d.getUserId() == Session.session().getAccount().getUserID()){
                dto = d;
            }
            if (d.getUserId() == defaultTeaId){
                // On the first load the default teacher is kept only if it has at least one class;
                // otherwise defaultTeaId falls to -1. For example, user 42 with no classes leads
                // to the "all teachers" entry being selected and reported below. After the first
                // load any matching entry is selected again.
                if(!isFrirstIn || (d.getClasses() != null && d.getClasses().size() != 0)){
                    defaultTeaId = d.getUserId();
                    d.setSelected(true);
                    if (isFrirstIn){
                        if (callBack != null) callBack.teaClick(d,false);
                    }
                }else{
                    defaultTeaId = -1;
                }
            }
        }
        // Moves the logged-in user's own entry to the front, ahead of the "all teachers" entry.
        if (dto != null){
            courseTeaDtos.remove(dto);
            courseTeaDtos.add(0,dto);
        }
        if (isFrirstIn && defaultTeaId == -1){
            teachingTeamTeaDto.setSelected(true);
            if (callBack != null) callBack.teaClick(teachingTeamTeaDto,false);
        }
        adapter.notify(courseTeaDtos);
        setListViewHeight(mBinding.classList,maxHeigh);
        isFrirstIn = false;
    }

    /**
     * Sums each row's unconstrained measured height plus the dividers between rows, then clamps
     * the total to max_height. For example, 3 rows of 100 px with 2 px dividers give 304, which a
     * cap of 200 cuts to 200.
     */
    public void setListViewHeight(ListView listView,int max_height) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for(int i=0,len = listAdapter.getCount(); i<len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }

        totalHeight += listView.getDividerHeight() * (listAdapter.getCount() - 1);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (totalHeight > max_height)  {
            params.height = max_height;
        }else {
            params.height = totalHeight;
        }

        listView.setLayoutParams(params);
    }

    @Override
    public void onFailed(Object params) {
        super.onFailed(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in initView so a detached view stops receiving height
        // events.
        unregisterEventBus(this);
    }
}
