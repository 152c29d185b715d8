/*
 * Callback set for received content, failures, status codes and release.
 */
package unnamed;

public interface ConnectionListener {

    void onReceive(String content);

    void onFailure(String message);

    void onStatus(int status);

    void release();
}
