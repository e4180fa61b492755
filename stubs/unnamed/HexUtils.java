// Stand-in for a crash reporter's hex helpers: only the two UuidGenerator calls.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class HexUtils {

    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    // Hex of the text's UTF-8 bytes: two digits per byte.
    public static String hexOf(String text) {
        return toHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
