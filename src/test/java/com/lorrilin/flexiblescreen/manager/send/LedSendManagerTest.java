package com.lorrilin.flexiblescreen.manager.send;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.DefaultHttpAction;
import com.lorrilin.flexiblescreen.component.imp.DefaultPageAction;
import com.lorrilin.flexiblescreen.component.imp.LedWriteCallback;
import com.lorrilin.flexiblescreen.entity.FlexFile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sender for the larger LED screens, driven as the BLE write thread and the screen drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class LedSendManagerTest {

    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    private final List<byte[]> written = new ArrayList<>();
    private final List<Object[]> callbacks = new ArrayList<>();
    private final List<JSONArray> resendRequests = new ArrayList<>();
    private LedSendManager sender;

    private final LedWriteCallback writer = new LedWriteCallback() {
        @Override
        public boolean isWriteEnable() {
            return true;
        }

        @Override
        public void writeValue(byte[] data) {
            written.add(data);
        }
    };

    @Before
    public void setUp() {
        FlexScreenComponent.init(new DefaultPageAction() {
            @Override
            public int getBlePackageLen() {
                return 4;
            }

            @Override
            public void sendLedData(String mac, JSONArray ledData) {
                resendRequests.add(ledData);
                sender.sendFile(writer, ledData);
            }
        }, new DefaultHttpAction());
        sender = new LedSendManager();
        sender.setBleAddress(MAC);
        sender.setSendListener((code, data) -> callbacks.add(new Object[]{code, data}));
    }

    private static JSONObject reply(String act, String key, Object value) throws Exception {
        return new JSONObject().put("func", "LED").put("act", act).put(key, value);
    }

    private FlexFile startTenByteFile() throws Exception {
        FlexFile file = new FlexFile(1003, 1, 1, new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        file.setOriginal(true);
        sender.sendFileStart(file, writer);
        sender.onMessageEvent(MAC, reply("file_start", "crc", 0));
        return file;
    }

    @Test
    public void acceptedStartSendsAllPacketsThenEndAndReportsProgress() throws Exception {
        startTenByteFile();

        // start, packets 0..2 (4 + 4 + 2 bytes), end
        assertEquals(5, written.size());
        byte[] last = written.get(3);
        assertArrayEquals(new byte[]{'$', 'F', 'I', 'L', 'E', 2, 0, 2, 0, 2, 8, 9}, Arrays.copyOf(last, 12));
        assertArrayEquals(new byte[]{'$', 'F', 'I', 'L', 'E', 3}, written.get(4));
        assertEquals(446, callbacks.get(0)[0]);
        assertEquals(new Pair<>(3, 3), callbacks.get(callbacks.size() - 1)[1]);

        sender.onMessageEvent(MAC, reply("file_status", "result", 0));
        assertEquals(422, callbacks.get(callbacks.size() - 1)[0]);
        assertNull(sender.fileData);
    }

    @Test
    public void lostPacketsAreResentUntilTheLimit() throws Exception {
        FlexFile file = startTenByteFile();
        written.clear();

        sender.onMessageEvent(MAC, reply("file_trans", "loss", new JSONArray().put(1)));
        assertEquals(2, written.size());
        assertArrayEquals(new byte[]{'$', 'F', 'I', 'L', 'E', 2, 0, 1, 0, 4, 4, 5, 6, 7}, Arrays.copyOf(written.get(0), 14));

        sender.onMessageEvent(MAC, reply("file_trans", "loss", new JSONArray()));
        sender.onMessageEvent("11:22:33:44:55:66", reply("file_trans", "loss", new JSONArray().put(0)));
        // Only the first run (null) and the one resend: an empty list and another screen's reply ask for nothing.
        assertEquals(2, resendRequests.size());

        sender.onMessageEvent(MAC, reply("file_trans", "loss", new JSONArray().put(0)));
        sender.onMessageEvent(MAC, reply("file_trans", "loss", new JSONArray().put(0)));
        sender.onMessageEvent(MAC, reply("file_trans", "loss", new JSONArray().put(0)));
        assertEquals(429, callbacks.get(callbacks.size() - 1)[0]);
        assertEquals(file, callbacks.get(callbacks.size() - 1)[1]);
        assertNull(sender.currentFile);
    }
}
