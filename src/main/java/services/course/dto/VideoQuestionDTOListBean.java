/*
 * Pairs a QuestionDTO with an int pointtime; it holds data only, performs no checks, and both
 * values stay at their defaults, 0 and null, until set.
 */
package services.course.dto;

import java.io.Serializable;

public class VideoQuestionDTOListBean implements Serializable {

    private int pointtime;
    private QuestionDTO questionDTO;

    public int getPointtime() {
        return pointtime;
    }

    public void setPointtime(int pointtime) {
        this.pointtime = pointtime;
    }

    public QuestionDTO getQuestionDTO() {
        return questionDTO;
    }

    public void setQuestionDTO(QuestionDTO questionDTO) {
        this.questionDTO = questionDTO;
    }

}
