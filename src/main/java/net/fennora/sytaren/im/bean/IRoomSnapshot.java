package net.fennora.sytaren.im.bean;

/** A talk group as listed: its id, name and kind. */
public interface IRoomSnapshot {
    String getId();

    String getName();

    boolean isPrivateType();
}
