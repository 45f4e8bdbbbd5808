/*
 * Extends the download record with the course, lesson, section and page that a file belongs to,
 * and adds static queries over those keys. Every method opens the current user's database through
 * DbUtils.create with the logged-in account's login name, so rows are kept per user. Each method
 * throws NullPointerException when no account is logged in, either explicitly or through
 * getLoginName. The finders return lists, a single row, or maps keyed by download URL.
 */
package services.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import services.context.ServiceContext;
import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.annotation.Table;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

/**
 * Declares its own table name, f_course_download_tab, which is distinct from the parent's.
 */
@Table(name = "f_course_download_tab")
public class CoursePageDownloadModel extends DownloadModel {
    /**
     * These four ids together locate one page; together with downloadUrl they identify one file in
     * the finders below.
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

    /**
     * Returns all rows for the course across every lesson, exactly as findAll gives them, with no
     * null guard.
     */
    public static List<CoursePageDownloadModel> findListByCourseId(int courseId) throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId));
        return list;
    }


    /**
     * Writes this object only when no row matches all five keys. For example, if course 3, lesson
     * 1, section 2, page 5 with the same URL is already stored, nothing is saved, so changes to
     * status or sizes on this object are not persisted by this call.
     */
    public void saveOrUpdateWhenNotExc() throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), account.getLoginName());
        CoursePageDownloadModel downloadModel = dbUtils.findFirst(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId)
                .and("downloadUrl", "=", downloadUrl));
        if (downloadModel == null)
            saveOrUpdate();
    }

    /**
     * Returns every course download row for the user with no course filter; without an account,
     * the NullPointerException comes from getLoginName.
     */
    public static List<CoursePageDownloadModel> findAllCourseDownload() throws DbException {
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class));
        return list;
    }

    /**
     * Narrows findListByCourseId to one lesson, again with no null guard on the result.
     */
    public static List<CoursePageDownloadModel> findListByCourseIdAndLessonId(int courseId, int lessonId) throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId).and("lessonId", "=", lessonId));
        return list;
    }

    /**
     * Indexes the lesson's rows by download URL; if two rows share a URL, the later one overwrites
     * the earlier in the map. A null result from findAll yields a null map, not an empty one.
     */
    public static HashMap<String, CoursePageDownloadModel> findByCourseIdAndLessonId(int courseId, int lessonId)
            throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId).and("lessonId", "=", lessonId));
        HashMap<String, CoursePageDownloadModel> map = null;
        if (list != null) {
            map = new HashMap<String, CoursePageDownloadModel>();
            for (CoursePageDownloadModel item : list) {
                map.put(item.downloadUrl, item);
            }
        }
        return map;
    }

    /**
     * Runs the same query as findByCourseIdAndLessonId but returns a list, replacing a null result
     * with an empty list so callers never get null.
     */
    public static List<CoursePageDownloadModel> findByCourseIdAndLessonIdList(int courseId, int lessonId)
            throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId).and("lessonId", "=", lessonId));
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns every row that matches all four ids, as findAll gives them.
     */
    public static List<CoursePageDownloadModel> findListByCourseIdAndLessonIdAndSectionIdAndPageId
            (int courseId, int lessonId, int sectionId, int pageId) throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId));
        return list;
    }


    /**
     * Moves the course's rows with status 1 back to status -1. Errors from both the query and the
     * update are caught and printed, so the declared DbException is not thrown from either step.
     */
    public static void updateDownloadedModels(int courseId) throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();

        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> downloadModels = null;
        try {
            downloadModels = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                    .where("courseId", "=", courseId)
                    .and("status", "=", 1));
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (downloadModels != null) {
            for (CoursePageDownloadModel downloadModel : downloadModels) {
                // writeFileSize and localFile are cleared only on these in-memory objects;
                // updateAll is given just the status column, so only status reaches the table.
                downloadModel.status = -1;
                downloadModel.writeFileSize = 0L;
                downloadModel.localFile = "";
            }
            try {
                dbUtils.updateAll(downloadModels, "status");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, this returns one row: the first one matching all five keys, or null when
     * none does, which is the same lookup saveOrUpdateWhenNotExc uses.
     */
    public static CoursePageDownloadModel findListByCourseIdAndLessonIdAndSectionIdAndPageIdAndDownloadUrl
            (int courseId, int lessonId, int sectionId, int pageId, String downloadUrl) throws DbException, NullPointerException {

        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        CoursePageDownloadModel DownloadModel = dbUtils.findFirst(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId)
                .and("downloadUrl", "=", downloadUrl));

        return DownloadModel;
    }

    /**
     * Works like findByCourseIdAndLessonId but for one page: rows are keyed by download URL, later
     * duplicates win, and a null result gives a null map.
     */
    public static HashMap<String, CoursePageDownloadModel> findByCourseIdAndLessonIdAndSectionIdAndPageId
            (int courseId, int lessonId, int sectionId, int pageId) throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<CoursePageDownloadModel> list = dbUtils.findAll(Selector.from(CoursePageDownloadModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId));
        HashMap<String, CoursePageDownloadModel> map = null;
        if (list != null) {
            map = new HashMap<String, CoursePageDownloadModel>();
            for (CoursePageDownloadModel item : list) {
                map.put(item.downloadUrl, item);
            }
        }
        return map;
    }
}
