package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the Mi ad service's SDK (not served): init readies ad loading for the app's
 * process; before it, every load fails.
 */
public class MiMoNewSdk {

    private static Context sInitApp;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        sInitApp = context.getApplicationContext();
        listener.onSuccess();
    }

    static boolean isInit(Context context) {
        return sInitApp != null && sInitApp == context.getApplicationContext();
    }
}
