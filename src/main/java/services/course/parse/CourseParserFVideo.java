/*
 * Builds the HTML content of a video page. The video file, poster image and transcript children go
 * into contentStrMap, and then a div template receives them through its data-audioscript and
 * data-playerarg attributes. Both the video and poster paths are trimmed and saved for download,
 * while the direction text is kept on its own.
 */
package services.course.parse;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Element;

import services.utils.EscapeUtils;
import services.utils.ParserUtil;
import services.utils.StringUtil;

public class CourseParserFVideo extends BaseCourseParser {
    /**
     * Keyed by "videofile", "videopost" and "transcript"; entries persist across parse calls on
     * the same instance.
     */
    private HashMap<String, String> contentStrMap = new HashMap<>();
    private String content;
    private String direction;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public void parse(Element root, ResourceModel... model) {
        super.parse(root, model);
        Iterator fChartIter = root.elementIterator();
        while (fChartIter.hasNext()) {
            Element field = (Element) fChartIter.next();
            String field_s = field.getName();
            String field_value = field.getText();
            switch (field_s) {
                case "videofile":
                    if (StringUtil.validUrl(field_value)) {
                        field_value = StringUtil.replaceNull(field_value);
                        field_value = clearnMediaPath(field_value);
                        contentStrMap.put("videofile", field_value);
                        addResourceDto(field_value);
                    }
                    break;
                case "videopost":
                    // The poster path later fills the avator slot of the player argument.
                    if (StringUtil.validUrl(field_value)) {
                        field_value = StringUtil.replaceNull(field_value);
                        field_value = clearnMediaPath(field_value);
                        contentStrMap.put("videopost", field_value);
                        addResourceDto(field_value);
                    }
                    break;
                case "transcript":
                    String transcript = ParserUtil.getElementText(field);
                    if (StringUtil.valid(transcript)) {
                        // Line breaks become <br/> before escaping, so the inserted tags pass
                        // through EscapeUtils too.
                        transcript = transcript.replaceAll("\n", "<br/>");
                        transcript = EscapeUtils.escape(transcript);
                        contentStrMap.put("transcript", transcript);
                    }
                    break;
                case "direction":
                    direction = ParserUtil.getElementText(field);
                    break;
            }
        }
        // The transcript template is used only when a transcript was stored. Any placeholder left
        // unmatched, such as avator_file when there is no poster, stays as literal text.
        if (contentStrMap.containsKey("transcript") && contentStrMap.get("transcript") != null) {
            content = "<div class='file-media' data-audioscript='video_content' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
            content = content.replace("video_content", contentStrMap.get("transcript"));
        } else {
            content = "<div class='file-media' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
        }
        if (contentStrMap.get("videofile") != null) {
            content = content.replace("video_file", contentStrMap.get("videofile"));
        }
        if (contentStrMap.get("videopost") != null) {
            content = content.replace("avator_file", contentStrMap.get("videopost"));
        }
    }
}
