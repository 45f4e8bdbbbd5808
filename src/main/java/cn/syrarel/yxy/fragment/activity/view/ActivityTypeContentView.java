/*
 * Presents activity types as a dropdown list over a shadow area and tracks one selected type by
 * its type code in defaultType. notifyData adopts the caller's list and may move defaultType to a
 * newly selected type. Tapping another type moves the selected flag and reports typeClick. Tapping
 * the current type or the shadow reports dismiss. MyAdapter reads the same list field, so
 * replacing list and then notifying the adapter keeps the rows in step.
 */
package cn.syrarel.yxy.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewActivityTypeListItemBinding;
import cn.syrarel.yxy.databinding.ViewFragmentActivityTypeContentViewBinding;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;

public class ActivityTypeContentView extends BaseView<ArrayList<ActivityTypeContentView.ActivityType>> implements AdapterView.OnItemClickListener {

    public interface ActivityTypeContentViewCallBack{
        void typeClick(ActivityType type);
        void dismiss();
    }
    private ActivityTypeContentViewCallBack callBack;
    public void setCallBack(ActivityTypeContentViewCallBack callBack){
        this.callBack = callBack;
    }
    public ActivityTypeContentView(Context context) {
        super(context);
    }

    public ActivityTypeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewFragmentActivityTypeContentViewBinding mBinding;
    private MyAdapter adapter;

    /**
     * One choice in the list: a type code compared against defaultType, a name held as an int for
     * the item layout, and a selected flag that drives the checked state.
     */
    public static class ActivityType{
        private int type;
        private int name;
        private boolean selected;

        public ActivityType(int type, int name) {
            this.type = type;
            this.name = name;
        }

        public ActivityType(int type, int name, boolean selected) {
            this.type = type;
            this.name = name;
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }
    }

    /**
     * Starts empty, so the adapter shows no rows before the first notifyData.
     */
    private ArrayList<ActivityType> list = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_activity_type_content_view, this, true);
        adapter = new MyAdapter();
        mBinding.typeList.setAdapter(adapter);
        mBinding.typeList.setOnItemClickListener(this);
        mBinding.shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) callBack.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityType type = list.get(position);
        // Selection is compared by type code, not by object, so a different instance with the same
        // code counts as the current type.
        if (type.getType() != defaultType){
            // Only the first selected flag found is cleared, which keeps the list correct as long
            // as at most one item is selected.
            for (ActivityType d : list){
                if (d.isSelected()){
                    d.setSelected(false);
                    break;
                }
            }
            defaultType = type.getType();
            type.setSelected(true);
            adapter.notifyDataSetChanged();
            // The callback runs after the flags and the adapter are updated.
            if (callBack != null) callBack.typeClick(type);
        }else {
            if (callBack != null) callBack.dismiss();
        }
    }

    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list is treated as zero rows.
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
            // A new binding is inflated on every call and convertView is not reused, so each row
            // reflects the current flags.
            ViewActivityTypeListItemBinding itemBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_activity_type_list_item, parent, false);
            itemBinding.setType(list.get(position));
            itemBinding.typeName.getPaint().setFakeBoldText(true);
            itemBinding.setChecked(list.get(position).isSelected());
            return itemBinding.getRoot();
        }
    }

    /**
     * -1 means no type has been chosen yet.
     */
    private int defaultType = -1;
    @Override
    public void notifyData(ArrayList<ActivityType> types) {
        super.notifyData(types);
        // Null input keeps the previous list and leaves the adapter untouched.
        if (types == null) return;
        // The caller's list is kept as is, so selection changes made on tap are visible to the
        // caller.
        list = types;
        for (ActivityType d : types){
            // The first selected item whose code differs becomes the default. For example, with
            // default -1 and items [1 selected, 2] the default becomes 1. If no item is selected,
            // or the only selected item already matches, the default is kept.
            if (d.isSelected() && d.getType() != defaultType){
                defaultType = d.getType();
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
