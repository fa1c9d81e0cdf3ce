package demo;

import xiaomi.GameMainActivity;
import xiaomi.SwitchBean;

/**
 * The class the game's JS calls; its answers go back through ExportJavaFunction.CallBackToJS.
 */
public class JSBridge {

    /**
     * Tests replace this with a new SwitchBean before each test; isClickAd reads its real-user
     * time.
     */
    public static SwitchBean sSwitchBean = new SwitchBean();

    /**
     * JS entry: shows a reward video; the reward answers this function.
     */
    public static void fetchRewardVideoAd() {
        // The ad is shown through the UI thread's queue.
        GameMainActivity activity = GameMainActivity.sGameMainActivity;
        activity.runOnUiThread(activity::showRewardVideoAd);
    }
}
