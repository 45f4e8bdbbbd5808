/*
 * Fetches either one class's applications (by class id and token) or the list used for bulk
 * approval, parses the JSON with Gson, and hands the list to the callback matching the request.
 * The request_type field from BaseLoader records which fetch was started, and handleResponse,
 * handleSucceed and handleFail all branch on it. One loader should therefore run one request at a
 * time, and the matching callback must be set first, because it is called without a null check.
 */
package cn.syrarel.yxytea.myclass;

import android.content.Context;

import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StudentLoader extends BaseLoader {

    private Context mContext;
    private StudentLoaderCallBack studentLoaderCallBack;
    private List<StudentBean> studentsList;
    private AllApplyLoaderCallBack allApplyCallBack;
    private List<AllApplyBean> allApplyList;
    /**
     * These two values only need to differ; they select the parse and callback branch.
     */
    private final static int APPLY_REQUEST_TYPE = 12;
    private final static int ALL_APPLY_REQUEST_TYPE = 1;
    private static final String ALL_APPLY = "%s/class/classApply/%s/%s";
    private static final String ALLCLASS_APPLY = "%s/class/getAllClassApply/%s";

    public StudentLoader(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setStudentApplyCallBack(StudentLoaderCallBack studentLoaderCallBack){
        this.studentLoaderCallBack = studentLoaderCallBack;
    }

    public void setAllApplyCallBack(AllApplyLoaderCallBack allApplyCallBack){
        this.allApplyCallBack = allApplyCallBack;
    }

    /**
     * 学生申请时，获取学生申请列表
     * @param classId
     * @param classToken
     */
    public void getStudentsApply(String classId, String classToken){
        request_type = APPLY_REQUEST_TYPE;
        // For example, classId "5" and classToken "abc" give SERVICE_HOST +
        // "/class/classApply/5/abc".
        mUrl = String.format(ALL_APPLY, SERVICE_HOST, classId, classToken);
        setUrl(mUrl);
        executeGet();
    }

    /**
     * 所有批准情况下，获取列表
     * @param classId
     */
    public void getAllApplyList(String classId){
        request_type = ALL_APPLY_REQUEST_TYPE;
        // For example, classId "5" gives SERVICE_HOST + "/class/getAllClassApply/5".
        mUrl = String.format(ALLCLASS_APPLY,SERVICE_HOST,classId);
        setUrl(mUrl);
        executeGet();
    }

    @Override
    public boolean handleResponse(String result) {
        // An empty body returns false before Gson sees it.
        if (StringUtil.isEmpty(result)) {
            return false;
        }
        switch (request_type) {
            case APPLY_REQUEST_TYPE :
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds StudentBean objects
                // rather than untyped maps.
                java.lang.reflect.Type type = new TypeToken<List<StudentBean>>() {
                }.getType();
                studentsList = gson.fromJson(result, type);
                return true;
            case ALL_APPLY_REQUEST_TYPE :
                Gson gson1 = new Gson();
                java.lang.reflect.Type type1 = new TypeToken<List<AllApplyBean>>() {
                }.getType();
                allApplyList = gson1.fromJson(result, type1);
                return true;
            // An unknown request type is still accepted, and handleSucceed then calls neither
            // callback.
            default :
                return true;
        }
    }

    @Override
    public void handleSucceed() {
        // Only the callback for the current request type is called, so the other may safely stay
        // unset.
        if(request_type == APPLY_REQUEST_TYPE){
            studentLoaderCallBack.getStudentApplySuccessed(studentsList);
        }
        if(request_type == ALL_APPLY_REQUEST_TYPE){
            allApplyCallBack.getAllApplyListSuccessed(allApplyList);
        }
    }

    @Override
    public void handleFail() {
        if(request_type == APPLY_REQUEST_TYPE){
            studentLoaderCallBack.getStudentApplyFailed();
        }
        if(request_type == ALL_APPLY_REQUEST_TYPE){
            allApplyCallBack.getAllApplyListFailed();
        }
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }

    public interface StudentLoaderCallBack {
        void getStudentApplySuccessed(List<StudentBean> studentsList);
        void getStudentApplyFailed();
    }

    public interface AllApplyLoaderCallBack {
        void getAllApplyListSuccessed(List<AllApplyBean> allApplyList);
        void getAllApplyListFailed();
    }



}
