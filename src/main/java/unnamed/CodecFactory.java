package unnamed;

public class CodecFactory {
    public static rn buildBitmapTransition(boolean isKeepOrigin) {
        // Both factories build the same vh option from isKeepOrigin. Only the wrapped result type
        // differs.
        vh option = new vh.a().a(isKeepOrigin)
                .a();
        return rn.a(option);
    }

    public static sm buildDrawableTransition(boolean isKeepOrigin) {
        vh option = new vh.a().a(isKeepOrigin)
                .a();
        return sm.a(option);
    }
}
