/*
 * Walks the pull parser's events, remembering the latest open tag and storing its trimmed,
 * non-blank text under that tag's name.
 */
package cn.lorrolor.servercenter;

import android.util.Xml;

import java.io.InputStream;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a flat settings file (&lt;config&gt;&lt;key&gt;value&lt;/key&gt;...&lt;/config&gt;) into an object of
 * its entries.
 */
public class XmlParseUtil {
    public static JSONObject parseXml(InputStream in) {
        JSONObject result = new JSONObject();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = parser.getName();
                } else if (event == XmlPullParser.TEXT && name != null && parser.getDepth() > 1
                        && parser.getText().trim().length() > 0) {
                    // Depth above 1 skips text lying directly under the root; a key that repeats
                    // keeps its last value.
                    result.put(name, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    // Clearing on each end tag stops text that follows a closed nested element
                    // from being stored under its parent.
                    name = null;
                }
            }
        } catch (Exception e) {
            // A read or parse error ends the walk early, and the entries read before it are still
            // returned.
            e.printStackTrace();
        }
        return result;
    }
}
