package net.fennora.sytaren.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * One permission the module asks for, with the texts and icons that explain it on the phone and
 * on the car. Its state is that of the Android permissions it stands for.
 */
public class CheckingPermission {

    public enum PermissionState {
        STATE_GRANT,
        STATE_DENIED
    }

    protected final Context mContext;
    private final int mType;
    private final String[] mPermissions;
    private final String mTitle;
    private final String mContent;

    public CheckingPermission(Context context, int type, String[] permissions, String title, String content) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mType = type;
        mPermissions = permissions;
        mTitle = title;
        mContent = content;
    }

    public int permissionType() {
        return mType;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public PermissionState checkPermission() {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return PermissionState.STATE_DENIED;
            }
        }
        return PermissionState.STATE_GRANT;
    }

    /**
     * The preference set once the system's explanation of this permission was shown.
     */
    public String getRequestRationaleKey() {
        return "permission_rationale_" + mType;
    }

    /**
     * Granted through the system's permission dialog.
     */
    public boolean isEasyConnectingPermission() {
        return !isEasyConnectingSettingPermission();
    }

    /**
     * Granted on a settings page of the system rather than in a dialog.
     */
    public boolean isEasyConnectingSettingPermission() {
        return false;
    }

    public String getPermissionTittle() {
        return mTitle;
    }

    public String getContentOnPhone() {
        return mContent;
    }

    public String getContentOnCar() {
        return mContent + "，请在手机上授权";
    }

    public String getContentSettingOnCar() {
        return mContent + "，请在手机的设置中打开";
    }

    public int getIconOnCarForRequestPermission() {
        return android.R.drawable.ic_dialog_info;
    }

    public int getIconOnCarForSetting() {
        return android.R.drawable.ic_menu_preferences;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckingPermission)) {
            return false;
        }
        CheckingPermission that = (CheckingPermission) o;
        return mType == that.mType && Arrays.equals(mPermissions, that.mPermissions);
    }

    @Override
    public int hashCode() {
        return 31 * mType + Arrays.hashCode(mPermissions);
    }

    @Override
    public String toString() {
        return "CheckingPermission{" + mType + " " + Arrays.toString(mPermissions) + '}';
    }
}
