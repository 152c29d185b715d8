/*
 * Runs the custom sound page: on start it requests both the device's sound config and the user's
 * sound library, and each reply reaches the view through its own callback. The three sound slots
 * open a picker with type 0, 1 or 2 and the slot's current sound; the picker's result under code
 * 14 updates that slot locally and marks this page RESULT_OK for its caller. Tapping a library row
 * previews it through one MediaPlayer that is rebuilt for each preview, while playingKey tracks
 * which row shows the playing animation.
 */
package com.lorrilin.tbox.centercontrol.sound.custom;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectEntity;
import com.lorrilin.tbox.centercontrol.entity.SoundEffectSettingEntity;
import com.lorrilin.tbox.centercontrol.sound.custom.audiomake.AudioCustomActivity;
import com.lorrilin.tbox.centercontrol.sound.custom.view.SoundEffectCustomView;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectContract;
import com.lorrilin.tbox.centercontrol.sound.mvp.SoundEffectPresenter;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

/**
 * 自定义音效页面
 */
public class SoundEffectCustomActivity extends BaseProActivity<SoundEffectPresenter> implements SoundEffectContract.View {


    /**
     * Started for result with code 13, which SoundEffectSettingActivity checks to reload its
     * config.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SoundEffectCustomActivity.class);
        context.startActivityForResult(intent, 13);
    }

    SoundEffectCustomView soundEffectCustomView;
    /**
     * Null until onGetConfig; slot taps and the prompt switch do nothing before then.
     */
    private SoundEffectSettingEntity entity;

    @Override
    public IPageBaseView getPageBaseView() {
        if (soundEffectCustomView != null) {
            return soundEffectCustomView;
        }
        soundEffectCustomView = new SoundEffectCustomView(this, new SoundEffectCustomView.Listener() {
            @Override
            public void onTryClick(SoundEffectEntity entity) {
                // 试听
                playOnline(entity);
            }

            @Override
            public void onDeleteClick(SoundEffectEntity entity) {
                // 删除
                mPresenter.requestSoundEffectDelete(entity.getId());
            }

            @Override
            public void onTurnOn() {
                // 开启特效
                if (SoundEffectCustomActivity.this.entity != null) {
                    // Type 0 pairs with the power sound, 1 with the down sound and 2 with the
                    // alarm sound; onActivityResult uses the same mapping when the picker returns.
                    SoundEffectSelectActivity.start(SoundEffectCustomActivity.this, 0, SoundEffectCustomActivity.this.entity.getPowerVoice());
                }
            }

            @Override
            public void onTurnOff() {
                // 关闭特效
                if (SoundEffectCustomActivity.this.entity != null) {
                    SoundEffectSelectActivity.start(SoundEffectCustomActivity.this, 1, SoundEffectCustomActivity.this.entity.getDownVoice());
                }
            }

            @Override
            public void onAlert() {
                //异常警报
                if (SoundEffectCustomActivity.this.entity != null) {
                    SoundEffectSelectActivity.start(SoundEffectCustomActivity.this, 2, SoundEffectCustomActivity.this.entity.getAlarmVoice());
                }
            }

            @Override
            public void addSoundEffect() {
                //点击添加
                AudioCustomActivity.start(SoundEffectCustomActivity.this);
            }

            @Override
            public void onPromptCheck(boolean checked) {

                //提示音
                if (entity != null) {
                    // entity here resolves to the activity field, as this method has no parameter
                    // of that name.
                    entity.setVoice(checked ? 1 : 0);
                    saveData(entity);
                }

            }
        });
        return soundEffectCustomView;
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
    protected SoundEffectPresenter setPresenter() {
        return new SoundEffectPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.sound_effect_setting_custom));
        //加载数据
        initData();
    }

    /**
     * Config and library are handled separately, by onGetConfig and onGetMyLib.
     */
    private void initData() {
        //请求获取配置信息
        mPresenter.requestSoundEffectConfigInfo(TBoxComponent.getCenterControlAction().getCurrentUUID());
        //获取我的音效库
        mPresenter.requestSoundEffectMyLib();
    }

    @Override
    public void onGetConfig(SoundEffectSettingEntity entity) {
        this.entity = entity;
        soundEffectCustomView.setSoundCustomData(entity);

    }

    @Override
    public void onGetMyLib(List<SoundEffectEntity> list) {
        soundEffectCustomView.setSoundEffectLibary(list);
    }

    @Override
    public void onDeleteSuccess(boolean bool, int position) {
        // A failed delete leaves the list unchanged.
        if (bool) {
            soundEffectCustomView.onDeleteItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Created with the activity and replaced by a fresh player on each playOnline call.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Key of the row showing the playing animation; empty means none. Set only once a player is
     * prepared, and cleared on completion or error.
     */
    private String playingKey = "";

    /**
     * 播放远程资源
     */
    public void playOnline(SoundEffectEntity entity) {
        try {
            // Any old player is stopped and released. When a key is marked as playing, its
            // animation is stopped first.
            if (mediaPlayer != null) {
                if (!TextUtils.isEmpty(playingKey)) {
                    soundEffectCustomView.stopPlayingAnim(playingKey);
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // A released player cannot be used again, so each preview builds a new one before
            // setting its data source.
            mediaPlayer = new MediaPlayer();

            // 设置数据源
            mediaPlayer.setDataSource(entity.getFile());
            // 准备播放器
            mediaPlayer.setOnPreparedListener(mp -> {
                // prepareAsync returns at once, so playback starts here; playingKey changes only
                // here, so a source that never prepares never shows the animation.
                Log.d(TAG, "MediaPlayer prepared. Starting playback...");
                playingKey = entity.getKey();
                soundEffectCustomView.showPlayingAnim(playingKey);
                mp.start();
            });

            // 设置错误监听器
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                soundEffectCustomView.stopPlayingAnim(playingKey);
                playingKey = "";
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true; // 错误已处理
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                Log.d(TAG, "Playback completed.");
                soundEffectCustomView.stopPlayingAnim(playingKey);
                playingKey = "";
            });

            // 异步准备
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "Error initializing MediaPlayer: " + e.getMessage());
            // Uses the tapped row's key, since playingKey may still hold the previous row.
            soundEffectCustomView.stopPlayingAnim(entity.getKey());
            e.printStackTrace();
        }
    }


    // 释放MediaPlayer资源
    private void releasePlayer() {
        try {
            // A playing player is stopped, reset and released here; otherwise the finally block
            // releases it. A null player makes isPlaying throw, which the catch absorbs and
            // finally then skips.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 15 results refresh only the library; code 14 results update one slot from the type
        // and data extras, and are ignored until the config has loaded.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            //自定义音频页面返回 刷新音效库
            mPresenter.requestSoundEffectMyLib();
        } else if (requestCode == 14 && resultCode == RESULT_OK && data != null) {
            //音效选择页面返回，更新本地数据
            if (entity != null) {
                try {
                    int type = data.getIntExtra("type", 0);
                    String file = data.getStringExtra("data");
                    String name = data.getStringExtra("name");
                    // For example type 1 with data f sets downVoice to f; a type outside 0 to 2
                    // changes no slot but still refreshes the view and sets RESULT_OK.
                    if (type == 0) {
                        entity.setPowerVoice(file);
                    } else if (type == 1) {
                        entity.setDownVoice(file);
                    } else if (type == 2) {
                        entity.setAlarmVoice(file);
                    }
                    // Updates the view from the local entity; RESULT_OK tells
                    // SoundEffectSettingActivity, which checks code 13, to fetch the config again.
                    soundEffectCustomView.setSoundCustomData(entity);
                    setResult(RESULT_OK);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
