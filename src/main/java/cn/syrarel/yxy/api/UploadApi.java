/*
 * Requests an upload token for a file name by posting it as form data to the backend's token
 * endpoint, returning the okhttp Call so the caller can cancel it.
 */
package cn.syrarel.yxy.api;

import cn.syrarel.yxy.api.utils.ApiUtils;
import cn.syrarel.yxy.util.WebURLConstants;

import okhttp.RequestParams;

import okhttp3.Call;

public class UploadApi {

    public static Call getToken(String fileName, ApiUtils.ApiCallback callback) {
        RequestParams params = new RequestParams(WebURLConstants.BACKEND_SERVICE_HOST + "/token/getToken");
        // The name is sent as a form field named filename rather than in a JSON body.
        params.addFormData("filename", fileName);
        return ApiUtils.getInstance().postWithParam(params, callback);
    }

}
