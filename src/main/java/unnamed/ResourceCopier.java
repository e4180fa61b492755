/*
 * Streams a raw resource of the application held in AppHelper.app into a file, 8 KB at a time.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ResourceCopier {

    /**
     * Copies a raw resource to a file, replacing what is there.
     */
    public static void copyRawFile(int rawId, String path) throws IOException {
        // Try-with-resources closes both streams even when reading or writing throws; the
        // IOException still reaches the caller.
        try (InputStream in = AppHelper.app.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int read;
            // With a non-empty buffer read never returns 0, so the loop ends only at end of stream
            // (-1).
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
