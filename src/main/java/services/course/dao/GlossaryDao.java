/*
 * Keeps glossary entries in a local database for the user who is logged in when the instance is
 * made; the file is named "<userId>_glossary_db". Callers obtain the cached instance through
 * getInstance, save, update or delete entries in batches, and read one course's entries back as a
 * map from name to content. Database errors are printed and swallowed, so a failed write gives no
 * signal and a failed read returns an empty map.
 */
package services.course.dao;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import services.core.Session;
import services.course.dto.Glossary;
import services.course.dto.StudyRecordDto;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

/**
 * 本地词汇表处理类
 */

public class GlossaryDao {
    /**
     * Shared cached instance; getInstance replaces it when the session's user ID differs, and
     * destroy clears it.
     */
    private static GlossaryDao mGlossaryDao = null;
    private Context mContext;
    private DbUtils mDbutils;
    private int mUserId;

    /**
     * The instance is cached across calls and bound to the user at creation; after an account
     * switch the next call opens the new user's database.
     */
    public static GlossaryDao getInstance(Context context) {
        if (mGlossaryDao == null
                || mGlossaryDao.mUserId != Session.session().getAccount().getUserID()) {
            mGlossaryDao = new GlossaryDao(context);
        }
        return mGlossaryDao;
    }
    
    private GlossaryDao(Context mContext) {
        super();
        this.mContext = mContext;
        mUserId = Session.session().getAccount().getUserID();
        // For example, user 1001 gets the database file "1001_glossary_db", so each account's data
        // stays in its own file.
        mDbutils = DbUtils.create(mContext, mUserId + "_glossary_db");
        try {
            mDbutils.createTableIfNotExist(StudyRecordDto.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only clears the cached reference; the next getInstance call builds a new instance for the
     * current session user.
     */
    public static void destroy(){
    	mGlossaryDao = null;
    }
    
    /**
     * 批量删除记录
     * @param records
     */
    public void delGlossaryRecords(List<Glossary> records){
    	try {
			// The whole batch goes to DbUtils in one call; a DbException is only printed, so the
			// caller cannot tell whether any rows were removed.
			mDbutils.deleteAll(records);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    
    /**
     * 批量更新或保存
     * @param records
     */
    public void saveOrUpdateGlossary(List<Glossary> records){
    	try {
			mDbutils.saveOrUpdateAll(records);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 按课程ID读取词汇
     * @param courseId
     * @return
     */
    public HashMap<String, String> queryGlossaryByCourseId(String courseId) {
    	HashMap<String, String> map = new HashMap<String, String>();
    	try {
    		// If a course has two entries with the same name, the one that comes later in the
    		// result overwrites the earlier one in the map.
    		List<Glossary> glossaryList = mDbutils.findAll(Selector.from(Glossary.class).where("courseId", "=", courseId));
    		if(glossaryList != null) {
    			for(Glossary gl : glossaryList) {
    				map.put(gl.getName(), gl.getContent());
    			}
    		}
		} catch (DbException e) {
			e.printStackTrace();
		}
    	// Never null: no rows, a null result, or a DbException all give an empty map.
    	return map;
    }
}
