/*
 * Shows one lesson page as a list row with a type icon, a title and a download control, and lets
 * the user start downloading the page's resources. setData binds a page and works out a status,
 * either from the shared LessonPageManagerPool or from the page's own resources. That status
 * decides whether the download icon or the progress button is shown. A click on the download icon
 * checks storage permission, any download running for another chapter, and the network, then
 * download() queues or starts the page in the pool. The LessonPageManager callbacks then drive the
 * progress button, and each download request is announced with an EventBus event.
 */
package cn.syrarel.yxy.course.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralberio.okhttp.utils.NetWorkUtil;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.LearnProgress;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.utils.CourseDtoUtils;
import cn.mivatro.uilib.common.PermisstionStorageDialogView;
import cn.syrarel.common.view.DownloadButton;
import cn.syrarel.core.utils.PermissionCheckUtils;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.course.manager.LessonPageManager;
import cn.syrarel.yxy.course.manager.LessonPageManagerPool;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.LogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.ViewUtil;
import cn.syrarel.yxy.widget.MyDialog;
import cn.syrarel.yxytea.activity.BrowswerActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The row is its own click listener for the download icon, and it is also the manager callback
 * while a download for its page is attached.
 */
public class LessonPageItemView extends RelativeLayout implements View.OnClickListener, LessonPageManager.LessonPageManagerCallback {

    /**
     * Tag set on the shared event posted after a download request, so subscribers can tell this
     * post apart from others.
     */
    public static final String LESSON_PAGE_ITEM_VIEW_PROGRESS_CHANGED = "LESSON_PAGE_ITEM_VIEW_PROGRESS_CHANGED";

    private ImageView imageView;
    private TextView title;
    private Context context;
    private PageDTO mCurrentPage;
    private ChapterDTO mlesson;
    private int courseId;
    private ImageView downloadImg;
    private DownloadButton mDownloadButton;
    private View pageItemLine;
    private LessonPageManager lessonPageManager;
    /**
     * Pool shared through ManagerFactory. It holds managers and pending pages under download keys,
     * plus the id of the chapter now loading.
     */
    private LessonPageManagerPool lessonPageManagerPool = ManagerFactory.managerFactory().lessonPageManagerPool();
    /**
     * Key of the form chapterId-relationId; for example, chapter 12 and page relation 345 give
     * "12-345". setData sets it, and every pool lookup in this row uses it.
     */
    private String lessonDownloadKey;
    /**
     * One event instance is reused for every post from this row.
     */
    private LessonPageItemEvent event = new LessonPageItemEvent();


    /**
     * Only this constructor inflates the row layout and finds the child views, which setData and
     * onClick rely on.
     */
    public LessonPageItemView(Context context) {
        super(context);
        this.context = context;
        ViewUtil.inflate(context, this, R.layout.page_gridview_item);
        title = (TextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.page_imageview);
        downloadImg = (ImageView) findViewById(R.id.download_img);
        pageItemLine = (View) findViewById(R.id.line);
        downloadImg.setOnClickListener(this);
        mDownloadButton = (DownloadButton) findViewById(R.id.download_progress_btn);
        mDownloadButton.setProgressBackGound(R.drawable.lesson_download_gray_white_bg);
    }


    public LessonPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LessonPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setData(int courseId, ChapterDTO mlesson, PageDTO page, HashMap<Integer, LearnProgress> pageLearnProgressMap) {
        // Detaches this row from the manager of the page it showed before. Rows can be rebound to
        // another page, and progress of the old download must not reach them.
        if (lessonPageManager != null) {
            lessonPageManager.setmLessonManagerCallback(null);
        }
        this.mCurrentPage = page;
        this.courseId = courseId;
        this.mlesson = mlesson;
        // Starts at 2, which the switch below treats as downloading. It stays 2 when a manager for
        // this exact page is found in the pool.
        int status = 2;


        lessonDownloadKey = String.format("%s-%s", mlesson.getChapterid(), mCurrentPage.getRelationid());
        // Resets the row to its idle look before the status decides otherwise, so a reused row
        // does not keep an earlier page's progress.
        downloadImg.setVisibility(View.VISIBLE);
        mDownloadButton.setVisibility(View.GONE);
        mDownloadButton.setProgress(0);
        title.setAlpha(0.5f);

        lessonPageManager = lessonPageManagerPool.getLessonPageManager(lessonDownloadKey);

        if (lessonPageManager != null && mCurrentPage != null
                && mCurrentPage.getRelationid() != page.getRelationid()) {
            lessonPageManager.setmLessonManagerCallback(null);
        }


        // A page with no resources has nothing to download, so status 1 ends with both controls
        // hidden.
        if (page.getPageResourceDtoMap().size() == 0) {
            status = 1;
            downloadImg.setVisibility(View.GONE);
            mDownloadButton.setVisibility(View.GONE);
        } else if (lessonPageManager != null && lessonPageManager.getManagerKey().equals(lessonDownloadKey)) {
            lessonPageManager.setmLessonManagerCallback(this);
        } else {
            // Otherwise the status is read from the page's resources.
            status = CourseDtoUtils.getPageAllResourceStatus(page.getPageResourceDtoMap());
        }


        // Status -1 shows the download icon. A value that matches no case keeps the reset state
        // from above, which also shows the icon.
        if (status != -1) {
            switch (status) {
                case 1:
                    mDownloadButton.setVisibility(View.VISIBLE);
                    downloadImg.setVisibility(View.GONE);
                    mDownloadButton.setVisibility(View.GONE);

                    break;
                case 2:
                    downloadImg.setVisibility(View.GONE);
                    mDownloadButton.setVisibility(View.VISIBLE);
                    // Puts the button in downloading mode; the numbers then arrive through
                    // onLessonRequestProcess.
                    mDownloadButton.startDownloadPage();
                    title.setAlpha(0.8f);
                    break;
                case 3:
                    mDownloadButton.setVisibility(View.GONE);
                    downloadImg.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mDownloadButton.setVisibility(View.VISIBLE);
                    downloadImg.setVisibility(View.GONE);
                    // Status 4 shows the waiting state, the same state download() uses for a page
                    // queued behind other downloads.
                    mDownloadButton.setDownloadWait();
                    break;
            }
        } else {
            mDownloadButton.setVisibility(View.GONE);
            downloadImg.setVisibility(View.VISIBLE);
        }

        title.setText(page.getContent());
        LearnProgress progress = null;
        // Progress is looked up by the page's relation id. A missing entry or null progress counts
        // as 0, which means not complete.
        if (pageLearnProgressMap.containsKey(page.getRelationid())) {
            progress = pageLearnProgressMap.get(page.getRelationid());
        }
        int temp = 0;
        if (progress != null) {
            temp = progress.getCompletePageSize();
        }
        // A complete page size of exactly 1 selects the completed icons. Types 5 and 6 return
        // after setting theirs; type 7 and any other type end with the practice icon set after the
        // switch.
        if (temp == 1) {
            switch (page.getType()) {
                case 5:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_picturetype_complete));
                    return;
                case 6:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_videotype_complete));
                    return;
                case 7:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_practicetype_complete));
                    break;
            }
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_practicetype_complete));
        } else {
            // The same type mapping, but with the icons for pages that are not complete.
            switch (page.getType()) {
                case 5:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_piceuretype));
                    return;
                case 6:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_videotype));
                    return;
                case 7:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_practicetype));
                    break;
            }
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.list_practicetype));
        }
    }

    @Override
    public void onClick(View view) {
        // The checks run in order and each can stop the click: no storage permission opens a
        // dialog pointing to help, a download of another chapter shows a toast, and no network
        // shows a dialog.
        if (view.getId() == R.id.download_img) {
            if (!PermissionCheckUtils.storageValid()) {
                final PermisstionStorageDialogView permisstionStorageDialogView = new PermisstionStorageDialogView(context);
                final MyDialog dialog = CommonUtils.getAttendanceDialog((Activity) context, -1, permisstionStorageDialogView);
                dialog.show();
                permisstionStorageDialogView.setOperationListener(new PermisstionStorageDialogView.IOperationListener() {
                    @Override
                    public void onLookSettingClick() {
                        BrowswerActivity.navSelf(context, "http://help.example/?p=4264");
                    }

                    @Override
                    public void onCloseClick() {
                        dialog.dismiss();
                    }
                });
                return;
            }

            // A loading id of 0, or one equal to this chapter's id, lets the click go on; any
            // other chapter blocks it.
            if (lessonPageManagerPool.getLoadingId() != 0 && lessonPageManagerPool.getLoadingId() != mlesson.getChapterid()) {
                ToastUtil.showToast((Activity) context, R.string.toast_other_lesson_downloading);
                return;
            }
            if (!NetWorkUtil.isNetWorkConnected(context)) {
                DialogUtil.showSingleDialog((Activity) context, this.getResources().getString(R.string.login_error_message_no_connection));
                return;
            }
            // The icon is hidden before the request starts; since the listener sits on the icon,
            // it cannot be clicked again.
            downloadImg.setVisibility(GONE);
            download();
        }

    }

    public void showLine(boolean isShow) {
        if (isShow)
            pageItemLine.setVisibility(View.VISIBLE);
        else
            pageItemLine.setVisibility(View.GONE);
    }

    /**
     * Does nothing with the pool if it already holds this key, so a page is never queued twice.
     * The event is still posted.
     */
    private void download() {

        if (!lessonPageManagerPool.hasLessonPageManager(lessonDownloadKey)) {
            // Managers already registered: the page only waits in the queue and shows the wait
            // state, with no callback attached yet.
            if (lessonPageManagerPool.getmLessonPageManagersMap().size() != 0) {
                lessonPageManagerPool.addLessonPageDownload(lessonDownloadKey, mCurrentPage.getPageResourceDtoMap(), null);
                mDownloadButton.setVisibility(View.VISIBLE);
                mDownloadButton.setDownloadWait();
            } else if (lessonPageManagerPool.getNeedLoadPagesMap().size() != 0) {
                lessonPageManagerPool.addLessonPageDownload(lessonDownloadKey, mCurrentPage.getPageResourceDtoMap(), null);
                lessonPageManagerPool.startLoading();
                mDownloadButton.setVisibility(View.VISIBLE);
                mDownloadButton.startDownloadPage();
            } else {
                // Empty pool: this row creates the manager, starts the request with itself as
                // callback, and registers the manager under the key.
                lessonPageManager = new LessonPageManager(context);
                lessonPageManager.requestLesson(mCurrentPage.getPageResourceDtoMap(), this);
                lessonPageManagerPool.addLessonPageDownload(lessonDownloadKey, mCurrentPage.getPageResourceDtoMap(), lessonPageManager);
                mDownloadButton.setVisibility(View.VISIBLE);
                mDownloadButton.startDownloadPage();
            }
        }

        // Posted on every call, including when the key was already known.
        event.setTag(LESSON_PAGE_ITEM_VIEW_PROGRESS_CHANGED);
        EventBus.getDefault().post(event);

    }

    @Override
    public void onLessonRequestFinish() {
        mDownloadButton.setVisibility(View.GONE);
        LogUtil.err("item+++++++++下载完成");
    }

    @Override
    public void onLessonRequestProcess(int progress) {
        // Progress goes straight to the button; the log line records whether the button is visible
        // at that moment.
        mDownloadButton.setProgress(progress);
        LogUtil.err(progress + "" + (mDownloadButton.getVisibility() == View.VISIBLE ? "显示" : "不显示"));

    }

    @Override
    public void onLessonRequestFail(String msg) {
        // On failure the row returns to its idle look, so the download icon can be clicked again.
        mDownloadButton.setVisibility(View.GONE);
        downloadImg.setVisibility(VISIBLE);
        LogUtil.err("item+++++++++下载失败");
    }

    /**
     * Carries only a tag. As an inner class, each instance also holds a reference to its row.
     */
    public class LessonPageItemEvent {
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String tag;

    }
}
