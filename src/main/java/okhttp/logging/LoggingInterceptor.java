/*
 * Created only through its Builder and keeps that Builder, so later Builder calls change the
 * logging. Each request logs the method and URL, plus the request headers above BASIC, then runs
 * the rest of the chain. It then logs the status, URL and elapsed milliseconds, adding the
 * response headers at HEADERS or BODY and the body at BODY.
 */
package okhttp.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes each request and its response to the log under the given tags, at the given level, when
 * it is loggable.
 */
public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // loggable defaults to false, so nothing is logged unless it is turned on; disabled
        // logging or level NONE passes the request straight on.
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Log.println(builder.type, builder.requestTag, request.method() + " " + request.url()
                + (builder.level == Level.BASIC ? "" : "\n" + request.headers()));
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give milliseconds, e.g. 250000000ns logs 250ms.
        long ms = (System.nanoTime() - start) / 1000000;
        String text = response.code() + " " + request.url() + " (" + ms + "ms)";
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            text += "\n" + response.headers();
        }
        if (builder.level == Level.BODY) {
            // peekBody reads at most 1 MiB into a copy, so the caller can still read the response
            // body; longer bodies are cut short in the log.
            text += "\n" + response.peekBody(1024 * 1024).string();
        }
        Log.println(builder.type, builder.responseTag, text);
        return response;
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        /**
         * Passed unchanged to Log.println as the priority.
         */
        private int type = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The log priority (android.util.Log.INFO is 4). */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
