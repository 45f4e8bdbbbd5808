/*
 * Stores per-page course download records and queries them by course, lesson, section and page
 * ids. Each method opens the current account's database by passing the session's login name to
 * DbUtils.create, so results depend on who is logged in at call time. Lookups return a raw list, a
 * single first match, or a HashMap keyed by downloadUrl for checking whether a given file is
 * already recorded. saveOrUpdateWhenNotExc writes only when no row matches all four ids and the
 * URL.
 */
package cn.mivatro.services.resource;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.db.annotation.Table;
import cn.fenriria.xutils.db.sqlite.Selector;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.context.ServiceContext;
import cn.mivatro.services.core.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The table name here differs from the one on DownloadModel, so these records go to
 * f_course_download_tab.
 */
@Table(name = "f_course_download_tab")
public class CoursePageDownloadModel extends DownloadModel {
    /**
     * These four ids locate the page a download belongs to; together with downloadUrl they
     * identify a record in saveOrUpdateWhenNotExc.
     */
    public int courseId;
    public int lessonId;
    public int sectionId;
    public int pageId;
    public CoursePageDownloadModel() {
    }

    public CoursePageDownloadModel(String downloadUrl, String localFile) {
        super(downloadUrl, localFile);
    }

    // 查询某课程的已经下载了的课件记录
    public static List<CoursePageDownloadModel> findListByCourseId(int courseId) throws DbException, NullPointerException {
        // Fails up front with NullPointerException when no account is logged in, because the login
        // name is needed to pick the database.
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        return db.findAll(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId));
    }

    /**
     * Saves this record only when no row matches its courseId, lessonId, sectionId, pageId and
     * downloadUrl; if a match exists nothing is written, even when this object's status or sizes
     * differ from it.
     */
    public void saveOrUpdateWhenNotExc() throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) throw new NullPointerException();
        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        CoursePageDownloadModel downloadModel = db.findFirst(Selector.from(CoursePageDownloadModel.class).
                where("courseId", "=",courseId).and("lessonId", "=", lessonId).
                and("sectionId", "=", sectionId).and("pageId", "=", pageId).and("downloadUrl", "=", downloadUrl));
        if (downloadModel == null) {
            // The inherited saveOrUpdate checks the account again and opens the same database a
            // second time.
            saveOrUpdate();
        }
    }

    /**
     * Returns every course download row in the current account's database, across all courses.
     */
    public static List<CoursePageDownloadModel> findAllCourseDownload() throws DbException {
        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        return db.findAll(Selector.from(CoursePageDownloadModel.class));
    }

    public static List<CoursePageDownloadModel> findListByCourseIdAndLessonId(int courseId, int lessonId) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        return db.findAll(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).and("lessonId", "=", lessonId));
    }
                    

    /**
     * When two rows share a downloadUrl, the one iterated later replaces the earlier one in the
     * map. If findAll gives null, null is returned rather than an empty map.
     */
    public static HashMap<String, CoursePageDownloadModel> findByCourseIdAndLessonId(int courseId, int lessonId) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = db.findAll(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).and("lessonId", "=", lessonId));
        if (list != null) {
            HashMap<String, CoursePageDownloadModel> temp = new HashMap<String, CoursePageDownloadModel>();
            for (CoursePageDownloadModel searchList : list) {
                temp.put(searchList.downloadUrl, searchList);
            }
            return temp;
        }
        return null;
    }
                
    public static List<CoursePageDownloadModel> findByCourseIdAndLessonIdList(int courseId, int lessonId) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = db.findAll(Selector.from(CoursePageDownloadModel.class).where("courseId", "=", courseId).and("lessonId", "=", lessonId));
        // Unlike findByCourseIdAndLessonId, a null result becomes an empty list, so callers can
        // iterate without a null check.
        return (list == null ? new ArrayList<CoursePageDownloadModel>() : list);
    }

    // 查询
    public static List<CoursePageDownloadModel> findListByCourseIdAndLessonIdAndSectionIdAndPageId(int courseId, int lessonId, int sectionId, int pageId) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        return db.findAll(Selector.from(CoursePageDownloadModel.class).
                where("courseId", "=", courseId).and("lessonId", "=", lessonId).
                and("sectionId", "=", sectionId).and("pageId", "=", pageId));
    }

    /**
     * Returns the first row matching all four ids and the URL, or null when none matches, which is
     * the case saveOrUpdateWhenNotExc tests for.
     */
    public static CoursePageDownloadModel findListByCourseIdAndLessonIdAndSectionIdAndPageIdAndDownloadUrl(int courseId, int lessonId, int sectionId, int pageId,String downloadUrl) throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        return db.findFirst(Selector.from(CoursePageDownloadModel.class).
                where("courseId", "=", courseId).and("lessonId", "=", lessonId).
                and("sectionId", "=", sectionId).and("pageId", "=", pageId).and("downloadUrl","=",downloadUrl));
    }

    // 查询章节内某页的所有课件，map包装，方便特定课件是否存在
    public static HashMap<String, CoursePageDownloadModel> findByCourseIdAndLessonIdAndSectionIdAndPageId(
            int courseId, int lessonId, int sectionId, int pageId) throws DbException, NullPointerException {
        // Builds the same downloadUrl-keyed map as findByCourseIdAndLessonId, narrowed to one
        // section and page, with the same null return when findAll gives null.
        if (Session.session().getAccount() == null)
            throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session
                .session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = db.findAll(Selector.from(
                CoursePageDownloadModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId)
                );
        if (list != null) {
            HashMap<String, CoursePageDownloadModel> temp = new HashMap<String, CoursePageDownloadModel>();
            for (CoursePageDownloadModel searchList : list) {
                temp.put(searchList.downloadUrl, searchList);
            }
            return temp;
        }
        return null;
    }
}
