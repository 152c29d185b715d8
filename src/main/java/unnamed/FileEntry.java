/*
 * Pairs a File with its FileHolder metadata; only the file has a getter.
 */
package unnamed;

import java.io.File;

public class FileEntry {
    public File file;
    public FileHolder info;

    public FileEntry(File file, FileHolder holder) {
        this.file = file;
        this.info = holder;
    }

    public File getFile() {
        return file;
    }
}
