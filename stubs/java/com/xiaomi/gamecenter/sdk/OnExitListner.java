package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Mi game center SDK (sign-in service, not served): answers miAppExit; 10001 is exit. */
public interface OnExitListner {
    void onExit(int code);
}
