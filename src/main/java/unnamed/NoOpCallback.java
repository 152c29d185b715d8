package unnamed;

/**
 * A handler bound to a ApkDownloadTask that ignores every event passed to onEvent.
 */
public class NoOpCallback extends BaseHandler {
    public NoOpCallback(ApkDownloadTask task) {
        super(task);
    }

    @Override
    public void onEvent(int event) {
    }
}
