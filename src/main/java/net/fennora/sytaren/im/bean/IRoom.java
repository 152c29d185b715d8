package net.fennora.sytaren.im.bean;

/** The talk group the user is in. */
public interface IRoom {
    /** Whether the group is a private one (made by its members) rather than a public channel. */
    boolean isPrivateType();
}
