/*
 * Inflates its layout into itself and starts the image turning straight away. setVisibility keeps
 * the animation in step with the view: it starts on VISIBLE and stops on INVISIBLE or GONE.
 */
package cn.mivatro.uilib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.R;
import cn.mivatro.uilib.databinding.ViewPageLoadingBinding;
import cn.mivatro.uilib.utils.AnimationUtils;
import cn.mivatro.uilib.utils.ViewUtils;

/** 页面加载: covers a page with a turning loading image while it is visible. */
public class PageLoadingView extends FrameLayout {

    private ViewPageLoadingBinding binding;

    public PageLoadingView(Context context) {
        this(context, null);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated layout a child of this FrameLayout.
        binding = DataBindingUtil.inflate(ViewUtils.getInflater(context), R.layout.view_page_loading, this, true);
        // it takes the touches of the page under it while it shows
        setClickable(true);
        // Started here as well, because a view that is visible from inflation may never have
        // setVisibility called on it.
        AnimationUtils.startAnimation(binding.loadingImg);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // binding is still null if setVisibility runs before this constructor has inflated the
        // layout.
        if (binding == null) {
            return;
        }
        if (visibility == VISIBLE) {
            AnimationUtils.startAnimation(binding.loadingImg);
        } else {
            AnimationUtils.stopAnimation(binding.loadingImg);
        }
    }
}
