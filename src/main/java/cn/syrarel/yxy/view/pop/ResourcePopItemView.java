/*
 * Provides one cell of the resource pop-up grid: an icon and a label inside an inner row that can
 * be slid in or out. setType maps one of four int codes to a drawable and a string. show posts the
 * inner row's visibility change and push animation to the main thread after a delay, which lets
 * ResourcePopDialog stagger the cells on open and close.
 */
package cn.syrarel.yxy.view.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ResourcePopItemBinding;

public class ResourcePopItemView extends LinearLayout {
    /**
     * Codes match ResourcePopDialog's constants, so its list values can be passed straight to
     * setType.
     */
    public static final int ADD_FILE = 1;
    public static final int ADD_PIC = 2;
    public static final int ADD_LINK = 3;
    public static final int CREATE_FILE = 4;
    /**
     * Inner row from the inflated layout and the only view that show changes or animates.
     */
    private LinearLayout line;
    /**
     * Main-looper handler, so delayed show runnables always update views on the UI thread.
     */
    private Handler handler;
    private ImageView imgView;
    private TextView text;
    private int animPushBottomIn = R.anim.mainactivity_push_bottom_in;
    private int animPushBottomOut = R.anim.mainactivity_push_bottom_out;

    private int type;

    public ResourcePopItemView(Context context) {
        super(context);
        initView();
    }

    public ResourcePopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        handler = new Handler(Looper.getMainLooper());
        // attachToRoot is true, so the inflated children sit directly in this LinearLayout and the
        // bound fields are set before setType or show can run.
        ResourcePopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.resource_pop_item, this, true);
        line = binding.line;
        imgView = binding.imgView;
        text = binding.text;
    }

    public int getType() {
        return type;
    }

    /**
     * The code is stored before the switch, so getType returns it even when none of the four cases
     * matches and the icon and label stay unchanged.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case ADD_FILE:
                imgView.setImageResource(R.drawable.add_file);
                text.setText(R.string.resource_more_menu_add_file);
                break;
            case ADD_PIC:
                imgView.setImageResource(R.drawable.add_pic);
                text.setText(R.string.resource_more_menu_add_pic);
                break;
            case ADD_LINK:
                imgView.setImageResource(R.drawable.add_link);
                text.setText(R.string.resource_more_menu_add_link);
                break;
            case CREATE_FILE:
                imgView.setImageResource(R.drawable.create_file);
                text.setText(R.string.resource_more_menu_create_file);
                break;
        }

    }

    /**
     * @param show  true 显示  false 隐藏
     * @param delay 延迟毫秒数
     */
    public void show(final boolean show, final int delay) {
        // Each call posts a separate runnable that is never cancelled. If show and hide overlap,
        // the one whose delay ends last decides the final visibility.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (show) {
                    line.setVisibility(View.VISIBLE);
                    line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomIn));
                } else {
                    // INVISIBLE keeps the cell's space in the grid, so other cells do not shift
                    // while the push-out animation starts.
                    line.setVisibility(View.INVISIBLE);
                    line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomOut));
                }
            }
        }, delay);
    }

}
