/*
 * Collects the R ids the ad code uses into three groups: string resources holding ad settings,
 * native ad layouts, and the view ids inside those layouts. Each constant is a plain copy of its R
 * value taken when the class loads. Reading it therefore gives the same id as naming R directly,
 * and a renamed or removed resource must be changed here too. Only ids live here; the text,
 * layouts and views themselves are looked up at run time through the usual Android resource calls.
 */
package unnamed;

/**
 * Ids of the ad layer's resources, so that its code names them in one place.
 */
public class AppResources {

    /** String resources holding the app's ad settings (read by SettingsReader). */
    public static class Keys {
        /**
         * Each of these holds a string resource id, not the setting itself. The text is read when
         * the settings are loaded, so a resource folder for another flavour or locale can change a
         * value without touching code.
         */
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
        /**
         * The AN, FB, PUB and STARTAPP keys follow the same pattern as the AdMob ones above. Each
         * id resolves to whatever text the strings resources give it, including an empty string if
         * the resource is left blank.
         */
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
        /**
         * The mode, timeout, log and URL keys are stored as strings like the unit ids. Any number
         * or flag among them has to be parsed by the reader.
         */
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

    /**
     * Layouts the native ad loaders inflate.
     */
    public static class LayoutIds {
        /**
         * Each constant has the same name as its layout resource, so searching for a layout name
         * finds both the XML file and this reference.
         */
        public static final int ap_ad_adm_app_install_large = R.layout.ap_ad_adm_app_install_large;
        public static final int ap_ad_adm_app_install_large_horizontal = R.layout.ap_ad_adm_app_install_large_horizontal;
        public static final int ap_ad_adm_app_install_medium = R.layout.ap_ad_adm_app_install_medium;
        public static final int ap_ad_adm_content_large = R.layout.ap_ad_adm_content_large;
        public static final int ap_ad_adm_content_large_horizontal = R.layout.ap_ad_adm_content_large_horizontal;
        public static final int ap_ad_adm_content_medium = R.layout.ap_ad_adm_content_medium;
        /**
         * The fan, mad and unified layouts sit in the same list as the adm ones. Which one is
         * inflated is decided by the loaders, not here.
         */
        public static final int ap_ad_fan_native = R.layout.ap_ad_fan_native;
        public static final int ap_ad_fan_native_horizontal = R.layout.ap_ad_fan_native_horizontal;
        public static final int ap_ad_fan_native_banner = R.layout.ap_ad_fan_native_banner;
        public static final int ap_ad_fan_native_banner_tiny = R.layout.ap_ad_fan_native_banner_tiny;
        public static final int ap_ad_mad_native_banner = R.layout.ap_ad_mad_native_banner;
        public static final int ap_ad_mad_native_large = R.layout.ap_ad_mad_native_large;
        public static final int ap_ad_mad_native_large_horizontal = R.layout.ap_ad_mad_native_large_horizontal;
        public static final int ap_ad_unified_large = R.layout.ap_ad_unified_large;
        public static final int ap_ad_unified_large_horizontal = R.layout.ap_ad_unified_large_horizontal;
        public static final int ap_ad_unified_medium = R.layout.ap_ad_unified_medium;
    }

    /**
     * View ids the native ad layouts share.
     */
    public static class ResourceIds {
        /**
         * Because the native layouts share these ids, code that binds a native ad can look its
         * views up by the same constant whatever layout was inflated. A layout that lacks one of
         * them makes findViewById return null for that id.
         */
        public static final int native_ad_layout = R.id.native_ad_layout;
        public static final int native_ad_icon = R.id.native_ad_icon;
        public static final int native_ad_title = R.id.native_ad_title;
        public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;
        public static final int ad_choices_container = R.id.ad_choices_container;
        public static final int native_ad_media = R.id.native_ad_media;
        public static final int native_ad_social_context = R.id.native_ad_social_context;
        public static final int native_ad_body = R.id.native_ad_body;
        public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;
        public static final int native_ad_rating = R.id.native_ad_rating;
    }
}
