/*
 * Shows one class member row: it inflates its layout into itself and hands a ClassMemberDTO to the
 * generated binding for display.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassMemberItemViewLayoutBinding;
import cn.syrarel.yxy.dto.ClassMemberDTO;

public class ClassMemberItemView extends LinearLayout {

    private ClassMemberItemViewLayoutBinding binding;

    public ClassMemberItemView(Context context) {
        this(context, null);
    }

    public ClassMemberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public ClassMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        // Gets the inflater from the system service and attaches the inflated layout to this view,
        // so binding holds the row's views.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.class_member_item_view_layout, this, true);
    }

    /**
     * Each call replaces the previously bound member with the given one.
     */
    public void setData(ClassMemberDTO classMemberDTO) {
        binding.setItemData(classMemberDTO);
    }
}
