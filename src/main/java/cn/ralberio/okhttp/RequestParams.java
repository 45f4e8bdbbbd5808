/*
 * Collects what HttpUtils needs to build one request: the URL, extra headers, an optional output
 * file path, and a body given either as form fields or as a raw string with its content type. The
 * form builder is created lazily by the first form field, and whether it exists decides which body
 * HttpUtils sends. JsonRequestParams fills in the raw string and the JSON content type.
 */
package cn.ralberio.okhttp;

import java.util.HashMap;

import okhttp3.FormBody;

public class RequestParams {

    public final static String CONTENT_TYPE_JSON_STRING = "application/json;charset=UTF-8";

    private String url = null;
    private String outputFilePath; //文件输出路径
    private long connectTimeOut = 60;
    private FormBody.Builder formBodyBuilder; //表单数据

    /**
     * 设置传递json数据的请求参数
     */
    private String data;

    /**
     * Applies only to the raw data body; a form body carries its own content type.
     */
    private String contentType = "application/x-www-form-urlencoded;charset=UTF-8";
    private boolean cache = false;
    private HashMap<String, String> requestHeaders; //请求头

    /**
     * Kept private so that every instance starts with a URL.
     */
    private RequestParams() {

    }

    /**
     * 初始化
     *
     * @param url
     */
    public RequestParams(String url) {
        this.url = url;
    }

    /**
     * 添加 请求头
     *
     * @param head
     * @param value
     */
    public void addHeader(String head, String value) {
        if (requestHeaders == null) {
            requestHeaders = new HashMap<>();
        }
        // A repeated name replaces the earlier value, so each name is sent at most once from here.
        // HashMap order, not insertion order, decides the order in which HttpUtils adds them.
        requestHeaders.put(head, value);
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * 设置请求地址
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isCache() {
        return cache;
    }

    /**
     * 设置请求响应过程的超时时间
     * @param timeOut
     */
    public void setConnectTimeOut(long timeOut) {
        this.connectTimeOut = timeOut;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    /**
     * 获取请求数据
     *
     * @return 如果没有数据， 则返回空字符串
     */
    public String getData() {
        return (data == null ? "" : data);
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

    public FormBody formBody() {
        // Builds a new FormBody from all fields added so far each time it is called. It returns
        // null if no field was ever added.
        return formBodyBuilder != null ? formBodyBuilder.build() : null;
    }


    /**
     * add http请求表单数据,
     * 因为okhttp3 put、delete、post 方法请求方式 对应调用 FormBody 类对象。
     * FormBody.Builder 类包含了 众多表单数据对应的属性。
     *
     * @param key
     * @param value
     */
    public void addEncodeFormData(String key, String value) {
        if (formBodyBuilder == null) {
            formBodyBuilder = new FormBody.Builder();
        }
        // Expects the key and value to be percent-encoded already, whereas addFormData encodes
        // them itself.
        formBodyBuilder.addEncoded(key, value);
    }

    /**
     * add http请求表单数据,
     * 因为okhttp3 put、delete、post 方法请求方式 对应调用 FormBody 类对象。
     * FormBody.Builder 类包含了 众多表单数据对应的属性。
     *
     * @param key
     * @param value
     */
    public void addFormData(String key, String value) {
        if (formBodyBuilder == null) {
            formBodyBuilder = new FormBody.Builder();
        }
        formBodyBuilder.add(key, value);
    }

    /**
     * Package-private, so it is set only by HttpUtils.downloadCall within this package.
     */
    String getOutputFilePath() {
        return outputFilePath;
    }

    void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

}
