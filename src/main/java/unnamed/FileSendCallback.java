/*
 * Callback for a file transfer: two success paths carrying network details, and a failure path
 * with a status.
 */
package unnamed;

public interface FileSendCallback {

    void onSuccessA(NetworkInfoHolder networkInfo);

    void onSuccessB(NetworkInfoHolder networkInfo);

    void onFailed(int status);
}
