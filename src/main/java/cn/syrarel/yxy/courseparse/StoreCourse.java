/*
 * Holds one store course's catalogue data together with a lazily created Course tree of lessons
 * and sections. The course type decides how pages are counted: MOOC courses sum the sections of
 * every lesson, other types use a counter grown by addPageSize. The cover URL is normalised on
 * both set and get, so stored and returned values carry a scheme. info() reduces the course to a
 * small JSON summary, and isExpired checks the limit date. The class is Serializable, so the
 * lazily built Course travels with it.
 */
package cn.syrarel.yxy.courseparse;

import cn.syrarel.yxy.util.LogUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.course.interfaces.IStoreCourse;
import services.utils.DateUtil;

public class StoreCourse implements Serializable, IStoreCourse {

    private static final long serialVersionUID = 1L;

    private int mStatus;
    private Course mCourse;

    private String needapprove;

    /**
     * getPageSize and info() compare mCourseType against these two type codes, and isZipCourse
     * against the first; any other value falls through to the plain counter and omits courseType
     * from info().
     */
    public static final int COURSE_TYPE_SCOORM = 1;
    public static final int COURSE_TYPE_MOOC = 4;

    /**
     * The numeric order differs from the name order: ready-for-download is 1 and downloading is 2.
     */
    public static final int COURSE_STATUS_LOCKING = 0;
    public static final int COURSE_STATUS_DOWNLOADING = 2;
    public static final int COURSE_STATUS_READY_FOR_DOWNLOAD = 1;
    public static final int COURSE_STATUS_READY_FOR_LEARN = 3;
    public static final int COURSE_STATUS_UPDATE = 4;

    private int mCourseType;

    private int mInUCC;

    /**
     * Set and returned by reference with no copy, so changes made through the getter show up in
     * this object.
     */
    private HashMap<String, Integer> mLastLearnPageIndex;

    private String structModifyDate = "";

    public String getNeedapprove() {
        return needapprove;
    }

    public void setNeedapprove(String needapprove) {
        this.needapprove = needapprove;
    }

    /**
     * A MOOC course recounts from the Course tree on every call; for example, lessons with 3 and 2
     * sections give 5. Any other type returns mPageSize, which only setPageSize and addPageSize
     * change.
     */
    public int getPageSize() {
        if (mCourseType == COURSE_TYPE_MOOC) {
            return getSectionSize();
        }
        return mPageSize;
    }

    /**
     * Returns 0 when the course or its lesson list is null, and skips null lessons and lessons
     * without sections rather than failing.
     */
    public int getSectionSize() {
        int size = 0;
        if (mCourse == null)
            return size;

        List<Lesson> lessons = mCourse.getLessons();
        if (lessons == null)
            return size;

        for (Lesson lesson : lessons) {
            if (lesson != null && lesson.getSections() != null) {
                size += lesson.getSections().size();
            }
        }
        return size;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * The same fixed value of 60 is returned for every course, whatever its fields hold.
     */
    public int getScoreLine(){
        return 60;
    }


    public int getCourseType() {
        return mCourseType;
    }

    public void setCourseType(int courseType) {
        mCourseType = courseType;
    }

    public int getInUCC() {
        return mInUCC;
    }

    public void setInUCC(int inUCC) {
        this.mInUCC = inUCC;
    }

    public HashMap<String, Integer> getLastLearnPageIndex() {
        return mLastLearnPageIndex;
    }

    public void setLastLearnPageIndex(HashMap<String, Integer> last_learn_page_index) {
        this.mLastLearnPageIndex = last_learn_page_index;
    }

    public String getStructModifyDate() {
        return structModifyDate;
    }

    public void setStructModifyDate(String modifyDate) {
        structModifyDate = modifyDate;
    }

    private int mPageSize = 0;

    private String mId = "";
    private int mIndex = 0;
    private String mTitle = "";
    private String mCode = "";

    private String mIntroduction = "";
    public String author = "";
    public String copyright = "";
    private String mObjective = "";
    private String mCover = "";
    private Date mLimit = null;
    private float mPrice = 0f;
    private String mLink = "";
    private String mDownload = "";
    private String mExtract = "";
    private long mSize = 0;
    private int mProgress = 0;
    private Date mLastStudyDate;

    public StoreCourse() {
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public String getObjective() {
        return mObjective;
    }

    public void setObjective(String objective) {
        mObjective = objective;
    }

    public String getAuthor() {
        return author;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCover() {
        if (mCover.startsWith("www.")) {
            mCover = "http://" + mCover;
        }
        return mCover;
    }

    public void setCover(String cover) {
        if (cover.startsWith("www.")) {
            cover = "http://" + cover;
        }
        mCover = cover;
    }

    public Date getLimit() {
        return mLimit;
    }

    public void setLimit(Date limit) {
        this.mLimit = limit;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        this.mPrice = price;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        this.mLink = link;
    }

    public String getDownload() {
        return mDownload;
    }

    public void setDownload(String download) {
        this.mDownload = download;
    }

    public String getExtract() {
        return mExtract;
    }

    public void setExtract(String extract) {
        this.mExtract = extract;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setCourse(Course course) {
        mCourse = course;
    }

    /**
     * Goes through getCourse, so the source is never null; Course.clone may still throw the
     * declared exception.
     */
    public Course getCloneCourse() throws CloneNotSupportedException {
        Course course = getCourse();
        Course newCourse = (Course) course.clone();
        return newCourse;
    }

    /**
     * Lazily creates an empty Course, so callers never receive null, but the first call changes
     * this object's state.
     */
    public Course getCourse() {
        if (mCourse == null) {
            mCourse = new Course();
        }
        return mCourse;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public boolean isZipCourse() {
        return mCourseType == COURSE_TYPE_SCOORM;
    }

    /**
     * Used only by non-MOOC courses, whose page count is accumulated one page at a time.
     */
    public void addPageSize() {
        mPageSize++;
    }

    public Date getLastStudyDate() {
        return mLastStudyDate;
    }

    public void setLastStudyDate(Date lastStudyDate) {
        this.mLastStudyDate = lastStudyDate;
    }

    /**
     * Reads the title of the inner Course, not mTitle, and creates that Course if none exists yet.
     */
    public void hello() {
        LogUtil.err("hello:" + getCourse().getTitle());
    }

    public boolean isExpired() {
        return DateUtil.isExpire(getLimit());
    }

    /**
     * Always writes "name"; courseType becomes "mooc" for type 4 and "xml" for type 1 and is
     * absent otherwise. A null needapprove drops that key, because org.json removes a mapping put
     * with a null value. On a JSONException the keys added so far are still returned.
     */
    @Override
    public String info() {
        JSONObject object = new JSONObject();
        try {
            object.put("name", mTitle);
            if (mCourseType == COURSE_TYPE_MOOC) {
                object.put("courseType", "mooc");
            } else if (mCourseType == COURSE_TYPE_SCOORM) {
                object.put("courseType", "xml");
            }
            object.put("needapprove", needapprove);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
