/*
 * App-item view that inflates a data-bound layout into this LinearLayout and exposes its icon
 * image. A TitleIconVO set on it is handed to the binding for the layout's own expressions to
 * display. The icon can come from a drawable resource or be loaded through Glide from a string
 * source.
 */
package cn.mivatro.uilib.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.AppsItemViewBinding;
import cn.mivatro.uilib.vo.TitleIconVO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class TitleIconView extends LinearLayout {

    private AppsItemViewBinding appsItemViewBinding;

    public TitleIconView(Context context) {
        this(context, null);
    }

    public TitleIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation happens in the constructor, so the binding is ready before any setter is
        // called.
        setupView();
    }

    private void setupView(){
        appsItemViewBinding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.apps_item_view, this, true);
    }

    public void setTitleIconVO(TitleIconVO titleIconVO){
        appsItemViewBinding.setTitleIconVO(titleIconVO);
    }

    public void setIcon(int iconRes){
        appsItemViewBinding.appIcon.setImageResource(iconRes);
    }

    /**
     * Glide loads src asynchronously with disk caching and shows the default app icon while
     * loading and again if the load fails.
     */
    public void setIcon(String src){
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_app_icon)
                .error(R.drawable.default_app_icon);
        Glide.with(getContext())
                .load(src)
                .apply(options)
                .into(appsItemViewBinding.appIcon);
    }
}
