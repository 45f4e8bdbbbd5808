/*
 * Stores per-user study records locally, one row per course, chapter, item and page, and answers
 * progress queries from them. Writes go through saveOrUpdateStudyRecord: records confirmed by the
 * server replace the matching local row, while local changes are merged in and marked with
 * pageStatus CHANGED. getLocalNeedCommitStudyRecord collects those marked rows for upload, and
 * resetAllPageStatus then clears every mark and stamps a version, so it must run only after the
 * upload succeeds. The read methods use raw SQL over s_course_studyrecorddto_tab to roll page rows
 * up into items, chapters or courses. They return LearnProgress maps keyed by the matching ID.
 */
package services.course.dao;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import services.core.Session;
import services.course.dto.LearnProgress;
import services.course.dto.StudyRecordDto;
import services.studyrecord.dto.ItemStudyRecordDTO;
import services.studyrecord.dto.PageStudyRecordDTO;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

/**
 * 学习记录同步，持久化
 */
public class StudyRecordDtoDao {
    /**
     * Cached instance; getInstance replaces it when the session user changes, and destroy clears
     * it.
     */
    private static StudyRecordDtoDao mStudyRecordDao = null;
    private Context mContext;
    private DbUtils mDbutils;
    private int mUserId;

    public static StudyRecordDtoDao getInstance(Context context) {
        if (mStudyRecordDao == null
                || mStudyRecordDao.mUserId != Session.session().getAccount().getUserID()) {
            mStudyRecordDao = new StudyRecordDtoDao(context);
        }
        return mStudyRecordDao;
    }
    
    private StudyRecordDtoDao(Context mContext) {
        super();
        this.mContext = mContext;
        // One database per user ID, so the session must hold an account before the first
        // getInstance; an account change makes getInstance open the new user's file.
        mUserId = Session.session().getAccount().getUserID();
        // For example, user 1001 opens "1001_studyrecord_db"; the table for StudyRecordDto is
        // created on first use.
        mDbutils = DbUtils.create(mContext, mUserId + "_studyrecord_db");
        try {
            mDbutils.createTableIfNotExist(StudyRecordDto.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only drops the cached reference; the next getInstance call reopens the database for the
     * current user.
     */
    public static void destroy(){
    	mStudyRecordDao = null;
    }
    
    /**
     * 批量删除记录
     * @param records
     */
    public void delStudyRecords(List<StudyRecordDto> records){
    	try {
			mDbutils.deleteAll(records);
		} catch (DbException e) {
			e.printStackTrace();
		}
    }

    
    /**
     * 批量更新或保存
     * @param records
     * @param isSyncSucced true 表示记录已同步成功，直接替换本地原有记录
     */
    public void saveOrUpdateStudyRecords(List<StudyRecordDto> records, boolean isSyncSucced) {
    	// Each record is saved on its own, so a DbException on one is printed and the loop carries
    	// on, which can leave the batch partly written.
    	for (StudyRecordDto stu : records) {
			try {
				saveOrUpdateStudyRecord(stu, isSyncSucced);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
    }

    
    /**
     * 单个更新或保存
     * @param record
     * @param isSyncSucced
     * @throws DbException
     */
    public void saveOrUpdateStudyRecord(StudyRecordDto record, boolean isSyncSucced) throws DbException {
        // Treats the four IDs (course, chapter, item, page) as the identity of a row; only the
        // first match is used.
        StudyRecordDto  _record= mDbutils.findFirst(Selector.from(StudyRecordDto.class)
                .where("courseId", "=", record.getCourseId())
                .and("chapterId", "=", record.getChapterId())
                .and("itemId", "=", record.getItemId())
                .and("pageId", "=", record.getPageId()));
        
        // A server-confirmed record replaces the local row outright, with no field merge, so the
        // stored pageStatus is whatever the incoming record carries.
        if(isSyncSucced) {
        	if(_record != null) {
        		//删除原有记录,重新保存
        		mDbutils.delete(_record);
        	}
        	mDbutils.save(record);
        	return;
        }
        
        // A new local row is flagged CHANGED, so getLocalNeedCommitStudyRecord picks it up for
        // upload.
        if(_record == null) {
        	record.setPageStatus(StudyRecordDto.STUDY_RECORD_PAGE_STATUS_CHANGED); //标记本地记录
        	mDbutils.save(record);
        }else { //更新
        	//更新该条记录
        	List<StudyRecordDto> information = mDbutils.findAll(Selector.from(StudyRecordDto.class)
                    .where("courseId", "=", record.getCourseId())
                    .and("chapterId", "=", record.getChapterId())
                    .and("itemId", "=", record.getItemId()));
        	// The item-level score, time and completion status are copied onto every page row of
        	// the item, which keeps them the same across pages; getLessonSectionRecord and the
        	// max() queries rely on this.
        	for(StudyRecordDto in : information) {
        		in.setItemScore(record.getItemScore());
        		in.setItemStudyTime(record.getItemStudyTime());
        		in.setItemCompletionStatus(record.getItemCompletionStatus());
        		
            	// Only the page that matches gets the page fields and the CHANGED flag; its
            	// sibling pages receive the new item fields but keep their own pageStatus.
            	if(in.getPageId() == record.getPageId()) {
            		in.setPageComplete(record.getPageComplete());
            		in.setPageStudyTime(record.getPageStudyTime());
            		in.setPageAnswerTime(record.getPageAnswerTime());
            		in.setPageScore(record.getPageScore());
            		in.setVideos(record.getVideos());
            		in.setSpeaks(record.getSpeaks());
            		in.setQuestions(record.getQuestions());
            		in.setPageStatus(StudyRecordDto.STUDY_RECORD_PAGE_STATUS_CHANGED);
            	}
        	}
        	// All rows of the item are written back together, including the siblings whose item
        	// fields were refreshed.
        	mDbutils.saveOrUpdateAll(information);
        }
	}
    
    
    
    
    /**
     * 未同步和更新失败的学习记录
     * @return
     */
    public List<StudyRecordDto> getLocalNeedCommitStudyRecord() {
    	List<StudyRecordDto> records = null;
		try {
			records = mDbutils.findAll(Selector.from(StudyRecordDto.class).where("pageStatus", "=", StudyRecordDto.STUDY_RECORD_PAGE_STATUS_CHANGED));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Never returns null: a DbException or no rows both give an empty list.
		if(records == null) {
			records = new ArrayList<StudyRecordDto>();
		}
		return records;
    }
    
    
    /**
     * 将所有学习记录的 pageStatus 置为 0，并写入版本号
     */
    public void resetAllPageStatus(int ver) {
    	try {
			// Applies to every row in every course. For example, ver=5 sets each row to pageStatus
			// NO_CHANGE and maxVersion 5, so any change not yet uploaded drops out of
			// getLocalNeedCommitStudyRecord.
			mDbutils.execNonQuery(String.format("update s_course_studyrecorddto_tab set pageStatus = %s, maxVersion = %s", StudyRecordDto.STUDY_RECORD_PAGE_STATUS_NO_CHANGE, ver));
		} catch (DbException e) {
			e.printStackTrace();
		}
    }
    
    
    /**
     * 获取课程单个课程、课节的学习记录
     * @param courseId
     * @param scoId
     * @return
     */
    public String getLessonSectionRecord(int courseId, int scoId) {
    	List<StudyRecordDto> records = null;
    	try {
    		records = mDbutils.findAll(Selector.from(StudyRecordDto.class)
    					.where("courseId", "=", courseId)
    					.and("itemId", "=", scoId)
    					.orderBy("pageId"));
		} catch (DbException e) {
			e.printStackTrace();
			// Even on a database error the caller gets a JSON string, built from an empty
			// ItemStudyRecordDTO.
			return JSONObject.toJSONString(new ItemStudyRecordDTO(), SerializerFeature.WriteMapNullValue);
		}
		
		// With no rows, the empty DTO is serialized as it is, and no page list is set.
		ItemStudyRecordDTO sudyItemRecordDTO = new ItemStudyRecordDTO();
    	if(records != null && records.size() > 0) {
    		// Item-level fields come from the row with the lowest pageId; this works because
    		// saveOrUpdateStudyRecord keeps those fields equal on all of an item's pages.
    		StudyRecordDto firstRecord = records.get(0);
    		sudyItemRecordDTO.setRelationid(firstRecord.getItemRelationId());
    		sudyItemRecordDTO.setCompletion_status(firstRecord.getItemCompletionStatus());
    		sudyItemRecordDTO.setLearner_id(firstRecord.getItemLearnerId());
    		sudyItemRecordDTO.setLearner_name(firstRecord.getItemLearnerName());
    		sudyItemRecordDTO.setCustomized(firstRecord.getItemCustomized());
    		sudyItemRecordDTO.setActivity_title(firstRecord.getItemActivityTitle());
    		sudyItemRecordDTO.setItem_id(firstRecord.getItemId());
    		sudyItemRecordDTO.setNode_id(firstRecord.getItemNodeId());
    		sudyItemRecordDTO.setScore(firstRecord.getItemScore());
    		sudyItemRecordDTO.setStudyTime(firstRecord.getItemStudyTime());
    		sudyItemRecordDTO.setVersion(firstRecord.getItemVersion());
    		
    		ArrayList<PageStudyRecordDTO> pageRecords = new ArrayList<PageStudyRecordDTO>();
    		PageStudyRecordDTO p = new PageStudyRecordDTO();
    		pageRecords.add(p);
    		p.setPageid(firstRecord.getPageId());
    		// Grouping depends on orderBy("pageId"), which keeps rows for the same page next to
    		// each other. For example, pageIds 1, 1, 2 give two PageStudyRecordDTOs, and page 1
    		// keeps the values of its last row. The first row reuses p, because p already carries
    		// its pageId.
    		for(StudyRecordDto r: records) {
    			if(p.getPageid() != r.getPageId()) {
    				p = new PageStudyRecordDTO();
    				p.setPageid(r.getPageId());
    				pageRecords.add(p);
    			}
    			p.setComplete(r.getPageComplete());
    			p.setStudyTime(r.getPageStudyTime());
    			p.setScore(r.getPageScore());
    			p.setAnswerTime(r.getPageAnswerTime());
    			p.setQuestions(r.getQuestions());
    			p.setVideos(r.getVideos());
    			p.setSpeaks(r.getSpeaks());
    		}
    		sudyItemRecordDTO.setPageStudyRecordDTOList(pageRecords);
    	}
    	// WriteMapNullValue writes null fields as explicit null keys instead of leaving them out.
    	return JSONObject.toJSONString(sudyItemRecordDTO, SerializerFeature.WriteMapNullValue);
    }
    
    
    /**
     * 远程课程课节学习记录查询
     * @param courseId
     * @param chapterId
     * @return
     */
    public HashMap<Integer, LearnProgress> getLessonSectionsProgress(int courseId, int chapterId) {
    	HashMap<Integer, LearnProgress> learnProgress = null;
    	try {
    		learnProgress = new HashMap<Integer, LearnProgress>();
    		// Groups page rows into one row per item in the chapter; the max() values collapse the
    		// copies of the item fields. The score counts only if the item is complete. For
    		// example, rows with status 0 and 1 and score 80 give itemScore 80, while all-zero
    		// status gives 0.
    		SqlInfo sql = new SqlInfo("select courseID, chapterId, itemId, CASE when max(itemCompletionStatus) > 0 then max(itemScore) else 0 end itemScore, " +
					"max(itemStudyTime) itemStudyTime, max(itemCompletionStatus) itemCompletionStatus from s_course_studyrecorddto_tab " +
					"where courseId = ? and chapterId=? group by courseId,chapterId,itemId", courseId, chapterId);
    		List<DbModel> models = mDbutils.findDbModelAll(sql);
    		if(models != null) {
    			for(DbModel model: models) {
    				int sectionId = model.getInt("itemId");
    				LearnProgress pro = null;
    				if(learnProgress.containsKey(sectionId)) {
    					pro = learnProgress.get(sectionId);
    				}else {
    					pro = new LearnProgress();
    					learnProgress.put(sectionId, pro);
    				}
    				// completePageSize is filled with the item's highest completion status, not a
    				// count of pages.
    				pro.setCompletePageSize(model.getInt("itemCompletionStatus"));
    				pro.setScore(model.getInt("itemScore"));
    				pro.setStudyTime(model.getInt("itemStudyTime"));
    			}
    		}
		} catch (DbException e) {
			e.printStackTrace();
			// Returns null on a database error, whereas getUCoursesProgress returns what it
			// collected so far.
			return null;
		}
    	return learnProgress;
    }
    
    /**
	 * 获取所有u学堂课程学习进度
	 * @return
	 */
	public HashMap<Integer, LearnProgress> getUCoursesProgress() {
		HashMap<Integer, LearnProgress> learnProgress = new HashMap<Integer, LearnProgress>();
		// The inner query reduces each course and item to one row, with the score counting only
		// when the item is complete; the outer query sums those rows per course. For example, item
		// A (status 1, score 90, time 100) plus item B (status 0, score 50, time 30) gives score
		// 90, time 130 and completion 1.
		String sql = "SELECT t.courseId courseId, sum( t.itemStudyTime ) itemStudyTime, sum( t.itemScore ) itemScore, sum( t.itemCompletionStatus ) itemCompletionStatus "
					+ "FROM (SELECT courseId, itemId, CASE when max(itemCompletionStatus) > 0 then max(itemScore) else 0 end itemScore, max( itemStudyTime ) itemStudyTime, "
					+ "max( itemCompletionStatus ) itemCompletionStatus FROM s_course_studyrecorddto_tab GROUP BY courseId,itemId ) t GROUP BY t.courseId";
    	try {
    		SqlInfo sqlinfo = new SqlInfo(sql);
    		List<DbModel> models = mDbutils.findDbModelAll(sqlinfo);
    		if(models != null) {
    			for(DbModel model: models) {
    				int courseId = model.getInt("courseId");
    				LearnProgress pro = null;
    				if(learnProgress.containsKey(courseId)) {
    					pro = learnProgress.get(courseId);
    				}else {
    					pro = new LearnProgress();
    					learnProgress.put(courseId, pro);
    				}
    				pro.setCompletePageSize(model.getInt("itemCompletionStatus"));
    				pro.setScore(model.getInt("itemScore"));
    				pro.setStudyTime(model.getInt("itemStudyTime"));
    			}
    		}
		} catch (DbException e) {
			// On error, the map holds whatever rows were read before the failure, and it is never
			// null.
			e.printStackTrace();
		}
		return learnProgress;
	}

	
	/**
	 * 获取系统关联的互动课程课节的学习进度
	 * @param courseId
	 * @param chapterId
	 * @return
	 */
	public LearnProgress getMoocLessonProgress(int courseId, int chapterId) {
		// Uses the same two-level roll-up as getUCoursesProgress, but limited to one course and
		// chapter, and grouped per chapter.
		String sql = "SELECT t.courseId courseId, t.chapterId chapterId, sum( t.itemStudyTime ) itemStudyTime, sum( t.itemScore ) itemScore, " +
					"sum( t.itemCompletionStatus ) itemCompletionStatus FROM (SELECT courseId, chapterId, itemId, CASE when max(itemCompletionStatus) > 0 then max(itemScore) else 0 end itemScore, " +
					"max( itemStudyTime ) itemStudyTime, max( itemCompletionStatus ) itemCompletionStatus FROM s_course_studyrecorddto_tab WHERE courseID = ? and chapterId=? GROUP BY courseID, " +
					"chapterId,itemId ) t GROUP BY t.courseId, t.chapterId";
		try {
			SqlInfo sqlinfo = new SqlInfo(sql, courseId, chapterId);
			List<DbModel> models = mDbutils.findDbModelAll(sqlinfo);
			if(models != null) {
				Iterator<DbModel> it = models.iterator();
				// The grouping leaves at most one row, so only the first row is read.
				if (it.hasNext()) {
					DbModel model = it.next();
					LearnProgress learnProgress = new LearnProgress();
					learnProgress.setCompletePageSize(model.getInt("itemCompletionStatus"));
					learnProgress.setScore(model.getInt("itemScore"));
					learnProgress.setStudyTime(model.getInt("itemStudyTime"));
					return learnProgress;
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Null means either no records for this chapter or a database error.
		return null;
	}
	
	
	/**
	 * 读取互动课程所有课节学习进度
	 * @param courseId
	 * @return
	 */
	public HashMap<Integer, LearnProgress> getMoocLessonsProgress(int courseId) {
		HashMap<Integer, LearnProgress> learnProgress = null;
		try {
			learnProgress = new HashMap<Integer, LearnProgress>();
			// Rolls items up into chapters for one course, and the map is keyed by chapterId.
			String sql = "SELECT t.courseId courseId, t.chapterId chapterId, sum( t.itemStudyTime ) itemStudyTime, sum( t.itemScore ) itemScore, " +
						"sum( t.itemCompletionStatus ) itemCompletionStatus FROM (SELECT courseId, chapterId, itemId, CASE when max(itemCompletionStatus ) > 0 then max(itemScore) else 0 end itemScore, " +
						"max( itemStudyTime ) itemStudyTime, max( itemCompletionStatus ) itemCompletionStatus FROM s_course_studyrecorddto_tab WHERE courseId = ? GROUP BY courseId, chapterId,itemId ) t " +
						"GROUP BY t.courseId, t.chapterId";
			SqlInfo sqlinfo = new SqlInfo(sql, courseId);
			List<DbModel> models = mDbutils.findDbModelAll(sqlinfo);
			if(models != null) {
				for(DbModel model: models) {
					int sectionId = model.getInt("chapterId");
					LearnProgress pro = null;
					if(learnProgress.containsKey(sectionId)) {
						pro = learnProgress.get(sectionId);
					}else {
						pro = new LearnProgress();
						learnProgress.put(sectionId, pro);
					}
					pro.setCompletePageSize(model.getInt("itemCompletionStatus"));
					pro.setScore(model.getInt("itemScore"));
					pro.setStudyTime(model.getInt("itemStudyTime"));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
			// Returns null on a database error, not a partial map.
			return null;
		}
		return learnProgress;
	}
    
	
	/**
	 * 读取SCORM课程所有课节学习进度
	 * @param courseId
	 * @return
	 */
	public HashMap<Integer, LearnProgress> getScormSectionsProgress(int courseId) {
		HashMap<Integer, LearnProgress> learnProgress = null;
    	try {
    		learnProgress = new HashMap<Integer, LearnProgress>();
    		// The SCORM roll-up sums page-level columns per item instead of taking the item-level
    		// max. For example, pages with pageComplete 1, 1 and 0 give itemCompletionStatus 2,
    		// and pageScore and pageStudyTime are summed in the same way.
    		SqlInfo sql = new SqlInfo("select courseId, chapterId, itemId, sum(pageScore)itemScore, " +
    							"sum(pageStudyTime)itemStudyTime, sum(pageComplete) itemCompletionStatus from s_course_studyrecorddto_tab " +
    							"where courseId = ? group by courseId,chapterId,itemId", courseId);
    		
    		List<DbModel> models = mDbutils.findDbModelAll(sql);
    		if(models != null) {
    			for(DbModel model: models) {
    				int sectionId = model.getInt("itemId");
    				LearnProgress pro = null;
    				if(learnProgress.containsKey(sectionId)) {
    					pro = learnProgress.get(sectionId);
    				}else {
    					pro = new LearnProgress();
    					learnProgress.put(sectionId, pro);
    				}
    				pro.setCompletePageSize(model.getInt("itemCompletionStatus"));
    				pro.setScore(model.getInt("itemScore"));
    				pro.setStudyTime(model.getInt("itemStudyTime"));
    			}
    		}
		} catch (DbException e) {
			// Unlike the other per-section queries, an error here returns the map as filled so far
			// rather than null.
			e.printStackTrace();
		}
    	return learnProgress;
	}
	
	
	/**
	 * 单个课节所有视图完成情况
	 * @param courseId
	 * @param sectionId
	 * @return
	 */
	public HashMap<Integer, LearnProgress> getPagesProgress(int courseId, int sectionId) {
		HashMap<Integer, LearnProgress> learnProgress = null;
    	try {
    		learnProgress = new HashMap<Integer, LearnProgress>();
    		// The non-aggregated page columns take their values from one row of each group, as
    		// SQLite does for bare columns.
    		SqlInfo sql = new SqlInfo("select pageId, pageScore, pageStudyTime, pageComplete from s_course_studyrecorddto_tab " +
    								"where courseId = ? and chapterId = ? group by courseId,chapterId,itemId,pageId", courseId, sectionId);
    		List<DbModel> models = mDbutils.findDbModelAll(sql);
    		if(models != null) {
    			for(DbModel model: models) {
    				// The map is keyed by pageId alone, so if two items in the section share a
    				// pageId, the later row overwrites the earlier one.
    				int pageId = model.getInt("pageId");
    				LearnProgress pro = null;
    				if(learnProgress.containsKey(pageId)) {
    					pro = learnProgress.get(pageId);
    				}else {
    					pro = new LearnProgress();
    					learnProgress.put(pageId, pro);
    				}
    				pro.setCompletePageSize(model.getInt("pageComplete"));
    				pro.setScore(model.getInt("pageScore"));
    				pro.setStudyTime(model.getInt("pageStudyTime"));
    			}
    		}
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
    	return learnProgress;
	}
	
	
	/**
     * 课节已学视图数
     * courseId代表课程id/互动课程id
     * chapterId代表课节id/单元id
     * itemId代表scoId
     * @param courseId
     * @param sectionId
     * @return
     */
    public HashMap<Integer, Integer> sectionCompletePageSize(int courseId, int sectionId) {
    	HashMap<Integer, Integer> sectionScoreMap = new HashMap<Integer, Integer>();
    	try {
    		mDbutils.findAll(Selector.from(StudyRecordDto.class)
                    .where("courseId", "=", courseId)
                    .and("chapterId", "=", sectionId));
		} catch (DbException e) {
			e.printStackTrace();
		}
    	
    	
    	//统计已学页面数
    	try {
    		// First takes the highest pageComplete for each page, then the loop sums these per
    		// item. For example, item 7 with pages at 1, 0 and 1 gives {7: 2}.
    		SqlInfo sqlUserCourse = new SqlInfo("select courseId, chapterId, itemId, pageId, max(pageComplete) pageComplete from s_course_studyrecorddto_tab " +
    				"where courseId = ? and chapterId = ? group by courseId,chapterId,itemId,pageId", courseId, sectionId);
    		List<DbModel> models = mDbutils.findDbModelAll(sqlUserCourse);
    		if(models != null) {
    			for(DbModel model: models) {
    				int scoId = model.getInt("itemId");
    				int score = model.getInt("pageComplete");
    				// Rows for the same item arrive once per page, so the count accumulates across
    				// them.
    				if(sectionScoreMap.containsKey(scoId)) {				
    					sectionScoreMap.put(scoId, score + sectionScoreMap.get(scoId));
    				}else{
    					sectionScoreMap.put(scoId, score);
    				}
    			}
    		}
		} catch (DbException e) {
			e.printStackTrace();
		}
    	return sectionScoreMap;
    }
    
    /**
     * Returns the rows for the course, or null after a DbException.
     */
    public List<StudyRecordDto> getStudyRecordsByCourseID(int courseId) {
    	try {
			List<StudyRecordDto> information = mDbutils.findAll(Selector.from(StudyRecordDto.class).where("courseId", "=", courseId));
			return information;
		} catch (DbException e) {
			e.printStackTrace();
		}
    	return null;
    }
    
    /**
     * Counts every stored row, not just the rows waiting for upload; on error it returns 0, the
     * same as an empty table.
     */
    public int countSyncRecord() {
    	long count = 0;
		try {
			count = mDbutils.count(Selector.from(StudyRecordDto.class));
		} catch (DbException e) {
			e.printStackTrace();
			return 0;
		}
    	return (int)count;
    }
    
    
}
