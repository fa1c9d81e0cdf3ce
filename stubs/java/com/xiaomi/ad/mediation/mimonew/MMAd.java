package com.xiaomi.ad.mediation.mimonew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Mi ad service's ads (not served): a loaded ad is a plain labelled view, and its
 * reward video a plain dialog whose close reports the reward.
 */
public class MMAd {

    private static final int ERROR_NOT_INIT = -100;

    public interface LoadListener {
        void onAdLoaded(MMAd ad);

        void onAdFailed(int code);
    }

    public interface RewardListener {
        void onAdReward();
    }

    private final Context context;
    private final String adId;

    private MMAd(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public static void load(Context context, String adId, LoadListener listener) {
        if (MiMoNewSdk.isInit(context)) {
            listener.onAdLoaded(new MMAd(context, adId));
        } else {
            listener.onAdFailed(ERROR_NOT_INIT);
        }
    }

    public View getView() {
        TextView view = new TextView(context);
        view.setText("广告 " + adId);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        return view;
    }

    public void showVideo(Activity activity, RewardListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("激励视频")
                .setMessage("广告 " + adId)
                .setCancelable(false)
                .setPositiveButton("关闭", (d, which) -> listener.onAdReward())
                .show();
    }
}
