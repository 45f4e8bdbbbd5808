/*
 * Shows the list of colleges with a search box that filters them and remembers one selected
 * college id. A pull to refresh only posts SELECT_SCHOOL_VIEW_ON_REFRESH; the reloaded list comes
 * back through notifyData, which replaces the full list and reapplies the current search key. The
 * list fields and the adapter are created in initView, so setCourrentId, getCourrent and
 * notifyData need initView to have run first. The host reads the final choice with getCourrent.
 */
package cn.syrarel.yxytea.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.smartrefresh.api.RefreshLayout;
import cn.mivatro.uilib.smartrefresh.listener.OnRefreshListener;
import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewSelectSchoolViewBinding;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxytea.myclass.SchoolSelectAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CollegeDto;

public class SelectSchoolView extends BaseView<ArrayList<CollegeDto>> implements AdapterView.OnItemClickListener {
    public static final String SELECT_SCHOOL_VIEW_ON_REFRESH = "SELECT_SCHOOL_VIEW_ON_REFRESH";
    //接口调用到的全部内容
    private ArrayList<CollegeDto> allCollegeDto;
    //搜索后得到的内容
    private ArrayList<CollegeDto> searchList;
    private ListView listView;
    private SchoolSelectAdapter adapter;
    /**
     * Id of the selected college; both the full list and the filtered list mark it as the default.
     */
    private int courrentId;
    private LinearLayout rlEdit;
    private RelativeLayout rlSearch;
    private EditText editText;
    private TextView searchCancel;
    /**
     * Trimmed search text kept across data reloads so that notifyData can reapply it.
     */
    private String key;
    private ViewSelectSchoolViewBinding mBinding;

    public SelectSchoolView(Context context) {
        super(context);
    }

    public SelectSchoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCourrentId(int courrentId) {
        this.courrentId = courrentId;
        adapter.setDefault(courrentId);
    }

    /**
     * Searches the full list, not the filtered one, so a selection still resolves while a search
     * hides it. Returns null when no college has the id, for example before any data has arrived.
     */
    public CollegeDto getCourrent() {
        CollegeDto dto = null;
        for (CollegeDto dto1 : allCollegeDto) {
            if (dto1.getId() == courrentId) {
                dto = dto1;
                break;
            }
        }
        return dto;
    }

    @Override
    public void initView() {
        super.initView();
        allCollegeDto = new ArrayList<>();
        searchList = new ArrayList<>();
        adapter = new SchoolSelectAdapter(getContext());

        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_select_school_view, this, true);
        rlEdit = mBinding.rlEdit;
        listView = mBinding.listView;
        listView.setAdapter(adapter);
        rlSearch = mBinding.rlSearch;
        editText = mBinding.editText;
        searchCancel = mBinding.searchCancel;
        // Swaps the search bar for the edit row and opens the keyboard.
        rlSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearch.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                CommonUtils.showSoftKeyboard(editText);
            }
        });
        searchCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSearch.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                editText.clearFocus();
                // Clearing the text fires the watcher, which sets key to empty and restores the
                // full list.
                editText.setText("");
                CommonUtils.hideSoftKeyboard((Activity) getContext());
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                key = editText.getText().toString().trim();
                filter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                sendEvent(SELECT_SCHOOL_VIEW_ON_REFRESH);
            }
        });
        listView.setOnItemClickListener(this);
    }

    /**
     * When StringUtil.valid rejects the key, including before anything has been typed, the full
     * list is shown; otherwise only the matches are. The selected id is passed either way so the
     * mark survives.
     */
    private void filter() {
        if (StringUtil.valid(key)) {
            searchList = findByName(key);
            adapter.setNotify(searchList, courrentId);
        } else {
            adapter.setNotify(allCollegeDto, courrentId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the adapter's item rather than allCollegeDto, because the position refers to the
        // filtered list while a search is active.
        courrentId = adapter.getItem(position).getId();
        adapter.setDefault(courrentId);
    }

    private void sendEvent(String tag) {
        SelectSchoolViewEvent event = new SelectSchoolViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<CollegeDto> dtos) {
        super.notifyData(dtos);
        if (dtos != null) {
            allCollegeDto.clear();
            allCollegeDto.addAll(dtos);
            filter();
        }
    }

    /**
     * 根据关键字查找学院
     */
    public ArrayList<CollegeDto> findByName(String key) {
        ArrayList<CollegeDto> result = new ArrayList<>();
        for (CollegeDto dto : allCollegeDto) {
            if (dto.getName().toLowerCase().contains(key.toLowerCase())) {
                result.add(dto);
            }
        }
        return result;
    }

    @Override
    public void onFailed(Object o) {
        super.onFailed(o);
    }

    public class SelectSchoolViewEvent extends BaseEvent {

    }
}
