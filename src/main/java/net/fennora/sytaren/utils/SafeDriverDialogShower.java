package net.fennora.sytaren.utils;

import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.MirrorStandardDialog;

/**
 * Warns the driver before a function that takes attention from the road is opened on the car: the
 * function runs once the driver confirms. The warning shows once per connection.
 */
public class SafeDriverDialogShower {
    private static final String TAG = "SafeDriverDialogShower";

    public static void showSafeDriver(int type, boolean cancelable, Runnable onConfirm) {
        OpenAndSafeDriveAppState state = OpenAndSafeDriveAppState.getInstance();
        if (state.isSafeDriveShowed()) {
            onConfirm.run();
            return;
        }
        L.d(TAG, "showSafeDriver type:" + type);
        MirrorStandardDialog dialog = DialogFactory.createDialog(MirrorStandardDialog.class);
        if (dialog == null) {
            onConfirm.run();
            return;
        }
        dialog.setTitle("安全驾驶提醒");
        dialog.setContent("行车中请勿操作手机，注意行车安全");
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setActionListener(new MirrorStandardDialog.OnActionListener() {
            @Override
            public void onEnterClick() {
                state.setSafeDriveShowed(true);
                onConfirm.run();
            }
        });
        dialog.show();
    }
}
