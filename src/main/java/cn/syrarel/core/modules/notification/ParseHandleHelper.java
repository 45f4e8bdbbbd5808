/*
 * Reads the JPush extra string from an intent and parses it with Gson into a
 * BaseNotificationPayload, returning null when the JSON is malformed.
 */
package cn.syrarel.core.modules.notification;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class ParseHandleHelper {
    public static final String COURSE_ANNOUNCEMENT_ACTION = "course.announcement";

    public static BaseNotificationPayload extractPayload(Intent data) {
        String content;
        try {
            Bundle bundle = data.getExtras();
            content = bundle.getString("cn.jpush.android.EXTRA");
            Gson gson = new GsonBuilder().create();
            // A null content string makes Gson return null rather than throw.
            return gson.fromJson(content, BaseNotificationPayload.class);
        } catch (JsonSyntaxException e) {
            // malformed payload: fall through and report nothing
        }

        // Reached only after a JsonSyntaxException; any other exception goes to the caller.
        return null;
    }

}
