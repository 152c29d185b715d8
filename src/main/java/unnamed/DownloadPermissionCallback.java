/*
 * Handles the result of opening the app market from an update dialog: success dismisses the
 * dialog, failure starts the in-app APK download.
 */
package unnamed;

public class DownloadPermissionCallback implements InstallHelper.InstallCallback {
    private final UpdateDialog dialog;

    public DownloadPermissionCallback(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
    }

    @Override
    public void onFailure() {
        Boolean result = dialog.startApkDownload(dialog.getContext(), dialog.apkUrl, dialog.latestVersion);
        // False means no cached package matched the version, so the button gives way to the
        // progress bar.
        if (result != null && !result) {
            dialog.setProgressMode(true);
        }
    }
}
