package com.ixvera.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.LiveCommand;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.CommonResult0;
import com.ixvera.blesdk.common.value.OpBleKey;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.common.value.StatusParams;
import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.utils.Utils;
import com.ixvera.command.DecodeResult;
import com.ixvera.command.PacketCodec;
import com.ixvera.command.PendingCommand;
import com.ixvera.ecu.ExtendedFrameCodecHolder;
import com.ixvera.ecu.TireConverter;
import com.pelvivo.enummanager.NomalCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import no.nordicsemi.android.ble.data.Data;

/**
 * Behind the licence gate: the frames the app's vehicle commands become, for both controller
 * generations, and how the vehicle's answers are read back.
 */
@RunWith(RobolectricTestRunner.class)
public class EcuFrameTest {

    private static String frame(PacketCodec codec, Map<Command.Tag, ? extends CommandEntity> table,
                                Command.Tag tag, Object request) {
        CommandEntity entity = table.get(tag);
        return Utils.byteToHex(codec.encode(new PendingCommand(entity, new LiveCommand<>(tag, request))).getValue());
    }

    private static DecodeResult answer(PacketCodec codec, String hex) {
        return codec.decode(new Data(Utils.hexToByte(hex)));
    }

    @Test
    public void vehicleCommandsOfTheFirstGeneration() {
        PacketCodec codec = ExtendedFrameCodecHolder.codec;
        // head A500, frame length, command 0x2001, op code
        assertEquals("A500000720010" + "2", frame(codec, TireConverter.codecs, Command.Tag.ECU_SET_STATUS, NomalCommand.DeviceSetSafe));
        assertEquals("A5000007200101", frame(codec, TireConverter.codecs, Command.Tag.ECU_SET_STATUS, NomalCommand.DeviceOutSafe));
        assertEquals("A5000007200108", frame(codec, TireConverter.codecs, Command.Tag.ECU_SET_STATUS, NomalCommand.DeviceFindBike));
        assertEquals("A5000007200107", frame(codec, TireConverter.codecs, Command.Tag.ECU_SET_STATUS, NomalCommand.DeviceOpenSeat));
        assertEquals("A500000610" + "01", frame(codec, TireConverter.codecs, Command.Tag.ECU_GET_STATUS, null));
    }

    @Test
    public void keyAndNfcFrames() {
        // first generation: BLE key slot 3 added, command 0x1007
        assertEquals("A50000081007" + "0103", frame(ExtendedFrameCodecHolder.codec, TireConverter.codecs,
                Command.Tag.ECU_OP_BLE_KEY, new OpBleKey(OpCode.ADD, 3)));
        // second generation: user card 2 added, command 0x2021
        assertEquals("A70000042021" + "0102", frame(PacketCodecHolder.CODEC, CodecHub.codecs,
                Command.Tag.ECU_NFC_ADD, new OpNFC(OpNFC.Type.USER, 2)));
    }

    @Test
    public void statusAnswerOfTheFirstGeneration() {
        // locked, ACC off; GPS linked; 12.5 V; 25.0 C; rssi -60; no fault; key battery 80; tires
        DecodeResult result = answer(ExtendedFrameCodecHolder.codec,
                "A5000014" + "1001" + "01" + "0002" + "007D" + "00FA" + "C4" + "00" + "50" + "20FFFE00");
        assertEquals(0x1001, result.code);
        StatusParams status = (StatusParams) TireConverter.codecs.get(Command.Tag.ECU_GET_STATUS).decode(result.data);
        assertEquals(true, status.get(StatusParams.Field.LOCK));
        assertEquals(false, status.get(StatusParams.Field.ACC));
        assertEquals(true, status.get(StatusParams.Field.GPS_CONNECTION));
        assertEquals(12.5f, status.get(StatusParams.Field.VOLTAGE));
        assertEquals(-60, status.get(StatusParams.Field.RSSI));
        assertEquals(true, status.get(StatusParams.Field.FAULT_MOTOR));
        assertEquals(java.util.Arrays.asList(100, -1, -2, 0), status.get(StatusParams.Field.TIRES));
    }

    @Test
    public void brokenOrRefusedAnswersOfTheFirstGeneration() {
        PacketCodec codec = ExtendedFrameCodecHolder.codec;
        assertSame(DecodeResult.PERMISSION_DENIED, answer(codec, "A5000006F001"));
        assertSame(DecodeResult.FAILURE, answer(codec, "A5000006F002"));
        assertSame(DecodeResult.WRONG_DATA, answer(codec, "A6000006100101"));
        assertSame(DecodeResult.WRONG_DATA, answer(codec, "A500000910010102"));
        // the NFC factory setting answered with code 8: not supported, not a plain failure
        DecodeResult refused = answer(codec, "A5000007" + "300E" + "08");
        assertSame(CommonResult.NOT_SUPPORT, ((CommonResult0) TireConverter.codecs
                .get(Command.Tag.ECU_NFC_FACTORY_VALID_SET).decode(refused.data)).getVal());
    }

    @Test
    public void vehicleCommandsAndAnswersOfTheSecondGeneration() {
        PacketCodec codec = PacketCodecHolder.CODEC;
        assertEquals("A7000003100202", frame(codec, CodecHub.codecs, Command.Tag.ECU_SET_STATUS, NomalCommand.DeviceSetSafe));
        assertEquals("A7000004200100" + "1E", frame(codec, CodecHub.codecs, Command.Tag.ECU_AUTO_LOCK_TIME_SET, new UInt16Value(30)));

        DecodeResult result = answer(codec, "A7000004" + "2000" + "003C");
        assertEquals(0x2000, result.code);
        assertEquals(60, ((UInt16Value) CodecHub.codecs.get(Command.Tag.ECU_AUTO_LOCK_TIME_GET).decode(result.data)).getVal().intValue());

        assertSame(DecodeResult.FAILURE, answer(codec, "A7100000"));
        assertSame(DecodeResult.UNSUPPORTED, answer(codec, "A7200000"));
        assertSame(DecodeResult.PERMISSION_DENIED, answer(codec, "A7300000"));
        assertSame(DecodeResult.WRONG_DATA, answer(codec, "A70000051002"));
    }
}
