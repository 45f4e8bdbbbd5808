/*
 * Provides one shared HTTP POST helper. doPost opens an HTTP or HTTPS connection, sends either a
 * raw JSON body or a form-encoded one, and returns the outcome in a map instead of throwing. The
 * instance is created lazily by a nested holder class.
 */
package cn.lorrolor.network.connect.http;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class IMHttpUitls {

    private IMHttpUitls() {
    }

    public static IMHttpUitls getInstance() {
        return XNHttpUitlsFactory.instance;
    }

    private static class XNHttpUitlsFactory {
        private static IMHttpUitls instance = new IMHttpUitls();
    }

    // 反序列化时返回唯一的单例实例
    public Object readResolve() {
        return getInstance();
    }

    /**
     * The result map has key "10" with the body when the status is 200 and key "20" with the
     * exception message when something throws. It is empty for any other status, and it is never
     * null.
     */
    public Map<String, String> doPost(String addr, Map<String, String> param, Map<String, String> header) {
        StringBuilder parambuilder = new StringBuilder();
        Map<String,String> resultMap=new HashMap<>();
        HttpURLConnection connection = null;
        BufferedReader in = null;
        OutputStreamWriter wr = null;
        try {
            // An address that starts with neither scheme leaves connection null; the next call
            // then throws, and the catch records the message under "20".
            if (addr.startsWith("http:")) {
                connection = (HttpURLConnection) new URL(addr).openConnection();
            } else if (addr.startsWith("https:")) {
                connection = (HttpsURLConnection) new URL(addr).openConnection();
            }
            connection.setRequestMethod("POST");//发送方式
            // 设置超时时间
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(15 * 1000);
            connection.setUseCaches(true);
            connection.setInstanceFollowRedirects(true);

            // A null param or action "json" selects application/json; any other action selects
            // form encoding.
            connection.setRequestProperty("Content-Type", param != null && !"json".equals(param.get("action"))
                    ? "application/x-www-form-urlencoded" : "application/json");
            // 请求头参数
            if (null != header && header.size() != 0) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.setDoOutput(true);
            connection.connect();
            // 获取URLConnection对象对应的输出流
            wr = new OutputStreamWriter(connection.getOutputStream(), "utf-8");
            if (param != null) {
                if ("json".equals(param.get("action"))) {
                    // JSON mode writes only the value under "param"; the "action" entry and any
                    // other entries are not sent.
                    wr.write(param.get("param"));
                } else {
                    // Form mode sends every entry, action included, as key=value pairs with raw
                    // keys and URL-encoded values, then removes the trailing &. Example:
                    // {action=form, q=a b} becomes action=form&q=a+b, in HashMap iteration order.
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : param.entrySet()) {
                        sb.append(entry.getKey()).append("=");
                        sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append("&");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    wr.write(sb.toString());
                }
            }
            wr.flush();// flush输出流的缓冲
            int responseCode = connection.getResponseCode();
            // For any other status the body is not read, so no "10" entry is added.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                int c;
                while ((c = in.read()) != -1) {
                    parambuilder.append((char) c);
                }
                resultMap.put("10",parambuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultMap.put("20",e.getLocalizedMessage());
        } finally {
            if (wr != null) {
                try {
                    wr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Together with the stream closes above, this releases the connection on every path,
            // failures included.
            if (null != connection){
                connection.disconnect();
            }
        }
        return resultMap; //传入空map，防止空指针
    }

}
