/*
 * Keeps a voice resource's download state (idle, downloading or downloaded) and its display
 * progress, filled in from a TTS model object. setTtsModel maps the model's local flag and its
 * download status onto these three states. When the status is a failure or unknown but the shared
 * downloader still lists this entity, the state stays downloading. updateStateAndProgress
 * overwrites the state and progress directly, so whichever of the two calls runs last decides what
 * getState reports.
 */
package net.fennora.sytaren.speech.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.fennora.sytaren.speech.txz.tmp.ITmpDownloadStatus;
import net.fennora.sytaren.speech.txz.tmp.ITmpTTSModel;
import net.fennora.sytaren.speech.utils.SpeechResourceDownloader;
import net.fennora.sytaren.utils.L;

public class TxzVoiceResourceEntity extends VoiceResourceEntity {
    @IntDef({VoiceResourceEntity.STATE_IDLE,
            VoiceResourceEntity.STATE_DOWNING,
            VoiceResourceEntity.STATE_DOWNLOADED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownState {
    }

    @DownState
    private int downloadState = VoiceResourceEntity.STATE_IDLE;
    private ITmpTTSModel ttsModel;
    private int res;

    public void setTtsModel(ITmpTTSModel ttsModel) {
        if (ttsModel != null) {
            // A local model counts as downloaded whatever its download status says, and the shown
            // progress is left untouched.
            if (ttsModel.getLocal()) {
                downloadState = STATE_DOWNLOADED;
            } else {
                ITmpDownloadStatus status = ttsModel.getDownloadStatus();
                // A null status leaves the state as it was before this call.
                if (status != null) {
                    switch (status) {
                        case ERROR:
                        case FORBID:
                        case UNKNOWN:
                            // If the downloader still holds this entity in its list, a failed,
                            // forbidden or unknown status is treated as an ongoing download
                            // instead of resetting to idle.
                            if (SpeechResourceDownloader.getInstance().isInList(this)) {
                                L.d("TxzVoiceResourceEntity", "name = " + getName() + " in downLoadState");
                                downloadState = STATE_DOWNING;
                            } else {
                                downloadState = STATE_IDLE;
                            }
                            break;
                        case DOWNLOADING:
                            long contentLength = ttsModel.getContentLength();
                            long downloadLength = ttsModel.getDownloadLength();
                            // The guard skips the progress update when the total length is unknown
                            // or zero, which avoids a division by zero. Multiplying by 100 in long
                            // arithmetic before dividing keeps the percentage from truncating to
                            // 0; for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                            if (contentLength > 0) {
                                setShowProgress((int) (downloadLength * 100 / contentLength));
                            }
                            downloadState = STATE_DOWNING;
                            break;
                        case FINISH:
                            downloadState = STATE_DOWNLOADED;
                            setShowProgress(100);
                            break;
                    }
                }
            }
        }
        L.d("TxzVoiceResourceEntity", "name = " + getName() + ", state = " + downloadState);
        // The model is stored even when it is null; in that case only the log runs and the state
        // is unchanged.
        this.ttsModel = ttsModel;
    }

    @Override
    public String toString() {
        return "TxzVoiceResourceEntity{" +
                "name =" + getName() +
                ", downLoadState=" + downloadState +
                ", ttsModel=" + ttsModel +
                '}';
    }

    public ITmpTTSModel getTtsModel() {
        return ttsModel;
    }

    @DownState
    @Override
    public int getState() {
        return this.downloadState;
    }

    @Override
    public void updateStateAndProgress(@DownState int state, int progress) {
        this.downloadState = state;
        setShowProgress(progress);
    }

    /**
     * This value is what getRes returns in place of the base class's -1.
     */
    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public int getRes() {
        return this.res;
    }
}
