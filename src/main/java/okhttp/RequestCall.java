/*
 * Wraps one OkHttp Call together with the RequestParams that built it, and runs it either blocking
 * (execute) or on OkHttp's dispatcher (syncExecute), turning the raw Response into a
 * ResponseResult. The isExecuting flag is shared by both paths, by cancel and by the download
 * loop. Clearing it stops a file copy between chunks and makes later failure reports drop
 * silently. When the request carries a DownloadTag, a successful body is streamed to a file,
 * appending when a ranged request got 206. Otherwise the body is read into a string. Asynchronous
 * results, failures and progress are posted to the callback's main-thread Handler, with failures
 * first mapped to a RequestException that carries a code, message and type.
 */
package okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.syrarel.yxy.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import okhttp.exception.RequestException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestCall {
    private String url;
    private RequestParams params;
    /**
     * The single OkHttp call this object owns; OkHttp lets a Call run only once, so a retry has to
     * go through again().
     */
    private Call call;
    private RequestCallback requestCallback;
    /**
     * Set when a run starts and cleared on completion, handled failure or cancel(); the download
     * loop copies only while it is true, and onFailure ignores failures once it is false.
     */
    private boolean isExecuting = false;

    /**
     * The URL is copied out of params here, so a later setUrl on the same params does not change
     * the key passed to OldHttpUtils.removeRequestCall.
     */
    RequestCall(RequestParams params, Call call) {
        this.url = params.getUrl();
        this.params = params;
        this.call = call;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A new call of the same method with the same parameters, built afresh so that it carries the
     * current token.
     */
    public RequestCall again() {
        // Dispatches on the HTTP method of the existing request; any method other than POST, PUT
        // or DELETE, for example HEAD, is rebuilt as a GET.
        switch (call.request().method()) {
            case "POST":
                return OldHttpUtils.postCall(params);
            case "PUT":
                return OldHttpUtils.putCall(params);
            case "DELETE":
                return OldHttpUtils.deleteCall(params);
            default:
                return OldHttpUtils.getCall(params);
        }
    }

    /**
     * Blocking run on the calling thread. The returned result already has its body consumed,
     * either written to the DownloadTag file or cached as a string. It throws OkHttp's
     * IOException, or NullPointerException when the Call had already been executed.
     */
    public ResponseResult execute() throws Exception {
        isExecuting = true;
        ResponseResult responseResult = null;
        // A Call that already ran is skipped, which leaves responseResult null and leads to the
        // NullPointerException below.
        if (call != null && !call.isExecuted()) {
            try {
                Response response = call.execute();
                responseResult = new ResponseResult(response);
            } catch (IOException e) {
                // The URL is released and the flag cleared before rethrowing, so the object does
                // not look busy after a network failure.
                OldHttpUtils.removeRequestCall(url);
                isExecuting = false;
                throw e;
            }
        }
        OldHttpUtils.removeRequestCall(url);
        if (responseResult == null) {
            isExecuting = false;
            throw new NullPointerException();
        }
        // Unlike syncExecute, a non-2xx status is not turned into an error here: isDownload is
        // false for it, so its body is read as a string and returned.
        if (isDownload(responseResult)) {
            try {
                downloadProcess(responseResult);
            } catch (Exception e) {
                isExecuting = false;
                e.printStackTrace();
                throw e;
            }
        } else {
            // Called for its side effect: reads the whole body once and caches it inside the
            // result.
            responseResult.getData();
        }
        isExecuting = false;
        return responseResult;
    }

    /**
     * Despite the name, this runs asynchronously through enqueue and returns at once; results
     * reach requestCallback only through its main-thread Handler. A null callback is allowed: the
     * request still runs and downloads are still written, but nothing is reported.
     */
    public RequestCall syncExecute(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        isExecuting = true;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A false flag means cancel() ran or a failure was already handled, so the
                // IOException OkHttp raises for a cancelled call produces no callback.
                if (!isExecuting) {
                    return;
                }

                isExecuting = false;
                OldHttpUtils.removeRequestCall(url);

                if (RequestCall.this.requestCallback == null) {
                    return;
                }

                // Mapping runs on the main thread because it may load string resources from the
                // current activity.
                RequestCall.this.requestCallback.mHandler.post(() -> {
                    Context mContext = getResourceContext();
                    RequestException ex;
                    boolean hasTransfer = false;
                    // Type 0 marks transport problems (connection, TLS, DNS, timeouts); their
                    // message comes from a string resource, or from the literal fallback when no
                    // Context is found.
                    if (e instanceof ConnectException || e instanceof SSLException || e instanceof UnknownHostException) {
                        ex = new RequestException(ERROR.NETWORD_ERROR);
                        ex.setMessage(mContext == null ?
                                "当前网络不可用，请检查网络连接"
                                : mContext.getResources().getString(R.string.networkerror));
                        ex.setType(0);
                    } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                        ex = new RequestException(ERROR.TIMEOUT_ERROR);
                        ex.setMessage(mContext == null ? "网络不给力，访问超时，请稍后再试" : mContext.getResources().getString(R.string.network_timeout));
                        ex.setType(0);
                    } else if (e instanceof RequestException) {
                        ex = (RequestException) e;
                        switch (ex.getCode()) {
                            // 400 and 401 keep the server message and set hasTransfer, so the
                            // block below may unpack a JSON object held in that message.
                            case ERROR.COMMON_ERROR:
                            case ERROR.PERMISSION_ERROR:
                                ex.setType(1);
                                hasTransfer = true;
                                break;
                            case ERROR.URL_ERROR:
                                ex.setMessage(mContext == null ?
                                        "找不到您要访问的内容，请致电4001234567"
                                        : mContext.getResources().getString(R.string.network_error_url));
                                ex.setType(2);
                                break;
                            case ERROR.SERVER_ERROR_500:
                            case ERROR.SERVER_ERROR_502:
                                ex.setMessage(mContext == null ?
                                        "访问服务器错误，请致电4001234567"
                                        : mContext.getResources().getString(R.string.network_error_server));
                                ex.setType(2);
                                break;
                            // 1201 keeps the server message unchanged, with type 1.
                            case ERROR.COMMON_INFO_ERROR:
                                ex.setType(1);
                            break;
                            case ERROR.PARSE_ERROR:
                                ex.setMessage(mContext == null
                                        ? "数据解析错误，请致电4001234567"
                                        : mContext.getResources().getString(R.string.network_error_json));
                                ex.setType(2);
                                break;
                            // Any other code, for example 403 or 503 from the HTTP-status path,
                            // becomes UNKNOWN with the original message and type 2.
                            default:
                                ex = new RequestException(ERROR.UNKNOWN);
                                ex.setMessage(e.getMessage());
                                ex.setType(2);
                                break;
                        }
                    } else {
                        // Any other IOException is reported like a network outage, with code
                        // UNKNOWN and type 0.
                        ex = new RequestException(ERROR.UNKNOWN);
                        ex.setMessage(mContext == null ?
                                "当前网络不可用，请检查网络连接"
                                : mContext.getResources().getString(R.string.networkerror));
                        ex.setType(0);
                    }

                    // Only 400 and 401 errors with a non-empty JSON object message go on to JSON
                    // parsing. Everything else is reported as mapped.
                    if (TextUtils.isEmpty(ex.getMessage()) || !hasTransfer
                            || !ex.getMessage().trim().startsWith("{")) {
                        RequestCall.this.requestCallback.onFailed(ex);
                        return;
                    }

                    // Both keys are required, since getString and getInt throw when either is
                    // missing or has the wrong type. Example: a 400 whose message is
                    // {"code":1201,"message":"x"} ends as code 1201, message x, type 1. A 401
                    // carrying code 2101 keeps type 1 from the switch and takes code 2101.
                    try {
                        JSONObject errObj = new JSONObject(ex.getMessage());
                        String msg = errObj.getString("message");
                        int code = errObj.getInt("code");

                        ex.setMessage(TextUtils.isEmpty(msg) ? "" : msg);
                        ex.setCode(code);

                        if (code == ERROR.COMMON_INFO_ERROR) {
                            ex.setType(1);
                        }
                    } catch (Exception parseException) {
                        // A message that starts with a brace but is not usable JSON falls back to
                        // the generic network error, with code UNKNOWN and type 0.
                        ex.setMessage(mContext == null
                                ? "当前网络不可用，请检查网络连接"
                                : mContext.getResources().getString(R.string.networkerror));
                        ex.setCode(ERROR.UNKNOWN);
                        ex.setType(0);
                    }

                    RequestCall.this.requestCallback.onFailed(ex);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OldHttpUtils.removeRequestCall(url);

                // For a non-2xx status the body is read as text. If it parses as a JSON object,
                // its code and message build the exception; optInt gives 0 and optString gives an
                // empty string when a key is absent. Otherwise the HTTP status and reason phrase
                // are used, so a 404 with an HTML body maps to URL_ERROR.
                ResponseResult rst = new ResponseResult(response);
                if (rst.isSuccessful() == false) {
                    Log.e("RequestCall", url + "   request fail====" + rst.getData());
                    try {
                        JSONObject obj = new JSONObject(rst.getData());
                        onFailure(call, new RequestException(obj.optInt("code"), obj.optString("message")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(call, new RequestException(response.code(), rst.getErrorMsg()));
                    }
                    return;
                }

                // A cancel during the copy ends the loop early with isExecuting false, and the
                // check below then drops the success callback.
                if (isDownload(rst)) {
                    try {
                        downloadProcess(rst);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFailure(call, new RequestException(response.code(), e.getMessage()));
                        return;
                    }
                    if (!isExecuting) {
                        return;
                    }
                } else {
                    // The body is read into the cache before the success post, so onSucceeded can
                    // call getData() on the main thread without doing network reads.
                    try {
                        rst.getData();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                }

                isExecuting = false;
                if (RequestCall.this.requestCallback == null) {
                    return;
                }


                RequestCall.this.requestCallback.mHandler.post(() -> RequestCall.this.requestCallback.onSucceeded(rst));
            }
        });
        return this;
    }

    /**
     * Finds the current activity by reflection, through a static getGlobalLastActivity method on
     * the application class. Any failure returns null, which makes the callers above use their
     * literal fallback messages.
     */
    private Context getResourceContext() {
        Context mContext = null;
        try {
            Class<?> aClass = Class.forName("cn.syrarel.yxy.LEIApplication");
            Method getGlobalLastActivity = aClass.getMethod("getGlobalLastActivity");
            mContext = (Context) getGlobalLastActivity.invoke(null);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return mContext;
    }

    /**
     * Only a successful response to a request tagged with a DownloadTag counts as a download, so
     * error bodies are never written to the file.
     */
    private boolean isDownload(ResponseResult rst) {
        return rst.isSuccessful()
                && call.request().tag() != null
                && (call.request().tag() instanceof DownloadTag);
    }

    /**
     * Ranges count as supported when Accept-Ranges is exactly bytes or, if that header is absent,
     * when Content-Range starts with bytes (e.g. bytes 100-199/200). An Accept-Ranges of none
     * returns false without checking Content-Range.
     */
    private boolean isSupportRange(ResponseResult rst) {
        if (rst == null) {
            return false;
        }

        String ranges = rst.getHeaders().get("Accept-Ranges");
        if (ranges != null) {
            return "bytes".equals(ranges);
        }

        String range = rst.getHeaders().get("Content-Range");
        if (range != null) {
            return range.startsWith("bytes");
        }

        return false;
    }


    /**
     * Streams the body to DownloadTag.outputFilePath in 2 KiB chunks and posts onLoading after
     * each chunk.
     */
    private void downloadProcess(ResponseResult rst) throws Exception {
        String range = call.request().header("RANGE");
        final String fileName = ((DownloadTag) call.request().tag()).outputFilePath;
        InputStream is = null;
        long fileDownloadLength = 0;
        File ouputFile;
        BufferedSink outSink = null;
        byte[] buf = new byte[2 * 1024];
        int len;
        long total = rst.getContentLength();
        try {
            is = rst.getResponseBody().byteStream();
            ouputFile = new File(fileName);
            // Resume needs all three: a RANGE header was sent, the server answered 206, and it
            // advertises byte ranges. Bytes are then appended, and total becomes body length plus
            // file length, e.g. 400 bytes on disk and a 600-byte body give 1000. Otherwise the
            // file is truncated and rewritten.
            if (range != null && rst.getCode() == 206 && isSupportRange(rst)) {
                fileDownloadLength = ouputFile.length();
                outSink = Okio.buffer(Okio.appendingSink(ouputFile));
                total += fileDownloadLength;
            } else {
                outSink = Okio.buffer(Okio.sink(ouputFile));
            }

            // Aborts only when the reported length is exactly 0 and nothing is on disk; an unknown
            // length of -1 passes this check.
            if (total == 0 && fileDownloadLength == 0) {
                throw new Exception("file size is zore...");
            }

            // Checking the flag on every chunk lets cancel() stop the copy; the partial file stays
            // on disk.
            while (isExecuting) {
                len = is.read(buf);

                if (len == -1) {
                    break;
                }

                outSink.write(buf, 0, len);

                // Effectively final copies for the Runnable; the second is the byte count after
                // this chunk, because fileDownloadLength is only advanced afterwards.
                long finalTotal = total;
                long finalFileDownloadLengh = fileDownloadLength + len;

                if (requestCallback != null) {
                    requestCallback.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestCallback.onLoading(finalTotal, finalFileDownloadLengh);
                        }
                    });
                }
                fileDownloadLength += len;
            }
        } finally {
            if (is != null) {
                is.close();
            }

            if (outSink != null) {
                outSink.close();
            }
        }
    }

    /**
     * Cancels the OkHttp call only while running, then clears the flag; the onFailure OkHttp then
     * raises is ignored because the flag is already false.
     */
    public void cancel() {
        if (isExecuting) {
            call.cancel();
        }
        isExecuting = false;
    }

    public boolean isExecuting() {
        return isExecuting;
    }

    /**
     * Snapshot of a Response's status, headers, length and reason phrase; the body stays unread
     * until getData() or a download consumes it, and OkHttp lets it be consumed only once.
     */
    public static class ResponseResult {
        private ResponseBody responseBody;
        private int code;
        private long contentLength;
        private String data;
        private String errorMsg;
        private boolean isSuccessful;

        private Headers headers;

        ResponseResult(Response response) throws IOException {
            this.responseBody = response.body();
            this.code = response.code();
            // -1 when there is no body; OkHttp's contentLength also returns -1 when the length is
            // unknown.
            this.contentLength = null == response.body()
                    ? -1
                    : response.body().contentLength();
            this.isSuccessful = response.isSuccessful();
            this.errorMsg = response.message();
            this.headers = response.headers();
        }

        /**
         * Parses the cached body text with fastjson, so it reads the body over the network only
         * when nothing is cached yet.
         */
        public <T> T getObjectData(Class<T> classObject) throws IOException {
            return com.alibaba.fastjson.JSON.parseObject(getData(), classObject);
        }

        public <T> List<T> getListObjectData(Class<T> classObject) throws IOException {
            return com.alibaba.fastjson.JSON.parseArray(getData(), classObject);
        }

        /**
         * Reads the body on the first call and then serves the cached string, because
         * ResponseBody.string() closes the body. It cannot be used after a download has streamed
         * the body.
         */
        public String getData() throws IOException {
            if (null == data) {
                data = responseBody.string();
            }

            return data;
        }

        public int getCode() {
            return code;
        }

        public long getContentLength() {
            return contentLength;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public Headers getHeaders() {
            return headers;
        }

        ResponseBody getResponseBody() {
            return responseBody;
        }
    }

    public static abstract class RequestCallback {
        /**
         * Bound to the main Looper when the callback is created, so every callback method runs on
         * the main thread.
         */
        Handler mHandler = new Handler(Looper.getMainLooper());

        /**
         * Optional progress hook. The total is -1 when the server sent no length, and the second
         * value counts the bytes written so far, including any resumed part.
         */
        public void onLoading(long totalLegnth, long fileDownloadLength) {

        }

        public abstract void onSucceeded(ResponseResult responseBody);

        public abstract void onFailed(RequestException e);
    }

    /**
     * Values 400 to 502 equal HTTP status codes, so when an error body is not JSON its status
     * picks the case in onFailure directly.
     */
    public class ERROR {
        public static final int UNKNOWN = 1000;//未知错误
        public static final int PARSE_ERROR = 1001;//json解析错误
        public static final int NETWORD_ERROR = 1002;//网络错误
        public static final int HTTP_ERROR = 1003;//http code错误

        public static final int SSL_ERROR = 1005;//证书错误
        public static final int TIMEOUT_ERROR = 1006;//连接超时

        public static final int TOKEN_REQUIRED_ERROR = 2001;//token 值为空返回
        public static final int TOKEN_INVALID_ERROR = 2101;//服务器端有效缓存中无token
        public static final int TOKEN_OUT_OF_DATE_ERROR = 2201;//服务器数据库中无token

        public static final int COMMON_ERROR = 400;//通用错误
        public static final int PERMISSION_ERROR = 401;//没有权限
        public static final int URL_ERROR = 404;//url地址无效
        public static final int COMMON_INFO_ERROR = 1201;//通用错误，提示信息为msg，

        public static final int SERVER_ERROR_500 = 500;//内部服务器错误
        public static final int SERVER_ERROR_502 = 502;//糟糕的网关

    }
}
