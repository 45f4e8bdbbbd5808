/*
 * Changes the avatar through three activity results. String tags on the event bus start the camera
 * or the gallery. Each returned image goes to CropImageUtil.cropImageUri, and the cropped Bitmap
 * from the "data" extra is written as a JPEG in the cache directory, whose path goes back to the
 * caller. mCameraFile carries the camera's target file from the capture request to its result, so
 * a REQUEST_CAMERA result is only meaningful after CROP_TO_CAMERA has run. onCreate registers on
 * the bus and onDestroy unregisters.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.databinding.DataBindingUtil;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ActivityCropImageBinding;
import cn.syrarel.yxy.util.CropImageUtil;
import cn.syrarel.yxy.util.FileUtil;
import cn.syrarel.yxy.view.CropImageView;
import cn.syrarel.yxy.viewmodel.CropImageViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the current avatar; "change" takes a photo or picks one, has it cropped square and hands
 * the cropped file back to the caller in the "url" extra.
 */
public class CropImageActivity extends BaseActivity {

    /**
     * The codes tell onActivityResult which of the three results came back, so each value must
     * differ from the others.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICTURE = 2;
    private static final int REQUEST_CROP = 3;

    /**
     * Set when the camera is started and read when its result arrives, because the camera result
     * is then looked up through this file.
     */
    private File mCameraFile;

    public static Intent intent(Context context) {
        return new Intent(context, CropImageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCropImageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        // Lets receiveEventBus get the String tags posted on the bus. onDestroy removes the
        // registration.
        registerEventBus(this);
        new CropImageViewModel(binding, this).loadHeadImage();
    }

    /**
     * MAIN thread mode runs this on the UI thread, where activities are started and finished. A
     * tag other than the three constants is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String tag) {
        switch (tag) {
            case CropImageView.CROP_ACTIVITY_FINISH:
                finish();
                break;
            case CropImageView.CROP_TO_CAMERA:
                // Each capture gets a new file name under the cache directory, so an earlier photo
                // is not overwritten before it is cropped.
                mCameraFile = new File(getCacheDir(), CropImageUtil.createPhotoFileName());
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its full image to this content URI. The grant flags let the
                // camera app write it and read it.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.contentUri(this, mCameraFile));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(camera, REQUEST_CAMERA);
                break;
            case CropImageView.CROP_TO_PICTURE:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICTURE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step leaves the screen open and the result unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The photo is read back through the same content URI it was written to. The
                // arguments 1, 1, 300, 300 match the gallery case below, so both sources are
                // cropped the same way.
                CropImageUtil.cropImageUri(this, FileUtil.contentUri(this, mCameraFile), 1, 1, 300, 300, REQUEST_CROP);
                break;
            case REQUEST_PICTURE:
                // A pick that returns no URI is ignored.
                if (data != null && data.getData() != null) {
                    CropImageUtil.cropImageUri(this, data.getData(), 1, 1, 300, 300, REQUEST_CROP);
                }
                break;
            case REQUEST_CROP:
                // Missing result data or a missing bitmap leaves the screen open with nothing
                // saved.
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (bitmap != null) {
                    File file = new File(getCacheDir(), CropImageUtil.createPhotoFileName());
                    // The result is set and the screen finished only after compress returns. An
                    // IOException shows a toast and the screen stays open. The try block closes
                    // the stream either way.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        setResult(RESULT_OK, new Intent().putExtra("url", file.getAbsolutePath()));
                        finish();
                    } catch (IOException e) {
                        showErrorToast(R.string.avatar_save_fail);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the registration made in onCreate.
        unregisterEventBus(this);
        super.onDestroy();
    }
}
