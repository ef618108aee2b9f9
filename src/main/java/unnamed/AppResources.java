package unnamed;

/**
 * Ids of the ad layer's resources, so that its code names them in one place.
 */
public class AppResources {

    /** String resources holding the app's ad settings (read by SettingsReader). */
    public static class Keys {
        public static final int AP_ADMOB_INTERSTITIAL_ID = R.string.ap_admob_interstitial_id;
        public static final int AP_ADMOB_NATIVE_ID = R.string.ap_admob_native_id;
        public static final int AP_ADMOB_PUBLISHER_ID = R.string.ap_admob_publisher_id;
        public static final int AP_ADMOB_REWARDED_ID = R.string.ap_admob_rewarded_id;
        public static final int AP_ADMOB_SMARTBANNER_ID = R.string.ap_admob_smartbanner_id;
        public static final int AP_AD_ADAPTIVE_BANNER = R.string.ap_ad_adaptive_banner;
        public static final int AP_AD_LOG = R.string.ap_ad_log;
        public static final int AP_AD_OPTIMIZE_BANNER = R.string.ap_ad_optimize_banner;
        public static final int AP_AD_RELEASE = R.string.ap_ad_release;
        public static final int AP_AD_TIMEOUT = R.string.ap_ad_timeout;
        public static final int AP_AN_BANNER_ID = R.string.ap_an_banner_id;
        public static final int AP_AN_FULLSCREEN_ID = R.string.ap_an_fullscreen_id;
        public static final int AP_AN_INTERSTITIAL_ID = R.string.ap_an_interstitial_id;
        public static final int AP_AN_NATIVE_ID = R.string.ap_an_native_id;
        public static final int AP_AN_REWARDED_ID = R.string.ap_an_rewarded_id;
        public static final int AP_APP_TIMEOUT = R.string.ap_app_timeout;
        public static final int AP_FB_AD_LOADING = R.string.ap_fb_ad_loading;
        public static final int AP_FB_BANNER_ID = R.string.ap_fb_banner_id;
        public static final int AP_FB_INSTALLER = R.string.ap_fb_installer;
        public static final int AP_FB_INTERSTITIAL_ID = R.string.ap_fb_interstitial_id;
        public static final int AP_FB_NATIVE_AD_ID = R.string.ap_fb_native_ad_id;
        public static final int AP_FB_NATIVE_BANNER_ID = R.string.ap_fb_native_banner_id;
        public static final int AP_FB_RECT_BANNER_ID = R.string.ap_fb_rect_banner_id;
        public static final int AP_FB_REWARDED_ID = R.string.ap_fb_rewarded_id;
        public static final int AP_FB_SPLASH_INTERSTITIAL_ID = R.string.ap_fb_splash_interstitial_id;
        public static final int AP_INTERSTITIAL_MODE = R.string.ap_interstitial_mode;
        public static final int AP_NATIVE_ADM_MODE = R.string.ap_native_adm_mode;
        public static final int AP_NATIVE_DFP_MODE = R.string.ap_native_dfp_mode;
        public static final int AP_PRIVACY_URL = R.string.ap_privacy_url;
        public static final int AP_PUB_BANNER_ID = R.string.ap_pub_banner_id;
        public static final int AP_PUB_INTERSTITIAL_ID = R.string.ap_pub_interstitial_id;
        public static final int AP_PUB_NATIVE_ID = R.string.ap_pub_native_id;
        public static final int AP_PUB_REWARDED_ID = R.string.ap_pub_rewarded_id;
        public static final int AP_PUB_SMARTBANNER_ID = R.string.ap_pub_smartbanner_id;
        public static final int AP_STARTAPP_APP_ID = R.string.ap_startapp_app_id;
        public static final int AP_STARTAPP_DEV_ID = R.string.ap_startapp_dev_id;
    }
}
