package okhttp.logging;

/** How much of a request and its response the logging interceptor writes. */
public enum Level {
    /**
     * NONE logs nothing. BASIC logs the request line and the response code, URL and time. HEADERS
     * adds the headers of both. BODY also adds the response body.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
