/*
 * Callback contract for navigation progress with a total, plus message, error and status text.
 */
package unnamed;

public interface NaviCallback {

    void onProgress(int percent, int total);

    void onMessage(String message);

    void onError(String message);

    void onStatus(String message);
}
