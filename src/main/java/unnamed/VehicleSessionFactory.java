/*
 * Configures PortController with 17818 and its collaborators. It builds a DeviceReader from the
 * session and config, a DeviceWriter around this controller, and a DeviceTask from portId, the
 * reader, the sender and the listener. createReceiver reads the pageController and sender fields,
 * so they need to be set before it runs. onStatusText discards messages.
 */
package unnamed;

public class VehicleSessionFactory extends PortController<DeviceTask, DeviceWriter, DeviceReader> {
    public VehicleSessionFactory(WifiController session, SqMobileInterface listener, StatusListener statusListener) {
        super(17818, session, listener, statusListener);
    }

    @Override
    public DeviceReader createPageController() {
        return new DeviceReader(session, config);
    }

    @Override
    public DeviceTask createReceiver() {
        return new DeviceTask(portId, pageController, sender, listener);
    }

    @Override
    public DeviceWriter createSender() {
        return new DeviceWriter(this);
    }

    @Override
    public void onStatusText(String message) {
    }
}
