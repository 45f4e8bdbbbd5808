/*
 * A full-screen viewer for one course image, whose URL or path comes in the intent extra
 * "CourseLearnImageActivityImageString". Names ending in .gif are downloaded with HttpUtils into
 * an images directory and played in a GifView sized to the decoded image. Any other value is
 * loaded by Glide into a ZoomImageView given the screen size. An empty or missing value shows the
 * study_noimg drawable instead. The title bar only reacts to its left button, which closes the
 * viewer, and onDestroy stops the GifView's draw thread.
 */
package cn.syrarel.yxy.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.view.ZoomImageView;
import cn.syrarel.yxy.view.gif.GifView;
import cn.syrarel.yxy.widget.TitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import xutils.HttpUtils;
import xutils.exception.HttpException;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class CourseLearnImageActivity extends BaseActivity {

    private String mImageFile;

    private ZoomImageView mImageView;
    private GifView mGifView;

    private TitleView title_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题兰   
        super.onCreate(savedInstanceState);
        setContentView(R.layout.courselearnimageactivity);
        mImageFile = getIntent().getStringExtra("CourseLearnImageActivityImageString");
        mImageView = (ZoomImageView) findViewById(R.id.course_learn_image_view);
        mGifView = (GifView) findViewById(R.id.gif_view);

        title_view = (TitleView) findViewById(R.id.title_view);
        title_view.setBackgroundColor(getResources().getColor(R.color.blank));
        title_view.setLeftButtonImage(R.drawable.titlebar_return_white);
        title_view.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onRightButtonClick(View v) {
            }

            @Override
            public void onMiddleButtonClick(View v) {
            }

            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });

        if (StringUtil.valid(mImageFile)) {
            // The extension check is case-insensitive, so "A.GIF" also takes the GIF path.
            if (mImageFile.toLowerCase().endsWith(".gif")) {
                mImageView.setVisibility(View.GONE);
                mGifView.setVisibility(View.VISIBLE);
                // The local file name is the text after the last '/', lowercased; for example
                // "a/b/Anim.GIF" becomes "anim.gif". With no '/', lastIndexOf returns -1 and the
                // whole string is kept.
                String imageName = mImageFile.substring(mImageFile.lastIndexOf("/") + 1, mImageFile.length()).toLowerCase();
                File imageDir = getImageDir(CourseLearnImageActivity.this);
                File filePath = new File(imageDir, imageName);
                displayImage(mImageFile, filePath, mGifView);
            } else {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Passes the display's pixel width and height to the zoom view before Glide fills
                // it.
                mImageView.setSize(dm.widthPixels, dm.heightPixels);
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                        .placeholder(R.drawable.study_noimg)
                        .error(R.drawable.study_noimg)
                        .fitCenter();
                Glide.with(this).load(mImageFile).apply(options).into(mImageView);
            }
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mImageView.setSize(dm.widthPixels, dm.heightPixels);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .placeholder(R.drawable.study_noimg)
                    .error(R.drawable.study_noimg)
                    .fitCenter();
            // With no image string, the placeholder drawable itself is loaded, using the same
            // options and view size as a real image.
            Glide.with(this).load(R.drawable.study_noimg).apply(options).into(mImageView);
        }
    }

    /**
     * Shows a progress dialog for the whole download. Both onSuccess and onFailure hide it, while
     * onLoading only logs the bytes received so far.
     */
    public void displayImage(String uri, File filePath, final GifView mGiftView) {
        showProgressDialog();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(uri, filePath.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                loadImage(responseInfo);
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("gif_load", "onFailure========" + s);
                // On failure, switches back to the zoom view with the placeholder, reversing the
                // visibility change made before the download.
                mImageView.setVisibility(View.VISIBLE);
                mGifView.setVisibility(View.GONE);
                mImageView.setImageResource(R.drawable.study_noimg);
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                Log.e("gif_load", "onFailure========" + current);
            }
        });
    }

    /**
     * Decodes the downloaded file only to read its width and height, then recycles that bitmap and
     * streams the same file into the GifView. The layout params use those pixel sizes centred in
     * the parent, so a 320×240 image gets a 320×240 view. Any exception is caught and logged,
     * including a null bitmap when the file cannot be decoded, and the GifView is left without an
     * image.
     */
    public void loadImage(ResponseInfo<File> responseInfo) {
        try {
            Log.e("gif_load", "onSuccess========" + responseInfo.result.getAbsolutePath());
            Bitmap wendingBitmap = BitmapFactory.decodeFile(responseInfo.result.getAbsolutePath());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            wendingBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            int height = wendingBitmap.getHeight();
            int width = wendingBitmap.getWidth();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mGifView.setLayoutParams(layoutParams);
            wendingBitmap.recycle();
            FileInputStream inputStream = new FileInputStream(responseInfo.result.getAbsolutePath());
            mGifView.setGifImage(inputStream);
        } catch (Exception e) {
            Log.e("gif_load", e.getMessage());
        }
    }

    /**
     * When external storage is mounted, returns the app-specific external directory named
     * fileName. Otherwise it returns the internal files directory, where fileName is not used.
     */
    public File getFilesDir(Context context, String fileName) {
        if (isSdCardExist()) {
            return context.getExternalFilesDir(fileName);
        } else {
            return context.getFilesDir();
        }
    }

    public File getImageDir(Context context) {
        return getFilesDir(context, "images");
    }

    /**
     * True only when the state equals MEDIA_MOUNTED, so a read-only mount counts as unavailable.
     */
    public boolean isSdCardExist() {
        String sd = Environment.getExternalStorageState();
        if (sd.equals(Environment.MEDIA_MOUNTED))// 检测sd是否可用
            return true;
        else
            return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GifView's draw thread when the activity is destroyed; this runs whether or not
        // a GIF was shown.
        mGifView.stopDrawThread();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
