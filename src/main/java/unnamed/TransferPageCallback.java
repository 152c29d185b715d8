package unnamed;

/**
 * The wallpaper transfer page as a transfer flow reaches it: what the device has room for and
 * which device it is, how the transfer goes, and its loading view.
 */
public interface TransferPageCallback {

    long getAvailableSpace();

    long getThemeAvailableSpace();

    boolean hasTuc();

    String getTuc();

    boolean isDirectMainUi();

    void onTransferReady(boolean isSuccess);

    void onStartTransfer();

    void onBleStateChanged(boolean connected);

    void onTransferProgress(boolean isSmallSystem, int totalSize, int finishSize);

    void onTransferTimeout();

    void showLoading(String msg);

    void hideLoading();
}
