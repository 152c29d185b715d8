package net.fennora.sytaren.im.bean;

/** A member of a talk group: who, how shown, where, and whether the group is theirs. */
public interface IUser {
    String getId();

    String getDisplayName();

    String getAvatar();

    boolean isOwner();

    double getLatitude();

    double getLongitude();

    /** The member's standing in the group; the highest leads the group's marker. */
    int getLevel();
}
