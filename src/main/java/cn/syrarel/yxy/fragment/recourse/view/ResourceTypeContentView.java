/*
 * Shows the resource types for the filter dropdown as a list with a shadow area around it. A tap
 * on a type other than the current one clears the old selection, flags the tapped entry, refreshes
 * the rows and reports it through typeClick. A tap on the current type or on the shadow asks the
 * callback to dismiss instead. notifyData takes over the caller's list and sets defaultType from
 * its selected entry. MyAdapter renders each ResourceType through a data-bound row, passing the
 * entry's selected flag as the checked state.
 */
package cn.syrarel.yxy.fragment.recourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ViewUtil;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewFragmentResourceTypeContentViewBinding;
import cn.syrarel.yxy.databinding.ViewResourceTypeListItemBinding;
import cn.syrarel.yxy.view.BaseView;

import java.util.ArrayList;

public class ResourceTypeContentView extends BaseView<ArrayList<ResourceTypeContentView.ResourceType>> implements AdapterView.OnItemClickListener {
    private ArrayList<ResourceType> list = new ArrayList<>();
    private ResourceTypeContentViewCallBack callBack;
    private ViewFragmentResourceTypeContentViewBinding mBinding;
    private MyAdapter adapter;
    /**
     * Type code of the current selection; -1 is "all", which matches the entry that
     * ResourceTopItemView preselects.
     */
    private int defaultType = -1;

    public ResourceTypeContentView(Context context) {
        super(context);
    }

    public ResourceTypeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(ResourceTypeContentViewCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ResourceTypeContentViewCallBack {
        void typeClick(ResourceType resourceType);

        void dismiss();
    }


    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_resource_type_content_view, this, true);

        adapter = new MyAdapter();
        mBinding.typeList.setAdapter(adapter);
        mBinding.typeList.setOnItemClickListener(this);

        mBinding.shadow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.dismiss();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceType resourceType = list.get(position);
        // A repeat tap on the current type only dismisses and does not report again.
        if (resourceType.getType() != defaultType) {

            // Only the first flagged entry is cleared. This holds while at most one entry carries
            // the flag.
            for (ResourceType type : list) {
                if (type.isSelected()) {
                    type.setSelected(false);
                    break;
                }
            }

            // The selection is updated before the callback, so the callback sees the new state.
            defaultType = resourceType.getType();
            resourceType.setSelected(true);
            adapter.notifyDataSetChanged();
            if (callBack != null) {
                callBack.typeClick(resourceType);
            }
        } else {
            if (callBack != null) {
                callBack.dismiss();
            }
        }
    }

    @Override
    public void notifyData(ArrayList<ResourceType> resourceTypes) {
        super.notifyData(resourceTypes);
        if (resourceTypes != null) {
            // The caller's list object is kept, not copied, so later flag changes affect the
            // caller's entries too.
            list = resourceTypes;

            for (ResourceType type : list) {
                // defaultType moves only when a selected entry has a different code; with no
                // selected entry it keeps its previous value.
                if (type.isSelected() && type.getType() != defaultType) {
                    defaultType = type.getType();
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list is shown as empty.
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

            // A new binding is inflated on every call and convertView is ignored, so rows are
            // never recycled.
            ViewResourceTypeListItemBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_type_list_item, parent, false);
            mBinding.setType(list.get(position));
            mBinding.typeName.getPaint().setFakeBoldText(true);
            // Checked state comes from the entry's flag, which is why clicks call
            // notifyDataSetChanged after changing flags.
            mBinding.setChecked(list.get(position).isSelected());

            return mBinding.getRoot();
        }
    }

    /**
     * A type code paired with a name int (ResourceTopItemView passes string resource ids) and a
     * selection flag that the list view keeps in step with defaultType.
     */
    public static class ResourceType {
        private int type;
        private int name;
        private boolean selected;

        public ResourceType(int type, int name) {
            this.type = type;
            this.name = name;
        }

        public ResourceType(int type, int name, boolean selected) {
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
}
