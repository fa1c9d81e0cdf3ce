/*
 * Runs once when the app process starts: it sets up logging and pre-initializes Umeng and the Mi
 * union SDK. Full Umeng and Mi ad setup follow only if the stored privacy flag is true.
 */
package xiaomi;

import android.support.multidex.MultiDexApplication;

import com.umeng.commonsdk.UMConfigure;

import xiaomi.screen_utils.LogUtil;
import xiaomi.screen_utils.SharedPreferencesHelper;

public class GameApplication extends MultiDexApplication {

    private SharedPreferencesHelper mSharedPreferencesHelper;
    private MiSDKUtil miSDKUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.init(getPackageName(), true);
        UMConfigure.setLogEnabled(false);
        // The SDK calls gated by this flag are skipped until something stores true under
        // SP_PRIVACY.
        mSharedPreferencesHelper = new SharedPreferencesHelper(this, Constants.SP_PRIVACY);
        miSDKUtil = new MiSDKUtil();
        initUMengSDK();
        initMiSDK();
    }

    /**
     * 初始化友盟sdk
     */
    private void initUMengSDK() {
        // The pre-init call runs on every launch. Full Umeng initialization waits for the consent
        // flag.
        UMConfigure.preInit(this, Constants.APP_KEY_UMENG, Constants.CHANNEL_UMENG);
        if ((boolean) mSharedPreferencesHelper.getSharedPreference(Constants.SP_PRIVACY, false)) {
            miSDKUtil.initUMengSDK(getApplicationContext());
        }
    }

    /**
     * 初始化米家游戏联运sdk，添加广告SDK
     */
    private void initMiSDK() {
        // The union SDK is initialized without regard to consent. Only the ad SDK waits for the
        // flag.
        miSDKUtil.initMiUnionSDK(getApplicationContext());
        if ((boolean) mSharedPreferencesHelper.getSharedPreference(Constants.SP_PRIVACY, false)) {
            miSDKUtil.initMiAdSDK(getApplicationContext());
        }
    }
}
