/*
 * Fills the crop view's model with the session user's role, sex and avatar and then asks the view
 * to load the head image. The account is read from the session once, in the constructor, so a
 * later account change needs a new instance.
 */
package cn.syrarel.yxy.viewmodel;

import android.content.Context;

import cn.syrarel.yxy.databinding.ActivityCropImageBinding;

import services.core.Account;
import services.core.Session;

public class CropImageViewModel {
    private ActivityCropImageBinding binding;
    private Context context;
    public Account mAccount;
    public CropImageViewModel(ActivityCropImageBinding binding,Context context){
        this.binding = binding;
        this.context = context;
        mAccount = Session.session().getAccount();
    }

    public void loadHeadImage(){
        binding.cropImageView.getCropModel().setRole(mAccount.getUser().getRole());
        binding.cropImageView.getCropModel().setSex(mAccount.getUser().getSex());
        binding.cropImageView.getCropModel().setAvatar(mAccount.getUser().getAvatar());
        binding.cropImageView.loadHeadImage();
    }
}
