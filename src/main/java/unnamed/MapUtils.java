package unnamed;

import java.util.Map;

/**
 * Typed reads from the maps that lists are built of; numbers may be stored as text.
 */
public class MapUtils {

    public static int getInt(Map<?, ?> map, String key) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return AnimUtil.toInt(value);
    }

    public static String getString(Map<?, ?> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
