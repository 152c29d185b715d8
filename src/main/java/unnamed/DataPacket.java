/*
 * Wraps one byte array in a public, mutable field, with no copy.
 */
package unnamed;

public class DataPacket {

    public byte[] data;

    public DataPacket(byte[] data) {
        this.data = data;
    }
}
