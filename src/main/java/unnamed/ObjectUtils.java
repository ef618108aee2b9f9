/*
 * requireNonNull throws NullPointerException with the message or returns its argument; equals
 * treats two nulls as equal and otherwise calls a.equals(b).
 */
package unnamed;

public class ObjectUtils {

    public static <T> T requireNonNull(T object, String message) {

        if (object == null) {

            throw new NullPointerException(message);
        }
        return object;
    }

    public static boolean equals(Object a, Object b) {

        return a == null ? b == null : a.equals(b);
    }
}
