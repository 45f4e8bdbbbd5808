/*
 * Holds one renderable part of a course page and turns its stored XML text into the fields the
 * client reads. parseContent reads the root element of content and picks a component type constant
 * from the root tag name. For most tags it hands the element and the shared resourceModel to a
 * matching parser, then copies that parser's results into this object. The list getters create and
 * keep an empty list on first access, so parsers and callers can add to them without null checks.
 * Whenever content is non-empty, parsing ends by turning literal backslash-n pairs into HTML line
 * breaks.
 */
package services.course.dto;

import android.text.TextUtils;

import cn.syrarel.yxy.util.StringUtil;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import services.course.parse.CourseParserAudResp;
import services.course.parse.CourseParserAudioText;
import services.course.parse.CourseParserFAudio;
import services.course.parse.CourseParserFVideo;
import services.course.parse.CourseParserImage;
import services.course.parse.CourseParserPractice;
import services.course.parse.CourseParserRolePlay;
import services.course.parse.CourseParserVideo;
import services.course.parse.ResourceModel;
import services.utils.ParserUtil;

/**
 * PageDTO keeps these components in its coursepageDTOList.
 */
public class PageComponents implements Serializable {
    /**
     * 单个组件的数据类型，这个现在不是一个固定的数据类型，这里是客户端规定的一个标准
     */
    public static int PAGE_COMPONENTS_TYPE_TITLE = 1;
    /**
     * No parseContent branch assigns TITLE or TEXT. The branches only use IMAGE, VIDEO, AUDIO,
     * PRACTICE, COMPOUND, ROLE_PLAY, AUDIO_TEXT and AUDIO_RESPONSE. A component whose type was
     * never set holds 0, the same value as PAGE_COMPONENTS_TYPE_OLD.
     */
    public static int PAGE_COMPONENTS_TYPE_TEXT = 2;
    public static int PAGE_COMPONENTS_TYPE_IMAGE = 3;
    public static int PAGE_COMPONENTS_TYPE_VIDEO = 4;
    public static int PAGE_COMPONENTS_TYPE_AUDIO = 5;
    public static int PAGE_COMPONENTS_TYPE_PRACTICE = 6;
    public static int PAGE_COMPONENTS_TYPE_DISCUSS = 7;
    public static int PAGE_COMPONENTS_TYPE_HTML = 8;
    public static int PAGE_COMPONENTS_TYPE_FLASH = 9;
    public static int PAGE_COMPONENTS_TYPE_DOC = 10;
    public static int PAGE_COMPONENTS_TYPE_OLD_ndsjdojasda = 11;

    //这个是复合型页面，一个页面中可能含有多个可解析的数据类
    public static int PAGE_COMPONENTS_TYPE_COMPOUND = 12;

    //这个是角色扮演的页面
    public static int PAGE_COMPONENTS_TYPE_ROLE_PLAY = 13;

    //这个是听力的页面
    public static int PAGE_COMPONENTS_TYPE_AUDIO_TEXT = 14;

    //语音页面
    public static int PAGE_COMPONENTS_TYPE_AUDIO_RESPONSE = 16;
    /**
     * 需要旧数据转化为标准数据的标识
     */
    public static int PAGE_COMPONENTS_TYPE_OLD = 0;
    /**
     * 所需要渲染的内容字符串
     */
    private String content;
    /**
     * Filled only by the practice and audresp branches of parseContent, each taking it from its
     * own parser.
     */
    private SpeakDTO speak;
    /**
     * 所需要渲染的资源对象对应的字符串是一个集合的字符串
     */
    private List<ResourceDTO> resourceDTOList;
    /**
     * The practice branch replaces this whole list with the parser's question list rather than
     * appending to it.
     */
    private List<QuestionDTO> questionDTOList;
    /**
     * 每个组件在mainpage详情的位置
     */
    private int coursepageDTOid;
    private int orderIndex;
    /**
     * 类型
     */
    private int type;
    private int parentid;
    /**
     * 答案解析时间
     */
    private int answertime;
    /**
     * 是否有答案解析（0不显示，1显示）
     */
    private int answerquestion;
    /**
     * 资源id
     */
    private int resourceid;
    /**
     * 如果是听力回答提的选择客户端还需要的一个变量
     */
    private String flag;
    /**
     * 完整的视频地址
     */
    private String completeVideo;
    /**
     * 完整的视频的缩略图
     */
    private String completeVideoImage;
    private List<VideoQuestionDTOListBean> videoQuestionDTOList;
    /**
     * Replaced by the audiotext branch with the parser's list.
     */
    private List<AudioTextDTO> audiotextList;
    /**
     * pageRoleList and pageRoleResourceList are both replaced by the roleplay branch from the same
     * parser instance.
     */
    private List<PageRoleListBean> pageRoleList;
    private List<PageRoleResourceListBean> pageRoleResourceList;
    //题目的资源库
    private ResourceModel resourceModel;

    private SrtDTO srtDTO;
    private String resourceFullurl;
    private String avatorFullurl;

    //听力回答用户输入的文本
    private String note;

    /**
     * Set by the f_audio and f_video branches from their parsers.
     */
    private String direction;

    private String docTitle;

    private String docSize;

    //视频中需要展示的关于视频的知识点
    private List<KnowledgeDTO> knowledgeDTOS;

    /**
     * Copied from the practice parser together with the question list.
     */
    private boolean questionManyChance;

    public List<KnowledgeDTO> getKnowledgeDTOS() {
        return knowledgeDTOS;
    }

    public void setKnowledgeDTOS(List<KnowledgeDTO> knowledgeDTOS) {
        this.knowledgeDTOS = knowledgeDTOS;
    }

    public boolean isQuestionManyChance() {
        return questionManyChance;
    }

    public void setQuestionManyChance(boolean questionManyChance) {
        this.questionManyChance = questionManyChance;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public SrtDTO getSrtDTO() {
        return srtDTO;
    }

    public void setSrtDTO(SrtDTO srtDTO) {
        this.srtDTO = srtDTO;
    }

    public String getResourceFullurl() {
        return resourceFullurl;
    }

    public void setResourceFullurl(String resourceFullurl) {
        this.resourceFullurl = resourceFullurl;
    }

    public String getAvatorFullurl() {
        return avatorFullurl;
    }

    public void setAvatorFullurl(String avatorFullurl) {
        this.avatorFullurl = avatorFullurl;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * 练习题目的类型字符串，由练习解析器给出
     */
    public String typeString;

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public String getDocSize() {
        return docSize;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }

    public SpeakDTO getSpeak() {
        return speak;
    }

    public void setSpeak(SpeakDTO speak) {
        this.speak = speak;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getCoursepageDTOid() {
        return coursepageDTOid;
    }

    public void setCoursepageDTOid(int coursepageDTOid) {
        this.coursepageDTOid = coursepageDTOid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getAnswertime() {
        return answertime;
    }

    public void setAnswertime(int answertime) {
        this.answertime = answertime;
    }

    public int getAnswerquestion() {
        return answerquestion;
    }

    public void setAnswerquestion(int answerquestion) {
        this.answerquestion = answerquestion;
    }

    public int getResourceid() {
        return resourceid;
    }

    public void setResourceid(int resourceid) {
        this.resourceid = resourceid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCompleteVideo() {
        return completeVideo;
    }

    public void setCompleteVideo(String completeVideo) {
        this.completeVideo = completeVideo;
    }

    public String getCompleteVideoImage() {
        return completeVideoImage;
    }

    public void setCompleteVideoImage(String completeVideoImage) {
        this.completeVideoImage = completeVideoImage;
    }

    public List<VideoQuestionDTOListBean> getVideoQuestionDTOList() {
        //这个列表不能为空
        if (videoQuestionDTOList == null) {
            videoQuestionDTOList = new ArrayList<>();
        }
        return videoQuestionDTOList;
    }

    public void setVideoQuestionDTOList(List<VideoQuestionDTOListBean> videoQuestionDTOList) {
        this.videoQuestionDTOList = videoQuestionDTOList;
    }

    /**
     * Like the other list getters, this creates and stores an empty list when the field is null,
     * also after a null was passed to the setter, so the returned list can be added to and the
     * change stays in this object.
     */
    public List<AudioTextDTO> getAudiotextList() {
        if (audiotextList == null) {
            audiotextList = new ArrayList<>();
        }
        return audiotextList;
    }

    public void setAudiotextList(List<AudioTextDTO> audiotextList) {
        this.audiotextList = audiotextList;
    }

    /**
     * The image branch of parseContent appends through this getter, and the list size before the
     * append becomes the new resource's id.
     */
    public List<ResourceDTO> getResourceDTOList() {
        if (resourceDTOList == null) {
            resourceDTOList = new ArrayList<>();
        }
        return resourceDTOList;
    }

    public void setResourceDTOList(List<ResourceDTO> resourceDTOList) {
        this.resourceDTOList = resourceDTOList;
    }

    public List<QuestionDTO> getQuestionDTOList() {
        if (questionDTOList == null) {
            questionDTOList = new ArrayList<>();
        }
        return questionDTOList;
    }

    public void setQuestionDTOList(List<QuestionDTO> questionDTOList) {
        this.questionDTOList = questionDTOList;
    }

    public List<PageRoleListBean> getPageRoleList() {
        if (pageRoleList == null) {
            pageRoleList = new ArrayList<>();
        }
        return pageRoleList;
    }

    public void setPageRoleList(List<PageRoleListBean> pageRoleList) {
        this.pageRoleList = pageRoleList;
    }

    public List<PageRoleResourceListBean> getPageRoleResourceList() {
        if (pageRoleResourceList == null) {
            pageRoleResourceList = new ArrayList<>();
        }
        return pageRoleResourceList;
    }

    public void setPageRoleResourceList(List<PageRoleResourceListBean> pageRoleResourceList) {
        this.pageRoleResourceList = pageRoleResourceList;
    }

    /**
     * Parses content in place. An empty content returns at once and changes nothing. Otherwise the
     * root element name selects the branch. Any exception from reading or parsing is printed and
     * swallowed, leaving whatever fields were set before the failure. Each parser receives
     * resourceModel as it is at call time, so setResourceModel has to run first.
     */
    public void parseContent() {
        //解析db中的简单字符串数据
        if (StringUtil.isEmpty(content)) {
            return;
        }
        try {
            SAXReader reader = new SAXReader();
            // dom4j asks this resolver for any DOCTYPE or external entity. Returning an empty
            // input makes such references read as empty text, so nothing is loaded from their
            // system ids.
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // Malformed XML throws here and jumps to the catch, so type and the other fields keep
            // their earlier values.
            Document doc = reader.read(new StringReader(content));
            final Element element = doc.getRootElement();
            // Only the root tag name selects a branch, and the match is exact and case-sensitive.
            String type = element.getName();
            switch (type) {
                case "para_image":
                case "f_image":
                    setType(PAGE_COMPONENTS_TYPE_IMAGE);
                    List<ResourceDTO> resourceDTOList = getResourceDTOList();
                    CourseParserImage parserImage = new CourseParserImage();
                    parserImage.parse(element, resourceModel);
                    // Without a url the type is already IMAGE but content stays as the original
                    // XML.
                    if (parserImage.getUrl() != null) {
                        //需要从新构造一个新的content,并且构造resourceDTOList资源对象
                        String imageString = String.format("<p>${resource_%s}</p>", resourceDTOList.size());
                        ResourceDTO imageResourceModel = new ResourceDTO();
                        imageResourceModel.setId(resourceDTOList.size());
                        //这里直接用路径了
                        imageResourceModel.setLocation(parserImage.getUrl());
                        resourceDTOList.add(imageResourceModel);
                        // The original XML is discarded here. Calling parseContent again would
                        // find a p root and fall to the default branch.
                        setContent(imageString);
                    }
                    break;
                // reading and f_text both flatten the element to its text through ParserUtil and
                // mark the component as compound.
                case "reading":
                    setType(PAGE_COMPONENTS_TYPE_COMPOUND);
                    String resultContent = ParserUtil.getElementText(element);
                    setContent(resultContent);
                    break;
                case "para_video":
                    //视频类型解析 定义完整的视频地址,这个视频的数据只有视频本身，题目的数据不保存在这个地方
                    setType(PAGE_COMPONENTS_TYPE_VIDEO);
                    CourseParserVideo courseParserVideo = new CourseParserVideo();
                    courseParserVideo.parse(element, resourceModel);
                    // Url and cover are copied only when non-empty, so earlier completeVideo and
                    // completeVideoImage values survive a blank parser result.
                    if (!TextUtils.isEmpty(courseParserVideo.getUrl())) {
                        setCompleteVideo(courseParserVideo.getUrl());
                    }
                    if (!TextUtils.isEmpty(courseParserVideo.getCover())) {
                        setCompleteVideoImage(courseParserVideo.getCover());
                    }
                    break;
                case "practice":
                    //选择题目，这个类型需要定义选择题目的结构体
                    setType(PAGE_COMPONENTS_TYPE_PRACTICE);
                    CourseParserPractice courseParserPractice = new CourseParserPractice();
                    courseParserPractice.parse(element, resourceModel);
                    // speak, typeString, the question list and the many-chance flag all come from
                    // this one parser instance.
                    setSpeak(courseParserPractice.getSpeakDTO());
                    //这个听力选择题目需要向客户端同步一个string字段，便于客户端做区分
                    typeString = courseParserPractice.getTypeString();
                    setQuestionDTOList(courseParserPractice.getTskQuestions());
                    this.setQuestionManyChance(courseParserPractice.isQuestionManyChance());
                    break;
                case "audresp":
                    //语音类的题目，这里需要定义对应的语音题目的结构体
                    setType(PAGE_COMPONENTS_TYPE_AUDIO_RESPONSE);
                    CourseParserAudResp courseParserAudResp = new CourseParserAudResp();
                    courseParserAudResp.parse(element, resourceModel);
                    setSpeak(courseParserAudResp.getSpeak());
                    break;
                case "f_audio":
                    //复合型的音频
                    setType(PAGE_COMPONENTS_TYPE_AUDIO);
                    CourseParserFAudio courseParserFAudio = new CourseParserFAudio();
                    courseParserFAudio.parse(element, resourceModel);
                    setDirection(courseParserFAudio.getDirection());
                    // The parser's output overwrites the raw XML in content, and the same holds
                    // for f_video below.
                    setContent(courseParserFAudio.getContent());
                    break;
                case "f_text":
                    //复合型的阅读，目前这个是阅读型的
                    setType(PAGE_COMPONENTS_TYPE_COMPOUND);
                    String resultContent2 = ParserUtil.getElementText(element);
                    setContent(resultContent2);
                    break;
                case "f_video":
                    //复合型的视频
                    setType(PAGE_COMPONENTS_TYPE_VIDEO);
                    CourseParserFVideo courseParserFVideo = new CourseParserFVideo();
                    courseParserFVideo.parse(element, resourceModel);
                    setDirection(courseParserFVideo.getDirection());
                    setContent(courseParserFVideo.getContent());
                    break;
                case "roleplay":
                    //角色扮演类型，可能是多个角色包含在一个页面中
                    setType(PAGE_COMPONENTS_TYPE_ROLE_PLAY);
                    CourseParserRolePlay courseParserRolePlay = new CourseParserRolePlay();
                    courseParserRolePlay.parse(element, resourceModel);
                    // Unlike para_video, these values are copied without empty checks, so whatever
                    // the parser returns replaces the current fields.
                    setCompleteVideo(courseParserRolePlay.getCompleteVideo());
                    setCompleteVideoImage(courseParserRolePlay.getCompleteVideoImage());
                    setPageRoleList(courseParserRolePlay.getPageRoleList());
                    setPageRoleResourceList(courseParserRolePlay.getPageRoleResourceList());
                    break;
                case "audiotext":
                    //听力填空的类型
                    setType(PAGE_COMPONENTS_TYPE_AUDIO_TEXT);
                    CourseParserAudioText courseParserAudioText = new CourseParserAudioText();
                    courseParserAudioText.parse(element, resourceModel);
                    // If the parser hands back null, getAudiotextList rebuilds an empty list on
                    // the next read.
                    setAudiotextList(courseParserAudioText.getLessonLEIAudioTexts());
                    break;
                // An unknown root tag leaves type and every other field unchanged. Only the
                // line-break replacement below still runs.
                default:
                    break;
            }
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        // Runs on every non-empty input, after success or failure. The pattern matches a literal
        // backslash followed by the letter n, not a newline character, so text a\nb written with
        // those two characters becomes a<br/>b.
        content = content.replaceAll("\\\\n", "<br/>");
    }

    public ResourceModel getResourceModel() {
        return resourceModel;
    }

    /**
     * Must be called before parseContent for the parsers to receive this resource library.
     */
    public void setResourceModel(ResourceModel resourceModel) {
        this.resourceModel = resourceModel;
    }
}
