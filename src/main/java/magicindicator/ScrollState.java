package magicindicator;

/**
 * Scroll states of a pager.
 *
 */
public interface ScrollState {

    /**
     * The view is not scrolling.
     */
    public static final int SCROLL_STATE_IDLE = 0;

    /**
     * The user is scrolling using touch, and their finger is still on the screen
     */
    public static final int SCROLL_STATE_DRAGGING = 1;

    /**
     * The view is settling to its final position after the touch was released.
     */
    public static final int SCROLL_STATE_SETTLING = 2;
}
