/*
 * Stores a bookmark as page, lesson, section, date and text. The type is marked for the
 * "c_bookmark_tab" table and can be passed as Serializable or Parcelable. Parcel writing and
 * reading must use the same field order: page, lesson, date as milliseconds, then text.
 */
package cn.syrarel.yxy.courseparse;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import xutils.db.annotation.Table;

@Table(name = "c_bookmark_tab")
public class StoreCourseBookmark implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    private int mPage = 0;
    private int mLesson = 0;
    private Date mDate = null;
    /**
     * Defaults to an empty string, while mDate starts null until setDate is called.
     */
    private String mText = "";
    private int mSection;

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public int getLesson() {
        return mLesson;
    }

    public void setLesson(int lesson) {
        this.mLesson = lesson;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        this.mDate = date;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getSection() {
        return mSection;
    }

    public void setSection(int section) {
        this.mSection = section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The date must be set first because its millisecond value is written unconditionally. Section
     * is not part of this layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPage);
        dest.writeInt(mLesson);
        dest.writeLong(mDate.getTime());
        dest.writeString(mText);
    }


    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reordering either side
     * corrupts every later field. The section of a restored bookmark stays at its int default of
     * 0.
     */
    public static final Creator<StoreCourseBookmark> CREATOR = new Creator<StoreCourseBookmark>() {
        @Override
        public StoreCourseBookmark createFromParcel(Parcel source) {
            int page = source.readInt();
            int lesson = source.readInt();
            long time = source.readLong();
            String text = source.readString();
            StoreCourseBookmark bookmark = new StoreCourseBookmark();
            bookmark.setPage(page);
            bookmark.setLesson(lesson);
            bookmark.setDate(new Date(time));
            bookmark.setText(text);
            return bookmark;
        }

        @Override
        public StoreCourseBookmark[] newArray(int size) {
            return new StoreCourseBookmark[size];
        }
    };
}
