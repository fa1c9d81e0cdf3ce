package xiaomi.screen_utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full screen: the window's cutout handling and hidden status and navigation bars.
 */
public class ScreenAdapterUtil {

    /**
     * Lets the window draw into the cutout: the platform mode from API 28, the vendor calls on
     * Huawei and Xiaomi notch ROMs below it.
     */
    public static void screenAdapter(Activity activity) {
        Window window = activity.getWindow();
        // From API 28 the platform mode is used alone; the vendor calls are tried only below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // SHORT_EDGES lets content draw into cutouts on the short edges; the start test checks
            // this mode.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        } else if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(activity)) {
            HwNotchUtils.setFullScreenWindowLayoutInDisplayCutout(window);
        } else if (RomUtils.isXiaomi() && XiaomiNotchUtils.hasNotch(activity)) {
            XiaomiNotchUtils.setFullScreenWindowLayoutInDisplayCutout(window);
        }
    }

    /**
     * Hides the status and navigation bars; they come back for a while on a swipe.
     */
    public static void hideStatusAndVirKey(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY brings the bars back only briefly on a swipe; tests check they are
        // hidden again after resume and restart.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
