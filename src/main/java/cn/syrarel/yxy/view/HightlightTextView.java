/*
 * Shows text written with simple paired tags as styled, clickable spans, and can rule horizontal
 * lines behind it. setText strips the <u>, <b>, <s> and <i> tag pairs in checkTextSpan, recording
 * where each tagged run lands in the tag-free text. The shiftEnds helpers keep ends already
 * recorded correct as later tags are cut out. Underlined runs become clickable glossary spans that
 * report their text to the registered callback. Ruled lines are drawn in draw only after
 * setUnderlineColor has created the paint, spaced by the extra amount passed to setLineSpacing.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.syrarel.yxy.util.StyleUtil;

public class HightlightTextView extends TextView {
    /**
     * Per-kind capacity of the position arrays in checkTextSpan; a 101st pair of one kind would
     * index past them and throw ArrayIndexOutOfBoundsException.
     */
    private final int HIGHLIGHT_TEXTVIEW_TAGS_MAX = 100;
    /**
     * Stays null until setUnderlineColor runs, and draw rules lines only when it is set.
     */
    private Paint mPaint;
    private int mUnderlineColor;
    /**
     * Extra line spacing taken from setLineSpacing, reused as the gap between ruled lines.
     */
    private float mPaintSpacing;
    private HightlightTextViewCallback mHightlightTextViewCallback;

    /**
     * Receives the text of a tapped <u> run together with the view it belongs to.
     */
    public interface HightlightTextViewCallback {
        void onGlossaryHighlighted(HightlightTextView hightlightTextView,String glossary);
    }

    public HightlightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HightlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HightlightTextView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
    }

    /**
     * The paint is built only when none exists yet, using the color given on that call.
     */
    public void setUnderlineColor(int color) {
        mUnderlineColor = color;
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(mUnderlineColor);
            mPaint.setStrokeWidth(1);
        }
    }

    public void setHightlightTextViewCallback(HightlightTextViewCallback callback) {
        mHightlightTextViewCallback = callback;
    }

    /**
     * Overloads the CharSequence setText with a String version that turns tags into spans first.
     * The link movement method is what lets a ClickableSpan receive taps at all, and gray shows
     * behind a pressed link.
     */
    public void setText(String text) {
        super.setText(checkTextSpan(text));
        setMovementMethod(LinkMovementMethod.getInstance());//必须
        setHighlightColor(Color.GRAY);
    }

    /**
     * Left empty, so typeface changes sent through this method have no effect on the view.
     */
    @Override
    public void setTypeface(Typeface tf) {
    }

    /**
     * Returns the text with every matched tag pair removed and one span per pair. Parsing stops at
     * the first chosen opening tag whose kind has no closing tag, leaving it and all unprocessed
     * tags as literal text.
     */
    private SpannableString checkTextSpan(String text) {
        int underlineTags = 0;
        int boldTags = 0;
        int strikeThroughTags = 0;
        int italicTags = 0;

        // Each kind keeps parallel arrays of start, end and enclosed text, filled at the index
        // given by that kind's counter.
        int[] glossaryPositions1 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] glossaryPositions2 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        String[] glossarys = new String[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] boldPositions1 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] boldPositions2 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        String[] bolds = new String[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] strikeThroughPositions1 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] strikeThroughPositions2 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        String[] strikeThroughs = new String[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] italicPositions1 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        int[] italicPositions2 = new int[HIGHLIGHT_TEXTVIEW_TAGS_MAX];
        String[] italics = new String[HIGHLIGHT_TEXTVIEW_TAGS_MAX];

        String newString = text;
        // Each pass handles the tag pair whose opening tag comes first, then removes both tags.
        // Stored positions refer to the text as it is at that moment; stored ends are moved back
        // as later tags are removed.
        while (true) {
            // Searched again from the start on every pass because the previous pass shortened the
            // string.
            int underLine = newString.indexOf("<u>", 0);
            int bold = newString.indexOf("<b>", 0);
            int s = newString.indexOf("<s>", 0);
            int i = newString.indexOf("<i>", 0);

            // Type 0 means no opening tag is left. The branches below pick the kind whose opening
            // tag comes first; no two opening tags can start at the same index, so a kind is
            // always picked when any is present. For "a<b>x</b><u>y</u>" bold sits at 1 and
            // underline at 9, so type 2 is chosen.
            int type = 0;
            if (underLine != -1 && bold != -1 && s != -1 && i != -1) {
                if (underLine < bold && underLine < s && underLine < i) {
                    type = 1;
                } else if (bold < underLine && bold < s && bold < i) {
                    type = 2;
                } else if (s < underLine && s < bold && s < i) {
                    type = 3;
                } else if (i < underLine && i < bold && i < s) {
                    type = 4;
                }
            } else if (underLine != -1 && bold != -1 && s != -1) {
                if (underLine < bold && underLine < s) {
                    type = 1;
                } else if (bold < underLine && bold < s) {
                    type = 2;
                } else if (s < underLine && s < bold) {
                    type = 3;
                }
            } else if (underLine != -1 && bold != -1 && i != -1) {
                if (underLine < bold && underLine < i) {
                    type = 1;
                } else if (bold < underLine && bold < i) {
                    type = 2;
                } else if (i < underLine && i < bold) {
                    type = 4;
                }
            } else if (underLine != -1 && s != -1 && i != -1) {
                if (underLine < s && underLine < i) {
                    type = 1;
                } else if (s < underLine && s < i) {
                    type = 3;
                } else if (i < underLine && i < s) {
                    type = 4;
                }
            } else if (bold != -1 && s != -1 && i != -1) {
                if (bold < s && bold < i) {
                    type = 2;
                } else if (s < bold && s < i) {
                    type = 3;
                } else if (i < bold && i < s) {
                    type = 4;
                }
            } else if (underLine != -1 && bold != -1) {
                if (underLine < bold) {
                    type = 1;
                } else {
                    type = 2;
                }
            } else if (underLine != -1 && s != -1) {
                if (underLine < s) {
                    type = 1;
                } else {
                    type = 3;
                }
            } else if (underLine != -1 && i != -1) {
                if (underLine < i) {
                    type = 1;
                } else {
                    type = 4;
                }
            } else if (bold != -1 && s != -1) {
                if (bold < s) {
                    type = 2;
                } else {
                    type = 3;
                }
            } else if (bold != -1 && i != -1) {
                if (bold < i) {
                    type = 2;
                } else {
                    type = 4;
                }
            } else if (s != -1 && i != -1) {
                if (s < i) {
                    type = 3;
                } else {
                    type = 4;
                }
            } else {
                if (underLine != -1) {
                    type = 1;
                } else if (bold != -1) {
                    type = 2;
                } else if (s != -1) {
                    type = 3;
                } else if (i != -1) {
                    type = 4;
                }
            }

            if (type == 1) {//underLine
                int positon1 = newString.indexOf("<u>", 0);
                // Takes the first closing tag in the string; without one the whole loop stops.
                int positon2 = newString.indexOf("</u>", 0);
                if (positon2 == -1) {
                    break;
                }
                // Runs before the new pair is recorded, so only ends stored in earlier passes are
                // moved back for the two tags about to be cut.
                shiftEnds(positon1, positon2, glossaryPositions2, underlineTags, boldPositions2, boldTags,
                        strikeThroughPositions2, strikeThroughTags, italicPositions2, italicTags);
                glossaryPositions1[underlineTags] = positon1;
                // The end drops by the opening tag's length because that tag is cut too. For
                // "ab<u>cd</u>" the positions are 2 and 7, so the span covers 2 to 4, which is
                // "cd" in "abcd".
                glossaryPositions2[underlineTags] = positon2 - "<u>".length();
                String u = newString.substring(positon1 + "<u>".length(), positon2);
                // This enclosed text becomes the glossary word handed to the callback on a tap.
                glossarys[underlineTags] = u;
                underlineTags++;
                // Removes both tags and keeps everything between them, so each pass shortens the
                // string by seven characters.
                newString = newString.substring(0, positon1)
                        + newString.substring(positon1 + "<u>".length(), positon2)
                        + newString.substring(positon2 + "</u>".length());
            } else if (type == 2) { //bold
                int positon1 = newString.indexOf("<b>", 0);
                int positon2 = newString.indexOf("</b>", 0);
                if (positon2 == -1) {
                    break;
                }
                shiftEnds(positon1, positon2, glossaryPositions2, underlineTags, boldPositions2, boldTags,
                        strikeThroughPositions2, strikeThroughTags, italicPositions2, italicTags);
                boldPositions1[boldTags] = positon1;
                boldPositions2[boldTags] = positon2 - "<b>".length();
                String u = newString.substring(positon1 + "<b>".length(), positon2);
                bolds[boldTags] = u;
                boldTags++;
                newString = newString.substring(0, positon1)
                        + newString.substring(positon1 + "<b>".length(), positon2)
                        + newString.substring(positon2 + "</b>".length());
            } else if (type == 3) { //strikeThrough
                int positon1 = newString.indexOf("<s>", 0);
                int positon2 = newString.indexOf("</s>", 0);
                if (positon2 == -1) {
                    break;
                }
                shiftEnds(positon1, positon2, glossaryPositions2, underlineTags, boldPositions2, boldTags,
                        strikeThroughPositions2, strikeThroughTags, italicPositions2, italicTags);
                strikeThroughPositions1[strikeThroughTags] = positon1;
                strikeThroughPositions2[strikeThroughTags] = positon2 - "<s>".length();
                String u = newString.substring(positon1 + "<s>".length(), positon2);
                strikeThroughs[strikeThroughTags] = u;
                newString = newString.substring(0, positon1)
                        + newString.substring(positon1 + "<s>".length(), positon2)
                        + newString.substring(positon2 + "</s>".length());
                strikeThroughTags++;
            } else if (type == 4) { //italic
                int positon1 = newString.indexOf("<i>", 0);
                int positon2 = newString.indexOf("</i>", 0);
                if (positon2 == -1) {
                    break;
                }
                shiftEnds(positon1, positon2, glossaryPositions2, underlineTags, boldPositions2, boldTags,
                        strikeThroughPositions2, strikeThroughTags, italicPositions2, italicTags);
                italicPositions1[italicTags] = positon1;
                italicPositions2[italicTags] = positon2 - "<i>".length();
                String u = newString.substring(positon1 + "<i>".length(), positon2);
                italics[italicTags] = u;
                italicTags++;
                newString = newString.substring(0, positon1)
                        + newString.substring(positon1 + "<i>".length(), positon2)
                        + newString.substring(positon2 + "</i>".length());
            } else {
                break;
            }
        }

        // Starts need no correction as long as each closing tag follows its opening tag: a pair
        // handled later opens at or after every start already recorded, and shiftEnds only moves
        // positions past the opening tag.
        SpannableString ss = new SpannableString(newString);
        for (int index = 0; index < underlineTags; index++) {
            int start = glossaryPositions1[index];
            int end = glossaryPositions2[index];
            String glossary = glossarys[index];
            GlossarySpan glossarySpan = new GlossarySpan(glossary);
            // Underline runs become GlossarySpan, which both styles the text and handles the tap.
            ss.setSpan(glossarySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (int index = 0; index < boldTags; index++) {
            int start = boldPositions1[index];
            int end = boldPositions2[index];
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (int index = 0; index < strikeThroughTags; index++) {
            int start = strikeThroughPositions1[index];
            int end = strikeThroughPositions2[index];
            ss.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Runs taken from <i> tags are given an UnderlineSpan.
        for (int index = 0; index < italicTags; index++) {
            int start = italicPositions1[index];
            int end = italicPositions2[index];
            ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Moves stored end positions back by the 3-character opening tag at open and the 4-character
     * closing tag at close that are about to be removed.
     */
    private static void shiftEnds(int open, int close, int[] ends1, int count1, int[] ends2, int count2,
                                  int[] ends3, int count3, int[] ends4, int count4) {
        shiftEnds(open, close, ends1, count1);
        shiftEnds(open, close, ends2, count2);
        shiftEnds(open, close, ends3, count3);
        shiftEnds(open, close, ends4, count4);
    }

    /**
     * Subtracts 4 from ends at or past the end of the closing tag and 3 from ends past the opening
     * tag. For "<b><u>x</u></b>" the bold end is recorded as 8; cutting <u> at 0 and </u> at 4
     * turns it into 8 - 4 - 3 = 1, the end of "x".
     */
    private static void shiftEnds(int open, int close, int[] ends, int count) {
        for (int k = 0; k < count; k++) {
            int p = ends[k];
            ends[k] = p - (p >= close + 4 ? 4 : 0) - (p > open ? 3 : 0);
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Only the added amount is kept; the multiplier plays no part in the ruled lines.
        mPaintSpacing = add;
    }

    @Override
    public void draw(Canvas canvas) {
        // Lines are drawn before super.draw so the text is painted over them.
        if (mPaint != null) {
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            float textHeight = Math.abs(fm.ascent) + Math.abs(fm.descent) + Math.abs(fm.leading);
            // With a text height of 40 and spacing of 60, the first line falls at 40 + 10 = 50,
            // then 110, 170 and so on down to the view's height.
            float y = textHeight + (mPaintSpacing - textHeight) / 2;
            int paddingLeft = 0;
            int height = getHeight();
            int width = getWidth();
            // The positive-spacing test keeps the loop from running forever when no extra spacing
            // is set, since y would then never grow.
            while (mPaintSpacing > 0 && y <= height) {
                canvas.drawLine(paddingLeft, y, paddingLeft + width, y, mPaint);
                y = y + mPaintSpacing;
            }
        }
        super.draw(canvas);
    }

    /**
     * Clickable span for an underline run; it keeps the enclosed text and hands it to the view's
     * callback when tapped.
     */
    private class GlossarySpan extends ClickableSpan implements OnClickListener {
        String mGlossary;

        public GlossarySpan(String glossary) {
            mGlossary = glossary;
        }

        @Override
        public void onClick(View widget) {
            // Taps made before a callback is set are ignored.
            if(mHightlightTextViewCallback != null){
                mHightlightTextViewCallback.onGlossaryHighlighted(HightlightTextView.this,mGlossary);
            }
        }

        /**
         * Draws the run in the link color from StyleUtil with an underline, in place of the
         * default link styling.
         */
        public void updateDrawState(TextPaint textpaint) {
            textpaint.setColor(StyleUtil.getLearnPageLinkTextColor());
            textpaint.setUnderlineText(true);
        }
    }
}
