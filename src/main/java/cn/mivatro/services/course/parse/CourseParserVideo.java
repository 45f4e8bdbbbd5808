/*
 * Reads a video element's "url" and "icon" attributes, trimming and cleaning each path with
 * clearnMediaPath and StringUtil.replaceNull, and registers the non-empty ones through
 * addResourceDto.
 */
package cn.mivatro.services.course.parse;

import android.text.TextUtils;

import cn.mivatro.services.utils.StringUtil;

import org.dom4j.Element;

public class CourseParserVideo extends BaseCourseParser {

    private String cover;
    private String url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void parse(Element element, ResourceModel... models) {
        super.parse(element, models);
        // An absent attribute is skipped; a present one is trimmed before cleaning, so a value
        // that is only spaces ends up empty and is not registered.
        if (element.attribute("url") != null) {
            String urlPath = element.attribute("url").getValue().trim();
            urlPath = clearnMediaPath(urlPath);
            urlPath = StringUtil.replaceNull(urlPath);
            if (!TextUtils.isEmpty(urlPath)) {
                addResourceDto(StringUtil.replaceNull(urlPath));
            }
        }

        if (element.attribute("icon") != null) {
            String coverPath = element.attribute("icon").getValue().trim();
            coverPath = clearnMediaPath(coverPath);
            coverPath = StringUtil.replaceNull(coverPath);

            if (!TextUtils.isEmpty(coverPath)) {
                addResourceDto(StringUtil.replaceNull(coverPath));
            }
        }
    }
}
