package com.lorrilin.tbox.centercontrol.sound;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;

/**
 * 出厂音效设置页UI接口
 */
public interface ISoundEffectSettingView extends IPageBaseView {

  /**
   * 设置UI
   */
  void setData(SoundEffectSettingEntity entity);
}
