/*
 * Parses the query of a URI into an insertion-ordered map once, in the constructor; lookups then
 * read that map, some with defaults, and a null URI leaves it empty.
 */
package unnamed;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The remote ad settings, sent as the query of a URI ("scheme://host?KEY=value&..."; a bare
 * "KEY=value&..." works too). Values are URL-decoded; a key without '=' has an empty value.
 */
public class RemoteConfig {
    private final Map<String, String> values = new LinkedHashMap<>();

    public RemoteConfig(String uri) {
        if (uri == null) {
            return;
        }
        int start = uri.indexOf('?');
        String query = start >= 0 ? uri.substring(start + 1) : uri;
        for (String pair : query.split("&")) {
            // Only the first '=' splits, so 'k=a=b' gives 'a=b'. Empty keys are dropped, and a
            // repeated key keeps its last value in its first position.
            int eq = pair.indexOf('=');
            String key = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            if (key.length() > 0) {
                values.put(key, decode(eq >= 0 ? pair.substring(eq + 1) : ""));
            }
        }
    }

    /**
     * A malformed % escape throws, and the raw text is then kept.
     */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Throwable e) {
            return text;
        }
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public Map<String, String> getValues() {
        return values;
    }

    public String getString(String key) {
        return values.get(key);
    }

    public String getString(String key, String def) {
        String value = values.get(key);
        return value != null ? value : def;
    }

    public long getLong(String key, long def) {
        return ValueParser.parseLongOr(values.get(key), def);
    }

    public void clear() {
        values.clear();
    }
}
