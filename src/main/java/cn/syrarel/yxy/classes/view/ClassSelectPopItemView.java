/*
 * Row view for a pop-up class picker that only forwards its state to the data-binding layout: the
 * bound class, whether it is checked, and whether it is the last row. It holds no display rules of
 * its own; the layout applies them.
 */
package cn.syrarel.yxy.classes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassActivitySelectItemLayoutBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class ClassSelectPopItemView extends LinearLayout{

    private Context mContext;
    /**
     * Public so the owner can read which class this row shows.
     */
    public Classes mClasses;
    private ClassActivitySelectItemLayoutBinding binding;

    public ClassSelectPopItemView(Context context) {
        super(context);
        this.mContext = context;

        initView();
    }

    public ClassSelectPopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.class_activity_select_item_layout, this, true);
    }

    public void setClasses(Classes classes) {
        this.mClasses = classes;
        binding.setClasses(classes);
    }

    public void checked(boolean checked) {
        binding.setChecked(checked);
    }

    public void isLast(boolean last) {
        binding.setIsLast(last);
    }
}
