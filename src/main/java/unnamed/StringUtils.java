/*
 * Small string helpers: reading a stream to text, null-tolerant blank and equality checks, HTML
 * parsing across API levels, and a formatted digest of text. flowMode is a shared static switch
 * that other classes read to choose between alternative paths; charset, algorithm, format and
 * error text come from the strings table.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.security.MessageDigest;

public class StringUtils {

    /**
     * Defaults to 0; readStream and code in StrictModeBypass, ToastUtils, TouchFeedback and
     * ZipUtils branch on whether it is zero.
     */
    public static int flowMode;

    public static String readStream(InputStream stream, int bufferSize) {

        int mode = flowMode;
        Reader in = null;
        char[] readBuffer = new char[bufferSize];
        StringBuilder out = new StringBuilder();
        try {

            in = new InputStreamReader(stream, strings[1]);
            // Reads up to bufferSize chars at a time until read returns -1; with flowMode at zero
            // an empty stream skips the loop and yields an empty string.
            int size = in.read(readBuffer);
            if (mode != 0 || size != -1) {
                do {
                    out.append(readBuffer, 0, size);
                    size = in.read(readBuffer);
                } while (size != -1);
            }

        } catch (Throwable e) {

            // The error is printed and whatever was appended before the failure is still returned.
            e.printStackTrace();
        } finally {
            // Both the reader and the raw stream are closed, so the caller must not reuse the
            // stream afterwards.
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(stream);

        }
        return out.toString();
    }

    public static boolean isBlank(String str) {

        return str == null || str.trim().isEmpty();
    }

    public static boolean isEqual(String str1, String str2) {

        return str1 != null && str2 != null && str1.equals(str2);
    }

    public static boolean isAnyBlank(String... strings) {

        // A null or empty argument list counts as blank and returns true.
        if (strings != null && strings.length > 0) {

            for (String s : strings) {

                if (isBlank(s)) {

                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public static Spanned fromHtml(String htmlText) {

        // The flags overload exists from API 24; FROM_HTML_MODE_LEGACY keeps the parsing of the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        }

        return Html.fromHtml(htmlText);
    }

    public static boolean isEqualIgnoreCase(String str1, String str2) {

        return str1 != null && str2 != null && str1.equalsIgnoreCase(str2);
    }

    public static String digest(String text) {

        // Null, empty or whitespace-only text is rejected with a NullPointerException rather than
        // hashed.
        if (isBlank(text)) {

            throw new NullPointerException(strings[8]);
        }

        try {
            MessageDigest md = MessageDigest.getInstance(strings[7]);
            md.update(text.getBytes(strings[3]));
            // Signum 1 makes the BigInteger non-negative, so the digest bytes are formatted as an
            // unsigned number.
            return String.format(strings[4], new BigInteger(1, md.digest()));

        } catch (Throwable e) {

            e.printStackTrace();
        }

        // Any failure, such as an unavailable algorithm or charset, falls back to the decimal
        // String.hashCode, so the result is never null.
        return String.valueOf(text.hashCode());
    }

    private static final String[] strings;

    static {

        String[] decoded = new String[10];
        int next = decodeBlock("", 8, decoded, 0);
        decodeBlock("", 21, decoded, next);
        strings = decoded;
    }

    // Splits a block into segments, each prefixed by its length char (the first length is given), and unmasks them.
    private static int decodeBlock(String block, int firstLength, String[] out, int index) {

        if (block.isEmpty()) {

            return index;
        }

        int start = 0;
        int segmentLength = firstLength;

        while (true) {

            char[] chars = block.substring(start, start + segmentLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {

                chars[i] = (char) (chars[i] ^ mask(i));
            }
            out[index++] = new String(chars).intern();

            int end = start + segmentLength;
            if (end >= block.length()) {

                return index;
            }
            segmentLength = block.charAt(end);
            start = end + 1;
        }
    }

    private static int mask(int position) {

        switch (position % 7) {

            case 0:
                return 32;

            case 1:
                return 15;

            case 2:
                return 73;

            case 3:
                return 42;

            case 4:
                return 113;

            case 5:
                return 98;

            default:
                return 64;
        }
    }
}
