/*
 * Drives the sound-effect screen by calling the matching model request, running it on a new
 * thread, delivering results on the Android main thread and tying the subscription to the view
 * through bindAutoDispose. Responses are converted into BaseBean. A success goes to a view
 * callback, and a failure message goes to an error toast. Save, library, delete and upload show a
 * loading indicator first and hide it on both the response and the network-error paths. The static
 * MY_SOUND_LIB caches the last fetched library: a successful fetch replaces it and a successful
 * delete prunes it.
 */
package com.lorrilin.tbox.centercontrol.sound.mvp;

import android.util.Log;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SoundEffectPresenter extends BasePresenter<SoundEffectContract.View, SoundEffectModel> {

    /**
     * Static, so every presenter instance shares it and it outlives them. It is changed only
     * inside the main-thread callbacks of requestSoundEffectMyLib and requestSoundEffectDelete.
     */
    public static List<SoundEffectEntity> MY_SOUND_LIB = new ArrayList<>();

    @Override
    protected SoundEffectModel bindModel() {
        return new SoundEffectModel();
    }

    /**
     * 查询音效配置信息
     */
    public void requestSoundEffectConfigInfo(String tboxSn) {
        mModel.requestSoundEffectConfigInfo(tboxSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<SoundEffectSettingEntity>>() {
                    @Override
                    public void onResponse(BaseBean<SoundEffectSettingEntity> data) {
                        // A success flag with null data counts as a failure and toasts the server
                        // message. This fetch shows no loading indicator.
                        if (data.isSuccess() && data.getData() != null) {
                            mView.onGetConfig(data.getData());
                        } else {
                            mView.showErrorToast(data.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        mView.showErrorToast(msg);
                    }
                });
    }

    /**
     * 音效变更提交
     *
     * @param tboxSn     设备sn
     * @param voice      音效提示：0-关闭 1-打开
     * @param volume     音量
     * @param effectType 音效类型
     * @param effectCode 音效id
     */
    public void requestSoundEffectConfigSave(String tboxSn, Integer voice, Integer volume, String effectType, String effectCode, String customerName) {
        mView.showLoading("");
        mModel.requestSoundEffectConfigSave(tboxSn, voice, volume, effectType, effectCode, customerName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean data) {
                        mView.hideLoading();
                        if (!data.isSuccess()) {
                            mView.showErrorToast(data.getMsg());
                        }
                        // The view gets a result on every response, after the toast when it
                        // failed. A network error also reports false, so the view always learns
                        // the save ended.
                        mView.onSaveResult(data.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        mView.hideLoading();
                        mView.showErrorToast(msg);
                        mView.onSaveResult(false);
                    }
                });
    }

    /**
     * 查询我的音效库声音信息
     */
    public void requestSoundEffectMyLib() {
        mView.showLoading("");
        mModel.requestSoundEffectMyLib()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<SoundEffectEntity>>>() {
                    @Override
                    public void onResponse(BaseBean<List<SoundEffectEntity>> data) {
                        mView.hideLoading();
                        // A server-side failure or a null list only hides the loading indicator:
                        // no toast is shown and the cached library stays as it was.
                        if (data.isSuccess() && data.getData() != null) {
                            // Clearing before adding keeps the cache equal to the latest server
                            // list rather than merging it with older entries.
                            MY_SOUND_LIB.clear();
                            MY_SOUND_LIB.addAll(data.getData());
                            mView.onGetMyLib((ArrayList) data.getData());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        mView.showErrorToast(msg);
                        mView.hideLoading();
                    }
                });
    }

    /**
     * 删除我的音效库里的声音
     *
     * @param soundId
     */
    public void requestSoundEffectDelete(int soundId) {
        mView.showLoading("");
        mModel.requestSoundEffectDelete(soundId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean data) {
                        mView.hideLoading();
                        // The view is told before the cache is pruned, so code reading
                        // MY_SOUND_LIB inside onDeleteSuccess still sees the deleted entry.
                        mView.onDeleteSuccess(data.isSuccess(), soundId);
                        if (!data.isSuccess()) {
                            mView.showErrorToast(data.getMsg());
                        } else {
                            //成功后同步删除本地缓存
                            Iterator<SoundEffectEntity> iterator = MY_SOUND_LIB.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getId() == soundId) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        // A network failure hides loading and toasts but never calls
                        // onDeleteSuccess, so the view keeps its list unchanged.
                        mView.hideLoading();
                        mView.showErrorToast(msg);
                    }
                });
    }

    /**
     * 自定义音效文件上传
     *
     * @param file
     * @param duration 音效文件时长
     */
    public void uploadSoundFile(File file, String duration) {
        mView.showLoading("");
        // The size is whole kilobytes by integer division: a 1536-byte file logs "1k" and a
        // 900-byte file logs "0k".
        Log.e("SoundEffectPresenter", "uploadSoundFile : size = " + file.length()/1024 + "k");
        mModel.uploadSoundFile(file, duration)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean data) {
                        mView.hideLoading();
                        if (!data.isSuccess()) {
                            mView.showErrorToast(data.getMsg());
                        }
                        mView.onUploadSuccess(data.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        // Unlike a save, a network error here does not call onUploadSuccess; the
                        // view only sees the toast.
                        mView.hideLoading();
                        mView.showErrorToast(msg);
                    }
                });
    }
}
