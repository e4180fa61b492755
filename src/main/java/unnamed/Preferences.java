/*
 * Stores settings in the private "word_search" SharedPreferences file of AppHelper.app. get picks
 * the typed getter from the class of its default, so get("sound", true) reads a boolean; put picks
 * the typed putter from the value's class and writes with apply, which updates memory at once and
 * saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and saved game state. A value is read with the type of its default.
 */
public class Preferences {

    public static SharedPreferences prefs() {
        return AppHelper.app.getSharedPreferences("word_search", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences prefs = prefs();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(key, (Float) defaultValue);
        } else {
            // Any other default, null included, reads a string; a key saved with another type
            // makes the getter throw ClassCastException.
            value = prefs.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other values, such as a Double, are stored as their String.valueOf text and can only
            // be read back as strings.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
