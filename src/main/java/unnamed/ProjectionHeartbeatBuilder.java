/*
 * Builds a fresh packet from a command frame with fixed arguments 2 and 1.
 */
package unnamed;

public class ProjectionHeartbeatBuilder {

    /**
     * Build packet.
     */
    public static byte[] buildPacket() {
        return new CommandFrame((byte) 2, (byte) 1).toBytes();
    }
}
