/*
 * Holds app-wide string constants grouped into nested holder classes, with no logic. Every value
 * is a String, including flags that look numeric or boolean. Callers must therefore compare them
 * as text, for example with equals, and not parse them or test them against Java booleans.
 */
package com.velritra.run.intelligence.common;

public class PjConstants {

    /**
     * The success code is the text "1", not the number 1.
     */
    public static final String RRMOTE_CMD_SUCCESS_CODE = "1";

    /**
     * Several unrelated constants share the same raw value. ONLINE and CAR_ABNORMAL are both
     * "true", and LOCK, STARTED and BLUE_TOOTH_CONNECTED are all "1". A raw value alone can't tell
     * which meaning applies, so always compare it against the constant for the field being read.
     */
    public static class CarStatusType {
        public static final String ONLINE = "true";
        public static final String OFFLINE = "false";
        /**
         * CAR_NORMAL is "false" and CAR_ABNORMAL is "true", so this pair encodes an "is abnormal"
         * flag, inverted compared with ONLINE/OFFLINE.
         */
        public static final String CAR_NORMAL = "false";
        public static final String CAR_ABNORMAL = "true";
        public static final String LOCK = "1";
        public static final String UNLOCK = "0";
        public static final String STARTED = "1";
        public static final String STOPPED = "0";
        public static final String BLUE_TOOTH_CONNECTED = "1";
        public static final String BLUE_TOOTH_DISCONNECT = "0";
        /**
         * The check states are word strings rather than "0"/"1", so they cannot collide with the
         * flag values above.
         */
        public static final String CAR_CHECKING = "checking";
        public static final String CAR_UNCHECK = "uncheck";
        public static final String CAR_CHECK_COMMUNICATION_ABNORMAL = "check_communication_abnormal";
        public static final String CAR_CHECK_FAILED= "check_failed";
        public static final String CAR_CHECK_TIMEOUT= "check_timeout";

    }

    /**
     * Lookup keys given as plain strings. Several differ from their constant names: CUSTOMER_MENU
     * is "menu", CHANNEL_UNDERSTAND is "channel" and SERVICE_PHONE is "servicephone", so search by
     * value when tracing their use.
     */
    public static class DictNameType {
        public static final String BATTERY = "battery";
        public static final String CUSTOMER_MENU = "menu";
        public static final String SENSITIVENESS = "sensitiveness";
        public static final String SERVICE_PHONE = "servicephone";
        public static final String SHARE_PERIOD = "sharePeriod";
        public static final String WARN_TYPE = "warnType";
        public static final String SIM_PACKAGE_STATUS = "simPackageStatus";
        public static final String SIM_PACKAGE_TYPE = "simPackageType";
        public static final String SIM_PACKAGE_BUY_STATUS = "simPackageBuyStatus";
        public static final String SIM_STATUS = "simStatus";
        public static final String FEED_BACK_STATUS = "feedbackStatus";
        public static final String ORDER_STATUS = "orderStatus";
        public static final String GENDER = "gender";
        public static final String INCOME = "income";
        public static final String JOB = "job";
        public static final String USE_FOR = "useFor";
        public static final String FOCUS_POINT = "focusPoint";
        public static final String CHANNEL_UNDERSTAND = "channel";
        public static final String SET_CIRCLE_TYPE = "setCircleType";
        public static final String AGE_RANGE = "ageRange";
        public static final String STORE_WAR_ZONE = "storeWarZone";

        public static final String FEED_BACK_TYPE = "feedbackType";
        public static final String FEED_BACK_TYPE_FOR_SALE = "feedbackTypeForSale";

        public static final String WEBVIEW = "webview";
        public static final String MSG_TYPE = "messageType";
    }

    /**
     * Despite the class name, the values are Chinese page titles, not URLs.
     */
    public static class HtmlPageUrlType {
        public static final String MY_ORDER = "我的订单";

        public static final String  COMMON_PROBLEM= "常见问题";
        public static final String  COMMON_PROBLEM_NEW= "新常见问题";
        public static final String  OPERATING_MANUAL= "操作手册";
        public static final String  TASK_CENTER= "任务中心";
        public static final String  MY_POINTS= "我的积分";
        public static final String  MINE_FANS= "我的粉丝";
        public static final String  MINE_FOLLOW= "我的关注";
        public static final String  MINE_PUBLISH= "我的发布";
        public static final String  MINE_COLLECT= "我的收藏";
        public static final String  CIRCLE_MSG= "圈子消息";
        public static final String  CIRCLE_CIRCLE= "圈子";
        public static final String  INVITE_FRIENDS= "邀请好友";
        public static final String  RIDE_STATISTICS= "骑行统计";
        public static final String  SHOP_VELRITRA= "发掘";
        public static final String  SHARE_VELRITRA= "分享";
        public static final String  SIGN_IN= "签到中心";
        public static final String  SALE_AFTER= "售后服务";


    }

    /**
     * Encodes whether an entry is a header ("1") or a detail ("0").
     */
    public static class  FeedBackHeadFlagType {
        public static final String  DETAIL = "0";
        public static final String  HEAD = "1";
    }

    public static class  FeedBackTypeValType {
        public static final String  LOCATION_ERROR = "s1";
        public static final String  STORE_NOT_FOUND = "s2";
    }

    public static class  FeedBackStatusType {
        /**
         * The statuses run "1" to "4" in the order of the existing comments and are strings, so
         * compare them with equals rather than numeric ordering.
         */
        public static final String  WAITING_REPLY = "1";//待回复
        public static final String  WAITING_CONFIRM = "2";//待确认
        public static final String  WAITING_EVALUATE = "3";//待评价
        public static final String  HAS_DONE = "4";//已完成
    }

    /**
     * 功能开关状态及灵敏度取值
     */
    public static class FunctionSettingsType {
        /**
         * CLOSE/OPEN reuse "0"/"1", and SENSITIVENESS_HIGHEST is also "1". The same raw value
         * therefore means different things depending on which setting it belongs to.
         */
        public static final String CLOSE = "0";
        public static final String OPEN = "1";
        /**
         * A smaller number means more sensitive: "1" is the highest level and "5" the lowest.
         */
        public static final String SENSITIVENESS_HIGHEST = "1";
        public static final String SENSITIVENESS_HIGH = "2";
        public static final String SENSITIVENESS_MIDDLE = "3";
        public static final String SENSITIVENESS_LOW = "4";
        public static final String SENSITIVENESS_LOWEST = "5";
    }


    /**
     * Placeholder text shown when a value is absent.
     */
    public static final String DEFAULT_NULL = "--";

    /**
     * Holds the 26 uppercase Latin letters in order, so index 0 is "A" and index 25 is "Z".
     */
    public static final String[] letterList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * A fixed list of three Chinese labels at indexes 0 to 2; code that pairs an index with a
     * label depends on this order.
     */
    public static final String[] TRIPARTITE_NAVIGATION_MST_DATA = {"高德地图", "腾讯地图", "百度地图"};

}
