package cn.lorrolor.conversation.msgutil;

import java.util.UUID;

/** Ids and times of new messages. */
public class MsgUtils {
    public static String getMsgId() {
        // A random UUID without its four dashes, which is 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static long getMsgTime() {
        return System.currentTimeMillis();
    }
}
