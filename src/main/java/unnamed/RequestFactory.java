package unnamed;

public class RequestFactory {

    /**
     * The download is started before the task is returned.
     */
    public static DownloadTask2 create(String url, String savePath, DownloadListener listener) {
        DownloadTask2 task2 = new DownloadTask2(url, savePath, listener);
        task2.start8();
        return task2;
    }

}
