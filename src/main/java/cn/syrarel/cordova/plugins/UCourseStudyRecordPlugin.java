/*
 * Cordova plugin that saves and reads per-page study records for the course held by
 * CoursePlayerActivity. saveOrUpdateRecord turns the section fields of the first argument and each
 * entry of its pageStudyRecordDTOList into one StudyRecordDto. It stamps each record with the
 * user's stored minimum version and saves the whole list through the StudyRecordDtoDao singleton.
 * sectionStudyRecord returns the DAO's record for one section id. The course id comes from the
 * static CoursePlayerActivity.iStoreCourse, so the player must have set it before either action
 * runs.
 */
package cn.syrarel.cordova.plugins;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;

import welnovik.player.CoursePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.course.dao.StudyRecordDtoDao;
import services.course.dto.StudyRecordDto;
import services.utils.SharedPreferencesUtils;
import services.utils.StringUtil;

public class UCourseStudyRecordPlugin extends CordovaPlugin {

    /**
     * Preference key template filled with the user ID, so user 42 gives "userID=42_minVersion".
     */
    private String format="userID=%s_minVersion";// 最小版本
    private final String SAVE_OR_UPDATE="saveOrUpdateRecord";//保存记录
    private final String SECTION_STUDY_RECORDS="sectionStudyRecord";//获取section记录

    public UCourseStudyRecordPlugin() {
        super();
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // The course id is read before the action is checked, so it must be available for every
        // call, including unknown actions.
        String courseId=CoursePlayerActivity.iStoreCourse.getId();
        if(SAVE_OR_UPDATE.equals(action)){
            Account account=Session.session().getAccount();
            // 得到用户最小版本
            String currentVersion=SharedPreferencesUtils.getMsg(cordova.getActivity(),String.format(format,account.getUserID()),"-1");
            int minVersion = 0;
            // A stored "3" gives minVersion 3, while "-1" or an invalid string leaves it at 0.
            if (StringUtil.valid(currentVersion) && Integer.parseInt(currentVersion) >= 0) {
                minVersion = Integer.parseInt(currentVersion);
            }
            JSONObject jsonObject=args.getJSONObject(0);
            int chapterId=jsonObject.getInt("chapterId");
            int sectionId=jsonObject.getInt("sectionId");
            int sectionScore=jsonObject.getInt("sectionScore");
            long sectionStudyTime=jsonObject.getLong("sectionStudyTime");
            int sectionCompletionStatus=jsonObject.getInt("sectionCompletionStatus");
            JSONArray jsonArray=jsonObject.getJSONArray("pageStudyRecordDTOList");
            List<StudyRecordDto> studyRecordDtos = new ArrayList<>();
            if(jsonArray!=null){
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    int answerTime=object.getInt("answerTime");
                    int complete=object.getInt("complete");
                    int pageId=object.getInt("pageid");
                    int score=object.getInt("score");
                    // The page study time is read as an int and widened to long.
                    long pageStudyTime=object.getInt("studyTime");
                    // When speaks, videos or questions are missing, the string "[]" is stored so
                    // the column always holds a JSON array.
                    String speaks=object.has("speaks")?object.getJSONArray("speaks").toString():"[]";
                    String videos=object.has("videos")?object.getJSONArray("videos").toString():"[]";
                    String questions=object.has("questions")?object.getJSONArray("questions").toString():"[]";
                    StudyRecordDto dto = new StudyRecordDto();
                    // The string course id is parsed for each page and throws
                    // NumberFormatException if it is not numeric.
                    dto.setCourseId(Integer.valueOf(courseId));
                    dto.setChapterId(chapterId);
                    dto.setItemId(sectionId);
                    dto.setPageId(pageId);
                    dto.setPageAnswerTime(answerTime);
                    dto.setPageComplete(complete);
                    dto.setItemCompletionStatus(sectionCompletionStatus);
                    // Section-level values are copied into every page record of the section, and
                    // the long study time is cast to int.
                    dto.setItemStudyTime((int) sectionStudyTime);
                    dto.setPageStudyTime((int) pageStudyTime);
                    dto.setItemScore(sectionScore);
                    dto.setPageScore(score);
                    dto.setSpeaks(speaks);
                    dto.setVideos(videos);
                    dto.setQuestions(questions);
                    // The user's minimum version is stored in the record's max-version field.
                    dto.setMaxVersion(minVersion);
                    dto.setCourseType(Session.session().getCourseDTO().getCourseType());
                    dto.setPageStatus(1);
                    studyRecordDtos.add(dto);
                }
                try {
                    // All pages of the section are saved in one DAO call.
                    StudyRecordDtoDao.getInstance(cordova.getActivity()).saveOrUpdateStudyRecords(studyRecordDtos, false);
                }catch (Exception e){
                    e.printStackTrace();
                    // On a save failure the exception message goes back as an error, and success
                    // is never sent.
                    callbackContext.error(e.getMessage());
                    return super.execute(action, args, callbackContext);
                }
            }
            // Success carries no payload and is also sent when the page list is empty.
            callbackContext.success();
        }else if(SECTION_STUDY_RECORDS.equals(action)){
            int sectionId=args.getInt(0);
            StudyRecordDtoDao dao=StudyRecordDtoDao.getInstance(cordova.getActivity());
            // The DAO result for this course and section is passed straight to the success
            // callback.
            callbackContext.success(dao.getLessonSectionRecord(Integer.valueOf(courseId),sectionId));
        }
        return super.execute(action, args, callbackContext);
    }
}
