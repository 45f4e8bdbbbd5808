/*
 * Summarises the download state of course content held as chapter, section and page DTOs. Each
 * page maps string keys to CoursePageDownloadModel entries, and their status field drives every
 * result. Most methods walk chapter, then sections, then pages, then resources, and count, sum or
 * rank statuses: 1 is treated as done, -1 and 0 as not done, and 2 and 4 are ranked above both.
 * The query methods load page or chapter resources from the database into key-to-model maps. Two
 * per-page readers write status -1 back to the database when a downloaded file is gone from disk,
 * so reading those counts can change stored state.
 */
package cn.mivatro.services.course.utils;

import android.content.Context;

import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.R;
import cn.mivatro.services.course.dto.ChapterDTO;
import cn.mivatro.services.course.dto.PageDTO;
import cn.mivatro.services.course.dto.SectionDTO;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.mivatro.services.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CourseDtoUtils {

    /**
     * 获取小节所有资源的状态
     */
    public static int getSectionRecourseStatus(SectionDTO sectionDTO) {
        // The flags are only ever set, so a single resource in a status is enough to raise its
        // flag. The checks below rank them 2 first, then 4, then -1 for either -1 or 0, and
        // otherwise 1. For example, resources at 1, -1 and 4 give 4. Statuses outside -1, 0, 2 and
        // 4, such as 1, set no flag, and a null page list gives 1.
        boolean allError = false;
        boolean innerError = false;
        boolean innerLoading = false;
        boolean loading = false;
        if (sectionDTO.getWholepageDTOList() != null) {
            for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                // Each page's resource map must be non-null here, because it is iterated without a
                // check.
                for (CoursePageDownloadModel downloadModel : pageDTO.getPageResourceDtoMap().values()) {
                    switch (downloadModel.status) {
                        case -1:
                            allError = true;
                            break;
                        case 0:
                            innerError = true;
                            break;
                        case 2:
                            loading = true;
                            break;
                        case 4:
                            innerLoading = true;
                            break;
                    }
                }
            }
        }

        if (loading) {
            return 2;
        }
        if (innerLoading) {
            return 4;
        }
        if (allError) {
            return -1;
        }
        if (innerError) {
            return -1;
        }
        return 1;
    }

    /**
     * Gives every page of the chapter an equal share of 100. Each fully downloaded page adds a
     * whole share, and percent, the progress of one page in work, adds that fraction of one share.
     */
    public static int getChapterDowmLoadPercent(int percent, ChapterDTO chapterDTO) {
        int totalPage = 0, successPage = 0;
        if (chapterDTO != null && chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        // A page starts as a success, so a page with a null map counts as
                        // complete. The break stops at the first resource not at 1.
                        boolean success = true;
                        if (pageDTO.getPageResourceDtoMap() != null) {
                            for (CoursePageDownloadModel downloadModel : pageDTO.getPageResourceDtoMap().values()) {
                                if (downloadModel.status != 1) {
                                    success = false;
                                    break;
                                }
                            }
                        }
                        totalPage++;
                        if (success) {
                            successPage++;
                        }
                    }
                }
            }
        }
        float avg = 1f / totalPage;
        // Example: 4 pages, 1 complete and percent 50 give avg 0.25, so the result is (int)(50 *
        // 0.25 + 1 * 0.25 * 100) = (int)37.5 = 37.
        int totalPercent = (int) (percent * avg + successPage * avg * 100f);
        return totalPercent;
    }

    /**
     * Returns -1 as soon as any resource in the chapter is not at 1. It returns 1 otherwise,
     * including for a null chapter or empty lists.
     */
    public static int getPageAllResourceStatus(ChapterDTO chapterDTO) {
        int status = 1;
        if (chapterDTO != null && chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        if (pageDTO.getPageResourceDtoMap() != null) {
                            for (CoursePageDownloadModel downloadModel : pageDTO.getPageResourceDtoMap().values()) {
                                if (downloadModel.status != 1) {
                                    return -1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return status;
    }

    /**
     * Counts resources at 1 or 2 as done, against all resources in the chapter.
     */
    public static String getLoadAndLoadingResourceSize(ChapterDTO chapterDTO, Context context) {
        int successSize = 0, totalSize = 0;
        if (chapterDTO != null && chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        if (pageDTO.getPageResourceDtoMap() != null) {
                            for (CoursePageDownloadModel downloadModel : pageDTO.getPageResourceDtoMap().values()) {
                                if (downloadModel.status == 1 || downloadModel.status == 2) {
                                    successSize++;
                                }
                                totalSize++;
                            }
                        }
                    }
                }
            }
        }
        // Both counts are passed as strings into the app's progress text resource. For example, 3
        // done of 10 passes "3" and "10".
        return String.format(context.getResources().getString(R.string.toast_other_lesson_progress), String.valueOf(successSize), String.valueOf(totalSize));
    }

    /**
     * Merges every page's resource map into one new map. The chapter and each section's page list
     * must be non-null, because they are iterated without checks. A key that appears on two pages
     * keeps the model from the later page.
     */
    public static HashMap<String, CoursePageDownloadModel> getChapterAllResource(ChapterDTO chapterDTO) {
        HashMap<String, CoursePageDownloadModel> resourceMap = new HashMap<>();
        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
            for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                HashMap<String, CoursePageDownloadModel> pageResourceDtoMap = pageDTO.getPageResourceDtoMap();
                if (pageResourceDtoMap != null && pageResourceDtoMap.size() > 0) {
                    resourceMap.putAll(pageResourceDtoMap);
                }
            }
        }
        return resourceMap;
    }

    /**
     * Sets status on each model in memory only, and nothing is saved. The same model objects
     * change wherever else they are held, such as in the page maps that getChapterAllResource
     * merged.
     */
    public static void setPageAllResourceStatus(HashMap<String, CoursePageDownloadModel> downloadModelHashMap, int status) {
        Collection<CoursePageDownloadModel> values = downloadModelHashMap.values();
        Iterator<CoursePageDownloadModel> iterator = values.iterator();
        while (iterator.hasNext()) {
            CoursePageDownloadModel downloadModel = iterator.next();
            downloadModel.status = status;
        }
    }

    /**
     * The status of a resource that is not downloaded yet, so the page gives 1 only when all its
     * resources are downloaded. An empty or null map gives 1.
     */
    public static int getPageAllResourceStatus(HashMap<String, CoursePageDownloadModel> downloadModelHashMap) {
        int status = 1;
        if (downloadModelHashMap != null && downloadModelHashMap.size() > 0) {
            Collection<CoursePageDownloadModel> values = downloadModelHashMap.values();
            Iterator<CoursePageDownloadModel> iterator = values.iterator();
            // The loop stops at the first resource whose status is not 1 and returns that status.
            // When several differ, the result depends on HashMap iteration order; entries at 1, 2
            // and -1 may give 2 or -1.
            while (status == 1 && iterator.hasNext()) {
                CoursePageDownloadModel downloadModel = iterator.next();
                status = downloadModel.status;
            }
        }
        return status;
    }

    /**
     * 查询 小结页下所有资源列表
     */
    public static HashMap<String, CoursePageDownloadModel> queryPageResourceList(int courseId, int lessonId, int sectionId, int pageId) {
        List<CoursePageDownloadModel> downloadModels = null;
        try {
            downloadModels = CoursePageDownloadModel.findListByCourseIdAndLessonIdAndSectionIdAndPageId(courseId, lessonId, sectionId, pageId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // After a database error the trace is printed and an empty map is returned, the same as
        // for a page with no stored resources.
        if (downloadModels == null) {
            downloadModels = new ArrayList<>();
        }
        HashMap<String, CoursePageDownloadModel> hashMap = new HashMap<>();
        for (CoursePageDownloadModel downloadModel : downloadModels) {
            // Because of getKey, two models with the same ids and URL collapse to the last one,
            // while different URLs on one page stay separate.
            hashMap.put(getKey(downloadModel), downloadModel);
        }
        return hashMap;
    }

    /**
     * Builds the map key from the course, lesson, section and page ids plus the download URL. The
     * lessonId value is written under the label chapterId.
     */
    private static String getKey(CoursePageDownloadModel downloadModel) {
        return String.format("courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s",
                downloadModel.courseId, downloadModel.lessonId, downloadModel.sectionId, downloadModel.pageId, downloadModel.downloadUrl);
    }

    /**
     * 查询 章节页下所有资源列表
     */
    public static HashMap<String, CoursePageDownloadModel> queryChapterResourceMap(int courseId, int lessonId) {
        HashMap<String, CoursePageDownloadModel> hashMap = null;
        try {
            hashMap = CoursePageDownloadModel.findByCourseIdAndLessonId(courseId, lessonId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // This is whatever the finder returned, or null after a database error, so callers must
        // handle null.
        return hashMap;
    }

    /**
     * 获取某章节下载完成的资源数量
     */
    public synchronized static int getDownloadedCount(ChapterDTO chapterDTO) {
        // Like the other synchronized statics here, this holds the class lock, so these methods
        // never run at the same time within the process. This one counts resources at 1 without
        // checking their local files.
        int count = 0;
        if (chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        HashMap<String, CoursePageDownloadModel> downloadModels = pageDTO.getPageResourceDtoMap();
                        if (downloadModels != null) {
                            for (CoursePageDownloadModel downloadModel : downloadModels.values()) {
                                if (downloadModel.status == 1) {
                                    count++;
                                }
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * 获取某章节下载完成的资源大小
     */
    public synchronized static long getDownloadedSize(ChapterDTO chapterDTO) {
        // Sums the stored totalFileSize of resources at 1, without checking that their local files
        // still exist.
        long totalSize = 0;
        if (chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        if (pageDTO.getPageResourceDtoMap() != null) {
                            for (CoursePageDownloadModel downloadModel : pageDTO.getPageResourceDtoMap().values()) {
                                if (downloadModel.status == 1) {

                                    totalSize += downloadModel.totalFileSize;
                                }
                            }
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * 获取某章节下载进度
     */
    public synchronized static int getDownloadProgress(ChapterDTO chapterDTO) {
        // totalPageNum sums each page's map size, so it counts resources, not pages. Each page's
        // map must be non-null at that line.
        int totalPageNum = 0;
        float totalSize = 0;
        if (chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        totalPageNum = totalPageNum + pageDTO.getPageResourceDtoMap().size();
                        // Adds the count of resources at 1 whose file exists. This call also
                        // resets and saves any resource whose file is missing, so reading the
                        // progress can change stored data.
                        totalSize = totalSize + getDownloadedSize(pageDTO);
                    }
                }
            }
        }
        if (totalPageNum == 0) {
            return 0;
        }
        // Example: pages with 3 and 5 resources give 8. If 6 of them have files on disk, the
        // result is (int)(6 / 8 * 100) = 75.
        return (int) (totalSize / totalPageNum * 100);
    }

    /**
     * 获取小结页已下载且本地文件存在的资源数量，文件丢失的资源重置为失败状态
     */
    public synchronized static long getDownloadedSize(PageDTO pageDTO) {
        // The result is a count of downloaded resources whose file exists, not a byte total.
        long totalSize = 0;
        HashMap<String, CoursePageDownloadModel> dictionary = pageDTO.getPageResourceDtoMap();
        if (dictionary != null) {
            for (CoursePageDownloadModel downloadModel : dictionary.values()) {
                // A resource at 1 whose localFile fails StringUtil.valid is neither counted nor
                // reset.
                if (downloadModel.status == 1 && StringUtil.valid(downloadModel.localFile)) {
                    File file = new File(downloadModel.localFile);
                    if (file.exists()) {
                        totalSize++;
                    } else {
                        // A missing file turns the model back into a failed, empty entry, which is
                        // then saved. If the save fails, the trace is printed but the in-memory
                        // reset stays.
                        downloadModel.status = -1;
                        downloadModel.totalFileSize = 0;
                        downloadModel.writeFileSize = 0;
                        downloadModel.localFile = "";
                        try {
                            downloadModel.saveOrUpdate();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    /**
     * 获取小节页下载的资源大小
     */
    public synchronized static long getDownloadedFileSize(PageDTO pageDTO) {
        long totalSize = 0;
        HashMap<String, CoursePageDownloadModel> dictionary = pageDTO.getPageResourceDtoMap();
        if (dictionary != null) {
            for (CoursePageDownloadModel downloadModel : dictionary.values()) {
                if (downloadModel.status == 1 && StringUtil.valid(downloadModel.localFile)) {
                    File file = new File(downloadModel.localFile);
                    if (file.exists()) {
                        // Unlike the counting method above, this sums totalFileSize. On a missing
                        // file it sets and saves status -1 but leaves the sizes and localFile
                        // unchanged.
                        totalSize += downloadModel.totalFileSize;
                    } else {
                        downloadModel.status = -1;
                        try {
                            downloadModel.saveOrUpdate();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return totalSize;
    }

    /***
     * 获取已下载的小节
     */
    public synchronized static ArrayList<PageDTO> getDownloadedPage(ChapterDTO chapterDTO) {
        // A page is kept when its map is non-empty and no resource is at 0 or -1. Pages still at 2
        // or 4 therefore count as downloaded here, while pages with an empty or null map are left
        // out.
        ArrayList<PageDTO> sectionList = new ArrayList<>();
        if (chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        HashMap<String, CoursePageDownloadModel> downloadModelHashMap = pageDTO.getPageResourceDtoMap();
                        if (downloadModelHashMap != null && downloadModelHashMap.size() > 0) {
                            boolean isAllDownloaded = true;
                            Collection<CoursePageDownloadModel> downloadModels = downloadModelHashMap.values();
                            for (CoursePageDownloadModel downloadModel : downloadModels) {
                                if (downloadModel.status == 0 || downloadModel.status == -1) {
                                    isAllDownloaded = false;
                                    break;
                                }
                            }
                            if (isAllDownloaded) {
                                sectionList.add(pageDTO);
                            }
                        }
                    }
                }
            }
        }
        return sectionList;
    }

    /***
     * 获取已下载的章节
     */
    public synchronized static ArrayList<PageDTO> getDownloadedChapter(ChapterDTO chapterDTO) {
        // Applies the same rule as getDownloadedPage and returns the same thing: pages, not
        // chapters or sections.
        ArrayList<PageDTO> sectionList = new ArrayList<>();
        if (chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        HashMap<String, CoursePageDownloadModel> downloadModelHashMap = pageDTO.getPageResourceDtoMap();
                        if (downloadModelHashMap != null && downloadModelHashMap.size() > 0) {
                            boolean isAllDownloaded = true;
                            Collection<CoursePageDownloadModel> downloadModels = downloadModelHashMap.values();
                            for (CoursePageDownloadModel downloadModel : downloadModels) {
                                if (downloadModel.status == 0 || downloadModel.status == -1) {
                                    isAllDownloaded = false;
                                    break;
                                }
                            }
                            if (isAllDownloaded) {
                                sectionList.add(pageDTO);
                            }
                        }
                    }
                }
            }
        }
        return sectionList;
    }
}
