/*
 * Renders one class row: initView inflates the binding and bolds the class name once, then each
 * notifyData pushes the class DTO and its selected flag into the binding so the layout can draw
 * the checked state.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewActivityClassListItemBinding;
import cn.syrarel.yxy.view.BaseView;

import services.activity.model.TeachingTeamClassDto;

public class ActivityClassListItemView extends BaseView<TeachingTeamClassDto> {

    private ViewActivityClassListItemBinding mBinding;

    public ActivityClassListItemView(Context context) {
        super(context);
    }

    public ActivityClassListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void initView() {
        super.initView();

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_activity_class_list_item, this, true);
        mBinding.classNameTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    public void notifyData(TeachingTeamClassDto data) {
        super.notifyData(data);

        // A null item leaves the previous binding values on screen.
        if (data != null) {
            mBinding.setClasses(data);
            mBinding.setChecked(data.isSelected());
        }

    }
}
