/*
 * Reads the url attribute of an image element, keeps it in url, and saves it for download through
 * the base class.
 */
package services.course.parse;

import android.text.TextUtils;

import org.dom4j.Attribute;
import org.dom4j.Element;

import services.utils.StringUtil;

public class CourseParserImage extends BaseCourseParser {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void parse(Element root, ResourceModel... model) {
        super.parse(root, model);
        Element image = root;
        Attribute imageURL = image.attribute("url");
        // A missing or empty attribute leaves url as it was, which is null on a new parser.
        if (imageURL != null) {
            String _url = imageURL.getValue();
            if (!TextUtils.isEmpty(_url)) {
                _url = StringUtil.replaceNull(_url);
                url = _url;
                addResourceDto(url);
            }
        }
    }
}
