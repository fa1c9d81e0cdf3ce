package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for the Mi ad service (not served): answers MiMoNewSdk.init. */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
