/*
 * Mutable holder for one File, exposed as a public field and through getFile.
 */
package unnamed;

import java.io.File;

public class FileHolder {
    public File file;
    public FileHolder(File file) {
        this.file = file;
    }
    public File getFile() {
        return file;
    }
    
}
