/*
 * Serializable course model holding a course id, an expiry date, a type code and a chapter tree
 * (chapters, their sections and each section's pages), which it serves as JSON through ICourseDTO.
 * directory() flattens the tree into CourseStructureDTO nodes for a table of contents, while
 * chapterDetail() serializes one whole chapter. Both use fastjson and return an empty string
 * rather than null. The type code selects between the zip-course and MOOC checks.
 */
package cn.mivatro.services.course.dto;

import cn.mivatro.services.course.interfaces.ICourseDTO;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseDTO implements Serializable, ICourseDTO {

    /**
     * isMooc and isZipCourse compare courseType against these; a type matching neither constant
     * makes both return false.
     */
    public static final int COURSE_TYPE_MOOC = 4;
    public static final int COURSE_TYPE_SCOORM = 1;
    private int courseId;

    private Date limit;

    private int courseType;

    public boolean isZipCourse() {
        return courseType == COURSE_TYPE_SCOORM;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public Date getLimit() {
        return limit;
    }

    public void setLimit(Date limit) {
        this.limit = limit;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    private List<ChapterDTO> wholepageChapterDTOList;

    public List<ChapterDTO> getWholepageChapterDTOList() {
        if (wholepageChapterDTOList == null) {
            wholepageChapterDTOList = new ArrayList<>();
        }
        return wholepageChapterDTOList;
    }

    public void setWholepageChapterDTOList(List<ChapterDTO> wholepageChapterDTOList) {
        this.wholepageChapterDTOList = wholepageChapterDTOList;
    }

    /**
     * Adds up the section list sizes over all chapters and skips null chapter entries, so two
     * chapters with 3 and 2 sections give 5. Going through the getter creates an empty chapter
     * list if none was set, and the count is then 0.
     */
    public int getSectionSize() {
        int count = 0;
        List<ChapterDTO> chapterList = getWholepageChapterDTOList();
        if (chapterList != null) {
            for (ChapterDTO chapter : chapterList) {
                if (chapter != null && chapter.getWholepageItemDTOList() != null) {
                    count += chapter.getWholepageItemDTOList().size();
                }
            }
        }
        return count;
    }


    /**
     * Reads the field directly, so an unset chapter list yields "[]" without creating one. Each
     * chapter becomes a node with isuserful fixed at 1 whatever the chapter's own flag, each
     * section becomes an item, and each page becomes a coursepage whose title is the page content
     * and whose contentType is the page type.
     */
    @Override
    public String directory() {
        ArrayList<CourseStructureDTO> resourceList = new ArrayList<>();
        if (wholepageChapterDTOList != null) {
            for (ChapterDTO chapterDTO : wholepageChapterDTOList) {
                CourseStructureDTO obj = new CourseStructureDTO();
                obj.setNodeid(chapterDTO.getChapterid());
                obj.setIsuserful(1);

                obj.setNodetitle(chapterDTO.getTitle());

                obj.setOrderindex(chapterDTO.getOrderindex());

                List<SectionDTO> wholepageItemDTOS = chapterDTO.getWholepageItemDTOList();

                // The chapter getter creates a list when none is set, so this branch always runs
                // and a chapter without sections gets an empty items list.
                if (wholepageItemDTOS != null) {
                    List<CourseStructureDTO.ItemsBean> itemsBeanList = new ArrayList<>();
                    for (SectionDTO sectionDTO : wholepageItemDTOS) {
                        CourseStructureDTO.ItemsBean itemsBean = new CourseStructureDTO.ItemsBean();
                        itemsBean.setItemid(sectionDTO.getItemid());
                        itemsBean.setOrderindex(sectionDTO.getOrderindex());
                        itemsBean.setTitle(sectionDTO.getTitle());

                        // A section without a page list leaves coursepages unset, so fastjson's
                        // default output leaves that key out instead of writing an empty array.
                        if (sectionDTO.getWholepageDTOList() != null) {
                            List<CourseStructureDTO.ItemsBean.CoursepagesBean> coursepagesBeanList = new ArrayList<>();

                            for (PageDTO pageDTO : sectionDTO.getWholepageDTOList()) {
                                CourseStructureDTO.ItemsBean.CoursepagesBean coursepagesBean = new CourseStructureDTO.ItemsBean.CoursepagesBean();
                                coursepagesBean.setRelationid(pageDTO.getRelationid());///章节节课程关系ID
                                coursepagesBean.setContentType(pageDTO.getType());
                                coursepagesBean.setOrderindex(pageDTO.getOrderindex());
                                coursepagesBean.setTitle(pageDTO.getContent());
                                coursepagesBean.setStatus(pageDTO.getStatus());
                                coursepagesBeanList.add(coursepagesBean);
                            }
                            itemsBean.setCoursepages(coursepagesBeanList);

                        }
                        itemsBeanList.add(itemsBean);
                    }
                    obj.setItems(itemsBeanList);
                }
                resourceList.add(obj);
            }
        }

        String json = JSONArray.toJSONString(resourceList);
        return json == null ? "" : json;

    }
    @Override
    public boolean isMooc() {
        return courseType == COURSE_TYPE_MOOC;
    }

    /**
     * Serializes the first chapter whose id equals cid with WriteMapNullValue, so null fields
     * appear as null keys instead of being dropped; no match or no chapter list gives "".
     */
    @Override
    public String chapterDetail(int cid) {
        String json = null;
        if (wholepageChapterDTOList != null) {
            for (ChapterDTO chapter : wholepageChapterDTOList) {
                if (cid == chapter.getChapterid()) {
                    json = JSONObject.toJSONString(chapter, SerializerFeature.WriteMapNullValue);
                    break;
                }
            }
        }
        return json == null ? "" : json;
    }


}
