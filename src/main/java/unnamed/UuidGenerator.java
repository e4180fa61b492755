/*
 * Builds an uppercase, hyphenated id string. The string is made from ten big-endian bytes: seconds
 * since the epoch, the millisecond remainder, a process-wide counter and the process id. These
 * bytes are hex-encoded by HexUtils, and the first 12 characters of the device id's hex are
 * appended. The three write methods fill fixed slots of the array, so their order does not matter.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class UuidGenerator {

    /**
     * Shared across all instances and bumped once per construction. The first id gets 1, and only
     * the low 16 bits are kept, so it repeats every 65536 ids.
     */
    public final static AtomicLong counter = new AtomicLong(0);
    public String uuid;

    public UuidGenerator(DeviceInfo deviceInfo) {

        // 10 bytes: 4 seconds, 2 millis, 2 counter, 2 pid
        final byte[] bb = new byte[10];

        writeTimestamp(bb);
        writeCounter(bb);
        writePid(bb);

        String last = HexUtils.hexOf(deviceInfo.getDeviceId());
        String noHyphens = HexUtils.toHex(bb);

        // The groups are characters 0–12, 12–16 and 16–20 of the byte hex, followed by device hex
        // characters 0–12.
        uuid = String.format(Locale.US, "%s-%s-%s-%s",
                noHyphens.substring(0, 12),
                noHyphens.substring(12, 16),
                noHyphens.subSequence(16, 20), last.substring(0,12)).toUpperCase(Locale.US);
    }

    public final void writePid(final byte[] bb) {
        byte[] process = toShortBytes((short) android.os.Process.myPid());
        bb[8] = process[0];
        bb[9] = process[1];
    }

    public final void writeCounter(final byte[] bb) {
        byte[] counted = toShortBytes(counter.incrementAndGet());
        bb[6] = counted[0];
        bb[7] = counted[1];
    }


    public final void writeTimestamp(final byte[] bb) {
        long commonTime = new Date().getTime();
        long seconds = commonTime / 1000L;
        long ms = commonTime % 1000L;

        // Seconds are cut to their low 32 bits.
        byte[] timestamp = toIntBytes(seconds);
        bb[0] = timestamp[0];
        bb[1] = timestamp[1];
        bb[2] = timestamp[2];
        bb[3] = timestamp[3];

        byte[] millis = toShortBytes(ms);
        bb[4] = millis[0];
        bb[5] = millis[1];
    }

    @Override
    public String toString() {
        return uuid;
    }

    /**
     * Keeps the low 16 bits. A fresh ByteBuffer is big-endian, so the high byte comes first; for
     * example, 999 ms gives 0x03, 0xE7.
     */
    public static byte[] toShortBytes(final long x) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.putShort((short) x);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBuffer).position(0);
        return byteBuffer.array();
    }
    public static byte[] toIntBytes(final long x) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putInt((int) x);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBuffer).position(0);
        return byteBuffer.array();
    }
}
