package cn.mivatro.services.utils;

import android.text.TextUtils;

import org.dom4j.Element;

public class ParserUtil {

	/**
	 * Returns the inner XML of the element, or "" if there is none.
	 */
	public static String getElementText(Element base) {
        try {
			String baseXML=base.asXML();
			if (TextUtils.isEmpty(baseXML) || !baseXML.contains("<")
					|| !baseXML.contains(">")) {
				return "";
			}
			// Skips past the opening tag. A self-closing element such as "<a/>" ends there and
			// yields "".
			int i = baseXML.indexOf(">")+1;
			
			if (i==baseXML.length()) {
				return "";
			}
			// Cuts before the last "<", which drops the closing tag.
			baseXML = baseXML.substring(i,baseXML.lastIndexOf("<"));
			return baseXML;
		} catch (Exception e) {
			return "";
		}
    }
	
}
