package net.fennora.sytaren;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import net.fennora.sytaren.permission.CheckingPermission;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.PermissionRequestManager;

/**
 * The phone's screen that asks for the permissions PermissionRequestManager holds, one after
 * another: each granted one is passed on; the first refused one ends the request as refused. A
 * resume after the first that no system dialog caused (the user came back from a settings page)
 * checks the current permission again.
 */
public class PermissionRequestActivity extends Activity {
    private static final String TAG = "PermissionRequestActivity";
    private static final int REQUEST_CODE = 1;

    private int resumeTimes;
    private boolean askingSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d(TAG, "checkLightScreen = " + getIntent().getBooleanExtra(TAG, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTimes++;
        if (askingSystem || isFinishing()) {
            return;
        }
        PermissionRequestManager manager = PermissionRequestManager.getManager();
        CheckingPermission current = manager.getCheckingPermission();
        if (getSettingResume() && current != null
                && current.checkPermission() != CheckingPermission.PermissionState.STATE_GRANT) {
            finishRequest(false);
            return;
        }
        requestNext();
    }

    /** Whether this resume is a return to the screen (from a settings page) rather than its first. */
    public boolean getSettingResume() {
        return resumeTimes > 1;
    }

    public void setResumeTimes(int resumeTimes) {
        this.resumeTimes = resumeTimes;
    }

    private void requestNext() {
        PermissionRequestManager manager = PermissionRequestManager.getManager();
        while (!manager.getCheckingPermissionList().isEmpty()) {
            manager.preRequestPermission();
            CheckingPermission current = manager.getCheckingPermission();
            if (current.checkPermission() != CheckingPermission.PermissionState.STATE_GRANT) {
                askingSystem = true;
                requestPermissions(current.getPermissions(), REQUEST_CODE);
                return;
            }
            manager.moveToNextPermission();
        }
        finishRequest(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        askingSystem = false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                finishRequest(false);
                return;
            }
        }
        if (grantResults.length == 0) {
            finishRequest(false);
            return;
        }
        PermissionRequestManager.getManager().moveToNextPermission();
        requestNext();
    }

    private void finishRequest(boolean isOk) {
        PermissionRequestManager manager = PermissionRequestManager.getManager();
        manager.onPermissionResult(isOk);
        manager.endRequestPermission();
        finish();
    }
}
