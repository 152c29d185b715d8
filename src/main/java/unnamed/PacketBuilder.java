package unnamed;

/**
 * Fixed six-byte command frames with no payload: the end of a navigation (group 3, beside the
 * navigation info frame 3/1), the unbind and the phone's device type (group 1).
 */
public class PacketBuilder {

    public static byte[] buildHeartbeat() {
        return new CommandFrame((byte) 0x03, (byte) 0x02).toBytes();
    }

    public static byte[] buildAckHeader() {
        return new CommandFrame((byte) 0x01, (byte) 0x03).toBytes();
    }

    public static byte[] buildLongHeader() {
        return new CommandFrame((byte) 0x01, (byte) 0x07).toBytes();
    }
}
