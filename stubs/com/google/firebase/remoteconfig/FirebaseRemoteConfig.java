// Stands in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig: values come from a local JSON file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A fetch reads the JSON object in the file named by the system property remote.config.file
 * (remote-config.json in the working directory by default); each key's value, as text, becomes
 * that parameter's value. No file or bad JSON fails the fetch and keeps the active values.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Its result is true when the fetched values differ from the active ones they replace. */
    public Task<Boolean> fetchAndActivate() {
        File file = new File(System.getProperty("remote.config.file", "remote-config.json"));
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, String> fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(json.get(key)));
            }
            boolean changed = !fetched.equals(values);
            values = fetched;
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The active value, or "" for a key it does not hold. */
    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}
