package cn.syrarel.common;

/**
 * An EventBus event; the tag says what happened. Views and screens extend it with their own data.
 */
public class BaseEvent {
    /**
     * Null until setTag is called.
     */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
