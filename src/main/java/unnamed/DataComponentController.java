package unnamed;

/**
 * Port 15456, the navigation projection stream: the writer sends the encoded frames and the reader
 * takes the device's six-byte replies.
 */
public class DataComponentController extends PortController<ConnectTask, ProjectionNaviWriter, NaviReadThread> {

    public DataComponentController(WifiController session, SqMobileInterface config, StatusListener listener) {
        super(15456, session, config, listener);
    }

    @Override
    public NaviReadThread createPageController() {
        return new NaviReadThread(session, config);
    }

    @Override
    public ConnectTask createReceiver() {
        return new ConnectTask(portId, pageController, sender, listener);
    }

    @Override
    public ProjectionNaviWriter createSender() {
        return new ProjectionNaviWriter(this);
    }

    @Override
    public void onStatusText(String txt) {
    }
}
