/*
 * Static helpers for range checks, byte comparison, byte-order reversal and rethrowing any
 * Throwable without declaring it.
 */
package unnamed;

import java.nio.charset.Charset;

final class Util {
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public static void checkOffsetAndCount(long size, long offset, long byteCount) {
    // OR-ing offset and byteCount gives a negative value if either one is negative. size - offset
    // < byteCount avoids overflowing offset + byteCount. Size 10, offset 8 and count 3 throws.
    if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException(
          String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
    }
  }

  /**
   * Throw a checked exception as if it were unchecked (ie. RuntimeException).
   */
  public static void sneakyRethrow(Throwable t) {
    Util.<Error>sneakyThrow2(t);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow2(Throwable t) throws T {
    // The cast to T is unchecked and erased, so t is thrown unchanged while callers see only
    // Error.
    throw (T) t;
  }
  
  public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      if (a[i + aOffset] != b[i + bOffset]) {
        return false;
      }
    }
    return true;
  }
  
  public static int reverseBytesInt(int i) {
    // 0x11223344 becomes 0x44332211.
    return (i & 0xFF000000) >>> 24
        | (i & 0x00FF0000) >>>  8
        | (i & 0x0000FF00) <<   8
        | (i & 0x000000FF) << 24;
  }

  public static short reverseBytesShort(short s) {
    // Masking drops sign extension: (short) 0x8001 becomes 0x0180.
    int i = (int) s & 0xffff;
    int reversed = (i & 0xFF00) >>> 8
        | (i & 0x00FF) << 8;
    return (short) reversed;
  }
  
}
