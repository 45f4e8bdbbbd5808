/*
 * Describes one course: its metadata, glossary entries and an ordered list of lessons. getPageSize
 * totals the sections across all lessons, and getLesson finds a lesson by numeric ID although
 * lesson IDs are stored as strings. clone uses Object.clone, so it makes a shallow copy and the
 * clone shares its lesson and glossary lists with the source.
 */
package cn.syrarel.yxy.courseparse;

import java.io.Serializable;
import java.util.ArrayList;

import services.course.dto.Glossary;

public class Course implements Serializable, Cloneable  
{
	static final long serialVersionUID = 364143925483480069L;
	private ArrayList<Glossary> mGlossaries;
	private ArrayList<Lesson> mLessons;
	private String mId;
	private int mIndex;
	private int mScore;
	private String mTitle;
	private String mType;
	private String mCover;
	private int mPercentage;

	/**
	 * Sums the section counts of all lessons, e.g. lessons with 3 and 4 sections give 7; returns 0
	 * when no lessons are set.
	 */
	public int getPageSize(){
		int size = 0;
		if (mLessons != null){
			for (int i = 0; i < mLessons.size(); i++){
				size += mLessons.get(i).getSections().size();
			}
		}
		return size;
	}

	public String getId() {
		return mId;
	}

	public void setId(String mId) {
		this.mId = mId;
	}

	public int getIndex() {
		return mIndex;
	}
	
	public void setIndex(int index){
		this.mIndex = index;
	}


	public String getTitle() {
		return mTitle;
	}
	
	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getType() {
		return mType;
	}
	
	public void setType(String type) {
		this.mType = type;
	}

	public String getCover() {
		// The first read rewrites the stored field, replacing each space with %20, e.g. "a b.png"
		// becomes "a%20b.png"; later reads find no spaces and return it as is.
		if (mCover != null && mCover.indexOf(" ") != -1){
			mCover = mCover.replace(" ", "%20");
		}
		return mCover;
	}
	
	public void setCover(String cover) {
		this.mCover = cover;
	}
	
	public int getPercentage() {
		return mPercentage;
	}
	
	public void setPercentage(int percentage) {
		this.mPercentage = percentage;
	}

	public int getScore() {
		return mScore;
	}
	 
	public void setScore(int score) {
		this.mScore = score;
	}

	public ArrayList<Lesson> getLessons() {
		return mLessons;
	}
	
	public void setLessons(ArrayList<Lesson> lessons) {
		this.mLessons = lessons;
	}

	public ArrayList<Glossary> getGlossaries() {
		return mGlossaries;
	}

	public void setGlossaries(ArrayList<Glossary> glossaries) {
		this.mGlossaries = glossaries;
	}
	
	 public Lesson getLesson(int unitId){
	        if(mLessons != null){
	            for (Lesson mLesson : mLessons){
	                // Each lesson ID is parsed as an int for the comparison, so a non-numeric
	                // lesson ID throws NumberFormatException.
	                if (unitId == Integer.valueOf(mLesson.getId())){
	                    return mLesson;
	                }
	            }
	        }
	        return null;
	 }
	 
	@Override
	public Object clone() throws CloneNotSupportedException {
		return (Course)super.clone();
	}
}
