/*
 * Supplies the built-in emoji table as a newly built list of 34 strings, each joining a drawable
 * resource name and a bracketed label with one comma.
 */
package cn.lorrolor.emoji;

import java.util.ArrayList;
import java.util.List;

public class EmojiReadFileUtils {
    public static List<String> getEmojiFile(){
        // XNEmotion.ParseData splits each entry on the comma and maps the label to the name. A
        // label must hold no comma, and no ']' inside the brackets, to match its bracket pattern.
        // The order here is the order of the picker pages.
        List<String> list = new ArrayList<String>();
        list.add("nt_emoji_n1f601,[呲牙]");
        list.add("nt_emoji_n1f62d,[大哭]");
        list.add("nt_emoji_n1f610,[发呆]");
        list.add("nt_emoji_n1f621,[发怒]");
        list.add("nt_emoji_n1f618,[飞吻]");
        list.add("nt_emoji_n1f62c,[尴尬]");
        list.add("nt_emoji_n1f616,[惊恐]");
        list.add("nt_emoji_n1f631,[惊讶]");
        list.add("nt_emoji_n1f606,[开心]");
        list.add("nt_emoji_n1f629,[苦恼]");
        list.add("nt_emoji_n1f60e,[酷酷的]");
        list.add("nt_emoji_n1f611,[困]");
        list.add("nt_emoji_n1f613,[冷汗]");
        list.add("nt_emoji_n1f605,[流汗]");
        list.add("nt_emoji_n1f60c,[满意]");
        list.add("nt_emoji_n1f60d,[迷恋]");
        list.add("nt_emoji_n1f623,[勉强]");
        list.add("nt_emoji_n1f60f,[哦]");
        list.add("nt_emoji_n1f622,[伤心]");
        list.add("nt_emoji_n1f609,[挑逗]");
        list.add("nt_emoji_n1f61d,[调皮]");
        list.add("nt_emoji_n1f602,[笑哭]");
        list.add("nt_emoji_n1f60a,[笑脸]");
        list.add("nt_emoji_n1f612,[斜眼]");
        list.add("nt_emoji_n1f640,[喵惊讶]");
        list.add("nt_emoji_n1f63a,[喵开心]");
        list.add("nt_emoji_n1f63f,[喵哭]");
        list.add("nt_emoji_n1f639,[喵苦笑]");
        list.add("nt_emoji_n1f63b,[喵色]");
        list.add("nt_emoji_n1f49b,[爱心]");
        list.add("nt_emoji_n1f44d,[棒棒的]");
        list.add("nt_emoji_n1f64f,[拜托]");
        list.add("nt_emoji_n3297,[祝贺]");
        list.add("nt_emoji_n1f197,[OK]");
        return list;
    }
}
