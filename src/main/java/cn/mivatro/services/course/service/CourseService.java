/*
 * Loads a course's full page tree either from a local ACache object entry or from the network, and
 * reports progress and results through a Handler.Callback. getCourse picks the path; the network
 * path gzips the raw JSON into the cache and then calls analysisCourse, as the cache path does,
 * and analysisCourse runs getTask on a fresh worker thread. The worker reads or parses the
 * CourseDTO, runs transform to register downloadable resources and set page types, caches the
 * object, and posts the result to the main looper. Callback codes are 0 error, 1 CourseDTO, 2 raw
 * JSON cached and 3 JSON caching failed. The path flag, raw JSON, course id and DTO pass between
 * these steps through fields.
 */
package cn.mivatro.services.course.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.ralberio.okhttp.RequestCall;
import cn.ralberio.okhttp.exception.RequestException;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.GlobalConfig;
import cn.mivatro.services.base.BaseService;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.CourseDTO;
import cn.mivatro.services.course.dto.OfflineResourceDTO;
import cn.mivatro.services.course.dto.PageComponents;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.mivatro.services.course.parse.ResourceModel;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.mivatro.services.utils.ACache;
import cn.mivatro.services.utils.GZipUtils;
import cn.mivatro.services.utils.StringUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CourseService extends BaseService {
    /**
     * Cache keys: the gzipped raw JSON is stored under formatJson and the transformed CourseDTO
     * object under formatObject; only the object key decides whether a cache read is possible.
     */
    private String formatJson = "course_json_data_courseID=%s";
    private String formatObject = "course_object_data_courseID=%s";
    private String courseId;
    private int courseType;
    private Context mContext;
    private Handler.Callback callback;
    private String url;
    /**
     * Set by the two loaders just before analysisCourse and read by the worker task to choose
     * between reading the cached object and parsing course.
     */
    private boolean getCourseFromCache;
    /**
     * Raw JSON body of the last network response, parsed later by the worker task.
     */
    private String course;
    private CourseDTO courseDTO;

    public CourseService(Context context) {
        this.mContext = context;
    }

    /**
     * The cache is read only when fromCache is false and an object entry exists for courseId;
     * fromCache true always goes to the network. Example: getCourse(false, ctx, "7", 1, cb) with a
     * cached object for 7 sends no request.
     */
    public void getCourse(boolean fromCache, Context context, String courseId, int courseType, Handler.Callback callback) {
        this.mContext = context;
        this.callback = callback;
        this.courseId = courseId;
        this.courseType = courseType;
        if (!fromCache && haveCache(courseId)) {
            getCourseFromCache();
        } else {
            getCourseFromNet();
        }
    }

    public boolean haveCache(String courseId) {
        return ACache.get(mContext).haveCache(String.format(formatObject, courseId));
    }

    private void getCourseFromNet() {
        getCourseFromCache = false;
        url = String.format("%s/wholepage/course/%s", GlobalConfig.course_host, courseId);//课程list
        RequestCall call = getCall(url);
        syncExecute(call, new RequestCallback() {
            @Override
            public void onSuccessed(RequestCall.ResponseResult response) {
                // With no callback, nothing from this response is cached or parsed.
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // If StringUtil.valid rejects the body, no message is sent to the
                        // callback.
                        if (StringUtil.valid(response.getData())) {
                            // An IOException from this block is only printed: no parse follows and
                            // the callback hears nothing.
                            byte[] bytes = GZipUtils.compress(response.getData());
                            try {
                                // The cache write is reported as what 2 or 3 before parsing
                                // starts, so the callback receives one of them before the final
                                // what 0 or 1.
                                ACache.get(mContext).put(String.format(formatJson, courseId), bytes);
                                Message message3 = Message.obtain();
                                message3.what = 2;
                                callback.handleMessage(message3);
                            } catch (Exception e) {
                                Message message3 = Message.obtain();
                                message3.what = 3;
                                callback.handleMessage(message3);
                            }
                            // Parsing does not depend on the cache write and runs even after what
                            // 3.
                            course = response.getData();
                            analysisCourse();// json 解析
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An unsuccessful response is reported as what 0 with an empty string, not the
                    // server's error message.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = "";
                    callback.handleMessage(message);
                }
            }

            @Override
            public void onFailed(RequestException e) {
                if (callback != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.message;
                    callback.handleMessage(message);
                }
            }
        });
    }

    private void getCourseFromCache() {
        getCourseFromCache = true;
        analysisCourse();
    }

    private void analysisCourse() {
        // Builds a new single-thread pool on every call and shuts it down once the task is queued;
        // tasks run one at a time per call.
        ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("course-pool-%s").build();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(1024), factory, new ThreadPoolExecutor.AbortPolicy());
        executor.execute(getTask());
        // shutdown() does not drop the queued task; it lets it run and then lets the thread end,
        // so the pool does not outlive this call's work.
        executor.shutdown();
    }

    private Runnable getTask() {
        // Results are posted to the main looper, so the task's what 0 and 1 reach the callback on
        // the main thread, while 2 and 3 arrive on whatever thread runs the request callback.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // The task reads courseId, course and this flag from the fields when it runs,
                    // not when it is created.
                    if (getCourseFromCache) {
                        courseDTO = (CourseDTO) ACache.get(mContext).getAsObject(String.format(formatObject, courseId));
                        // A missing cached object falls back to a network load started from this
                        // worker thread; nothing is posted here because that load reports on its
                        // own.
                        if (courseDTO == null) {
                            getCourseFromNet();
                            return;
                        }
                    } else {
                        // The tree is transformed before being stored as an object, so the next
                        // cache read returns it already transformed without running transform
                        // again.
                        courseDTO = JSON.parseObject(course, CourseDTO.class);
                        courseDTO = transform(courseDTO);
                        ACache.get(mContext).put(String.format(formatObject, courseId), courseDTO);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            // A null DTO is reported as what 0 with an empty string.
                            if (courseDTO != null) {
                                message.what = 1;
                                message.obj = courseDTO;
                            } else {
                                message.what = 0;
                                message.obj = "";
                            }
                            callback.handleMessage(message);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception while reading, parsing, transforming or caching becomes what 0
                    // with the exception message, posted to the main thread.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            message.what = 0;
                            message.obj = e.getMessage();
                            callback.handleMessage(message);
                        }
                    });
                }
            }
        };
    }

    /**
     * Walks chapters, sections, pages and their components in place and returns the same dto. For
     * courseType 1, each component's resource and avatar URLs are registered as download rows with
     * size 0, and the component gets a ResourceModel with the four ids before parseContent runs.
     * For courseType 4, each page's offline resources are registered with their content size. Only
     * the offline list is null-checked, so a null chapter, section, page or component list throws,
     * and the task reports that as what 0.
     */
    private CourseDTO transform(CourseDTO dto) {
        List<ChapterDTO> chapterDTOList = dto.getWholepageChapterDTOList();
        for (ChapterDTO chapterDTO : chapterDTOList) {
            List<SectionDTO> sectionDTOList = chapterDTO.getWholepageItemDTOList();
            for (SectionDTO sectionDTO : sectionDTOList) {
                List<PageDTO> pageDTOList = sectionDTO.getWholepageDTOList();
                for (PageDTO pageDTO : pageDTOList) {
                    List<PageComponents> components = pageDTO.getCoursepageDTOList();
                    boolean isVideo = false;
                    boolean isPractice = false;
                    for (PageComponents pageComponents : components) {
                        if (courseType == 1) {
                            String resource = pageComponents.getResourceFullurl();
                            String avator = pageComponents.getAvatorFullurl();
                            if (StringUtil.validUrl(resource)) {
                                getResourceDto(resource, dto.getCourseId(), chapterDTO.getChapterid(),
                                        sectionDTO.getItemid(), pageDTO.getRelationid(), 0L);
                            }
                            if (StringUtil.validUrl(avator)) {
                                getResourceDto(avator, dto.getCourseId(), chapterDTO.getChapterid(),
                                        sectionDTO.getItemid(), pageDTO.getRelationid(), 0L);
                            }
                            ResourceModel resourceModel = new ResourceModel();
                            resourceModel.courseId = dto.getCourseId();
                            resourceModel.chapterId = chapterDTO.getChapterid();
                            resourceModel.sectionId = sectionDTO.getItemid();
                            resourceModel.pageId = pageDTO.getRelationid();
                            pageComponents.setResourceModel(resourceModel);
                            pageComponents.parseContent();
                        }
                        // Component types are checked for every course type, not only type 1.
                        if (pageComponents.getType() == PageComponents.PAGE_COMPONENTS_TYPE_VIDEO) {
                            isVideo = true;
                        } else if (pageComponents.getType() == PageComponents.PAGE_COMPONENTS_TYPE_PRACTICE) {
                            isPractice = true;
                        }
                    }
                    if (courseType == 4) {
                        List<OfflineResourceDTO> dtoList = pageDTO.getOfflineResourceDTOList();
                        if (dtoList != null && dtoList.size() > 0) {
                            for (OfflineResourceDTO offlineResourceDTO : dtoList) {
                                if (StringUtil.validUrl(offlineResourceDTO.getUrl())) {
                                    getResourceDto(offlineResourceDTO.getUrl(), dto.getCourseId(), chapterDTO.getChapterid(),
                                            sectionDTO.getItemid(), pageDTO.getRelationid(), offlineResourceDTO.getContentSize());
                                }
                            }
                        }
                    }
                    // Practice outranks video, which outranks picture-word: a page with one video
                    // and one practice component becomes PAGE_TYPE_PRACTICE, and one with only a
                    // video becomes PAGE_TYPE_VIDEO.
                    if (isPractice) {
                        pageDTO.setType(PageDTO.PAGE_TYPE_PRACTICE);
                    } else if (isVideo) {
                        pageDTO.setType(PageDTO.PAGE_TYPE_VIDEO);
                    } else {
                        pageDTO.setType(PageDTO.PAGE_TYPE_PICTURE_WORD);
                    }
                }
            }
        }
        return dto;
    }

    /**
     * Writes one download row per URL, mapping chapterId to lessonId and relationId to pageId;
     * totalFileSize is 0 for type 1 URLs and the reported content size for type 4 offline
     * resources.
     */
    private void getResourceDto(String url, int courseId, int chapterId, int sectionId, int relationId, long totalFileSize) {
        CoursePageDownloadModel downloadModel = new CoursePageDownloadModel();
        downloadModel.status = -1;//未下载
        downloadModel.courseId = courseId;
        downloadModel.lessonId = chapterId;
        downloadModel.sectionId = sectionId;
        downloadModel.pageId = relationId;
        downloadModel.downloadUrl = url;
        downloadModel.totalFileSize = totalFileSize;
        try {
            downloadModel.saveOrUpdateWhenNotExc();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels by the last network URL; url is null before any network load.
     */
    public void cancelRequest() {
        cancelRequestCall(url);
    }
}
