/*
 * Shows the soft keyboard for a given view by fetching the input method service under the name in
 * entry 1 of a two-entry string table. The table is built once at class load by XOR-decoding the
 * source chunk by chunk. showKeyboard returns quietly on null arguments or a missing service, and
 * any exception is only logged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软件键盘辅助工具类，提供软件键盘的显示控制。
 */
public class KeyboardHelper {

    private static final String[] strings;

    // 类加载时按分段长度逐段异或解码字符串表
    static {
        // The table has two slots, and entry 1 is the service name that showKeyboard uses.
        String[] decoded = new String[2];
        int encodedLength = "".length();
        // This is only the first chunk's length; each later length is read from the character
        // after the previous chunk.
        char chunkLength = '\f';
        int end = -1;
        int index = 0;
        outer: while (true) {
            // An empty source publishes the array without decoding anything.
            if (encodedLength == 0) {
                strings = decoded;
                break;
            }
            int start = end + 1;
            char[] chars = "".substring(start, start + chunkLength).toCharArray();
            int charCount = chars.length;
            int pos;
            int decoding;
            // A chunk of one character or fewer starts decoding at once; a longer one switches
            // decoding on after the end-of-chunk check fails, so both decode every character.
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
                    // One character is decoded per pass, keyed by its position modulo 7; for
                    // example, position 9 gives 9 % 7 = 2 and key 70.
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (keyIndex % 7) {
                            case 0:
                                key = 126;
                                break;
                            case 1:
                                key = 53;
                                break;
                            case 2:
                                key = 70;
                                break;
                            case 3:
                                key = 37;
                                break;
                            case 4:
                                key = 63;
                                break;
                            case 5:
                                key = 89;
                                break;
                            default:
                                key = 51;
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
                // Once every character is decoded, the chunk is interned into the current slot.
                if (charCount <= pos) {
                    String value = new String(chars).intern();
                    int nextIndex = index + 1;
                    decoded[index] = value;
                    end = start + chunkLength;
                    // If source text remains, the next chunk's length is read and decoding
                    // restarts; otherwise the table is published.
                    if (end < encodedLength) {
                        chunkLength = "".charAt(end);
                        index = nextIndex;
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                decoding = 1;
            }
        }
    }

    /**
     * 显示软件键盘。
     *
     * @param context 上下文
     * @param view 接收输入的视图
     */
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(strings[1]);
            if (imm != null) {
                // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(view, 1);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
