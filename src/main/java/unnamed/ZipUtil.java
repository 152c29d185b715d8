/*
 * Extracts a zip archive into a directory, and packs files or folders into a new archive. Both
 * report success as a boolean and turn any exception into false. Extraction refuses to write
 * outside the target directory, and packing walks folders recursively to build entry names.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    public static boolean unzip(File zipFile, String targetPath) {
        try {
            File f = new File(targetPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            String basePath = f.getCanonicalPath();
            // The trailing separator makes the prefix check exact. With base /data/out/, an entry
            // resolving to /data/outX/a fails, which a bare /data/out prefix would let through.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            try (ZipFile zipFile2 = new ZipFile(zipFile)) {
            Enumeration<?> e = zipFile2.entries();

            while (e.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) e.nextElement();
                if (zipEntry.isDirectory()) {
                    continue;
                }

                String destPath = targetPath + File.separator + zipEntry.getName();
                // The UTF-8 bytes of the path are decoded again as UTF-8.
                String path = new String(destPath.getBytes("utf-8"), "utf-8");
                File file = new File(path);
                // An entry whose canonical path leaves the target directory, such as ../a, stops
                // extraction with false; entries already written stay on disk.
                if (!file.getCanonicalPath().startsWith(basePrefix)) {
                    zipFile2.close();
                    return false;
                }
                if (!file.exists()) {
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    // Existing files are not skipped; the FileOutputStream below truncates and
                    // overwrites them.
                    file.createNewFile();
                }
                try (InputStream in = zipFile2.getInputStream(zipEntry);
                        OutputStream out = new FileOutputStream(file)) {
                byte[] buff = new byte[1024 * 1024];
                int len = 0;
                // read returns -1 at the end of the entry, which ends the copy.
                while ((len = in.read(buff)) > 0) {
                    out.write(buff, 0, len);
                }
                in.close();
                out.close();
                }
            }
            return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Packs the given files into zipPath, each under its own name; a folder is packed with its
     * contents. Returns false on any exception.
     */
    public static boolean zip(String[] paths, String zipPath) {
        // try-with-resources closes the stream, which writes the archive's central directory. Two
        // top-level paths with the same name make putNextEntry throw a duplicate-entry
        // ZipException, giving false.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String path : paths) {
                File file = new File(path);
                addEntry(out, file, file.getName());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void addEntry(ZipOutputStream out, File file, String name) throws Exception {
        // Folder contents are named with '/', so a.txt inside logs becomes logs/a.txt. An empty or
        // unlistable folder adds no entry.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addEntry(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
        byte[] buff = new byte[1024 * 1024];
        int len;
        while ((len = in.read(buff)) > 0) {
            out.write(buff, 0, len);
        }
        in.close();
        }
        out.closeEntry();
    }
}
