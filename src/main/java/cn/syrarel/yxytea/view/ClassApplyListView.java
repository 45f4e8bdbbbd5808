package cn.syrarel.yxytea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.SmartRefreshLayout;
import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassApplyListBinding;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxytea.myclass.ClassApplyListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;

public class ClassApplyListView extends BaseView<ArrayList<ApplyUserDto>> implements View.OnClickListener{
    public static final String CLASS_APPLY_LIST_VIEW_ON_REFRESH = "CLASS_APPLY_LIST_VIEW_ON_REFRESH";
    public static final String CLASS_APPLY_LIST_VIEW_ALL_DEAl = "CLASS_APPLY_LIST_VIEW_ALL_DEAl";
    private SmartRefreshLayout refreshLayout;
    private ViewClassApplyListBinding mBinding;
    private ClassApplyListAdapter classAppListAdapter;
    private TextView new_apply_count;
    private ListView applyListView;
    private List<ApplyUserDto> mStudentsList;
    private Button all_ok;
    private Button  all_no;

    public ClassApplyListView(Context context) {
        super(context);
    }

    public ClassApplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(
                ViewUtil.getInflater(getContext()), R
                        .layout.view_class_apply_list, this, true);
        refreshLayout = mBinding.refreshLayout;
        mStudentsList = new ArrayList<>();
        new_apply_count = mBinding.newApplycount;
        all_ok = mBinding.allOkBt;
        all_no = mBinding.allNoBt;
        applyListView = mBinding.applyList;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(CLASS_APPLY_LIST_VIEW_ON_REFRESH, -1);
            }

        });
        all_ok.setOnClickListener(this);
        all_no.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        classAppListAdapter = new ClassApplyListAdapter(getContext(), mStudentsList);
        applyListView.setAdapter(classAppListAdapter);
        new_apply_count.setText(String.format(ResourceUtils.getString(R.string
                .text_apply_count_format), mStudentsList.size()));
    }

    @Override
    public void onClick(View v) {
        // type 1 refuses all applications, type 0 agrees to all
        switch (v.getId()) {
            case R.id.all_no_bt:
                sendEvent(CLASS_APPLY_LIST_VIEW_ALL_DEAl, 1);
                break;
            case R.id.all_ok_bt:
                sendEvent(CLASS_APPLY_LIST_VIEW_ALL_DEAl, 0);
                break;
            default:
                break;
        }
    }

    private void sendEvent(String tag, int type) {
        ClassApplyListViewEvent event = new ClassApplyListViewEvent();
        event.setTag(tag);
        event.setType(type);
        EventBus.getDefault().post(event);
    }
    @Override
    public void notifyData(ArrayList<ApplyUserDto> data) {
        super.notifyData(data);
        refreshLayout.finishRefresh();
        if (data != null) {
            mStudentsList.clear();
            mStudentsList.addAll(data);
            new_apply_count.setText(String.format(ResourceUtils.getString(R.string
                    .text_apply_count_format), mStudentsList.size()));
            classAppListAdapter.setNotify(mStudentsList);
        }
    }

    @Override
    public void onFailed(Object data) {
        super.onFailed(data);
        refreshLayout.finishRefresh();
    }

    public class ClassApplyListViewEvent extends BaseEvent {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
