package net.fennora.sytaren.navi.helper.bean;

import net.fennora.sytaren.im.bean.IUser;

/** Something that happened in the talk group, and the member it concerns. */
public class ImMessage {
    /** In the order the pages switch on. */
    public enum Type {
        TALK_START,
        TALK_END,
        TEXT,
        IMAGE,
        MEMBER_JOIN
    }

    private final Type type;
    private final IUser user;

    public ImMessage(Type type, IUser user) {
        this.type = type;
        this.user = user;
    }

    public Type getType() {
        return type;
    }

    public IUser getUser() {
        return user;
    }
}
