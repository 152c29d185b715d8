/*
 * Holds the state of one shared-location group as a lazily created singleton: room id and name,
 * member info list, map cards and change listeners. Member events go first to BdSearchManager and
 * then to every registered GroupInfoUserChangeListener. Two self-rescheduling Runnables on one
 * Handler repeat "see all" every 5 seconds. The phone loop ends when seeAllOnPhone turns false or
 * stopOnPhoneLooper is called. The mirror loop runs until stopOnMirrorLooper is called. The room
 * id and the exit flag are written to SpUtil preferences, but getRoomId returns only the in-memory
 * field.
 */
package net.sytaren.baidumap.utils;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.utils.SpUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.inter.GroupInfoUserChangeListener;
import net.sytaren.baidumap.model.GroupUserInfo;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

public class GroupInfoManager {


    public static final String GROUP_ROOM_ID = "GROUP_ROOM_ID";
    /**
     * Mutable and shared by all callers; onExitRoom writes its current value to preferences under
     * IS_EXIT_BY_SHELF.
     */
    public static boolean isExitBySelf = false;
    public static final String IS_EXIT_BY_SHELF = "IS_EXIT_BY_SHELF_GROUP";
    /**
     * volatile so the double-checked lock in get() never hands another thread a half-built
     * instance.
     */
    private static volatile GroupInfoManager mInstance;
    private static final String TAG = "GroupInfoManager";
    private long roomId;
    private String roomName;
    /**
     * Replaced as a whole by setGroupInfoList, which stores the caller's list itself, so later
     * changes the caller makes show up here.
     */
    private CopyOnWriteArrayList<GroupUserInfo> mGroupUserInfoList = new CopyOnWriteArrayList<>();
    private boolean seeAllOnPhone = false;
    private boolean seeAllOnMirror = false;
    /**
     * A Handler built without a Looper binds to the Looper of the creating thread, so the first
     * get() call must come from a thread that has one, and both loops run on that thread.
     */
    private final Handler handler = new Handler();
    private CopyOnWriteArrayList<GroupCard> mGroupList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<GroupInfoUserChangeListener> listener = new CopyOnWriteArrayList<>();
    private List<GroupCard> groupCardList = new ArrayList<>();
    private OnGroupListCallback mOnGroupListCallback = null;

    /**
     * The flag is checked on each tick, so setting seeAllOnPhone to false ends the loop at the
     * next tick even without stopOnPhoneLooper.
     */
    private final Runnable startOnPhoneLooper = new Runnable() {
        @Override
        public void run() {
            L.d(TAG, "seeAllOnPhone:" + seeAllOnPhone);
            if (seeAllOnPhone) {
                GroupInfoManager.get().seeAll(true);
                startOnphoneLooper();
            }
        }
    };

    /**
     * Unlike the phone loop this has no flag check and reschedules itself every time, so
     * stopOnMirrorLooper is the only way to end it.
     */
    private final Runnable startOnMirrorLooper = new Runnable() {
        @Override
        public void run() {
            seeAll();
            startOnMirrorLooper();
        }
    };

    public static GroupInfoManager get() {

        if (mInstance == null) {
            synchronized (GroupInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new GroupInfoManager();
                }
            }
        }
        return mInstance;
    }

    public void setOnGroupListCallback(OnGroupListCallback onGroupListCallback) {
        L.d(TAG,"setOnGroupListCallback()");
        mOnGroupListCallback = onGroupListCallback;
    }

    /**
     * A null argument throws NullPointerException in the log line before anything is stored.
     */
    public synchronized void setGroupInfoList(CopyOnWriteArrayList<GroupUserInfo> groupInfos) {
        L.d(TAG, "setGroupInfoList size="+groupInfos.size());
        mGroupUserInfoList = groupInfos;
    }

    /**
     * Does nothing when no callback is set; otherwise passes the call to
     * CBThreadPoolExecutor.runOnMainThread.
     */
    public void onGroupListLoaded() {
        if (mOnGroupListCallback != null) {
            CBThreadPoolExecutor.runOnMainThread(() -> mOnGroupListCallback.onGroupListLoaded());
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later changes and their own edits change
     * this manager's state.
     */
    public synchronized List<GroupUserInfo> getGroupUserInfoList() {
        return mGroupUserInfoList;
    }

    /**
     * 将群组联系人添加进列表
     *
     * @param groupCard 群组联系人对象
     */
    public void addGroupCard(GroupCard groupCard) {
        // GroupCard does not override equals, so the duplicate check compares identity: two cards
        // with the same id are both kept.
        if (!mGroupList.contains(groupCard)) {
            mGroupList.add(groupCard);
        }
    }

    /**
     * 移除群组联系人对象
     * @param groupCard 群组联系人对象
     */
    public void removeGroupCard(GroupCard groupCard) {
        if (mGroupList.contains(groupCard)) {
            mGroupList.remove(groupCard);
        }
    }

    /**
     * 开始轮询手机车机所有联系人可视移动
     */
    public void startOnphoneLooper() {
        L.d(TAG, "startOnphoneLooper()");
        // Removing the pending run first means repeated start calls leave exactly one scheduled
        // tick and restart its 5 second delay.
        handler.removeCallbacks(startOnPhoneLooper);
        handler.postDelayed(startOnPhoneLooper, 5_000L);
    }


    /**
     * 停止轮询手机车机所有联系人可视移动
     */
    public void stopOnPhoneLooper() {
        L.d(TAG, "stopOnPhoneLooper()");
        handler.removeCallbacks(startOnPhoneLooper);
    }


    /**
     * 停止轮询车机所有联系人可视移动
     */
    public void stopOnMirrorLooper() {
        L.d(TAG, "stopOnMirrorLooper()");
        handler.removeCallbacks(startOnMirrorLooper);
    }


    /**
     * 开始轮询车机所有联系人可视移动
     */
    public void startOnMirrorLooper() {
        L.d(TAG, "startOnMirrorLooper()");
        // Same remove-then-post pattern as the phone loop, so calling start twice does not double
        // the polling rate.
        handler.removeCallbacks(startOnMirrorLooper);
        handler.postDelayed(startOnMirrorLooper, 5_000L);
    }


    /**
     * 清除所有群组联系人对象
     */
    public void clearGroupCard() {
        mGroupList.clear();
    }


    private List<GroupCard> getGroupCards() {
        if (mGroupUserInfoList.size() > 0) {
            for (GroupUserInfo userInfo : mGroupUserInfoList) {
                GroupCard groupCard = new GroupCard();
                groupCard.resIcon = userInfo.avatar;
                groupCard.resText = userInfo.nickName;
                groupCard.id = userInfo.userId;
                groupCard.vLatLng = new LatLng(userInfo.location.getLatitude(), userInfo
                        .location.getLongitude());
            }
        }
        return groupCardList;
    }


    /**
     * Plain data holder for one member marker; id is a boxed Long, so it can be null.
     */
    public static class GroupCard {
        public LatLng vLatLng;

        public String resIcon;

        public String resText;

        public Long id;
    }

    /**
     * Drawable 转 Bitmap
     *
     * @param drawable drawable对象
     * @return bitmap对象
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own backing bitmap, so changes to it show in the drawable.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap;
        }

        /* 取 drawable 的长宽 */
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        /* 取 drawable 的颜色格式 */
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /* 建立对应 bitmap */
        if (w <= 0) {
            w = 1;
        }

        if (h <= 0) {
            h = 1;
        }
        bitmap = Bitmap.createBitmap(w, h, config);
        /* 建立对应 bitmap 的画布 */
        Canvas canvas = new Canvas(bitmap);
        // This changes the caller's drawable bounds as a side effect of the conversion.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        /* 把 drawable 内容画到画布中 */
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * @param listener：用户加入或离开组队时触发
     */
    public final synchronized void setListener(GroupInfoUserChangeListener listener) {
        // Adds to the set rather than replacing, and ignores a listener already present, so each
        // listener is called once per event.
        L.d(TAG, "listener:" + this.listener.contains(listener) + "   listener:" + listener);
        if (!this.listener.contains(listener)) {
            this.listener.add(listener);
        }
    }

    public final synchronized void onGroupInfoChanged() {
        L.d(TAG, "onGroupInfoChanged()");
        //更新群组的观察工具显示;
        BdSearchManager.get().onUpDateGroup();
        for (GroupInfoUserChangeListener listener : this.listener) {
            listener.onGroupUserChange();
        }
    }


    /**
     * Per-member update that follows the same order as onGroupInfoChanged: BdSearchManager first,
     * then each listener with the member's location, name, id and icon flag.
     */
    public synchronized void updateGroupMark(Location location, String nickName,
                                             long userId
            , boolean iconIsChange) {
        L.d(TAG, "updateGroupMark()");
        //更新群组的观察工具显示;
        BdSearchManager.get().onUpDateGroup();
        for (GroupInfoUserChangeListener listener : this.listener) {
            listener.updateGroupMark(location, nickName, userId, iconIsChange);
        }
    }

    /**
     * 群友全览，车机手机通用
     */
    public final void seeAll(boolean seeAll) {
        for (GroupInfoUserChangeListener listener : this.listener) {
            listener.seeAll(seeAll);
        }
    }


    public final void seeAll() {
        BdSearchManager.get().onSeeAllGroupMarkers(0, 0, 0, 0, 2);
    }

    /**
     * 退出群友全览，IN手机和车机通用
     */
    public final void exitSeeAll() {
        BdSearchManager.get().onBackCarPosition(2);
    }


    public final void exitSeeAll(boolean exitSeeAll) {
        for (GroupInfoUserChangeListener listener : this.listener) {
            listener.exitSeeAll(exitSeeAll);
        }
    }


    /**
     * 退出群组时字段变动管理
     */
    public final void onExitRoom() {
        // The exit flag is persisted before the leave broadcast and back navigation, so code run
        // from those calls can already read it.
        SpUtil.put(MainApplication.getInstance(), IS_EXIT_BY_SHELF, isExitBySelf);
        EngineBaiduBridge.getImpl().onMemberLeftBcst();
        //回到上一页面逻辑
        EngineBaiduBridge.getImpl().onBackBtnClick(false);
    }

    public final void removeListener(GroupInfoUserChangeListener listener) {
        if (this.listener.contains(listener)) {
            this.listener.remove(listener);
        }
    }

    public void setRoomId(long roomId) {
        // Persisted first and then kept in memory; getRoomId reads only the field, so a fresh
        // process sees 0 until setRoomId runs again.
        SpUtil.put(MainApplication.getInstance(), GROUP_ROOM_ID, roomId);
        this.roomId = roomId;
    }

    /**
     * Returns the live card list; adds and removes by callers change this manager's state.
     */
    public List<GroupCard> getGroupList() {
        return mGroupList;
    }

    public List<GroupInfoUserChangeListener> getListener() {
        return listener;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isSeeAllOnMirror() {
        return seeAllOnMirror;
    }

    public boolean isSeeAllOnPhone() {
        return seeAllOnPhone;
    }

    public void setGroupList(CopyOnWriteArrayList<GroupCard> groupList) {
        // Replaces the list object, so cards added earlier through addGroupCard are gone unless
        // they are in the new list.
        this.mGroupList = groupList;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSeeAllOnMirror(boolean seeAllOnMirror) {
        this.seeAllOnMirror = seeAllOnMirror;
    }

    public void setSeeAllOnPhone(boolean seeAllOnPhone) {
        this.seeAllOnPhone = seeAllOnPhone;
    }

    public interface OnGroupListCallback {
        void onGroupListLoaded();
    }
}
