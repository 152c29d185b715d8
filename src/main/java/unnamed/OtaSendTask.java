/*
 * Builds a PortController from 15457 and the given store, transport and listener. It supplies a
 * heartbeat page controller, a RequestWrapper receiver wired to that controller and the sender,
 * and a ProjectionHeartThread sender; status text is discarded.
 */
package unnamed;

public class OtaSendTask extends PortController<RequestWrapper, ProjectionHeartThread, ProjectionHeartbeatThread> {

    public OtaSendTask(WifiController fileStore, SqMobileInterface transport, StatusListener statusListener) {
        super(15457, fileStore, transport, statusListener);
    }

    @Override
    public ProjectionHeartbeatThread createPageController() {
        return new ProjectionHeartbeatThread(session, config);
    }

    @Override
    public RequestWrapper createReceiver() {
        return new RequestWrapper(portId, pageController, sender, listener);
    }

    @Override
    public ProjectionHeartThread createSender() {
        return new ProjectionHeartThread(this);
    }

    @Override
    public void onStatusText(String message) {

    }
}
