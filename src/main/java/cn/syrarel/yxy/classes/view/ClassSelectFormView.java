/*
 * Pull-to-refresh list where the user picks one or several classes, keeping the chosen class IDs
 * as strings. The hosting ClassSelectActivity loads the data and passes it in through success or
 * fail, and pulling to refresh calls back into that activity. The adapter is given both lists by
 * reference once in setup, so every change only needs notifyDataSetChanged. getSelectedClasses
 * joins the IDs for the caller. When the activity came from a course, a tap also opens the
 * progress web page and closes the activity.
 */
package cn.syrarel.yxy.classes.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.syrarel.cordova.WebActivity;
import cn.syrarel.cordova.listener.CourseListener;
import cn.syrarel.table.Classes;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.classes.activity.ClassSelectActivity;
import cn.syrarel.yxy.classes.adapter.ClassSelectAdapter;
import cn.syrarel.yxy.pulllistview.RTPullListView;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.util.WebURLConstants;

import java.util.ArrayList;

import xutils.ViewUtils;
import xutils.view.annotation.ViewInject;

public class ClassSelectFormView extends LinearLayout implements RTPullListView.OnRefreshListener, AdapterView.OnItemClickListener {

    @ViewInject(R.id.listView)
    private RTPullListView listView;
    private ClassSelectAdapter adapter;
    private int choose_type;

    /**
     * Selected class IDs as strings compared with String.equals, so "7" and " 7" differ;
     * setSelectedClass trims its input for that reason.
     */
    private ArrayList<String> mCurrtClasses = new ArrayList<>();
    /**
     * Kept as the same instance for the view's whole life because the adapter holds it; success
     * refills it rather than replacing it.
     */
    private ArrayList<Classes> mClasses = new ArrayList<>();


    public ClassSelectFormView(Context context) {
        super(context);
        setup();
    }

    public ClassSelectFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /**
     * Clears before adding, so the list matches the latest load; IDs already in mCurrtClasses stay
     * selected even if their class is no longer listed.
     */
    public void success(ArrayList<Classes> classes) {
        mClasses.clear();
        mClasses.addAll(classes);
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    public void fail() {
        listView.onRefreshComplete();
    }

    public String getSelectedClasses() {
        return StringUtil.List2S(mCurrtClasses);
    }

    /**
     * Adds the comma-separated IDs to the current selection without clearing it, skipping blank
     * parts; " 3, ,5" adds "3" and "5". A null string only refreshes the list.
     */
    public void setSelectedClass(String classes) {
        if (classes != null) {
            String[] temp = classes.split(",");
            for (int i = 0; i < temp.length; i++) {
                if (!temp[i].trim().equals(""))
                    mCurrtClasses.add(temp[i].trim());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the selection with the given IDs; an empty list clears it.
     */
    public void setSelectedClass(ArrayList<Integer> classes) {
        mCurrtClasses.clear();
        for (Integer integer : classes) {
            // Stored as decimal text so they match the IDs added by taps.
            mCurrtClasses.add(integer + "");
        }
        adapter.notifyDataSetChanged();
    }

    private void setup() {
        ViewUtil.inflate(getContext(), this, R.layout.view_course_select_form);
        ViewUtils.inject(this);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapter = new ClassSelectAdapter(getContext());
        listView.setAdapter(adapter);

        // The adapter gets the two lists themselves, which is why the rest of the class changes
        // them in place.
        adapter.setData(mClasses, mCurrtClasses);
    }

    /**
     * 设置选择类型
     * 1 表示单选
     * 其他表示多选
     *
     * @param select_type
     */
    public void setChoosetype(int select_type) {
        this.choose_type = select_type;
        adapter.setChoosetype(select_type);
    }

    /**
     * The context must be a ClassSelectActivity; the cast fails in any other host.
     */
    @Override
    public void onRefresh() {
        ((ClassSelectActivity) getContext()).onReFresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is offset by one: position 1 maps to index 0 of mClasses.
        String classid = mClasses.get(position - 1).getClassID() + "";
        // In single mode a new class is added only when nothing is selected, so to switch from
        // class 3 to class 5 the user first taps 3 to clear it.
        if (choose_type == 1) {
            if (mCurrtClasses.contains(classid)) {
                mCurrtClasses.remove(classid);
            } else {
                if (mCurrtClasses.size() == 0) {
                    mCurrtClasses.add(classid);
                }
            }
        } else {
            if (mCurrtClasses.contains(classid)) {
                mCurrtClasses.remove(classid);
            } else {
                mCurrtClasses.add(classid);
            }
        }

        adapter.notifyDataSetChanged();

        // The web jump follows the selection update, whatever the tap did to the selection.
        if (getContext() instanceof ClassSelectActivity) {
            ClassSelectActivity activity = (ClassSelectActivity) getContext();
            if (activity.isFromCourse) {
                goWeb(mClasses.get(position - 1));
            }
        }
    }

    private void goWeb(Classes classes) {
        ClassSelectActivity activity = (ClassSelectActivity) getContext();
        // Records the course, class and year for the web page; the year must be a decimal integer
        // string or parseInt throws NumberFormatException.
        CourseListener.setClassCourseLesson(activity.storeCourse.getId(), classes.getClassID(),
                0, Integer.parseInt(classes.getYear()));
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("header", false);
        intent.putExtra("weburl", WebURLConstants.BACKEND_SERVICE_HOST + "/static/view/pages/progress.html");
        activity.startActivity(intent);
        // The select screen is closed once the web page has been started.
        activity.finish();
    }
}
