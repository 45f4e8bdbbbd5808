/*
 * Turns bracketed labels such as [开心] in chat text into inline drawable images, and builds the
 * paged emoji list for a picker. initEmotionFunction must run first. It fills the
 * label-to-drawable map, the emoji list and its pages, and sets the static scale factor
 * inSampleSize from the screen size. Before that, labels stay as text because the map is empty.
 * getExpressionString finds bracket tokens with a regex, and dealExpression replaces the known
 * ones, one per recursive call.
 */
package cn.lorrolor.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import cn.lorrolor.uiview.NPhoneEmoji;

import com.lorrolor.xnchatui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XNEmotion {
    private int screenWidth;
    private int screenHeight;
    private HashMap<String, String> emojiMap = new HashMap<String, String>();

    /**
     * Scale applied to emoji image sizes; it is 0 until calculateEmojiSize runs.
     */
    public static float inSampleSize = 0;
    public List<ChatEmojiBody> emojis = new ArrayList<ChatEmojiBody>();
    /**
     * Picker pages, each holding 20 slots followed by a delete icon entry.
     */
    public List<List<ChatEmojiBody>> emojiLists = new ArrayList<List<ChatEmojiBody>>();
    /**
     * Set to false after the first initEmotionFunction, so later calls do nothing, even if that
     * first run had a null context.
     */
    public boolean toLoadFace = true;
    private static XNEmotion mXNEmotion;

    public static XNEmotion getInstance() {
        if (mXNEmotion == null) {
            mXNEmotion = new XNEmotion();
        }
        return mXNEmotion;
    }

    private final int pageSize = 20;

    private XNEmotion() {

    }

    /**
     * @param searchStr 聊天中搜索结果
     */
    public SpannableStringBuilder getExpressionString(Context context, String str, String searchStr) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(str);
        // Colors from the first occurrence of searchStr up to the next space. For str "ab hello x"
        // and searchStr "ll", temp becomes "llo" and is colored from 5 to 8. str.indexOf(temp)
        // finds that same position because temp starts at the first occurrence.
        if (searchStr != null && searchStr.trim().length()!=0 && str.contains(searchStr)) {
            String temp = str.substring(str.indexOf(searchStr));
            if (temp.contains(" ")) {
                temp = temp.substring(0, temp.indexOf(" "));
            }
            spannable.setSpan(new ForegroundColorSpan(Color.BLUE), str.indexOf(temp), str.indexOf(temp) + temp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        spannable = this.getExpressionString(context, spannable);
        return spannable;
    }

    public SpannableStringBuilder getExpressionString(Context context, String str) {
        // No search highlight; the text passes through NPhoneEmoji.decode before emoji
        // replacement.
        return this.getExpressionString(context, NPhoneEmoji.decode(str), null);
    }

    public SpannableStringBuilder getExpressionString(Context context, SpannableStringBuilder spannable) {
        SpannableStringBuilder spannableBuilder = spannable;
        if (spannableBuilder == null) {
            return null;
        }
        // Matches '[' followed by one or more characters other than ']' and then ']', so "[哦][困]"
        // yields two tokens. An error during replacement is printed, and the builder is returned
        // with the spans set so far.
        String zhengze = "\\[[^\\]]+\\]";
        // 通过传入的正则表达式来生成一个pattern
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableBuilder, sinaPatten, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableBuilder;
    }

    /**
     * True for any bracket token, whether or not it names a known emoji, e.g. "[abc]".
     */
    public boolean isEmotion ( final String str ){
        String zhengze = "\\[[^\\]]+\\]";
        // 通过传入的正则表达式来生成一个pattern
        Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
        Matcher matcher = sinaPatten.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for an empty pattern; otherwise the whole pattern text carries one image of the
     * resource, scaled by inSampleSize minus 4 pixels. For example, a 72-pixel icon at 0.5625
     * gives 40 - 4 = 36. While inSampleSize is still 0, the size is negative and
     * createScaledBitmap throws.
     */
    public static SpannableString addFace(Context context,int image,String patter) {

        //如果输入为空的时候
        if ( TextUtils.isEmpty(patter)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), image);

        Bitmap bitmapYuan = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getHeight() * XNEmotion.inSampleSize) - 4, (int) (bitmap.getWidth() * XNEmotion.inSampleSize) - 4, true);
        ImageSpan imageSpan = new ImageSpan(context, bitmapYuan);


        SpannableString spannableString = new SpannableString(patter);
        spannableString.setSpan(imageSpan, 0, patter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 表情转化
     */
    private void dealExpression(Context context,
                                SpannableStringBuilder spannableString, Pattern patten, int start) {

        // Each call spans only the first known token at or after start, recurses with a fresh
        // matcher from that token's end, and stops. For "[哦]x[困]", the first call covers 0–3, and
        // the nested call skips the match at 0 and covers 4–7. Unknown labels and labels whose
        // drawable is missing stay as text.
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }

            // 根据key取出相应的表情资源名
            String imgName = emojiMap.get(key);
            if (TextUtils.isEmpty(imgName)) {
                continue;
            }
            int imgId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
            if (imgId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(imgId);
            // A square bound sized from the drawable's minimum height times inSampleSize.
            int size = (int) (drawable.getMinimumHeight() * inSampleSize);
            drawable.setBounds(0, 0, size, size);
            ImageSpan imageSpan = new ImageSpan(drawable);

            int end = matcher.start() + key.length();
            // 对spanableString进行设置ImageSpan
            spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // 如果整个字符串还未验证完，则继续同样的过程
            if (end < spannableString.length()) {
                // 当前文本没有替完的时候，
                dealExpression(context, spannableString, patten, end);
            }
            break;
        }
    }

    public void initEmotionFunction(Context context) {
        if (toLoadFace) {
            List<String> mList = EmojiReadFileUtils.getEmojiFile();
            ParseData(mList, context);
            // setScreen must come before calculateEmojiSize, which reads the dimensions that
            // setScreen stores.
            setScreen(context);
            calculateEmojiSize();
            toLoadFace = false;
        }
    }

    /**
     * 设置屏幕相关信息
     */
    private void setScreen ( Context context){
        if (context == null) {
            return;
        }
        try {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        /*
		 *
		 * 获取屏幕分辨率，并将宽高进行排序，默认为宽<高
		 */
            if (screenWidth > screenHeight) {
                int temp;
                temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 计算表情大小
     */
    private void calculateEmojiSize () {
        float inSampleSize1 = 0;
        float inSampleSize2 = 0;
        // Takes the larger of height/1280 and width/800, and replaces any value of 1 or more with
        // 2/3. For example, 720x1280 gives max(1.0, 0.9), which becomes 2/3; 480x854 gives about
        // 0.667.
        inSampleSize1 = screenHeight / 1280f;
        inSampleSize2 = screenWidth / 800f;

        //选择比较大的那个值
        inSampleSize = inSampleSize1 > inSampleSize2 ? inSampleSize1 : inSampleSize2;
        if (inSampleSize >= 1) {
            inSampleSize = 2f / 3;
        }
    }

    private void ParseData(List<String> data, Context context) {
        if (data == null || context == null) {
            return;
        }
        try {
            for (String str : data) {
                String[] text = str.split(",");
                String fileName = text[0];
                // Every label goes into the map, but only entries whose drawable resolves are
                // added to emojis.
                emojiMap.put(text[1], fileName);
                // 转换成drawable
                int resID = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
                if (resID != 0) {
                    ChatEmojiBody entity = new ChatEmojiBody();
                    entity.setId(resID);
                    entity.setCharacter(text[1]);
                    entity.setFaceName(fileName);
                    emojis.add(entity);
                }
            }

            // Integer division plus 0.1, rounded up, gives size/20 + 1 pages. So 34 emojis give 2
            // pages, and 40 give 3, the last holding only placeholders.
            int pageCount = (int) Math.ceil(emojis.size() / pageSize + 0.1);
            for (int i = 0; i < pageCount; i++) {
                emojiLists.add(getData(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<ChatEmojiBody> getData(int page) {
        // Takes up to 20 emojis and pads with empty ChatEmojiBody placeholders to 20, so the size
        // check below always passes and the delete icon becomes the 21st entry. Page 1 of 34
        // emojis holds 14 emojis, 6 blanks and the delete icon.
        int startIndex = page * pageSize;
        int endIndex = startIndex + pageSize;
        if (endIndex > emojis.size()) {
            endIndex = emojis.size();
        }
        List<ChatEmojiBody> list = new ArrayList<ChatEmojiBody>(emojis.subList(startIndex, endIndex));
        if (list.size() < pageSize) {
            for (int i = list.size(); i < pageSize; i++) {
                ChatEmojiBody object = new ChatEmojiBody();
                list.add(object);
            }
        }
        if (list.size() == pageSize) {
            ChatEmojiBody object = new ChatEmojiBody();
            object.setId(R.drawable.nt_emoji_del_icon);
            list.add(object);
        }
        return list;
    }
}
