/*
 * Stores course glossary entries in a per-user local database through DbUtils and reads them back
 * as a name-to-content map. getInstance hands out one shared instance and replaces it when
 * Session's current user id changes, so each user's data stays in its own database. Each operation
 * prints and swallows DbException rather than passing it on.
 */
package cn.mivatro.services.course.dao;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.db.sqlite.Selector;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dto.Glossary;
import cn.mivatro.services.course.dto.StudyRecordDto;

import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays") public class GlossaryDao {
    private Context mContext;
    private static GlossaryDao mGlossaryDao;

    private DbUtils mDbutils;
    private int mUserId;

    /**
     * The instance keeps the first Context and user it was created with; after an account change
     * the next getInstance opens that user's database.
     */
    public static GlossaryDao getInstance(Context context) {
        // getAccount never returns null, so a logged-out session compares against the blank
        // account's user id of 0.
        if (null == mGlossaryDao || mGlossaryDao.mUserId != Session.session().getAccount().getUserID()) {
            mGlossaryDao = new GlossaryDao(context);
        }
        return mGlossaryDao;
    }

    private GlossaryDao(Context context) {
        mContext = context;
        mUserId = Session.session().getAccount().getUserID();
        // The database name comes from the user id; for example, user 7 opens "7_glossary_db".
        mDbutils = DbUtils.create(mContext, mUserId + "_glossary_db");
        try {
            mDbutils.createTableIfNotExist(StudyRecordDto.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void destroy() {
        mGlossaryDao = null;
    }

    public void delGlossaryRecords(List<Glossary> list) {
        try {
            mDbutils.deleteAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdateGlossary(List<Glossary> dataList) {
        try {
            mDbutils.saveOrUpdateAll(dataList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public HashMap<String, String> queryGlossaryByCourseId(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        try {
            // Returns an empty map when nothing matches or the query fails. If two rows share a
            // name, the later one in the list overwrites the earlier one.
            List<Glossary> list = mDbutils.findAll(Selector.from(Glossary.class).where("courseId", "=", courseId));
            if (list != null) {
                for (Glossary glossary : list) {
                    map.put(glossary.getName(), glossary.getContent());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return map;
    }
}
