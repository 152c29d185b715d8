/*
 * Sends a phone notification under command 0x020420 as an icon block followed by JSON text.
 * setNotifyInfo supplies the data, and preRequest first calls createIconByte to turn the optional
 * icon into iconData. It then builds JSON with appName, title, context and dateTime, and
 * getSendData joins iconData and the JSON bytes into one array for mCmdBaseReq. iconData is
 * rebuilt at the start of each preRequest from the NotifyInfo set at that moment, and the method
 * ends by returning the base class's preRequest result.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.ByteUtils;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_PHONE_NOTIFICATION_MESSAGE extends SendCmdProcessor {
    public static final int ECP_P2C_PHONE_NOTIFICATION_MESSAGE_NONE_ICON = 0;
    public static final int ECP_P2C_PHONE_NOTIFICATION_MESSAGE_BE_ICON = 1;
    /**
     * Per-instance scratch buffers, 2 bytes for the format field and 4 bytes for the icon length
     * field, passed to ByteUtils while the icon header is built.
     */
    private final byte[] formatBytes = new byte[2];
    private final byte[] iconLengthBytes = new byte[4];
    private NotifyInfo notifyInfo;
    private byte[] iconData;

    public ECP_P2C_PHONE_NOTIFICATION_MESSAGE(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return 0x020420;
    }

    @Override
    protected int preRequest() throws Exception {
        // Has to run before getSendData, which reads iconData and its length.
        createIconByte();
        final JSONObject messageInfo = new JSONObject();
        try {
            // A null string leaves its key out, because JSONObject.put with null removes the key.
            // The message body is sent under the key "context".
            messageInfo.put("appName", notifyInfo.getAppName());
            messageInfo.put("title", notifyInfo.getTitle());
            messageInfo.put("context", notifyInfo.getContext());
            messageInfo.put("dateTime", notifyInfo.getDateTime());
        } catch (JSONException e) {
            L.e("ECP_P2C_PHONE_NOTIFICATION_MESSAGE", e);
        }
        L.d("ECP_P2C_PHONE_NOTIFICATION_MESSAGE", messageInfo.toString());
        // Example: with no icon and 60 bytes of JSON, the body is 61 bytes, a 0 byte followed by
        // the JSON.
        mCmdBaseReq.setByteData(getSendData(messageInfo.toString().getBytes()));
        // The other commands here return 0 directly; this one returns whatever the base class's
        // preRequest returns.
        return super.preRequest();
    }

    private void createIconByte() {
        // Without an icon, iconData is the single byte 0, so the JSON starts at offset 1.
        if (notifyInfo.getIcon() == null) {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream(1);
            baos.write(ECP_P2C_PHONE_NOTIFICATION_MESSAGE_NONE_ICON);
            iconData = baos.toByteArray();
        } else {
            final Bitmap bitmap = notifyInfo.getIcon();
            final ByteArrayOutputStream bitmapBaos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapBaos);
            byte[] bitmapData = bitmapBaos.toByteArray();
            try {
                /**最后图片数据*/
                ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmapData.length + 7);
                /**有图标*/
                baos.write(ECP_P2C_PHONE_NOTIFICATION_MESSAGE_BE_ICON);
                /**格式*/
                baos.write(ByteUtils.getIntBytes_2(formatBytes, 1));
                /**长度*/
                baos.write(ByteUtils.getIntBytes(iconLengthBytes, bitmapData.length));
                /**数据*/
                baos.write(bitmapData);
                iconData = baos.toByteArray();
            } catch (IOException e) {
                L.e("ECP_P2C_PHONE_NOTIFICATION_MESSAGE", e);
            }
        }
    }

    /**
     * 获取发送的字节数组数据
     *
     * @param json json数据
     * @return 当没有icon时为一个0字节加json数组
     * 当有icon时 包含icon数组和json数组
     */
    private byte[] getSendData(byte[] json) {
        L.d("ECP_P2C_PHONE_NOTIFICATION_MESSAGE", "getSendData iconData.length = " + iconData.length);
        L.d("ECP_P2C_PHONE_NOTIFICATION_MESSAGE", "getSendData json.length = " + json.length);
        L.d("ECP_P2C_PHONE_NOTIFICATION_MESSAGE", "json  = " + Arrays.toString(json));
        // The icon block goes to offset 0 and the JSON directly after it, at offset
        // iconData.length, with no separator between them.
        byte[] data = new byte[iconData.length + json.length];
        System.arraycopy(iconData, 0, data, 0, iconData.length);
        System.arraycopy(json, 0, data, iconData.length, json.length);
        return data;
    }

    public void setNotifyInfo(NotifyInfo notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    /**
     * 通知信息
     */
    public static class NotifyInfo {
        private Bitmap icon;
        private String appName;
        private String title;
        private String context;
        private String dateTime;

        @Override
        public String toString() {
            return "NotifyInfo{" +
                    "icon=" + icon +
                    ", appName='" + appName + '\'' +
                    ", title='" + title + '\'' +
                    ", context='" + context + '\'' +
                    ", dateTime='" + dateTime + '\'' +
                    '}';
        }

        public String getAppName() {
            return appName;
        }

        public String getContext() {
            return context;
        }

        public String getDateTime() {
            return dateTime;
        }

        public Bitmap getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
