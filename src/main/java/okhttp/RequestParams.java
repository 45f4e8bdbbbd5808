/*
 * Collects what one request needs: the URL, headers, a raw body string with its content type, form
 * fields, timeout, cache flag and an optional output file path. Headers and the form builder are
 * created only on first add.
 */
package okhttp;

import java.util.HashMap;

import okhttp3.FormBody;

public class RequestParams {
    public static final String CONTENT_TYPE_JSON_STRING = "application/json;charset=UTF-8";
    /**
     * Form-encoded by default; use CONTENT_TYPE_JSON_STRING when data holds a JSON body.
     */
    private String contentType = "application/x-www-form-urlencoded;charset=UTF-8";
    private String url;
    private String data;
    private boolean cache = false;
    private long connectTimeOut = 60;
    private FormBody.Builder formBodyBuilder;
    private String outputFilePath;

    private HashMap<String, String> requestHeaders;

    private RequestParams() {
    }


    public RequestParams(String url) {
        this.url = url;
    }

    public void addHeader(String key, String value) {
        if (null == requestHeaders) {
            requestHeaders = new HashMap<>();
        }
        requestHeaders.put(key, value);
    }

    /**
     * Null until the first addHeader, so callers must handle null.
     */
    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isCache() {
        return cache;
    }

    public void setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    /**
     * Never null: an unset body reads as an empty string.
     */
    public String getData() {
        return null == data ? "" : data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Null when no form field was added; each call builds a new FormBody from all fields added so
     * far.
     */
    public FormBody formBody() {
        return null == formBodyBuilder
                ? null
                : formBodyBuilder.build();
    }

    /**
     * The key and value are taken as already percent-encoded, whereas addFormData encodes them.
     */
    public void addEncodeFormData(String key, String value) {
        if (null == formBodyBuilder) {
            formBodyBuilder = new FormBody.Builder();
        }

        formBodyBuilder.addEncoded(key, value);
    }

    public void addFormData(String key, String value) {
        if (null == formBodyBuilder) {
            formBodyBuilder = new FormBody.Builder();
        }

        formBodyBuilder.add(key, value);
    }

    String getOutputFilePath() {
        return outputFilePath;
    }

    void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }
}
