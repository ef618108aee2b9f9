package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Fetches the remote settings (API 1003) that UpdatePromoActivity applies: from the server when
 * fetching is enabled, the cache is stale and the device is online, else the cached copy.
 */
public class ConfigFetcher {
    private static final int API_ID = 1003;

    public static JSONObject fetch(Context context, boolean fetchEnabled) {
        CachedJsonLoader<JSONObject> loader = new CachedJsonLoader<JSONObject>(context, ApiUrlBuilder.buildHashedUrl(API_ID)) {
            @Override
            protected JSONObject parseResponse(JSONObject response) {
                return response;
            }
        };
        return loader.loadOrCache(ApiUrlBuilder.buildUrl(context, API_ID), !fetchEnabled);
    }
}
