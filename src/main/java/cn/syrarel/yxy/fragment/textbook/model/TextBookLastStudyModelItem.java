/*
 * Serializable record that pairs an int textbook id with a long lastTime. Both are plain fields
 * that read as 0 until their setters are called.
 */
package cn.syrarel.yxy.fragment.textbook.model;

import java.io.Serializable;

public class TextBookLastStudyModelItem implements Serializable {
    private int textBookId;
    private long lastTime;

    public int getTextBookId() {
        return textBookId;
    }

    public void setTextBookId(int textBookId) {
        this.textBookId = textBookId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
