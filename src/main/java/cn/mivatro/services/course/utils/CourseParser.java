/*
 * Parses course XML with SAX callbacks in two modes. parseXmlContent reads glossary markup and
 * returns Glossary objects. parseCourse reads the XML stored in a PageComponents' content and
 * fills that same object with its type, text, questions, roles, audio texts and spoken-response
 * data. While parsing, startElement creates the object for each element and pushes the element
 * name onto a stack, characters collects text into shared buffers, and endElement writes that text
 * into the newest object before popping. Each media path found goes to addResourceDto, which
 * stores a download record tagged with the ids given to parseCourse.
 */
package cn.mivatro.services.course.utils;

import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.course.dto.AudioTextDTO;
import cn.mivatro.services.course.dto.AudrespDTOListBean;
import cn.mivatro.services.course.dto.ChoiceitemModelsBean;
import cn.mivatro.services.course.dto.Glossary;
import cn.mivatro.services.course.dto.PageComponents;
import cn.mivatro.services.course.dto.PageRoleListBean;
import cn.mivatro.services.course.dto.PageRoleResourceListBean;
import cn.mivatro.services.course.dto.QuestionDTO;
import cn.mivatro.services.course.dto.ResourceDTO;
import cn.mivatro.services.course.dto.SpeakDTO;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.mivatro.services.utils.EscapeUtils;
import cn.mivatro.services.utils.LogUtil;
import cn.mivatro.services.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The fields carry state between callbacks and between calls: the element stack, the text buffers,
 * the collected glossaries and the ids of the page being parsed. Two parses running on one
 * instance would therefore mix their state.
 */
public class CourseParser extends DefaultHandler {

    // 解析过程的步骤
    private int mParseStep;
    // 解析步骤类型
    private final static int COURSE_PARSER_TYPE_MENU         = 0;
    /**
     * mParseStep holds GLOSSARY during parseXmlContent and CONTENT during parseCourse;
     * startElement and endElement test only these two values to choose their branches.
     */
    private final static int COURSE_PARSER_TYPE_GLOSSARY     = 1;
    private final static int COURSE_PARSER_TYPE_TEST         = 2;
    private final static int COURSE_PARSER_TYPE_CONTENT      = 3;
    // 选择题选项数字选项
    public static final String[] optionNumberCharacters = new String[]
    { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    // 当前元素的文本内容
    private StringBuffer mElementCharacters;

    // 音频文本转换文本
    private StringBuffer mElementTranscriptCharacters;

    // 词汇元素的文本内容
    private StringBuffer mElementGlossary;
    // 是否在词库里面
    private boolean mGlossaryElement;

    // 当前元素名称
    private ArrayList<String> mElementArray;

    // 所有词汇数据
    private ArrayList<Glossary> glossaries;

    // 课程ID
    private String coourseIdStr;
    // 数字
    private Pattern p = Pattern.compile("\\d+");

    // 内容纯英文
    private Pattern mPrototype = Pattern
            .compile("[\\w\\s\\$\\!\\…\\\"\\’\\£\\€\\#\\$\\“\\”\\%\\&\\'\\(\\)\\*\\+\\,\\-\\–—\\.\\/\\:\\;\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]{1,180}?");
    // 保存课程id
    private int courseId;
    // 保存章节id
    private int chapterId;
    // 保存小节id
    private int sectionId;
    // 保存页面id
    private int pageId;
    // 保存页面组件id
    private int pageComponentId;
    // 课程component
    private PageComponents pageComponent;
    // 音频/视频合成map
    private HashMap<String, String> contentStrMap = null;

    /**
     * Runs for each opening tag. It first handles inline markup for the transcript buffer, then
     * pushes the tag name and clears the per-element text buffer. Based on the tag and its parent,
     * it then creates or configures the object that endElement later fills with text. New objects
     * are always appended to their list, so nested elements reach them with get(size - 1).
     */
    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes) throws SAXException {

        // 处理 s 和 i 标签
        if (localName.equals("s") || localName.equals("i")) {
            // Keeps s and i markup inside the collected transcript text. This needs the transcript
            // buffer to exist, which holds once a transcript, subaudiotext, reading or f_text
            // start tag has created it.
            mElementTranscriptCharacters.append("<" + localName + ">");
        } else {
            if (mParseStep == COURSE_PARSER_TYPE_CONTENT) {
                // 处理词汇文本
                if (localName.equals("glossary")) {
                    // While this flag is set, characters routes text into the glossary buffer
                    // only; endElement later wraps that text in glossary tags inside the
                    // surrounding text.
                    mGlossaryElement = true;
                    if (mElementGlossary != null) {
                        mElementGlossary.delete(0, mElementGlossary.length());
                    } else {
                        mElementGlossary = new StringBuffer();
                    }
                    // Returning here skips the push onto mElementArray. endElement also returns
                    // early for glossary, before its pop, so the stack stays balanced and the
                    // enclosing element stays on top.
                    return;
                } else {
                    if (mElementTranscriptCharacters != null) {
                        // While the transcript buffer exists, each child element's text is bolded:
                        // a child holding Hello becomes <b>Hello</b>, with the closing tag added
                        // by endElement. The container elements clear the buffer further down,
                        // which drops this opening tag, and endElement adds no closing tag for
                        // them.
                        mElementTranscriptCharacters.append("<b>");
                    }
                }
            }
        }

        // The stack top is the current element and the entry below it is the parent; many branches
        // below and in endElement test both.
        mElementArray.add(localName);

        // This buffer holds only text collected since the latest start tag, so a child element
        // discards the text its parent collected before it. The transcript buffer is the one that
        // keeps text across nested elements.
        if (mElementCharacters != null) {
            mElementCharacters.delete(0, mElementCharacters.length());
        } else {
            mElementCharacters = new StringBuffer();
        }
        // 当前元素
        String elementName = mElementArray.get(mElementArray.size() - 1);
        // 上级元素
        String upperElementNmae = (mElementArray.size() > 1) ? mElementArray
                .get(mElementArray.size() - 2) : null;
        // In the glossary step only glossary tags create objects here; their word and meaning
        // children are filled in endElement.
        if (mParseStep == COURSE_PARSER_TYPE_GLOSSARY) {
            if (elementName != null) {
                // 针对glossary
                if (elementName.equals("glossary")) {
                    // Each glossary element adds one Glossary tagged with the course id passed to
                    // parseXmlContent; the list is created on first use.
                    Glossary glossary = new Glossary();
                    glossary.setCourseId(coourseIdStr);
                    if (glossaries == null) {
                        glossaries = new ArrayList<Glossary>();
                    }
                    glossaries.add(glossary);
                }
            }
        } else {
            // An image becomes a placeholder in the content that names its resource index. When
            // the component has no resource list yet, a new local list is used, so the index
            // starts at 0.
            if (elementName != null && elementName.equals("para_image")) {
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_IMAGE);
                List<ResourceDTO> resourceDTOList = this.pageComponent.getResourceDTOList();
                if(resourceDTOList == null){
                    resourceDTOList = new ArrayList<ResourceDTO>();
                }
                String url = attributes.getValue("url");

                if(url ==null || "".equals(url.trim())){
                    LogUtil.debug("Error when parsing image");
                }else{
                    // With two resources already listed, the content becomes <p>${resource_2}</p>
                    // and the new ResourceDTO gets id 2, so the placeholder and the id agree.
                    String content = String.format("<p>${resource_%d}</p>", resourceDTOList.size());
                    ResourceDTO resource = new ResourceDTO();
                    resource.setId(resourceDTOList.size());
                    resource.setLocation(StringUtil.replaceNull(url));
                    resourceDTOList.add(resource);

                    this.pageComponent.setContent(content);
                    // 添加下载图片
                    this.addResourceDto(StringUtil.replaceNull(url));
                }
                /* 视频 */
            } else if (elementName != null && elementName.equals("para_video")) {
                // Both the url and icon attributes are required. The early return comes after the
                // push, so endElement still pops this element.
                if(attributes.getValue("url") == null || attributes.getValue("icon")==null ){
                    LogUtil.debug("Error when parsing video");
                    return;
                }
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_VIDEO);

                String url = attributes.getValue("url").trim();
                String icon = attributes.getValue("icon").trim();

                if(url.trim().equals("")||url==null){
                    LogUtil.debug("Error when parsing video");
                }else{
                    // clearnMediaPath drops the folder part up to video\ or image\ before the
                    // paths are stored and registered for download.
                    url = clearnMediaPath(url);
                    if(!icon.trim().equals("")&&icon!=null){
                        icon = clearnMediaPath(icon);
                    }
                    this.pageComponent.setCompleteVideo(StringUtil.replaceNull(url));
                    this.pageComponent.setCompleteVideoImage(StringUtil.replaceNull(icon));
                    // 添加视频、添加覆盖图片
                    this.addResourceDto(StringUtil.replaceNull(url));
                    this.addResourceDto(StringUtil.replaceNull(icon));
                }
                /* 思考 */
            } else if (elementName != null && elementName.equals("thinkaboutit")) {

            } else if (elementName != null && elementName.equals("f_audio")) {
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_AUDIO);
            } else if (elementName != null && elementName.equals("f_video")) {
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_VIDEO);
                /* practice */
            } else if (elementName != null && elementName.equals("practice")) {
                // Practice defaults to allowing many attempts, and a minutimes attribute overrides
                // this. A value of 3 gives true and a speak time of 3, while 1 gives false and a
                // speak time of 1. A non-numeric value makes parseInt throw, which ends the parse
                // and is logged by parseCourse.
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_PRACTICE);
                this.pageComponent.setQuestionManyChance(true);
                String minutimes = attributes.getValue("minutimes");
                if (null != minutimes) {
                    int minutimesInt = Integer.parseInt(minutimes);
                    // 是否是多次作答
                    boolean isManyChance = false;
                    // 是否是多次作答
                    if (minutimesInt > 1) {
                        isManyChance = true;
                    }
                    this.pageComponent.setQuestionManyChance(isManyChance);
                    SpeakDTO speakDTO = new SpeakDTO();
                    speakDTO.setTime(minutimesInt);
                    this.pageComponent.setSpeak(speakDTO);
                }
                String type = attributes.getValue("type");
                // The practice-wide type is kept on the component so that exer children without
                // their own type attribute can fall back to it.
                this.pageComponent.typeString = type;

                // exer
            } else if (upperElementNmae != null && "practice".equals(upperElementNmae)
                    && elementName != null && "exer".equals(elementName)) {
                // Each exer under a practice adds a question whose id is its zero-based position.
                // The question list is read without a null check, so the component must already
                // provide one.
                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();
                QuestionDTO questionDTO = new QuestionDTO();
                questionDTO.setQuestionid(questions.size());

                // Type codes map as follows: mc gives 1, mp 2, ti 3, tf 4, sa 5, fb 17 and dd 23.
                // An unknown code, or no code on either the exer or the practice, leaves the type
                // that QuestionDTO starts with.
                String type = attributes.getValue("type");
                if (null == type) {
                    type = this.pageComponent.typeString;
                    if (type != null) {
                        switch (type) {
                        case "mc":
                            questionDTO.setType(1);
                            break;
                        case "mp":
                            questionDTO.setType(2);
                            break;
                        case "tf":
                            questionDTO.setType(4);
                            break;
                        case "ti":
                            questionDTO.setType(3);
                            break;
                        case "sa":
                            questionDTO.setType(5);
                            break;
                        case "dd":
                            questionDTO.setType(23);
                            break;
                        case "fb":
                            questionDTO.setType(17);
                            break;
                        }
                    }
                } else {
                    switch (type) {
                    case "mc":
                        questionDTO.setType(1);
                        break;
                    case "mp":
                        questionDTO.setType(2);
                        break;
                    case "tf":
                        questionDTO.setType(4);
                        break;
                    case "ti":
                        questionDTO.setType(3);
                        break;
                    case "sa":
                        questionDTO.setType(5);
                        break;
                    case "dd":
                        questionDTO.setType(23);
                        break;
                    case "fb":
                        questionDTO.setType(17);
                        break;
                    }
                }
                questions.add(questionDTO);
                // question
            } else if (upperElementNmae != null && "exer".equals(upperElementNmae)
                    && elementName != null && "question".equals(elementName)) {
                // Media on a question applies to the newest question. When both imagefile and
                // audiofile are present, both are registered for download, but the link ends up as
                // the audio path because it is set second.
                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();
                QuestionDTO questionDTO = questions.get(questions.size() - 1);

                if (attributes.getValue("imagefile") != null
                        && !"".equals(attributes.getValue("imagefile").trim())) {
                    String imagefilePath = attributes.getValue("imagefile");
                    questionDTO.setLink(imagefilePath);
                    // 添加下载图片
                    this.addResourceDto(StringUtil.replaceNull(imagefilePath));
                }
                if (attributes.getValue("audiofile") != null
                        && !"".equals(attributes.getValue("audiofile").trim())) {
                    String audiofilePath = attributes.getValue("audiofile");
                    // 添加下载音频
                    this.addResourceDto(StringUtil.replaceNull(audiofilePath));
                    // 添加显示视图
                    questionDTO.setLink(audiofilePath);
                }
            } else if (upperElementNmae != null && "exer".equals(upperElementNmae)
                    && elementName != null && "answer".equals(elementName)) {
                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();
                QuestionDTO questionDTO = questions.get(questions.size() - 1);
                // For fill-in type 17, each answer element adds a single-choice sub-question and
                // then spreads a total of 2 points evenly over them. After the third sub-question,
                // each one scores 2/3, about 0.667.
                if (questionDTO.getType() == 17) {
                    QuestionDTO multipleChoiceDTO = new QuestionDTO();
                    multipleChoiceDTO.setType(1);
                    List<QuestionDTO> subQuestionModels = questionDTO.getSubQuestionModels();
                    subQuestionModels.add(multipleChoiceDTO);
                    float weightSize = 2F / subQuestionModels.size();
                    for (QuestionDTO d : subQuestionModels) {
                        d.setScore(weightSize);
                    }
                }

            } else if (upperElementNmae != null && "exer".equals(upperElementNmae)
                    && elementName != null && "blank".equals(elementName)) {
                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();
                QuestionDTO questionDTO = questions.get(questions.size() - 1);
                // A blank adds an empty sub-question to the newest question, and endElement's
                // blank branch fills its options and answer. Scores are not recomputed here,
                // unlike in the answer case above.
                QuestionDTO multipleChoiceDTO = new QuestionDTO();
                List<QuestionDTO> subQuestionModels = questionDTO.getSubQuestionModels();
                subQuestionModels.add(multipleChoiceDTO);

            } else if (upperElementNmae != null && "exer".equals(upperElementNmae)
                    && elementName != null && "option".equals(elementName)) {
                String imagePath = attributes.getValue("imagefile");
                String audioPath = attributes.getValue("audiofile");

                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();
                QuestionDTO questionDTO = questions.get(questions.size() - 1);
                List<ChoiceitemModelsBean> choiceitemModels = questionDTO.getChoiceitemModels();
                if (choiceitemModels == null) {
                    choiceitemModels = new ArrayList<ChoiceitemModelsBean>();
                    questionDTO.setChoiceitemModels(choiceitemModels);
                }
                ChoiceitemModelsBean obj = new ChoiceitemModelsBean();
                String link = null;
                // The option link prefers the image path and falls back to the audio path, each
                // only if StringUtil.validUrl accepts it. Both non-blank paths are still
                // registered for download.
                if (StringUtil.validUrl(imagePath)) {
                    link = imagePath;
                } else if (StringUtil.validUrl(audioPath)) {
                    link = audioPath;
                }
                obj.setLink(link);
                // Choice ids are zero-based positions; endElement's option case sets the title on
                // this same last item.
                obj.setChoiceitemid(choiceitemModels.size());
                questionDTO.getChoiceitemModels().add(obj);
                if (audioPath != null && !"".equals(audioPath.trim())) {
                    this.addResourceDto(StringUtil.replaceNull(audioPath));
                }
                if (imagePath != null && !"".equals(imagePath.trim())) {
                    this.addResourceDto(StringUtil.replaceNull(imagePath));
                }

            } else if (elementName != null && "f_image".equals(elementName)) {
                // Handled the same way as para_image above: a resource placeholder in the content
                // plus a download record.
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_IMAGE);
                List<ResourceDTO> resourceDTOList = this.pageComponent.getResourceDTOList();
                if (resourceDTOList == null) {
                    resourceDTOList = new ArrayList<ResourceDTO>();
                }
                String url = attributes.getValue("url");
                if (url == null || "".equals(url.trim())) {
                    LogUtil.debug("Error when parsing image");
                } else {
                    String content = String.format("<p>${resource_%d}</p>", resourceDTOList.size());
                    ResourceDTO resource = new ResourceDTO();
                    resource.setId(resourceDTOList.size());
                    resource.setLocation(StringUtil.replaceNull(url));
                    resourceDTOList.add(resource);

                    this.pageComponent.setContent(content);
                    // 添加下载图片
                    this.addResourceDto(StringUtil.replaceNull(url));
                }
            } else if (elementName != null && "roleplay".equals(elementName)) {
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_ROLE_PLAY);
                String starterImage = attributes.getValue("starterImage");
                String fullVideofile = attributes.getValue("fullVideofile");
                String speaker1Name = attributes.getValue("speaker1Name");
                String speaker2Name = attributes.getValue("speaker2Name");

                String speaker1Picture = attributes.getValue("speaker1Picture");
                String speaker2Picture = attributes.getValue("speaker2Picture");
                // Spaces in speaker pictures are encoded as %20, so a b.png becomes a%20b.png
                // before it is stored and registered.
                if (speaker1Picture != null && speaker1Picture.indexOf(" ") != -1) {
                    speaker1Picture = speaker1Picture.replace(" ", "%20");
                }
                if (speaker2Picture != null && speaker2Picture.indexOf(" ") != -1) {
                    speaker2Picture = speaker2Picture.replace(" ", "%20");
                }

                this.pageComponent.setCompleteVideoImage(StringUtil.replaceNull(starterImage));
                this.pageComponent.setCompleteVideo(StringUtil.replaceNull(fullVideofile));

                PageRoleListBean prl = new PageRoleListBean();
                PageRoleListBean prl2 = new PageRoleListBean();

                // Speaker 1 is added before speaker 2, so indexes 0 and 1 of the role list match
                // the speaker numbers; the speakername case in endElement checks them in that
                // order.
                prl.setName(speaker1Name);
                prl.setPartrait(speaker1Picture);

                if (this.pageComponent.getPageRoleList() == null) {
                    List<PageRoleListBean> pageRoleListBeans = new ArrayList<PageRoleListBean>();
                    this.pageComponent.setPageRoleList(pageRoleListBeans);
                }
                this.pageComponent.getPageRoleList().add(prl);

                prl2.setName(speaker2Name);
                prl2.setPartrait(speaker2Picture);
                this.pageComponent.getPageRoleList().add(prl2);
                // 添加演讲头像
                if (speaker1Picture != null && !"".equals(speaker1Picture.trim())) {
                    this.addResourceDto(StringUtil.replaceNull(speaker1Picture));
                }
                if (speaker2Picture != null && !"".equals(speaker2Picture.trim())) {
                    this.addResourceDto(StringUtil.replaceNull(speaker2Picture));
                }
            } else if (upperElementNmae != null && "roleplay".equals(upperElementNmae)
                    && elementName != null && "dialog".equals(elementName)) {
                // dialog
                if (this.pageComponent.getPageRoleResourceList() == null) {
                    this.pageComponent.setPageRoleResourceList(new ArrayList<PageRoleResourceListBean>());
                }

                List<PageRoleResourceListBean> list = this.pageComponent.getPageRoleResourceList();
                if (list == null) {
                    list = new ArrayList<PageRoleResourceListBean>();
                    this.pageComponent.setPageRoleResourceList(list);
                }
                // Each dialog adds one entry whose roleindex is its zero-based position; the
                // dialog's child elements fill it in endElement.
                PageRoleResourceListBean listResource = new PageRoleResourceListBean();
                listResource.setRoleindex(list.size());
                list.add(listResource);

            } else if (elementName != null && "audiotext".equals(elementName)) {
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_AUDIO_TEXT);
            } else if (upperElementNmae != null && "audiotext".equals(upperElementNmae)
                    && elementName != null && "subaudiotext".equals(elementName)) {
                List<AudioTextDTO> audiotextList = this.pageComponent.getAudiotextList();
                if (audiotextList == null) {
                    audiotextList = new ArrayList<AudioTextDTO>();
                    this.pageComponent.setAudiotextList(audiotextList);
                }
                AudioTextDTO at = new AudioTextDTO();
                // The audiofile attribute is passed straight to clearnMediaPath, so a subaudiotext
                // without it throws and ends the parse.
                String path = clearnMediaPath(attributes.getValue("audiofile"));
                at.setAudioLocation(path);
                at.setTextid(audiotextList.size());
                audiotextList.add(at);
                // 添加下载音频
                if (path != null && !"".equals(path.trim())) {
                    this.addResourceDto(StringUtil.replaceNull(path));
                }
                // A fresh transcript buffer starts for this line. Its text, including nested child
                // text, collects until the matching end tag copies it into textTitle.
                if (mElementTranscriptCharacters != null) {
                    mElementTranscriptCharacters.delete(0, mElementTranscriptCharacters.length());
                } else {
                    mElementTranscriptCharacters = new StringBuffer();
                }
            } else if (elementName != null && "audresp".equals(elementName)) {
                SpeakDTO speakDTO = this.pageComponent.getSpeak();
                if (speakDTO == null) {
                    speakDTO = new SpeakDTO();
                    this.pageComponent.setSpeak(speakDTO);
                }
                // Without a minutimes attribute the speak time is 1; with one, such as minutimes
                // of 2, it is 2.
                int minutimes = 1;
                if (attributes.getIndex("minutimes") != -1) {
                    minutimes = Integer.valueOf(attributes.getValue("minutimes"));
                }

                speakDTO.setTime(minutimes);
            } else if (upperElementNmae != null && "audresp".equals(upperElementNmae)
                    && elementName != null && "audioresponse".equals(elementName)) {
                // Each audioresponse adds a response entry whose oralId is its zero-based
                // position. The speak object is created here if no audresp start tag ran first.
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_AUDIO_RESPONSE);
                SpeakDTO speakDTO = this.pageComponent.getSpeak();
                if (speakDTO == null) {
                    speakDTO = new SpeakDTO();
                    this.pageComponent.setSpeak(speakDTO);
                }
                List<AudrespDTOListBean> audresp = speakDTO.getAudresp();
                if (audresp == null) {
                    audresp = new ArrayList<AudrespDTOListBean>();
                    speakDTO.setAudresp(audresp);
                }
                AudrespDTOListBean audrespi = new AudrespDTOListBean();
                audrespi.setOralId(audresp.size());

                audresp.add(audrespi);
            } else if (elementName != null && "reading".equals(elementName)) {
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_COMPOUND);
                // Reading collects its whole text, with child elements bolded, into the transcript
                // buffer; endElement stores that marked-up text as the content.
                if (mElementTranscriptCharacters != null) {
                    mElementTranscriptCharacters.delete(0, mElementTranscriptCharacters.length());
                } else {
                    mElementTranscriptCharacters = new StringBuffer();
                }
            } else if ((upperElementNmae != null && ("f_video".equals(upperElementNmae)
                    || "f_audio".equals(upperElementNmae) || "dialog".equals(upperElementNmae))
                    && elementName != null && "transcript".equals(elementName))) {
                // transcript
                if (mElementTranscriptCharacters != null) {
                    // A transcript under f_video, f_audio or dialog starts a fresh buffer, so any
                    // text that the container's earlier children put there is dropped.
                    mElementTranscriptCharacters.delete(0, mElementTranscriptCharacters.length());
                } else {
                    mElementTranscriptCharacters = new StringBuffer();
                }
            } else if (elementName != null && "f_text".equals(elementName)) {
                // f_text
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_COMPOUND);
                // f_text also resets the transcript buffer, although endElement takes f_text
                // content from the plain per-element buffer.
                if (mElementTranscriptCharacters != null) {
                    mElementTranscriptCharacters.delete(0, mElementTranscriptCharacters.length());
                } else {
                    mElementTranscriptCharacters = new StringBuffer();
                }
            }
        }
    }

    /**
     * Runs for each closing tag. It closes inline and glossary markup, then, if the element
     * collected any text, writes that text into the object startElement created. Finally it pops
     * the element name.
     */
    @Override
    public void endElement(String uri, String loaclName, String name)
            throws SAXException {
        // 处理 s 和 i 标签
        if (loaclName.equals("s") || loaclName.equals("i")) {
            // Closes the s or i tag opened in startElement, which again needs a non-null
            // transcript buffer.
            mElementTranscriptCharacters.append("</" + loaclName + ">");
        } else {
            if (mParseStep == COURSE_PARSER_TYPE_CONTENT) {
                // 处理词汇文本
                if (loaclName.equals("glossary")) {
                    mGlossaryElement = false;
                    // mElementGlossary is non-null here because the matching start tag created or
                    // cleared it. A glossary word such as cat is added as "
                    // <glossary>cat</glossary> ", with padding spaces, to both buffers, and then
                    // the glossary buffer is emptied.
                    if (mElementGlossary.length() > 0) {
                        mElementCharacters.append(" <glossary>");
                        mElementCharacters.append(mElementGlossary);
                        mElementCharacters.append("</glossary> ");
                        // 处理转文字
                        if (mElementTranscriptCharacters != null) {
                            mElementTranscriptCharacters.append(" <glossary>");
                            mElementTranscriptCharacters.append(mElementGlossary);
                            mElementTranscriptCharacters.append("</glossary> ");
                        }
                    }
                    mElementGlossary.delete(0, mElementGlossary.length());
                    // No pop here, matching the skipped push in startElement.
                    return;
                } else {
                    // Closes the <b> from startElement for ordinary children. The transcript,
                    // subaudiotext, reading, f_text and direction elements get no closing tag.
                    if (mElementTranscriptCharacters != null && !"transcript".equals(loaclName)
                            && !loaclName.equals("subaudiotext") && !loaclName.equals("reading")
                            && !loaclName.equals("f_text") && !loaclName.equals("direction")) {
                        mElementTranscriptCharacters.append("</b>");
                    }
                }
            }
        }
        // When nothing was collected since the last start tag, all the writing below is skipped.
        // This includes the transcript branches that set the transcript buffer to null.
        if (mElementCharacters.length() > 0) {
            String elementName = mElementArray.get(mElementArray.size() - 1);
            // 上级元素
            String upperElementNmae = (mElementArray.size() > 1) ? mElementArray
                    .get(mElementArray.size() - 2) : null;
            // In the glossary step, word and meaning fill the newest Glossary. The method then
            // pops and returns, so no content branch runs.
            if (mParseStep == COURSE_PARSER_TYPE_GLOSSARY) {
                // 针对word
                if (elementName.equals("word")) {
                    glossaries.get(glossaries.size() - 1).setName(mElementCharacters.toString());
                }
                // 针对meaning
                else if (elementName.equals("meaning")) {
                    glossaries.get(glossaries.size() - 1).setContent(mElementCharacters.toString());
                }
                mElementArray.remove(mElementArray.size() - 1);
                return;
            }

            if (upperElementNmae != null && "thinkaboutit".equals(upperElementNmae)) {
                // Under thinkaboutit, title and question both write the content, so whichever of
                // the two ends later wins.
                if ("title".equals(elementName) || "question".equals(elementName)) {
                    this.pageComponent.setContent(mElementCharacters.toString());
                } else if ("answer".equals(elementName)) {
                }
            } else if (upperElementNmae != null && "f_audio".equals(upperElementNmae)) {
                // f_audio and f_video children are gathered in contentStrMap, and each of them
                // writes the type key. parseCourse turns the map into a player div after the parse
                // ends.
                if (contentStrMap == null) {
                    contentStrMap = new HashMap<String, String>();
                }
                contentStrMap.put("type", "f_audio");
                switch (elementName) {
                case "audiofile":
                    // 添加下载音频
                    String audiofilePath = StringUtil.replaceNull(clearnMediaPath(mElementCharacters
                            .toString()));
                    contentStrMap.put("audiofile", audiofilePath);
                    // 添加下载音频
                    if (StringUtil.validUrl(audiofilePath)) {
                        this.addResourceDto(StringUtil.replaceNull(audiofilePath));
                    }
                    break;
                case "direction":
                    String direction = mElementCharacters.toString();
                    this.pageComponent.setDirection(direction);
                    break;
                case "transcript":
                    // The transcript is trimmed of edge line breaks and tabs, has its newlines
                    // turned into <br/> and is escaped by EscapeUtils before it is stored. Setting
                    // the buffer to null stops later text from being appended to it.
                    String transcript = this.cleanTranscriptCharacters(
                            mElementTranscriptCharacters.toString()).trim();
                    if (StringUtil.valid(transcript)) {
                        String escapeHtml = EscapeUtils.escape(transcript.replaceAll("\n", "<br/>"));
                        contentStrMap.put("transcript", escapeHtml);
                    }
                    mElementTranscriptCharacters = null;
                    break;
                }
            } else if (upperElementNmae != null && "f_video".equals(upperElementNmae)) {
                if (contentStrMap == null) {
                    contentStrMap = new HashMap<String, String>();
                }
                contentStrMap.put("type", "f_video");
                switch (elementName) {
                case "videopost":
                    // The poster path is stored even when empty, but it is registered for download
                    // only when it is a valid URL; videofile follows the same rule.
                    String videopost = clearnMediaPath(mElementCharacters.toString());
                    String avator = StringUtil.replaceNull(videopost);
                    contentStrMap.put("videopost", avator);
                    if (StringUtil.validUrl(videopost)) {
                        // 添加下载资源
                        this.addResourceDto(StringUtil.replaceNull(videopost));
                    }
                    break;
                case "videofile":
                    String videofile = clearnMediaPath(mElementCharacters.toString());
                    String videofilePath = StringUtil.replaceNull(videofile);
                    contentStrMap.put("videofile", videofilePath);
                    if (StringUtil.validUrl(videofile)) {
                        // 添加下载资源
                        this.addResourceDto(StringUtil.replaceNull(videofile));
                    }
                    break;
                case "direction":
                    String direction = mElementCharacters.toString();
                    this.pageComponent.setDirection(direction);
                    break;
                case "transcript":
                    String transcript = this.cleanTranscriptCharacters(
                            mElementTranscriptCharacters.toString()).trim();
                    if (StringUtil.valid(transcript)) {
                        String escapeHtml = EscapeUtils.escape(transcript.replaceAll("\n", "<br/>"));
                        contentStrMap.put("transcript", escapeHtml);
                    }
                    mElementTranscriptCharacters = null;
                    break;
                }
            } else if (upperElementNmae != null && "exer".equals(upperElementNmae)) {
                // exer
                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();
                QuestionDTO questionDTO = questions.get(questions.size() - 1);
                // The question's own score is set to 2 whenever any of its text-bearing children
                // ends.
                questionDTO.setScore(2F);
                switch (elementName) {
                case "question":
                    String title = mElementCharacters.toString();
                    // For type 3, replaceLine turns the underscore runs in the title into (&nbsp;)
                    // blanks; for type 17, replaceSelectLine turns them into sub-question markers.
                    if (questionDTO.getType() == 3) {
                        if (StringUtil.valid(title)) {
                            title = this.replaceLine(title);
                        }
                    }
                    if (questionDTO.getType() == 17) {
                        if (StringUtil.valid(title)) {
                            title = this.replaceSelectLine(title);
                        }
                    }
                    questionDTO.setTitle(title);
                    break;
                case "options":
                    List<ChoiceitemModelsBean> options = questionDTO.getChoiceitemModels();
                    if (StringUtil.valid(mElementCharacters.toString())) {
                        // Options given as one pipe-separated string, such as red|blue|green,
                        // become three choice items titled in that order. No choiceitemid is set
                        // here, unlike in the blank branch.
                        String[] optionStr = mElementCharacters.toString().split("\\|");
                        for (String s : optionStr) {
                            ChoiceitemModelsBean choiceitemModels = new ChoiceitemModelsBean();
                            choiceitemModels.setTitle(s);
                            options.add(choiceitemModels);
                        }
                    }
                    break;
                case "option":
                    List<ChoiceitemModelsBean> cis = questionDTO.getChoiceitemModels();
                    // Titles the choice item that the option start tag has just added.
                    ChoiceitemModelsBean ci = cis.get(cis.size() - 1);
                    ci.setTitle(mElementCharacters.toString());
                    break;
                case "answer":
                    // Answers use 1-based option numbers, which are mapped to letters through
                    // optionNumberCharacters. A number outside 1 to 26, or a non-number, throws
                    // and ends the parse.
                    switch (questionDTO.getType()) {
                    case 1:
                        // For single choice, an answer of 3 gives the list [C].
                        List<String> selectTheoryList = new ArrayList<String>();
                        selectTheoryList
                                .add(optionNumberCharacters[Integer.parseInt(mElementCharacters
                                        .toString().trim()) - 1]);
                        questionDTO.setCorrectAnswerList(selectTheoryList);
                        break;
                    case 2:
                        // For multiple choice, an answer of 1, 3 appends A and C to the existing
                        // correct-answer list.
                        String[] multipleChoiceArr = mElementCharacters.toString().split(",");
                        for (String ans : multipleChoiceArr) {
                            questionDTO.getCorrectAnswerList().add(
                                    optionNumberCharacters[Integer.parseInt(ans.trim()) - 1]);
                        }
                        break;
                    case 17:

                        // For fill-in, the letter goes to the newest sub-question, which the
                        // answer start tag has just added.
                        List<QuestionDTO> subQuestionModels = questionDTO.getSubQuestionModels();
                        QuestionDTO questionDTO2 = subQuestionModels.get(subQuestionModels.size() - 1);
                        List<String> correctAnswerList2 = new ArrayList<String>();
                        correctAnswerList2
                                .add(optionNumberCharacters[Integer.parseInt(mElementCharacters
                                        .toString().trim()) - 1]);
                        questionDTO2.setCorrectAnswerList(correctAnswerList2);
                        break;
                    case 3:

                        // For text input, pipes become //, so a|b is stored as a//b. When the
                        // title ends with the blank that replaceLine appended, each answer beyond
                        // the first appends one more blank. For example, Q<br/>(&nbsp;) with a
                        // second answer becomes Q<br/>(&nbsp;)<br/>(&nbsp;).
                        String shortAnswerText = mElementCharacters.toString().replace("|", "//");
                        List<String> correctAnswerList3 = questionDTO.getCorrectAnswerList();
                        String title2 = questionDTO.getTitle();
                        correctAnswerList3.add(shortAnswerText);
                        if (title2.endsWith("<br/>(&nbsp;)")) {
                            StringBuilder newTitle = new StringBuilder(title2);
                            if (correctAnswerList3.size() > 1) {
                                newTitle.append("<br/>(&nbsp;)");
                            }
                            questionDTO.setTitle(newTitle.toString());
                        }
                        break;
                    default:
                        // Other types merge every answer into one entry joined by semicolons. The
                        // first answer is kept as is, and later ones have their own semicolons
                        // turned into spaces, so yes followed by no;ok gives the single entry
                        // yes;no ok.
                        String correctAnswer = mElementCharacters.toString();
                        StringBuffer resultAnswer = null;
                        String aswerText = null;
                        if (questionDTO.getCorrectAnswerList().size() > 0) {
                            aswerText = questionDTO.getCorrectAnswerList().get(0);
                        }
                        if (aswerText == null) {
                            resultAnswer = new StringBuffer(correctAnswer);
                        } else {
                            resultAnswer = new StringBuffer(aswerText.toString());
                            if ("".equals(resultAnswer.toString())) {
                                resultAnswer.append(correctAnswer.replaceAll(";", " "));
                            } else {
                                resultAnswer
                                        .append(";" + correctAnswer.replaceAll(";", " "));
                            }
                        }

                        questionDTO.getCorrectAnswerList().clear();
                        questionDTO.getCorrectAnswerList().add(resultAnswer.toString());
                        break;
                    }
                    break;
                }
            } else if (upperElementNmae != null && "blank".equals(upperElementNmae)) {
                List<QuestionDTO> questions = this.pageComponent.getQuestionDTOList();

                // Children of a blank fill the newest sub-question of the newest question.
                List<QuestionDTO> subQuestionModels = questions.get(questions.size() - 1)
                        .getSubQuestionModels();
                QuestionDTO questionDTO = subQuestionModels.get(subQuestionModels.size() - 1);

                switch (elementName) {
                case "options":
                    List<ChoiceitemModelsBean> options = questionDTO.getChoiceitemModels();
                    if (StringUtil.valid(mElementCharacters.toString())) {
                        // Blank options get zero-based choice ids, so x|y gives ids 0 and 1.
                        String[] optionStr = mElementCharacters.toString().split("\\|");
                        for (String s : optionStr) {
                            ChoiceitemModelsBean choiceitemModels = new ChoiceitemModelsBean();
                            choiceitemModels.setChoiceitemid(options.size());
                            choiceitemModels.setTitle(s);
                            options.add(choiceitemModels);
                        }
                    }
                    break;
                case "answer":
                    List<String> correctAnswerList = new ArrayList<String>();
                    // The answer number becomes a letter, so 2 gives B.
                    correctAnswerList.add(optionNumberCharacters[Integer.parseInt(mElementCharacters
                            .toString().trim()) - 1]);
                    questionDTO.setCorrectAnswerList(correctAnswerList);

                    break;
                }

            } else if (upperElementNmae != null && "dialog".equals(upperElementNmae)) {

                // Dialog children fill the newest dialog entry; speakername also reads the two
                // roles that roleplay created.
                List<PageRoleResourceListBean> list = this.pageComponent.getPageRoleResourceList();
                PageRoleResourceListBean pageRoleResourceListBean = list.get(list.size() - 1);
                List<PageRoleListBean> pageRoleList = this.pageComponent.getPageRoleList();
                switch (elementName) {
                case "speakernum":
                    // speakernum is 1-based in the XML, so speaker 2 sets id, roleid and
                    // relationid to 1.
                    pageRoleResourceListBean.setId(Integer.valueOf(mElementCharacters.toString()).intValue() - 1);
                    pageRoleResourceListBean.setRoleid(Integer.valueOf(mElementCharacters.toString()).intValue() - 1);
                    pageRoleResourceListBean.setRelationid(Integer.valueOf(mElementCharacters.toString()).intValue() - 1);
                    break;
                case "seconds":
                    // seconds is also reduced by one, so 30 is stored as maxtime 29.
                    pageRoleResourceListBean.setMaxtime(Integer.valueOf(mElementCharacters.toString()).intValue() - 1);
                    break;
                case "transcript":
                    pageRoleResourceListBean.setFulltitle(this.cleanTranscriptCharacters(
                            mElementTranscriptCharacters.toString()).trim());
                    mElementTranscriptCharacters = null;
                    
                    break;
                case "speakername":
                    // A role whose name equals the speaker name takes this dialog's id. speakernum
                    // must therefore come before speakername within a dialog, or the id read here
                    // has not yet been set from it.
                    if (pageRoleList.size() > 0) {
                        if(pageRoleList.get(0).getName().equals(mElementCharacters.toString())){
                            pageRoleList.get(0).setId(pageRoleResourceListBean.getId());
                            pageRoleList.get(0).setRelationid(pageRoleResourceListBean.getId());
                        }
                    }
                    
                    if (pageRoleList.size() > 1) {
                        if(pageRoleList.get(1).getName().equals(mElementCharacters.toString())){
                            pageRoleList.get(1).setId(pageRoleResourceListBean.getId());
                            pageRoleList.get(1).setRelationid(pageRoleResourceListBean.getId());
                        }
                    }
                    break;
                case "videofile":

                    String videofile = clearnMediaPath(mElementCharacters.toString());
                    // Spaces become %20, as for the roleplay pictures, so part 1.mp4 becomes
                    // part%201.mp4.
                    if (videofile != null && videofile.indexOf(" ") != -1) {
                      
                        videofile = videofile.replace(" ", "%20");
                    }
                    pageRoleResourceListBean.setParturl(videofile);
                    if (videofile != null && !videofile.trim().equals("")) {
                        this.addResourceDto(StringUtil.replaceNull(videofile));
                    }
                    break;
                case "withblanks":
                case "noblanks":

                    // withblanks and noblanks write the same field, so the later one in the dialog
                    // wins.
                    pageRoleResourceListBean.setParttitle(mElementCharacters.toString());
                    break;
                default:
                    break;
                }
            } else if (upperElementNmae != null && "audiotext".equals(upperElementNmae)
                    && elementName != null && "subaudiotext".equals(elementName)) {
                List<AudioTextDTO> audiotextList = this.pageComponent.getAudiotextList();

                // The cleaned, trimmed transcript buffer becomes the subtitle of the newest
                // audio-text entry, and then the buffer is released.
                AudioTextDTO audioTextDTO = audiotextList.get(audiotextList.size() - 1);

                // 添加字幕
                audioTextDTO.setTextTitle(this.cleanTranscriptCharacters(
                        mElementTranscriptCharacters.toString()).trim());
                mElementTranscriptCharacters = null;
            } else if (upperElementNmae != null && "audioresponse".equals(upperElementNmae)) {

                // getSpeak is not null-checked here; the audioresponse start tag has already
                // created it.
                List<AudrespDTOListBean> audresp = this.pageComponent.getSpeak().getAudresp();
                AudrespDTOListBean audrespDTOListBean = audresp.get(audresp.size() - 1);

                switch (elementName) {
                case "direction":

                    audrespDTOListBean.setDirection(mElementCharacters.toString());
                    break;

                case "audiofile":

                    String path = clearnMediaPath(mElementCharacters.toString());
                    audrespDTOListBean.setAudiofile(path);
                    if (path != null && !"".equals(path.trim())) {
                        this.addResourceDto(StringUtil.replaceNull(path));
                    }
                    break;
                case "model":

                    // model also writes the audiofile field, so whichever of audiofile and model
                    // ends later wins. Model paths are not registered for download.
                    String clearnMediaPath = clearnMediaPath(mElementCharacters.toString());
                    audrespDTOListBean.setAudiofile(clearnMediaPath);
                    break;
                case "prototype":

                    // The pattern accepts 1 to 180 characters made of letters, digits, underscore,
                    // whitespace and the listed punctuation. matches() needs the whole text to
                    // fit, so longer text or text with other characters is logged, yet it is still
                    // stored.
                    if (!mPrototype.matcher(mElementCharacters.toString()).matches()) {
                        LogUtil.err(mElementCharacters.toString());
                    }
                    audrespDTOListBean.setReadtext(mElementCharacters.toString());
                    // For type 1, every space becomes a newline, giving one word per line. The
                    // type case repeats this step, so the result is the same whether prototype or
                    // type ends first.
                    if (audrespDTOListBean.getType() == 1) {
                        audrespDTOListBean.setReadtext(audrespDTOListBean.getReadtext().replaceAll(
                                " ", "\n"));
                    }
                    break;
                case "type":
                    String audio_resp_type = mElementCharacters.toString();
                    if (StringUtil.valid(audio_resp_type)) {
                        int audio_resp_type_num = Integer.valueOf(audio_resp_type);
                        // The XML type code is remapped: 0 gives 1, 1 gives 0, 2 stays 2, 9 gives
                        // -1, and any other number gives 0.
                        switch (audio_resp_type_num) {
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
                            break;
                        }
                    }
                    if (audrespDTOListBean.getReadtext() != null
                            && !"".equals(audrespDTOListBean.getReadtext())
                            && audrespDTOListBean.getType() == 1) {
                        audrespDTOListBean.setReadtext(audrespDTOListBean.getReadtext().replaceAll(
                                " ", "\n"));
                    }
                    break;
                default:
                    break;
                }
            } else if ("para_text".equals(elementName)) {
                // para_text, diduknow, example, remember and important each replace the content
                // with their own text.
                this.pageComponent.setContent(mElementCharacters.toString());
            } else if ("para_li".equals(elementName)) {
                String[] dotStr = mElementCharacters.toString().split("•");
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < dotStr.length; i++) {
                    String dotContent = clearnMediaPath(dotStr[i]).trim();
                    if (dotContent.length() > 0) {
                        list.add("• " + dotContent);
                    }
                }
                this.pageComponent.setContent("");
            } else if ("diduknow".equals(elementName)) {
                this.pageComponent.setContent(mElementCharacters.toString());
            } else if ("example".equals(elementName)) {
                String examplee = mElementCharacters.toString();
                this.pageComponent.setContent(examplee);
            } else if ("remember".equals(elementName)) {
                String remember = mElementCharacters.toString();
                this.pageComponent.setContent(remember);
            } else if ("important".equals(elementName)) {
                String remember = mElementCharacters.toString();
                this.pageComponent.setContent(remember);
            } else if ("f_text".equals(elementName)) {
                // f_text stores the plain per-element text, which holds only text collected since
                // the last start tag inside it. Reading, below, stores the full marked-up
                // transcript buffer instead.
                this.pageComponent.setContent(mElementCharacters.toString());
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_COMPOUND);

                mElementTranscriptCharacters = null;
            } else if ("reading".equals(elementName)) {
                this.pageComponent.setContent(mElementTranscriptCharacters.toString());
                this.pageComponent.setType(PageComponents.PAGE_COMPONENTS_TYPE_COMPOUND);
                mElementTranscriptCharacters = null;
            }
        }
        // Pops for every element except glossary in the content step and the text-bearing elements
        // of the glossary step, which were already popped above.
        mElementArray.remove(mElementArray.size() - 1);
    }

    /**
     * 处理数据中填空文本
     * 
     * @param srcStr 题目文本
     * @return 处理后的文本
     */
    private String replaceLine(String srcStr) {
        // A run of five or more underscores marks a blank. Every such run becomes "(&nbsp;)". With
        // no run, one blank is appended after a line break.
        Pattern blank = Pattern.compile("\\_{5,}");
        Matcher m = blank.matcher(srcStr);
        boolean result = m.find();
        String finalStr = null;
        if (result) {
            // For example, I _____ it becomes I (&nbsp;) it, while a run of four underscores is
            // left alone.
            finalStr = m.replaceAll("(&nbsp;)");
        } else {
            // endElement's text-input answer case checks for this exact suffix when it adds one
            // blank per extra answer.
            finalStr = new StringBuilder(srcStr).append("<br/>(&nbsp;)").toString();
        }
        return finalStr;
    }

    /**
     * 处理选择填空文本
     * 
     * @param srcStr 题目文本
     * @return 处理后的文本
     */
    private String replaceSelectLine(String srcStr) {
        // Uses the same five-underscore rule as replaceLine, but each run becomes a non-editable
        // span holding the sub-question marker, and text without a run is returned unchanged.
        Pattern blank = Pattern.compile("\\_{5,}");
        Matcher m = blank.matcher(srcStr);
        boolean result = m.find();
        String finalStr = null;
        if (result) {
            finalStr = m
                    .replaceAll("<span class=\"question\" contenteditable=\"false\">[小题]</span>");
        } else {
            finalStr = srcStr;
        }
        return finalStr;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver one element's text in several calls, so the text is appended rather than
        // assigned.
        String characters = new String(ch, start, length);

        // Glossary text bypasses the transcript buffer here because endElement adds it there
        // already wrapped in glossary tags.
        if (!mGlossaryElement && mElementTranscriptCharacters != null) {
            mElementTranscriptCharacters.append(characters);
        }
        if (characters.length() > 0) {
            // mElementCharacters exists by now because startElement created it; glossary text goes
            // only to its own buffer.
            if (mGlossaryElement) {
                mElementGlossary.append(characters);
            } else {
                mElementCharacters.append(characters);
            }
        }
    }

    /**
     * 清理文字首尾的换行和制表符
     * 
     * @param content 原文字
     * @return 清理后的文字
     */
    private String cleanTranscriptCharacters(String content) {
        // Strips line breaks and tabs from both ends, then collapses the indentation after inner
        // line breaks.
        StringBuffer sBuffer = new StringBuffer(content);
        // 匹配换行和空格
        Pattern p = Pattern.compile("([\n|\r])([ |\t]+)");
        String contentStr = sBuffer.toString();
        // The outer loop repeats until neither end has a tab or newline, so mixed runs are
        // cleared. \n\tHello\n\t loses its trailing tab, trailing newline and leading newline,
        // then its leading tab on the second pass, leaving Hello. Spaces and carriage returns at
        // the ends stay.
        while (contentStr.endsWith("\n") || contentStr.endsWith("\t") || contentStr.startsWith("\n")
                || contentStr.startsWith("\t")) {
            while (contentStr.endsWith("\t")) {
                sBuffer.deleteCharAt(sBuffer.length() - 1);
                contentStr = sBuffer.toString();
            }
            while (contentStr.endsWith("\n")) {
                sBuffer.deleteCharAt(sBuffer.length() - 1);
                contentStr = sBuffer.toString();
            }
            while (contentStr.startsWith("\t")) {
                sBuffer.deleteCharAt(0);
                contentStr = sBuffer.toString();
            }
            while (contentStr.startsWith("\n")) {
                sBuffer.deleteCharAt(0);
                contentStr = sBuffer.toString();
            }
        }
        // A line break followed by spaces or tabs is replaced by a single newline, so a\n    b
        // becomes a\nb.
        Matcher m = p.matcher(contentStr);
        String finaltString = m.replaceAll("\n");
        return finaltString;
    }

    /**
     * 截取文件路径
     * 
     * @param path 原路径
     * @return 截取后的路径
     */
    private String clearnMediaPath(String path) {
        // Only the first video\ occurrence counts, and it is tried before image\, so
        // res\video\clip.mp4 gives clip.mp4. A path with neither is returned as is, and a null
        // path throws.
        int index = path.indexOf("video\\");
        if (index != -1) {
            return path.substring(index + "video\\".length(), path.length());
        }

        index = path.indexOf("image\\");
        if (index != -1) {
            return path.substring(index + "image\\".length(), path.length());
        }
        return path;
    }

    /**
     * 关闭外部实体解析，解析器不支持时保持默认
     * 
     * @param parser 解析器
     */
    private static void disableExternalEntities(SAXParser parser) {
        // Turning off external general and parameter entities keeps the reader from loading
        // outside content that a document references. A reader that rejects a feature throws
        // SAXException, which is caught so parsing goes on with its defaults. Both entry points
        // call this before parse.
        try {
            XMLReader reader = parser.getXMLReader();
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // 解析器不支持该特性
        }
    }

    /**
     * The empty override ignores recoverable errors reported by the parser, so parsing continues;
     * fatal errors still end the parse through the inherited fatalError.
     */
    @Override
    public void error(SAXParseException arg0) throws SAXException {

    }

    /**
     * Entry point for the glossary step. Errors while parsing are logged and swallowed, so the
     * method returns whatever glossaries were collected before the failure, or null if none were
     * ever collected. A null content is not covered by these catches.
     */
    public ArrayList<Glossary> parseXmlContent(String content, String courseIdStr) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            disableExternalEntities(parser);

            // Must be set before parse so that the callbacks take the glossary branches.
            mParseStep = COURSE_PARSER_TYPE_GLOSSARY;
            // 设置课程ID
            this.coourseIdStr = courseIdStr;

            if (mElementArray == null) {
                mElementArray = new ArrayList<String>();
            } else {
                mElementArray.clear();
            }
            mElementArray.clear();
            // The XML text is parsed from its UTF-8 bytes. The inner catches let the flow reach
            // close even when parsing failed.
            InputStream input = new ByteArrayInputStream(content.getBytes("utf-8"));
            try {
                parser.parse(input, this);
            } catch (SAXException e) {
                errorLog(e);
            } catch (IOException e) {
                errorLog(e);
            } catch (Exception e) {
                errorLog(e);
            }
            try {
                input.close();
            } catch (IOException e) {
                errorLog(e);
            }
        } catch (ParserConfigurationException e) {
            errorLog(e);
        } catch (SAXException e) {
            errorLog(e);
        } catch (IOException e) {
            errorLog(e);
        }
        return this.glossaries;
    }

    /**
     * Stores one download record with status -1 for a valid URL, tagged with the ids from the
     * latest parseCourse call; invalid or empty URLs are skipped. A DbException is printed and not
     * rethrown, so parsing continues.
     */
    public void addResourceDto(String fileUrl) {
        if (StringUtil.validUrl(fileUrl)) {
            CoursePageDownloadModel resourceDTO = new CoursePageDownloadModel();
            resourceDTO.status = -1;
            resourceDTO.courseId = courseId;
            resourceDTO.lessonId = chapterId;
            resourceDTO.sectionId = sectionId;
            resourceDTO.pageId = pageId;
            resourceDTO.downloadUrl = fileUrl;
            try {
                resourceDTO.saveOrUpdateWhenNotExc();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point for the content step. It records the page ids used by addResourceDto, parses the
     * component's own content and returns the same component, now filled in. Parse errors are
     * logged, not thrown, so a partly filled component can come back.
     */
    public PageComponents parseCourse(int courseId, int chapterId, int sectionId, int pageId,
            PageComponents pageComponent) {
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.pageId = pageId;
        this.pageComponent = pageComponent;
        this.pageComponentId = pageComponent.getCoursepageDTOid();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            disableExternalEntities(parser);

            // CONTENT makes the callbacks run the page branches instead of the glossary ones.
            mParseStep = COURSE_PARSER_TYPE_CONTENT;

            if (mElementArray == null) {
                mElementArray = new ArrayList<String>();
            } else {
                mElementArray.clear();
            }
            mElementArray.clear();
            // The content must be non-null; a null here is not covered by these catches.
            InputStream input = new ByteArrayInputStream(pageComponent.getContent().getBytes(
                    "utf-8"));
            try {
                parser.parse(input, this);
            } catch (SAXException e) {
                errorLog(e);
            } catch (IOException e) {
                errorLog(e);
            } catch (Exception e) {
                errorLog(e);
            }
            try {
                input.close();
            } catch (IOException e) {
                errorLog(e);
            }
        } catch (ParserConfigurationException e) {
            errorLog(e);
        } catch (SAXException e) {
            errorLog(e);
        } catch (IOException e) {
            errorLog(e);
        }
        // The map exists only if f_audio or f_video children were seen, and then the XML content
        // is replaced by a player div. An f_audio with audiofile a.mp3 and no transcript becomes
        // <div class='file-media' data-playerarg='{"file":"a.mp3"}'></div>.
        if (contentStrMap != null) {
            String html = null;
            if (contentStrMap.get("type").equals("f_audio")) {
                html = "<div class='file-media' data-playerarg='{\"file\":\"audio_file\"}'></div>";
                if (contentStrMap.containsKey("transcript")) {
                    html = "<div class='file-media' data-audioscript='audio_content' data-playerarg='{\"file\":\"audio_file\"}'></div>"
                            .replace("audio_content", contentStrMap.get("transcript"));
                }
                html = html.replace("audio_file", contentStrMap.get("audiofile"));
            } else {

                // Video placeholders are filled only for keys that were collected, so a video
                // without videopost keeps the literal avator_file text.
                html = "<div class='file-media' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>";
                if (contentStrMap.containsKey("transcript")) {
                    if (contentStrMap.get("transcript") != null) {
                        html = "<div class='file-media' data-audioscript='video_content' data-playerarg='{\"file\":\"video_file\",\"avator\":\"avator_file\"}'></div>"
                                .replace("video_content", contentStrMap.get("transcript"));
                    }
                }
                if (contentStrMap.get("videofile") != null) {
                    html = html.replace("video_file", contentStrMap.get("videofile"));
                }
                if (contentStrMap.get("videopost") != null) {
                    html = html.replace("avator_file", contentStrMap.get("videopost"));
                }
            }
            // 重设内容，
            pageComponent.setContent(html);
        }
        // Resetting the map keeps one page's media data from carrying into the next parseCourse
        // call on the same instance.
        contentStrMap = null;
        return pageComponent;
    }

    /**
     * Prints the exception's stack trace to standard error.
     */
    private void errorLog(Exception e) {
        e.printStackTrace();
        StackTraceElement[] stackTrance = e.getStackTrace();
        StringBuffer sBuffer = new StringBuffer();
        if (stackTrance != null) {
            for (StackTraceElement ste : stackTrance) {
                sBuffer.append(ste.toString());
            }
        }
    }

    public static void main(String[] args) {
        System.out.print("test");
    }
}
