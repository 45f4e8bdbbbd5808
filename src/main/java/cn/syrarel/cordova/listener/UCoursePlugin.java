/*
 * Connects a Cordova web page to the native course player. execute matches each JavaScript action
 * string and answers through the CallbackContext, reading static course state from
 * CoursePlayerActivity, CourseHomeActivity or the Session. A download request looks up a
 * CoursePageDownloadModel, goes through the network checks in checkDownLoad and network, and is
 * handed to the shared LessonClearManagerPool in download. Progress, completion and failure come
 * back later as EventBus events, and receiveEventBus turns them into page-side JavaScript calls
 * through sendJsMethod. Uploads run on a one-thread executor and report back the same way, and
 * every string put into those calls first passes through jsString.
 */
package cn.syrarel.cordova.listener;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.activity.course.CourseHomeActivity;
import cn.syrarel.yxy.activity.course.manager.LessonClearManager;
import cn.syrarel.yxy.activity.course.manager.LessonClearManagerPool;
import cn.syrarel.yxy.manager.ManagerFactory;
import cn.syrarel.yxy.message.utils.CommonUtils;
import cn.syrarel.yxy.util.DialogUtil;
import cn.syrarel.yxy.util.ToastUtil;
import cn.syrarel.yxy.util.UploadUtil;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

import welnovik.player.CoursePlayerActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dto.BaseCourseModel;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.course.utils.CourseDtoUtils;
import services.resource.CoursePageDownloadModel;
import services.utils.EscapeUtils;
import services.utils.StringUtil;

import xutils.exception.DbException;

/**
 * 课程插件
 */
public class UCoursePlugin extends BaseCordovaListener {

    /**
     * Action names compared with the action argument in execute; whichever branch matches,
     * super.execute is still called afterwards.
     */
    private final String INFO = "info";
    private final String DIRECTORY = "directory";
    private final String CHAPTERDETAIL = "chapterDetail";
    private final String GLOSSARY = "glossary";
    private final String ACTION_DOWNLOAD = "downloadFile";
    private final String ACTION_CANCEL_DOWNLOAD = "cancelDownload";
    private final String ACTION_INIT_PAGE = "initPage";
    private final String ACTION_COURSE_MODEIFY = "modify";
    private final String ACTION_COURSE_COURSE_INFO = "courseInfo";
    /**
     * Templates for JavaScript calls sent back to the page; each %s is filled with a
     * jsString-escaped value so it stays inside the single quotes, and each %d with an integer
     * percentage or error code.
     */
    private final String JS_METHOD_DOWNLOAD = "javascript:progressFunction('%s', %d)";
    private final String JS_METHOD_DOWNLOAD_ERROR = "javascript:errorFunction('%s', '%s')";
    private final String JS_METHOD_DOWNLOAD_FINISH = "javascript:successFunction('%s', '%s')";
    private final String JS_METHOD_UPLOAD_FILE_PROGRESS = "javascript:uploadFileProgressCallback('%s', %d)";
    private final String JS_METHOD_UPLOAD_FILE_FINISH = "javascript:uploadFileSuccessCallback('%s', '%s')";
    private final String JS_METHOD_UPLOAD_FILE_ERROR = "javascript:uploadFileErrorCallback('%s', %d, '%s')";
	private final String UPLOAD_FILE = "uploadFile";


    /**
     * Model found by the latest downloadFile or cancelDownload lookup; it is shared across calls,
     * so each new lookup replaces it.
     */
    private CoursePageDownloadModel model;
    /**
     * Taken from ManagerFactory in the constructor; it tracks the per-lesson download managers and
     * decides whether a lesson may load, which tasks wait and what gets cancelled.
     */
    private LessonClearManagerPool lessonClearManagerPool;

    public UCoursePlugin() {
        lessonClearManagerPool = ManagerFactory.managerFactory().lessonClearManagerPool();
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // Registering here is what lets receiveEventBus get download events; onDestroy
        // unregisters, so events stop once the plugin is destroyed.
        EventBus.getDefault().register(this);
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "UCoursePlugin execute action:" + action);

        // info returns the stored course's info(), or the text "{}" when the player holds no
        // course.
        if (INFO.equals(action)) {
            if (CoursePlayerActivity.iStoreCourse != null) {
                callbackContext.success(CoursePlayerActivity.iStoreCourse.info());
            } else {
                callbackContext.success("{}");
            }
        } else if (DIRECTORY.equals(action)) {
            if (CoursePlayerActivity.iCourseDTO != null) {
                callbackContext.success(CoursePlayerActivity.iCourseDTO.directory());
            } else {
                callbackContext.success("{}");
            }
        } else if (CHAPTERDETAIL.equals(action)) {
            int lessonId = args.getInt(0);
            if (CoursePlayerActivity.iCourseDTO != null) {
                // 保证章节内容中图片可以加载
                String html = CoursePlayerActivity.iCourseDTO.chapterDetail(lessonId);

                // For non-MOOC courses, the regex "\\\\n" matches a literal backslash followed by
                // n in the text, and each match becomes an HTML line break.
                if (!CoursePlayerActivity.iCourseDTO.isMooc()) {
                    html = html.replaceAll("\\\\n", "<br/>");
                }

                // 替换html本地资源路径
                List<CoursePageDownloadModel> modelList = null;
                // A DbException is only printed and leaves modelList null, and the HTML is then
                // returned without local path rewriting.
                try {
                    modelList = CoursePageDownloadModel.findByCourseIdAndLessonIdList(Integer.valueOf(CoursePlayerActivity.iStoreCourse.getId()),
                            lessonId);
                } catch (DbException e) {
                    e.printStackTrace();
                }

                if (modelList != null) {
                    for (CoursePageDownloadModel item : modelList) {
                        if (StringUtil.valid(item.localFile)) {
                            html = html.replace(item.downloadUrl, "file://" + item.localFile);
                            html = html.replace(EscapeUtils.escape(item.downloadUrl), EscapeUtils.escape("file://" + item.localFile));
                        }
                    }
                }

                callbackContext.success(html);
            } else {
                callbackContext.success("{}");
            }
        } else if (GLOSSARY.equals(action)) {
            // Returns the definition stored for the term in the first argument, or an empty string
            // when the term is absent; when the session has no glossary map, this branch sends no
            // callback.
            HashMap<String, String> map = Session.session().getGlossaryMap();
            String s = args.getString(0);
            if (map != null) {
                if (map.containsKey(s)) {
                    callbackContext.success(map.get(s));
                } else
                    callbackContext.success("");
            }
        } else if (ACTION_DOWNLOAD.equals(action)) {
            // Arguments are lesson id, section id, resource id and URL, and the course id comes
            // from the session course. On a database error the page's error function is called for
            // that URL with an empty message.
            int courseId = Session.session().getCourseDTO().getCourseId();
            int lessonId = args.getInt(0);
            int sectionId = args.getInt(1);
            int resId = args.getInt(2);
            String downloadUrl = args.getString(3);

            try {
                model = CoursePageDownloadModel.findListByCourseIdAndLessonIdAndSectionIdAndPageIdAndDownloadUrl(courseId, lessonId, sectionId, resId, downloadUrl);
            } catch (DbException e) {
                e.printStackTrace();
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, jsString(downloadUrl), ""));
            }

            // checkDownLoad either refuses, asks the user, or starts the download; this branch
            // sends no callback result, and progress reaches the page later through the
            // JS_METHOD_DOWNLOAD* calls.
            checkDownLoad(model);

        } else if (ACTION_CANCEL_DOWNLOAD.equals(action)) {
            int courseId = Session.session().getCourseDTO().getCourseId();
            int lessonId = args.getInt(0);
            int sectionId = args.getInt(1);
            int resId = args.getInt(2);
            String downloadUrl = args.getString(3);

            try {
                model = CoursePageDownloadModel.findListByCourseIdAndLessonIdAndSectionIdAndPageIdAndDownloadUrl(courseId, lessonId, sectionId, resId, downloadUrl);
            } catch (DbException e) {
                e.printStackTrace();
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, jsString(downloadUrl), ""));
            }

            // Same lookup as downloadFile, then the pool cancels loading for that model and
            // success is reported.
            lessonClearManagerPool.cancelRecourseLoading(model);
            callbackContext.success();
        } else if (ACTION_INIT_PAGE.equals(action)) {
            // Gathers download state for every page whose relation id equals this resource id,
            // walking all chapters, sections and pages of the session course.
            int resId = args.getInt(0);

            JSONObject jObj = new JSONObject();
            JSONArray jObjTasks = new JSONArray(), jObjModels = new JSONArray();

            // 判断 需要更新的数据 从item和task获取，两条线是不统一的
            // 从后台查出的数据 model
            // 缓存池中的下载情况 task

            // TODO 需要优化，先采用最简单的方式
            CourseDTO courseDTO = Session.session().getCourseDTO();

            // 所有页面数据，包括视频音频图片，保存到不同的地方
            // 1、获取在下载池中的课程列表(有下载状态的)
            for (ChapterDTO chapterDTO : courseDTO.getWholepageChapterDTOList()) {
                for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        if (pageDTO.getRelationid() == resId) {

                            HashMap<String, CoursePageDownloadModel> latestResourceDtoMap = pageDTO.getPageResourceDtoMap();

                            // 在下载池中得数据
                            HashMap<String, CoursePageDownloadModel> map = lessonClearManagerPool.getPageResourceMapInPool(pageDTO.getRelationid());

                            // 在数据库查询 中的下载列表
                            HashMap<String, CoursePageDownloadModel> map2 = CourseDtoUtils.queryPageResourceList(courseDTO.getCourseId(),
                                    chapterDTO.getChapterid(), sectionDTO.getItemid(), pageDTO.getRelationid());

                            // Database results go in first, then pool entries overwrite matching
                            // keys, so a task still in the pool wins over stored state; the merged
                            // map is then copied into the page's own resource map.
                            map2.putAll(map);

                            // 将数据放入map 并返回给h5
                            latestResourceDtoMap.putAll(map2);

                            // 封装成jObject返回
                            for (CoursePageDownloadModel item : latestResourceDtoMap.values()) {
                                JSONObject t = new JSONObject();
                                t.put("url", item.downloadUrl);

                                // Fraction from 0 to 1, e.g. 512 of 2048 bytes gives 0.25; a zero
                                // total leaves 0 instead of a NaN or infinite float.
                                float progress = 0;
                                if (item.totalFileSize != 0) {
                                    progress = (float) item.writeFileSize / item.totalFileSize;
                                }
                                t.put("progress", progress);
                                // getStatus converts the stored status to the numbering the page
                                // expects.
                                t.put("status", getStatus(item.status));

                                jObjTasks.put(t);

                                JSONObject m = new JSONObject();
                                m.put("url", item.downloadUrl);
                                m.put("local", item.localFile);
                                m.put("size", item.writeFileSize);

                                jObjModels.put(m);
                            }
                        }
                    }
                }
            }

            // The result has the form
            // {"tasks":[{url,progress,status}],"models":[{url,local,size}]}, with one entry in
            // each array per merged resource, and is sent as a string.
            jObj.put("tasks", jObjTasks);
            jObj.put("models", jObjModels);

            callbackContext.success(jObj.toString());
        } else if (UPLOAD_FILE.equals(action)) {
            String filePath = args.getString(0);
            if (StringUtil.valid(filePath)) filePath = filePath.replace("file://", "");
            String qiniu = args.getString(1);

            uploadFile(filePath, qiniu);
        }
        else if (ACTION_COURSE_MODEIFY.equals(action)) {
            // 修改课程
            EventBus.getDefault().post("ACTION_COURSE_MODEIFY");
            // Other EventBus subscribers to String events get the modify notice, and the page just
            // receives an empty JSON object.
            callbackContext.success("{}");
        } else if (ACTION_COURSE_COURSE_INFO.equals(action)) {
            // Returns the id and name of the course model held statically by CourseHomeActivity as
            // a JSON object.
            BaseCourseModel item = CourseHomeActivity.courseModel;
            JSONObject jObj = new JSONObject();
            jObj.put("id", item.getId());
            jObj.put("name", item.getName());

            callbackContext.success(jObj);
        }

        // Cordova receives super.execute's return value for every action, including those handled
        // above.
        return super.execute(action, args, callbackContext);
    }


	/**
	 * Builds a new single-thread executor on each call and runs one upload on it. The progress,
	 * failure and success callbacks each send a JavaScript call keyed by the escaped file path, so
	 * the page can match it to its request.
	 */
	private void uploadFile(String filePath, final String qiniuToken) {
			final String url = filePath;
			final File file = new File(filePath);
			
			ThreadFactory namedThreadFactory = new ThreadFactoryBuilder().setNameFormat("upload-pool-%s").build();
			// One core thread and one maximum thread, with a queue of up to 1024 tasks and
			// AbortPolicy; only one task is ever submitted to this executor.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(1024), namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
			
			executor.execute(new Runnable() {
				@Override
				public void run() {
					UploadUtil uploadUtil = new UploadUtil();
					uploadUtil.upload2Qiniu(file, qiniuToken, new UploadUtil.UploaderProgressInteger() {
						@Override
						public void onUploading(String key, double percent) {
							// Percent is truncated to an integer, e.g. 0.456 becomes 45.
							int progress = (int) (percent * 100);
							sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_PROGRESS, jsString(url), progress));
						}
						
						@Override
						public void onFailed(String msg, int errorCode) {
							sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_ERROR, jsString(url), errorCode, jsString(msg)));
						}
						
						@Override
						public void onSucceed(String result) {
							sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_FINISH, jsString(url), jsString(result)));
						}
					});
				}
			});
			// shutdown after execute lets the submitted upload finish while refusing new tasks, so
			// the thread ends once the upload returns.
			executor.shutdown();
	}

    /**
     * 检查是否可以下载
     */
    private void checkDownLoad(final CoursePageDownloadModel model) {
        // 如果该课程中有其他课文正则在下载，这不能进行下载
        if (!lessonClearManagerPool.canLoad(model.lessonId)) {
            // When the pool reports that this lesson cannot load, only a toast is shown, and the
            // page gets no error call.
            ToastUtil.showToast(LEIApplication.getInstance().getLastActivity(), R.string.toast_other_lesson_downloading);
            return;
        } else if (!NetWorkUtil.isWifiConnected(LEIApplication.getInstance().getBaseContext())) {
            // Without Wi-Fi: no connection at all shows a dialog and stops, while another network
            // goes to network() to ask the user first; with Wi-Fi the download starts directly.
            if (!NetWorkUtil.isNetWorkConnected(LEIApplication.getInstance().getBaseContext())) {
                DialogUtil.showSingleDialog(LEIApplication.getInstance().getLastActivity(), LEIApplication.getInstance().getBaseContext().getResources().getString(R.string.login_error_message_no_connection));
                return;
            } else {
                network(model);
            }
        } else {
            download(model);
        }
    }

    /**
     * Shows a confirmation dialog. Confirm dismisses it and downloads; cancel dismisses it and
     * calls the page's error function for the URL with an empty message.
     */
    private void network(final CoursePageDownloadModel model) {
        final Dialog diyDialog = CommonUtils.getDialog(LEIApplication.getInstance().getLastActivity());

        TextView name = (TextView) diyDialog.findViewById(R.id.forward_name);
        name.setText(R.string.hint_no_connect_wifi_ask_download);

        TextView forward = (TextView) diyDialog.findViewById(R.id.forward_confirm);
        forward.setText(R.string.dialog_confirm);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyDialog.dismiss();
                download(model);
            }
        });
        TextView cancel = (TextView) diyDialog.findViewById(R.id.forward_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diyDialog.dismiss();
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, jsString(model.downloadUrl), ""));
            }
        });
    }

    private void download(CoursePageDownloadModel model) {
        // Nothing happens when the pool already has a manager for this model, so a repeated
        // request does not start a second download.
        if (!lessonClearManagerPool.hasLessonPageManager(model)) {
            // When any manager is already in the pool, the model is added with a null manager to
            // wait; otherwise a new manager starts requesting it and is registered with the pool.
            if (lessonClearManagerPool.getmLessonPageManagersMap().size() != 0) {
                // 直接放入队列等待
                LessonClearManager lessonClearManager = null;
                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);
            } else {
                // 调用异步的执行下载的方法
                LessonClearManager lessonClearManager = new LessonClearManager(LEIApplication.getInstance().getBaseContext());
                lessonClearManager.requestLesson(model, null);

                lessonClearManagerPool.addLessonPageDownload(model, lessonClearManager);
            }
        }
    }

    /**
     * 通过订阅EventBus，管理下载的一些状态，这里就不用再写一些列的方法。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LessonClearManager.LessonClearManagerEvent lessonClearManagerEvent) {
        // 这个model是 lessonClearmanager中封装过后的，这个里面的status可能已经被修改了
        CoursePageDownloadModel item = lessonClearManagerEvent.getModel();
        //0 失败 1完成 2开始
        switch (item.status) {
            // Failure: the event's error message, when valid, is passed as the second argument;
            // otherwise an empty string is passed.
            case 0:
                String localFile = "";
                if (cn.syrarel.yxy.util.StringUtil.valid(lessonClearManagerEvent.getErrorMsg()))
                    localFile = lessonClearManagerEvent.getErrorMsg();
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD_ERROR, jsString(item.downloadUrl), jsString(localFile)));
                break;
            case 1:
                // 对于下载好的model，要传递到js中去，按照它的要求
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD_FINISH, jsString(item.downloadUrl), jsString("file://" + item.localFile)));
                break;
            // In progress: an integer percentage, e.g. 300 of 1200 bytes gives 25; a zero total
            // sends 0.
            case 2:
                int t = 0;
                if (item.totalFileSize != 0) {
                    t = (int) (((float) item.writeFileSize / item.totalFileSize) * 100);
                }
                sendJsMethod(String.format(JS_METHOD_DOWNLOAD, jsString(item.downloadUrl), t));
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further download events reach this plugin.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps stored status codes to page codes: 0 to 4, 1 to 2, 2 to 1 and 4 to 0; any other value,
     * including 3, gives 3.
     */
    private int getStatus(int status) {
        //完成=1 失败=0 等待下载=3  下载中=2
        int t = 3;
        switch (status) {
            case 0:
                t = 4;
                break;
            case 1:
                t = 2;
                break;
            case 2:
                t = 1;
                break;
            case 4:
                t = 0;
                break;
            default:
                break;
        }

        return t;
    }

    /**
     * 转义为可放入js单引号字符串中的内容
     */
    static String jsString(String value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '.' || c == '/' || c == ':' || c == '-' || c == '_'
                    || c == '?' || c == '=' || c == '&' || c == ',') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

}
