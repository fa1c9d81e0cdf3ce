/*
 * Exercises the ads inside the running game under Robolectric. Handler messages show the banner
 * and feed ads. Direct calls to the ad cores before consent check that failed loads leave the app
 * running. The JS bridge call checks that a reward reaches the game's callback. isClickAd is
 * checked against JSBridge's SwitchBean and Constants.recordIntoGame, which GameTestBase resets
 * before each test.
 */
package xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chot.tpfymnq.mi.R;

import demo.JSBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import xiaomi.ads.banner.BannerAdCore;
import xiaomi.ads.feed.FeedAdLargeCore;
import xiaomi.ads.reward.RewardVideoAdCore;

public class AdsTest extends GameTestBase {

    private void send(int what) {
        activity.mHandler.sendEmptyMessage(what);
        // Idling the main looper runs the message, and any work it posts, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void bannerShowsInItsContainerAndHides() {
        enterGame();
        send(GameMainActivity.SHOW_BANNER);
        ViewGroup banner = container(R.id.banner_ad_container);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void largeFeedAdShowsAndFeedBannerStaysUnhandled() {
        enterGame();
        // SHOW_FEEDAD_BANNER has no visible effect: neither the large feed container nor the
        // banner container gets a child.
        send(GameMainActivity.SHOW_FEEDAD_BANNER);
        assertEquals(0, container(R.id.feed_ad_large_container).getChildCount());
        assertEquals(0, container(R.id.banner_ad_container).getChildCount());
        send(GameMainActivity.SHOW_FEEDAD_LARGE);
        assertEquals(1, container(R.id.feed_ad_large_container).getChildCount());
    }

    @Test
    public void adsFailToLoadBeforeTheAdSdkStartsAndTheAppGoesOn() {
        // Only start() is called, so consent is never answered and the ad SDK has not been
        // started. Every load fails, and the consent dialog is still the one showing.
        start();
        ViewGroup container = new FrameLayout(activity);
        new BannerAdCore(activity, container).requestBannerAd();
        new FeedAdLargeCore(activity, container, "feed").requestAd();
        new RewardVideoAdCore(activity).requestRewardVideoAd();
        assertEquals(0, container.getChildCount());
        assertEquals(CONSENT, title());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardVideoFromTheGamesJsAnswersItOnReward() {
        enterGame();
        JSBridge.fetchRewardVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The reward dialog's positive button stands for watching the video to the end.
        assertEquals("激励视频", title());
        // Clearing the log leaves only lines written after the click, so the match below comes
        // from the reward itself.
        ShadowLog.clear();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(logged("CallBackToJS demo.JSBridge.fetchRewardVideoAd {\"value\":\"onVideoCompletion\"}"));
    }

    @Test
    public void isClickAdWaitsForTheRealUserTimeSinceEnteringTheGame() {
        enterGame();
        assertTrue(activity.isClickAd());
        // A real-user time of 60000 ms, just after entering the game, makes isClickAd false.
        JSBridge.sSwitchBean.setRealUserTime(60000);
        assertFalse(activity.isClickAd());
        // Moving the entry time back by 60000 ms makes the elapsed time reach that threshold, so
        // isClickAd turns true.
        Constants.recordIntoGame -= 60000;
        assertTrue(activity.isClickAd());
    }
}
