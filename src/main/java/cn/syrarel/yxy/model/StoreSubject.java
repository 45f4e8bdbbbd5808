/*
 * Groups store courses under one category with an id and an index, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must write and read the same
 * fields in the same order: id, category, course list, index.
 */
package cn.syrarel.yxy.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.syrarel.yxy.courseparse.StoreCourse;

import java.util.ArrayList;

public class StoreSubject implements Parcelable {
    private String mId;
    private String mCategory;
    private ArrayList<StoreCourse> mCourses;
    private int mIndex;

    /**
     * Defaults are empty strings, an empty list and 0, so a fresh instance has no null fields.
     */
    public StoreSubject() {
        mId = "";
        mCategory = "";
        mCourses = new ArrayList<StoreCourse>();
        mIndex = 0;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public ArrayList<StoreCourse> getCourses() {
        return mCourses;
    }

    public void setCourses(ArrayList<StoreCourse> mCourses) {
        this.mCourses = mCourses;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mCategory);
        // writeList stores each course by its runtime type, so StoreCourse must be a type Parcel
        // can write.
        dest.writeList(mCourses);
        dest.writeInt(mIndex);
    }

    public static final Parcelable.Creator<StoreSubject> CREATOR = new Parcelable.Creator<StoreSubject>() {
        @Override
        public StoreSubject createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String category = parcel.readString();
            ArrayList<StoreCourse> courses = new ArrayList<StoreCourse>();
            // StoreCourse's class loader lets the parcel rebuild course objects; the fresh list
            // replaces the one the constructor made.
            parcel.readList(courses, StoreCourse.class.getClassLoader());
            int index = parcel.readInt();
            StoreSubject item = new StoreSubject();
            item.setId(id);
            item.setCategory(category);
            item.setCourses(courses);
            item.setIndex(index);
            return item;
        }

        @Override
        public StoreSubject[] newArray(int i) {
            return new StoreSubject[i];
        }
    };
}
