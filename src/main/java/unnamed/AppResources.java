package unnamed;

/**
 * Resource ids of the ad layer, in one place for its loaders.
 */
public class AppResources {

    /**
     * Layouts the native ad loaders inflate.
     */
    public static class LayoutIds {
        public static final int ap_ad_adm_app_install_large = R.layout.ap_ad_adm_app_install_large;
        public static final int ap_ad_adm_app_install_large_horizontal = R.layout.ap_ad_adm_app_install_large_horizontal;
        public static final int ap_ad_adm_app_install_medium = R.layout.ap_ad_adm_app_install_medium;
        public static final int ap_ad_adm_content_large = R.layout.ap_ad_adm_content_large;
        public static final int ap_ad_adm_content_large_horizontal = R.layout.ap_ad_adm_content_large_horizontal;
        public static final int ap_ad_adm_content_medium = R.layout.ap_ad_adm_content_medium;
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
