/*
 * Holds the input and outcome of one speech evaluation: the user ID, the reference text, the
 * evaluation type, and where in the app it happened (catalog, course, item, page). Error state
 * lives in errorCode, and the marker "-200" set by setEnd means a normal finish, not an error.
 * setSuccess also fills derived fields. getExtraInfo wraps the stored third-party response,
 * together with the result of extrJsonInfo(), into one JSON string.
 */
package cn.syrarel.yxy.model;

import cn.syrarel.core.model.RecordModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UMEvaluateRecord extends RecordModel {


    private String errorCode; //错误码

    private int userID;  //用户ID

    /**
     * Defaults to "android", and this class has no setter for it, so it is the same for every
     * record.
     */
    private String device = "android"; //评测数据源
    private String refText;  //测试语句

    private String evaluateType; //评测类型
    private String extraInfo; //额外信息，具体为第三方返回数据
    private long timceConsuming; //评测耗时

    public String tokenId;
    public String recordId;
    private boolean isSuccess;

    private String returnCode;

    private String returnInfo;

    private int score;
    private boolean response;
    private String errorInfo; //错误信息
    private int pageID;

    public static final int CATALOG_COURSE = 1;
    public static final int CATALOG_DIC = 2;
    public static final int CATALOG_SPOKENTEST = 3;

    private int catalog;
    private int courseID; //课程

    private int itemID; //本课课件Item

    /**
     * catalog starts at -1, which matches none of the CATALOG_ constants, so isCourse is false
     * until setCatalog is called; returnInfo starts empty rather than null.
     */
    public UMEvaluateRecord(int userID, String refText, String evaluateType) {
        returnInfo = "";
        catalog = -1;
        this.userID = userID;
        this.refText = refText;
        this.evaluateType = evaluateType;
    }

    /**
     * Unlike the other constructor, this leaves catalog at 0 and returnInfo, refText and
     * evaluateType null.
     */
    public UMEvaluateRecord() {

    }


    public void setError(String errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /**
     * 评测结束，无需提示报错信息
     */
    public void setEnd() {
        errorCode = "-200";
    }

    /**
     * 扩展信息，具体为第三方的返回结果
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isError() {
        // Examples: errorCode null gives false, "-200" from setEnd gives false, and "500" from
        // setError gives true.
        boolean result = (errorCode != null && !"-200".equals(errorCode));
        return result;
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
        // The result has the form {"baseInfo": ..., "responseInfo": ...}; if building it throws
        // JSONException, the raw extraInfo string is returned instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("baseInfo", extrJsonInfo());
            jsonObject.put("responseInfo", extraInfo);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return extraInfo;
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

    public void setEvaluateTime(long timceConsuming) {
        this.timceConsuming = timceConsuming;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        // true also sets returnCode to "200"; false sets score to -1, so a failed record never
        // keeps an earlier score.
        this.isSuccess = isSuccess;
        if (isSuccess) {
            setReturnCode("200");
        } else {
            setScore(-1);
        }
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
     * Only CATALOG_COURSE (1) counts; dictionary (2), spoken test (3) and the default -1 all give
     * false.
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

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }
}
