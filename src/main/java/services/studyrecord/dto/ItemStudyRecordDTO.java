/*
 * Holds one item-level study record: identifiers, completion status, learner name, activity title,
 * score, study time and version, plus a list of page-level records. Every member is a plain getter
 * or setter with no validation, so callers must supply consistent values themselves.
 */
package services.studyrecord.dto;

import java.util.ArrayList;

/**
 * @description:节点学习记录Sync
 */
public class ItemStudyRecordDTO {

    /**
     * Each int field starts at 0 and each String at null until its setter runs; no range checks
     * are made, so any int value is accepted.
     */
    private int  relationid;
    private int  completion_status;
    private int  learner_id;
    private String  learner_name;
    private int  customized;
    private String activity_title;
    private int  item_id;
    private int node_id;
    private int score;
    private int studyTime;
    private int version;

    /**
     * Null until setPageStudyRecordDTOList is called, so callers must check for null before
     * iterating.
     */
    private ArrayList<PageStudyRecordDTO> pageStudyRecordDTOList;


    public int getRelationid() {
        return relationid;
    }

    public void setRelationid(int relationid) {
        this.relationid = relationid;
    }

    public int getCompletion_status() {
        return completion_status;
    }

    public void setCompletion_status(int completion_status) {
        this.completion_status = completion_status;
    }

    public int getLearner_id() {
        return learner_id;
    }

    public void setLearner_id(int learner_id) {
        this.learner_id = learner_id;
    }

    public String getLearner_name() {
        return learner_name;
    }

    public void setLearner_name(String learner_name) {
        this.learner_name = learner_name;
    }

    public int getCustomized() {
        return customized;
    }

    public void setCustomized(int customized) {
        this.customized = customized;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getNode_id() {
        return node_id;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(int studyTime) {
        this.studyTime = studyTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result also change
     * this record.
     */
    public ArrayList<PageStudyRecordDTO> getPageStudyRecordDTOList() {
        return pageStudyRecordDTOList;
    }

    /**
     * Stores the caller's reference as given, including null; later changes to that list are
     * visible through this record.
     */
    public void setPageStudyRecordDTOList(ArrayList<PageStudyRecordDTO> pageStudyRecordDTOList) {
        this.pageStudyRecordDTOList = pageStudyRecordDTOList;
    }
}
