/*
 * Holds the state of one conversation as plain fields, each read and written through its own
 * getter and setter with no checks, so any value, null included, is stored as given.
 */
package cn.lorrolor.conversation.cManager;

/** One conversation with the desk: its id, when its last message went, and its evaluation state. */
public class ConversationInfo {
    private String converid;
    private long lastMsgTime;
    /** 0 not evaluated yet. */
    private int evaluated;
    private boolean initiative_evaluate;
    private boolean enforcement_evaluate;

    public String getConverid() {
        return converid;
    }

    public void setConverid(String converid) {
        this.converid = converid;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(int evaluated) {
        this.evaluated = evaluated;
    }

    public boolean isInitiative_evaluate() {
        return initiative_evaluate;
    }

    public void setInitiative_evaluate(boolean initiative) {
        this.initiative_evaluate = initiative;
    }

    public boolean isEnforcement_evaluate() {
        return enforcement_evaluate;
    }

    public void setEnforcement_evaluate(boolean enforcement) {
        this.enforcement_evaluate = enforcement;
    }
}
