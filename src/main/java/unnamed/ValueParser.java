package unnamed;

/**
 * 值解析工具类，提供安全的字符串到数值类型的转换。
 *
 * 解析方法在遇到空值或空字符串时返回给定的默认值；
 * 整数解析在格式非法时同样返回默认值，避免 NumberFormatException 导致崩溃。
 */
public class ValueParser {

    // ── 插值 ──

    /**
     * 线性插值计算 float 值。
     *
     * 按比例在起点值 start 与终点值 end 之间取值。
     *
     * @param ratio    比例 (0-100)
     * @param start    起点值
     * @param end      终点值
     * @return 插值结果
     */
    public static float lerpFloat(float ratio, float start, float end) {
        return (end - start) * ratio / 100.0f + start;
    }

    /**
     * 线性插值计算 int 值。
     *
     * 按比例在起点值 start 与终点值 end 之间取值。
     *
     * @param ratio    比例 (0-100)
     * @param start    起点值
     * @param end      终点值
     * @return 插值结果
     */
    public static int lerpInt(int ratio, int start, int end) {
        return (end - start) * ratio / 100 + start;
    }

    // ── 字符串解析为数值 ──

    /**
     * 安全解析字符串为 int，失败时返回默认值。
     *
     * @param text      待解析的字符串
     * @param fallback  解析失败时的默认值
     * @return 解析结果，或默认值
     */
    public static int parseIntOr(String text, int fallback) {
        try {
            if (text != null && text.length() > 0) {
                return Integer.parseInt(text.trim());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fallback;
    }

    /**
     * 安全解析字符串为 long，失败时返回默认值。
     *
     * @param text      待解析的字符串
     * @param fallback  解析失败时的默认值
     * @return 解析结果，或默认值
     */
    public static long parseLongOr(String text, long fallback) {
        try {
            if (text != null && text.length() > 0) {
                return Long.parseLong(text.trim());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fallback;
    }

    /**
     * 解析字符串为 boolean，字符串为空值或空串时返回默认值。
     *
     * @param text      待解析的字符串
     * @param fallback  字符串为空时的默认值
     * @return 解析结果，或默认值
     */
    public static boolean parseBooleanOr(String text, boolean fallback) {
        try {
            if (text != null && text.length() > 0) {
                return Boolean.parseBoolean(text.trim());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fallback;
    }
}
