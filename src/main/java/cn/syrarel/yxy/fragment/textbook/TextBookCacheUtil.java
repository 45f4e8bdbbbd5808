/*
 * Keeps a per-user, per-course cache record of when each textbook was last opened, and sorts
 * textbook lists by that time. saveLastTextBook reads the cached TextBookLastStudyModel from
 * ACache, puts an item stamped with the current time for the textbook id, and writes the whole
 * model back under the same key. getStudyTextBookMap reads that key. sortTextBook orders a list
 * newest first by getLastStudyTime, which callers fill from that map before sorting.
 */
package cn.syrarel.yxy.fragment.textbook;

import android.content.Context;

import cn.syrarel.yxy.fragment.textbook.model.TextBookLastStudyModel;
import cn.syrarel.yxy.fragment.textbook.model.TextBookLastStudyModelItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import services.core.Session;
import services.course.dto.TextBookDto;
import services.utils.ACache;

public class TextBookCacheUtil {
    /**
     * The first %s is the session user id and the second is the ocId, so each user and course gets
     * its own entry; user 7 with ocId 12 gives "recently_study_textbook_userId=7_ocId=12".
     */
    private static final String RECENTLY_STUDY_TEXTBOOK = "recently_study_textbook_userId=%s_ocId=%s";

    public static void saveLastTextBook(Context context, int textbookId, int ocId) {
        try {
            String recent = String.format(RECENTLY_STUDY_TEXTBOOK, Session.session().getAccount().getUser().getUserID(), ocId);
            // getAsObject yields null when nothing is stored yet, and a new empty model is then
            // used.
            TextBookLastStudyModel model = (TextBookLastStudyModel) ACache.get(context).getAsObject(recent);
            if (model == null) {
                model = new TextBookLastStudyModel();
            }
            TextBookLastStudyModelItem item = new TextBookLastStudyModelItem();
            long nowTime = System.currentTimeMillis();
            item.setTextBookId(textbookId);
            item.setLastTime(nowTime);
            // put replaces any earlier item for the same id, so the map holds one entry per
            // textbook id with its latest time.
            model.getTextBookMap().put(textbookId, item);
            ACache.get(context).put(recent, model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the map of the model read from cache, or an empty map when the entry is missing or
     * the read throws, so callers get a non-null map.
     */
    public static HashMap<Integer, TextBookLastStudyModelItem> getStudyTextBookMap(Context context, int ocId) {
        try {
            String recent = String.format(RECENTLY_STUDY_TEXTBOOK, Session.session().getAccount().getUser().getUserID(), ocId);
            TextBookLastStudyModel model = (TextBookLastStudyModel) ACache.get(context).getAsObject(recent);
            if (model == null) {
                model = new TextBookLastStudyModel();
            }
            return model.getTextBookMap();
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * Sorts the given list in place and returns that same list; a null argument yields a new empty
     * list instead.
     */
    public static ArrayList<TextBookDto> sortTextBook(ArrayList<TextBookDto> dtoList) {
        if (dtoList == null) {
            return new ArrayList<>();
        }
        Collections.sort(dtoList, new Comparator<TextBookDto>() {
            @Override
            public int compare(TextBookDto bIntro1, TextBookDto bIntro2) {
                Date c1 = new Date(bIntro1.getLastStudyTime());
                Date c2 = new Date(bIntro2.getLastStudyTime());
                // The arguments are reversed, so the order is descending; times 500 and 900 sort
                // as 900 first, then 500.
                int i = c2.compareTo(c1);
                return (i);
            }
        });
        return dtoList;
    }
}
