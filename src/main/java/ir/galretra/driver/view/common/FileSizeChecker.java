/*
 * Returns true only for an existing file of at most 1.5 MB; because the size is first truncated to
 * whole KB, 1536 KB plus 1023 bytes still passes.
 */
package ir.galretra.driver.view.common;

import java.io.File;

public class FileSizeChecker {
    public static boolean isFileUnderLimit(String path) {
        File file = new File(path);
        long sizeInKb = (file.length() / 1024);
        double sizeInMb = sizeInKb / 1024.0;
        return file.exists() && !(sizeInMb > 1.5);
    }
}
