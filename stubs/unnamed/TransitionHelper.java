// Stand-in for the fragment library's transition helper: only the key-for-value lookup SharedElementRunnable calls.
package unnamed;

import java.util.Map;

public class TransitionHelper {

    // The first key mapped to value, or null when none is.
    public static String findKeyForValue(Map<?, ?> map, String value) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return (String) entry.getKey();
            }
        }
        return null;
    }
}
