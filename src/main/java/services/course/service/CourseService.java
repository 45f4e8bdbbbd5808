/*
 * Loads a course's full page structure, either from a local ACache entry or from the course host,
 * and reports progress to a Handler.Callback through Message codes. getCourse stores the request
 * parameters in fields and then picks the network path or the cache path. Both paths end in
 * analysisCourse, which reads or parses on a one-thread pool and posts the final result to the
 * main looper. On the network path the raw JSON is gzip-compressed and cached. The parsed
 * CourseDTO is then walked by transform and cached under the object key that haveCache checks.
 */
package services.course.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

import services.GlobalConfig;
import services.base.BaseService;
import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.OfflineResourceDTO;
import services.course.dto.PageComponents;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.course.parse.ResourceModel;
import services.resource.CoursePageDownloadModel;
import services.utils.ACache;
import services.utils.GZipUtils;
import services.utils.StringUtil;

import xutils.exception.DbException;

public class CourseService extends BaseService {
	/**
	 * Receives every Message this service sends. It is reassigned on each getCourse call, so the
	 * latest caller gets the results.
	 */
	private android.os.Handler.Callback callback;
	private String courseId;
	/**
	 * Raw course JSON from the last network fetch. analysisCourse reads it on the worker thread
	 * only when getCourseFromCache is false.
	 */
	private String course;
	/**
	 * Cache key templates filled with the course id. For example, id "12" gives
	 * "course_object_data_courseID=12" for the parsed object.
	 */
	private String formatObject = "course_object_data_courseID=%s";
	private String formatJson = "course_json_data_courseID=%s";
	private String formatCourseMd5Key = "course_md5_key=%s";
	/**
	 * Chooses analysisCourse's branch and is copied into the result's "cache" bundle flag.
	 * getCourseFromNet resets it to false, so a cache miss found inside analysisCourse is reported
	 * as a network load.
	 */
	private boolean getCourseFromCache;
	private Context mContext;
	private CourseDTO courseDTO;
	/**
	 * transform compares this with COURSE_TYPE_SCOORM and COURSE_TYPE_MOOC to decide which
	 * resources get download records.
	 */
	private int courseType;
	/**
	 * Only getCourseFromNet sets this, and cancelRequest cancels by it.
	 */
	private String url;


	public CourseService(Context context) {
		mContext = context;
	}

	/**
	 * 获取课程详情
	 *
	 * @param forceNet
	 *            强制从网络获取
	 * @param context
	 * @param courseId
	 * @param callback
	 */
	public void getCourse(boolean forceNet, Context context, String courseId,
			int courseType, Handler.Callback callback) {
		mContext = context;
		this.callback = callback;
		this.courseId = courseId;
		this.courseType = courseType;
		boolean isForceNet = forceNet;
		// The cache test looks only at the parsed-object key, not the compressed-JSON key, so a
		// stored object alone is enough to skip the network.
		if (isForceNet || !haveCache(courseId)) {
			// 网络
			getCourseFromNet();
		} else {
			// 缓存
			getCourseFromCache();
		}
	}

	/**
	 * 是否有缓存
	 *
	 * @param courseId
	 * @return
	 */
	public boolean haveCache(String courseId) {
		String strFor = String.format(formatObject, courseId);
		return ACache.get(mContext).haveCache(strFor);
	}

	public String getCourseMD5(String courseId) {
		String strFor = String.format(formatCourseMd5Key, courseId);
		return ACache.get(mContext).getAsString(strFor);
	}

	public void setCourseMD5(String md5, String courseId) {
		String strFor = String.format(formatCourseMd5Key, courseId);
		ACache.get(mContext).put(strFor, md5);
	}

	/**
	 * Delivers what 1 with the "md5" string read from the JSON response body, or what 0 with the
	 * error text.
	 */
	public void getCourseMd5FromNet(String courseId, final android.os.Handler.Callback callback) {
		String url = String.format("%s/wholepage/course/%s/md5",
				GlobalConfig.course_host, courseId);
		RequestCall rc = getCall(url);
		syncExecute(rc, new RequestCallback() {
			@Override
			public void onFailed(RequestException rte) {
				Message msg = Message.obtain();
				msg.what = 0; // 失败
				msg.obj = rte.getMessage();
				callback.handleMessage(msg);
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				try {
					JSONObject json = new JSONObject(result.getData());
					String md5 = json.getString("md5");
					Message msg = Message.obtain();
					msg.what = 1; // 成功
					msg.obj = md5;
					callback.handleMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		});
	}

	private void getCourseFromNet() {
		getCourseFromCache = false;
		url = String.format("%s/wholepage/course/%s",
				GlobalConfig.course_host, courseId);
		RequestCall rc = getCall(url);

		syncExecute(rc, new RequestCallback() {

			@Override
			public void onFailed(RequestException rte) {
				if (callback != null) {
					Message msg = Message.obtain();
					msg.what = 0; // 失败
					msg.obj = rte.getMessage();
					callback.handleMessage(msg);
				}
			}

			@Override
			public void onSuccessed(RequestCall.ResponseResult result) {
				if (callback != null) {
					try {
						// Codes sent on this path: 2 when the gzipped JSON is stored, 3 when
						// storing throws, and afterwards 1 or 0 from analysisCourse. An
						// unsuccessful or empty response sends nothing.
						if (result.isSuccessful()) {
							if (StringUtil.valid(result.getData())) {
								byte[] compress = GZipUtils.compress(result
										.getData());

								try {
									ACache.get(mContext).put(
											String.format(formatJson, courseId),
											compress);
									Message msg = Message.obtain();
									msg.what = 2;
									callback.handleMessage(msg);
								} catch (Exception e) {
									Message msg = Message.obtain();
									msg.what = 3; // saveFailed
									callback.handleMessage(msg);
								}
								// Parsing goes ahead even after a failed save, because the string
								// is kept in a field rather than read back from the cache.
								course = result.getData();
								analysisCourse();
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}

		});
	}

	private void getCourseFromCache() {
		getCourseFromCache = true;
		analysisCourse();
	}

	private void analysisCourse() {
		// Codes 1 and 0 are posted through a main-looper Handler, so handleMessage runs them on
		// the UI thread whichever thread started the load.
		final Handler handler = new Handler(Looper.getMainLooper());
		final ThreadFactory namedThreadFactory = new ThreadFactoryBuilder()
				.setNameFormat("course-pool-%s").build();
		// Each call builds a fresh single-thread pool that is shut down once its task is queued; its
		// queue of 1024 only matters inside that one pool.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L,
				TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(1024),
				namedThreadFactory, new ThreadPoolExecutor.AbortPolicy());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (getCourseFromCache) {
						courseDTO = (CourseDTO) ACache
								.get(mContext)
								.getAsObject(
										String.format(formatObject, courseId));
						// A missing cached object falls back to the network from this worker
						// thread. That path sends its own messages, so nothing is posted here.
						if (courseDTO == null) {
							getCourseFromNet();
							return;
						}
					} else {
						// 转化为json--object
						courseDTO = JSON.parseObject(course, CourseDTO.class);
						// The object is stored only after transform, so a later cache hit returns
						// pages whose types are already set.
						courseDTO = transform(courseDTO);
						ACache.get(mContext).put(
								String.format(formatObject, courseId),
								courseDTO);
					}

					handler.post(new Runnable() {
						@Override
						public void run() {
							Message msg = Message.obtain();
							if (courseDTO != null) {
								msg.what = 1; // 加载完毕
								msg.obj = courseDTO;
								Bundle bundle = new Bundle();
								// true marks a load served from the object cache, false a freshly
								// parsed one.
								bundle.putBoolean("cache", getCourseFromCache);
								msg.setData(bundle);
							} else {
								msg.what = 0;
								msg.obj = "";
							}

							callback.handleMessage(msg);
						}
					});

				} catch (final Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {

						@Override
						public void run() {
							Message msg = Message.obtain();
							msg.what = 0;
							msg.obj = e.getMessage();

							callback.handleMessage(msg);
						}
					});
				}
			}
		});
		executor.shutdown();
	}

	/**
	 * 登记页面资源的下载记录，并在本地计算页面类型（练习、视频、图文）
	 *
	 * @param courseDTO
	 */
	private CourseDTO transform(CourseDTO courseDTO) {
		for (ChapterDTO chapter : courseDTO.getWholepageChapterDTOList()) {
			for (SectionDTO section : chapter.getWholepageItemDTOList()) {
				for (PageDTO page : section.getWholepageDTOList()) {
					List<PageComponents> components = page
							.getCoursepageDTOList();
					boolean isPractice = false;
					boolean isVideo = false;

					// 把图片，声音，小题 添加到下载队列中
					for (PageComponents pageComponents : components) {
						if (courseType == CourseDTO.COURSE_TYPE_SCOORM) {
							String url = pageComponents.getResourceFullurl();
							String avatarURL = pageComponents.getAvatorFullurl();
							if (StringUtil.validUrl(url)) {
								getResourceDto(url, courseDTO.getCourseId(),
										chapter.getChapterid(),
										section.getItemid(),
										page.getRelationid(), 0L);
							}
							if (StringUtil.validUrl(avatarURL)) {
								getResourceDto(avatarURL,
										courseDTO.getCourseId(),
										chapter.getChapterid(),
										section.getItemid(),
										page.getRelationid(), 0L);
							}

							ResourceModel rModel = new ResourceModel();
							rModel.courseId = courseDTO.getCourseId();
							rModel.chapterId = chapter.getChapterid();
							rModel.sectionId = section.getItemid();
							rModel.pageId = page.getRelationid();
							pageComponents.setResourceModel(rModel);
							pageComponents.parseContent();

						}
						if (pageComponents.getType() == PageComponents.PAGE_COMPONENTS_TYPE_VIDEO) {
							isVideo = true;
						} else if (pageComponents.getType() == PageComponents.PAGE_COMPONENTS_TYPE_PRACTICE) {
							isPractice = true;
						}
					}

					// 添加离线包资源
					if (courseType == CourseDTO.COURSE_TYPE_MOOC) {
						List<OfflineResourceDTO> offlineResources = page
								.getOfflineResourceDTOList();
						if (offlineResources != null
								&& offlineResources.size() > 0) {
							for (OfflineResourceDTO offlineResourceDTO : offlineResources) {
								if (StringUtil.validUrl(offlineResourceDTO
										.getUrl())) {
									getResourceDto(offlineResourceDTO.getUrl(),
											courseDTO.getCourseId(),
											chapter.getChapterid(),
											section.getItemid(),
											page.getRelationid(),
											offlineResourceDTO.getContentSize());
								}
							}
						}
					}

					// 判断页面类型（练习优先，其次视频，其余是图文）
					if (isPractice)
						page.setType(PageDTO.PAGE_TYPE_PRACTICE);
					else if (isVideo) {
						page.setType(PageDTO.PAGE_TYPE_VIDEO);
					} else {
						page.setType(PageDTO.PAGE_TYPE_PICTURE_WORD);
					}
				}
			}
		}

		return courseDTO;
	}

	/**
	 * Writes one download record with status -1 for the url and ids, putting the chapter id into
	 * lessonId. A DbException is printed and the loop in transform continues.
	 */
	private void getResourceDto(String url, int courseId, int chapter,
			int section, int page, long filezie) {
		CoursePageDownloadModel dto = new CoursePageDownloadModel();
		dto.status = -1;
		dto.courseId = courseId;
		dto.lessonId = chapter;
		dto.sectionId = section;
		dto.pageId = page;
		dto.downloadUrl = url;
		dto.totalFileSize = filezie;
		try {
			dto.saveOrUpdateWhenNotExc();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void cancelRequest() {
		cancelRequestCall(url);
	}

}
