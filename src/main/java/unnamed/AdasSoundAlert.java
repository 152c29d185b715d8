/*
 * Plays an audible warning for driver-assistance messages through a SoundPool that each instance
 * builds, loads with the subclass's sound and rebuilds after every alert episode. onAdasMessage
 * filters each message by side and rear distances, records its time and volume, and starts
 * playback through playWarning. playWarning calls the subclass's prepareState before taking this
 * object's lock. A watcher thread started with each playback keeps the sound going while messages
 * keep arriving within a second. It then tears the pool down and loads a fresh one, so the next
 * alert waits for that load to finish.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;

public abstract class AdasSoundAlert implements AdasListener {
   public boolean enabled;
   public boolean playing;
   public SoundPool soundPool;
   /**
    * Holds the sample id delivered by the load-completion callback, not a playback stream id; 0
    * means no sample is loaded yet, and onAdasMessage starts playback only when it is above 0.
    */
   public int streamId;
   /**
    * Time of the last accepted message as passed in by the caller; the watcher thread ends an
    * episode once the clock is more than 1000 ms past it.
    */
   public long lastWarningTime;
   /**
    * Set by computeVolume on each accepted message and reset to 1.0 by releaseSound; the play
    * calls below pass 1.0 as their own volume.
    */
   public float volume = 1.0F;
   /**
    * Indexes chosen by onAdasParam; getSideVolume and getMiddleVolume each have bands for levels 0
    * to 2, and backLevel also indexes rearDistanceLevels.
    */
   public int leftLevel;
   public int rightLevel;
   public int backLevel;

   public AdasSoundAlert() {
      this.enabled = this.isSupported();
      this.initSoundPool();
   }

   public synchronized void setEnabled(boolean enabled) {
      this.enabled = enabled;
      if (!this.enabled) {
         this.releaseSound();
      } else if (this.soundPool == null) {
         this.initSoundPool();
      }

   }

   public abstract boolean isSupported();

   public final synchronized void initSoundPool() {
      // Usage 1 is the platform's media usage constant.
      AudioAttributes attributes = (new AudioAttributes.Builder()).setUsage(1).build();
      this.soundPool = (new SoundPool.Builder()).setAudioAttributes(attributes).build();
      // The callback can run later on another thread, so it stores the sample id under the same
      // monitor; until it fires streamId stays 0 and no warning can start.
      this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
         @Override
         public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            synchronized (AdasSoundAlert.this) {
               AdasSoundAlert.this.streamId = sampleId;
            }
         }
      });
      // Loading is asynchronous; completion is reported through the listener above.
      this.soundPool.load(ThinkRideApp.getApplication(), this.getSoundResId(), 100);
   }

   public abstract int getSoundResId();

   public synchronized void releaseSound() {
      // Timing and volume are cleared even when the pool is already null, so the next message
      // starts from a fresh state.
      this.lastWarningTime = 0L;
      this.volume = 1.0F;
      if (this.soundPool != null) {
         this.soundPool.stop(this.streamId);
         this.soundPool.release();
         this.streamId = 0;
         this.soundPool = null;
      }

      this.playing = false;
   }

   public synchronized void stopSound() {
      // Does nothing unless a sample is loaded, a pool exists and playback was started.
      if (this.streamId > 0 && this.soundPool != null && this.playing) {
         this.soundPool.stop(this.streamId);
         this.playing = false;
      }

   }

   @Override
   public void onAdasMessage(final String adasType, final long time, AdasMsg msg) {
      // The page is told the alert is active for every message, even when sound is disabled or the
      // message is filtered out below.
      FlexScreenComponent.getPageAction().onAdasState(adasType, true);
      if (this.enabled) {
         // In reverse, a side warning closer than the rear threshold is dropped unless the middle
         // also warns; e.g. with threshold 300, a left warning at 200 and no middle warning
         // returns here.
         if (this.isReverse()) {
            if (!msg.isMiddleWarning() && (msg.isLeftWarning() && msg.getLeftDistance() < AdasProtocol.rearDistanceLevels[this.backLevel] || msg.isRightWarning() && msg.getRightDistance() < AdasProtocol.rearDistanceLevels[this.backLevel])) {
               return;
            }
         } else {
            // Outside reverse, any middle warning is dropped, as are side warnings at or beyond
            // the rear threshold; a message with no warning flags passes and still sounds.
            if (msg.isMiddleWarning()) {
               return;
            }

            if (msg.isLeftWarning() && msg.getLeftDistance() >= AdasProtocol.rearDistanceLevels[this.backLevel] || msg.isRightWarning() && msg.getRightDistance() >= AdasProtocol.rearDistanceLevels[this.backLevel]) {
               return;
            }
         }

         this.volume = this.computeVolume(msg);
         this.lastWarningTime = time;
         // A running playback is not restarted; refreshing lastWarningTime is what keeps its
         // watcher thread going.
         if (this.streamId > 0 && !this.playing) {
            this.playWarning(adasType);
         }

      }
   }

   @Override
   public void onAdasParam(String adasType, AdasParam param) {
      // Parameters arriving while reversing are ignored, so the levels set earlier stay in force.
      if (!this.isReverse()) {
         int[] sideLevels = AdasProtocol.sideDistanceLevels;
         this.leftLevel = AdasProtocol.findLevelIndex(sideLevels, param.getLeft());
         this.rightLevel = AdasProtocol.findLevelIndex(sideLevels, param.getRight());
         this.backLevel = AdasProtocol.findLevelIndex(AdasProtocol.rearDistanceLevels, param.getBack());
      }

   }

   /**
    * Reverse always yields 2.0 because the side and middle branches are skipped; otherwise the
    * largest of 1.0 and each active warning's band value wins, e.g. left level 0 at 250 gives 1.6
    * and right level 2 at 90 gives 2.0, so 2.0.
    */
   public final float computeVolume(AdasMsg msg) {
      float result = 1.0F;
      if (this.isReverse()) {
         result = 2.0F;
      }

      if (!this.isReverse()) {
         float leftVolume;
         if (msg.isLeftWarning()) {
            leftVolume = this.getSideVolume(this.leftLevel, msg.getLeftDistance());
            result = Math.max(result, leftVolume);
         }

         float otherVolume;
         if (msg.isRightWarning()) {
            otherVolume = this.getSideVolume(this.rightLevel, msg.getRightDistance());
            result = Math.max(result, otherVolume);
         }

         if (msg.isMiddleWarning() && msg.getMiddleDistance() < AdasProtocol.rearDistanceLevels[this.backLevel]) {
            otherVolume = this.getMiddleVolume(this.backLevel, msg.getMiddleDistance());
            result = Math.max(result, otherVolume);
         }
      }

      return result;
   }

   /**
    * Falls from 2.0 to 1.0 in 0.2 steps over bands that narrow as level grows: level 0 uses bands
    * 180 wide from 100 to 1000, level 1 140 wide up to 800, level 2 100 wide up to 500. E.g. level
    * 1 at 300 is under 380 and gives 1.6; distances past the last band and levels outside 0 to 2
    * give 1.0.
    */
   public final float getMiddleVolume(int level, int distance) {
      if (level == 0) {
         if (distance < 100) {
            return 2.0F;
         }

         if (distance < 280) {
            return 1.8F;
         }

         if (distance < 460) {
            return 1.6F;
         }

         if (distance < 640) {
            return 1.4F;
         }

         if (distance < 820) {
            return 1.2F;
         }

         if (distance < 1000) {
            return 1.0F;
         }
      }

      if (level == 1) {
         if (distance < 100) {
            return 2.0F;
         }

         if (distance < 240) {
            return 1.8F;
         }

         if (distance < 380) {
            return 1.6F;
         }

         if (distance < 520) {
            return 1.4F;
         }

         if (distance < 660) {
            return 1.2F;
         }

         if (distance < 800) {
            return 1.0F;
         }
      }

      if (level == 2) {
         if (distance < 100) {
            return 2.0F;
         }

         if (distance < 200) {
            return 1.8F;
         }

         if (distance < 300) {
            return 1.6F;
         }

         if (distance < 400) {
            return 1.4F;
         }

         if (distance < 500) {
            return 1.2F;
         }
      }

      return 1.0F;
   }

   /**
    * Same shape as getMiddleVolume with tighter bands: level 0 steps 100 wide up to 600, level 1
    * 68 wide up to 440, level 2 36 wide up to 244; e.g. level 2 at 150 is under 172 and gives 1.6.
    */
   public final float getSideVolume(int level, int distance) {
      if (level == 0) {
         if (distance < 100) {
            return 2.0F;
         }

         if (distance < 200) {
            return 1.8F;
         }

         if (distance < 300) {
            return 1.6F;
         }

         if (distance < 400) {
            return 1.4F;
         }

         if (distance < 500) {
            return 1.2F;
         }

         if (distance < 600) {
            return 1.0F;
         }
      }

      if (level == 1) {
         if (distance < 100) {
            return 2.0F;
         }

         if (distance < 168) {
            return 1.8F;
         }

         if (distance < 236) {
            return 1.6F;
         }

         if (distance < 304) {
            return 1.4F;
         }

         if (distance < 372) {
            return 1.2F;
         }

         if (distance < 440) {
            return 1.0F;
         }
      }

      if (level == 2) {
         if (distance < 100) {
            return 2.0F;
         }

         if (distance < 136) {
            return 1.8F;
         }

         if (distance < 172) {
            return 1.6F;
         }

         if (distance < 208) {
            return 1.4F;
         }

         if (distance < 244) {
            return 1.2F;
         }
      }

      return 1.0F;
   }

   public abstract boolean isReverse();

   public abstract void prepareState();

   public final void playWarning(final String adasType) {
      // prepareState stops the other alert's sound under that alert's lock, so it runs before this
      // alert's lock is taken; holding both would let two alerts wait on each other.
      this.prepareState();
      this.startWarning(adasType);
   }

   private synchronized void startWarning(final String adasType) {
      // Checked again under the lock: the watcher thread may have released the pool since
      // onAdasMessage saw it loaded.
      if (!this.playing && this.soundPool != null) {
         boolean started;
         // Priority Integer.MAX_VALUE favours this sound; loop -1 repeats it until stopped in
         // reverse, while 0 plays it once and the watcher replays it. A zero return means playback
         // did not start, and then no watcher is created.
         if (this.soundPool.play(this.streamId, 1.0F, 1.0F, Integer.MAX_VALUE, this.isReverse() ? -1 : 0, 1.0F) > 0) {
            started = true;
         } else {
            started = false;
         }

         this.playing = started;
         if (this.playing) {
            (new Thread(new Runnable() {
               // currentVolume is copied from volume when the thread is built and reset to 1.0 on
               // timeout; dt counts 50 ms sleeps since the last replay.
               float currentVolume;
               long dt;

               {
                  this.currentVolume = AdasSoundAlert.this.volume;
                  this.dt = 0L;
               }

               @Override
               public void run() {
                  while(AdasSoundAlert.this.enabled) {
                     // A message within the last 1000 ms keeps the episode alive; e.g.
                     // lastWarningTime 10000 with clock 10900 continues, clock 11100 ends it.
                     if (System.currentTimeMillis() - AdasSoundAlert.this.lastWarningTime <= 1000L) {
                        try {
                           Thread.sleep(50L);
                        } catch (InterruptedException e) {
                           e.printStackTrace();
                        }

                        if (AdasSoundAlert.this.playing && AdasSoundAlert.this.soundPool != null) {
                           // outside reverse mode the sound is replayed every 2 seconds
                           if (!AdasSoundAlert.this.isReverse()) {
                              // dt counts sleeps rather than clock time, so 40 ticks reach 2000
                              // and any time spent outside the sleep stretches the real interval.
                              this.dt += 50L;
                              if (this.dt >= 2000L) {
                                 this.dt = 0L;
                                 // Locked and rechecked because releaseSound on another thread can
                                 // null the pool between the check above and this call.
                                 synchronized (AdasSoundAlert.this) {
                                    if (AdasSoundAlert.this.soundPool != null) {
                                       AdasSoundAlert.this.soundPool.play(AdasSoundAlert.this.streamId, 1.0F, 1.0F, Integer.MAX_VALUE, 0, 1.0F);
                                    }
                                 }
                              }
                           }
                        } else {
                           // Playback was stopped elsewhere or the pool was released, so the
                           // episode ends by releasing everything and, after 100 ms, loading a new
                           // pool so streamId becomes usable again.
                           AdasSoundAlert.this.releaseSound();

                           try {
                              Thread.sleep(100L);
                           } catch (InterruptedException e) {
                              e.printStackTrace();
                           }

                           synchronized (AdasSoundAlert.this) {
                              if (AdasSoundAlert.this.soundPool == null) {
                                 AdasSoundAlert.this.initSoundPool();
                              }
                           }
                           return;
                        }
                     } else {
                        // no warning for more than a second: reset the sound pool
                        this.currentVolume = 1.0F;
                        // Teardown runs under the lock so startWarning cannot play on a pool being
                        // released; releaseSound then finds the pool null and only resets timing,
                        // volume and playing.
                        synchronized (AdasSoundAlert.this) {
                           if (AdasSoundAlert.this.soundPool != null) {
                              AdasSoundAlert.this.soundPool.stop(AdasSoundAlert.this.streamId);
                              AdasSoundAlert.this.soundPool.release();
                           }

                           AdasSoundAlert.this.streamId = 0;
                           AdasSoundAlert.this.playing = false;
                           AdasSoundAlert.this.soundPool = null;
                           AdasSoundAlert.this.releaseSound();
                        }

                        try {
                           Thread.sleep(100L);
                        } catch (InterruptedException e) {
                           e.printStackTrace();
                        }

                        // A new pool is built only if none exists, since setEnabled may have
                        // created one during the sleep.
                        synchronized (AdasSoundAlert.this) {
                           if (AdasSoundAlert.this.soundPool == null) {
                              AdasSoundAlert.this.initSoundPool();
                           }
                        }
                        return;
                     }
                  }

                  // Reached only after enabled became false; only this exit reports the alert
                  // inactive to the page, while the timeout and stop paths return without doing
                  // so.
                  AdasSoundAlert.this.stopSound();
                  FlexScreenComponent.getPageAction().onAdasState(adasType, false);
               }
            })).start();
         }

      }
   }
}
