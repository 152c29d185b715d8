/*
 * Reports a batch of file paths to a URL chosen by the caller and deletes a local directory once
 * the server confirms. The paths are joined into one comma-separated string and sent with the key
 * and token through reportLog, subscribed on a new thread and observed on the main thread. Network
 * errors are ignored, so the directory stays in place.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * 文件上传工具类
 */
public class FileUploader {

    /**
     * 上传多个文件
     *
     * @param address  上传url
     * @param key      上传关键字
     * @param token    上传用token
     * @param paths    文件路径列表
     * @param dirToDel 上传成功后删除的文件
     */
    public static void uploadFiles(String address, String key, String token, List<String> paths, File dirToDel) {
        // 拼接文件路径
        String pathStr = "";
        for (String path : paths) {
            // A comma goes before every path except the first, so [a, b, c] becomes "a,b,c" and an
            // empty list sends "". If the first path is empty, the next path also gets no leading
            // comma.
            if (!TextUtils.isEmpty(pathStr)) {
                pathStr += ",";
            }

            pathStr += path;
        }

        // 发送请求
        ApiClient.getInstance().createApiForUrl(address)
                .reportLog(key, token, pathStr)
                //订阅线程
                .subscribeOn(Schedulers.newThread())
                //观察线程
                .observeOn(AndroidSchedulers.mainThread())
                //订阅函数
                .subscribe(new JsonResultConsumer(new JsonResultConsumer.ParsedCallback() {
                    @Override
                    public void onParsed(ApiResponse3 msg) {
                        if (msg == null) {
                            return;
                        }

                        if (msg.getStatusCode() == 200) {
                            // Only status 200 deletes dirToDel; a null parsed message or any other
                            // status leaves it in place.
                            CacheDirUtil.delete(dirToDel);
                        }
                    }
                }), new NetworkExceptionConsumer() { //错误返回处理
                    @Override
                    public void handleError(String errorMsg) {

                    }
                });
    }

}
