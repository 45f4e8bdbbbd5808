/*
 * View model for one row of the textbook list. It bundles the textbook, course and chapter DTOs
 * with two Integer-keyed maps, learning progress and plan items. TextBookChapterItem passes these
 * maps to TextBookChapterItemView.setLesson, which looks both up by chapter id. An int type field
 * sits beside four constant codes, 0 to 3, and nothing here checks that type holds one of them.
 */
package cn.syrarel.yxy.fragment.textbook.model;

import java.util.HashMap;

import services.course.dto.ChapterDTO;
import services.course.dto.CourseDTO;
import services.course.dto.LearnProgress;
import services.course.dto.TextBookDto;
import services.course.dto.TextBookPlanItemDto;

public class TextBookListItemVo {

    public static final int COURSE = 0;
    public static final int CHAPTER = 1;
    public static final int ACTIVE = 2;
    public static final int ONLY_COMPUTER = 3;


    /**
     * Created lazily by its getter, so callers get an empty map rather than null, even after
     * setPlanned(null).
     */
    private HashMap<Integer, TextBookPlanItemDto> planned;

    public HashMap<Integer, TextBookPlanItemDto> getPlanned() {
        if (planned == null)
            planned = new HashMap<>();
        return planned;
    }

    public void setPlanned(HashMap<Integer, TextBookPlanItemDto> planned) {
        this.planned = planned;
    }

    /**
     * Same lazy rule as getPlanned: a null map is replaced by a new empty one, which is then kept.
     */
    public HashMap<Integer, LearnProgress> getLessonProgress() {
        if (lessonProgress == null) {
            lessonProgress = new HashMap<>();
        }
        return lessonProgress;
    }

    public void setLessonProgress(HashMap<Integer, LearnProgress> lessonProgress) {
        this.lessonProgress = lessonProgress;
    }

    private HashMap<Integer, LearnProgress> lessonProgress;

    public CourseDTO getCourseDTO() {
        return courseDTO;
    }

    public void setCourseDTO(CourseDTO courseDTO) {
        this.courseDTO = courseDTO;
    }

    private CourseDTO courseDTO;


    public ChapterDTO getChapterDTO() {
        return chapterDTO;
    }

    public void setChapterDTO(ChapterDTO chapterDTO) {
        this.chapterDTO = chapterDTO;
    }

    private ChapterDTO chapterDTO;


    public TextBookDto getTextBookDto() {
        return textBookDto;
    }

    public void setTextBookDto(TextBookDto textBookDto) {
        this.textBookDto = textBookDto;
    }

    private TextBookDto textBookDto;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
}
