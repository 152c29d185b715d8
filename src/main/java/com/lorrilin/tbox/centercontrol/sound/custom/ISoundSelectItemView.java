package com.lorrilin.tbox.centercontrol.sound.custom;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.base.IPageBaseAdapterView;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;

/**
 * 音效选择子项接口
 */
public interface ISoundSelectItemView<V extends BaseViewHolder> extends IPageBaseAdapterView<SoundEffectEntity, V>{
}
