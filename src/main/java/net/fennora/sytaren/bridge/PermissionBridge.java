package net.fennora.sytaren.bridge;

/**
 * A permission is about to be asked for on the phone: the projection's activity gets ready.
 */
public class PermissionBridge {
    private static final PermissionBridge sInstance = new PermissionBridge();

    public static PermissionBridge getImpl() {
        return sInstance;
    }

    public void onReadyRequestPermission() {
        ActivityBridge.getImpl().onReadyRequestPermission();
    }
}
