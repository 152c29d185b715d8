/*
 * Presenter for the screen saver screen: it loads the device's screen saver list, uploads a chosen
 * picture to OSS and registers its URL, marks or applies a selection, and sends a compressed
 * bitmap to the device over BLE. Network calls run on a new thread, report back on the main thread
 * and are tied to the view's lifecycle through bindAutoDispose. Uploading is a chain:
 * uploadScreenSaver calls uploadImage, which fetches an OSS secret, then uploadFile puts the file,
 * and saveScreenSaver registers the returned URL and hands the entity to the view. The BLE sender
 * is created by initUploader or uploadBitmap and released by releaseUploader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.flexiblescreen.manager.OSSClientManager;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ScreenSaverPresenter extends BasePresenter<ScreenSaverListView, RemoteRequestModel> {
    private OSS ossClient;
    /**
     * Static, so the last successfully loaded list is shared by every presenter instance; it is
     * replaced only on a successful fetch.
     */
    public static List<ScreenSaverListEntity> screenSaverList = new ArrayList<>();
    private BleFileSender uploader;


    /**
     * Failed responses and network errors both pass null to the view, so showScreenSaverList must
     * accept a null list.
     */
    public void fetchScreenSavers(String deviceTuc) {
        mModel.fetchDeviceDetail(deviceTuc)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<ScreenSaverListEntity>>>() {
                    @Override
                    public void onResponse(BaseBean<List<ScreenSaverListEntity>> response) {
                        if (response.isSuccess()) {
                            screenSaverList = response.getData();
                            mView.showScreenSaverList(response.getData());
                        } else {
                            mView.showScreenSaverList(null);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        mView.showScreenSaverList(null);
                    }
                });
    }

    /**不压缩图片*/
    public void uploadScreenSaver(String picturePath) {
        // The prefix is sent as the key of the OSS secret request; the picture goes to OSS by file
        // path as it is.
        uploadImage("app/images/screensaver/", picturePath);
    }


    public void applyScreenSaver(int index) {
        // Does nothing when there is no current data device; otherwise the index is wrapped in a
        // JSON command and sent to the data address.
        if (ConnectHelper.getInstance().getCurrentDataDevice() != null) {
            JSONObject bsIconChoose = TireRideNotifier.buildScreenChoose(index);
            ConnectHelper.getInstance().sendData(ConnectHelper.getInstance().getDataAddress(), bsIconChoose);
        }
    }

    private void saveScreenSaver(String deviceTuc, String imageUrl) {
        mModel.fetchVehicleData(deviceTuc, imageUrl)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ScreenSaverListEntity>>() {
                    @Override
                    public void onResponse(BaseBean<ScreenSaverListEntity> response) {
                        mView.hideLoadingDialog();
                        // The returned entity has its screen saver, init and built-in flags set to
                        // 0 and gets the uploaded URL before it is shown; a failed response only
                        // hides the loading dialog.
                        if (response.isSuccess() && response.getData() != null) {
                            response.getData().setIsScreenSaver(0);
                            response.getData().setInit(0);
                            response.getData().setBuiltIn(0);
                            response.getData().setImage(imageUrl);
                            mView.showScreenSaverEntity(response.getData());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        mView.hideLoadingDialog();
                    }
                });
    }

    /**
     * 上传壁纸到OSS
     */
    private void uploadImage(String redisUlidKey, String filePath) {
        // The loading dialog stays up through the OSS upload and is hidden by saveScreenSaver or
        // by an error path.
        mView.showLoadingDialog();
        mModel.fetchDeviceStatus(redisUlidKey)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<OSSSecret>>() {
                    @Override
                    public void onResponse(BaseBean<OSSSecret> response) {
                        // If the view detached while the request was in flight, the result is
                        // dropped.
                        if (!ScreenSaverPresenter.this.isAttached()) {
                            return;
                        }
                        if (response.isSuccess()) {
                            uploadFile(response.getData(), filePath);
                        } else {
                            mView.showToast(mView.getContext().getString(R.string.screen_saver_change_failed));
                            mView.hideLoadingDialog();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        // Posting to the main looper keeps the view calls on the UI thread,
                        // whichever thread delivers the error.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                mView.showToast(mView.getContext().getString(R.string.screen_saver_change_failed));
                                mView.hideLoadingDialog();
                            }
                        });
                    }
                });
    }

    public void selectScreenSaver(int i) {
        mView.showLoadingDialog();
        mModel.fetchPageData(i)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        mView.hideLoadingDialog();
                        if (response.isSuccess()) {
                            // The view learns of the new index only after the server accepts it.
                            mView.showSelectedIndex(i);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public RemoteRequestModel bindModel() {
        return new RemoteRequestModel();
    }

    public void initUploader() {
        // Creates a sender that ignores connection changes; uploadBitmap replaces it if it is not
        // connected when a bitmap is sent.
        uploader = new BleFileSender(new BleNaviConnection.ConnectionListener() {
            @Override
            public void onConnectionChanged(boolean connected) {
            }
        });
    }

    public void releaseUploader() {
        if (uploader != null) uploader.release();
    }

    public void cancelUpload() {
        if (uploader != null) uploader.pause();
    }

    private OSS getOssClient(OSSSecret ossSecret) {
        // The client is built from the first secret and cached; later secrets still go to
        // uploadFile but do not rebuild the client.
        if (ossClient == null) {
            ossClient = OSSClientManager.makeOSS(mView.getContext(), ossSecret);
        }
        return ossClient;
    }

    private void uploadFile(OSSSecret ossSecret, String filePath) {
        // An empty path fails at once, without any OSS call.
        if (TextUtils.isEmpty(filePath)) {
            mView.hideLoadingDialog();
            mView.showToast(mView.getContext().getString(R.string.screen_saver_change_failed));
            return;
        }
        OSSClientManager.uploadFile(getOssClient(ossSecret), ossSecret, filePath, new TaskResult<String>() {
            @Override
            public void result(String imageUrl) {
                // The OSS result is moved to the main thread before the view is touched; an empty
                // URL counts as a failure.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            saveScreenSaver(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceTuc(), imageUrl);
                        } else {
                            mView.showToast(mView.getContext().getString(R.string.screen_saver_change_failed));
                        }
                    }
                });
            }
        });
    }

    /**
     * 压缩壁纸并通过蓝牙发送
     */
    public void uploadBitmap(Bitmap bitmap, final TaskResult<Integer> callback) {
        // A null bitmap returns without calling the callback.
        if (bitmap == null) return;
        // 设置jpg质量
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        final int maxJpgSize = 128;
        // Quality steps down by 3 from 100 until the JPEG is at most 128 whole KB: 140000 bytes
        // gives 136 and the loop continues, while 132000 bytes gives 128 and it stops. The lowest
        // quality tried is 1, and if the output is still larger it is sent anyway.
        while (options > 0 && baos.toByteArray().length / 1024 > maxJpgSize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 3;
        }
        // A connected sender gets the bytes at once; otherwise the old sender is released and a
        // new one sends the same bytes each time it reports connected.
        if (uploader != null && uploader.isConnected())
            uploader.sendFile(baos.toByteArray(), callback);
        else {
            if (uploader != null) uploader.release();
            uploader = new BleFileSender(new BleNaviConnection.ConnectionListener() {
                @Override
                public void onConnectionChanged(boolean connected) {
                    if (connected)
                        uploader.sendFile(baos.toByteArray(), callback);
                }
            });
        }
    }
}
