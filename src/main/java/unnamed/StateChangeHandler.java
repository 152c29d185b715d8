package unnamed;

/**
 * Idle state of a ApkDownloadTask: code 0 (start) moves it to the running NavigationHandler, code 1
 * (pause) to the inactive NoOpCallback. Other codes change nothing.
 */
public class StateChangeHandler extends BaseHandler {
    public StateChangeHandler(ApkDownloadTask task) {
        super(task);
    }

    @Override
    public void onEvent(int code) {
        if (owner == null) {
            return;
        }
        switch (code) {
            case 0:
                owner.setState(new NavigationHandler(owner));
                break;
            case 1:
                owner.setState(new NoOpCallback(owner));
                break;
        }
    }
}
