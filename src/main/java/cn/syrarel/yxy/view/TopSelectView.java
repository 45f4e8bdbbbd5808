/*
 * A drop-down header label with an arrow. It starts with a default text from XML, and setting a
 * choice switches the text to the highlight colour. open and close swap the arrow icon, and reset
 * restores the default text, the main text colour and the closed arrow.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewTopSelectBinding;
import cn.syrarel.yxy.util.ViewUtil;

public class TopSelectView extends LinearLayout {

    private ViewTopSelectBinding mBinding;
    private TextView mText;
    private ImageView mImg;
    private String defaultText;

    /**
     * This constructor delegates to the attribute constructor, so the layout is inflated.
     */
    public TopSelectView(Context context) {
        this(context, null);
    }

    public TopSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopSelectView);
        defaultText = ta.getString(0);
        // A missing attribute, including null attrs from the one-argument constructor, becomes an
        // empty string, so reset never sets null.
        defaultText = defaultText == null ? "" : defaultText;
        initView(context);
        ta.recycle();
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil
                .inflate(ViewUtil.getInflater(getContext()), R.layout.view_top_select, this, true);
        mText = mBinding.text;
        mImg = mBinding.img;
        mText.setText(defaultText);
    }

    public void reset(){
        mText.setText(defaultText);
        mText.setTextColor(getResources().getColor(R.color.text_main));
        mImg.setImageResource(R.drawable.drop_down);
    }

    /**
     * The int overloads take a string resource id; in setText(int,int) the second argument is a
     * colour resource id, not a colour value.
     */
    public void setText(int text){
        mText.setText(text);
        mText.setTextColor(getResources().getColor(R.color.main_color));
    }
    public void setText(String text){
        mText.setText(text);
        mText.setTextColor(getResources().getColor(R.color.main_color));
    }
    public void setText(int text,int color){
        mText.setText(text);
        mText.setTextColor(getResources().getColor(color));
    }
    public void open(){
        mImg.setImageResource(R.drawable.drop_down_click);
    }
    public void close(){
        mImg.setImageResource(R.drawable.drop_down);
    }
}
