/*
 * Builds and tracks OkHttp calls on one shared client. init creates the client and the URL-keyed
 * call registry, and must run before any call builder. Each builder turns a RequestParams into a
 * Request and wraps the OkHttp Call in a RequestCall. It copies the params headers, then adds a
 * Connection header chosen by API level, the static token and organisation values as auth and
 * Cookie headers, and language, user-agent and version headers. GET, DELETE and PUT calls are
 * stored by URL so they can be cancelled one at a time or all together, while POST calls are
 * returned without being stored. The static fields are read at build time, so changing them
 * affects only calls built afterwards.
 */
package okhttp;

import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp.logging.Level;
import okhttp.logging.LoggingInterceptor;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OldHttpUtils {

  /**
   * Shared by every call builder; it is null until init runs, so building a call earlier fails.
   */
  private static OkHttpClient client;
  /**
   * Maps a request URL to its latest RequestCall; put replaces any earlier entry for the same URL,
   * so only the newest call for a URL can be cancelled by that URL.
   */
  static HashMap<String, RequestCall> requestCallHashMap;

  /**
   * When non-null, sent as both the UA-AUTHORIZATION and Authorization headers and as the token
   * part of the Cookie header.
   */
  public static String token_cookies;
  /**
   * -1 means unset; the Cookie header is added only when this is not -1 and token_cookies is
   * non-null.
   */
  public static int lms_user_org_cookies = -1;
  public static String language = "";

  /**
   * Replaces the registry, so calls registered before a repeated init are forgotten without being
   * cancelled; connect, write and read each time out after 60 seconds, and the logging interceptor
   * is built with loggable(false).
   */
  public static void init(String language) {
    OldHttpUtils.language = language;
    requestCallHashMap = new HashMap<>();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    //设置超时时间
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.writeTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(60, TimeUnit.SECONDS);
    //设置请求不重试
    builder.retryOnConnectionFailure(false);
    LoggingInterceptor interceptor = new LoggingInterceptor.Builder().loggable(false).setLevel(Level.BASIC).log(Log.INFO).request("Request").response("Response").build();
    builder.addInterceptor(interceptor);
    client = builder.build();
  }

  /**
   * Only calls built after this send the new Accept-Language value, because the header is read
   * when each request is built.
   */
  public static void changeHttpLanguage(String newLanguage) {
    language = newLanguage;
  }

  public static RequestCall getCall(String url) {
    return getCall(new RequestParams(url));
  }

  /**
   * Resumes a download: with currentLength 1024 the header is RANGE: bytes=1024-, asking for
   * everything from byte 1024 on, while zero or a negative length sends no range and fetches the
   * whole file.
   */
  public static RequestCall downloadCall(String url, long currentLength, String savePath) {
    RequestParams params = new RequestParams(url);
    if (currentLength > 0) {
      params.addHeader("RANGE", "bytes=" + currentLength + "-");
    }
    params.setOutputFilePath(savePath);
    return getCall(params);
  }

  /**
   * Builds a plain GET with the save path and no range header, so the whole resource is requested.
   */
  public static RequestCall downloadCall(String url, String savePath, boolean override) {
    RequestParams params = new RequestParams(url);
    params.setOutputFilePath(savePath);
    return getCall(params);
  }

  /**
   * Headers from params go in first, then the fixed ones; addHeader appends rather than replaces,
   * so a key set in params and again here, such as Connection, is sent twice.
   */
  public static RequestCall getCall(RequestParams params) {
    Request.Builder builder = new Request.Builder().url(params.getUrl());
    if (params.getRequestHeaders() != null) {
      for (String headerKey : params.getRequestHeaders().keySet()) {
        builder.addHeader(headerKey, params.getRequestHeaders().get(headerKey));
      }
    }
    // SDK_INT above HONEYCOMB_MR2 (API 13) asks the server to close the connection after each
    // request; older releases keep it alive.
    if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
      builder.addHeader("Connection", "close");
    } else {
      builder.addHeader("Connection", "keep-alive");
    }
    if (token_cookies != null) {
      builder.addHeader("UA-AUTHORIZATION", token_cookies);
      builder.addHeader("Authorization", token_cookies);
    }
    if (lms_user_org_cookies != -1 && token_cookies != null) {
      // With organisation 7 and token abc, the header reads lms_user_org=7;token=abc.
      builder.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies));
    }
    builder.addHeader("Accept-Language", language);
    builder.addHeader("User-Agent", "App syrarel Android");
    builder.addHeader("uversion", "2");
    // The save path travels as a DownloadTag on the request, where code reading the request's tag
    // can find it.
    if (params.getOutputFilePath() != null) {
      DownloadTag tag = new DownloadTag();
      tag.outputFilePath = params.getOutputFilePath();
      builder.tag(tag);
    }
    // Registered by URL so cancelRequestCall or removeAll can stop it.
    RequestCall requestCall = new RequestCall(params, client.newCall(builder.build()));
    addRequestCall(params.getUrl(), requestCall);
    return requestCall;
  }

  public static RequestCall postCall(RequestParams params) {
    Request.Builder builder = new Request.Builder().url(params.getUrl());
    if (params.getRequestHeaders() != null) {
      for (String headerKey : params.getRequestHeaders().keySet()) {
        builder.addHeader(headerKey, params.getRequestHeaders().get(headerKey));
      }
    }
    if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
      builder.addHeader("Connection", "close");
    } else {
      builder.addHeader("Connection", "keep-alive");
    }
    if (token_cookies != null) {
      builder.addHeader("UA-AUTHORIZATION", token_cookies);
      builder.addHeader("Authorization", token_cookies);
    }
    if (lms_user_org_cookies != -1 && token_cookies != null) {
      builder.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies));
    }
    builder.addHeader("Accept-Language", language);
    builder.addHeader("User-Agent", "App syrarel Android");
    builder.addHeader("uversion", "2");
    // Unlike getCall, the path is tagged as a bare String, not wrapped in a DownloadTag.
    if (params.getOutputFilePath() != null) {
      builder.tag(params.getOutputFilePath());
    }
    // A form body from params takes precedence over the raw data string; otherwise the data is
    // sent with the params content type, which is how a JsonRequestParams body is posted as JSON.
    FormBody formBody = params.formBody();
    if (formBody != null) {
      builder.post(formBody);
    } else {
      RequestBody body = RequestBody.create(MediaType.parse(params.getContentType()), params.getData());
      builder.post(body);
    }
    // Not added to the registry, so this POST cannot be stopped through cancelRequestCall or
    // removeAll.
    return new RequestCall(params, client.newCall(builder.build()));
  }

  /**
   * Takes the same header and body steps as postCall, sends them as DELETE and registers the call
   * by URL.
   */
  public static RequestCall deleteCall(RequestParams params) {
    Request.Builder builder = new Request.Builder().url(params.getUrl());
    if (params.getRequestHeaders() != null) {
      for (String headerKey : params.getRequestHeaders().keySet()) {
        builder.addHeader(headerKey, params.getRequestHeaders().get(headerKey));
      }
    }
    if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
      builder.addHeader("Connection", "close");
    } else {
      builder.addHeader("Connection", "keep-alive");
    }
    if (token_cookies != null) {
      builder.addHeader("UA-AUTHORIZATION", token_cookies);
      builder.addHeader("Authorization", token_cookies);
    }
    if (lms_user_org_cookies != -1 && token_cookies != null) {
      builder.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies));
    }
    builder.addHeader("Accept-Language", language);
    builder.addHeader("User-Agent", "App syrarel Android");
    builder.addHeader("uversion", "2");
    if (params.getOutputFilePath() != null) {
      builder.tag(params.getOutputFilePath());
    }
    FormBody formBody = params.formBody();
    if (formBody != null) {
      builder.delete(formBody);
    } else {
      RequestBody body = RequestBody.create(MediaType.parse(params.getContentType()), params.getData());
      builder.delete(body);
    }
    RequestCall requestCall = new RequestCall(params, client.newCall(builder.build()));
    addRequestCall(params.getUrl(), requestCall);
    return requestCall;
  }

  /**
   * Takes the same header and body steps as postCall, sends them as PUT and registers the call by
   * URL.
   */
  public static RequestCall putCall(RequestParams params) {
    Request.Builder builder = new Request.Builder().url(params.getUrl());
    if (params.getRequestHeaders() != null) {
      for (String headerKey : params.getRequestHeaders().keySet()) {
        builder.addHeader(headerKey, params.getRequestHeaders().get(headerKey));
      }
    }
    if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
      builder.addHeader("Connection", "close");
    } else {
      builder.addHeader("Connection", "keep-alive");
    }
    if (token_cookies != null) {
      builder.addHeader("UA-AUTHORIZATION", token_cookies);
      builder.addHeader("Authorization", token_cookies);
    }
    if (lms_user_org_cookies != -1 && token_cookies != null) {
      builder.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies));
    }
    builder.addHeader("Accept-Language", language);
    builder.addHeader("User-Agent", "App syrarel Android");
    builder.addHeader("uversion", "2");
    if (params.getOutputFilePath() != null) {
      builder.tag(params.getOutputFilePath());
    }
    FormBody formBody = params.formBody();
    if (formBody != null) {
      builder.put(formBody);
    } else {
      RequestBody body = RequestBody.create(MediaType.parse(params.getContentType()), params.getData());
      builder.put(body);
    }
    RequestCall requestCall = new RequestCall(params, client.newCall(builder.build()));
    addRequestCall(params.getUrl(), requestCall);
    return requestCall;
  }

  /**
   * Prints the registry size after each add, for tracing.
   */
  public static void addRequestCall(String uri, RequestCall requestCall) {
    requestCallHashMap.put(uri, requestCall);
    System.out.println("addRequestCall===callSize===" + requestCallHashMap.size());
  }

  public static void removeRequestCall(String uri) {
    if (requestCallHashMap.containsKey(uri)) {
      requestCallHashMap.remove(uri);
    }
    System.out.println("removeRequestCall==callSize===" + requestCallHashMap.size());
  }

  /**
   * An unknown URI makes getRequestCall throw NullPointerException, which is caught here, so
   * cancelling a URL with no stored call does nothing.
   */
  public static void cancelRequestCall(String uri) {
    try {
      RequestCall requestCall = getRequestCall(uri);
      if (requestCall != null) {
        requestCall.cancel();
        removeRequestCall(uri);
      }
    } catch (NullPointerException e) {
      // no call registered for this uri
    }
  }

  /**
   * Cancels every stored call, then empties the registry; POST calls were never stored and are
   * left running.
   */
  public static void removeAll() {
    if (requestCallHashMap.size() > 0) {
      for (RequestCall requestCall : requestCallHashMap.values()) {
        requestCall.cancel();
      }
      requestCallHashMap.clear();
    }
  }

  /**
   * throw null raises a NullPointerException to signal that no call is stored for the URI;
   * cancelRequestCall relies on catching it.
   */
  public static RequestCall getRequestCall(String uri) throws NullPointerException {
    if (!requestCallHashMap.containsKey(uri)) {
      throw null;
    }
    return requestCallHashMap.get(uri);
  }
}
