/*
 * Writes an unrecognized navigation icon bitmap to a PNG in the public Downloads naviIcon folder
 * and uploads it as a sample, all on its own thread. run saves the file under a name built from
 * the long key. Only a successful write of an existing file leads to a multipart upload with the
 * user's token and the icon hash, and the server's answer is only logged.
 */
package com.lorrilin.map.gaode.naviicon;

import android.graphics.Bitmap;
import android.os.Environment;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;
import com.lorrilin.data.bean.CustomResponseConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.oem.naviicon.IDataApi;
import com.lorrilin.map.common.bean.NaviIconResponse;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class SaveBitmapThread extends Thread {

    private Bitmap bitmap;
    private long million;
    private String iconHash;

    public SaveBitmapThread(Bitmap bitmap,long million,String iconHash) {
        this.bitmap = bitmap;
        this.million = million;
        this.iconHash = iconHash;
    }

    @Override
    public void run() {
        saveBitmapToFile();
    }

    private void saveBitmapToFile() {
        File path = getIconDir();
        // The file name is the long key plus .png, so saving the same key twice overwrites the
        // file.
        String fileName = million + ".png";
        File file = new File(path,fileName);

        boolean bitmapResult = saveBitmap(bitmap, file);
        // Drops the bitmap reference once it is written, so it can be garbage-collected while the
        // upload runs.
        bitmap = null;
        if (bitmapResult && file.exists()) {
            uploadIconSample(file);
        }
    }

    /**
     * Creates the naviIcon folder under public Downloads if it is absent.
     */
    private File getIconDir() {
        File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File f = new File(filepath, "naviIcon");
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * Returns true only if the PNG was written and flushed without an exception; a null bitmap
     * returns false. The stream is closed in finally, and a close failure is only logged.
     */
    public boolean saveBitmap(Bitmap bm, File file) {
        if (bm == null) {
            return false;
        }
        boolean ret = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * The upload outcome is only logged: a status code other than 200 counts as failure, and
     * network errors go to handleError.
     */
    private void uploadIconSample(File file) {
        uploadIconSample(DataComponent.getIUser().getToken(),file)
                .compose(RxScheduler.floIoMain())
                .subscribe(new CustomResponseConsumer<NaviIconResponse>(response -> {
                    if (response.getStatusCode() != 200) {
                        LogWrapper.e("上传导航图标样本","失败");
                        return;
                    }
                    LogWrapper.e("上传导航图标样本","成功");
                }) {
                    @Override
                    public Class<NaviIconResponse> getResponseClass() {
                        return NaviIconResponse.class;
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("上传导航图标样本库","失败" +"：" + msg);
                    }
                });
    }

    /**
     * Builds a multipart request with the token, a fixed icon type of "1", this thread's icon hash
     * and the PNG as the file part, named after the file.
     */
    public Flowable<JsonObject> uploadIconSample(String userToken,File file) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), userToken);
        RequestBody iconType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody iconHash = RequestBody.create(MediaType.parse("multipart/form-data"), this.iconHash);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return DataComponent.getIHttp().getApi(IDataApi.class)
                .uploadNaviIconSample(token,iconType,iconHash,filePart)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }
}
