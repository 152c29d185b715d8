/*
 * Builds command byte arrays: two helpers wrap a payload behind a leading marker byte, and the
 * others return constant command bodies. Bytes that the payload does not fill stay zero.
 */
package unnamed;

public class CommandBytes {
    /**
     * Returns a 17-byte frame with the payload copied from index 1, so the payload may hold at
     * most 16 bytes; a longer one throws IndexOutOfBoundsException.
     */
    public static byte[] buildFrame(byte[] payload) {
        byte[] frame = new byte[17];
        frame[0] = 0x01;
        System.arraycopy(payload, 0, frame, 1, payload.length);
        return frame;
    }

    /**
     * Command goes to bytes 1–2 and parameters to bytes 3–4 of a 5-byte frame; parameters longer
     * than two bytes throw, and a longer command has its byte 3 replaced by parameters.
     */
    public static byte[] buildFrameWithPayload(byte[] command, byte[] parameters) {
        byte[] frame = new byte[5];
        frame[0] = 0x0A;
        System.arraycopy(command, 0, frame, 1, command.length);
        System.arraycopy(parameters, 0, frame, 3, parameters.length);
        return frame;
    }

    public static byte[] ackCommand() {
        return new byte[]{0x04};
    }

    public static byte[] heartbeatCommand() {
        return new byte[]{0x09};
    }

    public static byte[] startCommand() {
        return new byte[]{0x02, (byte) 0x93, 0x27, 0x0C, 0x00, 0x00, 0x00};
    }

    public static byte[] stopCommand() {
        return new byte[]{0x02, (byte) 0xFE, (byte) 0xFF, 0x0C, 0x00, 0x00, 0x00};
    }

    public static byte[] setGearCommand() {
        return new byte[]{(byte) 0x03, (byte) 0x93, 0x27};
    }

    public static byte[] cancelGearCommand() {
        return new byte[]{(byte) 0x03, (byte) 0xFE, (byte) 0xFF};
    }

    public static byte[] setPowerCommand() {
        return new byte[]{(byte) 0x06, (byte) 0x93, 0x27};
    }

    public static byte[] cancelPowerCommand() {
        return new byte[]{(byte) 0x06, (byte) 0xFE, (byte) 0xFF};
    }
}
