package unnamed;

/**
 * Handler bound to the ApkDownloadTask kept in owner. Subclasses react to each event code.
 */
public abstract class BaseHandler {

    public ApkDownloadTask owner;

    public BaseHandler(ApkDownloadTask task) {
        this.owner = task;
    }

    public abstract void onEvent(int code);
}
