package unnamed;

import android.provider.Settings;

import java.util.UUID;

/**
 * The device's id: the system's ANDROID_ID, or else an id made once and kept in the settings.
 */
public class DeviceIdProvider {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppHelper.app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isEmpty(id)) {
            id = Preferences.get("key_device_id", "");
            if (StringUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                Preferences.put("key_device_id", id);
            }
        }
        return id;
    }
}
