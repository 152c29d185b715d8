package unnamed;

/**
 * Handler bound to the DownloadTask3 kept in owner. Subclasses react to each event code.
 */
public abstract class BaseHandler {

    public DownloadTask3 owner;

    public BaseHandler(DownloadTask3 task) {
        this.owner = task;
    }

    public abstract void onEvent(int code);
}
