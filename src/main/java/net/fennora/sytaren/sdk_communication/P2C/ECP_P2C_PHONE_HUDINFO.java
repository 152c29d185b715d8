/*
 * Builds the navigation heads-up message the phone sends under command 0x020110. A caller fills a
 * HUDINFO object through its setters, passes it in with setHudinfo, and can check isValid before
 * sending. When the base class asks for the request body, preRequest reads each HUDINFO getter
 * into one flat JSON object. It then adds the default time zone ID, an estimated arrival timestamp
 * and the signal flag, and stores the JSON text as bytes on mCmdBaseReq. The two nested enums list
 * numbered turn-icon kinds (0 to 19) and camera kinds (0 to 5).
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_PHONE_HUDINFO extends SendCmdProcessor {
    public static final int ECP_NAVI_STATUS_ACTIVE = 0;
    public static final int ECP_NAVI_STATUS_INACTIVE = 1;
    /**
     * Snapshot that preRequest and isValid read. It is held by reference, so setter calls made
     * later on the same HUDINFO object change what the next preRequest sends.
     */
    private HUDINFO hudinfo;

    public ECP_P2C_PHONE_HUDINFO(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return 0x020110;
    }

    @Override
    protected int preRequest() {
        JSONObject reqResultJsonObject = new JSONObject();
        // A null currentRoad or nextRoad leaves its key out of the JSON, because JSONObject.put
        // with a null value removes the key instead of storing a null.
        try {
            /**状态信息*/
            reqResultJsonObject.put("status", hudinfo.getStatus());
            /**道路信息*/
            reqResultJsonObject.put("currentRoad", hudinfo.getCurrentRoad());
            /**汽车方向*/
            reqResultJsonObject.put("carDirection", hudinfo.getCarDirection());
            /**摄像头类型*/
            reqResultJsonObject.put("cameraType", hudinfo.getCameraType());
            /**摄像头限速*/
            reqResultJsonObject.put("cameraSpeed", hudinfo.getCameraSpeed());
            /**摄像头距离*/
            reqResultJsonObject.put("cameraDistance", hudinfo.getCameraDistance());
            /**导航图标*/
            reqResultJsonObject.put("naviIcon", hudinfo.getNaviIcon());
            /**下一路段*/
            reqResultJsonObject.put("nextRoad", hudinfo.getNextRoad());
            /**路段剩余距离*/
            reqResultJsonObject.put("roadRemainingDistance", hudinfo.getRoadRemainingDistance());
            /**路段剩余时间*/
            reqResultJsonObject.put("roadRemainingTime", hudinfo.getRoadRemainingTime());
            /**目的地剩余距离*/
            reqResultJsonObject.put("destinationRemainingDistance",
                    hudinfo.getDestinationRemainingDistance());
            /**目的地剩余时间*/
            reqResultJsonObject.put("destinationRemainingTime",
                    hudinfo.getDestinationRemainingTime());
            /** 时区*/
            final TimeZone timeZone = TimeZone.getDefault();
            // The default zone's ID is sent beside arriveTime. arriveTime itself is epoch
            // milliseconds, which do not depend on the zone.
            reqResultJsonObject.put("arriveTimeZone", timeZone.getID());
            /**预计到达时间*/
            final Calendar calendar = Calendar.getInstance(timeZone);
            // The arrival estimate starts from the current moment, and this value is in seconds
            // because it is added as Calendar.SECOND.
            final int remainingTime = hudinfo.getDestinationRemainingTime();
            // Only a positive remaining time moves the estimate forward; zero or a negative value
            // leaves arriveTime at the current time. Example: 900 seconds left at 10:00:00 gives
            // 10:15:00, which is the current millis plus 900000.
            if (remainingTime > 0) {
                calendar.add(Calendar.SECOND, remainingTime);
            }
            reqResultJsonObject.put("arriveTime", calendar.getTimeInMillis());
            // The boolean flag goes out as an int, 1 for true and 2 for false, through
            // getSignalIntensity.
            reqResultJsonObject.put("signalIntensity", hudinfo.getSignalIntensity());
        } catch (JSONException e) {
            // A JSONException stops filling at the failing key but does not cancel the send; every
            // key written before it still goes out below.
            L.e("ECP_P2C_PHONE_HUDINFO", e);
        }
        L.d("ECP_P2C_PHONE_HUDINFO", reqResultJsonObject.toString());
        // The body is the JSON text encoded with the platform default charset, with no length
        // prefix or other framing added here.
        mCmdBaseReq.setByteData(reqResultJsonObject.toString().getBytes());
        return 0;
    }

    /**
     * False when no HUDINFO has been set, or when every guidance field in it is still empty or
     * zero.
     */
    public boolean isValid() {
        return hudinfo != null && hudinfo.isValid();
    }

    public void setHudinfo(HUDINFO hudinfo) {
        this.hudinfo = hudinfo;
    }

    /**
     * 车机信息
     */
    public static class HUDINFO {
        /**
         * 状态信息
         */
        private int status;
        /**
         * 道路信息
         */
        private String currentRoad;
        /**
         * 汽车方向
         */
        private int carDirection;

        /**
         * 摄像头类型
         */
        private int cameraType;

        /**
         * 摄像头限速
         */
        private int cameraSpeed;

        /**
         * 摄像头距离
         */
        private int cameraDistance;

        /**
         * 导航图标
         */
        private int naviIcon;

        /**
         * 下一路段
         */
        private String nextRoad;

        /**
         * 路段剩余距离
         */
        private int roadRemainingDistance;

        /**
         * 路段剩余时间
         */
        private int roadRemainingTime;

        /**
         * 目的地剩余距离
         */
        private int destinationRemainingDistance;

        /**
         * 目的地剩余时间
         */
        private int destinationRemainingTime;

        /**
         * Kept as a boolean but never sent as one; getSignalIntensity turns it into 1 or 2.
         */
        private boolean signalIntensity;

        /**
         * True as soon as one road name is non-empty or one numeric guidance field is non-zero.
         * TextUtils.isEmpty treats null and "" alike. status and signalIntensity are not checked,
         * so a HUDINFO that holds only those two counts as empty.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(currentRoad) || carDirection != 0 || cameraType != 0 ||
                    cameraSpeed != 0 || cameraDistance != 0 || naviIcon != 0 ||
                    !TextUtils.isEmpty(nextRoad) || roadRemainingDistance != 0 ||
                    roadRemainingTime != 0 || destinationRemainingDistance != 0 ||
                    destinationRemainingTime != 0;
        }

        public int getCameraDistance() {
            return cameraDistance;
        }

        public int getCameraSpeed() {
            return cameraSpeed;
        }

        public int getCameraType() {
            return cameraType;
        }

        public int getCarDirection() {
            return carDirection;
        }

        public String getCurrentRoad() {
            return currentRoad;
        }

        public int getDestinationRemainingDistance() {
            return destinationRemainingDistance;
        }

        /**
         * Seconds to the destination. preRequest sends this value as it is and also adds it to the
         * current time to get arriveTime.
         */
        public int getDestinationRemainingTime() {
            return destinationRemainingTime;
        }

        public int getNaviIcon() {
            return naviIcon;
        }

        public String getNextRoad() {
            return nextRoad;
        }

        public int getRoadRemainingDistance() {
            return roadRemainingDistance;
        }

        public int getRoadRemainingTime() {
            return roadRemainingTime;
        }

        /**
         * Maps the flag to 1 for true and 2 for false rather than 1 and 0, so a HUDINFO on which
         * setSignalIntensity was never called sends 2.
         */
        public int getSignalIntensity() {
            return signalIntensity ? 1 : 2;
        }

        public int getStatus() {
            return status;
        }

        public void setCameraDistance(int cameraDistance) {
            this.cameraDistance = cameraDistance;
        }

        public void setCameraSpeed(int cameraSpeed) {
            this.cameraSpeed = cameraSpeed;
        }

        public void setCameraType(int cameraType) {
            this.cameraType = cameraType;
        }

        public void setCarDirection(int carDirection) {
            this.carDirection = carDirection;
        }

        public void setCurrentRoad(String currentRoad) {
            this.currentRoad = currentRoad;
        }

        public void setDestinationRemainingDistance(int destinationRemainingDistance) {
            this.destinationRemainingDistance = destinationRemainingDistance;
        }

        public void setDestinationRemainingTime(int destinationRemainingTime) {
            this.destinationRemainingTime = destinationRemainingTime;
        }

        public void setNaviIcon(int naviIcon) {
            this.naviIcon = naviIcon;
        }

        public void setNextRoad(String nextRoad) {
            this.nextRoad = nextRoad;
        }

        public void setRoadRemainingDistance(int roadRemainingDistance) {
            this.roadRemainingDistance = roadRemainingDistance;
        }

        public void setRoadRemainingTime(int roadRemainingTime) {
            this.roadRemainingTime = roadRemainingTime;
        }

        public void setSignalIntensity(boolean signalIntensity) {
            this.signalIntensity = signalIntensity;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Turn-icon kinds numbered 0 to 19 in declaration order.
     */
    public enum NAVI_ICON {
        /**
         * 0
         */
        NAVI_ICON_UNDEFINED(0),
        /**
         * 1         // 汽车
         */
        NAVI_ICON_VEHICLE(1),
        /**
         * 2         // 左转
         */
        NAVI_ICON_LEFT(2),
        /**
         * 3         // 右转
         */
        NAVI_ICON_RIGHT(3),
        /**
         * 4
         */
        NAVI_ICON_LEFT_FRONT(4),
        /**
         * 5
         */
        NAVI_ICON_RIGHT_FRONT(5),
        /**
         * 6
         */
        NAVI_ICON_LEFT_REAR(6),
        /**
         * 7
         */
        NAVI_ICON_RIGHT_REAR(7),
        /**
         * 8        //掉头
         */
        NAVI_ICON_TURN_LEFT(8),
        /**
         * 9        //直行
         */
        NAVI_ICON_GO_STRAIGHT(9),
        /**
         * 10       //到达经由点
         */
        NAVI_ICON_ARRIVE_VIA_POINT(10),
        /**
         * 11       //进入环岛
         */
        NAVI_ICON_ENTER_ROUNDABOUT(11),
        /**
         * 12       //离开环岛
         */
        NAVI_ICON_EXIT_ROUNDABOUT(12),
        /**
         * 13       //到达服务区
         */
        NAVI_ICON_ARRIVE_SERVICE_AREA(13),
        /**
         * 14       //到达收费站
         */
        NAVI_ICON_ARRIVE_TOLLGATE(14),
        /**
         * 15       //到达目的地
         */
        NAVI_ICON_ARRIVE_DESTINATION(15),
        /**
         * 16       //进入隧道
         */
        NAVI_ICON_ENTER_TUNNEL(16),
        /**
         * 17       //经过人行横道
         */
        NAVI_ICON_PASS_CROSSWALK(17),
        /**
         * 18       //经过高架桥
         */
        NAVI_ICON_PASS_OVERPASS(18),
        /**
         * 19       //经过地下通道
         */
        NAVI_ICON_PASS_UNDERGROUND(19);

        /**
         * The number is not stored in a field, so no accessor returns it. ordinal() equals it for
         * every constant as declared now, and moving constants around would break that match.
         */
        NAVI_ICON(int value) {
        }
    }

    /**
     * Camera kinds numbered 0 to 5. getValue returns the number given in each constant's
     * declaration, whatever the declaration order.
     */
    public enum NAVI_CAMERA {
        /**
         * 测速
         */
        NAVI_CAMERA_SPEED(0),
        /**
         * 电子警察
         */
        NAVI_CAMERA_SPY(1),
        /**
         * 闯红灯拍照
         */
        NAVI_CAMERA_REDLIGHT(2),
        /**
         * 违章拍照
         */
        NAVI_CAMERA_VIOLATION(3),
        /**
         * 公交专用道
         */
        NAVI_CAMERA_BUS(4),
        /**
         * 应急车道监控
         */
        NAVI_CAMERA_EMERGENCY(5);
        int value;

        NAVI_CAMERA(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }
    }
}
