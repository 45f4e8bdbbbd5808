package cn.lorrolor.uiview.recyclerview;

/** Whether the list has older messages to pull; once none are left, pulling asks no more. */
public class ImplOnPullShowViewListener {
    private boolean hasMore = true;

    public ImplOnPullShowViewListener(XNPullRecyclerView view) {
    }

    /**
     * Only hasMore is kept and pulled is ignored; the value starts true until set.
     */
    public void setHasMoreStatus(boolean pulled, boolean hasMore) {
        this.hasMore = hasMore;
    }

    boolean hasMore() {
        return hasMore;
    }
}
