/*
 * Builds request URLs for the remote API by joining a fixed base with an API id and a fixed set of
 * query parameters, and also derives a digest that identifies an API without those parameters.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Api 地址构造
 */
public class ApiUrlBuilder {
    private static final String baseUrl = ApiConstants.HOST + "collage." + ApiConstants.TLD;

    /**
     * 构造 url
     *
     * @param context
     * @param apiId
     * @return
     */
    public static String buildUrl(final Context context, int apiId) {
        // The language is read from Locale.getDefault() on every call, so the URL follows the
        // device locale, and the signature is the last update time that AppNavigator reports for a
        // fixed package name.
        return baseUrl +
                ApiConstants.PATH + apiId
                + ApiConstants.LANG_PARAM + Locale.getDefault().getLanguage()
                + ApiConstants.VERSION_PARAM + "4"
                + ApiConstants.APP_ID_PARAM + "com.aldaren.photocollagemaker"
                + ApiConstants.SIGNATURE_PARAM + AppNavigator.getLastUpdateTime(context, "com.aldaren.photocollagemaker");
    }

    /**
     * Hash url
     *
     * @param apiId
     * @return
     */
    public static String buildHashedUrl(int apiId) {
        // Only the base, the path and the id are digested, so the hash stays the same when the
        // locale or the update time changes.
        String url = baseUrl + ApiConstants.PATH + apiId;
        return StringUtils.digest(url);
    }
}
