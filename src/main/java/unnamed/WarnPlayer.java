/*
 * Plays the warn_tobe sound as a non-reversed alert, supported only while the warning voice
 * preference is on; its prepareState stops the secondary recorder's sound when one exists.
 */
package unnamed;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

public class WarnPlayer extends AdasSoundAlert {

    @Override
    public boolean isSupported() {
        //检查语音是否处于开启状态
        return PreferencesManager.getWarnOpenStatus();
    }

    @Override
    public int getSoundResId() {
        return R.raw.warn_tobe;
    }

    @Override
    public boolean isReverse() {
        return false;
    }

    @Override
    public void prepareState() {
        //停止另一个提示音
        AdasSoundAlert secondaryRecorder = ThinkRideApp.getInstance().getSecondaryRecorder();
        if(secondaryRecorder != null) {
            secondaryRecorder.stopSound();
        }
    }
}
