/*
 * Checked exception for failed database operations, made from a message or a wrapped cause.
 */
package xutils.exception;

/** A database operation failed. */
public class DbException extends Exception {
    private static final long serialVersionUID = 1L;

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
