package xiaomi.ads.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Feed ad shown large: the container's full width, at least half of the screen's width high.
 */
public class FeedAdLargeCore extends FeedAdCore {

    public FeedAdLargeCore(Activity activity, ViewGroup container, String adId) {
        super(activity, container, adId);
    }

    @Override
    protected void showAd(View adView) {
        // Half the screen width as minimum height: 1080 px wide gives at least 540 px.
        adView.setMinimumHeight(mActivity.getResources().getDisplayMetrics().widthPixels / 2);
        // Keeps one ad at a time in the container.
        mContainer.removeAllViews();
        mContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContainer.setVisibility(View.VISIBLE);
    }
}
