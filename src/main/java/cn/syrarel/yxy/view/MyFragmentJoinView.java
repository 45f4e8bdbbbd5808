/*
 * Shows how many class-join applications are pending, as one clickable strip. notifyData turns the
 * list size into text such as "100+" followed by a localized suffix, and hides the whole view when
 * the list is empty. A click on the inner layout posts a tagged event on the default EventBus for
 * any subscriber to handle. notifyData uses the binding that initView creates, so initView has to
 * run first.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyFragmentJoinBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;

/**
 * 我的申请加入班级的消息view
 */

public class MyFragmentJoinView extends BaseView<ArrayList<ApplyUserDto>> {

    private ViewMyFragmentJoinBinding mBinding;

    /**
     * Tag set on every click event, so subscribers can tell this view's clicks apart from other
     * BaseEvents.
     */
    public static final String MY_FRAGMENT_JOIN_VIEW_CLICK = "MY_FRAGMENT_JOIN_VIEW_CLICK";

    public class MyFragmentJoinViewEvent extends BaseEvent {
    }


    public MyFragmentJoinView(Context context) {
        super(context);
    }

    public MyFragmentJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_join, this, true);
        mBinding.linear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MyFragmentJoinViewEvent event = new MyFragmentJoinViewEvent();
                event.setTag(MY_FRAGMENT_JOIN_VIEW_CLICK);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<ApplyUserDto> dto) {
        super.notifyData(dto);
        // A null list leaves the text and visibility from the previous call unchanged.
        if (dto != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(dto.size());
            // The full count is kept and "+" is added after it, so 150 shows as "150+" and 99
            // shows as "99".
            if (dto.size() > 99) {
                sb.append("+");
            }
            sb.append(getResources().getString(R.string.join_class_course_apply_count));
            // An empty list hides the view, but the text below is still set, to "0" plus the
            // suffix.
            if (dto.size() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            mBinding.size.setText(sb.toString());
        }

    }
}
