/*
 * Backs the input step of vehicle binding. It holds the form fields userName, phone and carNumber,
 * turns taps on next, photo and back into Event values, and fills carNumber from a photo.
 * execUploadPhotoFile resolves an image path to a file and compresses it with Luban into the
 * public DCIM directory. It then Base64-encodes the compressed file and posts it as JSON to
 * aliOssUploadPhoto. The string that comes back is written into carNumber only when photoType is
 * 0; loading state opens on subscribe and closes on error or completion.
 */
package com.velritra.run.intelligence.model.bind_car_new.viewmodel;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import androidx.databinding.ObservableField;

import com.donkingliang.imageselector.utils.UriUtils;
import com.google.gson.JsonObject;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.ImageUtilsNew;
import com.velritra.run.intelligence.net.RequestBodyUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BindCarInputInfoViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> nextEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> carNumberEvent = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> carNumber = new ObservableField<>();
    public final ObservableField<UserCarExternalBean> userCarExternalBeanObservableField = new ObservableField<>();
    VelritraRepository mVelriTraRepository;

    public BindCarInputInfoViewModel() {
        mVelriTraRepository = new VelritraRepository();
    }

    /**
     * Each accepted tap sets a new Event, so observers fire even when the same button is pressed
     * again. Fast repeats that DoubleClickUtils reports for that view id are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {//下一步
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_next)) {
                nextEvent.set(new Event<>(""));
            }
        } else if (v.getId() == R.id.car_number_take_photo) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.car_number_take_photo)) {
                carNumberEvent.set(new Event<>(""));
            }
        } else if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        }
    }

    /**
     * photoType selects which field receives the upload result, and only 0 is handled.
     */
    public void execUploadPhotoFile(Context context, String path, int photoType) {
        try {
            // Goes from the path to a content URI to a File through UriUtils. Any exception from
            // this step or from the Luban setup reaches the outer catch and is only printed.
            File outputFile = UriUtils.uriToFile(UriUtils.getImageContentUri(context, path), context);
            // Results come back through the listener below; the compressed output is written into
            // the public DCIM directory.
            Luban.with(context)
                    .load(outputFile)                     //传人要压缩的图片
                    .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath())                        //设置压缩后文件存储位置
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(int index, File file) {
                            // The payload is one JSON property, base64String, holding the
                            // compressed image, which RequestBodyUtils wraps into a request body.
                            JsonObject obj = new JsonObject();
                            obj.addProperty("base64String", ImageUtilsNew.imageToBase64(file));
                            mVelriTraRepository.aliOssUploadPhoto(RequestBodyUtils.getBody(obj.toString()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            startLoading();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            try {
                                                endLoading();
                                                // endLoading runs before dealThrowable, so the
                                                // loading state is cleared before the error is
                                                // handled; exceptions from either call are printed.
                                                dealThrowable(e);
                                            } catch (Exception exception) {
                                                exception.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onNext(String aliOssBeans) {
                                            // photo type 0: car number
                                            if (photoType == 0) {
                                                // For example, photoType 0 with the response "X"
                                                // sets carNumber to "X" and notifies bound views;
                                                // any other photoType discards the response.
                                                carNumber.set(aliOssBeans);
                                            }

                                        }

                                        @Override
                                        public void onComplete() {
                                            try {
                                                endLoading();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            //压缩出错时的处理
                        }
                    }).launch();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
