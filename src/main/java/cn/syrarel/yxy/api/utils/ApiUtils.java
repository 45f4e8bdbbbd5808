/*
 * Singleton that owns one OkHttpClient with 60-second connect, read and write timeouts, and builds
 * every request through request(), which adds the auth, cookie, language and client headers. Each
 * public method returns the OkHttp Call so that the caller can cancel it. enqueue turns each
 * outcome into at most one callback posted to the main looper, and into none when a failure
 * follows cancellation.
 */
package cn.syrarel.yxy.api.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp.OldHttpUtils;
import okhttp.RequestParams;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The second HTTP wrapper (UserApi, UploadApi): requests carry the same headers as OldHttpUtils
 * (the session's token once logged in), and the server's envelope {"code", "msg", "data"} is
 * unwrapped for the callback, on the main thread: success(code, msg, data as JSON text) for every
 * answer that has a body, fail(message) when the request fails or the answer can't be read.
 */
public class ApiUtils {
    private static final MediaType JSON_TYPE = MediaType.parse(RequestParams.CONTENT_TYPE_JSON_STRING);
    /**
     * volatile so that the double-checked lazy initialisation in getInstance hands other threads a
     * fully built object.
     */
    private static volatile ApiUtils instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ApiCallback {
        void success(int code, String msg, String data);

        void fail(String msg);
    }

    public static ApiUtils getInstance() {
        if (instance == null) {
            synchronized (ApiUtils.class) {
                if (instance == null) {
                    instance = new ApiUtils();
                }
            }
        }
        return instance;
    }

    /** GET with the params as the query. */
    public Call get(String url, Map<String, String> params, ApiCallback callback) {
        // HttpUrl.parse returns null for a malformed url, so the url must be a full http or https
        // address.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // The builder encodes each query value, so a space becomes %20.
        return enqueue(request(builder.build().toString(), OldHttpUtils.token_cookies).get().build(), callback);
    }

    /** POST with a JSON body. */
    public Call post(String url, String json, ApiCallback callback) {
        return enqueue(request(url, OldHttpUtils.token_cookies).post(RequestBody.create(JSON_TYPE, json)).build(), callback);
    }

    /** POST authenticated with the given token instead of the session's. */
    public Call postWithToken(String url, String token, ApiCallback callback) {
        // An empty JSON object is sent as the body; only the token differs from an ordinary post.
        return enqueue(request(url, token).post(RequestBody.create(JSON_TYPE, "{}")).build(), callback);
    }

    /** POST with the params' form fields (or, without any, their data). */
    public Call postWithParam(RequestParams params, ApiCallback callback) {
        Request.Builder builder = request(params.getUrl(), OldHttpUtils.token_cookies);
        FormBody form = params.formBody();
        if (form != null) {
            builder.post(form);
        } else {
            // Without form fields, the raw data is posted under the params' own content type.
            builder.post(RequestBody.create(MediaType.parse(params.getContentType()), params.getData()));
        }
        return enqueue(builder.build(), callback);
    }

    private Request.Builder request(String url, String token) {
        Request.Builder builder = new Request.Builder().url(url);
        // Without a token, no auth or cookie headers are sent, only the language and client ones.
        if (token != null) {
            builder.addHeader("UA-AUTHORIZATION", token);
            builder.addHeader("Authorization", token);
            // When lms_user_org_cookies is -1 the Cookie header is left out; otherwise it carries
            // both values, so org 7 with token abc gives lms_user_org=7;token=abc.
            if (OldHttpUtils.lms_user_org_cookies != -1) {
                builder.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org",
                        OldHttpUtils.lms_user_org_cookies, "token", token));
            }
        }
        builder.addHeader("Accept-Language", OldHttpUtils.language);
        builder.addHeader("User-Agent", "App syrarel Android");
        builder.addHeader("uversion", "2");
        return builder;
    }

    private Call enqueue(Request request, final ApiCallback callback) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing, so a caller that cancels never sees fail.
                if (!call.isCanceled()) {
                    mainHandler.post(() -> callback.fail(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty body is not valid JSON, so it ends in the JSONException branch below.
                String body = response.body() == null ? "" : response.body().string();
                try {
                    JSONObject obj = new JSONObject(body);
                    // When the body has no code, a 2xx answer counts as 1 and any other answer
                    // counts as its HTTP status, for example 404.
                    int code = obj.optInt("code", response.isSuccessful() ? 1 : response.code());
                    // The message comes from msg, falls back to message, and is empty when neither
                    // exists.
                    String msg = obj.has("msg") ? obj.optString("msg") : obj.optString("message");
                    Object data = obj.opt("data");
                    // A missing or JSON-null data becomes Java null; objects and arrays arrive as
                    // their JSON text.
                    String dataText = data == null || data == JSONObject.NULL ? null : data.toString();
                    mainHandler.post(() -> callback.success(code, msg, dataText));
                } catch (JSONException e) {
                    // An unreadable body on a 2xx answer reports the parser's message; on an error
                    // status it reports the status line, for example "500 Internal Server Error".
                    String msg = response.isSuccessful() ? e.getMessage() : response.code() + " " + response.message();
                    mainHandler.post(() -> callback.fail(msg));
                }
            }
        });
        return call;
    }
}
