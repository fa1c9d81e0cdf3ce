package xiaomi.screen_utils;

import android.content.Context;
import android.view.Window;

/**
 * Xiaomi's notch calls (MIUI, below API 28), through reflection: false or nothing where the ROM
 * lacks them.
 */
public class XiaomiNotchUtils {

    /** Draws into the notch in portrait and landscape. */
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> properties = context.getClassLoader().loadClass("android.os.SystemProperties");
            // A value of 1 means a notch; a missing property reads as 0, and any failure counts as
            // no notch.
            return (Integer) properties.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        try {
            // Where the ROM's Window lacks addExtraFlags, the lookup throws and only a log line
            // results.
            Window.class.getMethod("addExtraFlags", int.class).invoke(window, FLAG_NOTCH);
        } catch (Exception e) {
            LogUtil.d("XiaomiNotchUtils", "no notch support: " + e);
        }
    }
}
