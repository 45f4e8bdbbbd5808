package services;

/**
 * The server's result envelope: a code, a message, a success flag and the payload as a JSON string.
 */
public class ResponseResult {
    private int code;
    private String message;
    /**
     * The payload does not depend on the request, so each caller parses this string into the model
     * it expects.
     */
    private String result;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
