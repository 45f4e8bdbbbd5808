/*
 * Serializable record of one answered question: its ID, the score it earned and the answer text,
 * given through the constructor or the setters.
 */
package cn.syrarel.yxy.record.model;

import java.io.Serializable;

/**
 * 习题答题记录
 */
public class Question implements Serializable {
	private static final long	serialVersionUID	= 1L;
	
	private int questionID;
	private float questioniScore;
	private String answer;
	public Question(){
		
	}
	/**
	 * Stores the three values as given, with no checks. The no-argument constructor leaves the ID
	 * and score at 0 and the answer null.
	 */
	public Question(int questionID , float questioniScore , String answer){
		
		this.questionID = questionID ;
		this.questioniScore = questioniScore;
		this.answer = answer;
	}
	
	public int getQuestionID() {
		return questionID;
	}
	public void setQuestionID(int questionID) {
		this.questionID = questionID;
	}
	public float getQuestioniScore() {
		return questioniScore;
	}
	public void setQuestioniScore(float questioniScore) {
		this.questioniScore = questioniScore;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	/**考试总分**/
	public float totalScore;
}
