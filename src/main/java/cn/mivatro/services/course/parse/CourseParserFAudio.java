/*
 * Turns an FAudio element into an HTML player div stored in content, plus its direction text. The
 * children fill contentStrMap with the stripped audio path and the escaped transcript. The
 * template is then chosen by whether a transcript exists, and its placeholders are swapped for
 * those values. Callers read content and direction after parse.
 */
package cn.mivatro.services.course.parse;

import cn.mivatro.services.utils.EscapeUtils;
import cn.mivatro.services.utils.ParserUtil;
import cn.mivatro.services.utils.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Element;

/**
 * <FAudio>
 */
public class CourseParserFAudio extends BaseCourseParser {

    private String content;
    /**
     * Kept across calls, so a second parse on the same instance can reuse the audio or transcript
     * from the first.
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
            String name = mElement.getName(), text = mElement.getText();
            switch (name) {
                case "audiofile":
                    if (StringUtil.validUrl(text)) {
                        String audioUrl = clearnMediaPath(StringUtil.replaceNull(text));
                        contentStrMap.put("audiofile", audioUrl);
                        addResourceDto(audioUrl);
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
            }
        }
        // With a transcript the template gets a data-audioscript attribute, and audio_content is
        // replaced by the escaped text with newlines turned into <br/>.
        if (contentStrMap.containsKey("transcript")) {
            content = "<div class='file-media' data-audioscript='audio_content' data-playerarg='{\"file\":\"audio_file\"}'></div>";
            content = content.replace("audio_content",contentStrMap.get("transcript"));
        } else {
            content = "<div class='file-media' data-playerarg='{\"file\":\"audio_file\"}'></div>";
        }
        // Without a valid audiofile, the literal placeholder audio_file stays in the player
        // arguments.
        if (contentStrMap.containsKey("audiofile") && contentStrMap.get("audiofile") != null) {
            content = content.replace("audio_file",contentStrMap.get("audiofile"));
        }
    }
}
