/*
 * Downloads one course page resource to local storage and reports its progress, completion and
 * failure through an optional callback and through EventBus events. A caller binds a
 * CoursePageDownloadModel with requestLesson. startDownload then creates an inner ResourceManager,
 * which builds the target path from the URL and the page ids and starts an xutils HttpUtils
 * download. The download callbacks update the model's status and sizes, persist it with
 * saveOrUpdate and post the event. When a download finishes or fails, the callbacks tell
 * LessonClearManagerPool to release its running entry so it can start the next queued page. pause
 * and cancelPackageRequest stop the HTTP handler.
 */
package cn.syrarel.yxy.activity.course.manager;

import android.app.Activity;
import android.content.Context;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.LogUtil;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ChapterDTO;
import services.resource.CoursePageDownloadModel;

import xutils.HttpUtils;
import xutils.exception.DbException;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

/**
 * 课程页面资源下载类
 */
public class LessonClearManager {

	public interface LessonClearManagerCallback {
		public void onLessonRequestProcess(int progress);

		public void onLessonRequestFinish();

		public void onLessonRequestFail(String string);

	}

	private LessonClearManagerPool lessonClearManagerPool;
	private LessonClearManagerCallback mLessonManagerCallback;
	private HttpUtils mHttpUtils;
	/**
	 * State of this manager: -1 at first and after pause, 2 once startDownload begins a download,
	 * and 1 after finishRequest.
	 */
	private int status = -1;
	private HttpHandler<File> mHandler;
	private Context mContext;

	/**
	 * Must match the keyFormat in LessonClearManagerPool, because cancelRecourseLoading compares
	 * getModelKey with the pool's own key for the same model.
	 */
	private static String keyFormat = "courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s";
	/**
	 * One event object per manager, reused for every post, so subscribers receive the same
	 * instance carrying the current model each time.
	 */
	private LessonClearManagerEvent event = new LessonClearManagerEvent();
	private CoursePageDownloadModel model;
	/**
	 * Local destination path set in download() and read later by the success and 416 handlers.
	 */
	private String fileBasePath;

	private int courseId, chapterId;

	public class LessonClearManagerEvent{
		private CoursePageDownloadModel model;
		private String errorMsg;
		public String getErrorMsg() {
			return errorMsg;
		}
		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}
		public CoursePageDownloadModel getModel() {
			return model;
		}
		public void setModel(CoursePageDownloadModel model) {
			this.model = model;
		}
		
	}
	public LessonClearManager(Context context) {
		this.mContext = context.getApplicationContext();
	}

	public CoursePageDownloadModel getModel() {
		return model;
	}

	public String getModelKey() {
		return getKey(model);
	}

	/**
	 * The URL is part of the key, so the same page ids with a different downloadUrl give a
	 * different key.
	 */
	public static String getKey(CoursePageDownloadModel model) {
		return String.format(keyFormat, model.courseId, model.lessonId, model.sectionId, model.pageId,model.downloadUrl);
	}
	

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRecourseUrl() {
		if (model == null)
			return "";

		if (model.downloadUrl == null)
			return "";

		return model.downloadUrl;
	}

	public void setmLessonManagerCallback(LessonClearManagerCallback mLessonManagerCallback) {
		this.mLessonManagerCallback = mLessonManagerCallback;
	}

	/**
	 * Only stores state; no network work happens until startDownload. model must be non-null
	 * because its ids are read here. The pool is fetched from ManagerFactory so that the download
	 * callbacks can release it later.
	 */
	public void requestLesson(CoursePageDownloadModel model, LessonClearManagerCallback mLessonManagerCallback) {
		this.model = model;
		this.mLessonManagerCallback = mLessonManagerCallback;

		lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();

		courseId = model.courseId;
		chapterId = model.lessonId;
	}

	private ResourceManager resourceManager;

	/**
	 * A model already at status 1 is skipped with no callback and no change to this manager's
	 * status.
	 */
	public void startDownload() {
		if (model.status != 1) {
			status = 2;
			resourceManager = new ResourceManager(model);
			resourceManager.download();
		}

	}

	/**
	 * Shows the storage warning on the last activity only when that activity reports no network
	 * connection.
	 */
	private void showDialog() {
		Activity activity = LEIApplication.getInstance().getLastActivity();
		if (!NetWorkUtil.isNetWorkConnected(activity)) {
			DialogUtil.showSingleDialog(activity, R.string.warning_storage_short_and_release_redownload);
		}
	}

	class ResourceManager {
		String url;
		CoursePageDownloadModel downloadModel;

		private ResourceManager(CoursePageDownloadModel model) {
			this.downloadModel = model;
			this.url = model.downloadUrl;

		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * When the last slash is missing or at index 0, the download is abandoned: the pool is
		 * released, the model is set to -1 and the callback gets an empty message.
		 */
		public void download() {
			if (url != null && !"".equals(url)) {
				int indexOfx = url.lastIndexOf("/");
				if (indexOfx > 0) {
					String requestUrl = url;
					// 视频截帧地址按 jpg 文件保存
					if (url.contains(".mp4?vframe/jpg/offset")) {
						// Example: ".../p/clip.mp4?vframe/jpg/offset/1" becomes ".../p/clip.jpg",
						// so fileName is "/clip.jpg". That name is appended to the page's extract
						// directory from ChapterDTO.getExtract.
						int index = url.indexOf(".mp4?vframe/jpg/offset");
						requestUrl = requestUrl.substring(0, index) + ".jpg";
					}
					String fileName = requestUrl.substring(requestUrl.lastIndexOf("/"));
					fileBasePath = ChapterDTO.getExtract(courseId, chapterId, downloadModel.sectionId,
							downloadModel.pageId) + fileName;

				} else {
					lessonClearManagerPool.removeLessonPageManager();
					downloadModel.status = -1;
					if (mLessonManagerCallback != null)
						mLessonManagerCallback.onLessonRequestFail("");
					return;
				}
			}
			downloadModel.status = 2;
			if (mHttpUtils == null) {
				mHttpUtils = new HttpUtils();
			}
			// The request still uses the full original url; requestUrl only determines the local
			// file name.
			mHandler = mHttpUtils.download(this.url, fileBasePath, null, true, false, new RequestCallBack<File>() {

				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					// If saveOrUpdate throws, the event is not posted, but finishRequest still
					// runs, so the pool is released and onLessonRequestFinish is called.
					downloadModel.localFile = fileBasePath;
					try {
						downloadModel.status = 1;
						downloadModel.saveOrUpdate();
						event.setModel(downloadModel);
						EventBus.getDefault().post(event);
					} catch (DbException e) {
						e.printStackTrace();
					}

					finishRequest(url, fileBasePath);
				}

				@Override
				public void onFailure(HttpException error, String errorMessage) {
					String msg;
					// 404 and unrecognised errors map to the generic failure text. A code of 0
					// with a "space left on" message maps to the storage warning and also shows a
					// dialog. An EACCES message gives an empty text. 416 goes down the success
					// path.
					if (error.getExceptionCode() == 404) {
						msg = ResourceUtils.getString(R.string.warning_download_fail);
					} else if (error.getExceptionCode() == 0 && errorMessage != null && errorMessage.contains("space left on")) {
						msg = ResourceUtils.getString(R.string.warning_storage_short_and_release_redownload);
						showDialog();
					} else if (error.getExceptionCode() == 416) {
						// 文件已完整下载，按成功处理
						File tmpf = new File(fileBasePath);
						if (tmpf.exists()) {
							downloadModel.totalFileSize = tmpf.length();
							downloadModel.writeFileSize = tmpf.length();
						}
						downloadModel.localFile = fileBasePath;
						try {
							downloadModel.status = 1;
							downloadModel.saveOrUpdate();
							event.setModel(downloadModel);
							EventBus.getDefault().post(event);
						} catch (DbException e) {
							e.printStackTrace();
						}
						if (mLessonManagerCallback != null)
							mLessonManagerCallback.onLessonRequestProcess(100);
						finishRequest(url, fileBasePath);
						return;
					} else if (errorMessage != null && errorMessage.contains("EACCES (Permission denied)")) {
						msg = "";
					} else {
						msg = ResourceUtils.getString(R.string.warning_download_fail);
					}

					// On failure the model is persisted with status 0 and the event carries the
					// message. The callback is told next, and the pool is released, which
					// schedules the next queued page.
					try {
						downloadModel.status = 0;
						downloadModel.saveOrUpdate();
						event.setModel(downloadModel);	
						event.setErrorMsg(msg);
						EventBus.getDefault().post(event);
						
					} catch (DbException e) {
						e.printStackTrace();
					}
					LogUtil.err("managerfail" + error.getExceptionCode() + "==" + msg);
					if (mLessonManagerCallback != null)
						mLessonManagerCallback.onLessonRequestFail(msg);
					lessonClearManagerPool.removeLessonPageManager();
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
					// Example: total 2000 and current 500 give 0.25 × 100 = 25. If total is 0, the
					// float division gives Infinity, which casts to Integer.MAX_VALUE and is
					// clamped to 100, or NaN, which casts to 0.
					int progress = (int) ((float) current / (float) total * 100);
					if (progress > 100) {
						progress = 100;
					}
					downloadModel.totalFileSize = total;
					downloadModel.writeFileSize = current;

					event.setModel(downloadModel);
					EventBus.getDefault().post(event);
					if (mLessonManagerCallback != null)
						mLessonManagerCallback.onLessonRequestProcess(progress);
				}
			});
		}
	}

	/**
	 * The pool is released before the callback fires, and this manager's status becomes 1
	 * afterwards.
	 */
	private void finishRequest(final String res, final String path) {
		LogUtil.err("finishRequest========url:" + res + " path:" + path);

		lessonClearManagerPool.removeLessonPageManager();
		if (mLessonManagerCallback != null)
			mLessonManagerCallback.onLessonRequestFinish();
		status = 1;
	}

	/**
	 * Marks the model and the manager as -1 and clears the pool's loading flag before cancelling.
	 * Unlike cancelPackageRequest, it keeps the callback.
	 */
	public void pause() {
		ManagerFactory.managerFactory().lessonClearManagerPool().setLoading(false);
		model.status = -1;
		status = -1;
		if (mHandler != null) {
			mHandler.cancel();
		}
	}

	/**
	 * Cancels the request and detaches the callback so later HTTP events no longer reach it. The
	 * model's status is left unchanged.
	 */
	public void cancelPackageRequest() {
		if (mHandler != null) {
			mHandler.cancel();
		}
		mLessonManagerCallback = null;
	}

	public int getCourseId() {
		return courseId;
	}

}
