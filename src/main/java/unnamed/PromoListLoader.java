/*
 * Parses a promo-list response into PromoApp objects that are filled through setters, one per JSON
 * object in "data". The result is never null: a failed, missing or non-status-1 response gives an
 * empty list. parseResponse is public here, so callers can also parse a JSONObject they already
 * hold.
 */
package unnamed;

import android.content.Context;

import com.aldaren.photocollagemaker.model.PromoApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推广列表加载
 */
public class PromoListLoader extends CachedJsonLoader<ArrayList<PromoApp>> {

    @Override
    public ArrayList<PromoApp> parseResponse(JSONObject response) {
        return parsePromoList(response);
    }

    /**
     * 构造
     *
     * @param context
     * @param jsonName
     */
    public PromoListLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    public ArrayList<PromoApp> parsePromoList(JSONObject data) {
        JSONObject appItem;
        JSONArray promoListArray;
        final ArrayList<PromoApp> promotions = new ArrayList<>();
        if (data != null && data.optInt("status") == 1) {
            promoListArray = data.optJSONArray("data");
            if (promoListArray != null) {
                final int total = promoListArray.length();
                for (int i = 0; i < total; i++) {
                    // Each entry has its own try, so an entry that throws is logged and skipped
                    // while the rest are still parsed.
                    try {
                        appItem = promoListArray.optJSONObject(i);
                        if (appItem != null) {
                            PromoApp promoApp = new PromoApp();
                            // optString without a fallback returns "" for a missing key, so no
                            // field is ever set to null.
                            promoApp.setTitle(appItem.optString("title"));
                            promoApp.setSponsored(appItem.optString("sponsored"));
                            promoApp.setBody(appItem.optString("body"));
                            promoApp.setIcon(appItem.optString("icon"));
                            promoApp.setCover(appItem.optString("cover"));
                            promoApp.setUrl(appItem.optString("url"));
                            promoApp.setPackage(appItem.optString("pkg"));
                            promotions.add(promoApp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return promotions;
    }
}
