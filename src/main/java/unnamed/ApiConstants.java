package unnamed;

/**
 * The parts of the API address that ApiUrlBuilder joins:
 * HOST + "collage." + TLD + PATH + id + LANG_PARAM + lang + VERSION_PARAM + v + APP_ID_PARAM + pkg
 * + SIGNATURE_PARAM + time. The server is a setting, not part of the code: the system properties
 * api.host (a base URL ending in "/"), api.tld and api.path, read when this class loads. Without
 * api.host no address is reachable and the loaders answer from their cache.
 */
public class ApiConstants {
    public static final String HOST = System.getProperty("api.host", "");
    public static final String TLD = System.getProperty("api.tld", "test");
    public static final String PATH = System.getProperty("api.path", "/api/");
    public static final String LANG_PARAM = "?lang=";
    public static final String VERSION_PARAM = "&v=";
    public static final String APP_ID_PARAM = "&app=";
    public static final String SIGNATURE_PARAM = "&sig=";
}
