/*
 * Gathers five R.id view ids as constants in MadIds, so the code that binds those native layouts
 * reads them from one place.
 */
package unnamed;

/**
 * View ids of the house-network (MAD) native layouts.
 */
public class MadResources {

    public static class MadIds {
        public static final int mad_ad_icon = R.id.mad_ad_icon;
        public static final int mad_ad_title = R.id.mad_ad_title;
        public static final int mad_ad_body = R.id.mad_ad_body;
        public static final int mad_ad_cta = R.id.mad_ad_cta;
        public static final int mad_media_view = R.id.mad_media_view;
    }
}
