/*
 * Holds the game's shared configuration: SDK identifiers, the analytics channel, ad slot IDs,
 * SharedPreferences names, two mutable counters and the privacy notice text.
 */
package xiaomi;

/**
 * 配置区域
 */
public class Constants {

    //小米游戏的appId和appKey
    public static final String APP_ID = "YOUR_MI_APP_ID";
    public static final String APP_KEY = "YOUR_MI_APP_KEY";
    /**
     * GameApplication passes this key and CHANNEL_UMENG to the Umeng pre-init call.
     */
    public static final String APP_KEY_UMENG = "YOUR_UMENG_APP_KEY";

    /**
     * 渠道
     */
    public static final String CHANNEL_UMENG = "xiaomi";

    /**
     * 开屏广告ID
     */
    public static final String SPLASH_ID = "YOUR_SPLASH_AD_ID";
    /**
     * 半屏插屏广告ID
     */
    public static final String INTERSTITIAL_HALF_ID = "YOUR_INTERSTITIAL_HALF_AD_ID";
    /**
     * Banner广告ID
     */
    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    /**
     * 原生信息流广告ID
     */
    public static final String FEED_RENDER_ID = "YOUR_FEED_RENDER_AD_ID";
    /**
     * 激励视频广告ID
     */
    public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_AD_ID";

    public static final String SP_NEW_PLAYER = "new_player";   //新手指导SP标记

    public static final String SP_PERMISSION = "sp_permission";   //权限SP
    /**
     * GameApplication uses this one string as both the preferences file name and the boolean key
     * that gates SDK setup. A missing key reads as false.
     */
    public static final String SP_PRIVACY = "privacy_key";   //隐私权限SP

    /**
     * These two are mutable statics, not constants. Every reader and writer shares one global
     * value.
     */
    public static int clickCount = 0;  //点击次数
    public static long recordIntoGame = 0; //进入游戏时间

    /**
     * This part ends with an unclosed opening bracket, so the caller must supply what follows
     * before it is joined with the second part.
     */
    public static final String privacy_big_description1 = "感谢您选择【";
    public static final String privacy_big_description2 = "我们非常重视您的个人信息和隐私保护，" +
            "为了更好的保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》与《用户协议》内的所有条款，以帮助您充分了解我们收集、使用、存储和共享个人" +
            "信息的情况：" + "\n" + "1.获取设备识别码：用于用户安卓统计、区分用户来源" + "\n" + "● 使用SDK名称：友盟SDK" + "\n" + "● 服务类型：统计分析" +
            "\n" + "● 收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息等）" +
            "\n" + "● 隐私权政策链接：https://www.umeng.com/page/policy。" + "\n" + "2.读写存储权限：用于图片下载到本地、分享功能。" + "\n" +
            "3.访问定位权限：用户提供更好的定制化体验。" + "\n" + "游戏将以弹窗的形式向您请求权限，您可以选择授予或拒绝权限。授予或拒绝权限后，您可以随时在手机的设置界面进行修改。";

}
