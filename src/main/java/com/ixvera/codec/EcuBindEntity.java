package com.ixvera.codec;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpEcuBind;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

/**
 * PAYLOAD定义：
 * <table>
 *     <tr>
 *         <td>field</td>
 *         <td>size</td>
 *         <td>type</td>
 *     </tr>
 *     <tr>
 *         <td>password_uid</td>
 *         <td>4</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>password_did</td>
 *         <td>4</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>len</td>
 *         <td>1</td>
 *         <td>INT</td>
 *     </tr>
 *     <tr>
 *         <td>namePrefix</td>
 *         <td>len</td>
 *         <td>STRING_UTF8</td>
 *     </tr>
 * </table>
 */
public final class EcuBindEntity extends DefaultCommandEntity {

    public EcuBindEntity() {
        super(4096, 0, CommonResult.class);
    }

    @Override
    public final Data encode(Object request) {
        // Requires at least two password entries and a non-null bleNamePrefix, because getBytes() is
        // called before the empty check.
        final OpEcuBind appInfo = (OpEcuBind) request;
        final byte[] prefixBytes = appInfo.bleNamePrefix.getBytes(StandardCharsets.UTF_8);
        // Long.BYTES (8) covers the two 4-byte password fields and the 1 byte the length field;
        // e.g. a prefix of 5 UTF-8 bytes gives a 14-byte buffer.
        final EncoderData data = new EncoderData(Long.BYTES * 1 + Byte.BYTES * 1 + prefixBytes.length);
        data.pushValue(appInfo.password.get(0).longValue(), 20);
        data.pushValue(appInfo.password.get(1).longValue(), 20);
        data.pushValue(prefixBytes.length, 17);
        // An empty prefix sends only the zero length byte.
        if (!TextUtils.isEmpty(appInfo.bleNamePrefix)) {
            data.pushValue(prefixBytes);
        }
        return data;
    }
}
