/*
 * Checks runtime permissions and keeps a per-group "already requested" flag in the default
 * SharedPreferences, keyed by a digest of the concatenated permission names. wasAllGranted writes
 * that flag from the request-result callback, and shouldShowRationale reads it, so
 * shouldShowRationale can only return false after wasAllGranted has run for the same permission
 * array. Because the key comes from names joined in order, ["A","B"] and ["B","A"] are tracked as
 * different groups.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;

/**
 * 运行时权限辅助工具类，提供 Android M+ (API 23) 权限检查的便捷封装。
 *
 * 请求记录：
 * - 使用 SharedPreferences 记录权限组是否请求过，key 由权限列表 md5 生成。
 *
 * 权限检查：
 * - hasPermissions: 检查权限是否已全部授予
 * - wasAllGranted: 检查授权结果是否全部通过，同时记录请求已发生
 * - shouldShowRationale: 判断是否应显示说明，仅当无需说明且此前已请求过时返回 false
 */
public class PermissionHelper {

    /**
     * 根据权限列表生成 MD5 标识，用于标记该权限组已请求过。
     */
    private static String buildPermissionKey(String[] permissions) {
        StringBuilder sb = new StringBuilder("");
        for (String e : permissions) {
            sb.append(e);
        }
        return StringUtils.digest(sb.toString());
    }

    // ── 权限状态判断 ──

    /**
     * 判断是否应显示权限说明。
     *
     * 逻辑：
     * 1. Android M 以下或权限列表为空 → 返回 true
     * 2. 任一权限的 shouldShowRequestPermissionRationale 返回 true → 返回 true
     * 3. 均无需说明且该权限组此前已请求过 → 返回 false
     * 4. 其余情况（从未请求过）→ 返回 true
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        boolean isShould = true;
        // Stops at the first permission whose rationale check is true; an exception ends the loop
        // and keeps the last value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0) {
            int count = permissions.length;
            for (int i = 0; i < count; i++) {
                try {
                    isShould = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
                } catch (Throwable t) {
                    break;
                }
                if (isShould) break;
            }
        }
        // 无需说明且已请求过时返回 false
        if (!isShould) {
            // For example, if no rationale is needed and the group was never recorded, the result
            // is true; if it was recorded, the result is false.
            isShould = wasRequested(activity, permissions);
            if (isShould) return false;
        }
        return true;
    }

    /**
     * 检查指定权限是否已全部授予。
     * Android M 及以上且权限列表为空时返回 false。
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above an empty array returns false, but below API 23 any array returns
            // true.
            if (permissions.length < 1) {
                return false;
            }
            // An exception during the checks ends the loop, and the method then returns true.
            try {
                int count = permissions.length;
                while (flag < count) {
                    if (ActivityCompat.checkSelfPermission(context, permissions[flag]) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                    flag++;
                }
            } catch (Throwable ignored) {
            }
        }
        return true;
    }

    /**
     * 权限请求结果回调辅助：记录已请求，并返回是否全部授予。
     *
     * @param context     当前上下文
     * @param permissions 本次请求的权限列表
     * @param grantResults 授权结果数组
     * @return true 表示全部授予
     */
    public static boolean wasAllGranted(Context context, String[] permissions, int[] grantResults) {
        // The request is recorded before the results are checked, so a denied request still counts
        // as requested.
        markRequested(context, permissions);
        return allGranted(grantResults);
    }

    /**
     * 检查授权结果数组中是否全部为 PERMISSION_GRANTED。
     */
    public static boolean allGranted(int[] grantResults) {
        // An empty results array, which the platform can deliver when a request is cancelled,
        // counts as not granted.
        if (grantResults.length < 1) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // ── 内部方法 ──

    /**
     * 检查该权限组是否已请求过。
     * 用于 shouldShowRationale 中排除从未请求的权限。
     */
    private static boolean wasRequested(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Only whether the key exists matters; the stored value is never read.
            return prefs.contains(buildPermissionKey(permissions));
        }
        return true;
    }

    /**
     * 标记该权限组已请求过。
     * 在每次调用权限请求回调时记录，用于后续 rationale 状态判断。
     */
    private static void markRequested(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // apply() writes asynchronously, and the key is what wasRequested later checks for.
            prefs.edit().putInt(buildPermissionKey(permissions), 1).apply();
        }
    }
}
