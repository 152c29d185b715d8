/*
 * Uploads the files of a local cache directory one at a time as multipart requests. For the
 * standard upload it then hands the returned file URLs to FileUploader. uploadFiles filters the
 * directory and takes a version from its name. uploadNext restarts itself from each response
 * callback on the main thread, so a chain has one request in flight and fills its shared urls list
 * in file order. A failed file is logged and skipped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {
    /**
     * 上传本地目录下所有文件
     * @param dir
     */
    public static void uploadFiles(Context context, String uploadUrl, String deviceId, File dir, String type, boolean customUpload) {
        LogWrapper.e("UploadUtil", "上传文件::"+uploadUrl+" - "+deviceId+" - "+type+" - "+dir+" - "+customUpload);
        // A null or missing path and a non-directory are only logged; nothing is deleted or
        // uploaded.
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                LogWrapper.e("UploadUtil", "files===>>>"+files);
                if (files != null && files.length != 0) {
                    List<File> realUploadFiles = new ArrayList<>();
                    for (File f : files) {
                        // Keeps existing regular files and drops subdirectories and names ending
                        // in .temp.
                        if (f != null && f.exists() && !f.isDirectory() && !f.getName().endsWith(".temp")) {
                            realUploadFiles.add(f);
                        }
                    }
                    if (realUploadFiles.size() == 0) {
                        // A directory with nothing to upload is deleted right away.
                        CacheDirUtil.deleteDir(dir);
                        LogWrapper.e("UploadUtil", "upload files empty");
                        DebugLog.log("upload files empty");
                        return;
                    }
                    String version = extractVersion(dir);
                    LogWrapper.e("UploadUtil", "上传文件version::"+version);
                    DebugLog.log("上传文件version::"+version);
                    // The chain starts at index 0 with an empty URL list that every later step
                    // shares.
                    uploadNext(uploadUrl, deviceId, realUploadFiles, 0,
                            new ArrayList<String>(), version, dir, type, customUpload);
                } else {
                    CacheDirUtil.deleteDir(dir);
                    LogWrapper.e("UploadUtil", "files empty");
                    DebugLog.log("files empty");
                }
            } else {
                LogWrapper.e("UploadUtil", "file is dir");
                DebugLog.log("file is dir::");
            }
        } else {
            LogWrapper.e("UploadUtil", "file null | !exists");
            DebugLog.log("file null | !exists");
        }
    }

    public static String extractVersion(File dir) {
        String cacheDirName = dir.getName();
        // Drops the first 13 and last 9 characters of the directory name, so a 25-character name
        // yields characters 13 to 15. Names shorter than 22 characters make substring throw.
        return cacheDirName.substring(13, cacheDirName.length() - 9);
    }

    /**
     * 上传下一个文件
     * @param uploadUrl
     * @param deviceId
     * @param files
     * @param pos
     * @param urls
     * @param version
     */
    public static void uploadNext(final String uploadUrl, final String deviceId, final List<File> files, final int pos, final List<String> urls, final String version, final File dir, final String type, final boolean customUpload) {
        // With no device id nothing is sent and the chain stops, so no later file is tried.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // pos must be a valid index; uploadFiles only starts a chain with a non-empty list.
        final File file = files.get(pos);
        file.getAbsolutePath();
        DebugLog.log("uploadFile: "+file.getAbsolutePath()+" - "+uploadUrl);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody deviceNo = RequestBody.create(MediaType.parse("multipart/form-data"), deviceId);
        Flowable<JsonObject> flowable;
        // The file-type part is the caller's type for a custom upload and the file's extension
        // otherwise.
        if (customUpload) {
            RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
            flowable = ApiClient.getInstance().createApiForUrl(uploadUrl)
                    .uploadFactoryFile(body, deviceNo, fileType);
        } else {
            RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), getFileExtension(file));
            flowable = ApiClient.getInstance().createApiForUrl(uploadUrl)
                    .uploadFile(body, deviceNo, fileType);
        }
        // The request runs on a new thread and its result is handled on the main thread, where the
        // next upload starts.
        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(response -> {
                    String url = extractResponseMessage(response);
                    LogWrapper.e("UploadUtil", "文件上传成功::"+url);
                    DebugLog.log("文件上传成功::"+url);
                    // A response without a file URL still moves the chain on but adds nothing to
                    // urls.
                    if (!TextUtils.isEmpty(url)) {
                        urls.add(url);
                    }
                    int nextPos = pos + 1;
                    if (nextPos < files.size()) {
                        uploadNext(uploadUrl, deviceId, files, nextPos, urls, version, dir, type, customUpload);
                    } else {
                        // If no file produced a URL, the chain ends without a final call.
                        if (urls.size() == 0) {
                            return;
                        }
                        // Custom uploads end after the last file; only standard uploads report the
                        // collected URLs along with the version and directory.
                        if (!customUpload) {
                            FileUploader.uploadFiles(uploadUrl, deviceId, version, urls, dir);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override public void handleError(String errorMsg) {
                        LogWrapper.e("UploadUtil", "文件上传错误::"+errorMsg);
                        DebugLog.log("文件上传错误::"+errorMsg);
                        // An error skips this file and continues exactly as a success does, so one
                        // failure never stops the chain.
                        int nextPos = pos + 1;
                        if (nextPos < files.size()) {
                            uploadNext(uploadUrl, deviceId, files, nextPos, urls, version, dir, type, customUpload);
                        } else {
                            if (urls.size() == 0) {
                                return;
                            }
                            if (!customUpload) {
                                FileUploader.uploadFiles(uploadUrl, deviceId, version, urls, dir);
                            }
                        }
                    }
                });
    }
    
    public static String getFileExtension(File file) {
        String name = file.getName();
        if (!name.contains(".")) {
            return name;
        }
        // Returns the text after the last dot: archive.tar.gz gives gz and .hidden gives hidden.
        // name. gives name, because split drops trailing empty strings. A name with no dot is
        // returned whole.
        String[] suffix = name.split("\\.");
        return suffix[suffix.length - 1];
    }
    
    public static String extractResponseMessage(ApiResponse3 response) {
        // Returns null when the response or its data is missing, which uploadNext treats like an
        // empty URL.
        if (response == null) return null;
        ServerData data = response.getData();
        if (data == null) return null;
        String url = data.getFileUrl();
        return url;
    }
}
