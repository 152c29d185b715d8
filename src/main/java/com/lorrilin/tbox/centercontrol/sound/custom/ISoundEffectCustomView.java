/*
 * Contract for the custom sound page: it shows the config and the user's sound library, drops a
 * deleted row by position, and starts or stops the play animation for the sound with a given key.
 */
package com.lorrilin.tbox.centercontrol.sound.custom;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;

import java.util.List;

/**
 * 自定义音效页面UI接口
 */
public interface ISoundEffectCustomView extends IPageBaseView {

    /**
     * 设置自定义音效配置数据
     */
    void setSoundCustomData(SoundEffectSettingEntity entity);

    /**
     * 设置我的音效库数据
     */
    void setSoundEffectLibary(List<SoundEffectEntity> list);

    /**
     * 移除指定位置音效库数据
     */
    void onDeleteItem(int position);

    void showPlayingAnim(String key);

    void stopPlayingAnim(String key);
}
