/*
 * Handles the return from the system permission page opened for the microphone. A grant starts the
 * app's ASR service and calls PermissionHelper.savePermanentRejection with true for RECORD_AUDIO.
 * A denial does nothing.
 */
package unnamed;

import android.Manifest;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.cytefen.thinkride.util.PermissionHelper;

public class RecordAudioPageCallback implements SQOnPermissionPageCallback {
  private final RecordAudioPermissionCallback owner;

  public RecordAudioPageCallback(RecordAudioPermissionCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onGranted() {
    ThinkRideApp.getInstance().startAsrService();
    PermissionHelper.savePermanentRejection(true, Manifest.permission.RECORD_AUDIO);
  }

  @Override
  public void onDenied() {
  }
}
