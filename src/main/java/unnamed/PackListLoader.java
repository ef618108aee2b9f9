/*
 * Parses a pack-list response into MenuOption entries, one per JSON object in "data", taking the
 * locked flag, image count, name and image from each. It returns null instead of a list when the
 * status is not 1, when "data" is missing, or when the array is empty.
 */
package unnamed;

import android.content.Context;

import com.aldaren.photocollagemaker.model.MenuOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 素材列表加载
 */
public class PackListLoader extends CachedJsonLoader<ArrayList<MenuOption>> {

    @Override
    protected ArrayList<MenuOption> parseResponse(JSONObject response) {
        return parsePacks(response);
    }

    /**
     * 构造
     *
     * @param context
     * @param jsonName
     */
    public PackListLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    protected ArrayList<MenuOption> parsePacks(JSONObject data) {
        if (data != null && data.optInt("status") == 1) {
            ArrayList<MenuOption> menusItem = null;
            JSONObject packItem;
            JSONArray packListArray;
            int total = 0;
            packListArray = data.optJSONArray("data");
            if (packListArray != null) {
                total = packListArray.length();
            }
            // An empty or missing array reaches the null return below.
            if (total > 0) {
                menusItem = new ArrayList<>(total);
                for (int i = 0; i < total; i++) {
                    // Entries that are not objects are skipped, so the list can be shorter than
                    // total.
                    packItem = packListArray.optJSONObject(i);
                    if (packItem != null) {
                        menusItem.add(new MenuOption(
                                packItem.optBoolean("locked"),
                                packItem.optInt("total_image"),
                                packItem.optString("name", ""),
                                packItem.optString("image", ""))
                        );
                    }
                }
                return menusItem;
            }
        }
        // Callers must check for null here, unlike PromoListLoader, which always returns a list.
        return null;
    }
}
