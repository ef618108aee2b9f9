/*
 * Static helpers that fetch JSON text over HTTP and keep it as files in an "api_cache" folder
 * under the app cache directory. Every read path swallows its errors, so callers get null for a
 * failed request, a missing or unreadable file, or text that is not valid JSON. CachedJsonLoader
 * relies on getCacheTime, which uses the file modification time as the moment the cache was last
 * written, to decide when to refresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Json 文件存取
 */
public class JsonFileCache {
    /**
     * 获取最新
     *
     * @param url
     * @return
     */
    public static JSONObject fetchJson(final String url) {
        JSONObject jsonObject = null;
        try {
            final String jsonString = fetchText(url);
            if (!TextUtils.isEmpty(jsonString)) {
                // A body that is not a JSON object throws here, the exception is caught, and the
                // method returns null instead.
                jsonObject = new JSONObject(jsonString);
            }
        } catch (Throwable ignore) {
        }
        return jsonObject;
    }

    /**
     * 读取文件
     *
     * @param context
     * @param jsonName
     * @return
     */
    public static JSONObject readJsonFile(final Context context, final String jsonName) {
        JSONObject result = null;
        try {
            final String fileContent = readCachedText(context, jsonName);
            if (!TextUtils.isEmpty(fileContent)) {
                // A corrupt cache file is handled the same way and gives null instead of throwing.
                result = new JSONObject(fileContent);
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 从网络获取文本
     *
     * @param url
     * @return
     */
    public static String fetchText(final String url) {
        String text = null;
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // The cast assumes an http or https URL. Any other scheme throws, and that is
            // swallowed.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            // Both the read timeout and the connect timeout are 15 * 1000 = 15000 ms.
            connection.setReadTimeout(15 * 1000);
            connection.setConnectTimeout(15 * 1000);
            connection.connect();
            // Any status other than 200 leaves text null, even if the server sent a body.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
                text = readStream(in, 1024);
            }
        } catch (Throwable ignore) {
        } finally {
            IoUtils.closeQuietly(in);
            if (connection != null) {
                // The error stream is closed as well before disconnecting, so a non-200 response
                // does not leave it open.
                IoUtils.closeQuietly(connection.getErrorStream());
                connection.disconnect();
            }
        }
        return text;
    }

    /**
     * 读取本地缓存文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String readCachedText(Context context, String fileName) {
        String result = null;
        try {
            File cacheFile = new File(getCacheDirectory(context), fileName);
            // A missing file gives null rather than an empty string, which readJsonFile then
            // treats as no cache.
            if (cacheFile.exists() && cacheFile.canRead()) {
                // readStream closes this FileInputStream itself.
                result = readStream(new FileInputStream(cacheFile), 1024);
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

    /**
     * 获取最后一次缓存的时间
     *
     * @param context
     * @param fileName
     * @return
     */
    public static long getCacheTime(Context context, String fileName) {
        final File file = new File(getCacheDirectory(context), fileName);
        if (file.exists()) {
            // The modification time stands in for the time of the last write, because writeCache
            // rewrites the whole file.
            return file.lastModified();
        }
        // 0 means no cache file, which CachedJsonLoader treats as needing a refresh.
        return 0;
    }

    /**
     * 写入缓存
     *
     * @param context
     * @param content
     * @param fileName
     */
    public static void writeCache(Context context, String content, String fileName) {
        FileOutputStream out = null;
        try {
            File cache = getCacheDirectory(context);
            cache = new File(cache, fileName);
            // FileOutputStream truncates the existing file, so every save fully replaces the old
            // JSON and resets its modification time.
            out = new FileOutputStream(cache);
            // The text is encoded as UTF-8 to match the decoding in readStream.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * 读取流的全部内容
     *
     * @param in
     * @param bufferSize
     * @return
     */
    public static String readStream(final InputStream in, final int bufferSize) {
        InputStreamReader reader = null;
        // bufferSize only sizes the buffer. The result grows to the full stream length.
        final char[] buffer = new char[bufferSize];
        final StringBuilder out = new StringBuilder();
        try {
            reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            // Only charsRead characters are appended each time, so leftovers in the buffer from an
            // earlier read are ignored. For example, 2500 characters with a buffer of 1024 are
            // read as 1024, 1024 and 452.
            for (int charsRead = reader.read(buffer); charsRead != -1; charsRead = reader.read(buffer)) {
                out.append(buffer, 0, charsRead);
            }
        } catch (Throwable ignore) {
        } finally {
            // Both the reader and the stream are closed. If reading fails partway, the text read
            // so far is returned.
            IoUtils.closeQuietly(reader);
            IoUtils.closeQuietly(in);
        }
        return out.toString();
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */
    private static File getCacheDirectory(Context context) {
        final File cacheDir = context.getCacheDir();

        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        final File individualCacheDir = new File(cacheDir, "api_cache");
        if (!individualCacheDir.exists()) {
            // If the subfolder cannot be created, the cache directory itself is used, so writes
            // and later reads still resolve to the same place.
            if (!individualCacheDir.mkdir()) {
                return cacheDir;
            }
        }
        return individualCacheDir;
    }
}
