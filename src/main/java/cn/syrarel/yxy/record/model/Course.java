/*
 * Keeps one course's data in memory and through serialization: lessons keyed by integer, plus
 * notes and bookmarks keyed by string. All three maps are created lazily, but only getLessons
 * creates its map on read; getNotes and getBookMarks return null until the first put. The size,
 * get and remove helpers treat a missing map as empty.
 */
package cn.syrarel.yxy.record.model;

import cn.syrarel.yxy.courseparse.StoreCourseBookmark;
import cn.syrarel.yxy.courseparse.StoreCourseNote;

import java.io.Serializable;
import java.util.HashMap;

public class Course implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A pattern of three integers joined by semicolons, for example 4;2;7.
	 */
	public static final String NOTE_BOOKMARK_FOTMART = "%d;%d;%d";

	private int courseID;
	
	private HashMap<Integer, Lesson> lessons;

	private HashMap<String, StoreCourseNote> notes;
	
	private HashMap<String, StoreCourseBookmark> marks;
	
	/** ====================================
	 * 课程ID
	 * @return ===========================
	 */
	public int getCourseID() {
		return courseID;
	}
	
	/** ===================================
	 * 设置课程ID
	 * @param courseID ====================
	 */
	public void setCourseID(int courseID) {
		this.courseID = courseID;
	}
	
	/** ===================================
	 * 获取当前课程下的章节课件信息
	 * @return ============================
	 */
	public HashMap<Integer, Lesson> getLessons() {
		// Created on first read, so callers can put into the returned map directly.
		if(lessons == null)
			lessons = new HashMap<Integer, Lesson>();
		return lessons;
	}
	
	/** ===================================
	 * 设置当前课程下的章节课件信息
	 * @param lessons =====================
	 */
	public void setLessons(HashMap<Integer, Lesson> lessons) {
		this.lessons = lessons;
	}

	public void putNote(String key, StoreCourseNote uploadCourseNote) {
		if(notes == null)
			notes = new HashMap<String, StoreCourseNote>();
		
		notes.put(key, uploadCourseNote);
	}
	
	/**
	 * Returns null, not an empty map, if putNote has never been called.
	 */
	public HashMap<String, StoreCourseNote> getNotes() {
		return notes;
	}
	
	public int noteSize() {
		if(notes == null)
			return 0;
		return notes.size();
	}
	
	public StoreCourseNote getNote(String key) {
		if(notes == null)
			return null;		
		// Gives null both when no note was ever stored and when the key is absent.
		return (notes.containsKey(key)) ? notes.get(key) : null;
	}
	
	public void removeNote(String key) {
		if(notes == null)
			return;
		// Does nothing when the map was never created or the key is missing.
		if(notes.containsKey(key))
			notes.remove(key);
	}
	
	public void putMark(String key, StoreCourseBookmark bookMark) {
		if(marks == null)
			marks = new HashMap<>();
		
		marks.put(key, bookMark);
	}
	
	/**
	 * Returns null if putMark has never been called.
	 */
	public HashMap<String, StoreCourseBookmark> getBookMarks() {
		return marks;
	}
	
	public int bookMarkSize() {
		if(marks == null)
			return 0;
		return marks.size();
	}
	
	public StoreCourseBookmark getMark(String key) {
		if(marks == null)
			return null;		
		// Same null rule as getNote.
		return (marks.containsKey(key)) ? marks.get(key) : null;
	}

	
	public void removeMark(String key) {
		if(marks == null)
			return;
		if(marks.containsKey(key))
			marks.remove(key);
	}
}
