/*
 * Receives the outcome of the RECORD_AUDIO request started from the microphone dialog. A grant
 * starts the app's ASR service. A permanent denial opens the system permission page on the top
 * activity, with RecordAudioPageCallback handling the result. A plain denial does nothing.
 */
package unnamed;

import android.Manifest;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

public class RecordAudioPermissionCallback implements SQOnPermissionCallback {
  private final SpeechEventDispatcher owner;

  public RecordAudioPermissionCallback(SpeechEventDispatcher owner) {
    this.owner = owner;
  }

  @Override
  public void onGranted(List<String> permissions, boolean allGranted) {
    ThinkRideApp.getInstance().startAsrService();
  }

  @Override
  public void onDenied(List<String> permissions, boolean permanent) {
    if (permanent) {
      SQPermissionUtil.startPermissionActivity(ThinkRideApp.getInstance().getTopActivity(), Manifest.permission.RECORD_AUDIO, new RecordAudioPageCallback(this));
    }
  }
}
