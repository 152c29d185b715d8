package net.sytaren.baidumap.model;

import android.location.Location;

/** A member of the riding group as the map shows them: who, their picture, and where they are (null when unknown). */
public class GroupUserInfo {
    public Long userId;
    public String nickName;
    public String avatar;
    public Location location;
}
