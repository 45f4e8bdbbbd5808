/*
 * Builds OkHttp GET, POST, PUT and DELETE requests from RequestParams, adds the same set of common
 * headers to each, wraps the resulting okhttp3.Call in a RequestCall and records it in a static
 * map keyed by URL. init must run first, because it creates both the shared client and that map,
 * and every builder method uses both. The static token_cookies and lms_user_org_cookies values are
 * read at build time, so changing them affects only requests built afterwards. RequestCall removes
 * its own entry when a request finishes, while cancelRequestCall and removeAll cancel tracked
 * calls from outside.
 */
package cn.ralberio.okhttp;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {
    /**
     * Shared client built once in init. Every call created here goes through it, so all of them
     * have its 10-second connect, read and write timeouts and its disabled retry on connection
     * failure.
     */
    private static OkHttpClient client;
    /**
     * Tracks outstanding calls by URL. A second call built for the same URL replaces the first
     * entry, and after that only the newer call can be found by getRequestCall, cancelRequestCall
     * or removeAll. RequestCall reaches it through removeRequestCall, including from OkHttp
     * callback threads.
     */
    static HashMap<String, RequestCall> requestCallHashMap;
    /**
     * When non-null, it is sent unchanged as both the UA-AUTHORIZATION and Authorization headers,
     * and as the token value in the Cookie header.
     */
    public static String token_cookies;
    /**
     * -1 means unset. Any other value, together with a non-null token, adds a Cookie header.
     */
    public static int lms_user_org_cookies = -1;

    /**
     * Must be called before any other method here. Calling it again replaces the client and
     * discards the map, so calls tracked before that can no longer be cancelled through this
     * class.
     */
    public static void init(Context context) {
        requestCallHashMap = new HashMap<>();
        //init okhttp client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(false);

        client = builder.build();
    }

    /**
     * 获取 get请求的http client
     *
     * @param url 请求地址
     * @return
     */
    public static RequestCall getCall(String url) {
        // A plain GET with no extra headers and no output path, so RequestCall reads the response
        // as text rather than saving it to a file.
        return getCall(new RequestParams(url));
    }

    /**
     * 下载文件
     *
     * @param url            下载地址
     * @param start          下载偏移量
     * @param outputFilePath 文件储存路径
     * @return
     */
    public static RequestCall downloadCall(String url, long start, String outputFilePath) {
        RequestParams params = new RequestParams(url);
        // An offset of 0 or less sends no Range header, so the whole file is requested. For
        // example, start 1024 yields "bytes=1024-". RequestCall appends to the file only if the
        // reply is 206 and advertises byte ranges.
        if (start > 0) {
            params.addHeader("RANGE", "bytes=" + start + "-");
        }
        // Setting the path is what makes getCall attach a DownloadTag, and RequestCall uses that
        // tag to stream the body into this file.
        params.setOutputFilePath(outputFilePath);
        return getCall(params);
    }

    /**
     * 下载文件
     *
     * @param url            下载地址
     * @param outputFilePath 文件储存路径
     * @param isContinue     在支持断点续传的情况下，判读是否已经下载了部分文件，是否需要断点续传
     * @return
     */
    public static RequestCall downloadCall(String url, String outputFilePath, boolean isContinue) {
        RequestParams params = new RequestParams(url);
        // The resume offset is the current size of the local file, so a 2048-byte partial file
        // yields "bytes=2048-". With isContinue false, or with no file yet, the full file is
        // requested and the file is later overwritten.
        if (isContinue) {
            File temp = new File(outputFilePath);
            if (temp.exists())
                params.addHeader("RANGE", "bytes=" + temp.length() + "-");
        }
        params.setOutputFilePath(outputFilePath);
        return getCall(params);
    }

    /**
     * 通过requestParams 获取 get请求的http client
     *
     * @param params 请求参数
     * @return
     */
    public static RequestCall getCall(RequestParams params) {
        Request.Builder builder = new Request.Builder().url(params.getUrl());

        // Caller headers are added first. The fixed headers below use addHeader rather than
        // header, so a caller header with the same name is sent alongside them instead of being
        // replaced.
        if (params.getRequestHeaders() != null) for (String key : params.getRequestHeaders().keySet()) {
            builder.addHeader(key, params.getRequestHeaders().get(key));
        }

        // Above API level 13 the request asks the server to close the connection after the
        // response; on older levels it asks to keep the connection alive.
        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            builder.addHeader("Connection", "close");
        } else {
            builder.addHeader("Connection", "keep-alive");
        }

        if (token_cookies != null) {
            builder.addHeader("UA-AUTHORIZATION", token_cookies);
            builder.addHeader("Authorization", token_cookies);
        }

        if (lms_user_org_cookies != -1 && token_cookies != null) {
            // For example, org value 5 and token "abc" produce "lms_user_org=5;token=abc".
            String cookies = String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies);
            builder.addHeader("Cookie", cookies);
        }

        // Sends the country code of the default locale, for example "CN" for zh_CN, rather than a
        // full language tag.
        builder.addHeader("Accept-Language", Locale.getDefault().getCountry());
        builder.addHeader("User-Agent", "App syrarel Android");
        // 标记当前版本
        builder.addHeader("uversion", "2");

        // GET is the only method that attaches a DownloadTag, and RequestCall treats a response as
        // a download only when this tag is present.
        if (params.getOutputFilePath() != null) {
            DownloadTag tag = new DownloadTag();
            tag.outputFilePath = params.getOutputFilePath();
            builder.tag(tag);
        }

        // The OkHttp call is created here but not started. The caller starts it with execute or
        // syncExecute on the returned RequestCall.
        RequestCall call = new RequestCall(params.getUrl(), client.newCall(builder.build()));
        addRequestCall(params.getUrl(), call); //加入 请求队列
        return call;
    }

    /**
     * 获取post client
     *
     * @param params 请求参数
     * @return
     */
    public static RequestCall postCall(RequestParams params) {
        // Uses the same header sequence as getCall; only the tag and the body handling differ.
        Request.Builder builder = new Request.Builder().url(params.getUrl());

        if (params.getRequestHeaders() != null) for (String key : params.getRequestHeaders().keySet()) {
            builder.addHeader(key, params.getRequestHeaders().get(key));
        }

        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            builder.addHeader("Connection", "close");
        } else {
            builder.addHeader("Connection", "keep-alive");
        }

        if (token_cookies != null) {
            builder.addHeader("UA-AUTHORIZATION", token_cookies);
            builder.addHeader("Authorization", token_cookies);
        }

        if (lms_user_org_cookies != -1 && token_cookies != null) {
            String cookies = String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies);
            builder.addHeader("Cookie", cookies);
        }

        builder.addHeader("Accept-Language", Locale.getDefault().getCountry());
        builder.addHeader("User-Agent", "App syrarel Android");
        // 标记当前版本
        builder.addHeader("uversion", "2");

        if (params.getOutputFilePath() != null) {
            // The path is attached as a plain String tag, not a DownloadTag, so
            // RequestCall.isDownload returns false and the response is read as text.
            builder.tag(params.getOutputFilePath());
        }

        // If any form field was added, the form body takes precedence and the raw data and its
        // content type are not sent.
        FormBody formBody = params.formBody();

        if (formBody != null) {
            builder.post(formBody);
        } else {
            // With no form fields, the raw data string is sent with the params' content type.
            // getData returns an empty string when no data was set, so the body is then empty
            // rather than absent.
            builder.post(RequestBody.create(MediaType.parse(params.getContentType()), params.getData()));
        }

        RequestCall call = new RequestCall(params.getUrl(), client.newCall(builder.build()));

        addRequestCall(params.getUrl(), call);
        return call;
    }

    /**
     * 通过 requestParams 获取 delete client
     *
     * @param params 请求参数
     * @return delete client
     */
    public static RequestCall deleteCall(RequestParams params) {
        Request.Builder builder = new Request.Builder().url(params.getUrl());

        if (params.getRequestHeaders() != null) for (String key : params.getRequestHeaders().keySet()) {
            builder.addHeader(key, params.getRequestHeaders().get(key));
        }

        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            builder.addHeader("Connection", "close");
        } else {
            builder.addHeader("Connection", "keep-alive");
        }

        if (token_cookies != null) {
            builder.addHeader("UA-AUTHORIZATION", token_cookies);
            builder.addHeader("Authorization", token_cookies);
        }

        if (lms_user_org_cookies != -1 && token_cookies != null) {
            String cookies = String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies);
            builder.addHeader("Cookie", cookies);
        }

        builder.addHeader("Accept-Language", Locale.getDefault().getCountry());
        builder.addHeader("User-Agent", "App syrarel Android");
        // 标记当前版本
        builder.addHeader("uversion", "2");

        if (params.getOutputFilePath() != null) {
            builder.tag(params.getOutputFilePath());
        }

        FormBody formBody = params.formBody();

        if (formBody != null) {
            // OkHttp sends this body with the DELETE method. The choice between form and raw data
            // follows the same rule as in postCall.
            builder.delete(formBody);
        } else {
            builder.delete(RequestBody.create(MediaType.parse(params.getContentType()), params.getData()));
        }

        RequestCall call = new RequestCall(params.getUrl(), client.newCall(builder.build()));

        addRequestCall(params.getUrl(), call); //加入 请求队列
        return call;
    }

    /**
     * 通过requestParams 获取 put 请求
     *
     * @param params 请求参数
     * @return 返回put client
     */
    public static RequestCall putCall(RequestParams params) {
        Request.Builder builder = new Request.Builder().url(params.getUrl());

        if (params.getRequestHeaders() != null) for (String key : params.getRequestHeaders().keySet()) {
            builder.addHeader(key, params.getRequestHeaders().get(key));
        }

        if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            builder.addHeader("Connection", "close");
        } else {
            builder.addHeader("Connection", "keep-alive");
        }

        if (token_cookies != null) {
            builder.addHeader("UA-AUTHORIZATION", token_cookies);
            builder.addHeader("Authorization", token_cookies);
        }

        if (lms_user_org_cookies != -1 && token_cookies != null) {
            String cookies = String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies);
            builder.addHeader("Cookie", cookies);
        }

        builder.addHeader("Accept-Language", Locale.getDefault().getCountry());
        builder.addHeader("User-Agent", "App syrarel Android");
        // 标记当前版本
        builder.addHeader("uversion", "2");

        if (params.getOutputFilePath() != null) {
            builder.tag(params.getOutputFilePath());
        }

        FormBody formBody = params.formBody();

        if (formBody != null) {
            // PUT uses the same form-or-raw body rule as postCall.
            builder.put(formBody);
        } else {
            builder.put(RequestBody.create(MediaType.parse(params.getContentType()), params.getData()));
        }

        RequestCall call = new RequestCall(params.getUrl(), client.newCall(builder.build()));

        addRequestCall(params.getUrl(), call);
        return call;
    }

    /**
     * add Request call
     *
     * @param url  请求地址
     * @param call http client
     */
    public static void addRequestCall(String url, RequestCall call) {
        // Replaces any existing entry for the same URL, so the printed size counts distinct URLs,
        // not requests.
        requestCallHashMap.put(url, call);
        System.out.println("addRequestCall===callSize===" + requestCallHashMap.size());
    }

    /**
     * remove request call according to url
     *
     * @param url 请求地址
     */
    public static void removeRequestCall(String url) {
        // Removal goes by URL alone, so it drops whatever call is currently stored under that URL.
        // Unknown URLs are ignored, which matters because RequestCall can call this twice for one
        // request: once on response and again from its failure path.
        if (requestCallHashMap.containsKey(url))
            requestCallHashMap.remove(url);
        System.out.println("removeRequestCall==callSize===" + requestCallHashMap.size());
    }

    /**
     * cancel request call, 将请求队列中对应的这一条 请求停止
     *
     * @param url 请求地址
     */
    public static void cancelRequestCall(String url) {
        // getRequestCall throws NullPointerException for an untracked URL. It is caught below, so
        // cancelling an unknown URL does nothing.
        try {
            RequestCall call = getRequestCall(url);
            if (call != null) {
                // RequestCall.cancel aborts the OkHttp call only while it is marked as executing,
                // but the map entry is removed either way.
                call.cancel();
                removeRequestCall(url);
            }
        } catch (NullPointerException e) {
            //本地并没有记录
        }
    }

    /**
     * 释放资源
     */
    public static void removeAll() {
        // Cancels every tracked call and then clears the map in one step. The loop never calls
        // removeRequestCall, so the map is not changed while it is being iterated.
        if (requestCallHashMap.size() > 0) {
            for (RequestCall call : requestCallHashMap.values()
                    ) {
                call.cancel();
            }
            requestCallHashMap.clear();
        }
    }

    /**
     * 获取 http client 通过url; 可用来取消请求
     *
     * @param url http的请求地址
     * @return RequestCall 用于请求地址的取消请求
     * @throws NullPointerException
     */
    public static RequestCall getRequestCall(String url) throws NullPointerException {
        // Throws rather than returning null when the URL isn't tracked, so callers must catch the
        // exception, as cancelRequestCall does.
        if (!requestCallHashMap.containsKey(url)) {
            throw new NullPointerException();
        }
        return requestCallHashMap.get(url);
    }

}
