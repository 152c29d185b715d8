/*
 * Lets one object both carry a request and encode and decode it, always under Tag.NULL.
 */
package com.ixvera.blesdk.common;

/**
 * 自定义方法，用于解码默认实现
 */
public abstract class CustomCommand<T, V> extends Command<T, V> implements CommandEntity<T, V> {

    public CustomCommand(){
        this(null);
    }

    public CustomCommand(T request) {
        super(Tag.NULL, request);
    }

}
