/*
 * Builds the HTML content of an audio page from its root element. The transcript and audio file
 * children go into contentStrMap, which is then poured into a div template through its
 * data-audioscript and data-playerarg attributes. The direction child is kept on its own, and the
 * audio path is saved for download through the base class.
 */
package services.course.parse;

import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Element;

import services.utils.EscapeUtils;
import services.utils.ParserUtil;
import services.utils.StringUtil;

public class CourseParserFAudio extends BaseCourseParser {

    /**
     * Keyed by "transcript" and "audiofile"; it is an instance field, so entries from an earlier
     * parse on the same instance remain.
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
        Iterator f_audio = root.elementIterator();
        while (f_audio.hasNext()) {
            Element element_f_audio = (Element) f_audio.next();
            String type = element_f_audio.getName();
            String val = element_f_audio.getText();
            switch (type) {
                case "transcript":
                    String _transcript = ParserUtil.getElementText(element_f_audio);
                    if (StringUtil.valid(_transcript)) {
                        // Line breaks become <br/> before escaping, so the inserted tags pass
                        // through EscapeUtils as well.
                        _transcript = _transcript.replaceAll("\n", "<br/>");
                        _transcript = EscapeUtils.escape(_transcript);
                        contentStrMap.put("transcript", _transcript);
                    }
                    break;
                case "audiofile":
                    if (StringUtil.validUrl(val)) {
                        val = StringUtil.replaceNull(val);
                        String _val = clearnMediaPath(val);
                        contentStrMap.put("audiofile", _val);
                        addResourceDto(_val);
                    }
                    break;
                case "direction":
                    direction = ParserUtil.getElementText(element_f_audio);
                    break;
            }
        }
        // The template is chosen first and its placeholders filled afterwards. String.replace
        // swaps every occurrence, and with no audio file the literal audio_file stays in the
        // content.
        if (contentStrMap.containsKey("transcript")) {
            content = "<div class='file-media' data-audioscript='audio_content' data-playerarg='{\"file\":\"audio_file\"}'></div>";
            content = content.replace("audio_content", contentStrMap.get("transcript"));
        } else {
            content = "<div class='file-media' data-playerarg='{\"file\":\"audio_file\"}'></div>";
        }
        if (contentStrMap.containsKey("audiofile") && contentStrMap.get("audiofile") != null) {
            content = content.replace("audio_file", contentStrMap.get("audiofile"));
        }
    }
}
