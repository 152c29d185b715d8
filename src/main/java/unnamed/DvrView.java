/*
 * Callbacks a DVR screen receives for connection changes, status codes, messages, device version
 * details, progress and errors.
 */
package unnamed;

public interface DvrView {
    void onConnected();

    void onStatusChanged(int status);

    void onMessage(String message);

    void onDevice(String mac,String chipVersion,String modal,String firmwareVersion,String firmwareTime,String apVersion,String aiVersion,String mediaVersion);

    void onDisconnected();

    void onProgress(int value);

    void onError();
}
