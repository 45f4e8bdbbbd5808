/*
 * Shows a list of selectable languages and reports taps on it through EventBus. initView builds
 * the list, its adapter and an empty-state remind view; notifyData refills the languages list and
 * tells the adapter; onItemClick posts a MoreLanguageViewEvent carrying the tapped entry.
 * notifyData uses mAdapter, so initView has to run before it.
 */
package cn.syrarel.yxy.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMoreLangaugeBinding;
import cn.syrarel.yxy.mine.adapter.MoreLanguageListViewAdapter;
import cn.syrarel.yxy.mine.model.SelectLanguage;
import cn.syrarel.yxy.view.BaseView;
import cn.syrarel.yxy.view.RemindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoreLangaugeSettingView extends BaseView<ArrayList<SelectLanguage>> implements AdapterView.OnItemClickListener {
    private ListView languageList;
    private RemindView remindView;
    /**
     * Created once here and never reassigned; the adapter is given this same list, and notifyData
     * changes its contents in place.
     */
    private ArrayList<SelectLanguage> languages = new ArrayList<>();
    private ViewMoreLangaugeBinding mBinding;
    private MoreLanguageListViewAdapter mAdapter;

    public MoreLangaugeSettingView(Context context) {
        super(context);
    }

    public MoreLangaugeSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_more_langauge, this, true);
        remindView = mBinding.remindView;
        remindView.setRemindImage(R.drawable.es_03);
        remindView.setRemindText(R.string.text_book_cached_empty);

        languageList = mBinding.languageListView;
        languageList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new MoreLanguageListViewAdapter(languages, getContext());
        languageList.setAdapter(mAdapter);
        // While the adapter reports no items, ListView shows remindView instead of the rows.
        languageList.setEmptyView(remindView);
        languageList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MoreLanguageViewEvent event = new MoreLanguageViewEvent();
        // position indexes languages directly, so the list must still hold the entries the rows
        // were drawn from.
        event.setSelectLanguage(languages.get(position));
        // Only the language is set, so the event's tag stays null; handlers receive it from the
        // default EventBus.
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<SelectLanguage> data) {
        super.notifyData(data);
        if (languages != null) {
            languages.clear();
            // data must be non-null, since addAll throws on null.
            languages.addAll(data);
            mAdapter.notify(languages);
        }
    }

    /**
     * Static event class posted by onItemClick; the tag field is free for callers, as this view
     * never sets it.
     */
    public static class MoreLanguageViewEvent {
        private SelectLanguage selectLanguage;
        private String tag;

        public SelectLanguage getSelectLanguage() {
            return selectLanguage;
        }

        public void setSelectLanguage(SelectLanguage selectLanguage) {
            this.selectLanguage = selectLanguage;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
