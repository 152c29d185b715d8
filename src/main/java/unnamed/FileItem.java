/*
 * Pairs a file with its FileHolder details; only the file has a getter.
 */
package unnamed;

import java.io.File;

public class FileItem {
        public File file;
        public FileHolder info;

        public FileItem(File file, FileHolder info) {
            this.file = file;
            this.info = info;
        }

        public File getFile() {
            return file;
        }
    }
