/*
 * Avatar screen layout: a title bar with back and change buttons above a large image. It does no
 * cropping or file handling itself; the back button and the two choices of the bottom popup only
 * post string tags on the default EventBus for the hosting activity to act on. Callers put the
 * avatar location into the CropModel from getCropModel and then call loadHeadImage, which shows a
 * progress dialog while Glide loads the image into the big image view. The context is cast to
 * Activity in choosePic and to BaseActivity in loadHeadImage.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.BaseActivity;
import cn.syrarel.yxy.databinding.ViewCropImageBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.TitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.EventBus;

public class CropImageView extends RelativeLayout implements TitleView.OnTitleClickListener{

    private Context mContext;

    private ViewCropImageBinding binding;

    /**
     * Created once in the constructor and returned by getCropModel; only its avatar is read in
     * this class.
     */
    private CropModel cropModel;
    /**
     * Tags posted as plain strings on EventBus: leave the screen, take a photo, or pick from the
     * album.
     */
    public static final String CROP_ACTIVITY_FINISH =  "crop_activty_finish";
    public static final String CROP_TO_CAMERA =  "crop_to_camera";
    public static final String CROP_TO_PICTURE =  "crop_to_picture";

    public CropModel getCropModel() {
        return cropModel;
    }

    public CropImageView (Context context) {
        this(context, null);
    }

    public CropImageView (Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        cropModel = new CropModel();
        setupView();
    }

    private void setupView () {
        // Inflated with this layout as parent, so the binding's views become its children.
        binding = (ViewCropImageBinding) DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_crop_image, this, true);
        TitleView topTitle = binding.topTitle;
        topTitle.setLeftButtonImage(R.drawable.title_back_selector);
        topTitle.setRightButtonText(R.string.change, -1, -1, -1);
        topTitle.setTitle(R.string.avatar);
        topTitle.setTitleColor(R.color.overall_bg);
        topTitle.setOnTitleClickListener(this);
    }

    /**
     * Shows a two-button popup attached to the root view of v; each button posts its tag and then
     * dismisses the popup.
     */
    public void choosePic (final View v) {
        BottomPopView bottomPopView = new BottomPopView((Activity)mContext, v.getRootView()) {
            @Override
            public void onTopButtonClick() {
                EventBus.getDefault().post(CROP_TO_CAMERA);
                dismiss();
            }

            @Override
            public void onBottomButtonClick() {
                EventBus.getDefault().post(CROP_TO_PICTURE);
                dismiss();
            }
        };
        bottomPopView.setTopText(R.string.take_pic);
        bottomPopView.setBottomText(R.string.text_alum_select);
        bottomPopView.show();
    }

    @Override
    public void onLeftButtonClick (View view) {
        EventBus.getDefault().post(CROP_ACTIVITY_FINISH);

    }

    @Override
    public void onMiddleButtonClick (View view) {

    }

    @Override
    public void onRightButtonClick (View view) {
        choosePic(view);
    }

    public void loadHeadImage(){
        // A null or empty avatar loads nothing and shows no dialog.
        if(cropModel.getAvatar() != null && !cropModel.getAvatar().equals("")){
            ((BaseActivity)mContext).showProgressDialog(mContext.getResources().getString(R.string.loading));
            // The placeholder shows while loading, and the same image replaces a failed load;
            // Glide caches both the source data and the decoded result on disk.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.wo_nohead1)
                    .error(R.drawable.wo_nohead1);
            Glide.with(mContext)
                    .load(cropModel.getAvatar())
                    .apply(options)
                    .listener(new RequestListener<Drawable>(){
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ((BaseActivity)mContext).hideProgressDialog();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ((BaseActivity)mContext).hideProgressDialog();
                            return false;
                        }
                    })
                    .into(binding.bigImg);
        }
    }

    /**
     * Plain holder of role, sex and avatar; role and sex start at 0.
     */
    public class CropModel extends BaseObservable{

        private int role = 0;
        private int sex = 0;
        private String avatar;

        public int getRole () {
            return role;
        }

        public void setRole (int role) {
            this.role = role;
        }

        public int getSex () {
            return sex;
        }

        public void setSex (int sex) {
            this.sex = sex;
        }

        public String getAvatar () {
            return avatar;
        }

        public void setAvatar (String avatar) {
            this.avatar = avatar;
        }
    }
}
