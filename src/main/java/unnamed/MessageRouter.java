/*
 * Routes incoming messages by kind to one of three handlers, each built once from the same channel
 * and listener.
 */
package unnamed;

public class MessageRouter {
    public MobileControlCallback channel;
    public SqWifiInterface listener;

    // 分发器
    public DeviceEventHandler firstHandler;
    public WifiJsonHandler secondHandler;
    public DeviceMessageHandler thirdHandler;

    public MessageRouter(MobileControlCallback channel, SqWifiInterface listener) {
        this.channel = channel;
        this.listener = listener;
        firstHandler = new DeviceEventHandler(channel,listener);
        secondHandler = new WifiJsonHandler(channel, listener);
        // This handler takes the listener first and the channel second.
        thirdHandler = new DeviceMessageHandler(listener, channel);
    }

    public void dispatch(int kind, int type, byte[] data) {
        switch (kind) {
            // Kinds 1, 2 and 3 go to the first, second and third handler, and any other kind is
            // ignored.
            case 1:
                firstHandler.onDeviceEvent(type, data);
                break;
            case 2:
                secondHandler.onMessage(type, data);
                break;
            case 3:
                thirdHandler.dispatchMessage(type, data);
                break;
        }
    }
}
