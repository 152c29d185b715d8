package net.fennora.sytaren.sdk_communication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

/**
 * The PXC link's frames: a 16-byte little-endian head (command, length with the head, command xor
 * length) and the payload.
 */
public class CmdBaseHeadTest {

    @Test
    public void frameIsWrittenAndReadBack() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CmdBaseHead head = new CmdBaseHead();
        head.setOutputStream(out);
        head.setCmdType(0x20000);
        head.setByteData(new byte[]{1, 2, 3, 4});
        head.write();

        byte[] frame = out.toByteArray();
        ByteBuffer bytes = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(20, frame.length);
        assertEquals(0x20000, bytes.getInt(0));
        assertEquals(20, bytes.getInt(4));
        assertEquals(0x20000 ^ 20, bytes.getInt(8));

        CmdBaseHead read = new CmdBaseHead();
        read.setInputStream(new ByteArrayInputStream(frame));
        assertEquals(Status.OK, read.read());
        assertEquals(0x20000, read.getCmdType());
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Arrays.copyOf(read.getByteData(), read.getByteDataLength()));
    }

    @Test
    public void headsWithAWrongMagicOrAShortLengthAreRefused() {
        assertEquals(Status.MagicError, readHead(0x10000, 16, 0x10000 ^ 17));
        assertEquals(Status.LengthError, readHead(0x10000, 8, 0x10000 ^ 8));
    }

    private static Status readHead(int cmd, int length, int magic) {
        ByteBuffer bytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        bytes.putInt(cmd).putInt(length).putInt(magic);
        CmdBaseHead head = new CmdBaseHead();
        head.setInputStream(new ByteArrayInputStream(bytes.array()));
        return head.read();
    }
}
