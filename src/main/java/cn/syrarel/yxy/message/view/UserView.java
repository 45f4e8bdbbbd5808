/*
 * A row showing one user's name and avatar, inflated from a data-binding layout into itself;
 * setUser fills it after construction.
 */
package cn.syrarel.yxy.message.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ClassDetailUserItemViewLayoutBinding;
import cn.syrarel.yxy.message.utils.UserUtils;
import cn.syrarel.yxy.util.ViewUtil;

import services.core.UserInfo;

public class UserView extends RelativeLayout {
    private ClassDetailUserItemViewLayoutBinding mBinding;
    public UserView(Context context) {
        super(context);
        LayoutInflater inflater  = ViewUtil.getInflater(context);
        mBinding = DataBindingUtil.inflate(inflater,R.layout.class_detail_user_item_view_layout,this,true);
    }

    public void setUser(UserInfo userInfo){
        mBinding.textView1.setText(userInfo.getName());
        // Role, sex and the avatar value all go to UserUtils, which fills imageView1 from them.
        UserUtils.setUserAvatar(this.getContext(),userInfo.getRole(),userInfo.getSex(),mBinding.imageView1,userInfo.getAvatar());
    }
}
