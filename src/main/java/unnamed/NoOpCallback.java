package unnamed;

/**
 * A handler bound to a DownloadTask3 that ignores every event passed to onEvent.
 */
public class NoOpCallback extends BaseHandler {
    public NoOpCallback(DownloadTask3 task) {
        super(task);
    }

    @Override
    public void onEvent(int event) {
    }
}
