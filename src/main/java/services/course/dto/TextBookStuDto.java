package services.course.dto;

/**
 * A textbook as a student sees it: its status (-1 expired, 0 not activated, 1 active) and the
 * time (ms) an activated textbook runs until.
 */
public class TextBookStuDto extends TextBookDto {

    private int status;
    /**
     * In milliseconds, so comparing it with System.currentTimeMillis() tells whether the active
     * period is over.
     */
    private long limit;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }
}
