/*
 * Serializable model of a whole course: its id, type code, md5 string, a limit date and its
 * chapters, each holding sections that in turn hold pages. It implements ICourseDTO in two ways:
 * directory() flattens the chapter, section and page tree into course-structure objects and
 * serializes them to JSON with fastjson, while chapterDetail() serializes one chapter as it is.
 * getSectionSize counts sections across all chapters, and the type code decides isZipCourse and
 * isMooc.
 */
package services.course.dto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import services.course.interfaces.ICourseDTO;

public class CourseDTO implements Serializable, ICourseDTO {
    /**
     * Course type codes compared against courseType; any other value makes both isZipCourse and
     * isMooc return false.
     */
    public static final int COURSE_TYPE_SCOORM = 1;
    public static final int COURSE_TYPE_MOOC = 4;
    private int courseId;
    private List<ChapterDTO> wholepageChapterDTOList;
    private int courseType;
    private String md5;
    private Date limit;

    public boolean isZipCourse() {
        return this.courseType == COURSE_TYPE_SCOORM;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public Date getLimit() {
        return this.limit;
    }

    public void setLimit(Date limit) {
        this.limit = limit;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public List<ChapterDTO> getWholepageChapterDTOList() {
        if (wholepageChapterDTOList == null)
            wholepageChapterDTOList = new ArrayList<>();
        return wholepageChapterDTOList;
    }

    public void setWholepageChapterDTOList(List<ChapterDTO> wholepageChapterDTOList) {
        this.wholepageChapterDTOList = wholepageChapterDTOList;
    }

    /**
     * Uses the lazy getter, so the chapter list is never null here and the null check always
     * passes. Null chapters are skipped, and each chapter's section list is likewise never null.
     * Example: two chapters with 2 and 3 sections give 5.
     */
    public int getSectionSize() {
        int sectionSize = 0;
        List<ChapterDTO> chapters = getWholepageChapterDTOList();
        if (chapters != null) {
            for (ChapterDTO chapter : chapters) {
                if (chapter == null)
                    continue;
                if (chapter.getWholepageItemDTOList() != null)
                    sectionSize += chapter.getWholepageItemDTOList().size();
            }
        }

        return sectionSize;
    }


    /**
     * Reads the field directly rather than through the lazy getter, so an unset chapter list
     * yields "[]". Every chapter entry must be non-null. Chapter isuserful is always written as 1
     * whatever the chapter's own value. Each page's type becomes contentType and its content
     * becomes the title.
     */
    @Override
    public String directory() {
        List<CourseStructureDTO> result = new ArrayList<>();

        if (wholepageChapterDTOList != null) {
            for (ChapterDTO chapterDTO : wholepageChapterDTOList) {
                CourseStructureDTO structureDTO = new CourseStructureDTO();
                structureDTO.setNodeid(chapterDTO.getChapterid());
                structureDTO.setIsuserful(1);
                structureDTO.setNodetitle(chapterDTO.getTitle());
                structureDTO.setOrderindex(chapterDTO.getOrderindex());
                List<SectionDTO> sectionDTOList = chapterDTO.getWholepageItemDTOList();
                if (sectionDTOList != null) {
                    List<CourseStructureDTO.ItemsBean> itemsBeanList = new ArrayList<>();
                    for (SectionDTO sectionDTO : sectionDTOList) {
                        CourseStructureDTO.ItemsBean itemBean = new CourseStructureDTO.ItemsBean();
                        itemBean.setItemid(sectionDTO.getItemid());
                        itemBean.setOrderindex(sectionDTO.getOrderindex());
                        itemBean.setTitle(sectionDTO.getTitle());
                        // Pages are copied only when the section has a page list; otherwise the
                        // item is added with coursepages left unset.
                        if (sectionDTO.getWholepageDTOList() != null) {
                            List<CourseStructureDTO.ItemsBean.CoursepagesBean> coursepagesBeanList = new ArrayList<>();
                            for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                                CourseStructureDTO.ItemsBean.CoursepagesBean coursepagesBean = new CourseStructureDTO.ItemsBean.CoursepagesBean();
                                coursepagesBean.setRelationid(pageDTO.getRelationid());
                                coursepagesBean.setContentType(pageDTO.getType());
                                coursepagesBean.setOrderindex(pageDTO.getOrderindex());
                                coursepagesBean.setTitle(pageDTO.getContent());
                                coursepagesBean.setStatus(pageDTO.getStatus());
                                coursepagesBeanList.add(coursepagesBean);
                            }
                            itemBean.setCoursepages(coursepagesBeanList);
                        }
                        itemsBeanList.add(itemBean);
                    }
                    structureDTO.setItems(itemsBeanList);
                }
                result.add(structureDTO);
            }
        }

        String jsonResult = JSONArray.toJSONString(result);
        // Falls back to an empty string so callers never receive null.
        return jsonResult == null ? "" : jsonResult;
    }

    /**
     * Serializes the first chapter whose id matches, using WriteMapNullValue so null fields appear
     * as explicit null keys instead of being dropped. Returns an empty string when the list is
     * unset or no chapter matches.
     */
    @Override
    public String chapterDetail(int chapterId) {
        String result = "";
        if (wholepageChapterDTOList != null) {
            for (ChapterDTO chapter : wholepageChapterDTOList) {
                if (chapterId == chapter.getChapterid()) {
                    result = JSONObject.toJSONString(chapter, SerializerFeature.WriteMapNullValue);
                    if (result == null)
                        result = "";
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean isMooc() {
        return this.courseType == COURSE_TYPE_MOOC;
    }
}
