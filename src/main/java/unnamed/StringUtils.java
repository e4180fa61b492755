/*
 * Offers null-safe checks and fallbacks for values of any type; isEmpty tests the runtime type,
 * and isNotEmpty and defaultIfEmpty are built on it.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks over any object: a null, an empty text, collection, map or array
 * counts as empty.
 */
public class StringUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        // Any other object, such as a number, is never empty; an array of any element type,
        // primitives included, is empty only at length 0.
        return object.getClass().isArray() && Array.getLength(object) == 0;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    /**
     * Only null is replaced; an empty string or list is returned as given.
     */
    public static <T> T orDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * A null or "" text gives defaultText, while a text of spaces is kept.
     */
    public static String defaultIfEmpty(String text, String defaultText) {
        return isEmpty(text) ? defaultText : text;
    }
}
