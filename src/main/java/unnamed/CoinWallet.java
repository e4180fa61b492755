package unnamed;

/**
 * The player's coin balance and the device's identity, shared by every screen.
 */
public class CoinWallet {
    /** Loaded from key_keyboard_corns when the menu starts and written back when screens pause. */
    public static int coins;
    /** Sent as imei with score uploads. */
    public static String deviceId = "";
    /** The app's folder on external storage, set at start when storage may be written. */
    public static String storageDir;
}
