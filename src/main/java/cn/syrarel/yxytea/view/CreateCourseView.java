/*
 * Builds a course create or edit form with a name field, an academy row, a large cover preview and
 * a grid whose first tile opens a camera/album chooser and whose other tiles are built-in covers.
 * Choosing a built-in cover updates the preview and grid, then a single background thread turns
 * that drawable into PNG bytes with a time-stamped name and hands both to the SelectCallBack.
 * Choosing the camera tile, choosing an album picture or tapping the academy row only posts a
 * tagged BaseEvent on the default EventBus. The host answers through updateImage and
 * setAcademyName, and reads the result back through getCreateCourseVO.
 */
package cn.syrarel.yxytea.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.mivatro.uilib.view.PageLoadingView;
import cn.mivatro.uilib.view.TopRemindView;
import cn.syrarel.common.BaseEvent;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.databinding.ViewCreateCourseBinding;
import cn.syrarel.yxy.databinding.ViewCreateCourseGridItemBinding;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.view.BottomPopView;
import cn.syrarel.yxy.widget.NoScrollGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;
import services.course.dto.CreateCourseVO;
import services.utils.StringUtil;

public class CreateCourseView extends LinearLayout implements AdapterView.OnItemClickListener {
    public static final String CROP_TO_CAMERA = "crop_to_camera";
    public static final String CROP_TO_PICTURE = "crop_to_picture";
    public static final String CREATE_COURSE_VIEW_SELECT_SCHOOL = "CREATE_COURSE_VIEW_SELECT_SCHOOL";
    //标记预设的图片位置
    public int defaultPosition = -1;
    /**
     * Read once when the view is constructed; setCreateCourseVO uses its user's registerMode to
     * decide whether to show the reminder for new courses.
     */
    public Account mAccount = Session.session().getAccount();
    private NoScrollGridView mGridView;
    private ArrayList<Integer> imgList = new ArrayList<>();
    private EditText mCourseName;
    private TopRemindView mTopRemind;
    private MyGrideAdaper myGrideAdaper;
    private ImageView mBigImg;
    private CreateCourseVO createCourseVO = new CreateCourseVO();
    private SelectCallBack callBack;
    private TextView mAcademyName;
    private ThreadFactory namedThreadFactory;
    private ExecutorService executorService;
    private ViewCreateCourseBinding mBinding;
    private PageLoadingView loadingView;
    /**
     * True when the VO given to setCreateCourseVO already had a name, meaning an existing course
     * is being edited.
     */
    private boolean isChangeCourse;

    /**
     * This constructor delegates to the two-argument one, which builds the view.
     */
    public CreateCourseView(Context context) {
        this(context, null);
    }

    public CreateCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A non-empty name marks edit mode: the reminder is hidden, the stored cover is loaded into
     * the preview, and the name and academy are filled in. For a new course the reminder is shown
     * only when registerMode is not 1, and otherwise the view stays as built. This must run after
     * construction because it uses the views bound in initView.
     */
    public void setCreateCourseVO(CreateCourseVO createCourseVO) {
        this.createCourseVO = createCourseVO;
        isChangeCourse = !TextUtils.isEmpty(createCourseVO.getName());
        if (isChangeCourse) {
            mTopRemind.setVisibility(GONE);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.study_noimg)
                    .fitCenter()
                    .centerCrop();

            // The loading overlay is shown when the request starts and hidden on both success and
            // failure, so it cannot stay on screen after a failed cover URL.
            Glide.with(getContext()).load(createCourseVO.getCover())
                    .apply(requestOptions)
                    .into(new DrawableImageViewTarget(mBigImg) {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            loadingView.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loadingView.setVisibility(GONE);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            loadingView.setVisibility(GONE);
                        }
                    });
            mCourseName.setText(TextUtils.isEmpty(createCourseVO.getName()) ? "" : createCourseVO.getName());
            mAcademyName.setText(TextUtils.isEmpty(createCourseVO.getAcademyName()) ?
                    getResources().getString(R.string.please_select) : createCourseVO.getAcademyName());
            // The academy selector row is made visible only in edit mode.
            mBinding.selectSchool.setVisibility(View.VISIBLE);
        } else if (mAccount.getUser().registerMode != 1) {
            mTopRemind.setVisibility(VISIBLE);
            mTopRemind.setText(R.string.remind_create_class_course);
        }
    }

    public void setAcademyName(String content) {
        mAcademyName.setText(TextUtils.isEmpty(content) ?
                getResources().getString(R.string.please_select) : content);
    }

    /**
     * 获取编辑后的数据
     */
    public CreateCourseVO getCreateCourseVO() {
        if (mCourseName != null) {
            String name = mCourseName.getText().toString();
            if (StringUtil.valid(name)) createCourseVO.setName(name.trim());
        }
        return createCourseVO;
    }

    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        // Attaches the inflated layout directly to this LinearLayout, so the bound child views
        // exist before any public setter is called.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_create_course, this, true);
        mCourseName = mBinding.courseName;
        loadingView = mBinding.loadingView;
        TextPaint textPaint = mBinding.coverTv.getPaint();
        textPaint.setFakeBoldText(true);
        mTopRemind = mBinding.topRemind;
        mGridView = mBinding.gridView;
        mBigImg = mBinding.bigImg;
        textPaint = mBinding.academyLeft.getPaint();
        textPaint.setFakeBoldText(true);
        mAcademyName = mBinding.academyName;
        mBinding.selectSchool.setOnClickListener(v -> sendMessage(CREATE_COURSE_VIEW_SELECT_SCHOOL));
        mCourseName.requestFocus();
        // The adapter reads imgList live through getCount and getItem, so tiles added just below
        // show up when the grid lays out.
        myGrideAdaper = new MyGrideAdaper();
        mGridView.setAdapter(myGrideAdaper);
        //添加摄像头拍照背景图展示
        imgList.add(R.drawable.photo_camera);
        //添加系统背景
        imgList.add(R.drawable.course_cover1);
        imgList.add(R.drawable.course_cover2);
        imgList.add(R.drawable.course_cover3);
        imgList.add(R.drawable.course_cover4);
        imgList.add(R.drawable.course_cover5);
        //设置默认图片
        mBigImg.setImageResource(imgList.get(1));
        mGridView.setOnItemClickListener(this);
    }

    /**
     * Subscribers tell events apart only by tag, for example CROP_TO_CAMERA or
     * CREATE_COURSE_VIEW_SELECT_SCHOOL.
     */
    private void sendMessage(String tag) {
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag(tag);
        EventBus.getDefault().post(baseEvent);
    }

    public void courseNameEmpty() {
        // Colours the hint with the warn colour to flag an empty course name; nothing here
        // restores the original hint colour.
        mCourseName.setHintTextColor(getResources().getColor(cn.mivatro.uilib.R.color.warn));
    }

    /**
     * The callBack parameter shadows the field, so the task uses the callback passed in. Decoding,
     * compressing and the selectUrl call all happen on the pool thread, not the main thread, so
     * the callback must switch threads itself before touching views.
     */
    public void setDefault(int resId, final SelectCallBack callBack) {
        if (namedThreadFactory == null) {
            namedThreadFactory = new ThreadFactoryBuilder()
                    .setNameFormat("create-class-course-pool-%s")
                    .build();
        }
        if (executorService == null || executorService.isShutdown()) {
            // One thread with a 1024-slot queue keeps taps in order; a 1025th pending task is
            // rejected by AbortPolicy with RejectedExecutionException. Once shutdown has run in
            // onDetachedFromWindow a new executor is created here, so later calls still run.
            executorService = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingDeque<>(1024),
                    namedThreadFactory,
                    new ThreadPoolExecutor.AbortPolicy());
        }
        executorService.execute(() -> {
            String key = createPhotoFileName();
            Bitmap defaultBitmap = getRes(resId);
            byte[] data = bitmap2bytes(defaultBitmap);
            if (callBack != null) callBack.selectUrl(key, data);
        });
    }

    /**
     * Expects a non-null bitmap. PNG is lossless, so the quality value of 100 has no effect on the
     * output.
     */
    public byte[] bitmap2bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions match imgList indices because the adapter serves items straight from that
        // list.
        if (position == 0) {
            //第0个位置是照相功能
            choosePic(view);
        } else {
            //默认图片的位置
            int resId = imgList.get(position);
            // The preview changes at once, while the PNG bytes for the chosen cover are produced
            // later by setDefault on the background thread.
            mBigImg.setImageResource(resId);
            defaultPosition = position;
            // Redraws the tiles so the checkmark and shadow move to the newly chosen cover.
            myGrideAdaper.notifyDataSetChanged();
            //处理完成后刷新设置默认背景
            setDefault(resId, callBack);
        }
    }

    public Bitmap getRes(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 生成图片名字
     */
    public static String createPhotoFileName() {
        // The pattern yields IMG_ followed by eight date digits, an underscore and six time
        // digits, then .png. Two calls within the same second therefore return the same name.
        String fileName = "";
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        fileName = dateFormat.format(date) + ".png";
        return fileName;
    }

    /**
     * 选择图片的来源 是相机，还是从相册里面选择
     */
    private void choosePic(View view) {
        // Casting the context to Activity requires this view to be inflated with an Activity
        // context.
        BottomPopView bottomPopView = new BottomPopView((Activity) getContext(), view.getRootView()) {
            @Override
            public void onTopButtonClick() {
                //执行相册选择，调用Activity方法
                sendMessage(CROP_TO_PICTURE);
                dismiss();
            }

            @Override
            public void onBottomButtonClick() {
                //执行相机操作Activity方法中
                sendMessage(CROP_TO_CAMERA);
                dismiss();
            }
        };
        bottomPopView.setTopText(R.string.text_alum_select);
        bottomPopView.setBottomText(R.string.take_pic);
        bottomPopView.show();
    }

    /**
     * Called by the host with the cropped camera or album file; a null file leaves the current
     * preview in place. It uses the same caching, error image and loading-overlay handling as the
     * cover load in setCreateCourseVO.
     */
    public void updateImage(File path) {
        if (path == null) return;
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.study_noimg)
                .fitCenter()
                .centerCrop();

        Glide.with(getContext()).load(path)
                .apply(requestOptions)
                .into(new DrawableImageViewTarget(mBigImg) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loadingView.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loadingView.setVisibility(GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        loadingView.setVisibility(GONE);
                    }
                });
    }

    /**
     * Serves imgList to the grid and reuses item views through the binding stored in each root
     * view's tag.
     */
    class MyGrideAdaper extends BaseAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Integer getItem(int position) {
            return imgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewCreateCourseGridItemBinding bindingItem;
            if (convertView == null) {
                LayoutInflater inflater = ViewUtil.getInflater(getContext());
                bindingItem = DataBindingUtil.inflate(inflater, R.layout.view_create_course_grid_item, parent, false);
                bindingItem.getRoot().setTag(bindingItem);
            } else {
                bindingItem = (ViewCreateCourseGridItemBinding) convertView.getTag();
            }

            // Every branch sets the visibility of the image views explicitly, because a recycled
            // view may still carry the state of another position.
            if (position == 0) {
                bindingItem.cameraImg.setVisibility(View.VISIBLE);
                bindingItem.cameraImg.setImageResource(R.drawable.photo_camera);
                bindingItem.itemImg.setVisibility(View.GONE);
            } else {
                bindingItem.itemImg.setVisibility(View.VISIBLE);
                bindingItem.itemImg.setImageResource(this.getItem(position));
                // Only the tile whose index equals defaultPosition gets the checkmark icon and the
                // shadow overlay.
                if (position == defaultPosition) {
                    //选择的默认位置
                    bindingItem.cameraImg.setVisibility(View.VISIBLE);
                    bindingItem.shadow.setVisibility(View.VISIBLE);
                    bindingItem.cameraImg.setImageResource(R.drawable.popup_complete_white);
                } else {
                    bindingItem.cameraImg.setVisibility(View.GONE);
                    bindingItem.shadow.setVisibility(View.GONE);
                }
            }
            return bindingItem.getRoot();
        }
    }

    public interface SelectCallBack {
        /**
         * key is the file name from createPhotoFileName, and defaultPhotoBitmap holds the
         * PNG-encoded bytes of the chosen built-in cover.
         */
        void selectUrl(String key, byte[] defaultPhotoBitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // shutdown lets an already queued conversion finish but accepts no new tasks.
        if (executorService != null) executorService.shutdown();
    }
}
