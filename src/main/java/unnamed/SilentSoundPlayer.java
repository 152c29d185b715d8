/*
 * Plays a silent raw sound in an endless loop through a SoundPool, either through a lazily created
 * shared instance or through the static loadSilent helper that hands the playing pool to a
 * callback. prepare creates the listener, the pool and the sound load at most once each, and
 * playback starts only when the load completes. release stops playback, frees the pool and clears
 * the shared instance, so the next getInstance builds a new one.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.cytefen.thinkride.R;

/**
 * 循环播放静音音频
 */
public class SilentSoundPlayer {
   public SoundPool soundPool;
   public boolean loaded;
   public static SilentSoundPlayer instance = null;

   public SoundPool.OnLoadCompleteListener mLoadListener;
   public int soundId = -1; //声音ID

   public static SilentSoundPlayer getInstance() {
      if (instance == null) {
         synchronized (SilentSoundPlayer.class) {
            if (instance == null) {
               instance = new SilentSoundPlayer();
            }
         }
      }
      return instance;
   }

    public void release() {
      loaded = false;
      if (null != soundPool) {
          if (soundId != -1) {
              soundPool.stop(soundId);
          }
          soundPool.release();
          mLoadListener = null;
          soundPool = null;
      }
       instance = null;
    }

   public void prepare(Context context) {
      if (mLoadListener == null) {
         mLoadListener = new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
               // Loop count -1 repeats until the sound is stopped or the pool released, and rate 1
               // plays at normal speed.
               soundPool.play(soundId, 15, 15, 100, -1, 1);
               loaded = true;
            }
         };
      }
      if (soundPool == null) {
         AudioAttributes attributes = new AudioAttributes.Builder()
                 .setUsage(AudioAttributes.USAGE_MEDIA)
                 .build();
         soundPool = new SoundPool.Builder().setAudioAttributes(attributes).build();
         soundPool.setOnLoadCompleteListener(mLoadListener);
      }
      if (soundId < 0) {
         // soundId is not reset by release, but release also drops the shared instance, so a later
         // getInstance starts again from -1 and loads afresh.
         soundId = soundPool.load(context, R.raw.silent_note, 100);
      }
   }

    public interface SoundPoolCallback {
       void onPoolReady(SoundPool soundPool);
    }

    public static void loadSilent(Context context, SoundPoolCallback callback) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        SoundPool soundPool = new SoundPool.Builder().setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            pool.play(sampleId, 15, 15, 100, -1, 1);
            if (null != callback) {
                callback.onPoolReady(pool);
            }
        });
        soundPool.load(context, R.raw.silent_note, 100);
    }

   public boolean isLoaded() {
      return loaded;
   }
}
