/*
 * Stores course bookmarks in a per-user SQLite database through xutils DbUtils and keeps one
 * cached DAO for the account in the current session. getInstance reads the session account, then
 * the private constructor opens a database file named after that account's login name and creates
 * the bookmark table. The queries filter BookMarkModel rows by course, lesson, section and page
 * ids or by the sync column. The find-unsynced queries return rows whose sync is 0, and
 * syncBookmark sets sync to 1 on such a list, so the two are used together.
 */
package cn.syrarel.yxy.activity.course.bookmark.dao;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.activity.course.bookmark.model.BookMarkModel;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

public class BookmarkDao {

	private DbUtils mDbutils;
	private Context mContext;
	/**
	 * The account whose database the cached instance serves. getInstance compares it by user ID
	 * and sets it before any construction, because the constructor reads it.
	 */
	private static Account mAccount;
	private static BookmarkDao mBookmarkDao;

	/**
	 * Returns null when the session has no account. A different
	 * user ID drops the cached instance so the next DAO opens that user's database.
	 */
	public synchronized static BookmarkDao getInstance(Context context) {
		Account account = Session.session().getAccount();
		if (account == null) {
			return null;
		} else if (mAccount == null) {
			mAccount = account;
		} else if (account.getUserID() != mAccount.getUserID()) {
			mBookmarkDao = null;
			mAccount = account;
		}
		if (mBookmarkDao == null) {
			mBookmarkDao = new BookmarkDao(context);
		}
		return mBookmarkDao;
	}

	/**
	 * Drops only the cached DAO and keeps mAccount, so the next getInstance for the same user
	 * builds a fresh DAO on the same database file.
	 */
	public static void destroy() {
		mBookmarkDao = null;
	}

	/**
	 * Can only be reached through getInstance, which sets mAccount first. The file is
	 * "<loginName>_course_db" under fileDir/.dbs. A failure to create the table is only printed,
	 * so later queries may throw DbException instead.
	 */
	private BookmarkDao(Context context) {
		this.mContext = context;
		String accountName = mAccount.getLoginName();
		String dbPath = LEIApplication.getInstance().fileDir + "/.dbs";
		mDbutils = DbUtils.create(mContext, dbPath, accountName + "_course_db");
		try {
			mDbutils.createTableIfNotExist(BookMarkModel.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The four ids act as the bookmark's identity: if a row with the same course, lesson, section
	 * and page ids exists, the call returns and the stored row's other fields are left as they
	 * are. Errors are printed, not thrown.
	 */
	public void saveBookmark(BookMarkModel model) {
		try {
			BookMarkModel bookMarkModel = mDbutils.findFirst(Selector.from(BookMarkModel.class)
					.where("courseId", "=", model.getCourseId()).and("lessonId", "=", model.getLessonId())
					.and("sectionId", "=", model.getSectionId()).and("pageId", "=", model.getPageId()));
			if (bookMarkModel != null) {
				return;
			}
			mDbutils.save(model);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void deleteBookmark(BookMarkModel model) {
		try {
			mDbutils.delete(model);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each model goes through saveBookmark, so duplicates, whether already stored or repeated in
	 * the list, are skipped one at a time. A null list throws NullPointerException.
	 */
	public void saveBookmarks(List<BookMarkModel> modelList) {
		for (BookMarkModel model : modelList) {
			saveBookmark(model);
		}
	}

	public List<BookMarkModel> findByCourseId(int courseId) throws DbException {
		return mDbutils.findAll(Selector.from(BookMarkModel.class).where("courseId", "=", courseId));
	}

	public List<BookMarkModel> findAll() throws DbException {
		return mDbutils.findAll(BookMarkModel.class);
	}

	/**
	 * Returns this course's rows whose sync column is still 0, meaning syncBookmark has not yet
	 * marked them.
	 */
	public List<BookMarkModel> findSyncBookmarkByCourseId(int courseId) throws DbException {
		return mDbutils.findAll(
				Selector.from(BookMarkModel.class).where("courseId", "=", courseId).and("sync", "=", 0));
	}

	/**
	 * The models are changed to sync 1 in memory first, and then only the sync column is written.
	 * If updateAll throws, the in-memory models stay at 1.
	 */
	public void syncBookmark(List<BookMarkModel> bookMarkList) throws DbException {
		if (null == bookMarkList) {
			return;
		}
		for (BookMarkModel model : bookMarkList) {
			model.setSync(1);
		}
		mDbutils.updateAll(bookMarkList,"sync");
	}

	public List<BookMarkModel> findSyncBookmarkAll() throws DbException {
		return mDbutils.findAll(Selector.from(BookMarkModel.class).where("sync", "=", 0));
	}
	
	/**
	 * chapterId is matched against the lessonId column.
	 */
	public BookMarkModel findOne(int courseId, int chapterId, int sectionId, int pageId) throws DbException {
		return mDbutils.findFirst(Selector.from(BookMarkModel.class).where("courseId", "=", courseId).and("lessonId",
				"=", chapterId).and("sectionId", "=", sectionId).and("pageId", "=", pageId));
	}

}
