/*
 * Describes a section of a lesson, which may itself hold pages of the same type, along with its
 * content items, a map of resource keys to local file paths and its practice data. Download status
 * is partly derived. getStatus reports DOWNLOAD_FINISH whenever every path in a non-empty resource
 * map is filled, and otherwise returns the stored status. Lesson's page counters rely on that rule
 * for each page.
 */
package cn.syrarel.yxy.courseparse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LessonSection implements Serializable, Cloneable{

    private static final long serialVersionUID = -2626414120772398209L;
    public static final int TYPE_PRACTICE = 6;

    public static final int DOWNLOAD_NO = 0;
    public static final int DOWNLOAD_FINISH = 1;
    public static final int DOWNLOAD_PROCESS = 2;
    public static final int DOWNLOAD_PAUSE = 3;
    public static final int DOWNLOAD_WAIT = 4;

    private int id;
    private int mType;
    private String mTitle;
    private int mIndex;
    private String mAudio;
    private ArrayList<LessonSectionItem> mItems;
    private ArrayList<LessonSection> pages;
    private int pageSize;
    private HashMap<String,String> resourceMap;
    private int status;

    /**
     * Set only through the two setters and read by isPracticeSection(); isIsPracticeSection and
     * isPractice ignore it and derive their answer from the type instead.
     */
    private boolean isPracticeSection = false;

    private int practiceCount= 0;

    private long practiceTime;

    /**
     * Public, and never written in this class; getRecordCount only reads it.
     */
    public int recordCount = 0;

    public int getStatus() {
        // For example, paths {a: "/x", b: ""} give the stored status, while {a: "/x"} gives
        // DOWNLOAD_FINISH whatever status holds; a null or empty map always gives the stored
        // status.
        if (resourceMap != null && resourceMap.size() > 0) {
            boolean isAllDownload = true;
            Collection<String> paths = resourceMap.values();
            for (String path : paths) {
                if (path == null || "".equals(path)) {
                    isAllDownload = false;
                    break;
                }
            }
            if (isAllDownload) {
                return DOWNLOAD_FINISH;
            }
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return mType;
    }
    
    public void setType(int type){
    	this.mType = type;
    }

    public String getTitle() {
        return mTitle;
    }  
    
    public void setTitle(String title) {
        this.mTitle = title;
    } 
    
    public int getIndex() {
        return mIndex;
    }
    
    public void setIndex(int index) {
        this.mIndex = index;
    }

    public String getAudio() {
        return mAudio;
    }
    
    public void setAudio(String audio) {
        this.mAudio = audio;
    }

    public ArrayList<LessonSectionItem> getItems() {
        return mItems;
    }
    
    public void setItems(ArrayList<LessonSectionItem> items) {
        this.mItems = items;
    }
    
    public boolean isIsPracticeSection(){
    	return mType == LessonSection.TYPE_PRACTICE;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<LessonSection> getPages(){
        return pages;
    }

    public void setPages(ArrayList<LessonSection> pages){
        this.pages = pages;
    }

    public void addPageSize(){
        pageSize ++;
    }

    public int getPageSize(){
        return pageSize;
    }

    public HashMap<String,String> getResourceMap(){
        // Created lazily, so getDownloadedSize and Lesson's counters never see null; the first
        // call stores the new map on the section.
        if (resourceMap == null){
            resourceMap = new HashMap<String, String>();
        }
        return resourceMap;
    }

    public void setResourceMap(HashMap<String,String> sectionResourceMap) {
        this.resourceMap = sectionResourceMap;
    }

    public LessonSection getPage(int pageId){
        if(pages != null){
            for (LessonSection mPage : pages){
                // Matches pages by ID and returns the first match, or null when pages is unset or
                // no ID matches.
                if (mPage.getId() == pageId){
                    return mPage;
                }
            }
        }
        return null;
    }

    public synchronized long getDownloadedSize(){
        long size = 0;
        HashMap<String, String> resourceMap = getResourceMap();
        Set<Map.Entry<String, String>> entrySets = resourceMap.entrySet();
        for (Map.Entry<String, String> entry : entrySets) {
            String path = entry.getValue();
            if (path != null && !path.equals("")){
                File file = new File(path);
                // Only files that exist add their length, so a missing file counts as zero bytes.
                if (file.exists()){
                    size += file.length();
                }
            }
        }
        return size;
    }

    public boolean isPractice(){
        return getType() == TYPE_PRACTICE;
    }
    
    public boolean hasResource(){
    	// Always false, whatever the resource map or items hold.
    	return false;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setIsPracticeSection(boolean isPracticeSection) {
        this.isPracticeSection = isPracticeSection;
    }

    public boolean isPracticeSection(){
        return isPracticeSection;
    }

    public void setPracticeSection(boolean flag){
        isPracticeSection = flag;
    }

    public void setPracticeCount(int practiceCount){
        this.practiceCount = practiceCount;
    }

    public int getPracticeCount(){
        return practiceCount;
    }

    public long getPracticeTime(){
        return practiceTime;
    }

    public void setPracticeTime(long time){
        // Positive values are multiplied by 1000 before storing, e.g. 5 becomes 5000; zero and
        // negative values are stored unchanged, and getPracticeTime returns the stored value.
        if (time > 0){
            time = time * 1000;
        }
        this.practiceTime = time;
    }
}
