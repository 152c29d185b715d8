/*
 * Deletes the file at a path when it exists. The boolean result of File.delete is discarded, so a
 * failed delete goes unreported.
 */
package unnamed;

import java.io.File;

public class FileDeleter {

    /**
     * 删除单个文件
     *
     * filePath 被删除文件的文件名
     */

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        // 如果文件路径所对应的文件存在，则直接删除
        if (!file.exists()) return;
        file.delete();
    }
}
