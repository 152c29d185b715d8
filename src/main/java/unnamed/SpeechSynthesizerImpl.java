/*
 * Implements ISQSynthesizer on the navigation manager's speech output: speak and resume start
 * speaking, and stop halts it.
 */
package unnamed;

import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.speech.core.ISQSynthesizer;
import com.cytefen.thinkride.util.AppUtil;

public class SpeechSynthesizerImpl implements ISQSynthesizer {

    public final void stopSpeech() {
        SQNavigationManage.getNavigation().stopSpeak();
        // Pending speech is also cancelled, but only when the app is not a debug build.
        if (!AppUtil.isAppDebug(ThinkRideApp.getApplication())) {
            SQNavigationManage.getNavigation().cancelTts(null);
        }
    }

    public final void resumeSpeech() {
        SQNavigationManage.getNavigation().startSpeak("");
    }

    @Override public void speak(String content) {
        SQNavigationManage.getNavigation().startSpeak(content);
    }

    @Override public void stop() {
        stopSpeech();
    }

    @Override public void resume() {
        resumeSpeech();
    }
}
