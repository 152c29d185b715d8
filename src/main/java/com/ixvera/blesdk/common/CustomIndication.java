/*
 * An indication that does its own decoding, always tagged NULL.
 */
package com.ixvera.blesdk.common;

/**
 * 自定义指示，用于解码默认实现
 */
public abstract class CustomIndication<V> extends Indication<V> implements IndicationEntity<V> {

    public CustomIndication() {
        super(Tag.NULL);
    }
}
