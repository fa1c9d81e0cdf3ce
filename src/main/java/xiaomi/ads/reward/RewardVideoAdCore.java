/*
 * Loads the reward video under Constants.REWARD_VIDEO_ID and plays it as soon as it loads. The
 * completion callback passed to showVideo calls giveRewardToUser on the activity. A failed load is
 * only logged, so no reward is given.
 */
package xiaomi.ads.reward;

import android.app.Activity;

import com.xiaomi.ad.mediation.mimonew.MMAd;

import xiaomi.Constants;
import xiaomi.GameMainActivity;
import xiaomi.screen_utils.LogUtil;

/**
 * Reward video: loads and shows it, then gives the reward to the user.
 */
public class RewardVideoAdCore {

    private final Activity mActivity;

    public RewardVideoAdCore(Activity activity) {
        mActivity = activity;
    }

    public void requestRewardVideoAd() {
        MMAd.load(mActivity, Constants.REWARD_VIDEO_ID, new MMAd.LoadListener() {
            @Override
            public void onAdLoaded(MMAd ad) {
                // The cast requires the activity passed to the constructor to be a
                // GameMainActivity. Any other Activity throws ClassCastException when the callback
                // runs.
                ad.showVideo(mActivity, () -> ((GameMainActivity) mActivity).giveRewardToUser());
            }

            @Override
            public void onAdFailed(int code) {
                LogUtil.d("RewardVideoAdCore", "reward video load failed: " + code);
            }
        });
    }
}
