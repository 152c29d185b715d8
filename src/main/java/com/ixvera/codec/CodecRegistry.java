/*
 * Exposes one shared CodecTable, built once when the class initializes.
 */
package com.ixvera.codec;

/**
 * 注册 Event(Indication)，用于约定协议(字段类型,字段顺序)
 */
public abstract class CodecRegistry {

    public static final CodecTable table;

    static {
        table = new CodecTable();
    }

}
