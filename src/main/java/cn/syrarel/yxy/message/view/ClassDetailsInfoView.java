/*
 * A compound view that inflates the class info layout and shows a class's code and name once
 * setClass is called.
 */
package cn.syrarel.yxy.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewClassDetailInfoBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class ClassDetailsInfoView extends LinearLayout {
    private ViewClassDetailInfoBinding mBinding;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public ClassDetailsInfoView(Context context) {
        this(context, null);
    }

    public ClassDetailsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_class_detail_info, this, true);
    }

    public void setClass(Classes classes) {
        // classes must not be null; the two text views keep their layout text until this runs.
        mBinding.classCodeTextview.setText(classes.getCode());
        mBinding.classNameTextview.setText(classes.getName());
    }
}
