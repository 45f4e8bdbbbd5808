/*
 * Holds one page's study record as four integers (page id, complete value, study time and score),
 * with plain getters and setters that do no checks.
 */
package cn.mivatro.services.model;

public class PageStudyRecordDTO {
	private int pageid;
	private int complete;
	private int studyTime;
	private int score;

	public int getPageid() {
		return pageid;
	}

	public void setPageid(int pageid) {
		this.pageid = pageid;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public int getStudyTime() {
		return studyTime;
	}

	public void setStudyTime(int studyTime) {
		this.studyTime = studyTime;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
