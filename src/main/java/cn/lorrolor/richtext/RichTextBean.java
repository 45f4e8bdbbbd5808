/*
 * Splits a string around its img tags into an ordered JSONArray of text and image parts, keeping
 * the text between tags.
 */
package cn.lorrolor.richtext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A desk message's text as the parts the window shows: text parts ({"text", "richType": "text"})
 * and pictures ({"text": "", "richType": "image", "data": src}) for each &lt;img src=...&gt;.
 */
public class RichTextBean {
    /**
     * Group 1 captures the src value; a src written without quotes does not match, so that tag
     * stays in the text.
     */
    private static final Pattern IMG = Pattern.compile("<img[^>]*src=[\"']([^\"']*)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    public JSONArray parseRichText(String text) throws JSONException {
        JSONArray parts = new JSONArray();
        Matcher m = IMG.matcher(text == null ? "" : text);
        int last = 0;
        while (m.find()) {
            // Two tags side by side add no empty text part between them.
            if (m.start() > last) {
                parts.put(part(text.substring(last, m.start()), "text", ""));
            }
            parts.put(part("", "image", m.group(1)));
            last = m.end();
        }
        // A null, empty or tag-free input still yields one text part; "hi<img src='a'>" gives just
        // a text part "hi" and an image part "a".
        if (last < (text == null ? 0 : text.length()) || parts.length() == 0) {
            parts.put(part(text == null ? "" : text.substring(last), "text", ""));
        }
        return parts;
    }

    private static JSONObject part(String text, String richType, String data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("text", text);
        json.put("richType", richType);
        json.put("data", data);
        return json;
    }
}
