/*
 * Loads a banner through the MMAd mediation SDK under Constants.BANNER_ID and, once it loads, puts
 * its view into the container given at construction and shows that container. hideBannerAd only
 * hides the container and leaves the ad view inside it. A failed load is only logged, so the
 * container keeps whatever it showed before.
 */
package xiaomi.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.mimonew.MMAd;

import xiaomi.Constants;
import xiaomi.screen_utils.LogUtil;

/**
 * Banner ad in its container.
 */
public class BannerAdCore {

    private static final String TAG = "BannerAdCore";
    private final Activity mActivity;
    private final ViewGroup mContainer;

    public BannerAdCore(Activity activity, ViewGroup container) {
        mActivity = activity;
        mContainer = container;
    }

    public void requestBannerAd() {
        MMAd.load(mActivity, Constants.BANNER_ID, new MMAd.LoadListener() {
            @Override
            public void onAdLoaded(MMAd ad) {
                // Clearing first means a repeated request replaces the old banner instead of
                // stacking a second view beside it.
                mContainer.removeAllViews();
                mContainer.addView(ad.getView());
                mContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(int code) {
                LogUtil.d(TAG, "banner load failed: " + code);
            }
        });
    }

    public void hideBannerAd() {
        mContainer.setVisibility(View.GONE);
    }
}
