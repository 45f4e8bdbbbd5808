/*
 * Wraps one okhttp3.Call and runs it either synchronously with execute or on OkHttp's dispatcher
 * with syncExecute, turning the Response into a ResponseResult. Once a response arrives, the URL's
 * entry is dropped from the HttpUtils map. The body is then either read into a cached string or,
 * when the request succeeded and carries a DownloadTag, streamed into the tagged file with
 * progress reports. The isExecuting flag is shared between the running request and cancel: cancel
 * clears it, which aborts the OkHttp call and stops the download loop at its next chunk. Results,
 * failures and progress from syncExecute are posted to the main thread through the callback's
 * Handler.
 */
package cn.ralberio.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.ralberio.okhttp.exception.RequestException;

import com.alibaba.fastjson.JSON;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

public class RequestCall {
    private String url; //请求地址
    private RequestCallback requestCallback;
    /**
     * downloadProcess checks this flag before each read, so clearing it mid-download ends the loop
     * and the download fails with "download canceled...".
     */
    private boolean isExecuting = false; // 用于标识是否在执行请求任务;同时也可以判断, 该任务是否已被取消, 可以节约取消任务的时间
    private okhttp3.Call call = null; // http请求

    /**
     * Package-private, so instances come from HttpUtils, which registers each one under the same
     * URL.
     */
    RequestCall(String url, okhttp3.Call call) {
        this.url = url;
        this.call = call;
    }

    /**
     * 设置请求响应回调监听.
     *
     * @param requestCallback 请求结果响应切换到主线程
     */
    public void setRequestCallback(RequestCallback requestCallback) {
        // execute uses this callback only for download progress. syncExecute overwrites it with
        // its own argument, even if that argument is null.
        this.requestCallback = requestCallback;
    }

    /**
     * 执行同步 http请求.
     *
     * @return
     * @throws Exception
     */
    public ResponseResult execute() throws Exception {
        isExecuting = true;
        ResponseResult responseResult = null;
        try {
            // An OkHttp call can run only once. If it was already executed, responseResult stays
            // null and the method ends in the NullPointerException below instead of making a
            // second request.
            if (call != null && !call.isExecuted()) {
                Response response = call.execute();
                responseResult = new ResponseResult(response);
            }
        } catch (IOException e) {
            HttpUtils.removeRequestCall(url); //请求失败 ，将其在队列中去除. (注意队列中占用内存情况)
            isExecuting = false;
            throw e;
        }
        // The entry is removed before the body is read. A cancel by URL through HttpUtils during
        // this download therefore finds nothing, but calling cancel on this object still stops it.
        HttpUtils.removeRequestCall(url); //请求完毕 ，将其在队列中去除.

        if (responseResult == null) {
            isExecuting = false;
            throw new NullPointerException();
        }

        if (isDownload(responseResult)) {
            try {
                downloadProcess(responseResult);
            } catch (Exception e) {
                this.isExecuting = false;
                e.printStackTrace();
                throw e;
            }
        } else {
            // Reads and caches the body now, so getData on the returned result gives this string
            // without touching the consumed stream.
            responseResult.getData();
        }

        isExecuting = false;
        return responseResult;
    }


    /**
     * 执行异步 http请求.
     *
     * @param requestCallback
     * @return
     */
    public RequestCall syncExecute(final RequestCallback requestCallback) {
        // Enqueues the call and returns at once. Both callback methods below run on an OkHttp
        // worker thread until they post to the main thread.
        this.requestCallback = requestCallback;
        isExecuting = true;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                e.printStackTrace();
                isExecuting = false;
                HttpUtils.removeRequestCall(url); //请求完毕 ，将其在队列中去除.

                // Without a callback, a failure is only printed and removed from tracking.
                if (RequestCall.this.requestCallback == null)
                    return;

                // Other IOExceptions are wrapped with code -1 and their own message. Passing
                // RequestException where an IOException is expected makes it an IOException
                // subtype.
                final RequestException e0 = (e instanceof RequestException) ? (RequestException) e : new RequestException(-1, e.getMessage());

                // The message is expected to be a JSON object with message and code fields. For
                // example, {"message":"expired","code":401} becomes message "expired" and code
                // 401. Plain text, such as a timeout message, fails to parse and is replaced by an
                // empty string, and the code stays as it was.
                if(!TextUtils.isEmpty(e0.message)){
                    try {
                        JSONObject jb = new JSONObject(e0.message);
                        String message = jb.getString("message");
                        int code = jb.getInt("code");

                        e0.message = TextUtils.isEmpty(message) ? "" : message;
                        e0.code = code;

                    } catch (Exception ex) {
                        e0.message =  ""; // 异常出现 ，就直接过滤掉此条信息
                    }

                }

                // The Handler is bound to the main looper, so onFailed runs on the UI thread.
                RequestCall.this.requestCallback.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestCall.this.requestCallback.onFailed(e0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                HttpUtils.removeRequestCall(url); //请求完毕 ，将其在队列中去除.
                final ResponseResult responseResult = new ResponseResult(response);

                // A non-2xx reply becomes a failure whose message is the error body, so onFailure
                // can read the server's message and code from it. The HTTP status is the code used
                // if parsing fails.
                if (!responseResult.isSuccessful()) {
                    Log.e("RequestCall", url + "   request fail====" + responseResult.getData());
                    isExecuting = false;
                    onFailure(call, new RequestException(response.code(),responseResult.getData()));
                    return;
                }

                // isDownload requires both success and a DownloadTag, so only GET downloads built
                // by HttpUtils reach this branch.
                if (isDownload(responseResult)) {
                    try {
                        downloadProcess(responseResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        isExecuting = false;
                        // A download error is reported with the HTTP status of the response rather
                        // than -1.
                        onFailure(call, new RequestException(response.code(), e.getMessage()));
                        return;
                    }
                } else {
                    try {
                        // Reading the body here means it happens on the worker thread, and getData
                        // in onSuccessed then returns the cached string.
                        responseResult.getData();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                }

                isExecuting = false;

                // A request without a callback still runs and still downloads; only the success
                // notification is skipped.
                if (RequestCall.this.requestCallback == null)
                    return;

                RequestCall.this.requestCallback.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RequestCall.this.requestCallback.onSuccessed(responseResult);
                    }
                });
            }
        });
        return this;
    }

    /**
     * 判断该条请求是否是 下载请求
     *
     * @param responseResult 请求结果
     * @return 是否为下载请求 true 是, false 否
     */
    private boolean isDownload(ResponseResult responseResult) {
        // A plain String tag, as set by postCall, putCall and deleteCall, does not count as a
        // download.
        boolean result = responseResult.isSuccessful() && call.request().tag() != null
                && call.request().tag() instanceof DownloadTag;

        return result;
    }

    /**
     * 为下载服务， 判断是否接受断点续传
     *
     * @param responseResult 请求结果
     * @return 是否支持断点续传 true 是, false 否
     */
    private boolean isSupportRange(ResponseResult responseResult) {
        // Only a 206 Partial Content reply counts. Accept-Ranges must equal "bytes" exactly; if it
        // is absent, a Content-Range such as "bytes 1024-4095/4096" is enough. A 200 reply, where
        // the server ignored the range, returns false.
        if (responseResult == null || responseResult.getCode() != 206) return false;
        String value = responseResult.getHeaders().get("Accept-Ranges");
        if (value != null) {
            return "bytes".equals(value);
        }

        value = responseResult.getHeaders().get("Content-Range");
        if (value != null) {
            return value.startsWith("bytes");
        }
        return false;
    }

    /**
     * 下载请求处理文件下载， 且支持文件断点续传
     *
     * @param responseResult 请求的返回结果
     * @throws Exception
     */
    private void downloadProcess(final ResponseResult responseResult) throws Exception {
        // The RANGE header is present only when HttpUtils.downloadCall added a resume offset.
        String range = call.request().header("RANGE");

        // This is reached only after isDownload has confirmed that the tag is a DownloadTag.
        String outputFile = ((DownloadTag) call.request().tag()).outputFilePath;
        Closeable closeable = null;
        String message;
        InputStream is = responseResult.getResponseBody().byteStream();
        byte[] buffer = new byte[2 * 1024];
        // This is -1 when the length is unknown. The buffer copies at most 2 KB per read.
        long totalLength = responseResult.getContentLength();

        try {
            File f = new File(outputFile);
            long start = 0;
            BufferedSink sink; // 用于写文件数据流

            // Resuming appends after the existing bytes and adds their count to the total. For
            // example, a 1024-byte file plus a 3072-byte partial reply gives start 1024 and total
            // 4096. In every other case, including a 200 reply to a ranged request, the file is
            // rewritten from the start.
            if (range != null && isSupportRange(responseResult)) {  // 表示可以断点续传
                start = f.length();
                totalLength += start;
                closeable = sink = Okio.buffer(Okio.appendingSink(f)); //保留了原文件数据，只是将一些数据添加到文件中
            } else {
                closeable = sink = Okio.buffer(Okio.sink(f)); //直接通过新的io流覆盖原文件数据
            }

            // Rejects an empty body only on a fresh download. An unknown length (-1) passes this
            // check, and onLoading then receives that value as the total.
            if (totalLength == 0 && start == 0) {
                message = "file size is zore...";
                throw new Exception(message);
            }

            int len = 0;
            // The flag is tested before each read, and the short-circuit means no further bytes
            // are read once it is false.
            while ((isExecuting && (len = is.read(buffer)) != -1)) {
                sink.write(buffer, 0, len);
                // start now holds the bytes on disk so far, including any resumed prefix. For
                // example, after resuming at 1024 and reading 2048 bytes it is 3072. The final
                // copies let each posted Runnable report the value for its own chunk.
                final long fileLength = start += len;
                if(requestCallback==null) continue;
                final long finalTotalLength = totalLength;
                requestCallback.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestCallback.onLoading(finalTotalLength, fileLength);
                    }
                });
            }
            // A cleared flag here means cancel stopped the loop, not end of stream. The partly
            // written file is left on disk.
            if (!isExecuting) {
                message = "download canceled...";
                throw new Exception(message);
            }
        } finally {
            // Both streams are closed even when the copy throws.
            if (is != null)
                is.close();
            if (closeable != null)
                closeable.close();
        }
    }

    /**
     * 取消 请求
     */
    public void cancel() {
        // Only a running call is aborted at the OkHttp level, but the flag is cleared in every
        // case.
        if (isExecuting) {
            call.cancel();
        }
        isExecuting = false;
    }

    /**
     * 如果状态为true则表示没有该请求没有 已经 取消
     * @return true 或者false 标记 请求 是否 结束
     */
    public boolean isExecuting() {
        return isExecuting;
    }

    /**
     * okhttp 请求完毕后返回结果 的包装类
     */
    public static class ResponseResult {
        private String data;
        private int code;
        private long contentLength;
        private boolean isSuccessful;
        private String errorMsg;
        private Headers headers;
        private ResponseBody responseBody;

        /**
         * Captures the status, headers and the unread body. The content length is -1 when there is
         * no body or its length is unknown.
         */
        ResponseResult(Response response) throws IOException {
            this.responseBody = response.body();
            this.code = response.code();
            this.contentLength = response.body() != null ? response.body().contentLength() : -1;
            this.isSuccessful = response.isSuccessful();
            this.errorMsg = response.message();
            this.headers = response.headers();
        }

        public <T> T getObjectData(Class<T> tClass) throws IOException {
            String json = getData();
            return JSON.parseObject(json, tClass);
        }

        public <T> List<T> getListObjectData(Class<T> tClass) throws IOException {
            String json = getData();
            return JSON.parseArray(json, tClass);
        }

        /**
         * Reads the whole body as text on the first call and caches it. OkHttp bodies can be read
         * only once, so later reads, including both JSON helpers above, must go through this
         * cache.
         */
        public String getData() throws IOException {
            if (data == null)
                data = responseBody.string();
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

    /**
     * 请求 响应 监听
     */
    public static abstract class RequestCallback {

        /**
         * Created when the callback object is built and bound to the main looper. Everything
         * posted through it runs on the UI thread, whichever thread built the callback.
         */
        Handler mHandler = new Handler(Looper.getMainLooper());

        /**
         * 请求成功事件. 切换至主线程
         *
         * @param responseResult 请求结果
         */
        public abstract void onSuccessed(ResponseResult responseResult);

        /**
         * 请求失败事件. 切换至主线程
         *
         * @param e 请求失败的原因
         */
        public abstract void onFailed(RequestException e);

        /**
         * 文件下载时加载文件读取回调监听. 切换至主线程
         *
         * @param totalLength 文件总长度
         * @param loadedFileLength 文件加载过程中, 当前读取长度
         */
        public void onLoading(long totalLength, long loadedFileLength) {

        }
    }
}
