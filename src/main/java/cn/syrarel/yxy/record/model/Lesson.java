/*
 * Serializable holder for a lesson's ID and its sections keyed by Integer. getSections creates an
 * empty map on first use, so it never returns null, even after setSections(null).
 */
package cn.syrarel.yxy.record.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 课程学习记录
 */
public class Lesson implements Serializable {
	private static final long	serialVersionUID	= 1L;
	
	
	private int	lessonID;
	private HashMap<Integer, Section> sections;


	public int getLessonID() {
		return lessonID;
	}

	public void setLessonID(int lessonID) {
		this.lessonID = lessonID;
	}

	public HashMap<Integer, Section> getSections() {
		if(sections==null){
			sections = new HashMap<Integer, Section>();
		}
		return sections;
	}

	public void setSections(HashMap<Integer, Section> sections) {
		this.sections = sections;
	}

}
