/*
 * Serializable record for one section of a lesson: its ID, time spent, score, a completion status,
 * whether it contains practice, and its pages in an Integer-keyed map.
 */
package cn.syrarel.yxy.record.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 根据小节记录
 */
public class Section implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private int	sectionID;

	private long	studyTime;

	private int	sectionScore;

	// 到该小节，是否已经完成了所有操作
	private int	completionstatus;

	private boolean	containPractice;	// 包含习题

	public boolean isContainPractice() {
		return containPractice;
	}

	public void setContainPractice(boolean containPractice) {
		this.containPractice = containPractice;
	}

	public int getCompletionstatus() {
		return completionstatus;
	}

	public void setCompletionstatus(int completionstatus) {
		this.completionstatus = completionstatus;
	}

	private HashMap<Integer, Page> mPages;

	public Section() {
	}

	/**
	 * studyTime arrives as an int and is widened to the long field. completionstatus and
	 * containPractice keep their defaults of 0 and false.
	 */
	public Section( int sectionID , int studyTime , int sectionScore) {

		this.sectionID = sectionID;
		this.studyTime = studyTime;
		this.sectionScore = sectionScore;
	}

	public int getSectionID() {
		return sectionID;
	}

	public void setSectionID(int sectionID) {
		this.sectionID = sectionID;
	}

	public long getStudyTime() {
		return studyTime;
	}

	public void setStudyTime(long studyTime) {
		this.studyTime = studyTime;
	}

	public int getSectionScore() {
		return sectionScore;
	}

	public void setSectionScore(int sectionScore) {
		this.sectionScore = sectionScore;
	}

	/**
	 * Creates the map on first access. Callers can put pages straight into the returned map,
	 * because it is the stored one.
	 */
	public HashMap<Integer, Page> getPages() {
		if(null==mPages){
			mPages = new HashMap<Integer, Page>();
		}
		return mPages;
	}

	public void setPages(HashMap<Integer, Page> pages) {
		this.mPages = pages;
	}
}
