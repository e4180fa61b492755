// Stand-in for a crash reporter's device description: the fields DeviceInfoMap and UuidGenerator read.
package unnamed;

import java.util.Map;

public class DeviceInfo {
    public String arch;
    public int availableProcessors;
    public long totalRam;
    public long diskSpace;
    public boolean isEmulator;
    public Map<String, String> ids;
    public int state;

    private final String deviceId;

    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
