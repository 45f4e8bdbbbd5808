package cn.syrarel.yxy.util;

public class EmojiconDecodeUtil {

	/**
	 * Replaces each [emoji_HEX] tag with the code point HEX, e.g. [emoji_1f600] becomes U+1F600.
	 */
	public static String decode(String encodeContent) {
		if (encodeContent != null && encodeContent.trim().length() > 0) {
			int from = 0;
			while (true) {
				int startIn = encodeContent.indexOf("[emoji_", from);
				if (startIn == -1)
					break;
				String temp = encodeContent.substring(startIn);
				// The closing bracket is searched only after the tag start; a tag with no closing
				// bracket ends decoding and is left as it is.
				int endIn = temp.indexOf("]");
				if (endIn == -1)
					break;
				String completeString = temp.substring(0,
						endIn + 1);

				String unicodeS = completeString.replaceAll("\\[emoji_", "");
				unicodeS = unicodeS.replace("]", "");

				// A non-hex body is left as it is and the search moves past it.
				String newStr;
				try {
					Integer unicode = Integer.valueOf(unicodeS, 16);
					newStr = new String(new int[] { unicode }, 0, 1);
				} catch (IllegalArgumentException e) {
					from = startIn + 1;
					continue;
				}

				// replace changes every copy of the same tag at once, so the loop ends after each
				// distinct tag.
				encodeContent = encodeContent.replace(completeString, newStr);
			}
		}
		return encodeContent;

	}

}
