package com.lorrilin.tbox.centercontrol.sound.mvp;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;

import java.util.List;

/**
 * Each sound page shares SoundEffectPresenter and overrides only the results it shows.
 */
public class SoundEffectContract {

    public interface View extends IBaseView {

        /**
         * 音效配置信息
         */
        default void onGetConfig(SoundEffectSettingEntity entity) {
        }

        /**
         * 音效变更提交结果
         */
        default void onSaveResult(boolean success) {
        }

        /**
         * 我的音效库
         */
        default void onGetMyLib(List<SoundEffectEntity> list) {
        }

        /**
         * 删除音效结果
         */
        default void onDeleteSuccess(boolean success, int soundId) {
        }

        /**
         * 音效文件上传结果
         */
        default void onUploadSuccess(boolean success) {
        }
    }
}
