package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Stand-in for the Mi game center SDK (sign-in service, not served): answers MiCommplatform.Init. */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethods, int gameConfig);

    void onMiSplashEnd();
}
