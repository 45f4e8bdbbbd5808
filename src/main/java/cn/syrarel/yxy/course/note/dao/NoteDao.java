/*
 * Stores per-page course notes in a SQLite database through DbUtils, one database file per user
 * login name. getInstance keeps a single cached instance and throws it away when the session's
 * user changes, so the next call opens the new user's database. saveNoteModel upserts by the
 * course, lesson, section and page ids. The sync column marks upload state: the find*Sync* queries
 * return rows whose flag is 0, and syncNote sets them to 1. The public two-argument constructor is
 * not cached and opens a database under external storage for a named user.
 */
package cn.syrarel.yxy.course.note.dao;

import android.content.Context;
import android.os.Environment;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.db.sqlite.Selector;
import cn.fenriria.xutils.db.sqlite.WhereBuilder;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.core.Account;
import cn.mivatro.services.core.Session;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.course.note.model.NoteModel;

import java.util.List;

public class NoteDao {

	/**
	 * Account the cached instance was opened for; each getInstance compares the session user
	 * against it to detect a switch.
	 */
	private static Account mAccount;

	private static NoteDao mNoteDao;
	private DbUtils mDbutils;
	private Context mContext;

	public static synchronized NoteDao getInstance(Context ctx){
		Account currAccount = Session.session().getAccount();


		// A null account returns null instead of an instance; the first call adopts the current
		// account.
		if(currAccount==null)return null;
		else if(mAccount==null)mAccount = currAccount;
		else if(currAccount.getUserID()!=mAccount.getUserID()){
			// Dropping the cached instance makes the code below open a database named after the
			// new user's login name.
			mNoteDao = null;
			mAccount = currAccount;
		}

		if(mNoteDao == null){
			mNoteDao = new NoteDao(ctx);
		}

		return mNoteDao;
	}

	/**
	 * Only the instance is cleared; mAccount stays set, so the next getInstance for the same user
	 * reopens that user's database.
	 */
	public static void destroy() {
		mNoteDao = null;
	}

	/**
	 * Reads mAccount, so it only works after getInstance has set it; the database is
	 * "<loginName>_course_db" in the ".dbs" folder of the application base directory.
	 */
	private NoteDao(Context ctx){
		mContext = ctx;
		String currUserName = mAccount.getLoginName();

		mDbutils = DbUtils.create(ctx,
				LEIApplication.getInstance().getBaseDir()+"/.dbs", currUserName + "_course_db");
		try {
			mDbutils.createTableIfNotExist(NoteModel.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the path from external storage plus the given user name and bypasses the singleton,
	 * so each call opens its own DbUtils.
	 */
	public NoteDao(Context ctx, String currUserName){
		mContext = ctx;
		String path = Environment.getExternalStorageDirectory().toString() +
				"/syrarel/leistu/" + currUserName;
		mDbutils = DbUtils.create(ctx,path+"/.dbs", currUserName + "_course_db");
		try {
			mDbutils.createTableIfNotExist(NoteModel.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upsert keyed on courseId, lessonId, sectionId and pageId: if a row exists, only its note and
	 * date columns are overwritten, otherwise the whole model is inserted. DbException is printed
	 * and swallowed, so callers cannot tell a failed save.
	 */
	public void saveNoteModel(NoteModel noteModel){
		try {
			NoteModel saved = mDbutils.findFirst(Selector.from(NoteModel.class)
					.where("courseId", "=", noteModel.getCourseId())
					.and("lessonId", "=", noteModel.getLessonId())
					.and("sectionId", "=", noteModel.getSectionId())
					.and("pageId", "=", noteModel.getPageId()));

			if (saved != null) {
				mDbutils.update(noteModel,
						WhereBuilder.b("courseId", "=", noteModel.getCourseId())
								.and("lessonId", "=", noteModel.getLessonId())
								.and("sectionId", "=", noteModel.getSectionId())
								.and("pageId", "=", noteModel.getPageId())
						, "note","date");
			}else
				mDbutils.save(noteModel);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void deleteNoteModel(NoteModel model){
		try {
			mDbutils.delete(model);
		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each model costs one lookup plus one write; because saveNoteModel catches its own errors, a
	 * failure on one model does not stop the rest.
	 */
	public void saveNoteModels(List<NoteModel> models){
		for (NoteModel model:models)
			saveNoteModel(model);
	}


	public List<NoteModel> findByCourseId(int courseId) throws DbException{
		return mDbutils.findAll(Selector.from(NoteModel.class)
						.where("courseId","=",courseId)
		);
	}


	public List<NoteModel> findAll() throws DbException{
		return mDbutils.findAll(NoteModel.class);
	}

	/**
	 * Returns this course's rows whose sync flag is still 0, the flag syncNote later sets to 1.
	 */
	public List<NoteModel> findSyncNoteByCourseId(int courseId) throws DbException{
		return mDbutils.findAll(Selector.from(NoteModel.class)
						.where("courseId","=",courseId)
						.and("sync","=",0)
		);
	}

	/**
	 * A null list does nothing; the flag is set on the objects first because updateAll writes only
	 * the sync column from them.
	 */
	public void syncNote(List<NoteModel> noteModels) throws DbException{
		if (noteModels != null){
			for (NoteModel model : noteModels)
				model.setSync(1);
			mDbutils.updateAll(noteModels,"sync");
		}
	}

	public List<NoteModel> findSyncNoteAll() throws DbException{
		return mDbutils.findAll(Selector.from(NoteModel.class)
						.where("sync","=",0)
		);
	}

	/**
	 * chapterId is matched against the lessonId column, the same key saveNoteModel uses.
	 */
	public NoteModel findOne(int courseId, int chapterId, int sectionId, int pageId) throws  DbException{
		return mDbutils.findFirst(Selector.from(NoteModel.class)
				.where("courseId","=",courseId)
				.and("lessonId","=",chapterId)
				.and("sectionId","=",sectionId)
				.and("pageId","=",pageId)
		);
	}

}
