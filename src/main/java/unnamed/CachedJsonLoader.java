package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Json 加载工具
 */
public abstract class CachedJsonLoader<T> {

    private String jsonName;
    private Context context;

    /**
     * 构造
     *
     * @param context
     * @param jsonName
     */
    CachedJsonLoader(Context context, String jsonName) {
        this.context = context;
        this.jsonName = jsonName;
    }

    /**
     * 加载，有网络则刷新，无网络则使用缓存
     *
     * @param url
     * @return
     */
    public T load(final String url) {
        // Refreshes from the network whenever the cache is stale and the device is online. Only
        // loadOrCache(url, true) forces the cache.
        return loadOrCache(url, false);
    }

    /**
     * 加载
     *
     * @param url     目标 url
     * @param useCache 是否使用缓存
     * @return
     */
    public T loadOrCache(final String url, final boolean useCache) {
        // Throws before any I/O if constructed with a null name or context.
        this.requireFields();
        long lastCacheTime = JsonFileCache.getCacheTime(this.context, this.jsonName);
        long cacheTtl = PrefsStore.getCacheTtl(this.context, 0L);
        // No cache file (time 0) always refreshes. Example: a file cached 5 minutes ago with a TTL
        // of 600000 gives 300000 < 600000, so no refresh. A TTL of 0 makes every cache stale.
        boolean isNeedRefresh = lastCacheTime <= 0 || System.currentTimeMillis() - lastCacheTime >= cacheTtl;
        JSONObject response;
        // 有网络就准备刷新一次
        boolean isOnline = NetworkUtils.isConnected(this.context);
        if (!useCache && isNeedRefresh && isOnline) {
            response = JsonFileCache.fetchJson(url);
            // Only status 1 responses are cached. A failed refresh falls through to the previous
            // cache file.
            if (response != null && response.optInt("status") == 1) {
                cacheResponse(response);
                return parseResponse(response);
            }
        }
        // readJsonFile may return null, so every parseResponse must accept null.
        response = JsonFileCache.readJsonFile(this.context, this.jsonName);
        return parseResponse(response);
    }

    /**
     * 缓存
     *
     * @param content
     */
    protected void saveCache(String content) {
        if (this.context != null && content != null && this.jsonName != null) {
            JsonFileCache.writeCache(this.context, content, this.jsonName);
        }
    }

    /**
     * 解析请求的响应内容
     *
     * @param response
     */
    protected abstract T parseResponse(JSONObject response);

    /**
     * 缓存响应内容
     *
     * @param response
     */
    protected void cacheResponse(JSONObject response) {
        if (response != null) {
            this.saveCache(response.toString());
        }
    }

    /**
     * 检查必要的参数
     */
    private void requireFields() {
        if (this.jsonName == null || this.context == null) {
            throw new NullPointerException("jsonName or context must be not null");
        }
    }
}
