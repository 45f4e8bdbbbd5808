/*
 * Keeps per-video progress inside a StudyRecord as a JSON array string, one object per video with
 * videoID, time (total length), recordTime (accumulated play time), status (1 once complete) and
 * current (resume position). updateVideoRecord applies one playback session to two records and
 * moves the touched entry to the end of each array. The read helpers parse the string on each
 * call, take the first entry with the requested videoID, and fall back to 0 on an invalid string,
 * an absent id or a parse failure. completeVideoRecord prunes and counts entries, and
 * mergeVideoRecord combines two arrays by summing play time.
 */
package cn.syrarel.yxy.util;

import android.os.Build;

import cn.syrarel.yxy.record.table.StudyRecord;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyRecordUtil {

    /**
     * 更新视频播放记录
     */
    public static void updateVideoRecord(StudyRecord studyRecord, StudyRecord studyRecord2, int videoID, float videoTotalTime, float mVideoPlayTime, float mCurrentPositon) throws JSONException {
        int index = -1;
        JSONObject video = null;
        // A position at or past the end is stored as -1, so a finished video has no resume point;
        // the position getter turns it into -1000 ms.
        if (mCurrentPositon >= videoTotalTime) {
            mCurrentPositon = -1;
        }

        // An invalid string starts an empty array. A string that is not a JSON array throws
        // JSONException out of this method.
        JSONArray recordsArray = null;
        if (StringUtil.valid(studyRecord.getVideoRecord()))
            recordsArray = new JSONArray(studyRecord.getVideoRecord());
        if (recordsArray == null)
            recordsArray = new JSONArray();
        for (int i = 0; i < recordsArray.length(); i++) {
            JSONObject video2 = recordsArray.getJSONObject(i);
            if (videoID == JsonUtil.getInt(video2, "videoID")) {
                index = i;
                video = video2;
                break;
            }
        }

        if (video == null)
            video = new JSONObject();
        video.put("videoID", videoID);
        video.put("time", videoTotalTime);
        // 记录播放时间
        float recordTime = JsonUtil.getFloat(video, "recordTime")+mVideoPlayTime;

        LogUtil.err("videoTotalTime===" + videoTotalTime);
        LogUtil.err("mVideoPlayTime===" + recordTime);

        // Play time accumulates across sessions: an entry at 120 s plus a 30 s session stores 150
        // s.
        video.put("recordTime", recordTime);
        int recStatus = 0;
        // Completion compares against the whole-second length. With time 59.8 the cast gives 59,
        // so 59.0 s of play already sets status 1.
        if (recordTime >= (int) videoTotalTime) {
            recStatus = 1;
        }
        // Below the length the stored status is kept, so an entry once marked complete stays
        // complete; -1 is mapped to 0 before saving.
        if (recStatus == 0) {
            recStatus = JsonUtil.getInt(video, "status");
            if (recStatus == -1) {
                recStatus = 0;
            }
        }

        video.put("status", recStatus);

        video.put("current", mCurrentPositon);
        // JSONArray.remove needs KITKAT, and this shortcut is taken only when the match is the
        // last element. For example, in [A, B] updating B removes index 1, giving [A].
        if (index != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (recordsArray.length() - 1) <= index) {
            recordsArray.remove(index);
        } else {
            // Otherwise the array is rebuilt without any entry of this videoID, which also drops
            // duplicates; updating A in [A, B] yields [B].
            JSONArray tempArray = new JSONArray();
            for (int i = 0; i < recordsArray.length(); i++) {
                JSONObject video2 = recordsArray.getJSONObject(i);
                if (videoID != JsonUtil.getInt(video2, "videoID")) {
                    tempArray.put(video2);
                }
            }
            recordsArray = tempArray;
        }
        // The updated entry is appended, so [A, B] becomes [B, A] after updating A.
        recordsArray.put(video);
        studyRecord.setVideoRecord(recordsArray.toString());

        // Repeats the lookup and update on the second record. That record keeps its own
        // accumulated recordTime but takes the status decided from the first record instead of
        // recomputing it.
        index = -1;
        video = null;
        recordsArray = null;
        if (StringUtil.valid(studyRecord2.getVideoRecord()))
            recordsArray = new JSONArray(studyRecord2.getVideoRecord());
        if (recordsArray == null)
            recordsArray = new JSONArray();
        for (int i = 0; i < recordsArray.length(); i++) {
            JSONObject video2 = recordsArray.getJSONObject(i);
            if (videoID == JsonUtil.getInt(video2, "videoID")) {
                index = i;
                video = video2;
                break;
            }
        }

        if (video == null)
            video = new JSONObject();
        video.put("videoID", videoID);
        video.put("time", videoTotalTime);
        // 记录播放时间
        recordTime = JsonUtil.getFloat(video, "recordTime") + mVideoPlayTime;

        video.put("recordTime", recordTime);

        video.put("status", recStatus);
        video.put("current", mCurrentPositon);

        if (index != -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (recordsArray.length() - 1) <= index) {
            recordsArray.remove(index);
        } else {
            JSONArray tempArray = new JSONArray();
            for (int i = 0; i < recordsArray.length(); i++) {
                JSONObject video2 = recordsArray.getJSONObject(i);
                if (videoID != JsonUtil.getInt(video2, "videoID")) {
                    tempArray.put(video2);
                }
            }
            recordsArray = tempArray;
        }
        recordsArray.put(video);

        studyRecord2.setVideoRecord(recordsArray.toString());
    }

    /**
     * 获取视频播放记录
     */
    public static int getStudyVideoRecordPositionForVideoId(StudyRecord studyRecord, int videoId) {
        String videoRecords = studyRecord.getVideoRecord();
        if (StringUtil.valid(videoRecords))
            try {
                JSONArray records = new JSONArray(videoRecords);
                for (int i = 0; i < records.length(); i++) {
                    JSONObject recordJson = records.getJSONObject(i);
                    if (JsonUtil.getInt(recordJson, "videoID") == videoId) {
                        // Converts the stored seconds to milliseconds, so 12.5 becomes 12500 and a
                        // finished entry stored as -1 gives -1000.
                        return (int) (JsonUtil.getFloat(recordJson, "current") * 1000);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return 0;
    }

    /**
     * 获取视频播放百分百
     */
    public static int getStudyPercent(StudyRecord studyRecord, int videoId) {
        String videoRecords = studyRecord.getVideoRecord();
        if (StringUtil.valid(videoRecords))
            try {
                JSONArray records = new JSONArray(videoRecords);
                for (int i = 0; i < records.length(); i++) {
                    JSONObject recordJson = records.getJSONObject(i);
                    if (JsonUtil.getInt(recordJson, "videoID") == videoId) {
                        Float videoProgressTime = JsonUtil.getFloat(recordJson, "recordTime");
                        Float videoTime = JsonUtil.getFloat(recordJson, "time");
                        // A zero length returns 0 instead of dividing by zero.
                        if (0 == videoTime) {
                            return 0;
                        }
                        // Truncates, so 45 of 60 s gives 75. Because recordTime keeps growing with
                        // replays, the result can exceed 100.
                        return (int) (videoProgressTime / videoTime * 100);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return 0;
    }

    /**
     * Returns the accumulated play time in seconds for the first matching entry, or 0.
     */
    public static float getStudyRecordTime(StudyRecord studyRecord, int videoId) {
        String videoRecords = studyRecord.getVideoRecord();
        if (StringUtil.valid(videoRecords))
            try {
                JSONArray records = new JSONArray(videoRecords);
                for (int i = 0; i < records.length(); i++) {
                    JSONObject recordJson = records.getJSONObject(i);
                    if (JsonUtil.getInt(recordJson, "videoID") == videoId) {

                        return JsonUtil.getFloat(recordJson, "recordTime");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return 0;
    }

    /**
     * Returns the stored video length in seconds for the first matching entry, or 0.
     */
    public static float getStudyTotalTime(StudyRecord studyRecord, int videoId) {
        String videoRecords = studyRecord.getVideoRecord();
        if (StringUtil.valid(videoRecords))
            try {
                JSONArray records = new JSONArray(videoRecords);
                for (int i = 0; i < records.length(); i++) {
                    JSONObject recordJson = records.getJSONObject(i);
                    if (JsonUtil.getInt(recordJson, "videoID") == videoId) {
                        return JsonUtil.getFloat(recordJson, "time");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return 0;
    }

    /**
     * Rewrites studyRecord to keep only entries whose videoID is in videoIds, then reports whether
     * at least videoIds.size() of them have status 1. An empty list yields true; an invalid record
     * string with a non-empty list yields false.
     */
    public static boolean completeVideoRecord(StudyRecord studyRecord, ArrayList<Integer> videoIds) {
        String videoRecords = studyRecord.getVideoRecord();
        int current = 0;
        if (StringUtil.valid(videoRecords))
            try {
                JSONArray records = new JSONArray(videoRecords);
                JSONArray videos = new JSONArray();
                for (int index = 0; index < records.length(); index++) {
                    JSONObject video = records.getJSONObject(index);
                    // An entry is added once per matching id, so a repeated id in videoIds copies
                    // the entry and both copies count.
                    for (int i = 0; i < videoIds.size(); i++) {
                        int videoId = videoIds.get(i);
                        if (JsonUtil.getInt(video, "videoID") == videoId) {
                            videos.put(video);
                        }
                    }
                }

                // The pruned array is saved before counting, so the record changes even when the
                // result is false.
                studyRecord.setVideoRecord(videos.toString());
                for (int index = 0; index < videos.length(); index++) {
                    JSONObject video = videos.getJSONObject(index);
                    if (JsonUtil.getInt(video, "status") == 1) {
                        current++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        if (current >= videoIds.size()) {
            return true;
        }
        return false;
    }

    /**
     * 合并两条视频记录
     *
     * @param record1 左
     * @param record2 右
     */
    public static String mergeVideoRecord(String record1, String record2) {
        // When either side is invalid, the other is returned unchanged without parsing.
        if (!StringUtil.valid(record1))
            return record2;
        if (!StringUtil.valid(record2))
            return record1;
        try {
            JSONArray lefts = new JSONArray(record1);
            JSONArray maxs = new JSONArray(record2);
            HashMap<Integer, JSONObject> temp = new HashMap<>();
            for (int i = 0; i < lefts.length(); i++) {

                JSONObject left = lefts.getJSONObject(i);
                // Left entries are appended after the right ones, so for a shared videoID the
                // right-hand entry is met first and becomes the base.
                maxs.put(left);
            }
            for (int i = 0; i < maxs.length(); i++) {

                JSONObject max = maxs.getJSONObject(i);
                int videoid = JsonUtil.getInt(max, "videoID");
                // Later duplicates only add their recordTime; status, current and time stay as in
                // the first entry. For example, right {videoID 5, recordTime 30} and left {videoID
                // 5, recordTime 20} merge into one entry with 50.
                if (temp.containsKey(videoid)) {
                    JSONObject old = temp.get(videoid);
                    float second;
                    second = JsonUtil.getFloat(old, "recordTime") + JsonUtil.getFloat(max, "recordTime");
                    old.put("recordTime", second);
                    temp.put(videoid, old);
                } else {
                    temp.put(videoid, max);
                }
            }
            JSONArray end = new JSONArray();
            // Output order follows HashMap iteration, not input order.
            for (JSONObject value : temp.values()) {
                end.put(value);
            }
            temp.clear();
            return end.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so a parse failure returns null.
        return null;
    }
}
