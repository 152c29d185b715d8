/*
 * Uploads one log file for a device as a multipart request and reports the outcome in a toast. The
 * local file is deleted when the server answers with status 200.
 */
package unnamed;

import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RunLogUploader {
    /**
     * 上传文件
     *
     * @param mac
     * @param file 上传的文件
     */
    public static void uploadFile(String mac, File file) {
        // Without a mac nothing is sent and the file stays in place.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        file.getAbsolutePath();
        // 创建 RequestBody，其中 MediaType 为 MediaType.parse("application/octet-stream")，file 为要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file goes in a form part named "file" under its own name; the mac travels as a
        // separate body part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), mac);
        // 上传文件
        ApiClient.getInstance().createDefaultApi().uploadLog(body, description)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(response -> {
                    Toasty.thinkRideNormal(ThinkRideApp.getApplication(), response.getMessage() + file.getName());
                    // The response message is shown whatever the status; any status other than 200
                    // keeps the file on disk.
                    if (response.getStatusCode() == 200) {
                        file.delete();
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        Toasty.thinkRideNormal(ThinkRideApp.getApplication(), msg + file.getName());
                    }
                });
    }
}
