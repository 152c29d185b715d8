/*
 * A live command that also encodes and decodes itself, always tagged NULL. Common fixes the flag
 * to 0 and requires a reply, leaving getCmdID, encode and decode to subclasses.
 */
package com.ixvera.blesdk.common;

/**
 * 自定义指令，用于解码默认实现
 */
public abstract class CustomLiveCommand<T, V> extends LiveCommand<T, V> implements CommandEntity<T, V> {

    public CustomLiveCommand () {
        this(null);
    }

    public CustomLiveCommand(T request) {
        super(Tag.NULL, request);
    }

    /**
     * default command
     * <br> no flag, reply needed
     */
    public abstract static class Common<T, V> extends CustomLiveCommand<T, V> {

        @Override
        public int getFlag() {
            return 0;
        }

        @Override
        public boolean isNeedReply() {
            return true;
        }

    }

}
