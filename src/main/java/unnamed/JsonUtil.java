/*
 * Parses JSON text into the given class with one shared Gson.
 */
package unnamed;

import com.google.gson.Gson;

public class JsonUtil {
    public static final Gson gson = new Gson();

    public static <T> T fromJson(Class<T> cls, String json) {
        return gson.fromJson(json, cls);
    }
}
