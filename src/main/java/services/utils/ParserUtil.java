/*
 * Returns an XML element's inner content by slicing its serialized form between the first '>' and
 * the last '<', so child markup is kept as text.
 */
package services.utils;

import android.text.TextUtils;

import org.dom4j.Element;

/**
 * 功能：解析类
 */
public class ParserUtil
{



    /**
     * 获取节点的文本
     *
     * @param ele
     * @return
     */
    public static String getElementText(Element ele)
    {
        // Any exception, including the NullPointerException from a null ele, falls through to the
        // final return of "".
        try
        {
            String str = ele.asXML();
            if (TextUtils.isEmpty(str) || !str.contains("<") || !str.contains(">"))
            {
                return "";
            }
            // Example: for "<a>hi</a>", f = 2 and l = 5, so substring(3, 5) gives "hi".
            int f = str.indexOf(">");
            // A self-closing element such as "<a/>" ends at its first '>', so it yields "".
            if (f + 1 == str.length())
            {
                return "";
            }
            int l = str.lastIndexOf("<");
            return str.substring(f + 1, l);
        } catch (Exception e)
        {

        }
        return "";
    }
}
