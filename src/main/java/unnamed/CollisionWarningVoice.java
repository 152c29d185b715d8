/*
 * The forward-collision voice alert. It is enabled by the collision-warning preference, plays its
 * own raw sound, and silences the road navigation session's sound before playing.
 */
package unnamed;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

public class CollisionWarningVoice extends AdasSoundAlert {

    @Override
    public boolean isSupported() {
        return PreferencesManager.getWarnCollisionStatus();
    }

    @Override
    public int getSoundResId() {
        return R.raw.warn_ttc;
    }

    @Override
    public void prepareState() {
        // 优先播放前车碰撞音频
        AdasSoundAlert lane = ThinkRideApp.getInstance().getRoadNaviSession();
        if (lane != null) {
            lane.stopSound();
        }
    }

    @Override
    public boolean isReverse() {
        return true;
    }
}
