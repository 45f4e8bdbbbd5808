/*
 * Stores per-page study records for the current account in an SQLite database through the xutils
 * DbUtils wrapper, and reads them back as progress totals. getInstance keeps one shared instance
 * per account user ID, and it must set the static account before the private constructor reads the
 * login name from it; a second, public constructor opens a database by login name without touching
 * that cache. Each row is keyed by course, lesson, section and page ID, and it also carries
 * section-wide score, time and completion columns. Writes either overwrite a page row and copy its
 * section columns to every row of the section, or merge a record in while keeping the better
 * values. Reads group rows in SQL by course, lesson, section or page, summing or taking maxima,
 * and return maps keyed by one ID column; all of them except sectionCompletePageSize return null
 * when the query throws.
 */
package cn.syrarel.yxy.record.dao;

import android.content.Context;

import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.courseparse.Lesson;
import cn.syrarel.yxy.courseparse.LessonSection;
import cn.syrarel.yxy.courseparse.StoreCourse;
import cn.syrarel.yxy.record.model.LearnProgress;
import cn.syrarel.yxy.record.table.StudyRecord;
import cn.syrarel.yxy.util.LogUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import services.core.Account;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

public class StudyRecordDao {

    /**
     * Database handle opened by whichever constructor ran; every query and write in the class goes
     * through it.
     */
    private DbUtils mDbutils;
    /**
     * Kept only so onCourseStructUpdate can pass it to the error reporter; the singleton holds the
     * context of the call that created it.
     */
    private Context mContext;

    /**
     * Process-wide cached instance. getInstance clears it when the session's user ID differs from
     * mAccount, and destroy clears it outright.
     */
    private static StudyRecordDao mStudyRecordDao;
    /**
     * Account the cached instance was built for. It is assigned before construction because the
     * private constructor reads the login name from here. destroy leaves it in place, so the next
     * getInstance rebuilds for the same account.
     */
    private static Account mAccount;


    /**
     * Returns the shared instance for the account now in the session. The user ID is checked on
     * every call, so a change of login drops the old instance and the next one opens the new
     * account's database. A later call for the same user reuses the instance and ignores its ctx
     * argument.
     */
    public static StudyRecordDao getInstance(Context ctx){
        Account ac = Session.session().getAccount();
        // On the first call mAccount is null, so it is always set here before the constructor
        // below reads it.
        if(mAccount == null || mAccount.getUserID() != ac.getUserID()){
            mAccount = ac;
            mStudyRecordDao = null;
        }
        if(mStudyRecordDao == null){
            mStudyRecordDao = new StudyRecordDao(ctx);
        }
        return mStudyRecordDao;
    }

    /**
     * Forgets the cached instance, so the next getInstance call constructs a new one and opens the
     * database again.
     */
    public static void destroy(){
        mStudyRecordDao = null;
    }

    /**
     * Opens the database of the account in mAccount, so it only works after getInstance has
     * assigned that field. The directory is the app's fileDir with ".dbs" appended, and the file
     * is named after the login name. For example, fileDir "/files/" and login name "u1" give
     * directory "/files/.dbs" and database "u1_studyrecord_db".
     */
    private StudyRecordDao(Context ctx) {
        mContext = ctx;
        String loginName = mAccount.getLoginName();

        String dbpath = LEIApplication.getInstance().fileDir + ".dbs";
        String dbname = loginName + "_studyrecord_db";

        mDbutils = DbUtils.create(ctx,dbpath,dbname);
        try {
            // Creates the table from the StudyRecord mapping on first open. A failure is only
            // printed, and construction still completes.
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a database for a given login name without going through the singleton or mAccount, so
     * each call makes its own handle. The directory differs from the private constructor's: for
     * fileDir "/files/" and login name "u1" it is "/files/syrarel/leistu/u1/.dbs", while the file
     * name is again "u1_studyrecord_db".
     */
    public StudyRecordDao(Context ctx,String loginname){
    	mContext = ctx;
    	String dbfilePath = LEIApplication.getInstance().fileDir + "syrarel/leistu/"+ loginname;
    	String dbpath = dbfilePath + "/.dbs";
        String dbname = loginname + "_studyrecord_db";

        mDbutils = DbUtils.create(ctx,dbpath,dbname);
        try {
            mDbutils.createTableIfNotExist(StudyRecord.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
	
    /**
     * Merges a batch with the keep-the-better rule (isMax true). A DbException on one record is
     * printed and the loop carries on, so the remaining records are still written and the caller
     * is not told which one failed.
     */
    public  void  saveOrUpdateStudyRecords(List<StudyRecord> sList){
    	for(StudyRecord record:sList){
    		try {
				saveOrUpdateStudyRecord(record,true);
			} catch (DbException e) {
				e.printStackTrace();
			}
    	}
    }

    /**
     * Writes one page record, keyed by course, lesson, section and page ID. With isMax false, the
     * incoming values replace the stored page row, and the section columns are then copied to
     * every row of the section. With isMax true, the record is merged into the stored row so that
     * progress is not lost; nothing is written unless the incoming record shows more time or a new
     * completion. A null record is ignored.
     */
    public  void saveOrUpdateStudyRecord(StudyRecord record,boolean isMax) throws DbException {

        if(record == null){
            return;
        }

        int courseID = record.getCourseID();
        int lessonID = record.getLessonID();
        int sectionID = record.getSectionID();
        int pageID = record.getPageID();


        // Matches the single page row the record stands for; all four IDs must agree.
        WhereBuilder where = WhereBuilder.b("courseID","=",courseID)
                .and("lessonID","=",lessonID)
                    .and("sectionID","=",sectionID)
                        .and("pageID","=",pageID);
        if(!isMax){
            // Updates when the row exists and inserts otherwise, so this path keeps at most one
            // row per four-ID key.
            if(mDbutils.count(Selector.from(StudyRecord.class).where(where)) > 0){
                mDbutils.update(record,where);
            }else{
                mDbutils.save(record);
            }
            // The same match without pageID, so the update below reaches every page row of the
            // section and keeps the section columns identical across them.
            WhereBuilder w = WhereBuilder.b("courseID","=",courseID)
                    .and("lessonID","=",lessonID)
                        .and("sectionID","=",sectionID);
            // The three section values are numbers written straight into the SQL text. The where
            // clause is the builder's string form covering the three section IDs, with the IDs
            // bound to its placeholders.
            String sql ="update s_studyrecord_tab set "
                    + "sectionScore = " + record.getSectionScore()
                        + " , sectionComplete = " + record.getSectionComplete()
                            + " , sectionStudyTime = " + record.getSectionStudyTime()
                                + " where " + w.toString();
            // Runs after the page write, so the row just written is included in the match and gets
            // the same section values as its siblings.
            mDbutils.execNonQuery(new SqlInfo(sql,w.getArgs().toArray()));
        }else{

            // Merge path: reads the stored row for the four IDs and starts from its values.
            StudyRecord ex = mDbutils.findFirst(Selector.from(StudyRecord.class).where(where));
            if(ex == null){
                // No stored row yet, so the record is inserted as given.
                mDbutils.save(record);
            }else{
                long studyTime = ex.getStudyTime();
                int score = ex.getScore();
                int complete = ex.getComplete();

                int sectionScore = ex.getSectionScore();
                long sectionStudyTime = ex.getSectionStudyTime();
                int sectionComplete = ex.getSectionComplete();
                String answerRecord = ex.getAnswerRecord();
                String videoRecord = ex.getVideoRecord();
                String recordStr = ex.getRecord();

                // Stays false when the incoming record brings no gain, and then nothing is
                // written.
                boolean isSave = false;

                //取较大的记录
                if(record.getStudyTime() > studyTime
                        || record.getSectionStudyTime() > sectionStudyTime
                            || (complete == 0 && record.getComplete() == 1)
                                ){
                    // A write is triggered by a longer study time, a longer section study time, or
                    // complete turning from 0 to 1. Score alone does not trigger it: a stored
                    // score of 60 with an incoming 90 and no other gain leaves the row unchanged.
                    isSave = true;
                    // Once a write is triggered, both times are taken from the incoming record as
                    // they are, even if only one of them grew.
                    studyTime = record.getStudyTime();

                    sectionStudyTime = record.getSectionStudyTime();

                    // Scores only go up: a stored 80 with an incoming 70 keeps 80.
                    if(record.getScore() > score){
                        score = record.getScore();
                    }

                    // Completion sticks once it is 1; otherwise the incoming flag is taken. A
                    // stored 0 with an incoming 1 gives 1, and a stored 1 with an incoming 0 keeps
                    // 1.
                    if(complete != 1){
                        complete = record.getComplete();
                    }

                    if(record.getSectionScore() > sectionScore){
                        sectionScore = record.getSectionScore();
                    }
                    // The section score and section flag follow the same keep-higher and
                    // stick-at-1 rules, but only on this row; the other page rows of the section
                    // are not touched on this path.
                    if(sectionComplete != 1){
                        sectionComplete =  record.getSectionComplete();
                    }
                    // The three text records are replaced wholesale by the incoming ones, with no
                    // merging.
                    answerRecord = record.getAnswerRecord();
                    videoRecord = record.getVideoRecord();
                    recordStr = record.getRecord();
                }
                if(isSave){
                    ex.setStudyTime(studyTime);
                    ex.setScore(score);
                    ex.setComplete(complete);
                    ex.setSectionScore(sectionScore);
                    ex.setSectionStudyTime(sectionStudyTime);
                    ex.setSectionComplete(sectionComplete);
                    ex.setAnswerRecord(answerRecord);
                    ex.setVideoRecord(videoRecord);
                    ex.setRecord(recordStr);
                    // Writes the loaded row object back with the merged values.
                    mDbutils.saveOrUpdate(ex);
                }

            }

        }


    }

    /**
     * All page rows of one course; null if the query throws.
     */
    public List<StudyRecord> getStudyRecordsByCourseID(int courseID){
        List<StudyRecord> result = null;
        try {
            result = mDbutils.findAll(Selector.from(StudyRecord.class).where("courseID","=",courseID));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Every row in the table; null if the query throws.
     */
    public List<StudyRecord> getStudyRecords(){
        List<StudyRecord> result = null;
        try {
            result = mDbutils.findAll(Selector.from(StudyRecord.class));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * Per-course totals of the page columns: score, studyTime and complete are summed over every
     * row of the course. For example, a course with rows (score 10, time 30, complete 1) and
     * (score 5, time 20, complete 0) gives score 15, study time 50 and 1 as the complete page
     * size. Returns an empty map when the table is empty.
     */
    public HashMap<Integer,LearnProgress> getCoursesProgress(){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "sum(score) score, "
                    + "sum(studyTime) studyTime,"
                    + " sum(complete) complete"
                    + " from s_studyrecord_tab"
                    + " group by courseID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql));
            if(result != null){
                for(DbModel data:result){
                    // The GROUP BY yields one row per course, so each key gets a fresh
                    // LearnProgress and the lookup never finds an earlier entry.
                    int c = data.getInt("courseID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums the page columns per section of one course. Rows are grouped by lesson as well, but the
     * map is keyed by sectionID alone. If two lessons share a section ID, the same entry receives
     * both rows' values, and the later row's values are set last.
     */
    public HashMap<Integer,LearnProgress> getScormSectionsProgress(int courseID){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "sum(score) score, "
                    + "sum(studyTime) studyTime,"
                    + " sum(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ?"
                    + " group by courseID,lessonID,sectionID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("sectionID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums the page columns per lesson of one course, giving one map entry per lesson ID.
     */
    public HashMap<Integer,LearnProgress> getLessonsProgress(int courseID){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "lessonID, "
                    + "sum(score) score, "
                    + "sum(studyTime) studyTime,"
                    + " sum(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ?"
                    + " group by courseID,lessonID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("lessonID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Totals for one lesson. Both IDs are fixed, so the grouped query yields at most one row, and
     * the loop returns on it. Returns null when the lesson has no rows or the query throws.
     */
    public LearnProgress getLessonProgress(int courseID,int lessonID){
        try {
            String sql = "select courseID, "
                    + "lessonID, "
                    + "sum(score) score, "
                    + "sum(studyTime) studyTime,"
                    + " sum(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and lessonID = ?"
                    + " group by courseID,lessonID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID,lessonID));
            if(result != null){
                for(DbModel data:result){
                    LearnProgress progress = new LearnProgress();
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                    return progress;
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums the page columns per section of one lesson; with the lesson fixed, each section ID
     * appears once.
     */
    public HashMap<Integer,LearnProgress> getSectionsProgress(int courseID,int lessonID){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "sum(score) score, "
                    + "sum(studyTime) studyTime,"
                    + " sum(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and lessonID = ?"
                    + " group by courseID,lessonID,sectionID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID,lessonID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("sectionID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Per-page sums within one section, keyed by pageID. Each sum is taken over the rows that
     * share all four IDs.
     */
    public HashMap<Integer, LearnProgress> getPagesProgress(int courseID, int lessonID, int sectionID) {
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "pageID, "
                    + "sum(score) score, "
                    + "sum(studyTime) studyTime,"
                    + " sum(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and "
                        + "lessonID = ? and "
                            + "sectionID = ?"
                    + " group by courseID,"
                            + "lessonID,"
                                + "sectionID,"
                                    + "pageID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID,lessonID,sectionID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("pageID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }

            return progresses;

        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the page row for the four IDs with its section columns replaced by the section's
     * best values. The aggregate takes the largest section time and completion flag over all rows
     * of the section, and the largest section score only when some row has a completion above 0.
     * For example, rows with sectionComplete 0 and 1 and sectionScore 60 and 90 give score 90; if
     * both flags were 0, the score would be 0.
     */
    public StudyRecord getStudyRecord(int courseID, int lessonID, int sectionID,int pageID) {
        try {
            StudyRecord record = mDbutils.findFirst(Selector.from(StudyRecord.class)
                    .where("courseID","=",courseID)
                        .and("lessonID","=",lessonID)
                            .and("sectionID","=",sectionID)
                                .and("pageID","=",pageID));

            String sql = "select " + "CASE when max(sectionComplete)"
                    + " > 0 then max(sectionScore)"
                    + " else 0 end score, "
                    +"max(sectionStudyTime) studyTime, "
                    +"max(sectionComplete) complete"
                    +" from s_studyrecord_tab where courseID = ?"
                    +" and lessonID = ? and sectionID = ?"
                    +" group by courseID,lessonID,sectionID";

            // Queried before the insert below, so a section with no rows yields no group and model
            // is null. The new row then keeps its default section values.
            DbModel model = mDbutils.findDbModelFirst(new SqlInfo(sql,courseID,lessonID,sectionID));
            // A missing page row is created empty and saved on its own; the other page rows of
            // the section keep their section values.
            if(record == null){
                record = new StudyRecord();
                record.setCourseID(courseID);
             	record.setLessonID(lessonID);
             	record.setSectionID(sectionID);
             	record.setPageID(pageID);
                mDbutils.save(record);
            }
            if(model != null){
                // These values are set on the returned object only; nothing here writes them back.
                record.setSectionScore(model.getInt("score"));
                record.setSectionStudyTime(model.getInt("studyTime"));
                record.setSectionComplete(model.getInt("complete"));
            }
            return record;
        } catch (DbException e) {
            e.printStackTrace();
        }
        // On a database error, a new, unsaved record with none of the requested IDs set is
        // returned instead of null.
        return new StudyRecord();
    }

    /**
     * Stores the record text of the argument on its page row. getStudyRecord supplies the row,
     * creating it if needed and filling in the section's best values. The write then uses isMax
     * false, so those best values are also copied to every page row of the section.
     */
    public void updateRecord(StudyRecord videoRecord) {
        StudyRecord record = getStudyRecord(videoRecord.getCourseID()
        		,videoRecord.getLessonID(),videoRecord.getSectionID()
        		,videoRecord.getPageID());
        if(record != null){
            record.setRecord(videoRecord.getRecord());
            try {
                this.saveOrUpdateStudyRecord(record,false);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public void onCourseStructUpdate(StoreCourse storeCourse) {
        try{
            // A course ID that is not a number throws here and lands in the catch below, like any
            // other exception in the method.
            int courseId = Integer.valueOf(storeCourse.getId().trim());
            List<Lesson> lessons = storeCourse.getCourse().getLessons();
            List<StudyRecord> records = mDbutils.findAll(Selector.from(StudyRecord.class)
                                                        .where("courseID", "=", courseId));
            for(StudyRecord record:records){
                record.getLessonID();
                record.getSectionID();
                record.getPageID();
                if(lessons != null){
                    for (Lesson lesson:lessons){
                        List<LessonSection> sections = lesson.getSections();
                        if(sections != null){
                            for (LessonSection section:sections){
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Besides printing the stack trace, the exception is reported through the analytics
            // agent with the stored context.
            MobclickAgent.reportError(mContext, e);
        }
    }

    private void deleteStudyRecord(int courseID, int lessonID, int sectionID, int pageID) {
        WhereBuilder where = WhereBuilder.b("courseID","=",courseID)
                .and("lessonID","=",lessonID)
                    .and("sectionID","=",sectionID)
                        .and("pageID","=",pageID);
        try {
            mDbutils.delete(StudyRecord.class,where);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Total number of rows in the table, with the long count cast to int; 0 when the count throws.
     */
    public int countSyncRecord(){
        try {
            return (int)mDbutils.count(Selector.from(StudyRecord.class));
        } catch (DbException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Deletes the given records as entities, logging their count first. A DbException is printed
     * and is not passed on to the caller.
     */
    public void delStudyRecords(List<StudyRecord> dels){
        try {
            LogUtil.err("size============="+dels.size());
            mDbutils.deleteAll(dels);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-course progress built from the section columns. The inner query reduces each (course,
     * section) group to its best values with the same CASE rule as getStudyRecord, and the outer
     * query sums those values per course. For example, section 1 with best score 80, time 300 and
     * complete 1, plus an uncompleted section 2 with time 100, give score 80, time 400 and
     * complete 1.
     */
    public HashMap<Integer,LearnProgress> getUCoursesProgress(){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            // The inner grouping leaves out lessonID, so sections of different lessons that share
            // an ID are reduced together as one section.
            String sql = "SELECT " +
                    "t.courseID courseID, " +
                    "sum( t.studytime ) studyTime, " +
                    "sum( t.score ) score, " +
                    "sum( t.complete ) complete " +
                    "FROM " +
                    "(" +
                        "SELECT " +
                        "courseID, " +
                        "sectionID, " +
                        "CASE when max(sectionComplete) > 0 then max(sectionScore) else 0 end score, " +
                        "max( sectionStudyTime ) studyTime, " +
                        "max( sectionComplete ) complete " +
                        "FROM " +
                        "s_studyrecord_tab " +
                        "GROUP BY " +
                        "courseID," +
                        "sectionID " +
                    ") t " +
                    "GROUP BY " +
                    "t.courseID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("courseID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }

    	return null;
    }

    /**
     * Per-lesson progress of one course, built like getUCoursesProgress: best values per section,
     * then sums per lesson, keyed by lessonID. Lowercase names such as t.courseid still match
     * because SQLite identifiers ignore case.
     */
    public HashMap<Integer,LearnProgress> getMoocLessonsProgress(int courseId){
        try{
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();
            String sql = "SELECT " +
                                "t.courseid courseID, " +
                                "t.lessonid lessonID, " +
                                "sum( t.studytime ) studyTime, " +
                                "sum( t.score ) score, " +
                                "sum( t.complete ) complete " +
                            "FROM " +
                            "(" +
                                "SELECT " +
                                "courseID, " +
                                "lessonID, " +
                                "sectionID, " +
                                "CASE when max(sectionComplete) > 0 then max(sectionScore) else 0 end score, " +
                                "max( sectionStudyTime ) studyTime, " +
                                "max( sectionComplete ) complete " +
                                "FROM " +
                                "s_studyrecord_tab " +
                                "WHERE courseID = ? " +
                                "GROUP BY " +
                                "courseID, " +
                                "lessonID," +
                                "sectionID " +
                            ") t " +
                            "GROUP BY " +
                            "t.courseid, " +
                            "t.lessonid";
            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseId));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("lessonID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The same two-level aggregate narrowed to one lesson. The outer GROUP BY gives at most one
     * row, which is returned at once. Returns null when there is no row or the query throws.
     */
    public LearnProgress getMoocLessonProgress(int courseId, int lessonId) {
        try{
            String sql = "SELECT " +
                    "t.courseid courseID, " +
                    "t.lessonid lessonID, " +
                    "sum( t.studytime ) studyTime, " +
                    "sum( t.score ) score, " +
                    "sum( t.complete ) complete " +
                    "FROM " +
                    "(" +
                            "SELECT " +
                            "courseID, " +
                            "lessonID, " +
                            "sectionID, " +
                            "CASE when max(sectionComplete) > 0 then max(sectionScore) else 0 end score, " +
                            "max( sectionStudyTime ) studyTime, " +
                            "max( sectionComplete ) complete " +
                            "FROM " +
                            "s_studyrecord_tab " +
                            "WHERE courseID = ? and lessonID=? " +
                            "GROUP BY " +
                            "courseID, " +
                            "lessonID," +
                            "sectionID " +
                    ") t " +
                    "GROUP BY " +
                    "t.courseid, " +
                    "t.lessonid";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseId,lessonId));
            if(result != null){
                for(DbModel data:result){
                    LearnProgress progress = new LearnProgress();
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                    return progress;
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts completed pages per section of one lesson. SQL takes the largest complete flag of
     * each page, and the loop adds those flags up per section. For example, pages 1, 2 and 3 of
     * section 4 with flags 1, 0 and 1 map 4 to 2. Unlike the other readers it never returns null;
     * on an error it returns whatever was added so far.
     */
    public HashMap<Integer,Integer> sectionCompletePageSize(int courseId, int lessonId) {
        HashMap<Integer,Integer> res = new HashMap<Integer,Integer>();
        try{
            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID,"
                    + "pageID, "
                    + "max(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and lessonID=?"
                    + " group by courseID,"
                    + "lessonID,"
                    + "sectionID,"
                    + "pageID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseId,lessonId));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("sectionID");
                    int complete = data.getInt("complete");
                    if(res.containsKey(c)){
                        // A section seen before gets this page's flag added to its running total.
                        res.put(c,res.get(c) + complete);
                    }else{
                        res.put(c,complete);
                    }
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Best values per section of one lesson, read from the section columns. The score counts only
     * when some row of the section has a completion above 0, and time and completion are maxima.
     */
    public HashMap<Integer,LearnProgress> getLessonSectionsProgress(int courseID,int lessonID){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "CASE when max(sectionComplete) > 0 then max(sectionScore) else 0 end score, "
                    + "max(sectionStudyTime) studyTime,"
                    + " max(sectionComplete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and lessonID=?"
                    + " group by courseID,lessonID,sectionID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID,lessonID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("sectionID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据课程id 获取 节的完成情况
     */
    public HashMap<Integer,LearnProgress> getSectionsProgress(int courseID){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();
            // The same per-section best values over a whole course. The map key is sectionID
            // alone, so sections that share an ID across lessons land in one entry, and the later
            // row's values are set last.
            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "CASE when max(sectionComplete) > 0 then max(sectionScore) else 0 end score, "
                    + "max(sectionStudyTime) studyTime,"
                    + " max(sectionComplete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ?"
                    + " group by courseID,lessonID,sectionID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("sectionID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据课程id,章id 获取 页面的完成情况
     */
    public HashMap<Integer,LearnProgress> getPagesProgress(int courseID,int lessonID){
        // Largest page score, time and flag per page across every section of the lesson. The key
        // is pageID alone, so pages with the same ID in different sections share one entry, and
        // the later row's values are set last.
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "pageID, "
                    + "max(score) score, "
                    + "max(studyTime) studyTime,"
                    + " max(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and "
                    + "lessonID = ?"
                    + " group by courseID,"
                    + "lessonID,"
                    + "sectionID,"
                    + "pageID";

            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID,lessonID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("pageID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }
            return progresses;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取当前节下所有页面的最好完成情况
     */
    public HashMap<Integer,LearnProgress> getLessonSectionPagesProgress(int courseID,int lessonID,int sectionID){
        try {
            HashMap<Integer,LearnProgress> progresses = new HashMap<Integer,LearnProgress>();

            // Restricted to one section, so each pageID yields exactly one group and one map
            // entry.
            String sql = "select courseID, "
                    + "lessonID, "
                    + "sectionID, "
                    + "pageID, "
                    + "max(score) score, "
                    + "max(studyTime) studyTime,"
                    + " max(complete) complete"
                    + " from s_studyrecord_tab"
                    + " where courseID = ? and "
                    + "lessonID = ? and "
                    + "sectionID = ?"
                    + " group by courseID,"
                    + "lessonID,"
                    + "sectionID,"
                    + "pageID";

            // The three IDs are bound in the order of the placeholders: course, lesson, section.
            List<DbModel> result = mDbutils.findDbModelAll(new SqlInfo(sql,courseID,lessonID,sectionID));
            if(result != null){
                for(DbModel data:result){
                    int c = data.getInt("pageID");
                    LearnProgress progress;
                    if(progresses.containsKey(c)){
                        progress = progresses.get(c);
                    }else{
                        progress = new LearnProgress();
                        progresses.put(c,progress);
                    }
                    progress.setCompletePageSize(data.getInt("complete"));
                    progress.setScore(data.getInt("score"));
                    progress.setStudyTime(data.getInt("studyTime"));
                }
            }

            return progresses;

        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

}
