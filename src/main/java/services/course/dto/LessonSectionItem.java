/*
 * Abstract base for the items that make up a lesson section, such as text blocks, media, tests and
 * the LEI item kinds named by the type constants. A subclass fixes its type code through the
 * constructor, and there is no setter for it. Index, id, practice type and status are set
 * afterwards.
 */
package services.course.dto;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class LessonSectionItem implements Serializable, Cloneable {
    /**
     * Type codes stored in mType and returned by getType. The values are distinct, so a switch
     * over getType can tell every kind apart.
     */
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

    public static final int LESSON_SECTION_ITEM_TYPE_LEI_PLAIN_IMAGE=24;


    /**
     * Download state codes 0 to 3; no field in this class holds one.
     */
    public static final int DOWNLOAD_NO = 0;
    public static final int DOWNLOAD_FINISH = 1;
    public static final int DOWNLOAD_PROCESS = 2;
    public static final int DOWNLOAD_PAUSE = 3;

    /**
     * Type code passed to the constructor. It is protected so subclasses can read it, and no
     * setter changes it from outside a subclass.
     */
    protected int mType;
    protected int mIndex;
    protected int id;
    protected int typePractice;
    private int status;

    public int  getStatus(){
        return status;
    }

    public void setStatus(int status){
        this.status=status;
    }

    public void setTypePractice(int typePractice){
        this.typePractice=typePractice;
    }

    public int getTypePractice(){
        return typePractice;
    }

    public LessonSectionItem(int type) {
        this.mType = type;
    }

    public int getType() {
        return this.mType;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null by default and subclasses can override it, so callers must handle a null result
     * as well as a list.
     */
    public ArrayList<String> getResources() {
        return null;
    }
}
