/*
 * Writes debug and info lines under one shared tag set by init, with the caller's tag put in front
 * of each message. Nothing is logged until init enables it, because sEnabled starts false.
 */
package xiaomi.screen_utils;

import android.util.Log;

/**
 * Logging through android.util.Log, switched on or off once at app start.
 */
public class LogUtil {

    private static String sTag = "LogUtil";
    private static boolean sEnabled;

    public static void init(String tag, boolean enabled) {
        sTag = tag;
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            // For example, d("Banner", "x") logs "Banner: x" under sTag.
            Log.d(sTag, tag + ": " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(sTag, tag + ": " + msg);
        }
    }
}
