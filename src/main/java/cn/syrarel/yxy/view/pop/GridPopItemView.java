/*
 * Provides one cell of a pop-up grid: an icon and a label inside an inner row that can be slid in
 * or out. setType takes one of the nine int codes declared here and fills the icon and label to
 * match. show then posts the visibility change and slide animation of the inner row to the main
 * thread after a given delay, so a parent can stagger several cells.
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
import cn.syrarel.yxy.databinding.GridPopItemBinding;

public class GridPopItemView extends LinearLayout {
    /**
     * Type codes accepted by setType; any other value is still stored and returned by getType, but
     * the icon and label keep whatever they showed before.
     */
    public final static int SIGN = 1;
    public final static int VOTE = 2;
    public final static int ASK = 3;
    public final static int PERSON_WORK = 4;
    public final static int GROUP_WORK = 5;
    public final static int DISCUSS = 6;
    public final static int LIVE = 7;
    public final static int CHOOSE = 8;
    public final static int GRADE = 9;

    /**
     * Inner row from the inflated layout; show animates only this row, not the whole view.
     */
    private LinearLayout line;
    /**
     * Bound to the main looper, so the delayed runnables posted by show touch views on the UI
     * thread even if show is called from another thread.
     */
    private Handler handler;
    private ImageView imgView;
    private TextView text;
    /**
     * Animation resource ids used by show: push-in when showing, push-out when hiding.
     */
    private int animPushBottomIn = R.anim.mainactivity_push_bottom_in;
    private int animPushBottomOut = R.anim.mainactivity_push_bottom_out;

    private int type;

    public GridPopItemView(Context context) {
        super(context);
        initView();
    }

    public GridPopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        handler = new Handler(Looper.getMainLooper());
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // the binding fields below are valid as soon as the constructor returns.
        GridPopItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.grid_pop_item, this, true);
        line = binding.line;
        imgView = binding.imgView;
        text = binding.text;
    }

    public int getType() {
        return type;
    }

    /**
     * Stores the code first, so getType reports it even when no case below matches.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case SIGN:
                imgView.setImageResource(R.drawable.act_sign);
                text.setText(R.string.activity_more_menu_attendance);
                break;
            case VOTE:
                imgView.setImageResource(R.drawable.act_vote);
                text.setText(R.string.activity_more_menu_vote);
                break;
            case ASK:
                imgView.setImageResource(R.drawable.act_askandanswer);
                text.setText(R.string.activity_more_menu_interlocution);
                break;
            case PERSON_WORK:
                imgView.setImageResource(R.drawable.act_work);
                text.setText(R.string.activity_more_menu_work);
                break;
            case GROUP_WORK:
                imgView.setImageResource(R.drawable.act_work_group);
                text.setText(R.string.activity_more_menu_group_work);
                break;
            case DISCUSS:
                imgView.setImageResource(R.drawable.act_diss);
                text.setText(R.string.active_tab_discuss);
                break;
            case LIVE:
                imgView.setImageResource(R.drawable.act_live);
                text.setText(R.string.active_tab_live);
                break;
            case CHOOSE:
                imgView.setImageResource(R.drawable.act_pick);
                text.setText(R.string.active_tab_choose);
                break;
            case GRADE:
                imgView.setImageResource(R.drawable.act_grade);
                text.setText(R.string.active_tab_grade);
                break;
        }

    }


    /**
     * @param show  true 显示  false 隐藏
     * @param delay 延迟毫秒数
     */
    public void show(final boolean show, final int delay) {
        // Posts are never cancelled, so calls stack up: show(true, 0) followed by show(false, 100)
        // shows the row at once and hides it 100 ms later.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (show) {
                    line.setVisibility(View.VISIBLE);
                    line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomIn));
                } else {
                    // INVISIBLE rather than GONE keeps the row's space, so neighbouring grid cells
                    // do not move while it hides.
                    line.setVisibility(View.INVISIBLE);
                    line.startAnimation(AnimationUtils.loadAnimation(getContext(), animPushBottomOut));
                }
            }
        }, delay);
    }

}
