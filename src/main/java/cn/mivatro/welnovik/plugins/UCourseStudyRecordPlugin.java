/*
 * Cordova plugin that lets the course page save and read study records for the course held in
 * CoursePlayer.iStoreCourse. saveOrUpdateRecord turns one section object and its page list into
 * one StudyRecordDto row per page and writes the rows through StudyRecordDtoDao.
 * sectionStudyRecord returns what the DAO has stored for one section. Both actions report their
 * result through callbackContext.
 */
package cn.mivatro.welnovik.plugins;

import cn.mivatro.welnovik.player.CoursePlayer;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.course.dao.StudyRecordDtoDao;
import cn.mivatro.services.course.dto.StudyRecordDto;
import cn.mivatro.services.utils.SharedPreferencesUtils;
import cn.mivatro.services.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UCourseStudyRecordPlugin extends CordovaPlugin {

    private final String SAVE_OR_UPDATE = "saveOrUpdateRecord";//保存学习记录
    private final String SECTION_STUDY_RECORDS = "sectionStudyRecord";//获取指定节的学习记录时长
    private String format = "userID=%s_minVersion";

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // Read for every action, so CoursePlayer.iStoreCourse must be set whenever this plugin is
        // called.
        String courseId = CoursePlayer.iStoreCourse.getId();
        if (SAVE_OR_UPDATE.equals(action)) {
            // The per-user version is stored under "userID=<id>_minVersion" with "-1" as the
            // default. A valid value of zero or more is used and anything else gives 0, e.g. "3"
            // gives 3 and the default "-1" gives 0.
            String string = SharedPreferencesUtils.getMsg(cordova.getActivity(), String.format(format, Integer.valueOf(Session.session().getAccount().getUserID())), "-1");
            int minVersion = 0;
            if (StringUtil.valid(string) && Integer.parseInt(string) >= 0) {
                minVersion = Integer.parseInt(string);
            }

            // args[0] is the section object; its section-level fields are copied into every page
            // row.
            JSONObject jsonObject = args.getJSONObject(0);

            int chapterId = jsonObject.getInt("chapterId");
            int sectionId = jsonObject.getInt("sectionId");
            int sectionScore = jsonObject.getInt("sectionScore");
            long sectionStudyTime = jsonObject.getLong("sectionStudyTime");
            int sectionCompletionStatus = jsonObject.getInt("sectionCompletionStatus");

            JSONArray jsonArray = jsonObject.getJSONArray("pageStudyRecordDTOList");
            List<StudyRecordDto> list = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject pageObject = jsonArray.getJSONObject(i);
                    int pageAnswerTime = pageObject.getInt("answerTime");
                    int pageComplete = pageObject.getInt("complete");
                    int pageId = pageObject.getInt("pageid");
                    int pageScore = pageObject.getInt("score");
                    long pageStudyTime = pageObject.getInt("studyTime");
                    // The optional arrays are stored as JSON text, with "[]" used when a key is
                    // absent.
                    String speaks = "[]";
                    if (pageObject.has("speaks")) {
                        speaks = pageObject.getJSONArray("speaks").toString();
                    }
                    String videos = "[]";
                    if (pageObject.has("videos")) {
                        videos = pageObject.getJSONArray("videos").toString();
                    }
                    String questions = "[]";
                    if (pageObject.has("questions")) {
                        questions = pageObject.getJSONArray("questions").toString();
                    }

                    StudyRecordDto dto = new StudyRecordDto();
                    dto.setCourseId(Integer.valueOf(courseId));
                    dto.setChapterId(chapterId);
                    dto.setItemId(sectionId);
                    dto.setPageId(pageId);
                    dto.setPageAnswerTime(pageAnswerTime);
                    dto.setPageComplete(pageComplete);
                    dto.setItemCompletionStatus(sectionCompletionStatus);
                    dto.setItemStudyTime((int) sectionStudyTime);
                    dto.setPageStudyTime((int) pageStudyTime);
                    dto.setItemScore(sectionScore);
                    dto.setPageScore(pageScore);
                    dto.setSpeaks(speaks);
                    dto.setVideos(videos);
                    dto.setQuestions(questions);
                    // The preference value read above becomes each row's maxVersion.
                    dto.setMaxVersion(minVersion);
                    dto.setCourseType(Session.session().getCourseDTO().getCourseType());
                    // Every saved row gets page status 1.
                    dto.setPageStatus(1);
                    list.add(dto);
                }
                try {
                    // An empty page list still reaches the DAO and reports success. Any exception
                    // goes back to JavaScript as an error carrying its message.
                    StudyRecordDtoDao.getInstance(cordova.getActivity()).saveOrUpdateStudyRecords(list, false);
                    callbackContext.success();
                } catch (Exception e) {
                    e.printStackTrace();
                    callbackContext.error(e.getMessage());
                }
            } else {
                callbackContext.success();
            }
        } else if (SECTION_STUDY_RECORDS.equals(action)) {
            // args[0] is the section id, and whatever the DAO returns for this course and section
            // is passed to success.
            int sectionId = args.getInt(0);
            callbackContext.success(StudyRecordDtoDao.getInstance(cordova.getActivity()).getLessonSectionRecord(Integer.valueOf(courseId), sectionId));
        }
        return super.execute(action, args, callbackContext);
    }
}
