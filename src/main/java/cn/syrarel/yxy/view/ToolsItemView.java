/*
 * A tool tile holding an icon, a text and a title. Built from XML, it takes the three from
 * attributes. Callers can later replace the title and text, or load the icon from a URL with
 * Glide.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewToolItemBinding;
import cn.syrarel.yxy.util.ViewUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ToolsItemView extends RelativeLayout{
    private ViewToolItemBinding mBinding;
    /**
     * Empty defaults let initView set blank text when attributes are absent or the one-argument
     * constructor is used.
     */
    private String mTitle ="";
    private String mText ="";
    private Drawable mDrawable;

    /**
     * This constructor inflates the layout with no icon, text or title set.
     */
    public ToolsItemView(Context context) {
        super(context,null);
        initView();
    }

    public ToolsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only attributes actually given in XML are visited; the switch matches styleable indices
        // 0, 1 and 2 to the drawable, text and title.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToolsItemView);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    mDrawable = ta.getDrawable(attr);
                    break;
                case 1:
                    mText = ta.getString(attr);
                    break;
                case 2:
                    mTitle = ta.getString(attr);
                    break;
            }
        }
        ta.recycle();
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil
                .inflate(ViewUtil.getInflater(getContext()),R.layout.view_tool_item,this,true);
        // A null mDrawable leaves the image with no background.
        mBinding.image.setBackground(mDrawable);
        mBinding.text.setText(mText);
        mBinding.title.setText(mTitle);
    }

    public void setTitle(String title){
        mBinding.title.setText(title != null ? title: "");
    }
    public void setText(String text){
        mBinding.text.setText(text != null ? text: "");
    }
    /**
     * Caches the decoded resource on disk and shows the default app icon while loading and on
     * failure. Glide sets the image content, so a drawable from XML stays behind it as background.
     */
    public void setImage(String url){

        RequestOptions options =
                new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.default_app_icon)
                        .error(R.drawable.default_app_icon);
        Glide.with(getContext())
                .load(url)
                .apply(options)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(mBinding.image);
    }
}
