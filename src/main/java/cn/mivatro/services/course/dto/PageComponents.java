/*
 * Describes one component of a course page and can rebuild its own fields from an XML string held
 * in content. Callers fill the plain fields through setters, set a ResourceModel, then call
 * parseContent. parseContent reads the XML root tag, picks a component type and hands the root to
 * a matching parser. It then copies that parser's results (media URLs, direction, speak data,
 * questions, role lists, audio-text items) back into this object. The list getters create empty
 * lists on demand, so parseContent and callers can add to them without null checks.
 */
package cn.mivatro.services.course.dto;

import android.text.TextUtils;

import cn.mivatro.services.course.parse.CourseParserAudResp;
import cn.mivatro.services.course.parse.CourseParserAudioText;
import cn.mivatro.services.course.parse.CourseParserFAudio;
import cn.mivatro.services.course.parse.CourseParserFVideo;
import cn.mivatro.services.course.parse.CourseParserImage;
import cn.mivatro.services.course.parse.CourseParserPractice;
import cn.mivatro.services.course.parse.CourseParserRolePlay;
import cn.mivatro.services.course.parse.CourseParserVideo;
import cn.mivatro.services.course.parse.ResourceModel;
import cn.mivatro.services.utils.ParserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class PageComponents implements Serializable {


    /**
     * Codes stored in type. parseContent assigns 3, 4, 5, 6, 12, 13, 14 or 16, and no constant
     * here uses the value 15.
     */
    public static int PAGE_COMPONENTS_TYPE_OLD = 0; //旧版课件
    public static int PAGE_COMPONENTS_TYPE_TITLE = 1;  // 课件中标题
    public static int PAGE_COMPONENTS_TYPE_TEXT = 2;  // 课件中文本
    public static int PAGE_COMPONENTS_TYPE_IMAGE = 3;  // 课件中图片
    public static int PAGE_COMPONENTS_TYPE_VIDEO = 4;  // 课件中视频
    public static int PAGE_COMPONENTS_TYPE_AUDIO = 5;  // 课件中音频
    public static int PAGE_COMPONENTS_TYPE_PRACTICE = 6;  // 课件中练习
    public static int PAGE_COMPONENTS_TYPE_DISCUSS = 7;
    public static int PAGE_COMPONENTS_TYPE_HTML = 8;
    public static int PAGE_COMPONENTS_TYPE_FLASH = 9;
    public static int PAGE_COMPONENTS_TYPE_DOC = 10;
    public static int PAGE_COMPONENTS_TYPE_OLD_ndsjdojasda = 11;
    public static int PAGE_COMPONENTS_TYPE_COMPOUND = 12;
    public static int PAGE_COMPONENTS_TYPE_ROLE_PLAY = 13;
    public static int PAGE_COMPONENTS_TYPE_AUDIO_TEXT = 14;
    public static int PAGE_COMPONENTS_TYPE_AUDIO_RESPONSE = 16;

    private int coursepageDTOid;
    /**
     * One of the PAGE_COMPONENTS_TYPE_* codes. parseContent overwrites it according to the XML
     * root tag, and leaves it as it was when the tag is not listed or content is empty.
     */
    private int type;
    /**
     * Raw XML before parseContent. Afterwards, depending on the tag, it may be replaced by plain
     * element text, by an image placeholder such as <p>${resource_0}</p>, or by text returned by a
     * media parser.
     */
    private String content;
    private int resourceid;
    private int parentid;
    private int answertime;
    private int orderIndex;
    private SpeakDTO speak;
    private String direction;
    private String resourceFullurl;
    private String avatorFullurl;
    private SrtDTO srtDTO;
    private String note;
    private String docSize;
    private String docTitle;


    private String flag;
    /**
     * Filled by parseContent only for para_video and roleplay roots, together with
     * completeVideoImage.
     */
    private String completeVideo;//总览视频
    private String completeVideoImage;//总览视频封面


    private boolean questionManyChance;


    private List<VideoQuestionDTOListBean> videoQuestionDTOList;//视频课件下的提问
    private List<AudioTextDTO> audiotextList;//audiotext组件列表
    private List<ResourceDTO> resourceDTOList;//资源列表
    private List<QuestionDTO> questionDTOList;//题目列表
    private List<PageRoleListBean> pageRoleList;
    private List<PageRoleResourceListBean> pageRoleResourceList;


    /**
     * Public, with no setter, and assigned only by parseContent for practice roots, from
     * CourseParserPractice.getTypeString.
     */
    public String typeString;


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

    /**
     * Never returns null: a missing list is replaced by a new empty ArrayList that is stored in
     * the field, so items added through the returned list stay on this object. The other list
     * getters below follow the same pattern.
     */
    public List<VideoQuestionDTOListBean> getVideoQuestionDTOList() {
        if (videoQuestionDTOList == null) {
            videoQuestionDTOList = new ArrayList<>();
        }
        return videoQuestionDTOList;
    }

    /**
     * A null passed here is swapped for an empty list on the next getter call.
     */
    public void setVideoQuestionDTOList(List<VideoQuestionDTOListBean> videoQuestionDTOList) {
        this.videoQuestionDTOList = videoQuestionDTOList;
    }

    public List<AudioTextDTO> getAudiotextList() {
        if (audiotextList == null) {
            audiotextList = new ArrayList<>();
        }
        return audiotextList;
    }

    public void setAudiotextList(List<AudioTextDTO> audiotextList) {
        this.audiotextList = audiotextList;
    }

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
     * Returns at once when content is null or empty. Otherwise it parses content as XML with dom4j
     * and switches on the root element's name; names not listed leave type and content untouched
     * apart from the final newline replacement. Every parser receives the current resourceModel,
     * so setResourceModel must be called first for the parsers to see it.
     */
    public void parseContent() {
        if (TextUtils.isEmpty(content)) return;
        try {
            // DocumentHelper.parseText throws on malformed XML. The catch below then leaves every
            // field as it was before this call.
            Document document = DocumentHelper.parseText(content);
            Element rootElement = document.getRootElement();
            switch (rootElement.getName()) {
                case "f_text":
                case "reading":
                    // f_text and reading roots both become the compound type, and the XML is
                    // replaced by the text ParserUtil.getElementText extracts from the root.
                    setType(PAGE_COMPONENTS_TYPE_COMPOUND);
                    setContent(ParserUtil.getElementText(rootElement));
                    break;
                case "para_image":
                case "f_image":
                    setType(PAGE_COMPONENTS_TYPE_IMAGE);
                    // Fetched before the null-URL check, so the list is created lazily even when
                    // no resource ends up being added.
                    List<ResourceDTO> resourceDTOList = getResourceDTOList();
                    CourseParserImage courseParserImage = new CourseParserImage();
                    courseParserImage.parse(rootElement, resourceModel);
                    // Without a URL the component keeps the image type, but its content stays the
                    // original XML.
                    if (courseParserImage.getUrl() == null) {
                        break;
                    }
                    // The placeholder index is the list size before adding, and the new resource
                    // gets the same number as its id, so placeholder and resource stay paired.
                    // With an empty list this yields <p>${resource_0}</p> and id 0; with two
                    // resources already present it yields resource_2 and id 2.
                    String imgContent = String.format("<p>${resource_%s}</p>", resourceDTOList.size());
                    ResourceDTO resourceDTO = new ResourceDTO();
                    resourceDTO.setId(resourceDTOList.size());
                    resourceDTO.setLocation(courseParserImage.getUrl());
                    resourceDTOList.add(resourceDTO);

                    setContent(imgContent);
                    break;
                case "para_video":
                    setType(PAGE_COMPONENTS_TYPE_VIDEO);
                    CourseParserVideo courseParserVideo = new CourseParserVideo();
                    courseParserVideo.parse(rootElement, resourceModel);
                    // Empty results leave any completeVideo or completeVideoImage already set. For
                    // this tag content keeps the original XML.
                    if (!TextUtils.isEmpty(courseParserVideo.getUrl())) {
                        setCompleteVideo(courseParserVideo.getUrl());
                    }
                    if (!TextUtils.isEmpty(courseParserVideo.getCover())) {
                        setCompleteVideoImage(courseParserVideo.getCover());
                    }
                    break;
                // Unlike para_video, f_video takes direction and content from the parser and sets
                // no complete-video fields.
                case "f_video":
                    setType(PAGE_COMPONENTS_TYPE_VIDEO);
                    CourseParserFVideo courseParserFVideo = new CourseParserFVideo();
                    courseParserFVideo.parse(rootElement, resourceModel);
                    setDirection(courseParserFVideo.getDirection());
                    setContent(courseParserFVideo.getContent());
                    break;
                case "f_audio":
                    setType(PAGE_COMPONENTS_TYPE_AUDIO);
                    CourseParserFAudio courseParserFAudio = new CourseParserFAudio();
                    courseParserFAudio.parse(rootElement, resourceModel);
                    setDirection(courseParserFAudio.getDirection());
                    setContent(courseParserFAudio.getContent());
                    break;
                case "roleplay":
                    setType(PAGE_COMPONENTS_TYPE_ROLE_PLAY);
                    CourseParserRolePlay courseParserRolePlay = new CourseParserRolePlay();
                    courseParserRolePlay.parse(rootElement, resourceModel);

                    // Role-play results are copied unconditionally, so empty parser values
                    // overwrite earlier ones. Both role lists are replaced by the parser's lists
                    // rather than merged.
                    setCompleteVideo(courseParserRolePlay.getCompleteVideo());
                    setCompleteVideoImage(courseParserRolePlay.getCompleteVideoImage());
                    setPageRoleList(courseParserRolePlay.getPageRoleList());
                    setPageRoleResourceList(courseParserRolePlay.getPageRoleResourceList());
                    break;
                case "audiotext":
                    setType(PAGE_COMPONENTS_TYPE_AUDIO_TEXT);
                    CourseParserAudioText courseParserAudioText = new CourseParserAudioText();
                    courseParserAudioText.parse(rootElement, resourceModel);
                    // Replaces any existing audio-text list with the parser's list.
                    setAudiotextList(courseParserAudioText.getLessonLEIAudioTexts());
                    break;
                case "practice":
                    setType(PAGE_COMPONENTS_TYPE_PRACTICE);
                    CourseParserPractice courseParserPractice = new CourseParserPractice();
                    courseParserPractice.parse(rootElement, resourceModel);
                    setSpeak(courseParserPractice.getSpeakDTO());
                    // typeString is assigned directly because it has no setter.
                    typeString = courseParserPractice.getTypeString();
                    setQuestionDTOList(courseParserPractice.getTskQuestions());
                    setQuestionManyChance(courseParserPractice.isQuestionManyChance());
                    break;
                case "audresp":
                    setType(PAGE_COMPONENTS_TYPE_AUDIO_RESPONSE);
                    CourseParserAudResp courseParserAudResp = new CourseParserAudResp();
                    courseParserAudResp.parse(rootElement, resourceModel);
                    setSpeak(courseParserAudResp.getSpeak());
                    break;
            }

        } catch (Exception e) {
            // Any exception from parsing or from a parser is printed and swallowed. Fields already
            // changed before the failure, for example type, keep their new values.
            e.printStackTrace();
        }
        // Runs after the switch, even after a caught exception, so it applies to whatever content
        // now holds. The regex matches a literal backslash followed by n (the two characters, not
        // a newline) and turns each into <br/>; for example, a backslash-n between "a" and "b"
        // becomes "a<br/>b".
        content = content.replaceAll("\\\\n", "<br/>");
    }


    /**
     * Passed to every parser in parseContent; nothing else in this class reads it.
     */
    private ResourceModel resourceModel;

    public ResourceModel getResourceModel() {
        return resourceModel;
    }

    public void setResourceModel(ResourceModel resourceModel) {
        this.resourceModel = resourceModel;
    }
}
