/*
 * Holds the last filter response and splits it in two stages. getIndicators builds the list of
 * indicator tabs and stores each tab's raw "filter" array in a map keyed by type name. getFilters
 * later turns one stored array into FilterItem objects. Calls must run in order: load first, which
 * sets the response through parseResponse, then getIndicators, then getFilters. If any step is
 * skipped, the later ones return empty lists.
 */
package unnamed;

import android.content.Context;

import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.model.GpuIndicatorType;
import com.aldaren.photocollagemaker.model.IndicatorItem;
import com.aldaren.photocollagemaker.model.LockFilterType;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 过滤器列表
 */
public class FilterLoader extends CachedJsonLoader<JSONObject> {

    /**
     * Keys are GpuIndicatorType.name() values. getIndicators fills the map and getFilters reads
     * it, so a type is only found after getIndicators has run on a response that contains it.
     */
    private Map<String, JSONArray> filtersByType;
    /**
     * Replaced on every load, including with null when neither the network nor the cache produced
     * JSON.
     */
    private JSONObject response;

    @Override
    protected JSONObject parseResponse(JSONObject response) {
        // Stores the response as a side effect so that getIndicators can read it later, and
        // returns it unchanged.
        return setResponse(response);
    }

    protected JSONObject setResponse(JSONObject response){
        this.response = response;
        return response;
    }

    /**
     * 构造
     *
     * @param context
     * @param jsonName
     */
    public FilterLoader(Context context, String jsonName) {
        super(context, jsonName);
        this.filtersByType = new ConcurrentHashMap<>(2);
    }

    /**
     * 获取指示列表，并记录每个指示下的特效
     *
     * @return
     */
    public ArrayList<IndicatorItem> getIndicators() {
        // 指示列表
        ArrayList<IndicatorItem> indicators = new ArrayList<>();
        // Without a status-1 response the method returns an empty list and leaves the map
        // untouched.
        if (this.response != null && this.response.optInt("status") == 1) {
            final JSONArray indicatorsArray = response.optJSONArray("data");
            if (indicatorsArray != null) {
                final int total = indicatorsArray.length();
                for (int i = 0; i < total; i++) {
                    final JSONObject indicatorObject = indicatorsArray.optJSONObject(i);
                    // A null entry in the array gives a null type string, which parseType turns
                    // into a null type.
                    final String typeValue = indicatorObject != null ? indicatorObject.optString("type") : null;
                    final GpuIndicatorType type = this.parseType(typeValue);
                    // Entries are skipped when the type is unknown, INDICATOR or BASIC, so those
                    // types never get a tab or a filter array.
                    if (indicatorObject != null && type != null && type != GpuIndicatorType.INDICATOR && type != GpuIndicatorType.BASIC) {
                        try {
                            IndicatorItem indicator = new IndicatorItem(indicatorObject.optString("title", ""), type);
                            indicators.add(indicator);
                            // 添加该指示下的特效列表
                            this.filtersByType.put(type.name(), indicatorObject.optJSONArray("filter"));
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
        return indicators;
    }

    /**
     * 获取指定类型的特效
     *
     * @param type
     * @return
     */
    public ArrayList<FilterItem> getFilters(GpuIndicatorType type) {
        final ArrayList<FilterItem> filters = new ArrayList<>();
        // The type must be non-null because name() is called on it. A type with no stored array
        // gives an empty list.
        JSONArray filtersArray = this.filtersByType.get(type.name());
        if (filtersArray != null) {
            JSONObject filterObject;
            int total = filtersArray.length();
            for (int i = 0; i < total; i++) {
                filterObject = filtersArray.optJSONObject(i);
                if (filterObject != null) {
                    try {
                        // The numeric "lock" field is mapped through getLockType, and missing
                        // strings become "".
                        final FilterItem item = new FilterItem(
                                filterObject.optString("name", ""),
                                filterObject.optString("icon", ""),
                                getLockType(filterObject.optInt("lock")),
                                filterObject.optBoolean("adjust")
                        );
                        // The "path" field is stored as the item's label.
                        item.setLabel(filterObject.optString("path", ""));
                        filters.add(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filters;
    }

    /**
     * 获取锁定类型
     *
     * @param lockType
     * @return
     */
    private LockFilterType getLockType(int lockType) {
        LockFilterType lockFilterType = LockFilterType.NONE;
        // A value that matches neither the LOCKED id nor the UNLOCKED id, including the optInt
        // default of 0 for a missing key, falls back to NONE.
        if (lockType == LockFilterType.LOCKED.getId()) {
            lockFilterType = LockFilterType.LOCKED;
        } else if (lockType == LockFilterType.UNLOCKED.getId()) {
            lockFilterType = LockFilterType.UNLOCKED;
        }
        return lockFilterType;
    }

    /**
     * 获取特效类型
     *
     * @param type
     * @return
     */
    private GpuIndicatorType parseType(String type) {
        GpuIndicatorType itemType = null;
        if (type != null) {
            try {
                // valueOf needs the exact constant name. Any other string throws, the exception is
                // swallowed, and null is returned.
                itemType = GpuIndicatorType.valueOf(type);
            } catch (Throwable ignore) {
            }
        }
        return itemType;
    }
}
