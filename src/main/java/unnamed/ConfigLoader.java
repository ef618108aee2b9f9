/*
 * Turns a config response, whether fetched or cached, into an ItemGroup. The app settings go into
 * the header ItemInfo, and the three optional promo objects become the first, second and third
 * items. Only a response whose status is 1 fills anything. Any other response, including the null
 * that CachedJsonLoader passes when no cache file exists, still yields a new, empty ItemGroup and
 * never null.
 */
package unnamed;

import android.content.Context;

import com.aldaren.photocollagemaker.model.ItemGroup;
import com.aldaren.photocollagemaker.model.ItemInfo;
import com.aldaren.photocollagemaker.model.PromoApp;

import org.json.JSONObject;

/**
 * 配置文件
 */
public class ConfigLoader extends CachedJsonLoader<ItemGroup> {

    /**
     * CachedJsonLoader.loadOrCache calls this for the network result and for the cache fallback
     * alike, so the parser must cope with a null argument.
     */
    @Override
    protected ItemGroup parseResponse(JSONObject response) {
        return parseConfig(response);
    }

    /**
     * 构造
     *
     * @param context
     * @param jsonName
     */
    public ConfigLoader(Context context, String jsonName) {
        super(context, jsonName);
    }

    protected ItemGroup parseConfig(JSONObject data) {
        final ItemGroup configItem = new ItemGroup();
        JSONObject mainObj;
        // A null, failed or non-1-status response skips all parsing, and the empty group is
        // returned.
        if (data != null && data.optInt("status") == 1) {
            mainObj = data.optJSONObject("data");
            JSONObject appInfoObj = null;
            if (mainObj != null) {
                appInfoObj = mainObj.optJSONObject("app");
                if (appInfoObj != null) {

                    // ItemInfo's generic setters carry the app fields: width holds request_ttl
                    // (default 600000), height holds promo_ttl (default 30*60*1000 = 1,800,000),
                    // selected holds force_update, sortOrder holds version_code, title holds pkg,
                    // subtitle holds title, iconName holds message, description holds url,
                    // position holds font_count and tag holds font_url.
                    final ItemInfo info = new ItemInfo();
                    // 应用信息
                    info.setWidth(appInfoObj.optInt("request_ttl", 600000));    // 请求的频率
                    info.setHeight(appInfoObj.optInt("promo_ttl", 30 * 60 * 1000)); // 推广频率
                    info.setSelected(appInfoObj.optBoolean("force_update"));    // 强制更新
                    info.setSortOrder(appInfoObj.optInt("version_code"));       // 版本号
                    info.setTitle(appInfoObj.optString("pkg"));                 // 包名
                    info.setSubtitle(appInfoObj.optString("title"));            // 标题
                    info.setIconName(appInfoObj.optString("message"));          // 消息
                    info.setDescription(appInfoObj.optString("url"));           // 链接
                    info.setPosition(appInfoObj.optInt("font_count"));          // 字体数量
                    info.setTag(appInfoObj.optString("font_url"));              // 字体地址
                    configItem.setHeaderItem(info);
                }
                // 展示推广
                appInfoObj = mainObj.optJSONObject("promo_view");
                // promo_view is the only promo built with the constructor that takes the "enable"
                // flag first, and each missing string field becomes "".
                if (appInfoObj != null) {
                    configItem.setFirstItem(new PromoApp(
                            appInfoObj.optBoolean("enable"),
                            appInfoObj.optString("icon", ""),
                            appInfoObj.optString("title", ""),
                            appInfoObj.optString("sponsored", ""),
                            appInfoObj.optString("body", ""),
                            appInfoObj.optString("cover", ""),
                            appInfoObj.optString("url", ""),
                            appInfoObj.optString("pkg", ""))
                    );
                }
                // 启动推广
                appInfoObj = mainObj.optJSONObject("promo_launch");
                // promo_launch uses the constructor without an enable flag, and missing fields
                // default to "".
                if (appInfoObj != null) {
                    configItem.setSecondItem(new PromoApp(
                            appInfoObj.optString("icon", ""),
                            appInfoObj.optString("title", ""),
                            appInfoObj.optString("sponsored", ""),
                            appInfoObj.optString("body", ""),
                            appInfoObj.optString("cover", ""),
                            appInfoObj.optString("url", ""),
                            appInfoObj.optString("pkg", "")
                    ));
                }
                // 退出推广
                appInfoObj = mainObj.optJSONObject("promo_exit");
                // promo_exit is parsed exactly like promo_launch.
                if (appInfoObj != null) {
                    configItem.setThirdItem(new PromoApp(
                            appInfoObj.optString("icon", ""),
                            appInfoObj.optString("title", ""),
                            appInfoObj.optString("sponsored", ""),
                            appInfoObj.optString("body", ""),
                            appInfoObj.optString("cover", ""),
                            appInfoObj.optString("url", ""),
                            appInfoObj.optString("pkg", "")
                    ));
                }
            }
        }
        // Each of the header and the three items is set only when its JSON object exists, so any
        // subset of them may be missing from the returned group.
        return configItem;
    }
}
