/*
 * Fills the growth-value ranking RecyclerView. updateData swaps in the member list, sort mode and
 * current account, then redraws. onCreateViewHolder inflates a data-binding layout and keeps its
 * binding in the holder. onBindViewHolder sets the avatar, item data, rank icon, text colour, and
 * the self and last-row flags, then flushes the binding. Tapping an avatar opens
 * CourseLearnImageActivity with the avatar string. updateData must run before any bind, because
 * both the list and account are read there.
 */
package cn.syrarel.yxy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.CourseLearnImageActivity;
import cn.syrarel.yxy.databinding.ClassMemberItemViewLayoutBinding;
import cn.syrarel.yxy.dto.ClassMemberDTO;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.model.ClassMemberPO;

import java.util.List;

import services.core.Account;

//成长值界面的排行榜对应的recyclerView的数据填充适配器
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.BindingHolder> {
    /**
     * Declared as ClassMemberDTO, but onBindViewHolder casts each element to ClassMemberPO, so
     * callers must pass ClassMemberPO instances.
     */
    private List<ClassMemberDTO> mRecyclerItemList;
    //排序方式，为0时前三名显示名次图标
    private int sort;
    //当前用户的账户信息
    private Account account;

    //数据更新
    public void updateData(List<ClassMemberDTO> mRecyclerItemList, int sort, Account account) {
        this.mRecyclerItemList = mRecyclerItemList;
        this.sort = sort;
        this.account = account;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassMemberItemViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.class_member_item_view_layout
                , parent, false);
        // The binding root becomes the itemView, and the binding is kept on the holder so binds
        // reach child views without findViewById.
        BindingHolder bindingHolder = new BindingHolder(binding.getRoot());
        bindingHolder.setBinding(binding);
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.BindingHolder holder, final int position) {
        final Context context = holder.binding.headView.getContext();
        final ClassMemberPO classMemberDTO = (ClassMemberPO) mRecyclerItemList.get(position);
        // The sex string is trimmed, then parsed with Integer.valueOf: " 1 " becomes 1, while a
        // blank or non-numeric value throws NumberFormatException.
        UserUtils.setUserAvatar(context, classMemberDTO.getRole(),
                Integer.valueOf(classMemberDTO.getSex().trim()), holder.binding.headView, classMemberDTO.getAvatar());
        holder.getBinding().setItemData(mRecyclerItemList.get(position));
        holder.binding.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseLearnImageActivity.class);
                intent.putExtra("CourseLearnImageActivityImageString", classMemberDTO.getAvatar());
                context.startActivity(intent);
            }
        });
        // Medal icons show only in sort mode 0 and only for positions 1 to 3. Position 1 keeps
        // growth_no1, 2 switches to growth_no2 and 3 to growth_no3; each of these rows also
        // colours the growth text main_color.
        if (sort == 0 && classMemberDTO.getPosition() > 0 && classMemberDTO.getPosition() < 4) {
            holder.getBinding().positionImg.setVisibility(View.VISIBLE);
            int image = R.drawable.growth_no1;
            if (classMemberDTO.getPosition() == 2) {
                image = R.drawable.growth_no2;
            } else if (classMemberDTO.getPosition() == 3) {
                image = R.drawable.growth_no3;
            }
            holder.getBinding().positionImg.setImageResource(image);
            holder.getBinding().growthTextview.setTextColor(context.getResources().getColor(R.color.main_color));

        } else {
            // The icon is hidden and the default colour restored explicitly, because a recycled
            // holder may still show a medal from an earlier row.
            holder.getBinding().positionImg.setVisibility(View.GONE);
            holder.getBinding().growthTextview.setTextColor(context.getResources().getColor(R.color.text_main));
        }
        // For a student account, the first row is flagged as the user's own entry; every other row
        // clears the flag so recycled holders do not keep it.
        if (account.isStu() && position == 0) {
            holder.getBinding().setSelf(true);
        } else {
            holder.getBinding().setSelf(false);
        }
        // Marks only the final row as last; for 10 members, position 9 is true and all others
        // false.
        if (position == mRecyclerItemList.size() - 1) {
            holder.getBinding().setLast(true);
        } else {
            holder.getBinding().setLast(false);
        }
        // Applies the variable changes now instead of at the next frame, so the row is measured
        // and drawn with this position's data.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mRecyclerItemList == null ? 0 : mRecyclerItemList.size();
    }

    /**
     * Holds the data binding for one ranking row; setBinding must be called right after
     * construction, because getBinding returns null until then.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {
        private ClassMemberItemViewLayoutBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public ClassMemberItemViewLayoutBinding getBinding() {
            return binding;
        }

        public void setBinding(ClassMemberItemViewLayoutBinding binding) {
            this.binding = binding;
        }

    }
}
