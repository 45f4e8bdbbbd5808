/*
 * Abstract serializable base for items shown inside a lesson section, carrying a type code fixed
 * at construction, an index, an id, a practice type and a status. The constants list the item
 * kinds (plain and highlighted text, media, tests, HTML, Flash, files and the LEI variants) and
 * four download states.
 */
package cn.mivatro.services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class LessonSectionItem implements Serializable, Cloneable {
    public static final int LESSON_SECTION_ITEM_TYPE_NOTE_TEXT = 0;
    public static final int LESSON_SECTION_ITEM_TYPE_PLAIN_TEXT = 1;
    public static final int LESSON_SECTION_ITEM_TYPE_THINK_TEXT = 2;
    public static final int LESSON_SECTION_ITEM_TYPE_EXAMPLE_TEXT = 3;
    public static final int LESSON_SECTION_ITEM_TYPE_DIDYOUKNOW_TEXT = 4;

    public static final int LESSON_SECTION_ITEM_TYPE_REMEMBER_TEXT = 5;
    public static final int LESSON_SECTION_ITEM_TYPE_IMPORTANT_TEXT = 6;

    public static final int LESSON_SECTION_ITEM_TYPE_IMAGE = 7;
    public static final int LESSON_SECTION_ITEM_TYPE_VIDEO = 8;
    public static final int LESSON_SECTION_ITEM_TYPE_PPT = 9;
    public static final int LESSON_SECTION_ITEM_TYPE_TEST_OPTION = 10;
    public static final int LESSON_SECTION_ITEM_TYPE_TEST_STATEMENT = 11;

    public static final int LESSON_SECTION_ITEM_TYPE_HTML = 12;
    public static final int LESSON_SECTION_ITEM_TYPE_FLASH = 13;
    public static final int LESSON_SECTION_ITEM_TYPE_FILE = 14;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_PLAIN_TEXT = 16;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_AUDIO_RESPONSE = 17;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_AUDIO = 18;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_VIDEO = 19;

    public static final int LESSON_SECTION_ITEM_TYPE_LEI_PRACTICE = 20;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_ROLE_PLAY = 21;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_AUDIO_TEXT = 22;
    public static final int LESSON_SECTION_ITEM_TYPE_LEI_READING = 23;

    public static final int LESSON_SECTION_ITEM_TYPE_LEI_PLAIN_IMAGE = 24;
/////////////////////////////下载状态///////////////////////////////
    public static final int DOWNLOAD_NO = 0;//未下载
    public static final int DOWNLOAD_FINISH = 1;//已下载
    public static final int DOWNLOAD_PROCESS = 2;//下载中
    public static final int DOWNLOAD_PAUSE = 3;//暂停



    /**
     * Set only by the constructor and has no setter, so an item's kind is decided when it is
     * built.
     */
    protected int mType;
    protected int mIndex;
    protected int id;

    protected int typePractice;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public void setTypePractice(int typePractice) {
        this.typePractice = typePractice;
    }
    public int getTypePractice() {
        return typePractice;
    }

    /**
     * Nothing checks the value against the LESSON_SECTION_ITEM_TYPE_ constants; any int is stored
     * as given.
     */
    public LessonSectionItem(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The default returns null rather than an empty list, so callers have to handle null for items
     * that do not override it with their own resource strings.
     */
    public ArrayList<String> getResources() {
        return null;
    }
}
