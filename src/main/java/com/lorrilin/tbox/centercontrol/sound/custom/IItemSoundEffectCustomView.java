/*
 * Contract for one row of the custom sound list, which binds a SoundEffectEntity and starts or
 * stops a play animation by key.
 */
package com.lorrilin.tbox.centercontrol.sound.custom;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;

/**
 * 自定义音效列表子项目接口
 */
public interface IItemSoundEffectCustomView<V extends BaseViewHolder> extends
    IPageBaseAdapterView<SoundEffectEntity, V> {

    void showPlayingAnim(String key);

    void stopPlayingAnim(String key);
}
