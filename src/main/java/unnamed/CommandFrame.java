/*
 * Packs a one-byte kind, a one-byte subKind and a four-byte int value into a fixed six-byte frame,
 * and parses such a frame back into the same three fields.
 */
package unnamed;

public class CommandFrame {
    public byte kind;
    public byte subKind;
    public int value;

    public CommandFrame(byte kind, byte subKind) {
        this.kind = kind;
        this.subKind = subKind;
        this.value = 0;
    }

    public byte[] toBytes() {
        byte[] line = new byte[6];
        line[0] = this.kind;
        line[1] = this.subKind;
        // The value fills bytes 2 to 5, the four bytes that follow the two header bytes.
        FrameByteUtils.writeIntAt(this.value, line, 2);
        return line;
    }

    /**
     * Input that is null or not exactly six bytes long leaves kind, subKind and value at zero.
     */
    public CommandFrame(byte[] bytes) {
        if (bytes == null || bytes.length != 6) {
            return;
        }
        this.kind = bytes[0];
        this.subKind = bytes[1];
        this.value = FrameByteUtils.readIntAt(bytes, 2);
    }
}
