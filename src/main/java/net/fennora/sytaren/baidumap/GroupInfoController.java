/*
 * Holds the in-memory roster of group members as GroupUserInfo entries and pushes the whole list
 * to GroupInfoManager after most changes, so the map side receives the current list. Members are
 * keyed by userId: addGroupInfo rejects duplicates, while removeGroupInfo and updateGroupInfo look
 * entries up by id. setGroupSelf moves the logged-in user, rebuilt from JSON stored under
 * LOGIN_USER, to the front. The remaining methods forward room, preview and looper calls straight
 * to GroupInfoManager, and the exit-by-self flag lives as a static field there.
 */
package net.fennora.sytaren.baidumap;

import android.location.Location;
import android.text.TextUtils;

import com.mideto.group.bean.GroupUser;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.model.GroupUserInfo;
import net.sytaren.baidumap.utils.GroupInfoManager;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

public class GroupInfoController {
    public static final String LOGIN_USER = "LOGIN_USER";
    private static volatile GroupInfoController instance;
    /**
     * As a CopyOnWriteArrayList, loops here iterate a snapshot, so removing or inserting inside a
     * loop does not throw ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<GroupUserInfo> groupUserInfoList = new CopyOnWriteArrayList<>();
    private String joinRoomInputNum = "";


    public static GroupInfoController get() {
        if (instance == null) {
            synchronized (GroupInfoController.class) {
                if (instance == null) {
                    instance = new GroupInfoController();
                }
            }
        }
        return instance;
    }

    public void setValueExitBySelf(boolean value) {
        GroupInfoManager.isExitBySelf = value;
    }

    public void setIsExitBySelf() {
        // Writes whatever GroupInfoManager.isExitBySelf currently holds, so setValueExitBySelf
        // must be called first for a new value to be stored.
        SpUtil.put(MainApplication.getInstance(), "IS_EXIT_BY_SHELF_GROUP", GroupInfoManager.isExitBySelf);
    }

    public boolean addGroupInfo(GroupUser groupUser) {
        for (GroupUserInfo groupInfo : groupUserInfoList) {
            L.d("GroupInfoManager", "groupInfo.userId：" + groupInfo.userId + "   groupUser.getUserId():" + groupUser.getUserId());
            // A member whose userId is already in the list is not added and the manager is not
            // notified; the result is false.
            if (groupInfo.userId.equals(groupUser.getUserId())) {
                return false;
            }
        }
        GroupUserInfo groupUserInfo = new GroupUserInfo();
        groupUserInfo.location = groupUser.getLocation();
        groupUserInfo.avatar = groupUser.getAvatar();
        groupUserInfo.userId = groupUser.getUserId();
        groupUserInfo.nickName = groupUser.getNickName();
        groupUserInfoList.add(groupUserInfo);
        GroupInfoManager.get().setGroupInfoList(groupUserInfoList);
        return true;
    }

    public boolean removeGroupInfo(GroupUser groupUser) {
        for (GroupUserInfo groupInfo : groupUserInfoList) {
            if (groupInfo.userId.equals(groupUser.getUserId())) {
                // Only the first entry with a matching id is removed before returning true; false
                // means no entry matched and the manager is left untouched.
                groupUserInfoList.remove(groupInfo);
                GroupInfoManager.get().setGroupInfoList(groupUserInfoList);
                return true;
            }
        }
        return false;
    }

    public boolean updateGroupInfo(Location location, long userId) {
        for (GroupUserInfo groupInfo : groupUserInfoList) {
            // userId is compared by equals against the autoboxed argument, and every matching
            // entry gets the new location.
            if (groupInfo.userId.equals(userId)) {
                groupInfo.location = location;
            }
        }
        // The list is pushed to the manager and true is returned even when no entry matched.
        GroupInfoManager.get().setGroupInfoList(groupUserInfoList);
        return true;
    }

    public GroupUser getGroupUser() {
        // Returns null when nothing, or an empty string, is stored under LOGIN_USER; otherwise
        // Gson rebuilds the GroupUser from the stored JSON.
        String user = SpUtil.getString(MainApplication.getInstance(), LOGIN_USER, "");
        if (TextUtils.isEmpty(user)) {
            return null;
        } else {
            return new Gson().fromJson(user, GroupUser.class);
        }
    }

    public void seeAll() {
        GroupInfoManager.get().seeAll();
    }

    public void seeAll(boolean isAuto) {
        GroupInfoManager.get().seeAll(isAuto);
    }

    public String getUserIcon(long userId) {
        for (GroupUserInfo groupUserInfo : groupUserInfoList) {
            if (groupUserInfo.userId.equals(userId)) {
                return groupUserInfo.avatar;
            }
        }
        // Members not in the list get a fixed default avatar string instead of null.
        return "https://up.enterdesk.com/edpic/8f/cc/f0/8fccf0ccc71ed11ac2d0e81ba27407d6.jpg";
    }

    public void exitSeeAll() {
        GroupInfoManager.get().exitSeeAll();
    }

    public void onGroupListLoaded() {
        GroupInfoManager.get().onGroupListLoaded();
    }

    public void stopOnMirrorLooper() {
        GroupInfoManager.get().stopOnMirrorLooper();
    }

    public void startOnMirrorLooper() {
        GroupInfoManager.get().startOnMirrorLooper();
    }

    public void setRoomId(long roomId) {
        GroupInfoManager.get().setRoomId(roomId);
    }

    public void setRoomName(String roomName) {
        GroupInfoManager.get().setRoomName(roomName);
    }

    public void startOnphoneLooper() {
        GroupInfoManager.get().startOnphoneLooper();
    }

    public void stopOnphoneLooper() {
        GroupInfoManager.get().stopOnPhoneLooper();
    }

    public void clearGroupInfoList() {
        // Unlike the other mutators, this does not push the emptied list to GroupInfoManager.
        groupUserInfoList.clear();
    }

    public void onExitRoom() {
        GroupInfoManager.get().onExitRoom();
    }

    public CopyOnWriteArrayList<GroupUserInfo> getmGroupUserInfoList() {
        // Returns the live list, not a copy; changes made through it alter this controller's
        // roster without notifying GroupInfoManager.
        return groupUserInfoList;
    }

    public void setGroupInfoList(List<GroupUser> list) {
        // Replaces the whole roster, dropping previous entries including any self label set by
        // setGroupSelf, and notifies the manager once after the loop.
        groupUserInfoList.clear();
        for (GroupUser groupUser : list) {
            GroupUserInfo groupUserInfo = new GroupUserInfo();
            groupUserInfo.location = groupUser.getLocation();
            groupUserInfo.avatar = groupUser.getAvatar();
            groupUserInfo.userId = groupUser.getUserId();
            groupUserInfo.nickName = groupUser.getNickName();
            groupUserInfoList.add(groupUserInfo);
        }
        GroupInfoManager.get().setGroupInfoList(groupUserInfoList);
    }

    public String getJoinRoomInputNum() {
        return joinRoomInputNum;
    }

    public void setJoinRoomInputNum(String joinRoomInputNum) {
        this.joinRoomInputNum = joinRoomInputNum;
    }

    public void setGroupSelf() {
        GroupUser groupUser = getGroupUser();
        if (groupUser == null) {
            L.e("GroupInfoManager", "setGroupSelf is NULL");
            return;
        }
        // Move the logged-in user to the head of the list, labelled as self
        for (GroupUserInfo groupInfo : groupUserInfoList) {
            // The match is by long value. The entry is renamed to the group_self string, its
            // location is cleared, and it is removed and reinserted at index 0. For example, ids
            // 5, 9, 2 with self 9 become 9, 5, 2. The loop stops after the first match, and the
            // reordered list is not pushed to GroupInfoManager here.
            if (groupInfo.userId.longValue() == groupUser.getUserId()) {
                groupInfo.nickName = MainApplication.getInstance().getResources().getString(R.string.group_self);
                groupInfo.location = null;
                groupUserInfoList.remove(groupInfo);
                groupUserInfoList.add(0, groupInfo);
                break;
            }
        }
    }
}
