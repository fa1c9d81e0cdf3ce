/*
 * Template for feed ads. requestAd loads the ad id given to the constructor through MMAd and
 * passes the loaded view to showAd, which each subclass implements to lay the view out in
 * mContainer. A failed load is only logged, and showAd is then not called.
 */
package xiaomi.ads.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.mimonew.MMAd;

import xiaomi.screen_utils.LogUtil;

/**
 * Feed ad: loads the ad id and hands the ad's view to the subclass's style.
 */
public abstract class FeedAdCore {

    protected final Activity mActivity;
    protected final ViewGroup mContainer;
    private final String mAdId;

    protected FeedAdCore(Activity activity, ViewGroup container, String adId) {
        mActivity = activity;
        mContainer = container;
        mAdId = adId;
    }

    public void requestAd() {
        MMAd.load(mActivity, mAdId, new MMAd.LoadListener() {
            @Override
            public void onAdLoaded(MMAd ad) {
                showAd(ad.getView());
            }

            @Override
            public void onAdFailed(int code) {
                LogUtil.d("FeedAdCore", "feed load failed: " + code);
            }
        });
    }

    /**
     * Runs inside the SDK's load callback with the ad's view. The subclass decides whether to
     * clear the container, how to size the view and when to make it visible.
     */
    protected abstract void showAd(View adView);
}
