/*
 * Builds the request frames sent to the DVR. Every frame starts with byte 5, then a one-byte
 * packet type, then a four-byte payload length at offsets 2 to 5 written by
 * FrameByteUtils.intToBytes, then the payload from offset 6. String fields are copied with the
 * default charset into fixed-size zero-filled slots, and integers take four bytes each. Each
 * method returns a new array and keeps no state.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;

/**
 * 数据包封装工具
 */
public class DvrPacketBuilder {


    public static byte[] buildInitRequest(String mac, int sn, int fdtc) {
        //0-1包头、2-5数据大小、6-261 mac地址，262-265 sn码，266-269 moc
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;
        byte[] macByte = new byte[256];

        if (!TextUtils.isEmpty(mac)){
            byte[] macBytes = mac.getBytes();
            // The MAC must encode to at most 256 bytes or arraycopy throws. A shorter MAC leaves
            // the rest of the slot as zero bytes, and an empty one leaves all 256 bytes zero.
            System.arraycopy(macBytes, 0, macByte, 0, macBytes.length);
        }

        typeByte = FrameByteUtils.intToBytes(sn);
        // The length is 4 + 4 + 256 = 264, which covers the MAC slot plus the two trailing ints. 6
        // header bytes + 264 gives the 270-byte buffer.
        lengthByte = FrameByteUtils.intToBytes(4 + 4 + macByte.length);
        byte[] fdtpBytes = FrameByteUtils.intToBytes(fdtc);

        buffer = new byte[270];
        buffer[0] = (byte) 5;
        // Type 1 is the init request. The sn argument lands at offset 262 and fdtc at offset 266.
        buffer[1] = (byte) 1;
        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, 4);
        System.arraycopy(macByte, 0, buffer, 6, macByte.length);
        System.arraycopy(typeByte, 0, buffer, 6 + macByte.length, typeByte.length);
        System.arraycopy(fdtpBytes, 0, buffer, 10 + macByte.length , fdtpBytes.length);

        return buffer;
    }


    public static byte[] buildRequest38() {
        //0包头、1包类型、2-5数据大小
        byte[] buffer = null;
        byte[] typeByte;

        buffer = new byte[6];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 38;

        // A zero length marks a header-only frame. The 6-byte buffer leaves room for exactly four
        // length bytes at offset 2, so intToBytes must return no more than four.
        typeByte = FrameByteUtils.intToBytes(0);

        // 拷贝数据
        System.arraycopy(typeByte, 0, buffer, 2, typeByte.length);

        return buffer;
    }

    public static byte[] buildRequest32(int communicationType) {
        //0包头、1包类型、2-5数据大小、6-9数据字
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;

        buffer = new byte[10];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 32;

        // The length is 4 because the payload is the single int communicationType at offsets 6 to
        // 9.
        lengthByte = FrameByteUtils.intToBytes(4);
        typeByte = FrameByteUtils.intToBytes(communicationType);

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(typeByte, 0, buffer, 6, typeByte.length);

        return buffer;
    }

    public static byte[] buildRequest19(String name) {
        //0包头、1包类型、2-5数据大小、6-261数据内容
        byte[] buffer = null;
        byte[] lengthByte;
        byte[] nameByte;

        buffer = new byte[262];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 19;

        lengthByte = FrameByteUtils.intToBytes(256);
        // name must be non-null and encode to at most 256 bytes, the declared length, or getBytes
        // or arraycopy throws. Unused slot bytes stay zero.
        nameByte = name.getBytes();

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(nameByte, 0, buffer, 6, nameByte.length);

        return buffer;
    }

    public static byte[] buildRequest23(String mac,int wifiChannel , int wifiRoom) {
        //0-1包头、2-5数据大小、6-261 mac地址，262-265 sn码，266-269 moc
        byte[] buffer = null;
        byte[] lengthByte;
        byte[] macByte = null;
        byte[] wifiChannelByte = FrameByteUtils.intToBytes(wifiChannel);
        byte[] wifiRoomByte = FrameByteUtils.intToBytes(wifiRoom);

        buffer = new byte[270];
        // The length is 264 = 256 MAC bytes + 4 + 4. Here the ints at offsets 262 and 266 are
        // wifiChannel and wifiRoom.
        lengthByte = FrameByteUtils.intToBytes(264);
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 23;
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        // A null or empty MAC leaves bytes 6 to 261 zero, while the channel and room are still
        // written.
        if (!TextUtils.isEmpty(mac)) {
            macByte = mac.getBytes();
            System.arraycopy(macByte, 0, buffer, 6, macByte.length);
        }

        System.arraycopy(wifiChannelByte, 0, buffer, 262, wifiChannelByte.length);

        System.arraycopy(wifiRoomByte, 0, buffer, 266, wifiRoomByte.length);

        return buffer;
    }

    public static byte[] buildRequest34() {
        //0包头、1包类型、2-5数据大小
        byte[] buffer = null;
        byte[] typeByte;

        buffer = new byte[6];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 34;

        typeByte = FrameByteUtils.intToBytes(0);

        // 拷贝数据
        System.arraycopy(typeByte, 0, buffer, 2, typeByte.length);

        return buffer;
    }

    public static byte[] buildRequest49() {
        //0包头、1包类型、2-5数据大小
        byte[] buffer = null;
        byte[] typeByte;

        buffer = new byte[6];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 49;

        typeByte = FrameByteUtils.intToBytes(0);

        // 拷贝数据
        System.arraycopy(typeByte, 0, buffer, 2, typeByte.length);

        return buffer;
    }

    public static byte[] buildRequest17(String authCode) {
        //0包头、1包类型、2-5数据大小、6-261数据内容
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;

        buffer = new byte[262];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 17;

        lengthByte = FrameByteUtils.intToBytes(256);
        // authCode must be non-null and fit in the 256-byte slot. Request 18 below uses the same
        // layout with type 18.
        typeByte = authCode.getBytes();

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(typeByte, 0, buffer, 6, typeByte.length);

        return buffer;
    }

    public static byte[] buildRequest18(String authCode) {
        //0包头、1包类型、2-5数据大小、6-261数据内容
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;

        buffer = new byte[262];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 18;

        lengthByte = FrameByteUtils.intToBytes(256);
        typeByte = authCode.getBytes();

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(typeByte, 0, buffer, 6, typeByte.length);

        return buffer;
    }

    public static byte[] buildRequest56(String name, int sn, int fdtc) {
        //0-1包头、2-5数据大小、6-261类型名，262-265 sn码，266-269 moc
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;
        byte[] nameByte = new byte[256];

        if (!TextUtils.isEmpty(name)){
            byte[] macBytes = name.getBytes();
            System.arraycopy(macBytes, 0, nameByte, 0, macBytes.length);
        }

        typeByte = FrameByteUtils.intToBytes(sn);
        // The layout matches buildInitRequest with type 56: a 256-byte zero-padded name slot, then
        // sn at 262 and fdtc at 266. The buffer size 4 + 2 + 256 + 4 + 4 also comes to 270.
        lengthByte = FrameByteUtils.intToBytes(4 + 4 + nameByte.length);
        byte[] fdtpBytes = FrameByteUtils.intToBytes(fdtc);

        buffer = new byte[4 + 2 + nameByte.length + 4 + 4];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 56;
        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, 4);
        System.arraycopy(nameByte, 0, buffer, 6, nameByte.length);
        System.arraycopy(typeByte, 0, buffer, 6 + nameByte.length, typeByte.length);
        System.arraycopy(fdtpBytes, 0, buffer, 10 + nameByte.length, fdtpBytes.length);

        return buffer;
    }

    public static byte[] buildRequest20(String sn) {
        //0包头、1包类型、2-5数据大小、6-261数据内容
        byte[] buffer = null;
        byte[] lengthByte;
        byte[] macByte = null;

        buffer = new byte[262];
        lengthByte = FrameByteUtils.intToBytes(256);
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 20;
        // sn must be non-null and fit the 256 bytes after the header.
        macByte = sn.getBytes();
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(macByte, 0, buffer, 6, macByte.length);

        return buffer;
    }


    public static byte[] buildRequest48(int type) {
        //0包头、1包类型、2-5数据大小、6-9数据字
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;

        buffer = new byte[10];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 48;

        lengthByte = FrameByteUtils.intToBytes(4);
        typeByte = FrameByteUtils.intToBytes(type);

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(typeByte, 0, buffer, 6, typeByte.length);

        return buffer;
    }


    public static byte[] buildRequest52(int res) {
        //0包头、1包类型、2-5数据大小（写入0）、6-9数据字
        byte[] buffer = null;
        byte[] typeByte;
        byte[] lengthByte;

        buffer = new byte[10];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 52;

        // The length field is written as 0 even though res still fills bytes 6 to 9, so the frame
        // is 10 bytes long. buildQuery52 below sends the same type as a bare 6-byte header.
        lengthByte = FrameByteUtils.intToBytes(0);
        typeByte = FrameByteUtils.intToBytes(res);

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);
        System.arraycopy(typeByte, 0, buffer, 6, typeByte.length);

        return buffer;
    }

    public static byte[] buildQuery52() {
        //0包头、1包类型、2-5数据大小
        byte[] buffer = null;
        byte[] lengthByte;

        buffer = new byte[6];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 52;

        lengthByte = FrameByteUtils.intToBytes(0);

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);

        return buffer;
    }

    public static byte[] buildRequest67(byte id) {
        //0包头、1包类型、2-5数据大小、6 id
        byte[] buffer = null;
        byte[] lengthByte;

        buffer = new byte[7];
        buffer[0] = (byte) 5;
        buffer[1] = (byte) 67;
        buffer[6] = id;

        // The payload is the single id byte at offset 6, so the length is 1 and the frame is 7
        // bytes.
        lengthByte = FrameByteUtils.intToBytes(1);

        // 拷贝数据
        System.arraycopy(lengthByte, 0, buffer, 2, lengthByte.length);

        return buffer;
    }

    /**
     * 构建检索包
     * 0包头、1包类型、2-5数据大小、6 id、7-21开始时间、22-36结束时间
     */
    public static byte[] buildSearchRequest69(byte id, String date) {
        String startDate = date;
        // The marker "全部" is replaced by "00" for the start and by "23" for the end. "0000" and
        // "5959" are then appended, so one input date yields a start and an end string of the same
        // length.
        if (date.contains("全部")){//时间带有全部时需要进行替换
            startDate = date.replaceAll("全部", "00");
        }
        String startTime = startDate + "0000";
        String endDate = date;
        if (date.contains("全部")){//时间带有全部时需要进行替换
            endDate = date.replaceAll("全部", "23");
        }
        String endTime = endDate + "5959";
        LogWrapper.e("检索列表","开始时间："+startTime+" 结束时间："+endTime);

        byte[] buffer;
        byte[] timeStart;//开始时间
        byte[] timeEnd;//结束时间
        byte[] length;

        // The payload is 1 id byte plus two 15-byte time slots, so the length is 31 and the frame
        // is 37 bytes. A time shorter than 15 bytes leaves trailing zeros in its slot. A start
        // longer than 15 bytes overruns into the end slot, and an end longer than 15 bytes throws.
        buffer = new byte[6 + 1 + 30];

        buffer[0] = (byte) 5;//包头
        buffer[1] = (byte) 69;//包类型
        buffer[6] = id;

        length = FrameByteUtils.intToBytes(30 + 1);
        timeStart = startTime.getBytes();
        timeEnd = endTime.getBytes();

        System.arraycopy(length, 0, buffer, 2, length.length);
        System.arraycopy(timeStart, 0, buffer, 7, timeStart.length);
        System.arraycopy(timeEnd, 0, buffer, 22, timeEnd.length);


        return buffer;
    }
}
