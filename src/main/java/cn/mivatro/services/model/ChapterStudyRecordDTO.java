/*
 * Carries one chapter's study record (id, percentage, score, study time) together with the
 * per-item records under it. The accessors are plain, except that the item list getter creates an
 * empty list on first access, so callers can add items without a null check.
 */
package cn.mivatro.services.model;

import java.util.ArrayList;
import java.util.List;

public class ChapterStudyRecordDTO {
    private int chapterId;
    private float percentage;
    private float score;
    private int studyTime;
    private List<ItemStudyRecordDTO> itemStudyRecordDTOList;

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    /**
     * Once created, the same list instance is returned on every call; passing null to the setter
     * makes the next get create a fresh empty list.
     */
    public List<ItemStudyRecordDTO> getItemStudyRecordDTOList() {
        if(itemStudyRecordDTOList == null)
            itemStudyRecordDTOList = new ArrayList<ItemStudyRecordDTO>();
        return itemStudyRecordDTOList;
    }

    public void setItemStudyRecordDTOList(List<ItemStudyRecordDTO> itemStudyRecordDTOList) {
        this.itemStudyRecordDTOList = itemStudyRecordDTOList;
    }
}
