/*
 * Stores course bookmarks in a per-user SQLite database through DbUtils, with the database file
 * named after a login name. getInstance hands out one shared DAO for the signed-in session account
 * and builds a new one when the session's user ID differs from the cached account. The public
 * two-argument constructor instead opens the database of an explicit login name under external
 * storage, outside the shared instance. saveBookmark skips rows already stored for the same
 * course, lesson, section and page. Unsynced rows are those with sync 0, and syncBookmark sets
 * them to 1 in one batch update.
 */
package cn.syrarel.yxy.course.bookmark.dao;

import android.content.Context;
import android.os.Environment;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.db.sqlite.Selector;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.course.bookmark.model.BookMarkModel;

import java.util.List;

public class BookmarkDao {
    private static BookmarkDao mBookmarkDao;
    /**
     * The cached instance and the account it was opened for; the private constructor reads
     * mAccount, so it must be set before construction.
     */
    private static Account mAccount;
    private DbUtils mDbutils;
    private Context mContext;

    /**
     * Returns one shared instance per signed-in user ID. It gives back null when nobody is
     * signed in now, so callers have to handle a null result.
     */
    public synchronized static BookmarkDao getInstance(Context context) {
        Session session = Session.session();
        Account acc = session.getAccount();
        // On the first call with a signed-in user the session account is stored, and the
        // constructor then reads its login name.
        if (acc == null) {
            return null;
        } else if (mAccount == null) {
            mAccount = acc;
        } else if (acc.getUserID() != mAccount.getUserID()) {
            //账户数据库不一致需要重新创建
            mBookmarkDao = null;
            mAccount = acc;
        }
        if (mBookmarkDao == null) {
            mBookmarkDao = new BookmarkDao(context);
        }
        return mBookmarkDao;
    }

    /**
     * Drops only the cached instance and keeps mAccount, so the next getInstance for the same user
     * builds a fresh DAO for that same account.
     */
    public static void destroy() {
        mBookmarkDao = null;
    }

    private BookmarkDao(Context context) {
        this.mContext = context;
        String loginName = mAccount.getLoginName();
        String dirFile = LEIApplication.getInstance().getBaseDir() + "/.dbs";
        // For example, login name user1 gives the database user1_course_db inside the .dbs folder
        // of the application base directory.
        mDbutils = DbUtils.create(context, dirFile, loginName + "_course_db");
        try {
            mDbutils.createTableIfNotExist(BookMarkModel.class);
        } catch (DbException e) {
            // A failure to create the table is only printed, and the constructor still completes.
            e.printStackTrace();
        }
    }

    public BookmarkDao(Context context, String loginName) {
        this.mContext = context;
        // The path is <external storage>/syrarel/leistu/<loginName>, with the database kept in its
        // .dbs subfolder.
        String dirFile = Environment.getExternalStorageDirectory().toString() + "/syrarel/leistu/" + loginName;
        mDbutils = DbUtils.create(context, dirFile + "/.dbs", loginName + "_course_db");
        try {
            mDbutils.createTableIfNotExist(BookMarkModel.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveBookmark(BookMarkModel bookModel) {
        try {
            // A bookmark counts as a duplicate when course, lesson, section and page all match. In
            // that case nothing is written, and the stored row keeps its own sync flag.
            BookMarkModel model = mDbutils.findFirst(Selector.from(BookMarkModel.class)
                    .where("courseId", "=", bookModel.getCourseId())
                    .and("lessonId", "=", bookModel.getLessonId())
                    .and("sectionId", "=", bookModel.getSectionId())
                    .and("pageId", "=", bookModel.getPageId()));
            if (model != null) {
                return;
            }
            mDbutils.save(bookModel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteBookmark(BookMarkModel bookMarkModel) {
        try {
            mDbutils.delete(bookMarkModel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveBookmarks(List<BookMarkModel> books) {
        // Each item goes through saveBookmark, so duplicates are dropped one by one, both within
        // the list and against the table; a null list throws.
        for (BookMarkModel model : books) {
            saveBookmark(model);
        }
    }


    public List<BookMarkModel> findByCourseId(int courseId) throws DbException {
        return mDbutils.findAll(Selector.from(BookMarkModel.class).where("courseId", "=", courseId));
    }

    public List<BookMarkModel> findAll() throws DbException {
        return mDbutils.findAll(BookMarkModel.class);
    }

    public List<BookMarkModel> findSyncBookmarkByCourseId(int courseId) throws DbException {
        // Rows with sync 0 are the ones not yet marked as synced by syncBookmark.
        return mDbutils.findAll(Selector.from(BookMarkModel.class)
                .where("courseId", "=", courseId).and("sync", "=", 0));
    }

    public void syncBookmark(List<BookMarkModel> bookmarks) throws DbException {
        // A null list is ignored. Each model is set to 1 in memory first, and then only the sync
        // column is written for all of them.
        if (bookmarks != null) {
            for (BookMarkModel model : bookmarks) {
                model.setSync(1);
            }
            mDbutils.updateAll(bookmarks, "sync");
        }
    }


    public List<BookMarkModel> findSyncBookmarkAll() throws DbException {
        return mDbutils.findAll(Selector.from(BookMarkModel.class)
                .where("sync", "=", 0));
    }

    public BookMarkModel findOne(int courseId, int chapterId, int sectionId, int pageId) throws DbException {
        // The chapterId argument is matched against the lessonId column.
        return mDbutils.findFirst(Selector.from(BookMarkModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", chapterId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId));
    }
}
