/*
 * Base for indications: each holds a Tag fixed at construction and receives its decoded data
 * through IndicationHandler.result.
 */
package com.ixvera.blesdk.common;

/**
 * 指示实体
 */
public abstract class Indication<V> implements IndicationHandler<V> {

    public final Tag tag;

    public Indication(final Tag tag) {
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }

    public enum Tag {
        NULL,
        ECU_ADD_FINGERPRINT_3,
        ECU_ADD_FINGERPRINT_5,
        ECU_NFC_ADD,
        ECU_HID_STATUS,
        ECU_GPS_CONNECT,
        ECU_ACCESSORY_BIND;
    }

}
