/*
 * Summarises download state across a chapter tree, where a ChapterDTO holds SectionDTOs, each
 * holding PageDTOs, each holding a map of CoursePageDownloadModel resources. The methods walk that
 * tree and read each resource's status, treating 1 as downloaded, 2 as downloading, 4 as waiting,
 * and 0 and -1 as not downloaded, to produce section statuses, percentages, counts, byte totals
 * and lists of complete pages. Some methods also write back: setPageAllResourceStatus rewrites
 * statuses in a map, and the PageDTO size methods reset resources whose local file has vanished
 * and save them through saveOrUpdate. queryPageResourceList and queryChapterResourceMap load
 * resource maps from the database. The synchronized methods share the class lock, so they run one
 * at a time across threads.
 */
package services.course.utils;

import android.content.Context;

import cn.syrarel.yxy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import services.course.dto.ChapterDTO;
import services.course.dto.PageDTO;
import services.course.dto.SectionDTO;
import services.resource.CoursePageDownloadModel;
import services.utils.StringUtil;

import xutils.exception.DbException;

public class CourseDtoUtils {

    /**
     * 获取一节资源的下载状态
     *
     * @param sectionDTO
     * @return 1.全部已下载，2：正在下载，-1：未全部下载（正在下载或者下载失败），4：未全部下载（等待下载）
     */
    public static int getSectionRecourseStatus(SectionDTO sectionDTO) {
        // Starts at 1, so a section with no pages, or whose resources all have status 1 or a value
        // outside 0, -1, 2 and 4, reports fully downloaded.
        int status = 1;//默认是全部下载
        boolean hasUnFinished = false;
        boolean hasUnLoad = false;
        boolean hasLoading = false;
        boolean hasWait = false;

        if (sectionDTO.getWholepageDTOList() != null) {
            for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                // getPageResourceDtoMap() is read here without a null check, so every page in the
                // section must carry a map.
                for (CoursePageDownloadModel fileDownloadModel : pageDTO.getPageResourceDtoMap().values()) {
                    switch (fileDownloadModel.status) {
                        // Statuses 0 and -1 are tracked separately but both end up as section
                        // status -1 below.
                        case 0:
                            hasUnFinished = true;
                            break;
                        case -1:
                            hasUnLoad = true;
                            break;
                        case 2:
                            hasLoading = true;
                            break;
                        case 4:
                            hasWait = true;
                            break;
                    }
                }
            }
        }
        //有一个正在下载，就返回正在下载状态
        if (hasLoading) {
            // Precedence is downloading, then waiting, then not downloaded: a section with one
            // resource at 2 and another at -1 reports 2.
            status = 2;
        } else if (hasWait) {
            status = 4;
        } else if (hasUnLoad || hasUnFinished) {
            status = -1;
        }
        return status;
    }


    /**
     * Turns a chapter's finished pages into a whole-number percent, adding basePercent scaled down
     * to one page's share; a page counts as finished when every resource has status 1, and a page
     * with a null map also counts as finished.
     */
    public static int getChapterDowmLoadPercent(int basePercent, ChapterDTO chapterDTO) {
        int percent = 0;

        int finishPagesCount = 0;
        int allPagesCount = 0;

        if (chapterDTO != null && chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        HashMap<String, CoursePageDownloadModel> pageResourceMap = pageDTO.getPageResourceDtoMap();

                        boolean isFinished = true;
                        if (pageResourceMap != null) {
                            for (CoursePageDownloadModel resourceFileDto : pageResourceMap.values()) {
                                if (resourceFileDto.status != 1) {
                                    isFinished = false;
                                    break;
                                }
                            }
                        }
                        allPagesCount++;
                        if (isFinished)
                            finishPagesCount++;
                    }
                }
            }
        }

        //计算单个页面完成进度(最小单位)
        float singlePagePercent = 1.0f / allPagesCount;
        // Worked example: 4 pages, 1 finished and basePercent 50 give a share of 0.25, so 50*0.25
        // + 1*0.25*100 = 12.5 + 25 = 37.5, truncated to 37.
        percent = (int) (basePercent * singlePagePercent + (finishPagesCount * singlePagePercent) * 100);

        return percent;
    }

    /**
     * 这个章节的所有页面都下载完成了，页面的所有资源都下载完成了，才会返回1，否则返回-1
     *
     * @param chapterDTO
     * @return
     */
    public static int getPageAllResourceStatus(ChapterDTO chapterDTO) {
        // A null chapter, a null section list and null page maps are all skipped, so they lead to
        // the result 1.
        if (chapterDTO != null && chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        HashMap<String, CoursePageDownloadModel> pageResourceMap = pageDTO.getPageResourceDtoMap();


                        if (pageResourceMap != null) {
                            for (CoursePageDownloadModel resourceFileDto : pageResourceMap.values()) {
                                // Stops at the first resource that is not status 1, so a chapter
                                // with 200 downloaded resources and one waiting returns -1.
                                if (resourceFileDto.status != 1) {
                                    return -1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 1;
    }

    //returns formatted text: loaded (including downloading) count, all count
    public static String getLoadAndLoadingResourceSize(ChapterDTO chapterDTO, Context context) {
        String size = "";
        int loaded = 0;
        int all = 0;
        if (chapterDTO != null && chapterDTO.getWholepageItemDTOList() != null) {
            for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
                if (sectionDTO.getWholepageDTOList() != null) {
                    for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                        HashMap<String, CoursePageDownloadModel> pageResourceMap = pageDTO.getPageResourceDtoMap();
                        if (pageResourceMap != null) {
                            for (CoursePageDownloadModel resourceFileDto : pageResourceMap.values()) {
                                if (resourceFileDto.status == 1 || resourceFileDto.status == 2) {

                                    loaded++;
                                }
                                all++;
                            }
                        }
                    }
                }
            }
        }
        // The string resource receives loaded and then all, both as strings; e.g. 3 resources at
        // status 1, 1 at status 2 and 2 others give "4" and "6".
        size = String.format(context.getResources().getString(R.string.toast_other_lesson_progress), String.valueOf(loaded), String.valueOf(all));
        return size;
    }

    /**
     * Merges every page's resource map into one map; pages with a null or empty map are skipped,
     * and an entry whose key is already present replaces the earlier one. Unlike the other
     * walkers, this one needs the chapter's section list and each section's page list to be
     * non-null.
     */
    public static HashMap<String, CoursePageDownloadModel> getChapterAllResource(ChapterDTO chapterDTO) {
        HashMap<String, CoursePageDownloadModel> resourceMap = new HashMap<>();
        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList())
            for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                HashMap<String, CoursePageDownloadModel> pageResourceMap = pageDTO.getPageResourceDtoMap();
                if (pageResourceMap != null && pageResourceMap.size() > 0) {
                    resourceMap.putAll(pageResourceMap);
                }
            }
        return resourceMap;
    }

    /**
     * Sets status on the model objects themselves, so the change shows through every map that
     * holds them; nothing is written to the database here.
     */
    public static void setPageAllResourceStatus(HashMap<String, CoursePageDownloadModel> pageResourcesMap, int status) {
        for (CoursePageDownloadModel CoursePageDownloadModel : pageResourcesMap.values()) {
            CoursePageDownloadModel.status = status;
        }
    }

    public static int getPageAllResourceStatus(HashMap<String, CoursePageDownloadModel> resourceDtoMap) {

        // Returns the status of a resource that is not downloaded yet, so the page gives 1 only
        // when all its resources are downloaded. An empty or null map gives 1.
        if (resourceDtoMap != null && resourceDtoMap.size() > 0)
            for (CoursePageDownloadModel CoursePageDownloadModel : resourceDtoMap.values()) {
                // HashMap iteration order is unspecified, so when several resources are not
                // downloaded, which of their statuses is returned can vary.
                if (CoursePageDownloadModel.status != 1)
                    return CoursePageDownloadModel.status;
            }
        return 1;
    }

    /**
     * Loads one page's resources from the database and keys them with getKey; a DbException is
     * printed and yields an empty map, not null.
     */
    public static HashMap<String, CoursePageDownloadModel> queryPageResourceList(int courseId, int lessonId, int sectionId, int pageId) {
        List<CoursePageDownloadModel> resources = null;
        try {
            resources = CoursePageDownloadModel.findListByCourseIdAndLessonIdAndSectionIdAndPageId(courseId, lessonId, sectionId, pageId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (resources == null)
            resources = new ArrayList<>();
        HashMap<String, CoursePageDownloadModel> resourceMap = new HashMap<>();
        for (CoursePageDownloadModel item : resources) {
            // Two rows with the same ids and download URL produce the same key, so only the later
            // one stays in the map.
            resourceMap.put(getKey(item), item);
        }
        return resourceMap;
    }

    private static String getKey(CoursePageDownloadModel m) {
        // lessonId is written under the label chapterId; e.g. course 3, lesson 5, section 2, page
        // 9 and url u give "courseId=3_chapterId=5_sectionId=2_pageId=9_url=u".
        return String.format("courseId=%s_chapterId=%s_sectionId=%s_pageId=%s_url=%s", m.courseId, m.lessonId, m.sectionId, m.pageId, m.downloadUrl);
    }


    /**
     * Unlike queryPageResourceList, this returns null when the database query throws, so callers
     * must handle null.
     */
    public static HashMap<String, CoursePageDownloadModel> queryChapterResourceMap(int courseId, int lessonId) {
        HashMap<String, CoursePageDownloadModel> resourceMap = null;
        try {
            resourceMap = CoursePageDownloadModel.findByCourseIdAndLessonId(courseId, lessonId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return resourceMap;
    }

    /**
     * Counts resources with status 1 across the chapter; a null section list gives 0, and null
     * page lists or maps are skipped, but chapterDTO itself must not be null.
     */
    public static synchronized int getDownloadedCount(ChapterDTO chapterDTO) {
        int downloadCount = 0;
        if (chapterDTO.getWholepageItemDTOList() == null) {
            return downloadCount;
        }

        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
            if (sectionDTO.getWholepageDTOList() != null) {
                for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                    if (pageDTO.getPageResourceDtoMap() != null) {
                        for (CoursePageDownloadModel resourceFileDto : pageDTO.getPageResourceDtoMap().values())
                            if (resourceFileDto.status == 1) {
                                downloadCount++;
                            }
                    }
                }
            }
        }
        return downloadCount;
    }

    /**
     * Sums totalFileSize over resources with status 1, without checking that their local files
     * still exist.
     */
    public static synchronized long getDownloadedSize(ChapterDTO chapterDTO) {
        long downloadCount = 0;
        if (chapterDTO.getWholepageItemDTOList() == null) {
            return downloadCount;
        }

        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
            if (sectionDTO.getWholepageDTOList() != null) {
                for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                    if (pageDTO.getPageResourceDtoMap() != null) {
                        for (CoursePageDownloadModel resourceFileDto : pageDTO.getPageResourceDtoMap().values()) {
                            if (resourceFileDto.status == 1) {
                                downloadCount += resourceFileDto.totalFileSize;
                            }
                        }
                    }
                }
            }
        }
        return downloadCount;
    }


    /**
     * Progress is the share of resources, not bytes, that are downloaded and still on disk: 3 of 4
     * gives (int)(3/4*100) = 75. Because it calls getDownloadedSize(PageDTO), it also resets
     * resources whose file is missing; that nested call takes the same class lock, which Java
     * allows because monitors are reentrant. Each page must carry a non-null map, since size() is
     * called on it directly.
     */
    public static synchronized int getDownloadProgress(ChapterDTO chapterDTO) {
        int progress = 0;
        int allCount = 0;
        float downloadedCount = 0;
        if (chapterDTO.getWholepageItemDTOList() == null) {
            return progress;
        }

        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
            if (sectionDTO.getWholepageDTOList() != null) {
                for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {

                    allCount += pageDTO.getPageResourceDtoMap().size();
                    downloadedCount += getDownloadedSize(pageDTO);

                }
            }
        }

        // With no resources at all this returns 0 instead of dividing by zero.
        if (allCount == 0)
            return 0;

        progress = (int) (downloadedCount / allCount * 100);
        return progress;
    }

    // returns the number of downloaded resources whose local file still exists
    public static synchronized long getDownloadedSize(PageDTO pageDTO) {
        long downloadedCount = 0;
        HashMap<String, CoursePageDownloadModel> pageResourceDtoMap = pageDTO.getPageResourceDtoMap();

        if (pageResourceDtoMap != null) {
            for (CoursePageDownloadModel resourceFileDto : pageResourceDtoMap.values()) {
                if (resourceFileDto.status == 1 && StringUtil.valid(resourceFileDto.localFile)) {

                    // A resource marked downloaded whose file is gone is reset to not downloaded,
                    // with zero sizes and an empty path, and then saved; if saving fails, the
                    // in-memory reset still holds.
                    if (new File(resourceFileDto.localFile).exists())
                        downloadedCount++;
                    else {
                        resourceFileDto.status = -1;
                        resourceFileDto.totalFileSize = 0;
                        resourceFileDto.writeFileSize = 0;
                        resourceFileDto.localFile = "";
                        try {
                            resourceFileDto.saveOrUpdate();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        return downloadedCount;
    }

    /**
     * Sums totalFileSize of status-1 resources whose file exists; a missing file only sets status
     * to -1 and saves it, leaving totalFileSize, writeFileSize and localFile unchanged, unlike
     * getDownloadedSize(PageDTO).
     */
    public static synchronized long getDownloadedFileSize(PageDTO pageDTO) {
        long downloadedCount = 0;
        HashMap<String, CoursePageDownloadModel> pageResourceDtoMap = pageDTO.getPageResourceDtoMap();

        if (pageResourceDtoMap != null) {
            for (CoursePageDownloadModel resourceFileDto : pageResourceDtoMap.values()) {
                if (resourceFileDto.status == 1 && StringUtil.valid(resourceFileDto.localFile)) {

                    if (new File(resourceFileDto.localFile).exists())
                        downloadedCount += resourceFileDto.totalFileSize;
                    else {
                        resourceFileDto.status = -1;
                        try {
                            resourceFileDto.saveOrUpdate();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        return downloadedCount;
    }

    /**
     * Collects pages whose resource map is non-empty and has no resource at status 0 or -1, so
     * pages with resources still downloading (2) or waiting (4) are included; pages with null or
     * empty maps are left out.
     */
    public static synchronized ArrayList<PageDTO> getDownloadedPage(ChapterDTO chapterDTO) {

        ArrayList<PageDTO> pageDTOS = new ArrayList<>();

        if (chapterDTO.getWholepageItemDTOList() == null) {
            return pageDTOS;
        }

        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
            if (sectionDTO.getWholepageDTOList() != null) {
                for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {

                    HashMap<String, CoursePageDownloadModel> resoruceMap = pageDTO.getPageResourceDtoMap();
                    if (resoruceMap != null && resoruceMap.size() > 0) {
                        boolean isComplete = true;
                        for (CoursePageDownloadModel resourceFileDto : resoruceMap.values()) {
                            if (resourceFileDto.status == 0 || resourceFileDto.status == -1) {
                                isComplete = false;
                                break;
                            }
                        }

                        if (isComplete) {
                            pageDTOS.add(pageDTO);
                        }
                    }
                }
            }
        }
        return pageDTOS;
    }

    /**
     * Applies the same page test as getDownloadedPage and returns the same list of pages, not
     * chapters.
     */
    public static synchronized ArrayList<PageDTO> getDownloadedChapter(ChapterDTO chapterDTO) {

        ArrayList<PageDTO> pageDTOS = new ArrayList<>();

        if (chapterDTO.getWholepageItemDTOList() == null) {
            return pageDTOS;
        }

        for (SectionDTO sectionDTO : chapterDTO.getWholepageItemDTOList()) {
            if (sectionDTO.getWholepageDTOList() != null) {
                for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {

                    HashMap<String, CoursePageDownloadModel> resoruceMap = pageDTO.getPageResourceDtoMap();
                    if (resoruceMap != null && resoruceMap.size() > 0) {
                        boolean isComplete = true;
                        for (CoursePageDownloadModel resourceFileDto : resoruceMap.values()) {
                            if (resourceFileDto.status == 0 || resourceFileDto.status == -1) {
                                isComplete = false;
                                break;
                            }
                        }

                        if (isComplete) {
                            pageDTOS.add(pageDTO);
                        }
                    }
                }
            }
        }
        return pageDTOS;
    }

}
