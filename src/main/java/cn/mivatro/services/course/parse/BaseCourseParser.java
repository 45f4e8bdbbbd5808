/*
 * Shared base for the tag parsers: subclasses call parse(...) first so the element and optional
 * ResourceModel are stored, then addResourceDto tags each queued download with that model's
 * course, chapter, section and page ids. The other methods are stateless helpers for media paths,
 * transcripts and blank-line markup.
 */
package cn.mivatro.services.course.parse;

import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.resource.CoursePageDownloadModel;
import cn.mivatro.services.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * parser base class
 */
public class BaseCourseParser {

    /**
     * Matches a whole string of 1 to 180 ASCII word characters, whitespace or the listed
     * punctuation; longer text or any other character, such as a CJK ideograph, fails matches().
     */
    public Pattern mPrototype;

    {
        mPrototype = Pattern.compile("[\\w\\s\\$\\!\\…\\\"\\’\\£\\€\\#\\$\\“\\”\\%\\&\\'\\(\\)\\*\\+\\,\\-\\–\\—\\.\\/\\:\\;\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]{1,180}?");
    }

    public static final String[] optionNumberCharacters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Element rootElement;
    private ResourceModel resourceModel;

    /**
     * Only the first model is kept; with none, resourceModel keeps its earlier value, which is
     * null on a new instance.
     */
    public void parse(Element element, ResourceModel... model) {
        rootElement = element;
        if (model != null && model.length > 0) {
            this.resourceModel = model[0];
        }
    }

    /**
     * Returns "" when the attribute is absent or its value is null.
     */
    public String getAttribute(Element element, String attrName) {
        Attribute attribute = element.attribute(attrName);
        if (attribute != null) {
            String result = attribute.getValue();
            if (result == null) {
                result = "";
            }
            return result;
        } else
            return "";
    }

    /**
     * Strips the path up to the media folder, e.g. ...\work\video\a1_1324668045_video.flv
     */
    public String clearnMediaPath(String flv_path) {

        // Only backslash paths are handled, and "video\" is tried before "image\":
        // "D:\work\video\a1.flv" gives "a1.flv", while a path with forward slashes comes back
        // unchanged.
        int indexVideo = flv_path.indexOf("video\\");
        if (indexVideo != -1) {
            return flv_path.substring(
                    indexVideo + "video\\".length(),
                    flv_path.length());
        } else {
            int indexImage = flv_path.indexOf("image\\");
            if (indexImage != -1) {
                return flv_path.substring(
                        indexImage + "image\\".length(),
                        flv_path.length());
            } else {
                return flv_path;
            }
        }

    }


    /**
     * Saves only urls that StringUtil.validUrl accepts, with status -1; the ids and url are filled
     * in only when parse was given a model. A DbException is printed and swallowed, so callers
     * never learn of a failed save.
     */
    public void addResourceDto(String url) {

        if (StringUtil.validUrl(url)) {
            StringUtil.replaceNull(url);

            CoursePageDownloadModel coursePageDownloadModel = new CoursePageDownloadModel();
            coursePageDownloadModel.status = -1;
            if (resourceModel != null) {
                coursePageDownloadModel.courseId = resourceModel.getCourseId();
                coursePageDownloadModel.lessonId = resourceModel.getChapterId();
                coursePageDownloadModel.sectionId = resourceModel.getSectionId();
                coursePageDownloadModel.pageId = resourceModel.getPageId();
                coursePageDownloadModel.downloadUrl = url;
            }
            try {
                coursePageDownloadModel.saveOrUpdateWhenNotExc();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public String cleanTranscriptCharacters(String value) {
        StringBuffer strBuf = new StringBuffer(value);

        String message = strBuf.toString();

        // The outer loop repeats because removing one kind can expose the other: x, tab, newline
        // loses the newline on the first pass and the tab on the next. Spaces and carriage returns
        // at the ends stay.
        while (message.endsWith("\n") || message.endsWith("\t") || message.startsWith("\n") || message.startsWith("\t")) {
            while (message.endsWith("\t")) {
                strBuf.deleteCharAt(strBuf.toString().length() - 1);
                message = strBuf.toString();
            }
            while (message.endsWith("\n")) {
                strBuf.deleteCharAt(strBuf.toString().length() - 1);
                message = strBuf.toString();
            }
            while (message.startsWith("\t")) {
                strBuf.deleteCharAt(0);
                message = strBuf.toString();
            }
            while (message.startsWith("\n")) {
                strBuf.deleteCharAt(0);
                message = strBuf.toString();
            }
        }
        // Drops indentation after each line break: A, newline, two spaces, B becomes A, newline,
        // B.
        Pattern p = Pattern.compile(("([\n|\r])([ |\t]+)"));
        message = p.matcher(message).replaceAll("\n");
        return message;
    }

    /**
     * Each run of five or more underscores becomes "(&nbsp;)", e.g. "Name _____" gives "Name
     * (&nbsp;)"; text without such a run gets "<br/>(&nbsp;)" appended instead.
     */
    public String replaceLine(String text) {
        Pattern pattern = Pattern.compile("\\_{5,}");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            text = matcher.replaceAll("(&nbsp;)");
        } else {
            text = new StringBuilder(text).append("<br/>(&nbsp;)").toString();
        }
        return text;
    }

    /**
     * The same runs become a non-editable question span; text without one is returned unchanged.
     */
    public String replaceSelectLine(String text) {
        Pattern pattern = Pattern.compile("\\_{5,}");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            text = matcher.replaceAll("<span class=\"question\" contenteditable=\"false\">[小题]</span>");
        }
        return text;
    }
}
