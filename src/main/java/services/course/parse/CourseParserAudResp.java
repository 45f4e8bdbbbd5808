/*
 * Fills one SpeakDTO from an audio response element. The minutimes attribute sets its time,
 * defaulting to 1. Each audioresponse child adds one AudrespDTOListBean, whose own children set
 * its audio file, type, direction and text to read. Audio paths are trimmed with clearnMediaPath
 * and saved for download through the base class, using the model given to parse. The SpeakDTO
 * lives as long as the parser, so a second parse call works on the same object.
 */
package services.course.parse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.course.dto.AudrespDTOListBean;
import services.course.dto.SpeakDTO;
import services.utils.LogUtil;
import services.utils.ParserUtil;
import services.utils.StringUtil;

/**
 * 解析模块音频评估类
 */
public class CourseParserAudResp extends BaseCourseParser {

    /**
     * Created with the parser and handed out by getSpeak once parse has filled it.
     */
    private SpeakDTO speak = new SpeakDTO();

    public SpeakDTO getSpeak() {
        return speak;
    }

    @Override
    public void parse(Element root, ResourceModel... model) {
        super.parse(root, model);
        Element daudioresponse = root;
        Attribute minutimes = daudioresponse.attribute("minutimes");
        int time = 1;
        if (minutimes != null) {
            // A non-numeric minutimes value throws NumberFormatException out of parse.
            time = Integer.valueOf(minutimes.getValue());
        }
        speak.setTime(time);
        Iterator element_daudioresponse = daudioresponse.elementIterator();
        while (element_daudioresponse.hasNext()) {
            Element element_daudiores = (Element) element_daudioresponse.next();
            String _element_daudiores = element_daudiores.getName();
            switch (_element_daudiores) {
                case "audioresponse":
                    List<AudrespDTOListBean> audresp = speak.getAudresp();
                    // The list is created on first use and then set back on the SpeakDTO.
                    if (audresp == null) {
                        audresp = new ArrayList<>();
                    }
                    AudrespDTOListBean oralDTO = new AudrespDTOListBean();
                    // The id is the list size before adding, so the first response gets 0 and the
                    // second gets 1.
                    int size = audresp.size();
                    oralDTO.setOralId(size);
                    audresp.add(oralDTO);
                    speak.setAudresp(audresp);
                    Iterator element_daudiores_attr = element_daudiores.elementIterator();
                    while (element_daudiores_attr.hasNext()) {
                        Element attr = (Element) element_daudiores_attr.next();
                        String _attr = attr.getName();
                        String val = attr.getText();
                        switch (_attr) {
                            case "audiofile":
                                if (!TextUtils.isEmpty(val)) {
                                    val = clearnMediaPath(val);
                                    oralDTO.setAudiofile(val);
                                    addResourceDto(StringUtil.replaceNull(val));
                                }
                                break;
                            case "type":
                                if (StringUtil.valid(val)) {
                                    int _val = Integer.valueOf(val);
                                    // Source codes map as 0 to 1, 1 to 0, 2 to 2 and 9 to -1; any
                                    // other code maps to 0.
                                    switch (_val) {
                                        case 0:
                                            oralDTO.setType(1);
                                            break;
                                        case 1:
                                            oralDTO.setType(0);
                                            break;
                                        case 2:
                                            oralDTO.setType(2);
                                            break;
                                        case 9:
                                            oralDTO.setType(-1);
                                            break;
                                        default:
                                            oralDTO.setType(0);
                                            break;

                                    }
                                }
                                // For type 1, removes each literal backslash-n pair from the read
                                // text. This sees the text only when the prototype child came
                                // before the type child, since readtext is set in the prototype
                                // case.
                                if (oralDTO.getReadtext() != null && !"".equals(oralDTO.getReadtext()) && oralDTO.getType() == 1) {
                                    val = oralDTO.getReadtext().replaceAll("\\\\n", "");
                                    oralDTO.setReadtext(val);
                                }
                                break;
                            case "direction":
                                String _direction = ParserUtil.getElementText(attr);
                                oralDTO.setDirection(_direction);
                                break;
                            // model writes the same audiofile field as audiofile, so whichever
                            // child comes later wins. Unlike audiofile, it is not saved for
                            // download.
                            case "model":
                                if (!TextUtils.isEmpty(val)) {
                                    val = clearnMediaPath(val);
                                    oralDTO.setAudiofile(val);
                                }
                                break;
                            case "prototype":
                                String _prototype = ParserUtil.getElementText(attr);
                                Matcher matcher = mPrototype.matcher(_prototype);
                                // Text that fails the allowed-character pattern is only logged; it
                                // is still stored below.
                                if (!matcher.matches()) {
                                    LogUtil.err(_prototype);
                                }
                                oralDTO.setReadtext(_prototype);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
