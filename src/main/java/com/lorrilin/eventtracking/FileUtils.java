/*
 * Static helpers for plain-text files: reading, writing, copying and deleting by path, checking
 * that external storage is mounted, and resolving a path in the app's external files directory.
 * writeFile adds a comma after each chunk, so repeated appends build a comma-separated list.
 * addSquareBrackets later wraps that list in brackets to form a JSON-style array. Every I/O helper
 * catches its exceptions and only prints the stack trace, so callers get empty or partial results
 * instead of errors.
 */
package com.lorrilin.eventtracking;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtils {

    // 读取文件内容
    public static String readFile(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, gets a trailing newline, so a file holding "a"
                // and "b" reads back as "a\nb\n". On an IOException, whatever was read so far is
                // returned.
                stringBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    // 写入文件内容
    public static void writeFile(String filePath, String content, boolean append) {
        try (FileWriter fileWriter = new FileWriter(filePath, append)) {
            // The comma after each chunk is what addSquareBrackets strips at the end. With append
            // false, the file is overwritten with just this chunk and its comma.
            fileWriter.write(content + ",");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 文件复制
    public static void copyFile(String sourcePath, String destPath) {
        try (FileReader fileReader = new FileReader(sourcePath);
             FileWriter fileWriter = new FileWriter(destPath)) {
            int c;
            // Copies one character at a time, using the platform default charset for both reading
            // and writing.
            while ((c = fileReader.read()) != -1) {
                fileWriter.write(c);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 文件删除
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false both when the file is absent and when deletion fails.
        return file.exists() && file.delete();
    }

    // 检查外部存储的可用性
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    // 获取应用程序的外部存储目录路径
    public static String getAppFilePath(Context context, String type, String fileName) {
        // Only builds the path inside the per-app directory for the given type; the file itself is
        // not created here.
        File file = new File(context.getExternalFilesDir(type), fileName);
        return file.getAbsolutePath();
    }

    public static void addSquareBrackets(String filePath, String newFilePath) {
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath));
             BufferedWriter writer = new BufferedWriter(new FileWriter(newFilePath))) {
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so any line breaks between written chunks
                // disappear.
                contentBuilder.append(line);
            }
            // 删除最后一个逗号
            if (contentBuilder.length() > 0 && contentBuilder.charAt(contentBuilder.length() - 1) == ',') {
                contentBuilder.setLength(contentBuilder.length() - 1);
            }
            contentBuilder.insert(0, "[").append("]");
            // 写入文件
            writer.write(contentBuilder.toString());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readFileContent(String filePath) {
        StringBuilder contentBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Unlike readFile, this uses the system line separator, catches any Exception and
            // closes the reader in the finally block.
            FileInputStream fis = new FileInputStream(new File(filePath));
            reader = new BufferedReader(new InputStreamReader(fis));

            String line;
            while ((line = reader.readLine()) != null) {
                contentBuilder.append(line).append(System.lineSeparator());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentBuilder.toString();
    }

    public static void writeToFile(String filePath, String content) {
        BufferedWriter writer = null;
        try {
            // Always overwrites the file. The close in the finally block flushes the buffered
            // writer, so without it the content could be lost.
            FileOutputStream fos = new FileOutputStream(new File(filePath));
            writer = new BufferedWriter(new OutputStreamWriter(fos));
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
