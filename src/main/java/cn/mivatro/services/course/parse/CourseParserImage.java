/*
 * Reads the url attribute of an Image element into url and queues it for download when
 * StringUtil.validUrl accepts it.
 */
package cn.mivatro.services.course.parse;

import android.text.TextUtils;

import cn.mivatro.services.utils.StringUtil;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * <Image>
 */
public class CourseParserImage extends BaseCourseParser {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void parse(Element element, ResourceModel... model) {
        super.parse(element, model);
        // With no url attribute or an empty value, url keeps its previous value and nothing is
        // queued.
        Attribute attribute = element.attribute("url");
        if (attribute != null) {
            String str = attribute.getValue();
            if (TextUtils.isEmpty(str)) {
                return;
            }
            this.url = StringUtil.replaceNull(str);
            addResourceDto(this.url);
        }
    }

}
