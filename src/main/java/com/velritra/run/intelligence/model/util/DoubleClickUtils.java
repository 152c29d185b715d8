/*
 * Debounces button clicks by comparing each call with one shared record of the last accepted
 * click, a timestamp and a button id held in static fields. The short public checks only pick a
 * window and forward to one of the matching methods. A matching method returns true (ignore the
 * click) when the stored id is in the caller's group and less than the window has passed;
 * otherwise it stores the current time and an id and returns false. All methods share that one
 * record, so an accepted click in any group replaces the record for every other group.
 */
package com.velritra.run.intelligence.model.util;

public class DoubleClickUtils {
    /**
     * Time of the last accepted click in milliseconds; it stays 0 until the first accepted click,
     * and the matching methods use that 0 to let the very first click through.
     */
    private static long lastClickTime;
    /**
     * Windows in milliseconds handed to the matching methods as diff: DIFF is 1000 and the four
     * below are 500, 3000, 2000 and 5000; none is final.
     */
    private static long DIFF = 1000;
    private static long DSIFF = 500;
    private static long CFIFF = 3000;
    private static long SIFF = 2000;
    private static long LDIFF = 5000;
    /**
     * Id stored with the last accepted click; it starts at -1, the same id the no-argument checks
     * pass, so those match it from the start and only the zero timestamp lets the first of them
     * through.
     */
    private static int lastButtonId = -1;

    /**
     * 判断点击间隔是否小于1000ms
     *
     * @return bool
     */
    public static boolean isFastDoubleClick() {
        // Callers of this method and of isFastDoubleClick500 all share the id -1, so they block
        // one another whichever button was pressed.
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断点击间隔是否小于1000ms
     *
     * @param buttonId buttonId
     * @return bool
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断点击间隔是否小于500ms
     *
     * @param buttonId buttonId
     * @return bool
     */
    public static boolean isFastDoubleClickS(int buttonId) {
        return isFastDoubleClick(buttonId, DSIFF);
    }

    /**
     * 判断点击间隔是否小于3000ms
     *
     * @param buttonId buttonId
     * @return bool
     */
    public static boolean isControlFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, CFIFF);
    }

    /**
     * 判断点击间隔是否小于3000ms
     *
     * @param buttonId1 buttonId
     * @param buttonId2 buttonId
     * @return bool
     */
    public static boolean isStartOrStopControlFastDoubleClick(int buttonId1, int buttonId2) {
        // Only buttonId1 is ever stored, but a later call passing the pair in either order still
        // matches it, since both ids are compared.
        return isControlStartOrStopFastDoubleClick(buttonId1, buttonId2, CFIFF);
    }

    public static boolean isControlChangeCarFastDoubleClick(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5) {
        // Uses DIFF, 1000 ms; a stored id equal to any of the five blocks, and buttonId1 is the id
        // stored on an accepted click.
        return isControlChangeCar(buttonId1, buttonId2, buttonId3, buttonId4, buttonId5, DIFF);
    }

    public static boolean isQgjRideSettingFastDoubleClick11(int buttonId11, int buttonId12, int buttonId2, int buttonId3, int buttonId4, int buttonId5, int buttonId6, int buttonId7, int buttonId8, int buttonId9, int buttonId10) {
        // buttonId11 goes into the first slot of isQgjRideSetting11, so it, and not buttonId12, is
        // the id stored on an accepted click; the window is SIFF, 2000 ms.
        return isQgjRideSetting11(buttonId11, buttonId12, buttonId2, buttonId3, buttonId4, buttonId5, buttonId6, buttonId7, buttonId8, buttonId9, buttonId10, SIFF);
    }

    public static boolean isQgjRideSettingFastDoubleClick(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5, int buttonId6, int buttonId7, int buttonId8, int buttonId9, int buttonId10) {
        // Same 2000 ms window over a group of ten ids, with buttonId1 stored on an accepted click.
        return isQgjRideSetting(buttonId1, buttonId2, buttonId3, buttonId4, buttonId5, buttonId6, buttonId7, buttonId8, buttonId9, buttonId10, SIFF);
    }

    public static boolean isC39MoreSettingFastDoubleClick(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5,int buttonId6,int buttonId7,int buttonId8,int buttonId9) {
        // 2000 ms window over nine ids; buttonId1 is stored on an accepted click.
        return isC39MoreSetting(buttonId1, buttonId2, buttonId3, buttonId4, buttonId5, buttonId6, buttonId7, buttonId8,buttonId9, SIFF);
    }

    public static boolean isQgjFunSettingFastDoubleClick(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5,int buttonId6) {
        // 2000 ms window over six ids; buttonId1 is stored on an accepted click.
        return isQgjFunSetting(buttonId1, buttonId2, buttonId3, buttonId4, buttonId5, buttonId6,SIFF);
    }

    /**
     * 判断点击间隔是否小于1000ms
     *
     * @param buttonId1 buttonId
     * @param buttonId2 buttonId
     * @param buttonId3 buttonId
     * @param buttonId4 buttonId
     * @param buttonId5 buttonId
     * @return bool
     */
    public static boolean isServiceRatingFastDoubleClick(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5) {
        // Forwards to isServiceRating, which stores buttonId1 on an accepted click whichever of
        // the five was tapped.
        return isServiceRating(buttonId1, buttonId2, buttonId3, buttonId4, buttonId5, DIFF);
    }

    /**
     * 判断点击间隔是否小于500ms
     *
     * @return bool
     */
    public static boolean isFastDoubleClick500() {
        return isFastDoubleClick(-1, DSIFF);
    }

    /**
     * 判断点击间隔是否小于5000ms
     *
     * @param buttonId buttonId
     * @return bool
     */
    public static boolean isLFastDoubleClick(int buttonId) {
        // The longest window of all, 5000 ms.
        return isFastDoubleClick(buttonId, LDIFF);
    }

    /**
     * 判断两次点击的间隔，如果小于diff，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long currentTime = System.currentTimeMillis();
        // Reads the static field, because the local copy declared on the next line does not exist
        // yet; timeD is the gap since the last accepted click, e.g. accepted at 10,000 and called
        // at 10,600 gives 600.
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        // A different id is never blocked, however short the gap; with diff 1000 and the same id,
        // a gap of 600 blocks, while a gap of 1,200 is accepted and moves the record to the new
        // time.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {

            // Returns before the record is updated, so repeated taps inside the window do not
            // extend it; the window still runs from the last accepted click.
            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId;
        return false;
    }

    /**
     * 判断手动启动和手动熄火时候的点击间隔
     */
    public static boolean isControlStartOrStopFastDoubleClick(int buttonId1, int buttonId2, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        // Example with diff 3000: the call (10, 11) at 1,000 on a fresh record is accepted and
        // stores 10; the call (11, 10) at 2,500 finds 10 in its pair with a gap of 1,500 and is
        // blocked.
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId2) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        // Stores buttonId1 rather than the id that was tapped, so the whole pair counts as one
        // button for the next call.
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }

    /**
     * 判断手动热身换挡过程的点击间隔
     */
    public static boolean isControlChangeCar(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        // A match on any of the five ids blocks; an id outside the group is accepted and takes
        // over the shared record.
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId2 || lastButtonId == buttonId3 || lastButtonId == buttonId4 || lastButtonId == buttonId5) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }

    /**
     * 判断骑管家骑行设置的点击间隔
     */
    public static boolean isQgjRideSetting11(int buttonId1, int buttonId11, int buttonId2, int buttonId3, int buttonId4, int buttonId5,int buttonId6,int buttonId7,int buttonId8,int buttonId9,int buttonId10, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        // The second parameter here is buttonId11, so the stored id is the first argument, not the
        // eleventh.
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId11 || lastButtonId == buttonId2 || lastButtonId == buttonId3 || lastButtonId == buttonId4||lastButtonId == buttonId5 ||lastButtonId == buttonId6 ||lastButtonId == buttonId7 || lastButtonId == buttonId8||lastButtonId == buttonId9 ||lastButtonId == buttonId10 ) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }

    /**
     * 判断骑管家骑行设置的点击间隔
     */
    public static boolean isQgjRideSetting(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5,int buttonId6,int buttonId7,int buttonId8,int buttonId9,int buttonId10, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId2 || lastButtonId == buttonId3 || lastButtonId == buttonId4||lastButtonId == buttonId5 ||lastButtonId == buttonId6 ||lastButtonId == buttonId7 || lastButtonId == buttonId8||lastButtonId == buttonId9||lastButtonId == buttonId10) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }

    /**
     * 判断bt更多设置的点击间隔
     */
    public static boolean isC39MoreSetting(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5,int buttonId6,int buttonId7,int buttonId8,int buttonId9, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId2 || lastButtonId == buttonId3 || lastButtonId == buttonId4||lastButtonId == buttonId5 ||lastButtonId == buttonId6 ||lastButtonId == buttonId7 || lastButtonId == buttonId8||lastButtonId == buttonId9) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }

    /**
     * 判断QGJ更多设置的点击间隔
     */
    public static boolean isQgjFunSetting(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5,int buttonId6, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId2 || lastButtonId == buttonId3 || lastButtonId == buttonId4||lastButtonId == buttonId5 ||lastButtonId == buttonId6 ) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }

    /**
     * 判断服务评价的点击间隔
     */
    public static boolean isServiceRating(int buttonId1, int buttonId2, int buttonId3, int buttonId4, int buttonId5, long diff) {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        long lastClickTime = DoubleClickUtils.lastClickTime;
        int lastButtonId = DoubleClickUtils.lastButtonId;
        // Same matching as isControlChangeCar, over the five ids given here.
        if ((lastButtonId == buttonId1 || lastButtonId == buttonId2 || lastButtonId == buttonId3 || lastButtonId == buttonId4 || lastButtonId == buttonId5) && lastClickTime > 0 && timeD < diff) {

            return true;
        }
        DoubleClickUtils.lastClickTime = currentTime;
        DoubleClickUtils.lastButtonId = buttonId1;
        return false;
    }
}
