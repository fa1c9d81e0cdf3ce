/*
 * Gates the game's startup behind a user-agreement and privacy dialog: after the user agrees, it
 * starts analytics and the ad SDK, asks for storage and phone permissions, and then runs the
 * platform login. A successful login starts the engine and the ads on the UI thread, while a
 * failed login shows a toast and tries again. The static instance lets code outside the class
 * reach the activity. A Handler built during ad setup turns message codes into banner or large
 * feed ad requests. Back key presses open the platform's exit dialog, which can kill the process.
 */
package xiaomi;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chot.tpfymnq.mi.R;
import com.db.policylib.PermissionPolicy;
import com.db.policylib.Policy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import demo.JSBridge;
import demo.MainActivity;

import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import xiaomi.ads.banner.BannerAdCore;
import xiaomi.ads.feed.FeedAdCore;
import xiaomi.ads.feed.FeedAdLargeCore;
import xiaomi.ads.reward.RewardVideoAdCore;
import xiaomi.privacy.PrivacyActivity;
import xiaomi.privacy.UserAgreeActivity;
import xiaomi.screen_utils.LogUtil;
import xiaomi.screen_utils.ScreenAdapterUtil;
import xiaomi.screen_utils.SharedPreferencesHelper;

/**
 * Implements the policy library's rule and link-click callbacks and the EasyPermissions callbacks,
 * so the dialogs and permission requests report their results back to this activity.
 */
public class GameMainActivity extends MainActivity implements Policy.RuleListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, Policy.PolicyClick {

    private static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Set in onCreate to the most recently created instance; it is null before that and is never
     * cleared here.
     */
    public static GameMainActivity sGameMainActivity = null;

    private RewardVideoAdCore mRewardVideoAdCore;
    /**
     * Declared as FeedAdCore but holds a FeedAdLargeCore; it stays null until initAds runs after a
     * successful login.
     */
    public FeedAdCore mFeedAdLargeCore;
    public BannerAdCore mBannerAdCore;
    /**
     * These are the what-codes for mHandler: SHOW_BANNER requests a banner and SHOW_FEEDAD_LARGE
     * requests the large feed ad, while any other code makes handleMessage return false.
     */
    public static final int SHOW_BANNER = 0x001;
    public static final int SHOW_FEEDAD_LARGE = 0x003;
    public static final int SHOW_FEEDAD_BANNER = 0X005;
    /**
     * Null until requestFeedAd runs after login, so code that posts messages must not use it
     * before then.
     */
    public Handler mHandler = null;

    private Intent mIntent = null;
    /**
     * Both are filled from the account info only when login returns code 0.
     */
    private String sessionId = null;
    private String uid = null;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * One request code is shared by the permission request, the app-settings dialog and
     * onActivityResult, so every path leads back to getPermission.
     */
    private static final int RC_STORAGE_PHONE_PERM = 125;
    /**
     * getPermission treats the permission step as finished only when both of these are held.
     */
    private static final String[] STORAGE_AND_PHONE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,};
    private List<PermissionPolicy> list;
    /**
     * Records that the user refused the rationale; once it is true, getPermission logs in without
     * asking again.
     */
    private SharedPreferencesHelper spPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapterUtil.screenAdapter(this);
        ScreenAdapterUtil.hideStatusAndVirKey(this);

        GameMainActivity.sGameMainActivity = this;

        spPolicy = new SharedPreferencesHelper(this, Constants.SP_PERMISSION);

        sharedPreferencesHelper = new SharedPreferencesHelper(this, Constants.SP_PRIVACY);

        // This is the last step of onCreate. SDK init, permissions, login and engine start all
        // wait on the dialog's answer in rule().
        initRule();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hiding is repeated on resume and restart so the status and navigation bars stay hidden
        // after the activity returns to the foreground.
        ScreenAdapterUtil.hideStatusAndVirKey(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ScreenAdapterUtil.hideStatusAndVirKey(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化广告
     */
    private void initAds() {
        // Runs only from the login-success path, on the UI thread and after initEngine.
        // requestFeedAd only builds mHandler; the actual ad requests happen later, when messages
        // arrive.
        initBannerAd();

        initFeedAd();
        requestFeedAd();
    }

    private void initBannerAd() {
        mBannerAdCore = new BannerAdCore(this, findViewById(R.id.banner_ad_container));
    }

    public void hideBannerAd() {
        // Posts to the UI thread so callers on any thread can use it; mBannerAdCore is null until
        // initAds has run.
        runOnUiThread(() -> mBannerAdCore.hideBannerAd());
    }

    private void initFeedAd() {
        mFeedAdLargeCore = new FeedAdLargeCore(this, findViewById(R.id.feed_ad_large_container), "YOUR_FEED_AD_ID");
    }

    private void requestFeedAd() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == SHOW_BANNER) {
                    mBannerAdCore.requestBannerAd();
                    return true;
                }
                if (msg.what == SHOW_FEEDAD_LARGE) {
                    mFeedAdLargeCore.requestAd();
                    return true;
                }
                return false;
            }
        });
    }


    public void showRewardVideoAd() {
        // Each call builds a new RewardVideoAdCore, replacing the previous one, and then requests
        // a video.
        mRewardVideoAdCore = new RewardVideoAdCore(this);
        mRewardVideoAdCore.requestRewardVideoAd();
    }

    public void giveRewardToUser() {
        // Sends {"value":"onVideoCompletion"} to the JS function "fetchRewardVideoAd".
        callBackToJSOne("fetchRewardVideoAd", "onVideoCompletion");
    }

    /**
     * 回调JS方法，参数以 {"value": value} 形式传递
     */
    private void callBackToJSOne(String functionName, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", value);
        } catch (JSONException e) {
            // The exception is only printed, and the object is still sent, possibly without a
            // "value" key.
            e.printStackTrace();
        }
        ExportJavaFunction.CallBackToJS(JSBridge.class, functionName, jsonObject.toString());
    }

    public void exitApp() {
        // 杀死当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void jumpPrivacy() {
        mIntent = new Intent(this, PrivacyActivity.class);
        startActivity(mIntent);
    }

    public void uMengMobClickAgent(String eventId) {
        MobclickAgent.onEvent(this.getApplicationContext(), eventId);
    }

    public boolean isClickAd() {
        // Compares the milliseconds elapsed since Constants.recordIntoGame directly with
        // realUserTime, so realUserTime is read as milliseconds. For example, with realUserTime
        // 60000, 45000 ms elapsed gives false and 60000 ms or more gives true.
        return System.currentTimeMillis() - Constants.recordIntoGame >= JSBridge.sSwitchBean.getRealUserTime();
    }

    /**
     * 弹出退出框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the platform exit dialog. The process is killed only when the
        // listener reports 10001; any other code leaves the game running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    if (code == 10001) {
                        exitApp();
                    }
                }
            });

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Back ACTION_DOWN is intercepted here, before the usual dispatch, and opens the same exit
        // dialog; the matching ACTION_UP falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        if (code == 10001) {
                            exitApp();
                        }
                    }
                });
                return true;
            }

        }
        return super.dispatchKeyEvent(event);
    }

    private void initRule() {

        // The message body joins two constant fragments around the app name. The activity is
        // passed both as the host and as the callback target for the answer and the link clicks.
        Policy.getInstance().showRuleDialog(this,
                "用户协议与隐私政策概要",
                Constants.privacy_big_description1 + this.getResources().getString(R.string.app_name) + "】" + Constants.privacy_big_description2
                , com.db.policylib.R.color.link, this);

    }

    @Override
    public void rule(boolean info) {
        if (info) {
            // On agreement the flag is stored, and consent is reported to the game platform and
            // analytics before those SDKs are initialised. After that, the permission step runs.
            sharedPreferencesHelper.put(Constants.SP_PRIVACY, true);
            MiCommplatform.getInstance().onUserAgreed(this);
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
            MiSDKUtil miSDKUtil = new MiSDKUtil();
            miSDKUtil.initUMengSDK(getApplicationContext());
            miSDKUtil.initMiAdSDK(getApplicationContext());
            showBeforePolicyDialog();
        } else {
            // On refusal only the refusal is reported, and the process is killed.
            UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
            exitApp();
        }
    }

    @Override
    public void oneClick() {
        mIntent = new Intent(this, PrivacyActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void twoClick() {
        mIntent = new Intent(this, UserAgreeActivity.class);
        startActivity(mIntent);
    }

    /**
     * 申请权限
     */
    private void showBeforePolicyDialog() {
        // The list of explanation cards is kept in a field so getPermission and the settings
        // dialog can reuse it. A card is added only when its permission is missing; the storage
        // card is added when WRITE_EXTERNAL_STORAGE is not held.
        list = new ArrayList<>();
        PermissionPolicy readPolicy = new PermissionPolicy();
        readPolicy.setPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        readPolicy.setTitle("存储权限");
        readPolicy.setDes("缓存图片和视频，降低流量消耗。");
        readPolicy.setIcon(com.db.policylib.R.mipmap.icon_storage);
        readPolicy.setRequest(true);
        PermissionPolicy phonePolicy = new PermissionPolicy();
        phonePolicy.setPermission(Manifest.permission.READ_PHONE_STATE);
        phonePolicy.setTitle("手机/电话权限");
        phonePolicy.setDes("校验IMEI&IMSI码，防止账号被盗。");
        phonePolicy.setIcon(com.db.policylib.R.mipmap.icon_tel);
        phonePolicy.setRequest(false);
        if (!Policy.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            list.add(readPolicy);
        }
        if (!Policy.getInstance().hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            list.add(phonePolicy);
        }
        // When both permissions are already held the list is empty, and login starts at once.
        if (list.size() == 0) {
            MiLogin();
        } else {
            getPermission();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On permanent denial, the settings dialog is shown with the same request code, and its
        // return reaches onActivityResult, which re-runs getPermission. Any other denial asks
        // again, so the loop goes on until the permissions are granted, permanently denied, or the
        // rationale is refused.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show(requestCode, this.list, this);
        } else {
            //权限被拒绝，重新请求
            getPermission();
        }
    }

    /**
     * The annotation makes EasyPermissions call this again once every permission in
     * STORAGE_AND_PHONE is granted for this code, and that call then logs in.
     */
    @AfterPermissionGranted(RC_STORAGE_PHONE_PERM)
    private void getPermission() {
        // 检测是否已有存储和电话权限
        if (EasyPermissions.hasPermissions(this, STORAGE_AND_PHONE)) {
            MiLogin();
            // 已经申请到了所需权限
        } else {
            // The stored flag defaults to false. When onRationaleDenied has set it to true, the
            // request is skipped and login runs without the permissions.
            if (!(Boolean) spPolicy.getSharedPreference(Constants.SP_PERMISSION, false)) {
                // 如果没有权限,申请权限
                EasyPermissions.requestPermissions(
                        this,
                        "权限",
                        RC_STORAGE_PHONE_PERM,
                        list,
                        STORAGE_AND_PHONE);
            } else {
                MiLogin();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_STORAGE_PHONE_PERM) {
            // Only this request code is forwarded to EasyPermissions, which then calls
            // onPermissionsGranted or onPermissionsDenied and the annotated method.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LogUtil.d(TAG, "必要的权限被禁止，无法正常使用");
        // Persisting true makes later getPermission calls log in without asking again.
        spPolicy.put(Constants.SP_PERMISSION, true);
        MiLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_STORAGE_PHONE_PERM) {
            getPermission();
        }
    }

    @Override
    public void policyCancelClick(int requestCode) {

    }

    private void MiLogin() {
        // Code 0 stores the session data and then starts the engine and the ads on the UI thread.
        // Code -18006 is only logged. Any other code shows a toast and calls reLogin, which starts
        // the login again with no retry limit.
        MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                LogUtil.d(TAG, "登陆code: " + code);
                if (code == 0) {
                    LogUtil.d("TAG", "finishLoginProcess: login success");
                    // 当login成功时，获取sessionId和uid
                    sessionId = accountInfo.getSessionId();
                    uid = accountInfo.getUid();

                    runOnUiThread(() -> {
                        initEngine();
                        initAds();
                    });
                } else if (code == -18006) {
                    LogUtil.d("TAG", "finishLoginProcess: login operation");
                    // 操作正在进行中
                } else {
                    LogUtil.d("TAG", "finishLoginProcess: login failed");
                    Toast.makeText(GameMainActivity.this, "登陆失败，请尝试重新登陆", Toast.LENGTH_LONG).show();
                    // 登录失败时提示用户并重新登录
                    reLogin();
                }
            }
        });
    }

    private void reLogin() {
        // Each retry is posted to the UI thread rather than called directly from the login
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiLogin();
            }
        });
    }
}
