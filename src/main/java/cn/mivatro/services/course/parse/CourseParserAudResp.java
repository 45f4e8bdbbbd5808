/*
 * Reads an AudResp element into a single SpeakDTO. The minutimes attribute sets the time, with a
 * default of 1, and each audioresponse child appends one AudrespDTOListBean whose oralId is its
 * position in the list, filled from its own children in document order. Audio paths are cut to the
 * part after the media folder and queued through addResourceDto, which needs the ResourceModel
 * stored by super.parse. speak is a field, so parsing twice with one instance appends to the same
 * list.
 */
package cn.mivatro.services.course.parse;

import android.text.TextUtils;

import cn.mivatro.services.course.dto.AudrespDTOListBean;
import cn.mivatro.services.course.dto.SpeakDTO;
import cn.mivatro.services.utils.LogUtil;
import cn.mivatro.services.utils.ParserUtil;
import cn.mivatro.services.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * <AudResp>
 */
public class CourseParserAudResp extends BaseCourseParser {

    private SpeakDTO speak = new SpeakDTO();

    public SpeakDTO getSpeak() {
        return speak;
    }

    public void parse(Element element, ResourceModel... model) {
        super.parse(element, model);
        Attribute minuBean = element.attribute("minutimes");
        int minuTimes;
        if (minuBean != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value such as "1.5".
            minuTimes = Integer.valueOf(minuBean.getValue());
        } else {
            minuTimes = 1;
        }
        speak.setTime(minuTimes);
        Iterator iter = element.elementIterator();
        Element tempElement;
        while (iter.hasNext()) {
            tempElement = (Element) iter.next();
            String name = tempElement.getName();
            // Children other than audioresponse are ignored.
            switch (name) {
                case "audioresponse":
                    List<AudrespDTOListBean> audrespDTOList = speak.getAudresp();
                    // The list is created on first use and set back at once, so the DTO holds it
                    // before any child fields are read.
                    if (audrespDTOList == null) {
                        audrespDTOList = new ArrayList<>();
                    }
                    //new response data
                    AudrespDTOListBean audrespDTOListBean = new AudrespDTOListBean();
                    // The size is taken before adding, so responses get ids 0, 1, 2 in document
                    // order.
                    audrespDTOListBean.setOralId(audrespDTOList.size());
                    audrespDTOList.add(audrespDTOListBean);
                    speak.setAudresp(audrespDTOList);
                    Iterator audrespIter = tempElement.elementIterator();
                    Element audrespElement;
                    String name2, text;
                    while (audrespIter.hasNext()) {
                        audrespElement = (Element) audrespIter.next();
                        name2 = audrespElement.getName();
                        text = audrespElement.getText();
                        switch (name2) {
                            case "audiofile":
                                if (!TextUtils.isEmpty(text)) {
                                    //local audio path
                                    String auidoAddress = clearnMediaPath(text);
                                    audrespDTOListBean.setAudiofile(auidoAddress);
                                    String url = StringUtil.replaceNull(auidoAddress);
                                    //add to download list
                                    addResourceDto(url);
                                }
                                break;
                            case "prototype":
                                //original text
                                String prototype = ParserUtil.getElementText(audrespElement);
                                // A prototype that fails mPrototype is only logged; it is still
                                // stored as the read text.
                                if (!mPrototype.matcher(prototype).matches()) {
                                    LogUtil.err(prototype);
                                }
                                audrespDTOListBean.setReadtext(prototype);
                                break;
                            // model writes the same audiofile field without queuing a download, so
                            // whichever of audiofile or model comes later in the element wins.
                            case "model":
                                if (!TextUtils.isEmpty(text)) {
                                    audrespDTOListBean.setAudiofile(clearnMediaPath(text));
                                }
                                break;
                            case "direction":
                                //question
                                String direction = ParserUtil.getElementText(audrespElement);
                                audrespDTOListBean.setDirection(direction);
                                break;
                            case "type":
                                if (StringUtil.valid(text)) {
                                    // map the source type code to the bean's type
                                    switch (Integer.valueOf(text)) {
                                        case 0:
                                            audrespDTOListBean.setType(1);
                                            break;
                                        case 1:
                                            audrespDTOListBean.setType(0);
                                            break;
                                        case 2:
                                            audrespDTOListBean.setType(2);
                                            break;
                                        case 9:
                                            audrespDTOListBean.setType(-1);
                                            break;
                                        default:
                                            audrespDTOListBean.setType(0);
                                    }
                                }
                                // Runs even when the type text was invalid. For type 1 (source 0)
                                // it removes each literal backslash followed by n from the read
                                // text, not real newlines, and it only sees a prototype that
                                // appeared before type in the element.
                                String tempText = audrespDTOListBean.getReadtext();
                                if (tempText != null && !"".equals(tempText) && audrespDTOListBean.getType() == 1) {
                                    audrespDTOListBean.setReadtext(audrespDTOListBean.getReadtext().replaceAll("\\\\n", ""));
                                }
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
