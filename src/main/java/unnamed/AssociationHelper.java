package unnamed;

import android.app.Activity;

/**
 * Runs an ADAS association in the association dialog: the dialog is shown, then started in the
 * given mode (1 to 5) with its first step running.
 */
public class AssociationHelper {

    /**
     * correlationId is the device the ADAS box is associated with now, newDeviceId the one chosen;
     * adasSource tells how the box itself is connected.
     */
    public static AssociationDialog associate(Activity activity, String adasMac, int correlationId, int connectionType,
                                              int adasSource, long newDeviceId) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AssociationDialog dialog = new AssociationDialog(activity, adasMac, correlationId, adasSource);
        // show() runs onCreate, which binds the views setup fills.
        dialog.show();
        dialog.setup(connectionType, 1, newDeviceId);
        return dialog;
    }
}
