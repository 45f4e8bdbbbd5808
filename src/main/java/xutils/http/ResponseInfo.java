package xutils.http;

/** What a finished request gives: its HTTP status and its result (for a download, the file). */
public class ResponseInfo<T> {
    /**
     * Both fields are final, so a built response never changes which status or result it holds.
     */
    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
