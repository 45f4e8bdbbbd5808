/*
 * Sends GET and POST requests over HttpURLConnection, one blocking call each, and boils the answer
 * down to a map. doGet and doPost only prepare the headers and body. request opens the connection,
 * writes the body and reads a 200 answer's body as UTF-8 under "10". Any exception, such as a
 * timeout or a bad URL, puts its message under "20". A non-200 status with no exception leaves the
 * map empty.
 */
package cn.lorrolor.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP requests of the module. The answer is a map: the body of a 200 answer under "10", the
 * failure under "20"; another status leaves it empty.
 */
public class NHttpUitls {
    private static final NHttpUitls INSTANCE = new NHttpUitls();

    public static NHttpUitls getInstance() {
        return INSTANCE;
    }

    public Map<String, String> doGet(String url) {
        return doGet(url, null);
    }

    /** A GET with the given request headers. */
    public Map<String, String> doGet(String url, Map<String, String> headers) {
        return request("GET", url, headers, null);
    }

    /**
     * A POST; with "action" "json" the "param" value is sent as a JSON body, otherwise the
     * entries go as a form.
     */
    public Map<String, String> doPost(String url, Map<String, Object> params) {
        String body;
        String contentType;
        // Only the exact string "json" under "action" picks a JSON body. The "param" value is
        // turned into text with String.valueOf, so a missing one is sent as the text null.
        if (params != null && "json".equals(params.get("action"))) {
            body = String.valueOf(params.get("param"));
            contentType = "application/json";
        } else {
            StringBuilder form = new StringBuilder();
            if (params != null) {
                // Each entry, "action" included, is URL-encoded as key=value and joined with '&'
                // in the map's iteration order. For example, {a=1, b=x y} gives a=1&b=x+y.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    try {
                        form.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    } catch (java.io.UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            body = form.toString();
            contentType = "application/x-www-form-urlencoded";
        }
        // The POST sends no request header other than Content-Type.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", contentType);
        return request("POST", url, headers, body);
    }

    private Map<String, String> request(String method, String url, Map<String, String> headers, String body) {
        Map<String, String> result = new HashMap<>();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Connecting may take up to 10 s and each read up to 15 s. A timeout ends in the catch
            // below.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(15 * 1000);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // A header whose value is null is skipped.
                    if (entry.getValue() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            // doGet passes a null body, so only a POST opens the output stream. An empty form
            // still opens it and writes zero bytes.
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads until end of stream. The whole body is collected before decoding, so a
                    // multi-byte UTF-8 character split across two buffers still decodes correctly.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    result.put("10", new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text null, so the "20" key is
            // present on every failure.
            result.put("20", String.valueOf(e.getLocalizedMessage()));
        } finally {
            if (connection != null) {
                // Runs on success and failure alike.
                connection.disconnect();
            }
        }
        return result;
    }
}
