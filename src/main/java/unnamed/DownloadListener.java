/*
 * Callbacks for download progress, success with a file path, failure and cancellation.
 */
package unnamed;

public interface DownloadListener {
    void onDownloading(int progress);
    void onDownloadSuccess(String filePath);
    void onDownloadFailed();
    void onDownloadCanceled();
}
