/*
 * Holds one chapter's study result, with its percentage, score and study time, plus the records of
 * the items inside that chapter.
 */
package services.model;

import java.util.ArrayList;
import java.util.List;

import services.studyrecord.dto.ItemStudyRecordDTO;

public class ChapterStudyRecordDTO {
	private int chapterId;
	private float percentage;
	private float score;
	private int studyTime;
	private List<ItemStudyRecordDTO> itemStudyRecordDTOList;

	public int getChapterId() {
		return chapterId;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public float getPercentage() {
		return percentage;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public int getStudyTime() {
		return studyTime;
	}

	public void setStudyTime(int studyTime) {
		this.studyTime = studyTime;
	}

	/**
	 * Creates and keeps an empty list on first access, so this never returns null and callers can
	 * add straight to it; a null set later is replaced on the next call.
	 */
	public List<ItemStudyRecordDTO> getItemStudyRecordDTOList() {
		if(itemStudyRecordDTOList == null)
			itemStudyRecordDTOList = new ArrayList<ItemStudyRecordDTO>();
		return itemStudyRecordDTOList;
	}

	public void setItemStudyRecordDTOList(
			List<ItemStudyRecordDTO> itemStudyRecordDTOList) {
		this.itemStudyRecordDTOList = itemStudyRecordDTOList;
	}

}
