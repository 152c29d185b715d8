/*
 * Keeps the file paths for DVR downloads and moves data between them: a cache directory holding
 * finished files and ".tmp" partial files, the public DCIM directory where received byte chunks
 * are written, an image cache directory, and an app-named folder under Pictures for gallery
 * copies. Paths live in fields of the single enum instance, so the setters must run before any
 * method that builds a path from them; a null path is concatenated as the text "null". A download
 * is tracked by name: createTemFile makes the ".tmp" placeholder, setDownLoadingVideoName records
 * the name, and renameVideoFile later turns the placeholder into the final file. Copies into
 * Pictures never overwrite; a numbered suffix is added until the name is free.
 */
package com.cytefen.thinkride.ft.process.wifi.dvr.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import unnamed.DvrHelper;
import unnamed.ThinkRideApp;

/**
 * A single-constant enum, so every caller shares the same paths and names held in the fields
 * below.
 */
public enum FileAssistant {
    INSTANCE;

    private static final String TAG = "FileAssistant";


    private String cachePath;
    private String cacheImagePath;
    private String localPath;
    private File localFileCacheFile;

    /**
     * Read by renameVideoFile to find which ".tmp" file to finish, so it must match the name given
     * to createTemFile.
     */
    private String downLoadingVideoName;
    private String requestingName;

    /**
     * Returns null when the local cache directory is unset or missing. The filter tests only the
     * "mp4" ending without a dot, so a name like "xmp4" also matches.
     */
    public File[] getAllDownloadedVideos(){
        File videoFile = getLocalFileCacheDir();
        if (videoFile == null || !videoFile.exists()){
            return null;
        }
        return videoFile.listFiles( pathname -> pathname.getName().endsWith("mp4"));
    }

    public String getDownLoadingVideoName(){
        return  downLoadingVideoName;
    }

    public void setDownLoadingVideoName(String fileName){
        downLoadingVideoName = fileName;
    }

    /**
     * Returns false when the finished file already exists in the cache, so the download is not
     * repeated. Returns true when the ".tmp" file exists or was just created, and false when
     * creation fails. Example: "a.mp4" with "a.mp4.tmp" already cached returns true and leaves the
     * file untouched.
     */
    public boolean createTemFile(String videoName){
        if (isCacheFileExiste(videoName)){
            return false;
        }
        if (isTmpFileExisits(videoName)){
            return true;
        }
        File file = new File(getCachePath() + File.separator + videoName + ".tmp");
        if (file.exists()) {
            return true;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finishes a download by renaming cachePath/name.tmp to cachePath/name. Returns false when no
     * name is recorded or the rename fails.
     */
    public boolean renameVideoFile(){
        if (TextUtils.isEmpty(downLoadingVideoName)) {
            return false;
        }
        File tmp = getTmpFile(downLoadingVideoName);
        File target = new File(getCachePath() + File.separator + downLoadingVideoName);
        if (!tmp.renameTo(target)) {
            return false;
        }
        return true;
    }

    /**
     * Works inside the DCIM directory, not the cache. It does nothing when the old file is missing
     * or the new name is empty, and the result of renameTo is not reported.
     */
    public void renameFile(String oldName, String newName){
        File oldFile = getLocalFile(oldName);
        if (oldFile.exists()){
            if (!TextUtils.isEmpty(newName)){
                oldFile.renameTo(getLocalFile(newName));
            }
        }
    }

    public File getTmpFile(String videoName){
        File tmp = new File(getCachePath() + File.separator + videoName + ".tmp");
        return tmp;
    }

    public File getLocalFile(String fileName){
        return new File(getLocalFilePath(fileName));
    }

    /**
     * Names passed here resolve directly under the public DCIM directory, independent of cachePath
     * and localPath.
     */
    public String getLocalFilePath(String fileName) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + fileName;
        return path;
    }


    /**
     *
     * @param bFirst  false 为第一个包，先删除旧文件；true 在文件末尾追加数据
     * @param fileName
     * @param bytes 当前文件的数据内容
     */
    public void persistFile(byte[] bytes,String fileName,boolean bFirst,int offset,int len){
        if (TextUtils.isEmpty(fileName)){
            return;
        }
        // When bFirst is false an existing file is deleted, so the first chunk starts a fresh
        // file; with true the chunk is appended.
        File localFile = getLocalFile(fileName);
        if (localFile.exists()) {
            if (!bFirst){
                localFile.delete();
            }
        }

        // A failed createNewFile is only printed, and opening RandomAccessFile in "rw" mode
        // creates the file anyway.
        try {
            if (!localFile.exists())
                localFile.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Writes at the current end of the file. Example: a 2048-byte file receiving len 512 from
        // offset 0 gets bytes 2048 to 2559, so it ends up 2560 bytes long.
        long len2 = localFile.length();
        try (RandomAccessFile raf = new RandomAccessFile(localFile,"rw")){
            raf.seek(len2);
            raf.write(bytes,offset, len);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void persistNewFile(byte[] bytes,String fileName,int offset, int len){
        persistFile(bytes,fileName,false,offset,len);
    }

    public void addBytesToFile(byte[] bytes,String fileName,int offset,int len){
        persistFile(bytes,fileName,true, offset, len);
    }

    /**
     * Unlike the name-based overload, this never creates a file: a null or missing file is skipped
     * without writing.
     */
    public void addBytesToFile(File file,byte[] bytes,int offset,int len){
        if (file==null){
            return;
        }
        if (!file.exists()){
            return;
        }
        long len2 = file.length();
        try (RandomAccessFile raf = new RandomAccessFile(file,"rw")){
            raf.seek(len2);
            raf.write(bytes,offset, len);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void setCachePath(String path){

        cachePath = path;
    }

    public String getCachePath(){

        return cachePath;
    }


    public boolean isCacheFileExiste(String fileName){

        String path = getCachePath() + File.separator + fileName;
        File file = new File(path);
        if (!file.exists())
            return false;
        return true;
    }

    public boolean isTmpFileExisits(String fileName){

        String path = getCachePath() + File.separator + fileName + ".tmp";
        File file = new File(path);
        return file.exists();
    }

    /**
     * Resolves against localPath, whereas the two checks above resolve against cachePath.
     */
    private boolean isFileExiste(String fileName){

        String path = getLocalPath() + File.separator + fileName;
        File file = new File(path);
        if (!file.exists())
            return false;
        return true;
    }

    /**
     * Adds the same ".tmp" suffix that getTmpFile and isTmpFileExisits use, and returns null for a
     * null or empty name.
     */
    public String formatTmpName(String origin){
        if (TextUtils.isEmpty(origin)){
            return null;
        }
        return origin+".tmp";
    }

    /**
     * Copies a cached file into Pictures/<app name> and asks the media scanner to index it. It
     * returns false when the cached file is missing, and true without copying when the album
     * already holds that name. Because of that early return the copy keeps the original name, so
     * the scanned path is the copied file. Exceptions are reported through DvrHelper and give
     * false.
     */
    public boolean saveToAlbumQ(Context mAppContext, String fileName){
        String cachePath = getCachePath();

        String path = cachePath + File.separator + fileName;
        File cacheF = new File(path);
        if (!cacheF.exists()){
            return false;
        }

        try {

            File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            ThinkRideApp.getInstance();
            String bizName = ThinkRideApp.getAppNameCached();
            File dir = new File(fileDir, bizName);
            if (!dir.exists())
            {
                boolean make = dir.mkdirs();
                LogWrapper.e(TAG, "\u521b\u5efa\u6587\u4ef6\u5939::" + make + " - " + dir);
            }

            File newFile = new File(dir, fileName);
            if (newFile.exists()){
                return true;
            }
            LogWrapper.e(TAG, "\u4fdd\u5b58\u6587\u4ef6\u76ee\u5f55::" + dir.getAbsolutePath());
            boolean copySuccess = copyFileToLocal(fileName, dir.getAbsolutePath());

            File saveFileF = dir.getAbsoluteFile();
            File saveFileF2 = new File(saveFileF, fileName);
            //And then we want to update the Gallery so that the new image shows up in it.
            MediaScannerConnection.scanFile(mAppContext, new String[]{saveFileF2.getAbsolutePath()},null, null);

            return copySuccess;
        } catch (Exception e) {
            DvrHelper.getInstance().sendNameResponse("saveToAlbumQ "+ e.toString());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies into the same Pictures folder as saveToAlbumQ, but it has no same-name check and runs
     * no media scan, so a repeated copy gets a numbered name.
     */
    public boolean copyFileToLocal(String fileName){
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ThinkRideApp.getInstance();
        String bizName = ThinkRideApp.getAppNameCached();
        File dir = new File(fileDir, bizName);
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        return copyFileToLocal(fileName, dir.getAbsolutePath());
    }

    /**
     * Copies cachePath/fileName into dirPath. Returns false when the source is missing, the target
     * cannot be created, or an IOException occurs.
     */
    private boolean copyFileToLocal(String fileName, String dirPath) {
        String cachePath = getCachePath();

        String path = cachePath + File.separator + fileName;
        File cacheF = new File(path);
        if (!cacheF.exists()){
            return false;
        }
        // Needs a dot in fileName; without one lastIndexOf gives -1 and substring throws.
        String prefix = fileName.substring(0, fileName.lastIndexOf("."));
        String end = fileName.substring(fileName.lastIndexOf("."), fileName.length());


        File dir = new File(dirPath);
        if (!dir.exists()
                || dir.isFile()) {
            boolean make = dir.mkdirs();
            LogWrapper.e(TAG, "\u521b\u5efa\u6587\u4ef6\u5939::" + make + " - " + dir);
        }
        // Each candidate is rebuilt from the original prefix, so suffixes don't pile up. Example:
        // with "clip.mp4" and "clip(1).mp4" present, the loop tries "clip(1).mp4" and then settles
        // on "clip(2).mp4".
        int sameFlag = 1;
        while (fileExists(dirPath, fileName)) {
            fileName = prefix + "(" + sameFlag++ + ")" + end;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        File newFile = new File(dir, fileName);
        try {
            LogWrapper.e(TAG, "write file::" + newFile.getAbsolutePath());
            // False means the chosen name appeared after the existence check, so the copy stops
            // rather than write into that file.
            boolean isCreate = newFile.createNewFile();
            if (!isCreate) {  // 创建文件
                return false;
            }
            outputStream = new FileOutputStream(newFile);
            int numRead;
            // Counts down the source length in reads of up to 1024 bytes and stops once that many
            // bytes have been read.
            long len = cacheF.length(); //得到文件的长度;
            byte buffer[] = new byte[1024];
            inputStream = new FileInputStream(cacheF);
            while (len > 0) {
                numRead = inputStream.read(buffer);
                if (numRead > 0) {
                    outputStream.write(buffer, 0, numRead);
                }
                len -= numRead;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private boolean fileExists(String dirPath, String fileName) {
        // Avoids a doubled separator when dirPath already ends with one.
        String path = dirPath.endsWith(File.separator) ? dirPath + fileName : dirPath + File.separator + fileName;
        File file = new File(path);
        return file.exists();
    }

    /**
     * Replaces the last extension with ".png": "a.jpg" gives "a.png", "a" gives "a.png", and
     * "a.b.c" gives "a.b.png".
     */
    public String formatImageName(String origin){
        if (TextUtils.isEmpty(origin)){
            return null;
        }
        if (origin.lastIndexOf(".")==-1){
            return origin+".png";
        }
        return origin.substring(0,origin.lastIndexOf("."))+".png";
    }

    public void setCacheImagePath(String imPath){
        cacheImagePath = imPath;
    }

    public String getCacheImagePath(){
        return cacheImagePath;
    }

    public void setLocalPath(String localPath){

        this.localPath = localPath;
    }

    public String getLocalPath(){
        return localPath;
    }

    /**
     * A bNeedCreate of 0 deletes any existing file and recreates it empty. Any other value returns
     * the path without touching the disk.
     */
    public File getImageFile(int bNeedCreate, String fileName){

        String path = getCacheImagePath() + File.separator + fileName;
        File file = new File(path);
        if (bNeedCreate == 0){
            if (file.exists()){

                file.delete();
            }

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 删除Cache
     * @param fileName
     * @return 1文件不存在，-1删除成功，2删除失败
     */
    public int deleteCacheFile(String fileName){
        File file = new File(getCachePath() + File.separator + fileName);

        if (! file.exists()){
            return 1;
        }

        boolean ret = file.delete();

        if (ret) {
            return -1;
        }

        return 2;
    }

    /**
     * 获取本地文件目录
     * @return
     */
    public File getLocalFileCacheDir(){
        return localFileCacheFile;
    }

    /**
     * The directory set here is the one getAllDownloadedVideos lists.
     */
    public void setLocalFileCacheDir(File cacheFile){

        localFileCacheFile = cacheFile;
    }

    public void setRequestingName(String reName){

        requestingName = reName;
    }

    public String getRequestingName(){
        return requestingName ;
    }
}
