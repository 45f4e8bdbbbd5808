/*
 * One row of the teacher list, which binds a TeachingTeamTeaDto and its selected flag to the
 * layout and draws the name text in fake bold.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewActivityTeaListItemBinding;
import cn.syrarel.yxy.view.BaseView;

import services.activity.model.TeachingTeamTeaDto;

public class ActivityTeaListItemView extends BaseView<TeachingTeamTeaDto> {
    private ViewActivityTeaListItemBinding mBinding;
    public ActivityTeaListItemView(Context context) {
        super(context);
    }

    public ActivityTeaListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_activity_tea_list_item, this, true);
        TextPaint tp1 = mBinding.classNameTextview.getPaint();
        // Fake bold is applied to the text paint, so the text is thickened without changing the
        // typeface.
        tp1.setFakeBoldText(true);
    }

    @Override
    public void notifyData(TeachingTeamTeaDto data) {
        super.notifyData(data);
        // Null data leaves the previous binding on screen.
        if (data == null) return;
        mBinding.setTea(data);
        // The checked state mirrors the selected flag that ActivityTeaContentView sets on the dto.
        mBinding.setChecked(data.isSelected());
    }
}
