/*
 * Stores course notes in a per-user SQLite database through xutils DbUtils, one row per course,
 * lesson, section and page. getInstance hands out a shared instance tied to the session's account
 * and rebuilds it when another user is logged in, so each user reads their own database file. The
 * public two-argument constructor opens a database for a given login name directly. saveNoteModel
 * inserts or updates by the four IDs. The sync column marks upload state: rows with sync 0 come
 * back from the findSync methods, and syncNote flips them to 1.
 */
package cn.syrarel.yxy.activity.course.note.dao;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.activity.course.note.model.NoteModel;

import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class NoteDao
{
    /**
     * Account the shared instance was built for; the private constructor reads its login name, so
     * it must be set before that constructor runs.
     */
    private static Account mAccount;
    private static NoteDao mNoteDao;
    private DbUtils mDbutils;
    private Context mContext;

    /**
     * Returns the cached DAO, rebuilding it when the session's user ID differs from the remembered
     * account. Returns null if the session has no account.
     */
    public static synchronized NoteDao getInstance(Context mContext)
    {
        Account currAccount = Session.session().getAccount();
        if (currAccount == null)
            return null;
        // The first call only remembers the account. Later calls compare user IDs and drop the
        // cached instance on a change, e.g. user 7 then user 9 yields a new DAO over user 9's
        // database.
        if (mAccount == null)
            mAccount = currAccount;
        else
        {
            if (currAccount == null)
                return null;
            else
            {
                if (currAccount.getUserID() != mAccount.getUserID())
                {
                    mNoteDao = null;
                    mAccount = currAccount;
                }
            }
        }
        // Also rebuilds after destroy(), which clears only the instance and not the remembered
        // account.
        if (mNoteDao == null)
            mNoteDao = new NoteDao(mContext);
        return mNoteDao;
    }

    public static void destroy()
    {
        mNoteDao = null;
    }

    private NoteDao(Context context)
    {
        this.mContext = context;
        String loginName = mAccount.getLoginName();
        String fileDir = LEIApplication.getInstance().fileDir;
        // The folder is fileDir + ".dbs" and the file name is <login>_course_db, so each login
        // gets a separate note store.
        mDbutils = DbUtils.create(context, fileDir + ".dbs", loginName + "_course_db");
        try
        {
            // Table creation errors are only printed, so construction never fails on them.
            mDbutils.createTableIfNotExist(NoteModel.class);
        } catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    public NoteDao(Context context, String loginName)
    {
        this.mContext = context;
        String fileDir = LEIApplication.getInstance().fileDir;
        // Unlike the singleton path, this nests the database in a per-login folder under fileDir,
        // e.g. login "abc" gives fileDir + "syrarel/leistu/abc/.dbs".
        fileDir += "syrarel/leistu/" + loginName;
        mDbutils = DbUtils.create(context, fileDir + "/.dbs", loginName + "_course_db");
        try
        {
            mDbutils.createTableIfNotExist(NoteModel.class);
        } catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    public void saveNoteModel(NoteModel noteModel)
    {
        try
        {
            // Upsert keyed by the four IDs: an existing row for the same page is updated,
            // otherwise a new row is inserted, so a page saved through here holds at most one
            // note.
            NoteModel one = mDbutils.findFirst(Selector
                    .from(NoteModel.class)
                    .where("courseId", "=", noteModel.getCourseId())
                    .and("lessonId", "=", noteModel.getLessonId())
                    .and("sectionId", "=", noteModel.getSectionId())
                    .and("pageId", "=", noteModel.getPageId()));
            if (one != null)
            {
                // Only the note and date columns are rewritten, so the stored sync flag and other
                // columns keep their old values.
                mDbutils.update(noteModel, WhereBuilder.b("courseId", "=",
                                noteModel.getCourseId())
                                .and("lessonId", "=", noteModel.getLessonId())
                                .and("sectionId", "=", noteModel.getSectionId())
                                .and("pageId", "=", noteModel.getPageId()),
                        "note", "date");
                return;
            }
            mDbutils.save(noteModel);
        } catch (DbException e)
        {
            // Failures are printed and swallowed, and callers get no signal.
            e.printStackTrace();
        }
    }

    public void deleteNoteModel(NoteModel noteModel)
    {
        try
        {
            mDbutils.delete(noteModel);
        } catch (DbException e)
        {
            e.printStackTrace();
        }
    }

    public void saveNoteModels(List<NoteModel> noteDTO)
    {
        // Each item goes through the same per-page upsert, so duplicates in the list collapse onto
        // one row, with the last one winning for note and date.
        for (NoteModel noteModel : noteDTO)
        {
            saveNoteModel(noteModel);
        }
    }

    public List<NoteModel> findByCourseId(int courseId) throws DbException
    {
        return mDbutils.findAll(Selector.from(NoteModel.class).where("courseId", "=", courseId));
    }

    public List<NoteModel> findAll() throws DbException
    {
        return mDbutils.findAll(NoteModel.class);
    }

    public List<NoteModel> findSyncNoteByCourseId(int courseId) throws DbException
    {
        // Rows with sync 0 for this course are those not yet marked by syncNote.
        return mDbutils.findAll(Selector.from(NoteModel.class)
                .where("courseId", "=", courseId)
                .and("sync", "=", 0));
    }

    public void syncNote(List<NoteModel> autoSyncNotes) throws DbException
    {
        if (autoSyncNotes != null)
        {
            for (NoteModel noteModel : autoSyncNotes)
            {
                // Flags are set on the passed objects first, then only the sync column is written
                // back. Null input does nothing.
                noteModel.setSync(1);
            }
            mDbutils.updateAll(autoSyncNotes, "sync");
        }
    }

    public List<NoteModel> findSyncNoteAll() throws DbException
    {
        return mDbutils.findAll(Selector.from(NoteModel.class)
                .where("sync", "=", 0));
    }

    /**
     * Returns the first match for the page, or null when none exists.
     */
    public NoteModel findOne(int courseId, int lessonId, int sectionId, int pageId)
            throws DbException
    {
        return mDbutils.findFirst(Selector.from(NoteModel.class)
                .where("courseId", "=", courseId)
                .and("lessonId", "=", lessonId)
                .and("sectionId", "=", sectionId)
                .and("pageId", "=", pageId));
    }
}
