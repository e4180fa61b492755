/*
 * Deletes a directory's files in comparator order until no more than maxFiles remain, and returns
 * how many remain; the shorter overload uses a default FilenameFilter.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

public final class FileTrimUtils {

    public static final FilenameFilter fileFilter = new DefaultFilenameFilter();

    public static int trimFiles(final File dir, final int maxFiles, Comparator<File> oldFirst) {
        return trimFiles(dir, fileFilter, maxFiles, oldFirst);
    }

    public static int trimFiles(
            final File dir, final FilenameFilter filter, final int maxFiles, Comparator<File> oldFirst) {
        final File[] files = dir.listFiles(filter);
        // A null listing, as for a missing or unreadable directory, returns 0.
        if (files == null) {
            return 0;
        }
        int remaining = files.length;

        // For example, seven files with maxFiles 5 delete the first two in sorted order and return
        // 5.
        Arrays.sort(files, oldFirst);

        for (File file : files) {
            if (remaining <= maxFiles) {
                return remaining;
            }
            file.delete();
            remaining--;
        }

        return remaining;
    }
}
