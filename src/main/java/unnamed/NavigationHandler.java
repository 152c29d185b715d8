/*
 * Switches the owner's state by event code: 1 installs a NoOpCallback and 2 a StateChangeHandler,
 * each built around that owner.
 */
package unnamed;

public class NavigationHandler extends BaseHandler {
    public NavigationHandler(ApkDownloadTask apkDownloadTask) {
        super(apkDownloadTask);
    }

    @Override
    public void onEvent(int what) {
        switch (what) {
            case 1:
                // With no owner, or with any other code, the event is ignored.
                if (owner != null) {
                    owner.setState(new NoOpCallback(owner));
                }
                break;
            case 2:
                if (owner != null) {
                    owner.setState(new StateChangeHandler(owner));
                }
                break;
        }
    }
}
