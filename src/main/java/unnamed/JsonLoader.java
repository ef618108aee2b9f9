package unnamed;

import android.content.Context;

import com.aldaren.photocollagemaker.model.GalleryConfig;

import org.json.JSONObject;

/**
 * 背景图库加载 (API 1006). Never returns null: a bad status or missing "data" gives an empty
 * gallery.
 */
public class JsonLoader extends CachedJsonLoader<GalleryConfig> {

    public JsonLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    @Override
    protected GalleryConfig parseResponse(JSONObject response) {
        JSONObject data = response != null && response.optInt("status") == 1 ? response.optJSONObject("data") : null;
        if (data == null) {
            return new GalleryConfig(0, "", "");
        }
        return new GalleryConfig(data.optInt("count"), data.optString("image", ""), data.optString("thumb", ""));
    }
}
