/*
 * Inflates an area-selection layout into this RelativeLayout and routes clicks from a header image
 * and four area images to its own onClick. It keeps direct references to the four area images. A
 * callback object can be attached with setCallBack and is held in a field.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewPopAreaSelectBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class LoginSelectAreaView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private ViewPopAreaSelectBinding binding;
    private ImageView asiaAreaImgV;
    private ImageView latinAreaImgV;
    private ImageView chineseAreaImgV;
    private ImageView saAreaImgV;
    private LoginSelectAreaViewCallBack callBack;

    public interface LoginSelectAreaViewCallBack {
    }
    public void setCallBack(LoginSelectAreaViewCallBack callBack) {
        this.callBack = callBack;
    }
    /**
     * This is the only constructor, so code that creates the view must pass an AttributeSet
     * argument; inflation from XML uses this constructor.
     */
    public LoginSelectAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setupViews();
    }

    public void setupViews() {
        // With attachToRoot set to true the layout is placed inside this view; calling setupViews
        // a second time would add another copy and register the listeners again.
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_pop_area_select, this, true);
        binding.imageViewRight1.setOnClickListener(this);
        binding.imagevChineseSelect.setOnClickListener(this);
        binding.imagevAsiaPacificSelect.setOnClickListener(this);
        binding.imagevLatinAmericaSelect.setOnClickListener(this);
        binding.imagevSaSelect.setOnClickListener(this);

        // These fields point to the same ImageView objects as the binding, not to copies.
        asiaAreaImgV = binding.imagevAsiaPacificSelect;
        latinAreaImgV = binding.imagevLatinAmericaSelect;
        chineseAreaImgV = binding.imagevChineseSelect;
        saAreaImgV = binding.imagevSaSelect;
    }

    @Override
    public void onClick(View view) {
    }
}
