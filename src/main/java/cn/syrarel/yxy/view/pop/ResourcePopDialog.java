/*
 * Full-screen dialog that shows a grid of four resource actions (add file, add picture, add link,
 * create file). show fills the list, runs the fade-in and rotate animations, and staggers each
 * ResourcePopItemView's slide-in once the grid has laid out its children. Tapping the close icon
 * or the background, or pressing any key, runs the reverse animations and dismisses after 500 ms.
 * Tapping an item reports its type code to the registered listener and then dismisses at once.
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
import cn.syrarel.yxy.databinding.ResourcePopDialogBinding;

import java.util.ArrayList;

public class ResourcePopDialog extends Dialog {

    /**
     * Same values as the ResourcePopItemView constants; MyAdapter passes these codes to
     * ResourcePopItemView.setType unchanged.
     */
    public static final int ADD_FILE = 1;
    public final static int ADD_PIC = 2;
    public static final int ADD_LINK = 3;
    public static final int CREATE_FILE = 4;
    private GridView gridView;
    private RelativeLayout rlMain;
    private ImageView ivMenu;

    private OnResourcePopClickListener listener;
    private Handler handler;
    /**
     * Backing data for MyAdapter, filled in inputDialog each time the dialog is shown.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    private Context context;

    public ResourcePopDialog(Context context) {
        this(context, R.style.main_publishdialog_style);
    }

    /**
     * Private, so the public constructor's full-screen theme is always used.
     */
    private ResourcePopDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    public void setOnResourcePopClickListener(OnResourcePopClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        // No looper argument, so it binds to the thread that builds the dialog; it runs only the
        // delayed dismiss in outputDialog.
        handler = new Handler();
        // Inflated without a parent and then set as content, so the binding's views are in place
        // before init wires up the listeners.
        ResourcePopDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.resource_pop_dialog, null, false);
        setContentView(binding.getRoot());
        gridView = binding.gridView;
        MyAdapter adapter = new MyAdapter();
        gridView.setAdapter(adapter);
        rlMain = binding.mainPublishDialogRlMain;
        ivMenu = binding.centerWindowClose;
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
        // The background layout closes the dialog with the same exit animation as the close icon.
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is notified before dismiss. The type comes from the view, so it
                // matches the code the adapter gave setType. This path skips the exit animation.
                if (view instanceof ResourcePopItemView && listener != null) {
                    listener.onItemClick(view, position, ((ResourcePopItemView) view).getType());
                }
                dismiss();
            }
        });
    }


    private void inputDialog() {

        // Clearing first keeps repeated show calls from growing the grid beyond four entries.
        list.clear();
        list.add(ADD_FILE);
        list.add(ADD_PIC);
        list.add(ADD_LINK);
        list.add(CREATE_FILE);
        rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_in));
        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_right));
        // The item views do not exist until the grid lays out the adapter's data, so the slide-ins
        // wait for a layout pass.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every child comes from MyAdapter.getView, so the cast holds. Delays step by 60
                // ms, so four items start at 0, 60, 120 and 180 ms.
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    ((ResourcePopItemView) gridView.getChildAt(i)).show(true, i * 60);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isShowing()) {
            outputDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void outputDialog() {
        rlMain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_fade_out));

        ivMenu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.mainactivity_rotate_left));

        // Delays count down from the last item: with 4 children they are 200, 150, 100 and 50 ms,
        // so the bottom item hides first.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            ((ResourcePopItemView) gridView.getChildAt(i)).show(false, (gridView.getChildCount() - i) * 50);
        }

        // Dismissal waits 500 ms so the fade-out and staggered slide-outs can play before the
        // window goes away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }


    @Override
    public void show() {
        // The window is shown first, then inputDialog fills the list that the grid reads when it
        // lays out.
        super.show();
        inputDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Before KitKat the window goes fullscreen; from KitKat on, the status and navigation
            // bars become translucent so the content draws behind them.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_NAVIGATION);
            }
            // Both dimensions are set to MATCH_PARENT so the dialog covers the whole screen and
            // the background catches taps anywhere outside the grid.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);

        }
    }

    /**
     * Feeds the type codes in list to the grid. getItemId is the position.
     */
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
            // convertView is ignored, so each call builds a new ResourcePopItemView, which starts
            // hidden until show(true, ...) is posted for it.
            ResourcePopItemView resourcePopItemView = new ResourcePopItemView(getContext());
            resourcePopItemView.setType(list.get(position));
            return resourcePopItemView;
        }

    }


    /**
     * Receives the tapped view, its grid position and one of the ADD_FILE, ADD_PIC, ADD_LINK or
     * CREATE_FILE codes.
     */
    public interface OnResourcePopClickListener {
        /**
         * @param type 操作类型
         */
        void onItemClick(View view, int position, int type);
    }

}
