/*
 * Sends a road junction picture from the phone under command 0x0203E0, with the same payload
 * scheme as the lane guidance picture. show stores a status-plus-PNG block and hide stores a
 * single hide byte. preRequest forwards whichever payload was built last; before any show or hide
 * it forwards null after logging it.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.ByteUtils;
import net.fennora.sytaren.utils.L;

public class ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE extends SendCmdProcessor {
    public static final int ECP_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE_STATUS_HIDE = 0;
    public static final int ECP_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE_STATUS_SHOW = 1;
    private static final byte[] intBytes = new byte[4];
    private byte[] data;

    public ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return 0x0203E0;
    }

    @Override
    protected int preRequest() {
        if (data == null)
            L.e("ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE", "data null");

        mCmdBaseReq.setByteData(data);
        return 0;
    }

    public void show(Bitmap bitmap) {
        final ByteArrayOutputStream bitmapBaos = new ByteArrayOutputStream();
        // The PNG output ignores the quality value 100, since PNG compression is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bitmapBaos);
        byte[] bitmapData = bitmapBaos.toByteArray();
        try {
            /**最后数据*/
            ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmapData.length + 9);
            /**状态*/
            baos.write(ECP_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE_STATUS_SHOW);
            /**格式*/
            baos.write(ByteUtils.getIntBytes(intBytes, 1));
            /**长度*/
            baos.write(ByteUtils.getIntBytes(intBytes, bitmapData.length));
            /**数据*/
            baos.write(bitmapData);
            data = baos.toByteArray();
        } catch (IOException e) {
            L.e("ECP_P2C_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE", e);
        }
    }

    public void hide() {
        // Hiding sends just the status byte 0, so the payload is one byte long.
        data = new byte[]{ECP_PHONE_HUDINFO_ROAD_JUNCTION_PICTURE_STATUS_HIDE};
    }
}
