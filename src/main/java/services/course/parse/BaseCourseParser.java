/*
 * Shared base for the course page parsers. parse stores the element and an optional resource
 * model. The helpers trim media paths and tidy transcript text, turn underscore blanks into
 * markup, and save a download record for each media URL. Subclasses call super.parse first, so
 * that addResourceDto can copy the course, chapter, section and page ids from that model onto each
 * record. A model stays set until a later parse call passes a new one.
 */
package services.course.parse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.resource.CoursePageDownloadModel;
import services.utils.StringUtil;

import xutils.exception.DbException;

/**
 * 解析课程类
 */
public class BaseCourseParser {
    /**
     * Twenty-six labels A to Z; position 0 gives "A" and position 25 gives "Z".
     */
    public static final String[] optionNumberCharacters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Element rootElement;

    ///image/audio/video file
    private ResourceModel resourceModel;
    /**
     * CourseParserAudResp tests this with matches(), so the whole text must be 1 to 180 characters
     * made of word characters, whitespace and the listed punctuation. Under a full match the lazy
     * quantifier does not lift the 180 limit.
     */
    public Pattern mPrototype = Pattern.compile("[\\w\\s\\$\\!\\…\\\"\\’\\£\\€\\#\\$\\“\\”\\%\\&\\'\\(\\)\\*\\+\\,\\-\\–\\—\\.\\/\\:\\;\\<\\=\\>\\?\\@\\[\\\\\\]\\^\\_\\`\\{\\|\\}\\~]{1,180}?");

    public void parse(Element root, ResourceModel... model) {
        rootElement = root;
        // Only the first model is kept; if none is passed, any model from an earlier call stays in
        // place.
        if (model != null && model.length > 0) {
            resourceModel = model[0];
        }
    }

    /**
     * Returns an empty string when the attribute is absent or its value is null, so callers never
     * get null.
     */
    public String getAttribute(Element element, String prototype) {
        String realValue = "";
        Attribute attr = element.attribute(prototype);
        if (attr != null) {
            String val = attr.getValue();
            if (val != null) {
                realValue = val;
            }
        }
        return realValue;
    }

    /**
     * Drops everything up to and including the first "video\" (6 characters). For example,
     * "res\video\a.mp4" gives "a.mp4", and a path without it comes back unchanged.
     */
    public String clearnMediaPath(String source) {
        String newSource = source;
        int pos = newSource.indexOf("video\\");
        if (pos != -1) {
            newSource = newSource.substring(pos + 6, newSource.length());
            return newSource;
        }
        pos = newSource.indexOf("video\\");
        if (pos != -1) {
            newSource = newSource.substring(pos + 6, newSource.length());
        }
        return newSource;
    }

    /**
     * Saves one download record per URL that passes validUrl, with status -1. The ids and URL are
     * filled only when a resource model was given. A DbException is printed and swallowed so
     * parsing carries on.
     */
    public void addResourceDto(String url) {
        if (StringUtil.validUrl(url)) {
            StringUtil.replaceNull(url);
            CoursePageDownloadModel resourceDTO = new CoursePageDownloadModel();
            resourceDTO.status = -1;
            if (resourceModel != null) {
                resourceDTO.courseId = resourceModel.getCourseId();
                resourceDTO.lessonId = resourceModel.getChapterId();
                resourceDTO.sectionId = resourceModel.getSectionId();
                resourceDTO.pageId = resourceModel.getPageId();
                resourceDTO.downloadUrl = url;
            }
            try {
                resourceDTO.saveOrUpdateWhenNotExc();
            } catch (DbException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Strips leading and trailing tabs and newlines, then turns each line break followed by spaces
     * or tabs into a bare "\n". Source must not be null, and an empty string comes back empty.
     */
    public String cleanTranscriptCharacters(String source) {
        StringBuffer trim = new StringBuffer(source);
        String remove = trim.toString();
        // The outer loop repeats because removing one kind can expose the other. For example,
        // "abc\t\n" loses "\n" on the first pass and "\t" on the second.
        while (remove.endsWith("\n") ||
                remove.endsWith("\t") ||
                remove.startsWith("\n") ||
                remove.startsWith("\t")) {
            while (remove.endsWith("\t")) {
                remove = trim.deleteCharAt(trim.length() - 1).toString();
            }
            while (remove.endsWith("\n")) {
                remove = trim.deleteCharAt(trim.length() - 1).toString();
            }
            while (remove.startsWith("\t")) {
                remove = trim.deleteCharAt(0).toString();
            }
            while (remove.startsWith("\n")) {
                remove = trim.deleteCharAt(0).toString();
            }
        }

        return remove.replaceAll("([\n|\r])([ |\t]+)", "\n");
    }

    /**
     * 增加换行符;****过滤5个及以上下划线
     */
    public String replaceLine(String source) {
        // Each blank of five or more underscores becomes "(&nbsp;)". Text with no blank instead
        // gets a line break and one blank appended.
        Pattern pattern = Pattern.compile("\\_{5,}");
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            source = matcher.replaceAll("(&nbsp;)");
        } else {
            source = new StringBuilder(source).append("<br/>").append("(&nbsp;)").toString();
        }
        return source;
    }

    /**
     * Replaces each run of five or more underscores with a non-editable "[小题]" span; text without
     * such a run is returned unchanged.
     */
    public String replaceSelectLine(String source) {
        Pattern pattern = Pattern.compile("\\_{5,}");
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            source = matcher.replaceAll("<span class=\"question\" contenteditable=\"false\">[小题]</span>");
        }
        return source;
    }

}
