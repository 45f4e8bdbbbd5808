/*
 * Static, settable base URLs shared across the program; nothing here assigns them, so they start
 * null.
 */
package services;

public class GlobalConfig {
    public static String host;
    public static String course_host;
    public static String host_new;
}
