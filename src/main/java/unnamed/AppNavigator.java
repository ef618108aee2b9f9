/*
 * Builds a table of strings once at class load, then uses its entries by index as intent actions,
 * categories, URL prefixes and package or class names for starting other apps and opening links.
 * Each opening method sets new-task and clear-task flags and starts an activity; on any failure it
 * moves to a backup, so openPrimaryUrl falls to openUri with the backup URL, then to
 * openUriWithComponent, which pins a component via applyFallbackComponent and finally
 * applyFirstResolvedComponent. Version and install-time lookups read PackageInfo from the package
 * manager and return caller defaults or zeros when the lookup fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用跳转工具类，提供版本查询、链接打开、应用启动与安装时间查询。
 *
 * 跳转均包含异常回退机制，目标不可用时依次尝试后备方式。
 * 内部使用静态字符串表，在类加载时解码。
 */
public class AppNavigator {

    // ── 字符串表 ──
    private static final String[] strings;

    // 类加载时按分段长度逐段异或解码字符串表
    static {
        // The table has 19 slots, and index is the slot that gets the next decoded chunk, so the
        // source must hold no more than 19 chunks.
        String[] decoded = new String[19];
        String encoded = "";
        int encodedLength = ""
                .length();
        // Only the first chunk's length is given here; the length of each later chunk is read from
        // the source character that directly follows the chunk before it.
        char chunkLength = '\u001a';
        int index = 0;
        int end = -1;
        outer: while (true) {
            // When there is no source text, the array is published without any decoding.
            if (encoded.isEmpty()) {
                strings = decoded;
                break;
            }
            // The chunk starts one character past the previous end, skipping the character that
            // held its length.
            int start = end + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int part = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos;
                int decoding;
                // Both branches decode the whole chunk: a chunk of one character or fewer starts
                // decoding at once, and a longer one first fails the end-of-chunk check below and
                // then switches decoding on.
                if (charCount <= 1) {
                    pos = 0;
                    decoding = 1;
                } else {
                    pos = 0;
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int keyIndex = pos;
                        // Each pass decodes one character and then breaks, so pos moves forward by
                        // one per pass and the key cycles with the character's position in the
                        // chunk; for example, position 8 gives 8 % 7 = 1 and key 6.
                        while (true) {
                            char ch = chars[pos];
                            int key;
                            switch (keyIndex % 7) {
                                case 0:
                                    key = 87;
                                    break;
                                case 1:
                                    key = 6;
                                    break;
                                case 2:
                                    key = 33;
                                    break;
                                case 3:
                                    key = 5;
                                    break;
                                case 4:
                                    key = 67;
                                    break;
                                case 5:
                                    key = 127;
                                    break;
                                default:
                                    key = 65;
                                    break;
                            }
                            chars[pos] = (char) (ch ^ key);
                            keyIndex++;
                            if (charCount != 0) {
                                break;
                            }
                            pos = charCount;
                        }
                        pos = keyIndex;
                        decoding = 0;
                        continue;
                    }
                    // Once pos reaches the chunk length, the chunk is done and is interned as a
                    // string into the current slot.
                    if (charCount <= pos) {
                        String value = new String(chars).intern();
                        int next;
                        // part stays -1 only for chunks reached from the top of the outer loop;
                        // chunks loaded below set part to 0 and take the second branch.
                        if (part != 0) {
                            int nextIndex = index + 1;
                            decoded[index] = value;
                            end = start + chunkLength;
                            // If source text remains after this chunk, its next character becomes
                            // the new chunk length and the outer loop reads the following chunk.
                            if (end < encodedLength) {
                                chunkLength = encoded.charAt(end);
                                index = nextIndex;
                                continue outer;
                            }
                            // When the first source runs out, decoding moves on to a second source
                            // with its own starting chunk length of 28, and the next chunk is read
                            // from its position 0.
                            encodedLength = ""
                                    .length();
                            encoded = "";
                            index = nextIndex;
                            next = -1;
                            chunkLength = '\u001c';
                        } else {
                            int nextIndex = index + 1;
                            decoded[index] = value;
                            next = start + chunkLength;
                            // In this branch, running past the end of the source ends decoding and
                            // publishes the table.
                            if (next >= encodedLength) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = encoded.charAt(next);
                            index = nextIndex;
                        }
                        start = next + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        part = 0;
                        break;
                    }
                    decoding = 1;
                }
            }
        }
    }

    // ── 版本查询 ──

    /**
     * 获取当前应用版本号
     */
    public static int getVersionCode(Context context, int defaultCode) {
        // Looks up the calling app's own package.
        return getVersionCode(context, context.getPackageName(), defaultCode);
    }

    /**
     * 获取指定包名的版本号
     */
    public static int getVersionCode(Context context, String packageName, int defaultCode) {
        try {
            // A null PackageInfo, or any exception such as an unknown package name, makes the
            // method return the caller's default.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return info != null ? info.versionCode : defaultCode;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return defaultCode;
    }

    // ── URL 构建 ──

    /**
     * 以字符串表中的前缀拼接备用链接
     */
    public static String buildFallbackUrl(String suffix) {
        // The suffix is appended unchanged after table entry 5, and nothing is encoded or escaped.
        return new StringBuilder().append(strings[5]).append(suffix).toString();
    }

    /**
     * 以字符串表中的前缀拼接主链接
     */
    public static String buildPrimaryUrl(String suffix) {
        return new StringBuilder().append(strings[14]).append(suffix).toString();
    }

    // ── 内部工具 ──

    /**
     * 为意图设置组件：依次尝试两个已安装的包，均不可用时使用首个解析到的活动
     */
    public static void applyFallbackComponent(Context context, Intent intent) {
        try {
            // getPackageInfo throws when the package in entry 2 is not installed, and that
            // exception sends control to the second candidate; if it is present, the component
            // comes from entries 3 and 13.
            context.getPackageManager().getPackageInfo(strings[2], PackageManager.GET_ACTIVITIES);
            intent.setClassName(strings[3], strings[13]);
        } catch (Throwable t1) {
            try {
                context.getPackageManager().getPackageInfo(strings[16], PackageManager.GET_ACTIVITIES);
                intent.setClassName(strings[10], strings[9]);
                // The second candidate also gets an extra keyed by entry 4, whose value is the
                // same package name (entry 10) that the component uses.
                intent.putExtra(strings[4], strings[10]);
            } catch (Throwable t2) {
                // Used only when neither candidate package is found.
                applyFirstResolvedComponent(context, intent);
            }
        }
    }

    /**
     * 为意图设置首个解析到的活动组件
     */
    public static void applyFirstResolvedComponent(Context context, Intent intent) {
        try {
            // The query intent uses action entry 18 and category entry 7, and MATCH_DEFAULT_ONLY
            // limits results to activities that accept the default category.
            Intent queryIntent = new Intent(strings[18]);
            queryIntent.addCategory(strings[7]);
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (apps != null && !apps.isEmpty()) {
                for (ResolveInfo info : apps) {
                    if (info != null) {
                        // The first non-null match becomes the component; if there are no matches,
                        // the intent is left unchanged.
                        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // ── 基础跳转方法 ──

    /**
     * 直接打开 URI，失败时改用带组件的方式
     */
    public static void openUri(Context context, String url) {
        try {
            Intent intent = new Intent(strings[0], Uri.parse(url));
            // NEW_TASK lets this start from a non-Activity context, and setFlags replaces any
            // flags already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            // A failed start, for example when no activity handles the URI, is retried with an
            // explicit component.
            openUriWithComponent(context, url);
        }
    }

    /**
     * 打开 URI（带回退组件）
     */
    public static void openUriWithComponent(Context context, String url) {
        try {
            Intent intent = new Intent(strings[0], Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The component has to be set before startActivity; a failure here is only logged, and
            // this is the last step of the chain.
            applyFallbackComponent(context, intent);
            context.startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // ── 公开跳转方法 ──

    /**
     * 打开主链接，失败时改为打开备用链接
     */
    public static void openPrimaryUrl(Context context, String suffix) {
        try {
            // This uses action entry 6 rather than entry 0, and on failure it opens the backup URL
            // through openUri, which has its own backup.
            Intent intent = new Intent(strings[6], Uri.parse(buildPrimaryUrl(suffix)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            openUri(context, buildFallbackUrl(suffix));
        }
    }

    /**
     * 依次尝试打开两个不同前缀拼接的链接
     */
    public static void openUrlWithAlternative(Context context, String suffix) {
        try {
            // Tries prefix entry 1 first and, if starting fails, prefix entry 15; a failure of the
            // second attempt is only logged.
            Intent intent = new Intent(strings[0], Uri.parse(new StringBuilder(strings[1]).append(suffix).toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable t1) {
            try {
                Intent intent = new Intent(strings[0], Uri.parse(new StringBuilder(strings[15]).append(suffix).toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } catch (Throwable t2) {
                t2.printStackTrace();
            }
        }
    }

    /**
     * 跳转到指定应用（通过包名启动）
     */
    public static void launchApp(Context context, String packageName) {
        if (context == null) return;
        try {
            // 不允许跳转自身
            if (ObjectUtils.equals(packageName, context.getPackageName())) return;
            // This is null when the package has no launchable activity, and in that case nothing
            // starts and no error is raised.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 以前缀拼接 URI，并以字符串表中的动作打开
     */
    public static void openPrefixedUri(Context context, String suffix) {
        try {
            Uri uri = Uri.parse(new StringBuilder(strings[12]).append(suffix).toString());
            Intent intent = new Intent(strings[17], uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 检查应用是否可启动
     */
    public static boolean isAppLaunchable(Context context, String packageName) {
        try {
            // A null launch intent or any exception both count as not launchable.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            return intent != null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    // ── 安装时间查询 ──

    /**
     * 获取应用首次安装时间
     */
    public static long getFirstInstallTime(Context context, String packageName) {
        // Calls getInstallTimes again, so the accessor for the other time does a second, separate
        // package lookup.
        return getInstallTimes(context, packageName)[0];
    }

    /**
     * 获取应用最后更新时间
     */
    public static long getLastUpdateTime(Context context, String packageName) {
        return getInstallTimes(context, packageName)[1];
    }

    /**
     * 获取安装时间数组 [首次安装时间, 最后更新时间]
     */
    public static long[] getInstallTimes(Context context, String packageName) {
        try {
            // A null context or an empty package name skips the lookup and returns zeros.
            if (context != null && !TextUtils.isEmpty(packageName)) {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
                if (info != null) {
                    return new long[]{info.firstInstallTime, info.lastUpdateTime};
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // A new long[2] holds {0, 0}, so 0 in either slot means the time was not available.
        return new long[2];
    }
}
