/*
 * Handles a video page by passing its video and cover image paths to addResourceDto. parse reads
 * the url and icon attributes, skipping any that are absent, then trims each and cleans it with
 * clearnMediaPath. It adds a path only when the result is not empty.
 */
package services.course.parse;

import android.text.TextUtils;

import org.dom4j.Element;

import services.utils.StringUtil;

/**
 * 视频页面解析类
 */

public class CourseParserVideo extends BaseCourseParser {
    private String url;
    private String cover;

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
    public void parse(Element thisElement, ResourceModel... models) {
        super.parse(thisElement, models);

        // 视频地址
        if (thisElement.attribute("url") != null) {
            // The value is trimmed before path cleaning; a result that is empty after replaceNull
            // is not added.
            String video = StringUtil.replaceNull(clearnMediaPath(thisElement.attribute("url").getValue().trim()));
            if(!TextUtils.isEmpty(video)){
                addResourceDto(StringUtil.replaceNull(video));
            }
        }

        // 图片地址
        if (thisElement.attribute("icon") != null) {
            String picture = StringUtil.replaceNull(clearnMediaPath(thisElement.attribute("icon").getValue().trim()));
            if(!TextUtils.isEmpty(picture)){
                addResourceDto(StringUtil.replaceNull(picture));
            }
        }
    }
}
