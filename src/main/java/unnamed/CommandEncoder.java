/*
 * Builds the byte arrays sent to the device, using only static methods that keep no state. JSON
 * requests are either built inline or taken from TireRideNotifier, and encodeJsonFrame wraps each
 * one: two fixed header bytes, a four-byte body length, the UTF-8 body and one trailer byte.
 * Binary packets are laid out by hand as two leading bytes, a four-byte length or value field and
 * any payload, or they come from CommandFrame and PacketBuilder. Errors while building inline
 * JSON, including the checked JSONException, are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.info.LatLng;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

public class CommandEncoder {
    // 帧格式：帧头(2) + 长度(4) + JSON 数据 + 帧尾(1)
    public static byte[] encodeJsonFrame(JSONObject jsonObject) {
        String jsonString = jsonObject.toString();
        // The length is counted in UTF-8 bytes, not characters, so any non-ASCII text makes the
        // body longer than the string.
        byte[] jsonBytes = jsonString.getBytes(StandardCharsets.UTF_8);

        // The frame is seven framing bytes plus the body. For the JSON {"a":1}, which is 7 bytes
        // long, the frame is 14 bytes, with the length field at offsets 2 to 5 and the trailer at
        // index 13.
        byte[] frameData = new byte[2 + 4 + jsonBytes.length + 1];
        frameData[0] = (byte) 0xEE; // 帧头第一个字节
        frameData[1] = (byte) 0xFD; // 帧头第二个字节

        // The length field covers only the JSON body, not the header or trailer; the frame
        // reserves four bytes for whatever FrameByteUtils.intToBytes returns.
        byte[] lenBytes = FrameByteUtils.intToBytes(jsonBytes.length);
        System.arraycopy(lenBytes, 0, frameData, 2, lenBytes.length);

        // The body must start at offset 6, straight after the two header bytes and the four length
        // bytes.
        System.arraycopy(jsonBytes, 0, frameData, 6, jsonBytes.length);
        frameData[2 + 4 + jsonBytes.length] = (byte) 0xFF; // 帧尾

        return frameData;
    }


    public static byte[] buildAckRequest() {
        // Unlike the JSON requests, this is a bare CommandFrame built with arguments 0x02 and 0x01
        // and is not passed through encodeJsonFrame.
        return new CommandFrame((byte) 0x02, (byte) 0x01).toBytes();
    }

    public static byte[] buildPullCityListRequest() {
        byte[] sendBytes;
        try {

            // Inline requests all carry msg_id 27 and a func field. The NAVI ones name their
            // action under CMD, while the USER, SIM and TEXT ones use act.
            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.NAVI);
            request.put("CMD", "pull_cityList");

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            // Any Throwable, such as a JSONException from put, is rethrown as is. The throw
            // keyword here only ends the path, since sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    public static byte[] buildRemoveCacheRequest() {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.NAVI);
            request.put("CMD", "remove_cache");

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] buildRacingUserRequest() {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", "USER");
            request.put("act", "RACING");

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] buildEndNaviRequest() {
        // Logs, then returns the PacketBuilder heartbeat bytes unchanged; no stop_navi JSON is
        // built here, unlike in buildStopNaviRequest.
        LogWrapper.e("发送结束导航");

        return PacketBuilder.buildHeartbeat();
    }


    public static byte[] buildStopNaviRequest() {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.NAVI);
            request.put("CMD", "stop_navi");

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    public static byte[] buildUnbindRequest() {
        // This method and buildDeviceTypeRequest only log and return a ready-made PacketBuilder
        // packet.
        LogWrapper.e("解除绑定");
        return PacketBuilder.buildAckHeader();
    }

    public static byte[] buildDeviceTypeRequest() {
        LogWrapper.e("发送设备类型");
        return PacketBuilder.buildLongHeader();
    }

    public static byte[] buildPhoneNumberFrame(String phoneNumber) {
        LogWrapper.e("发送手机号");

        // The frame's value is set to 256, the same size passed to stringToBytes for the phone
        // number that follows.
        CommandFrame frame = new CommandFrame((byte) 0x01, (byte) 0x0C);
        frame.value = 256;

        byte[] bytes_frame = frame.toBytes();

        byte[] phone_bytes = FrameByteUtils.stringToBytes(phoneNumber, 256);

        // The result is the header bytes followed directly by the phone bytes, sized to the sum of
        // both arrays.
        byte[] bytes = new byte[bytes_frame.length + phone_bytes.length];

        System.arraycopy(bytes_frame, 0, bytes, 0, bytes_frame.length);
        System.arraycopy(phone_bytes, 0, bytes, bytes_frame.length, phone_bytes.length);

        return bytes;
    }

    public static byte[] buildActivationQuery() {
        LogWrapper.e("查询激活状态");

        // Like the other builders that call TireRideNotifier, this only frames the JSON object it
        // returns and passes any arguments through unchanged.
        JSONObject request = TireRideNotifier.buildTucRequest();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildIccidQuery() {
        JSONObject request = TireRideNotifier.buildSecondaryQuery();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildLinkStateQuery() {
        JSONObject request = TireRideNotifier.buildPrimaryQuery();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildDeviceInfoQuery() {
        JSONObject request = TireRideNotifier.buildSnRequest();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildConfigQuery() {
        JSONObject request = TireRideNotifier.buildCarInfoRequest();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }


    public static byte[] buildVersionRequest() {
        LogWrapper.e("请求版本号");
        // A bare CommandFrame like buildAckRequest, built with arguments 0x01 and 0x01 and with no
        // JSON framing.
        return new CommandFrame((byte) 0x01, (byte) 0x01).toBytes();
    }

    public static byte[] buildSimIccidRequest() {
        byte[] sendBytes;
        try {
            LogWrapper.e("请求ICCID");
            JSONObject request = new JSONObject();
            request.put("msg_id", 27); // 添加数字类型字段
            request.put("func", "SIM");
            request.put("act", "REQUEST");

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    public static byte[] buildStartOtaUpdateRequest() {

        JSONObject request = TireRideNotifier.buildStartOtaUpdate();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildSetUpdateStartRequest() {

        JSONObject request = TireRideNotifier.buildSetUpdateStart();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildSendTextRequest(String content) {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.TEXT);
            request.put("act", "send_text");
            // JSONObject.put drops the key when the value is null, so a null content sends a
            // request with no content field.
            request.put("content", content);

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] buildCancelUpdateRequest() {
        JSONObject request = TireRideNotifier.buildCancelUpdateTask();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildCheckUpdateRequest() {
        JSONObject request = TireRideNotifier.buildCheckUpdateStart();

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildUpdateInfoQuery(int state) {
        JSONObject request = TireRideNotifier.buildUpdateInfoRequest(state);

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildVoiceBroadcastRequest(int packageIndex) {
        JSONObject request = TireRideNotifier.buildVoiceBroadcast(packageIndex);

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildOtaTaskRequest(String version) {
        JSONObject request = TireRideNotifier.buildOtaTask(version);

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildThemeTaskRequest(String version) {
        JSONObject request = TireRideNotifier.buildThemeTask(version);

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildRetStatusRequest(int status) {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.TEXT);
            request.put("act", "ret_status");
            // status is put as a JSON number, so it appears unquoted in the body.
            request.put("status", status);

            sendBytes = encodeJsonFrame(request);

            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    public static byte[] buildCombinedPacket(int type, String mac, int tucStatus, int langId) {
        // The packet is 274 bytes in all: two leading bytes, a length field of 268, type at offset
        // 6, a 256-byte MAC slot at 10, tucStatus at 266 and langId at 270.
        byte[] contentBytes = new byte[1 + 1 + 4 + 4 + 256 + 4 + 4];
        contentBytes[0] = 0x03;
        contentBytes[1] = 0x01;
        // 268 is the sum of the fields after the length field: 4 for type, 256 for the MAC, 4 for
        // tucStatus and 4 for langId.
        byte[] lenBytes = FrameByteUtils.intToBytes(268);
        byte[] typeBytes = FrameByteUtils.intToBytes(type);
        // getBytes uses the platform default charset, and the MAC is copied without padding, so
        // the rest of its 256-byte slot stays zero from array creation. A null mac throws
        // NullPointerException.
        byte[] macBytes = mac.getBytes();
        byte[] tucBytes = FrameByteUtils.intToBytes(tucStatus);
        byte[] langBytes = FrameByteUtils.intToBytes(langId);
        System.arraycopy(lenBytes, 0, contentBytes, 2, lenBytes.length);
        System.arraycopy(typeBytes, 0, contentBytes, 2 + 4, typeBytes.length);
        System.arraycopy(macBytes, 0, contentBytes, 2 + 4 + 4, macBytes.length);
        System.arraycopy(tucBytes, 0, contentBytes, 2 + 4 + 4 + 256, tucBytes.length);
        System.arraycopy(langBytes, 0, contentBytes, 2 + 4 + 4 + 256 + 4, langBytes.length);

        return contentBytes;
    }

    public static byte[] buildStatusPacket14() {
        // Six bytes: 0x01, 0x0E and a four-byte field holding 0. The two copies below differ only
        // in the second byte, 0x11 and 0x14; their decimal values 17 and 20 appear in their names,
        // as 14 does here.
        byte[] statusContent = new byte[1 + 1 + 4];

        statusContent[0] = 0x01;
        statusContent[1] = 0x0E;
        byte[] statusBytes = FrameByteUtils.intToBytes(0);

        System.arraycopy(statusBytes, 0, statusContent, 2, statusBytes.length);

        return statusContent;
    }


    public static byte[] buildStatusPacket17() {
        byte[] statusContent = new byte[1 + 1 + 4];

        statusContent[0] = 0x01;
        statusContent[1] = 0x11;
        byte[] statusBytes = FrameByteUtils.intToBytes(0);

        System.arraycopy(statusBytes, 0, statusContent, 2, statusBytes.length);

        return statusContent;
    }

    public static byte[] buildStatusPacket20() {
        byte[] statusContent = new byte[1 + 1 + 4];

        statusContent[0] = 0x01;
        statusContent[1] = 0x14;
        byte[] statusBytes = FrameByteUtils.intToBytes(0);

        System.arraycopy(statusBytes, 0, statusContent, 2, statusBytes.length);

        return statusContent;
    }


    public static byte[] buildPacket19(int duration) {

        // Ten bytes: 0x01, 0x13 (decimal 19), a length field of 4 and the four-byte duration at
        // offset 6. Unlike in the status packets, the field at offset 2 is a length followed by a
        // payload.
        byte[] sendBytes = new byte[1 + 1 + 4 + 4];
        sendBytes[0] = 0x01;
        sendBytes[1] = 0x13;
        byte[] lenBytes = FrameByteUtils.intToBytes(4);
        byte[] durationBytes = FrameByteUtils.intToBytes(duration);
        System.arraycopy(lenBytes, 0, sendBytes, 2, lenBytes.length);

        System.arraycopy(durationBytes, 0, sendBytes, 6, durationBytes.length);

        return sendBytes;
    }


    public static byte[] buildThemeMessageRequest(int version, int type) {
        JSONObject request = TireRideNotifier.buildThemeMessage(version, type);

        byte[] sendBytes = encodeJsonFrame(request);

        return sendBytes;
    }

    public static byte[] buildInsideNaviRequest(InsideNaviInfo info) {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.NAVI);
            request.put("CMD", "inside_naviinfo");
            List startList = info.getStartList();
            List<LatLng> wayList = info.getWayList();
            List endList = info.getEndList();
            // Only the first start point and the first end point are sent, each as
            // "latitude,longitude" like LatLngFormatter.format. An empty or null list throws, and
            // the exception escapes through sneakyThrow.
            request.put("start", ((com.lorrilin.map.common.info.LatLng) startList.get(0)).getLatitude() + "," + ((LatLng) startList.get(0)).getLongitude());

            // Waypoints become keys way0, way1 and so on, with waynum giving how many there are.
            // Two points give way0, way1 and waynum 2, while a null or empty list gives waynum 0
            // and no way keys.
            if (wayList == null) {
                request.put("waynum", 0);
            } else {
                if (wayList.size() > 0) {
                    for (int i = 0; i <= wayList.size() - 1; i++) {
                        request.put("way" + i, wayList.get(i).getLatitude() + "," + ((LatLng) wayList.get(i)).getLongitude());

                    }
                }
                request.put("waynum", wayList.size());
            }


            request.put("end", ((LatLng) endList.get(0)).getLatitude() + "," + ((LatLng) endList.get(0)).getLongitude());
            // routeId is taken from getIndex; the remaining route and vehicle fields are copied
            // across under their own names.
            request.put("routeId", info.getIndex());
            request.put("strategy", info.getStrategy());
            request.put("dst", info.getDst());
            request.put("naviType", info.getNaviType());
            request.put("carType", info.getCarType());
            request.put("isRestricted", info.getIsRestricted());
            request.put("carNumber", info.getCarNumber());
            request.put("carCC", info.getCarCC());
            request.put("themeMode", info.getThemeMode());

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] buildUpdateCityRequest(OfflineCity offlineCity) {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.NAVI);
            request.put("CMD", "update_city");
            request.put("cityName", offlineCity.getName());
            request.put("url", offlineCity.getUrl());
            request.put("version", offlineCity.getVersion());
            request.put("size", offlineCity.getSize());

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static byte[] buildDeleteCityRequest(String cityName) {
        byte[] sendBytes;
        try {

            JSONObject request = new JSONObject();
            request.put("msg_id", 27);
            request.put("func", FuncType.NAVI);
            request.put("CMD", "delete_city");
            request.put("cityName", cityName);

            sendBytes = encodeJsonFrame(request);
            return sendBytes;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged and
        // unwrapped, whether it is checked or not.
        throw (T) thrown;
    }
}
