package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Mi game center SDK (sign-in service, not served): the game's id and key. */
public class MiAppInfo {

    private String appId;
    private String appKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
