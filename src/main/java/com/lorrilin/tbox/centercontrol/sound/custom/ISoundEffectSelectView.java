/*
 * Contract for the sound picker page, which shows a sound list with one position marked selected.
 */
package com.lorrilin.tbox.centercontrol.sound.custom;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;

import java.util.List;

/**
 * 声音选择接口
 */
public interface ISoundEffectSelectView extends IPageBaseView{

    void setData(List<SoundEffectEntity> soundSystemList,int selectPosition);
}
