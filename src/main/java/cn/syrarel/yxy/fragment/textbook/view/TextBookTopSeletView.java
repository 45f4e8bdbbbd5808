/*
 * A drop-down panel that lists textbooks vertically over a tappable shadow area. initView inflates
 * the layout, routes shadow taps to the dismiss callback, and attaches an empty adapter. After the
 * first layout pass it caps the list height at half the shadow's height. notifyData then swaps in
 * the full list. Row clicks leave through EventBus from TextBookTopSelectItem, not through this
 * view. The adapter only exists once initView has run, so notifyData depends on that order.
 */
package cn.syrarel.yxy.fragment.textbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mivatro.uilib.adapter.CommonRcvAdapter;
import cn.mivatro.uilib.adapter.item.AdapterItem;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewTextBookTopSelectBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.BaseView;

import java.util.List;

import services.course.dto.TextBookDto;

public class TextBookTopSeletView extends BaseView<List<TextBookDto>> {
    /**
     * Holds the same tag string as TextBookTopView's constant of the same name.
     */
    public static final String TEXT_BOOK_TOP_VIEW_MODIFY = "text_book_top_view_modify";
    /**
     * May stay null; the shadow tap checks for null before calling it, so taps do nothing until a
     * callback is set.
     */
    public TextBookTopSeletViewCallBack callBack;
    private ViewTextBookTopSelectBinding mBinding;
    private RecyclerView mRecyclerView;
    private CommonRcvAdapter<TextBookDto> adapter;


    public void setCallBack(TextBookTopSeletViewCallBack callBack) {
        this.callBack = callBack;
    }


    public TextBookTopSeletView(Context context) {
        super(context);
    }

    public TextBookTopSeletView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // Passing this with attach set to true adds the inflated layout directly as children of
        // this view.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_text_book_top_select, this, true);
        mBinding.shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });

        mRecyclerView = mBinding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // When the RecyclerView is detached from the window, its child views are returned to the
        // shared recycle pool instead of being kept.
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);
        // Starts with no data, so no rows appear until notifyData is called.
        adapter = getAdapter(null);
        mRecyclerView.setAdapter(adapter);


        // Once laid out, limit the list to half the height of the shadow area
        mBinding.shadow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is set only on the first
                // layout. For example, a 1200 px shadow gives a 600 px list, and later size
                // changes of the shadow are not tracked.
                mBinding.shadow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                layoutParams.height = mBinding.shadow.getHeight() / 2;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void notifyData(List<TextBookDto> list) {
        super.notifyData(list);
        // The whole list is shown untrimmed, unlike the three-item preview in TextBookTopView.
        // notifyDataSetChanged rebinds every visible row.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }


    private CommonRcvAdapter<TextBookDto> getAdapter(List<TextBookDto> list) {
        // There is a single view type: every dto maps to type 0, and each row is a
        // TextBookTopSelectItem.
        return new CommonRcvAdapter<TextBookDto>(list) {
            @Override
            public Object getItemType(TextBookDto dto) {
                //Here we use only one kind of layout by default so the return type doesn't matter
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                //Here we use only one kind of layout by default
                return new TextBookTopSelectItem();
            }
        };
    }


    public class TextBookTopViewEvent extends BaseEvent {
    }

    /**
     * Implemented by the host to hide this panel. Only shadow taps call it.
     */
    public interface TextBookTopSeletViewCallBack {
        void dismiss();
    }

}
