/*
 * Turns an FVideo element into an HTML player div stored in content, plus its direction text. The
 * video file and poster paths are stripped, queued for download and kept in contentStrMap along
 * with the escaped transcript. After the children are read, the template is picked by whether a
 * transcript exists, and its video_content, video_file and avator_file placeholders are filled.
 */
package cn.mivatro.services.course.parse;

import cn.mivatro.services.utils.EscapeUtils;
import cn.mivatro.services.utils.ParserUtil;
import cn.mivatro.services.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Element;

/**
 * <FVideo>
 */
public class CourseParserFVideo extends BaseCourseParser {

    private String content;
    /**
     * Kept across calls, so values from an earlier parse on the same instance can fill this one's
     * placeholders.
     */
    private HashMap<String, String> contentStrMap = new HashMap<>();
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
    public void parse(Element element, ResourceModel... model) {
        super.parse(element, model);
        Iterator iterator = element.elementIterator();
        while (iterator.hasNext()) {
            Element mElement = (Element) iterator.next();
            String name = mElement.getName();
            String text = mElement.getText();
            switch (name) {
                case "videofile":
                    if (StringUtil.validUrl(text)) {
                        String videoUrl = clearnMediaPath(StringUtil.replaceNull(text));
                        contentStrMap.put("videofile", videoUrl);
                        addResourceDto(videoUrl);
                    }
                    break;
                case "transcript":
                    String transcript = ParserUtil.getElementText(mElement);
                    if (StringUtil.valid(transcript)) {
                        transcript = transcript.replaceAll("\n", "<br/>");
                        transcript = EscapeUtils.escape(transcript);
                        contentStrMap.put("transcript", transcript);
                    }
                    break;
                case "direction":
                    direction = ParserUtil.getElementText(mElement);
                    break;
                // The poster image is queued for download like the video and later fills the
                // avator argument.
                case "videopost":
                    if (StringUtil.validUrl(text)) {
                        String videourl = clearnMediaPath(StringUtil.replaceNull(text));
                        contentStrMap.put("videopost", videourl);
                        addResourceDto(videourl);
                    }
                    break;
            }
        }
        // Only a transcript adds the data-audioscript attribute; its video_content placeholder
        // takes the escaped text with newlines turned into <br/>.
        if (contentStrMap.containsKey("transcript") && contentStrMap.get("transcript") != null) {
            content = "<div class='file-media' data-audioscript='video_content' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
            content = content.replace("video_content", contentStrMap.get("transcript"));
        } else {
            content = "<div class='file-media' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
        }

        // A missing video or poster leaves its placeholder, video_file or avator_file, as literal
        // text in the player arguments.
        if (contentStrMap.get("videofile") != null) {
            content = content.replace("video_file", contentStrMap.get("videofile"));
        }
        if (contentStrMap.get("videopost") != null) {
            content = content.replace("avator_file", contentStrMap.get("videopost"));
        }
    }
}
