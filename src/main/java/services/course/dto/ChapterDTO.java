/*
 * Serializable node for one chapter of a course: id, title, order, status flags and its list of
 * sections. A static helper builds the on-disk directory for a given page. The section list is
 * created on first read, so callers can add to it without a null check.
 */
package services.course.dto;

import cn.syrarel.yxy.LEIApplication;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterDTO implements Serializable {
    private int chapterid;
    private int isuserful;
    private int orderindex;

    private int status;

    public int getIsuserful() {
        return isuserful;
    }

    public void setIsuserful(int isuserful) {
        this.isuserful = isuserful;
    }

    /**
     * Appends ".course_" plus courseId straight onto fileDir with no separator inserted, then
     * nests the chapter, section and page folders under it. For example, course 5, chapter 2,
     * section 3 and page 4 give <course folder>/lesson-2/section-3/page-4. mkdir creates only the
     * course folder level and mkdirs then creates the nested path. The path is returned whether or
     * not creation succeeded.
     */
    public static String getExtract(int courseId, int chapterid, int sectionId, int pageId) {
        File folder = new File(LEIApplication.getInstance().fileDir + ".course_" + courseId);
        if (!folder.exists())
            folder.mkdir();

        String path = String.format("%s/lesson-%s/section-%s/page-%s", folder.getAbsolutePath(), chapterid,
                sectionId, pageId);
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChapterid() {
        return this.chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderindex() {
        return this.orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    /**
     * Never returns null: a list cleared to null through the setter is recreated empty on the next
     * read.
     */
    public List<SectionDTO> getWholepageItemDTOList() {
        if (wholepageItemDTOList == null)
            wholepageItemDTOList = new ArrayList<>();
        return wholepageItemDTOList;
    }

    public void setWholepageItemDTOList(List<SectionDTO> wholepageItemDTOList) {
        this.wholepageItemDTOList = wholepageItemDTOList;
    }

    private String title;
    private List<SectionDTO> wholepageItemDTOList;
}
