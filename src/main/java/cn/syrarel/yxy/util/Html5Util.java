/*
 * Wraps an HTML fragment in a minimal document after turning object or embed tags that carry a
 * file= value into HTML5 video or audio elements. createHtml calls replace, which converts one tag
 * per pass and calls itself again while an object tag remains.
 */
package cn.syrarel.yxy.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Html5Util {
    private static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }
    public static String createHtml(String htmlSourceCode) {
        String fullHtml = "<!DOCTYPE html><html><head></head><body><script></script>"
                + replace(htmlSourceCode) + "</body></html>";
        return fullHtml;
    }

    /**
     * Tag positions come from a lowercase copy so tag names match in any case; the file= search
     * runs on the original text.
     */
    private static String replace(String html) {
        int objectTagIndex1 = html.toLowerCase().indexOf("<object");
        int objectTagIndex2 = html.toLowerCase().indexOf("</object>");
        int embedTagIndex = html.toLowerCase().indexOf("<embed ");
        if ((objectTagIndex1 == -1 || objectTagIndex2 == -1) && embedTagIndex == -1)
            return html;

        StringBuffer result = new StringBuffer();
        String objectTag = "", fileUrl = "";

        if (objectTagIndex2 != -1) {
            // +9 is the length of "</object>", so the closing tag is included; e.g. <object
            // ...file=a.mp4"...></object> gives fileUrl a.mp4, taken from just after "file=" (+5)
            // up to the next double quote.
            objectTag = html.substring(objectTagIndex1, objectTagIndex2 + 9);
            int fileUrlIndex = objectTag.indexOf("file=");
            fileUrl = objectTag.substring(fileUrlIndex + 5, objectTag.indexOf("\"", fileUrlIndex));
            // A file that is neither video nor audio leaves result empty, so the tag is simply
            // removed.
            if (FileUtil.isVideoFile(fileUrl)) {
                result.append("<video autoplay=\"autoplay\" name='media' width=\"320\" height=\"240\" preload=\"none\" controls=\"controls\"><source src=\"" + fileUrl + "\" type=\"video/mp4\"></video>");
            } else if (FileUtil.isAudioFile(fileUrl)) {
                result.append("<audio name='media' controls=\"controls\"><source src=\"" + fileUrl + "\" /></audio>");
            }
            // String.replace swaps every identical copy of this tag text, not just the first.
            html = html.replace(objectTag, result.toString());
        } else if (embedTagIndex != -1) {
            // An embed ends at its first '>', which is kept inside the replaced text.
            objectTag = html.substring(embedTagIndex, html.indexOf(">", embedTagIndex) + 1);
            int fileUrlIndex = objectTag.indexOf("file=");
            fileUrl = objectTag.substring(fileUrlIndex + 5, objectTag.indexOf("\"", fileUrlIndex));
            if (FileUtil.isVideoFile(fileUrl)) {
                result.append("<video autoplay=\"autoplay\" name='media' width=\"320\" height=\"240\" preload=\"none\" controls=\"controls\"><source src=\"" + fileUrl + "\" type=\"video/mp4\"></video>");
            } else if (FileUtil.isAudioFile(fileUrl)) {
                result.append("<audio name='media' controls=\"controls\"><source src=\"" + fileUrl + "\" /></audio>");
            }
            html = html.replace(objectTag, result.toString());
        }

        // Only a remaining "<object" triggers another pass; each pass converts one object pair, or
        // one embed when no closing object tag exists.
        if (html.toLowerCase().indexOf("<object") != -1) {
            html = replace(html);
        }

        return html;
    }
}
