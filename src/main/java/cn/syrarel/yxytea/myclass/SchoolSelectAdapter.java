/*
 * Shows CollegeDto entries as rows holding a name and a radio-style icon, which is checked only on
 * the row whose id equals the stored selection id. setNotify replaces the list and the selection
 * together, while setDefault moves only the selection; both redraw the list. getView reuses the
 * bindings stored in recycled row tags.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.SchoolSelectListItemBinding;

import java.util.ArrayList;

import services.course.dto.CollegeDto;

public class SchoolSelectAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    /**
     * Holds only the binding of the row most recently drawn, because each getView overwrites it.
     */
    private SchoolSelectListItemBinding binding;
    private Context mContext;
    private ArrayList<CollegeDto> mCollegeDtoList;
    /**
     * Compared with each CollegeDto.getId(); a value matching no id leaves every row unchecked,
     * and it starts at 0 until a setter runs.
     */
    private int selectId;

    public SchoolSelectAdapter(Context context){
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }
    public void setNotify(ArrayList<CollegeDto> list,int selectId){
        this.selectId = selectId;
        this.mCollegeDtoList = list;
        this.notifyDataSetChanged();
    }

    public void setDefault(int selectId){
        this.selectId = selectId;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setNotify supplies a list, this returns zero, so no rows are drawn yet.
        return mCollegeDtoList == null ? 0 : mCollegeDtoList.size();
    }

    @Override
    public CollegeDto getItem(int position) {
        return mCollegeDtoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater,R.layout.school_select_list_item,parent,false);
            convertView = binding.getRoot();
            // Storing the binding in the tag lets recycled rows skip inflation in the else branch.
            convertView.setTag(binding);
        }else {
            binding = (SchoolSelectListItemBinding) convertView.getTag();
        }

        binding.name.setText(mCollegeDtoList.get(position).getName());

        final boolean isSelect = selectId == mCollegeDtoList.get(position).getId();
        binding.checkView.setImageResource(isSelect ? R.drawable.radiobutton_click : R.drawable.radiobutton_normal);

        return convertView;
    }
}
