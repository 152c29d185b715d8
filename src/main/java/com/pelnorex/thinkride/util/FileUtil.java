/*
 * Static file helpers. They read asset and local files into strings or bytes, check existence,
 * delete and rename files, derive names from URLs, and save images into the shared gallery
 * followed by a media scan. Many I/O failures are caught, printed and returned as "", null or
 * false instead of being thrown. Which fallback a method uses differs from method to method.
 */
package com.pelnorex.thinkride.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class FileUtil {

    private static final String TAG = "FileUtil";


    /**
     * 载入繁体识别字库
     */
    public static String loadTraditional(Context context) {
        // The asset arrives with its line breaks removed, so entries are separated only by '#'.
        String money = loadAssetFile(context, "zh_traditional.txt");
        String[] lines = money.split("#");
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            String[] strings = line.split("=");
            // Only entries with exactly one '=' contribute their value part. For example,
            // "a=b#c=d#e" yields "bd".
            if (strings.length == 2) {
                sb.append(strings[1]);
            }
        }
        return sb.toString();
    }

    /**
     * 加载asset 下面文件
     *
     * @param cxt
     * @param fileName
     * @return error ; return "";
     */
    public static String loadAssetFile(Context cxt, String fileName) {
        // Lines are joined with no separator, so line breaks are lost; any exception yields "".
        try {
            InputStream is = cxt.getAssets().open(fileName);
            // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
            is.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 文件是否存在
     * @param path 文件夹路径
     */
    public static boolean isExist(String path) {
        // A null or empty path returns false rather than testing the current directory.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File path2 = new File(path);
        return path2.exists();
    }


    /**
     * 删除文件
     * @param path 文件
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File path2 = new File(path);
        // A missing path returns false, the same as a failed delete, so callers cannot tell the
        // two apart.
        if (path2.exists()) {
            boolean delete = path2.delete();
            return delete;
        }
        return false;
    }

    /**
     * 递归删除文件夹
     * @param dir 文件夹
     * @return true 删除成功 false 删除失败
     */
    public static boolean deleteDir(File dir) {
        // Deletion is depth-first because File.delete removes a directory only when it is empty.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first failure; children already deleted stay deleted and the rest
                // remain.
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * 修改文件名称
     * @param fromPath 要改动的文件夹路径名
     */
    public static boolean renameTo(String fromPath, String toPath) {
        File file = new File(fromPath);
        // A missing source returns false without touching the destination.
        if (!file.exists()) {
            return false;
        }

        File file2 = new File(toPath);
        // The existing destination is deleted before the rename is attempted, so its old content
        // is gone even if the rename then fails.
        if (file2.exists()) {
            file2.delete();
        }

        // 修改文件夹名字
        boolean renameSuccess = file.renameTo(file2);
        return renameSuccess;
    }

    /**
     * 取 url 中最后一个 / 之后的文件名
     */
    public static String getFilenameFromUrl(String url){
        if (TextUtils.isEmpty(url)) return "";
        // With no '/', lastIndexOf returns -1 and substring(0) gives the whole string. For
        // example, "a/b/c.zip" gives "c.zip".
        int index = url.lastIndexOf("/");
        return url.substring(index + 1);
    }

    /**
     * http://xxxx/model.zip 解压后的文件夹名称是 model
     */
    public static String getUnzipDirFromUrl(String url){
        if (TextUtils.isEmpty(url)) return "";
        int index = url.lastIndexOf("/");
        String file = url.substring(index + 1);
        // Keeps the text before the first dot. For example, ".../model.v2.zip" gives "model", and
        // a URL ending in '/' gives "".
        String[] split = file.split("\\.");
        if (split.length > 0) return split[0];
        return "";
    }


    /**
     * Reads a text file line by line, drops any line equal to the line just kept, and ends each
     * kept line with '\n'. A missing file counts as an IOException and returns "".
     */
    public static String readRideData(String path) {
        File file = new File(path);
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        String last_line = "";
        String line = "";
        try {
            InputStream is = new FileInputStream(file);
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                // Empty lines always pass the first check, so runs of blank lines are kept. For
                // example, "a","a","b","","" becomes "a\nb\n\n\n".
                if ("".equals(last_line)|| !Objects.equals(last_line,line)){
                    sb.append(line).append('\n');
                    last_line  =line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    public static boolean moveToMedia(Context context, String imagePath) {
        File file = new File(imagePath);
        String name = file.getName();
        try {
            // Inserts a copy of the image into MediaStore, titled with the file name; the source
            // file is not deleted.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }


    public static boolean moveToMedia(Context context, Bitmap bitmap) {
        try {
            // The title is always "qrcode". The bitmap is recycled only after a successful insert,
            // so callers must not use it afterwards.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "qrcode", null);
            bitmap.recycle();
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Returns false when the insert throws.
        return true;
    }

    public static byte[] readFileToByteArray(String localPath) {
        byte[] bytes;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(localPath);
            // The buffer is sized from the file's length at open time, cast to int. Any
            // IOException, including a missing file, returns null.
            bytes = new byte[(int) fis.getChannel().size()];
            fis.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }



    /**
     * 以字符串方式读文件
     * @param path 文件
     * @return 字符串内容 可以判断是否为null
     */
    public static String readFileToString(String path) {
        File file = new File(path);
        // A missing file returns "", but a read error returns null, so callers must handle both.
        // Lines are joined without separators.
        if (!file.exists()) return "";
        StringBuilder result = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));

            String s = null;
            while ((s = br.readLine()) != null) {
                result.append(s);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return result.toString();
    }


    /**
     * Bitmap对象保存成图片
     * @param context 上下文
     * @param bmp Bitmap 内存对象
     * @param path Pictures 公共图库的相对路径
     * @param filename 文件名称
     * @return 是否成功
     */
    public static boolean saveBitmapToMedia(Context context, Bitmap bmp, String path, String filename) {
        // 首先保存图片 Pictures 下面的某个文件夹
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path);
        // path is relative to the public Pictures directory and is created with any missing
        // parents.
        if (!appDir.exists()) {
            boolean mkdirs = appDir.mkdirs();
        }

        String dirPath = appDir.getAbsolutePath() + File.separator;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // An existing file with this name is truncated and overwritten by FileOutputStream.
        File file = new File(dirPath + filename);
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            if (bmp != null && fos != null) {
                //压缩质量
                boolean b = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                if (!b) {
                    return false;
                }
                fos.flush();
                // The stream is flushed and closed before the scan, so the gallery sees the
                // complete file; the finally block's second close is harmless.
                fos.close();
                // 最后通知图库更新
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
