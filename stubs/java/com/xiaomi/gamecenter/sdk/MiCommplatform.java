package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Stand-in for the Mi game center SDK (sign-in service, not served): plain dialogs for login and
 * exit. Login gives code 0 with a new uid and session, cancel -1, a call while a login is open
 * -18006; exit gives 10001, stay 10002.
 */
public class MiCommplatform {

    private static MiCommplatform sInstance;
    private final MiAppInfo appInfo;
    private AlertDialog loginDialog;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        sInstance = new MiCommplatform(appInfo);
        listener.finishInitProcess(new ArrayList<>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    /** The stand-in collects nothing, so there is nothing to release on consent. */
    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (loginDialog != null && loginDialog.isShowing()) {
            listener.finishLoginProcess(-18006, null);
            return;
        }
        loginDialog = new AlertDialog.Builder(activity)
                .setTitle("小米账号登录")
                .setMessage("应用 " + appInfo.getAppId())
                .setCancelable(false)
                .setPositiveButton("登录", (d, which) -> finishLogin(listener, 0,
                        new MiAccountInfo(String.valueOf(UUID.randomUUID().getMostSignificantBits() >>> 1),
                                UUID.randomUUID().toString())))
                .setNegativeButton("取消", (d, which) -> finishLogin(listener, -1, null))
                .show();
    }

    /** The login is over once answered, even before its dialog has gone. */
    private void finishLogin(OnLoginProcessListener listener, int code, MiAccountInfo accountInfo) {
        loginDialog = null;
        listener.finishLoginProcess(code, accountInfo);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏？")
                .setPositiveButton("退出", (d, which) -> listener.onExit(10001))
                .setNegativeButton("继续游戏", (d, which) -> listener.onExit(10002))
                .show();
    }
}
