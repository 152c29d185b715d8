package net.sytaren.baidumap.inter;

import android.location.Location;

/**
 * Hears of the riding group: members joined or left, a member moved, and the overview of all
 * members shown or left.
 */
public interface GroupInfoUserChangeListener {

    void onGroupUserChange();

    void updateGroupMark(Location location, String nickName, long userId, boolean iconIsChange);

    void seeAll(boolean seeAll);

    void exitSeeAll(boolean exitSeeAll);
}
