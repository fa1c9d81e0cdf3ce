package xiaomi.screen_utils;

import android.os.Build;

/**
 * Tells the device maker's ROM from the build's manufacturer.
 */
public class RomUtils {

    public static boolean isHuawei() {
        // Case-insensitive, so any casing of the maker's name matches.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
