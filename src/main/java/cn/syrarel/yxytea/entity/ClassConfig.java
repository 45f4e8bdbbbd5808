/*
 * Serializable holder for a class's settings: its id, a score line and whether answers are
 * displayed.
 */
package cn.syrarel.yxytea.entity;

import java.io.Serializable;

public class ClassConfig implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored or sent instances readable while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private int classID;
    private int scoreLine;
    private boolean displayAnswer;

    public int getClassID() {
        return this.classID;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public int getScoreLine() {
        return this.scoreLine;
    }

    public void setScoreLine(int scoreLine) {
        this.scoreLine = scoreLine;
    }

    public boolean isDisplayAnswer() {
        return this.displayAnswer;
    }

    public void setDisplayAnswer(boolean displayAnswer) {
        this.displayAnswer = displayAnswer;
    }
}
