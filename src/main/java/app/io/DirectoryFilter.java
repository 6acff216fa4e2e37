/*
 * FileFilter that accepts a file only when it is a directory. Paths that do not exist are rejected
 * because isDirectory returns false for them.
 */
package app.io;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
