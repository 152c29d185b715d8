/*
 * Wraps the device sound-effect HTTP endpoints as RxJava Flowables of raw JSON, covering config
 * query and save, the user's sound library, deletion and upload. Each method reads the current
 * user token when it is called and passes it with the other arguments to the self TBox API.
 * Nothing is subscribed here, so the caller picks the threads and handles the results.
 */
package com.lorrilin.tbox.centercontrol.sound.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SoundEffectModel extends IBaseModel<SoundEffectPresenter> {


    /**
     * 查询音效配置信息
     */
    public Flowable<JsonObject> requestSoundEffectConfigInfo(String tboxSn) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestSoundEffectConfigInfo(DataComponent.getIUser().getToken(), tboxSn);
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
    public Flowable<JsonObject> requestSoundEffectConfigSave(String tboxSn, Integer voice, Integer volume, String effectType, String effectCode, String customerName) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestSoundEffectConfigSave(DataComponent.getIUser().getToken(),
                tboxSn, voice, volume, effectType, effectCode, customerName);
    }

    /**
     * 查询我的音效库声音信息
     */
    public Flowable<JsonObject> requestSoundEffectMyLib() {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestSoundEffectMyLib(DataComponent.getIUser().getToken());
    }

    /**
     * 删除我的音效库里的文件
     *
     * @param soundId 音效Id
     */
    public Flowable<JsonObject> requestSoundEffectDelete(int soundId) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestSoundEffectDelete(DataComponent.getIUser().getToken(), soundId);
    }

    /**
     * 自定义音效文件上传
     *
     * @param soundFile 音效文件
     * @param duration  音效文件时长
     */
    public Flowable<JsonObject> uploadSoundFile(File soundFile, String duration) {
        // The audio goes as an octet-stream form part named "file" and keeps the local file name;
        // the token and the duration travel as separate text parts next to it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), soundFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", soundFile.getName(), requestBody);
        // The token is read at the moment the request is built, so an upload made after the user
        // changes always carries the new token.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), DataComponent.getIUser().getToken());
        RequestBody duartionBody = RequestBody.create(MediaType.parse("multipart/form-data"), duration);
        return TBoxComponent.getIHttp().getSelfTBoxApi().uploadSoundFile(body, token, duartionBody);
    }
}
