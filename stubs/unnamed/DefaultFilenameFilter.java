// Stand-in for a crash reporter's default file filter: FileTrimUtils trims plain files, so folders are left out.
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class DefaultFilenameFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return new File(dir, name).isFile();
    }
}
