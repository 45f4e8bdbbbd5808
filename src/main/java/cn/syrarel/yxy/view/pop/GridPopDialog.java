/*
 * Full-screen dialog offering the kinds of activity to publish as a grid of GridPopItemView items.
 * The flags set through the setters are read only when show() builds the item list, so they must
 * be set before showing. Items fade in one after another on show. Closing by the close icon, a tap
 * on the background or a key plays the items out in reverse and dismisses 500 ms later. Picking an
 * item reports its type to the listener and dismisses at once.
 */
package cn.syrarel.yxy.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.GridPopDialogBinding;

import java.util.ArrayList;

/**
 * Full-screen menu of the activities a teacher can publish. It animates its items in on show and
 * out before it closes. With showAll every kind is offered (live only after showLive); otherwise
 * only the homework kinds (setShowHomework) or the classroom kinds. Assistants are not offered
 * publishing grades.
 */
public class GridPopDialog extends Dialog {

    private GridView gridView;
    private RelativeLayout rlMain;
    private ImageView ivMenu;

    private OnMorePopClickListener listener;
    private Handler handler;
    /**
     * Type codes, in display order, that the adapter turns into items; rebuilt on every show.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    private Context context;

    private boolean showAll;
    private boolean showHomework;
    private boolean assistant;
    private boolean live;

    public GridPopDialog(Context context) {
        this(context, R.style.main_publishdialog_style);
    }

    private GridPopDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The layout is inflated here, in the constructor, so the views exist before show() fills
        // the grid.
        init();
    }

    public void setOnMorePopClickListener(OnMorePopClickListener listener) {
        this.listener = listener;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setShowHomework(boolean showHomework) {
        this.showHomework = showHomework;
    }

    public void setAssistant(boolean assistant) {
        this.assistant = assistant;
    }

    /**
     * Offers live lessons too (in the full menu).
     */
    public void showLive() {
        this.live = true;
    }

    private void init() {
        handler = new Handler();
        GridPopDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.grid_pop_dialog, null, false);
        setContentView(binding.getRoot());
        gridView = binding.gridView;
        gridView.setAdapter(new MyAdapter());
        rlMain = binding.mainPublishDialogRlMain;
        ivMenu = binding.centerWindowClose;
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional; the dialog still closes when none is set.
                if (view instanceof GridPopItemView && listener != null) {
                    listener.onItemClick(view, position, ((GridPopItemView) view).getType());
                }
                // This closes without the exit animation that outputDialog plays.
                dismiss();
            }
        });
    }

    private void inputDialog() {
        list.clear();
        // Classroom kinds appear in the full menu or when homework is not chosen. Without showAll:
        // homework gives PERSON_WORK, GROUP_WORK; otherwise SIGN, VOTE, ASK, CHOOSE and GRADE.
        if (showAll || !showHomework) {
            list.add(GridPopItemView.SIGN);
            list.add(GridPopItemView.VOTE);
            list.add(GridPopItemView.ASK);
        }
        if (showAll || showHomework) {
            list.add(GridPopItemView.PERSON_WORK);
            list.add(GridPopItemView.GROUP_WORK);
        }
        if (showAll) {
            list.add(GridPopItemView.DISCUSS);
            if (live) {
                list.add(GridPopItemView.LIVE);
            }
        }
        // Also with showAll the order ends CHOOSE then GRADE, after DISCUSS and LIVE; an assistant
        // gets CHOOSE only.
        if (showAll || !showHomework) {
            list.add(GridPopItemView.CHOOSE);
            if (!assistant) {
                list.add(GridPopItemView.GRADE);
            }
        }
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in));
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));
        // Children exist only after the grid lays out the new items, so the entry animation waits
        // for the first layout pass and the listener removes itself so it runs once.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Items start 60 ms apart, the first at once; with nine items the last starts at
                // 480 ms.
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    ((GridPopItemView) gridView.getChildAt(i)).show(true, i * 60);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While showing, any key, not only back, plays the exit animation and is consumed.
        if (isShowing()) {
            outputDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void outputDialog() {
        rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out));
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));
        // Delays are reversed so the last item leaves first: with five items, item 0 waits 250 ms
        // and item 4 waits 50 ms.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            ((GridPopItemView) gridView.getChildAt(i)).show(false, (gridView.getChildCount() - i) * 50);
        }
        // 500 ms lets the fade-out and the item animations run before the window goes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    @Override
    public void show() {
        // The window must be shown before the list is built and animated.
        super.show();
        inputDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Before KitKat the window hides the status bar; from KitKat on, it draws under
            // translucent status and navigation bars instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_NAVIGATION);
            }
            // Filling the whole screen lets the background take the taps that close the menu.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each position gets a new item view built from its type code.
            GridPopItemView gridPopItemView = new GridPopItemView(getContext());
            gridPopItemView.setType(list.get(position));
            return gridPopItemView;
        }
    }

    public interface OnMorePopClickListener {
        /**
         * @param type the kind of activity to publish (GridPopItemView codes)
         */
        void onItemClick(View view, int position, int type);
    }
}
