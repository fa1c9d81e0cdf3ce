/*
 * Probes and turns on Huawei's notch support by reflection on EMUI classes. hasNotch asks
 * HwNotchSizeUtil. setFullScreenWindowLayoutInDisplayCutout wraps the window's attributes in
 * LayoutParamsEx and adds the notch flag. A reflection failure, such as a missing class on other
 * ROMs, gives false or a log line instead of an exception.
 */
package xiaomi.screen_utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Huawei's notch calls (EMUI, below API 28), through reflection: false or nothing where the ROM
 * lacks them.
 */
public class HwNotchUtils {

    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static boolean hasNotch(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // The null target invokes hasNotchInScreen as a static method. The Boolean cast relies
            // on that method returning a boolean.
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        try {
            Class<?> ex = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object params = ex.getConstructor(WindowManager.LayoutParams.class).newInstance(lp);
            ex.getMethod("addHwFlags", int.class).invoke(params, FLAG_NOTCH_SUPPORT);
            // setAttributes runs only after the flag call succeeds, so the window re-reads lp. If
            // any reflective step throws, it is skipped.
            window.setAttributes(lp);
        } catch (Exception e) {
            LogUtil.d("HwNotchUtils", "no notch support: " + e);
        }
    }
}
