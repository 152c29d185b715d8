/*
 * Creates a download task for a URL, save path and listener, starts it with start8, and returns
 * it.
 */
package unnamed;

public class RequestFactory {

    public static DevicePackageDownloadTask create(String url, String savePath, DownloadListener listener) {
        DevicePackageDownloadTask task2 = new DevicePackageDownloadTask(url, savePath, listener);
        task2.start8();
        return task2;
    }

}
