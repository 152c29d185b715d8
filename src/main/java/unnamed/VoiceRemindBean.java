/*
 * Holds the voice_remind setting that Gson reads and writes as JSON through the annotated field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoiceRemindBean {
    @Expose
    @SerializedName("voice_remind")
    private int voiceRemind;//是否开启语音提醒功能

    public int getVoiceRemind() {
        return voiceRemind;
    }

    public void setVoiceRemind(int voiceRemind) {
        this.voiceRemind = voiceRemind;
    }
}
