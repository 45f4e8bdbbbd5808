/*
 * Collects the facts of one evaluation attempt on top of RecordModel: user, reference text, type,
 * timing, result codes, score, and where it happened in a course. Error state lives in errorCode,
 * success in isSuccess and returnCode, and getExtraInfo wraps the raw extra text together with the
 * extrJsonInfo output in one JSON string.
 */
package cn.syrarel.yxy.model;

import cn.syrarel.core.model.RecordModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UMEvaluateRecordModel extends RecordModel {
    /**
     * Values for catalog; isCourse checks only the first.
     */
    public static final int CATALOG_COURSE = 1;
    public static final int CATALOG_DIC = 2;
    public static final int CATALOG_SPOKENTEST = 3;
    private long timceConsuming;
    public String tokenId;
    private String errorCode;
    private String errorInfo;
    private int userID;
    /**
     * Fixed for every instance; no setter changes it.
     */
    private String device = "android";
    private String refText;
    private String extraInfo;
    private String evaluateType;
    private boolean isSuccess;
    private String returnCode;
    private boolean response;
    private String returnInfo;
    private int pageID;
    private int catalog;
    private int itemID;
    private int courseID;
    public String recordId;
    private int score;

    public UMEvaluateRecordModel(int userID, String refText, String type) {
        this.returnInfo = "";
        // -1 matches no catalog constant, so isCourse is false until setCatalog runs; the
        // no-argument constructor leaves catalog at 0 and returnInfo null.
        this.catalog = -1;
        this.userID = userID;
        this.refText = refText;
        this.evaluateType = type;
    }
    public UMEvaluateRecordModel() {
    }


    public void setError(String code, String info) {
        this.errorCode = code;
        this.errorInfo = info;
    }

    public void setEnd() {
        // Marks a normal end: "-200" is the one non-null code isError ignores, and errorInfo is
        // left as it was.
        this.errorCode = "-200";
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isError() {
        // Example: setError("500", "timeout") makes this true; a later setEnd() makes it false
        // again.
        if (errorCode == null || "-200".equals(errorCode))
            return false;
        return true;
    }

    public int getUserID() {
        return userID;
    }

    public String getDevice() {
        return device;
    }

    public String getRefText() {
        return refText;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getExtraInfo() {
        // The JSON is {"baseInfo": ..., "responseInfo": extraInfo}; a null extraInfo leaves
        // responseInfo out. If building it throws JSONException, the bare extraInfo string is
        // returned.
        JSONObject obj = new JSONObject();
        try {
            obj.put("baseInfo", extrJsonInfo());
            obj.put("responseInfo", extraInfo);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return extraInfo;
        }
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public long getEvaluateTime() {
        return timceConsuming;
    }

    public void setEvaluateTime(long time) {
        timceConsuming = time;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
        // Success also sets returnCode to "200"; failure sets score to -1 and leaves returnCode
        // unchanged.
        if (isSuccess) {
            setReturnCode("200");
        } else setScore(-1);
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public int getCatalog() {
        return catalog;
    }

    /**
     * Catalog 1 gives true; 2, 3 or -1 give false.
     */
    public boolean isCourse() {
        return catalog == CATALOG_COURSE;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int _courseID) {
        this.courseID = _courseID;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int _itemID) {
        this.itemID = _itemID;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }
}
