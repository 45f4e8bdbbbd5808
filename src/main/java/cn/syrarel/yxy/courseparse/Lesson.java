/*
 * Describes one lesson of a course together with its download bookkeeping: its sections, a map of
 * resource keys to local file paths, status codes and scheduling fields. Progress is measured two
 * ways. getDownloadProgress and getDownloadedSize read the lesson's own resource map, where a
 * non-empty path counts as downloaded. getDownloadedCount and getNeedDownloadedCount walk every
 * page of every section. Those four methods are synchronized on the lesson, so on one instance
 * they never run at the same time, while the setters are not synchronized.
 */
package cn.syrarel.yxy.courseparse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Lesson implements Serializable,Cloneable{
    /**
     * Download status codes; isDownload compares status against LessonSection.DOWNLOAD_FINISH,
     * which holds the same value, 1.
     */
    public static final int DOWNLOAD_NO = 0;
    public static final int DOWNLOAD_FINISH = 1;
    public static final int DOWNLOAD_PROCESS = 2;
    public static final int DOWNLOAD_PAUSE = 3;
    public static final int DOWNLOAD_WAIT = 4;
    public static final int EXTRACT_PROCESS = 5;
    public static final int STATUS_DELETE = 6;
    public static final int STATUS_REDOWNLOAD = 7;
    /**
     * Several codes in this class share values, with 1 appearing in four of the groups, so a code
     * has meaning only together with the field it is compared against.
     */
    public static final int LESSON_UNHIDE = 1 ;
    public static final int LESSON_ISHIDE = 0 ;
    public static final int LESSON_PLANNED = 3 ;
    public static final int LESSON_PLANNED_NORMAL = 1 ;
    public static final int LESSON_PLANNED_LOCKED = 2 ;
    public static final int LESSON_PLANNED_STUDYSTATE_BEFORE = 1;
    public static final int LESSON_PLANNED_STUDYSTATE_IN = 2;
    public static final int LESSON_PLANNED_STUDYSTATE_AFTER = 3;

    private ArrayList<LessonSection> mSections;
    /**
     * Resource key to local file path; the progress methods treat a null or empty path as not yet
     * downloaded.
     */
    private HashMap<String,String> lessonResourceMap;
    private String mId;
    private int mIndex;
    private String mTitle;
    private int status;

    private String resourceDownloadLink;
    private String extract;
    private int lessonStatus;
    private String updateTime;
    private Date expireDate;
    private boolean checked;
    private float downloadSize;
    private long length;
    private String path;
    private int progress;
    /**
     * Only addPageSize changes it, so it starts at 0 and can only grow.
     */
    private int pageSize;
    private int id;
    private long current;
    private int planned;
    private int startTime;
    private int endTime;
    private int studyState;

    public void setLessonResourceMap(HashMap<String, String> lessonResourceMap) {
        this.lessonResourceMap = lessonResourceMap;
    }

    public HashMap<String,String> getLessonResourceMap() {

        // Created lazily so callers get an empty, writable map instead of null; later calls return
        // that same map.
        if (lessonResourceMap == null){
            lessonResourceMap = new HashMap<String, String>();
        }
        return lessonResourceMap;

    }

    public String getExtract() {
        return extract;
    }

    public void setExtract(String extract) {
        this.extract = extract;
    }

    public int getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public String getResourceDownloadLink() {
        return resourceDownloadLink;
    }

    public void setResourceDownloadLink(String resourceDownloadLink) {
        this.resourceDownloadLink = resourceDownloadLink;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void addPageSize(){
        pageSize ++;
    }

    public int getPageSize(){
        return pageSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public float getSize() {
        return downloadSize;
    }

    public void setSize(float size) {
        this.downloadSize = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setPath(String path){
        this.path = path;
    }

    public void setUpdateTime(String updateTime){
        this.updateTime = updateTime;
    }

    public String getPath() {
        return path;
    }

    public String getUpdateTime() {
        return updateTime;
    }


    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public ArrayList<LessonSection> getSections() {
        return mSections;
    }

    public void setSections(ArrayList<LessonSection> sections) {
        this.mSections = sections;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public synchronized int getDownloadProgress(){
        int finished = 0;
        HashMap<String,String> resourceMap = getLessonResourceMap();
        Set<String> keys = resourceMap.keySet();
        for (String key : keys) {
            String value = resourceMap.get(key);
            if (value != null && !value.equals("")) {
                finished ++;
            }
        }
        // The share of resources that have a path, truncated, e.g. 2 of 3 gives 0.666 and returns
        // 66. With an empty map this divides 0 by 0.0, giving NaN, and casting NaN to int yields
        // 0.
        float per = finished / (float)resourceMap.size();
        return (int)(per * 100);
    }

    public synchronized int getDownloadedCount(){
        int finished = 0;
        // Expects the sections list and each section's pages list to be set; a null list here
        // throws NullPointerException.
        ArrayList<LessonSection> sect = mSections;
        for (LessonSection ls : sect){
            ArrayList<LessonSection> pages = ls.getPages();
            for (LessonSection lp : pages){
                // A page counts only when its getStatus reports DOWNLOAD_FINISH, which it does
                // whenever all its resource paths are filled, and only when it has at least one
                // resource. Pages without resources are never counted.
                if (lp.getStatus() != LessonSection.DOWNLOAD_FINISH){
                    continue;
                }
                if (lp.getResourceMap().size() != 0){
                    finished ++;
                }
            }
        }
        return finished;
    }

    public synchronized int getNeedDownloadedCount(){
        int totalCount = 0;
        ArrayList<LessonSection> sect = mSections;
        for (LessonSection ls : sect){
            ArrayList<LessonSection> pages = ls.getPages();
            for (LessonSection lp : pages){
                HashMap<String, String> resourceMap = lp.getResourceMap();
                // Only pages that have resources are counted, matching the pages
                // getDownloadedCount can count, e.g. 5 such pages with 3 finished gives 3 of 5.
                if (resourceMap.size() != 0){
                    totalCount ++ ;
                }
            }
        }
        return totalCount;
    }

    public synchronized long getDownloadedSize(){
        long size = 0;
        HashMap<String, String> resourceMap = getLessonResourceMap();
        Set<Map.Entry<String, String>> entrySets = resourceMap.entrySet();
        for (Map.Entry<String, String> entry : entrySets) {
            String path = entry.getValue();
            if (path != null && !path.equals("")){
                File file = new File(path);
                // A path whose file is gone adds nothing, so the sum is the bytes actually on
                // disk, not an expected total.
                if (file.exists()){
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Reads only the stored status field, so it reflects the last setStatus call rather than the
     * resource map.
     */
    public boolean isDownload(){
        return status == LessonSection.DOWNLOAD_FINISH;
    }

    public LessonSection getSection(int sectionID){
        if(mSections != null){
            for(LessonSection mSection : mSections){
                // Linear scan by section ID; returns null when no sections are set or no ID
                // matches.
                if (mSection.getId() == sectionID){
                    return mSection;
                }
            }
        }
        return null;
    }

    public int getPlanned() {
        return planned;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStudyState() {
        return studyState;
    }

    public void setPlanned(int planned) {
        this.planned = planned;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

}
