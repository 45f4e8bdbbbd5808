/*
 * Supplies rows for a ClassesListView and takes that view's mClassess list on every count. Type 0
 * builds ClassListItemView rows. Any other type builds ClassSelectPopItemView rows, which mark the
 * class whose ID matches setCurrentClass and are told when they are the last row.
 */
package cn.syrarel.yxy.classes.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.syrarel.table.Classes;
import cn.syrarel.yxy.classes.view.ClassListItemView;
import cn.syrarel.yxy.classes.view.ClassSelectPopItemView;
import cn.syrarel.yxy.classes.view.ClassesListView;

import java.util.ArrayList;

/**
 * 列表Item的适配器类
 *
 */
public class ClassesListViewAdapter extends BaseAdapter {
    private ClassesListView mClassesListView;
    private ArrayList<Classes> classList = new ArrayList<Classes>();
    private int type;
    /**
     * Compared against each class ID in the popup rows; stays 0 until setCurrentClass is called.
     */
    private int currentClassId;

    public ClassesListViewAdapter(ClassesListView classlistview) {
        super();
        mClassesListView = classlistview;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCurrentClass(int id) {
        currentClassId = id;
    }

    @Override
    public int getCount() {
        // While the view has no list, the previously taken list stays in use, so the count is 0
        // before any data arrives. Like ClassSelectAdapter, it flags the first class of each year
        // for a header.
        if (mClassesListView.mClassess != null) {
            classList = mClassesListView.mClassess;
            ArrayList<String> date = new ArrayList<>();
            for (Classes cla : classList) {
                if (!date.contains(cla.getYear())) {
                    cla.setShowYear(true);
                    date.add(cla.getYear());
                }
            }
        }

        return classList.size();

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Classes object at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (type == 0) {
            ClassListItemView classView;
            if (convertView == null) {
                classView = new ClassListItemView(mClassesListView.mContext);
            } else {
                // The cast relies on recycled rows having been built under the same type, since
                // the adapter reports a single view type.
                classView = (ClassListItemView) convertView;
            }
            Classes classes = classList.get(position);
            classView.setClasses(classes);

            return classView;
        } else {
            ClassSelectPopItemView classView;
            if (convertView == null) {
                classView = new ClassSelectPopItemView(mClassesListView.mContext);
            } else {
                classView = (ClassSelectPopItemView) convertView;
            }
            Classes classes = classList.get(position);
            classView.setClasses(classes);
            if (classes.getClassID() == currentClassId) {
                classView.checked(true);
            } else {
                classView.checked(false);
            }
            // Tells the row whether it is the final one; for example, with 5 classes only position
            // 4 gets true.
            classView.isLast(position == classList.size() - 1);


            return classView;
        }
    }

}
