/*
 * Collects each subaudiotext child into an AudioTextDTO holding the stripped audio path, the
 * element text as title and an id equal to its position in the list, and queues that path for
 * download. The list is a field, so repeated parse calls on one instance append to it and the ids
 * keep counting.
 */
package cn.mivatro.services.course.parse;

import android.text.TextUtils;

import cn.mivatro.services.course.dto.AudioTextDTO;
import cn.mivatro.services.utils.ParserUtil;
import cn.mivatro.services.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

public class CourseParserAudioText extends BaseCourseParser {

    private List<AudioTextDTO> lessonLEIAudioTexts = new ArrayList<>();

    public List<AudioTextDTO> getLessonLEIAudioTexts() {
        return lessonLEIAudioTexts;
    }

    public void parse(Element element, ResourceModel... model) {
        super.parse(element, model);
        Iterator iter = element.elementIterator();
        Element tempElement;
        while (iter.hasNext()) {
            tempElement = (Element) iter.next();
            String value = tempElement.getName();
            switch (value) {
                case "subaudiotext":
                    AudioTextDTO audioTextDTO = new AudioTextDTO();
                    Attribute audioUrl = tempElement.attribute("audiofile");
                    // A subaudiotext without an audiofile attribute is skipped and gets no id.
                    if (audioUrl != null) {
                        String audioLocation = audioUrl.getValue();
                        audioLocation = clearnMediaPath(audioLocation);
                        audioTextDTO.setAudioLocation(audioLocation);
                        audioTextDTO.setTextid(lessonLEIAudioTexts.size());

                        String textTitle = ParserUtil.getElementText(tempElement);
                        audioTextDTO.setTextTitle(textTitle);
                        lessonLEIAudioTexts.add(audioTextDTO);
                        // A path that is empty after stripping is kept in the DTO but not queued
                        // for download.
                        if (!TextUtils.isEmpty(audioLocation)) {
                            String url = StringUtil.replaceNull(audioLocation);
                            addResourceDto(url);
                        }
                    }
                    break;
            }
        }
    }
}
