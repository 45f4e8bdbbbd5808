/*
 * Compound tab item that inflates a data-bound layout into itself, then applies an optional title
 * and icon read from XML attributes. The title and icon setters write straight into the binding,
 * so the binding must exist before any of them runs. Click listeners go on both this view and the
 * inflated root, and clicks on the root are reported with its parent, this TabView, as the source.
 */
package cn.mivatro.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.TabViewLayoutBinding;

public class TabView extends RelativeLayout {

    private TabViewLayoutBinding binding;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attribute block, because setTitle and setIcon dereference binding.
        setupView();

        if(attrs != null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.tabViewStyle, defStyleAttr, 0);
            String title = array.getString(R.styleable.tabViewStyle_title);
            int drawable = array.getResourceId(R.styleable.tabViewStyle_icon, -1);
            setTitle(title);
            setIcon(drawable);
            // Returns the TypedArray for reuse once its values have been copied out.
            array.recycle();
        }
    }

    private void setupView(){
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.tab_view_layout, this, true);
    }

    public void setTitle(String title){
        binding.setTitle(title);
    }

    public void setTitle(int titleRes){
        setTitle(getResources().getString(titleRes));
    }

    public void setIcon(int drawableRes){
        binding.resourceImg.setImageResource(drawableRes);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // The inflated child handles its own touches, so it needs a listener as well; passing
        // view.getParent() lets callers receive this TabView as the source either way.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick((View)view.getParent());
                }
            }
        });
    }
}
