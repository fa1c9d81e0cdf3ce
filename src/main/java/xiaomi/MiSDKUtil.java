/*
 * Starts three SDKs: the game platform SDK with the app id and key, the ad mediation SDK with the
 * app id and the app name from resources, and the analytics SDK with the key and channel from
 * Constants. Each init method stands alone and only logs or records the callback results.
 * GameMainActivity calls the analytics and ad methods after the user agrees to the policy.
 */
package xiaomi;

import android.content.Context;

import com.chot.tpfymnq.mi.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

import xiaomi.screen_utils.LogUtil;

public class MiSDKUtil {

    public MiAppInfo appInfo;
    /**
     * Starts false and is set true by the platform SDK's splash-end callback; nothing here resets
     * it.
     */
    public static boolean miSplashEnd ;

    /**
     * Keeps the id/key object in appInfo; the init result is only logged.
     */
    public void initMiUnionSDK(Context context){
        appInfo = new MiAppInfo();

        appInfo.setAppId(Constants.APP_ID); // 设置应用的appID
        appInfo.setAppKey(Constants.APP_KEY); // 设置appKey
        MiCommplatform.Init(
                context, appInfo, new OnInitProcessListener() {
                    @Override
                    public void finishInitProcess(List<String> loginMethods, int gameConfig) {
                        LogUtil.i("TAG", "UNION SDK INIT SUCCESS");
                    }

                    @Override
                    public void onMiSplashEnd() {
                        miSplashEnd = true;
                    }
                });
    }

    public void initMiAdSDK(Context context)
    {
        String appId = Constants.APP_ID; // appId由小米游戏中心分配
        String appName = context.getResources().getString(R.string.app_name); // 应用的名称


        // SDK初始化配置
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(false)    // 设置debug模式
                .setStaging(false)  // 设置测试联调环境
                .build();

        // Success and failure are only logged, with the failure code included, so a failed ad init
        // does not stop the caller.
        MiMoNewSdk.init(context,
                appId,
                appName,
                config,
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        LogUtil.d("TAG", "init onSuccess: ");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.d("TAG", "init failed: " + code);
                    }
                });

    }

    public void initUMengSDK(Context context)
    {
        // 初始化友盟统计SDK
        UMConfigure.init(context, Constants.APP_KEY_UMENG, Constants.CHANNEL_UMENG, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 页面数据采集模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
