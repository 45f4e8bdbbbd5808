/*
 * A header strip summarising a course's textbooks. It shows a count label, a horizontal preview of
 * at most three textbooks, a modify button shown to course admins, and a pop button that asks the
 * callback to open the full list. initView reads the static CourseHomeActivity.courseModel once,
 * so admin visibility is fixed when the view is built. notifyData later updates the count and the
 * preview. The size label and adapter are created in initView, so notifyData must come after it.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.adapter.CommonRcvAdapter;
import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.databinding.ViewTextBookTopBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.BaseCourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.TextBookDto;

public class TextBookTopView extends BaseView<List<TextBookDto>> {
    public static final String TEXT_BOOK_TOP_VIEW_MODIFY = "text_book_top_view_modify";
    private ImageView down;
    private TextView size;
    private ViewTextBookTopBinding mBinding;
    private RecyclerView mRecyclerView;
    private CommonRcvAdapter<TextBookDto> adapter;

    private TextBookTopViewCallBack callBack;

    public void setCallBack(TextBookTopViewCallBack callBack) {
        this.callBack = callBack;
    }


    public TextBookTopView(Context context) {
        super(context);
    }

    public TextBookTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // If this static model is null or is not a CourseModelTea, the instanceof check fails and
        // the modify button keeps whatever visibility the layout gives it.
        BaseCourseModel courseModel = CourseHomeActivity.courseModel;
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_text_book_top, this, true);

        // Only course admins may modify the textbooks
        if (courseModel instanceof CourseModelTea && ((CourseModelTea) courseModel).isAdmin()) {
            mBinding.modify.setVisibility(VISIBLE);
        }

        // The listener is attached whatever the admin status; it only receives taps once the
        // button is visible.
        mBinding.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextBookTopViewEvent event = new TextBookTopViewEvent();
                // Subscribers tell this event apart by the TEXT_BOOK_TOP_VIEW_MODIFY tag.
                event.setTag(TEXT_BOOK_TOP_VIEW_MODIFY);
                EventBus.getDefault().post(event);
            }
        });
        down = mBinding.down;
        size = mBinding.size;

        mBinding.popBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, tapping popBtn does nothing.
                if (callBack != null) {
                    callBack.showPop();
                }

            }
        });

        // how_many_size is a format string that takes the count as a string argument. The label
        // reads 0 until notifyData supplies a list.
        String howManyBook = String.format(getResources().getString(R.string.how_many_size), String.valueOf(0));
        size.setText(howManyBook);
        mRecyclerView = mBinding.recyclerView;
        // A horizontal layout, so the preview items sit side by side in a strip.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);
        adapter = getAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void notifyData(List<TextBookDto> list) {
        super.notifyData(list);
        // A null list counts as zero textbooks here, but it is still passed to the adapter below.
        if (list != null) {
            size.setText(String.format(getResources().getString(R.string.how_many_size), String.valueOf(list.size())));
        } else {
            size.setText(String.format(getResources().getString(R.string.how_many_size), String.valueOf(0)));
        }

        // Show at most the first three textbooks
        if (list != null && list.size() >= 3) {
            List<TextBookDto> adapterData = new ArrayList<>();
            adapterData.add(list.get(0));
            adapterData.add(list.get(1));
            adapterData.add(list.get(2));
            adapter.setData(adapterData);
        } else {
            adapter.setData(list);
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * There is a single view type: every dto maps to type 0, and each preview item is a
     * TextBookTopItem.
     */
    private CommonRcvAdapter<TextBookDto> getAdapter(List<TextBookDto> list) {
        return new CommonRcvAdapter<TextBookDto>(list) {
            @Override
            public Object getItemType(TextBookDto dto) {
                //Here we use only one kind of layout by default so the return type doesn't matter
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                //Here we use only one kind of layout by default
                return new TextBookTopItem();
            }
        };
    }


    /**
     * Posted by the modify button and tagged with TEXT_BOOK_TOP_VIEW_MODIFY.
     */
    public class TextBookTopViewEvent extends BaseEvent {
    }

    /**
     * Implemented by the host to show the full textbook list when popBtn is tapped.
     */
    public interface TextBookTopViewCallBack {
        void showPop();
    }

}
