package okhttp.exception;

import java.io.IOException;

/**
 * A failed request: the server's (or the mapped local) code and message. The type says how the
 * screens show it: 0 a network problem (toast), 1 the server's own message (normal pop-up),
 * 2 a fixed message chosen by the code (error pop-up).
 */
public class RequestException extends IOException {
    private int code;
    private String message;
    private int type;
    private Object data;

    public RequestException(String message) {
        super(message);
        this.message = message;
    }

    public RequestException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /**
     * With this constructor getMessage returns null until setMessage is called.
     */
    public RequestException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns this class's own field and not the one given to super, so setMessage changes what
     * callers read.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type starts at 0, so an exception whose type is never set counts as a toast. Type 2 makes
     * both checks false.
     */
    public boolean isPopNormal() {
        return type == 1;
    }

    public boolean isPopToast() {
        return type == 0;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
