/*
 * Edits a device's sound settings: initView asks the presenter for the config of the current
 * device UUID, and onGetConfig stores the returned entity and hands it to the view. Prompt and
 * volume changes write into that stored entity and save it back. The custom page is opened with
 * request code 13, and when it returns RESULT_OK the config is fetched again so this page shows
 * changes made there.
 */
package com.lorrilin.tbox.centercontrol.sound;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.SoundEffectCustomActivity;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectContract;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectPresenter;
import com.lorrilin.tbox.centercontrol.sound.view.SoundEffectSettingView;
import com.lorrilin.tbox.component.TBoxComponent;

/**
 * 出厂音效设置页
 */
@Deprecated
public class SoundEffectSettingActivity extends BaseProActivity<SoundEffectPresenter> implements
    SoundEffectContract.View {

  public static void start(Context context) {
    Intent intent = new Intent(context, SoundEffectSettingActivity.class);
    context.startActivity(intent);
  }

  /**
   * Created once by getPageBaseView and reused; onGetConfig relies on it already existing.
   */
  ISoundEffectSettingView iSoundEffectSettingView;
  /**
   * Null until the first config reply, so changes made before that are dropped.
   */
  private SoundEffectSettingEntity entity;

  @Override
  public IPageBaseView getPageBaseView() {
    if (iSoundEffectSettingView != null) {
      return iSoundEffectSettingView;
    }
    iSoundEffectSettingView = new SoundEffectSettingView(this,
        new SoundEffectSettingView.Listener() {
          @Override
          public void onPromptCheck(boolean checked) {
            // 提示音
            if (entity != null) {
              // Checked maps to voice 1, unchecked to 0.
              entity.setVoice(checked ? 1 : 0);
              // saveData sends all five fields of the entity, so a single change writes back the
              // whole stored config, including the three sound choices.
              saveData(entity);
            }
          }

          @Override
          public void onVolume(int volume) {
            // 音量
            if (entity != null) {
              entity.setVolume(volume);
              saveData(entity);
            }
          }

          @Override
          public void onCustomClick() {
            // 自定义音效
            SoundEffectCustomActivity.start(
                SoundEffectSettingActivity.this);
          }
        });
    return iSoundEffectSettingView;
  }

  @Override
  protected SoundEffectPresenter setPresenter() {
    return new SoundEffectPresenter();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setTitle(getString(R.string.sound_effect_setting));
    initData();
  }

  private void initData() {
    // 请求音效设置数据
    mPresenter.requestSoundEffectConfigInfo(
        TBoxComponent.getCenterControlAction().getCurrentUUID());
  }

  /**
   * 获取设置回调
   */
  @Override
  public void onGetConfig(SoundEffectSettingEntity entity) {
    this.entity = entity;
    iSoundEffectSettingView.setData(entity);

  }

  /**
   * 保存数据
   */
  private void saveData(SoundEffectSettingEntity entity) {
    // 请求保存音效设置
    mPresenter
        .requestSoundEffectConfigSave(TBoxComponent.getCenterControlAction().getCurrentUUID(),
            entity.getVoice(), entity.getVolume(),
            entity.getPowerVoice(),
            entity.getDownVoice(),
            entity.getAlarmVoice());
  }

  @Override
  public void onSaveResult(boolean b) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 13: 自定义音效页面返回
    if (requestCode == 13 && resultCode == RESULT_OK) {
      // Code 13 is the one SoundEffectCustomActivity.start uses; that page sets RESULT_OK after a
      // sound choice changes, so the config is reloaded.
      initData();
    }
  }
}
