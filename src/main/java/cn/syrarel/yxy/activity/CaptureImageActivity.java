/*
 * Lets the user pick one image from the system gallery, shows a preview, and returns the image's
 * local path to the caller. On a fresh start, onCreate opens the picker. When the activity is
 * recreated, it reads the path back from the saved bundle instead, so the picker does not open
 * again. The chosen path goes from onActivityResult into imageAbsolutePath and leaves through
 * next(). next() runs from the title's right button, or when the picker returns no data.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.utils.ImageUtil;
import cn.mivatro.uilib.utils.StatusBarUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCaptureImageBinding;

import com.bumptech.glide.Glide;

public class CaptureImageActivity extends BaseActivity {

    /**
     * Serves as the picker's request code and also as the result code that next() sets, so a
     * caller must compare the result code with this value, not with RESULT_OK.
     */
    public final static int REQUEST_IMAGE = 0x70;

    private ActivityCaptureImageBinding mBinding;
    /**
     * Stays null until an image is picked; if next() runs first, it returns a null extra.
     */
    private String imageAbsolutePath;

    public static Intent intent(Context context) {
        return new Intent(context, CaptureImageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The picker starts before the layout is bound. Its result only arrives later through
            // onActivityResult, and by then mBinding is set.
            openPic();
        } else {
            imageAbsolutePath = savedInstanceState.getString("image_local_path");
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_capture_image);
        initView();
        if (imageAbsolutePath != null) {
            Glide.with(this).load(imageAbsolutePath).into(mBinding.image);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the picked path across recreation; without it the preview would be empty after a
        // rotation.
        outState.putString("image_local_path", imageAbsolutePath);
    }

    private void openPic() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,REQUEST_IMAGE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Applies the dark status bar with a black colour every time a layout is set on this
        // activity.
        StatusBarUtils.setMode(this, StatusBarUtils.DARK_MODE, R.color.black);
    }

    private void initView() {
        mBinding.titleView.showBackButton();
        mBinding.titleView.setRightButtonText(R.string.finish_qr, R.color.main_color, -1, -1);
        mBinding.titleView.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE) {
            // A null Intent comes back when the picker delivered nothing. The activity then
            // finishes at once and returns whatever path it already holds, which is null on the
            // first pick.
            if (data != null) {
                imageAbsolutePath = ImageUtil.getImageAbsolutePath(this, data.getData());
                Glide.with(this).load(imageAbsolutePath).into(mBinding.image);
            } else {
                next();
            }
        }
    }

    private void next() {
        Intent intent = new Intent();
        intent.putExtra("image_local_path", imageAbsolutePath);
        setResult(REQUEST_IMAGE, intent);
        finish();
    }

}
