package unnamed;

/**
 * Process-wide flag that AdPrefs and AdPrefsHelper toggle around their reads.
 */
public class FlagHolder {
    public static boolean flag;
}
