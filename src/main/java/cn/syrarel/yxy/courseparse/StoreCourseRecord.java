/*
 * Holds one study record: last page, visited page list, total time, score, last time and a learned
 * flag. Instances move between Android components as a Parcelable. writeToParcel and CREATOR must
 * keep one shared field order: last page, total time, score, last time as milliseconds, then the
 * page list.
 */
package cn.syrarel.yxy.courseparse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class StoreCourseRecord implements Parcelable {
    /**
     * A value of -1 marks that no page has been recorded yet.
     */
    private int mLastPage = -1;
    private ArrayList<Integer> mPages;
    private long mTotalTime = 0;
    private int mScore = 0;
    private Date mLastTime;

    /**
     * This flag is left out of the parcel, so a record restored by CREATOR reports false.
     */
    private boolean learned;

    public boolean isLearned() {
        return learned;
    }

    public void setLearned(boolean learned) {
        this.learned = learned;
    }

    public int getLastPage() {
        return mLastPage;
    }

    public void setLastPage(int lastPage) {
        this.mLastPage = lastPage;
    }

    public long getTotalTime() {
        return mTotalTime;
    }

    public void setTotalTime(long totalTime) {
        this.mTotalTime = totalTime;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public Date getLastTime() {
        return mLastTime;
    }

    public void setLastTime(Date lastTime) {
        this.mLastTime = lastTime;
    }

    public ArrayList<Integer> getPages() {
        return mPages;
    }

    public void setPages(ArrayList<Integer> pages) {
        this.mPages = pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mLastTime must be set before parceling, since its millisecond value is written without a
     * null check.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLastPage);
        dest.writeLong(mTotalTime);
        dest.writeInt(mScore);
        dest.writeLong(mLastTime.getTime());
        dest.writeList(mPages);

    }

    /**
     * Reads in the same order as writeToParcel. The page list always comes back as a new
     * ArrayList, filled using the Integer class loader.
     */
    public static final Creator<StoreCourseRecord> CREATOR = new Creator<StoreCourseRecord>() {
        @Override
        public StoreCourseRecord createFromParcel(Parcel source) {
            int lastPage = source.readInt();
            long totalTime = source.readLong();
            int score = source.readInt();
            long lastTime = source.readLong();
            ArrayList<Integer> pages = new ArrayList<Integer>();
            source.readList(pages, Integer.class.getClassLoader());
            StoreCourseRecord record = new StoreCourseRecord();
            record.setLastPage(lastPage);
            record.setTotalTime(totalTime);
            record.setScore(score);
            record.setLastTime(new Date(lastTime));
            record.setPages(pages);
            return record;
        }

        @Override
        public StoreCourseRecord[] newArray(int size) {
            return new StoreCourseRecord[size];
        }
    };

}
