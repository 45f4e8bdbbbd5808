/*
 * Turns each subaudiotext child of the root into an AudioTextDTO. Each holds the trimmed audio
 * path, the element text as its title, and an id equal to its position in the list. Non-empty
 * paths are saved for download. Children without an audiofile attribute are skipped and use no id,
 * and the list grows across repeated parse calls.
 */
package services.course.parse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.course.dto.AudioTextDTO;
import services.utils.ParserUtil;
import services.utils.StringUtil;

public class CourseParserAudioText extends BaseCourseParser {
    private List<AudioTextDTO> lessonLEI_audioTexts = new ArrayList<>();

    public List<AudioTextDTO> getLessonLEIAudioTexts() {
        return lessonLEI_audioTexts;
    }

    @Override
    public void parse(Element root, ResourceModel... model) {
        super.parse(root, model);
        Iterator dAudioText = root.elementIterator();
        while (dAudioText.hasNext()) {
            Element element = (Element) dAudioText.next();
            String _type = element.getName();
            switch (_type) {
                case "subaudiotext":
                    AudioTextDTO audioText = new AudioTextDTO();
                    Attribute audiofile = element.attribute("audiofile");
                    if (audiofile != null) {
                        String _location = audiofile.getValue();
                        _location = clearnMediaPath(_location);
                        audioText.setAudioLocation(_location);
                        // Set before adding, so ids run 0, 1, 2 in document order.
                        audioText.setTextid(lessonLEI_audioTexts.size());
                        String textTitle = ParserUtil.getElementText(element);
                        audioText.setTextTitle(textTitle);
                        lessonLEI_audioTexts.add(audioText);
                        if (!TextUtils.isEmpty(_location)) {
                            addResourceDto(StringUtil.replaceNull(_location));
                        }
                    }
                    break;
            }
        }
    }
}
