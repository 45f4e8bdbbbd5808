package cn.syrarel.yxytea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassAllApplyBinding;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxytea.group.ui.view.LoadingPage;
import cn.syrarel.yxytea.myclass.ClassAllApAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;

public class ClassAllApplyView extends BaseView<ArrayList<ApplyUserDto>>{
    public static final String CLASS_ALL_APPLY_VIEW_ON_REFRESH = "CLASS_ALL_APPLY_VIEW_ON_REFRESH";
    public static final String CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK = "CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK";

    private SmartRefreshLayout refreshLayout;
    private ListView allapplylistview;
    private ClassAllApAdapter classAllApAdapter;
    private ViewClassAllApplyBinding mBinding;
    private LoadingPage loadingPage;
    private HashMap<String, ArrayList<ApplyUserDto>> dataMap = new HashMap<>();
    private ArrayList<ArrayList<ApplyUserDto>> all = new ArrayList<>();
    public ClassAllApplyView(Context context) {
        super(context);
    }

    public ClassAllApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(
                ViewUtil.getInflater(getContext()), R
                        .layout.view_class_all_apply, this, true);
        refreshLayout = mBinding.refreshLayout;
        loadingPage = mBinding.loadingPager;
        allapplylistview = mBinding.allapplylistview;
        classAllApAdapter = new ClassAllApAdapter(getContext());
        allapplylistview.setAdapter(classAllApAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        loadingPage.setEmpText(ResourceUtils.getString(R.string.text_join_quit_class_apply_empty));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ClassAllApplyViewEvent event = new ClassAllApplyViewEvent();
                event.setTag(CLASS_ALL_APPLY_VIEW_ON_REFRESH);
                EventBus.getDefault().post(event);
            }

        });
        allapplylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ClassAllApplyViewEvent event = new ClassAllApplyViewEvent();
                event.setTag(CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK);
                event.setDataList(all.get(i));
                EventBus.getDefault().post(event);
            }
        });
    }
    @Override
    public void notifyData(ArrayList<ApplyUserDto> data) {
        super.notifyData(data);
        if (data == null || data.size() == 0) {
            refreshLayout.finishRefresh();
            loadingPage.setVisibility(VISIBLE);
            loadingPage.showPagerView(LoadingPage.LOADFINISH);
            return;
        }
        dataMap.clear();
        refreshLayout.finishRefresh();
        loadingPage.setVisibility(View.GONE);
        // group the applications by class name
        for (ApplyUserDto model : data) {
            if (!dataMap.containsKey(model.getClassName())) {
                ArrayList<ApplyUserDto> es = new ArrayList<>();
                dataMap.put(model.getClassName(), es);
            }
            dataMap.get(model.getClassName()).add(model);
        }
        all.clear();
        all.addAll(dataMap.values());
        classAllApAdapter.setRefre(all);

    }

    @Override
    public void onFailed(Object data) {
        super.onFailed(data);
        refreshLayout.finishRefresh();
        loadingPage.setVisibility(VISIBLE);
        loadingPage.showPagerView(LoadingPage.LOADFINISH);
    }

    public class ClassAllApplyViewEvent extends BaseEvent {
        private ArrayList<ApplyUserDto> dataList;

        public ArrayList<ApplyUserDto> getDataList() {
            return dataList;
        }

        public void setDataList(ArrayList<ApplyUserDto> dataList) {
            this.dataList = dataList;
        }
    }
}
