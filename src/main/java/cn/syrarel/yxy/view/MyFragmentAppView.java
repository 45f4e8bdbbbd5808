/*
 * Shows a grid of course app entries and reports taps through a callback. initView inflates the
 * layout, calls initData to build seven ClassItemType entries in a fixed order, and then attaches
 * MyAdapter, which reads the same list. showLive inserts a live entry at index 5 when the given
 * model allows it, replacing one added before. A tap wraps the cell view and its entry in a
 * MyFragmentAppItem and passes it to the callback set through setCallBack.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewMyFragmentAppBinding;
import cn.syrarel.yxy.view.pop.MyFragmentClassItemView;
import cn.syrarel.yxy.view.pop.MyFragmentClassItemView.ClassItemType;

import java.util.ArrayList;

import services.activity.ShowListModel;

/**
 * 课程首页应用容器
 */

public class MyFragmentAppView extends BaseView {

    /**
     * Type keys stored in each ClassItemType, so a callback can tell which entry was tapped.
     */
    public static final String COURSE_APP_TEXTBOOK = "course_app_textbook";
    public static final String COURSE_APP_RESOURCE = "course_app_resource";
    public static final String COURSE_APP_WORK = "course_app_work";
    public static final String COURSE_APP_DISCUSS = "course_app_discuss";
    public static final String COURSE_APP_CLASS = "course_app_class";
    public static final String COURSE_APP_LIVE = "course_app_live";
    public static final String COURSE_APP_EXAM = "course_app_exam";
    public static final String COURSE_APP_MEMBER = "course_app_member";

    private ArrayList<ClassItemType> list;
    private MyAdapter myAdapter;
    /**
     * Records that index 5 currently holds the live entry, so a repeated showLive replaces it
     * instead of adding a second one.
     */
    private boolean haveAddLive = false;

    private ShowListModel showListModel;

    private MyFragmentAppCallBack callBack;

    public void setCallBack(MyFragmentAppCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Uses list and myAdapter, which are created in initView, so it cannot be called before
     * initView has run.
     */
    public void showLive(ShowListModel model){
        // When isShow(6) is false nothing changes, and a live entry added by an earlier call stays
        // in place.
        if (model.isShow(6)) {
            showListModel = model;
            if (haveAddLive) {
                // Example: the seven default entries become eight after the first call, with live
                // at 5 and exam moved to 6. A second call removes index 5 and adds it back, so
                // there are still eight entries.
                list.remove(5);
            }
            list.add(5, getItemData(R.drawable.course_live, R.string.course_app_live, COURSE_APP_LIVE));
            haveAddLive = true;
            myAdapter.notifyDataSetChanged();
        }
    }

    public MyFragmentAppView(Context context) {
        super(context);
    }

    public MyFragmentAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        ViewMyFragmentAppBinding viewMyFragmentAppBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_app, this, true);
        // initData runs before the adapter is attached, so list is already filled when the grid
        // first calls getCount.
        initData();
        GridView gridView = viewMyFragmentAppBinding.gridView;
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (callBack != null) {
                    // Position i indexes list directly, and that matches the adapter's positions
                    // because getItem uses the same list.
                    callBack.onItemClick(new MyFragmentAppItem(view, list.get(i)));
                }
            }
        });

        myAdapter = new MyAdapter();
        gridView.setAdapter(myAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        list = new ArrayList<>();
        list.add(getItemData(R.drawable.course_courseware, R.string.course_app_textbook, COURSE_APP_TEXTBOOK));
        list.add(getItemData(R.drawable.course_resource, R.string.course_app_resource, COURSE_APP_RESOURCE));
        list.add(getItemData(R.drawable.course_work, R.string.course_app_work, COURSE_APP_WORK));
        list.add(getItemData(R.drawable.course_diss, R.string.course_app_discuss, COURSE_APP_DISCUSS));
        list.add(getItemData(R.drawable.course_class, R.string.course_app_class, COURSE_APP_CLASS));
        list.add(getItemData(R.drawable.course_assess, R.string.course_app_exam, COURSE_APP_EXAM));
        list.add(getItemData(R.drawable.course_member, R.string.course_app_member, COURSE_APP_MEMBER));
    }


    private ClassItemType getItemData(int image, int title, String type) {
        ClassItemType classItemType = new ClassItemType(title, image, type);
        return classItemType;
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 while list is still null, so the grid shows nothing instead of throwing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is built on every call and the recycled view passed in is ignored, so
            // scrolling creates new cells each time.
            MyFragmentClassItemView myFragmentClassItemView = new MyFragmentClassItemView(getContext());
            myFragmentClassItemView.setType(list.get(i));
            return myFragmentClassItemView;
        }
    }

    /**
     * Pairs the tapped grid cell with its entry, so a callback gets both the view and the entry's
     * type key.
     */
    public class MyFragmentAppItem {

        private View view;
        private ClassItemType classItemType;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public ClassItemType getClassItemType() {
            return classItemType;
        }

        public void setClassItemType(ClassItemType classItemType) {
            this.classItemType = classItemType;
        }

        public MyFragmentAppItem(View view, ClassItemType classItemType) {
            this.view = view;
            this.classItemType = classItemType;
        }
    }

    //教室首页点击回调接口
    public interface MyFragmentAppCallBack {
        void onItemClick(MyFragmentAppItem myFragmentAppItem);
    }
}
