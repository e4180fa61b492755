/*
 * Flattens a DeviceInfo into a string-keyed map, copying its fields and adding the Build model,
 * manufacturer and product. Values are stored as they are, so a null field in info becomes a null
 * value.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;

public class DeviceInfoMap extends HashMap<String, Object> {
  public final DeviceInfo info;

  public DeviceInfoMap(DeviceInfo info) {
    this.info = info;
    put("arch", info.arch);
    put("build_model", Build.MODEL);
    put("available_processors", info.availableProcessors);
    put("total_ram", info.totalRam);
    put("disk_space", info.diskSpace);
    put("is_emulator", info.isEmulator);
    put("ids", info.ids);
    put("state", info.state);
    put("build_manufacturer", Build.MANUFACTURER);
    put("build_product", Build.PRODUCT);
  }
}
