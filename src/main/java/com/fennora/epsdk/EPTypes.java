/*
 * Plain data types and constants shared by EPSDK and IEPCallBack. These are enums that each carry
 * a fixed int code read through getValue(), holders with public fields for config, audio, touch,
 * screen and client data, and the int status codes that EPSDK methods return. Enum codes are set
 * explicitly rather than taken from ordinals, so EPBtnCode uses sparse hex numbers. EPMirrorConfig
 * builds an EPVideoView whose two areas are marked present only when they are given a non-zero
 * size.
 */
package com.fennora.epsdk;

public class EPTypes {

    /**
     * Each constant is a single distinct bit, 0x1 and 0x2, so modules can be OR-ed into one flag
     * value such as 3.
     */
    public static class EPLogModule {
        public static final int EP_LOG_MODULE_SDK = 0x1;
        public static final int EP_LOG_MODULE_JADBD = 0x1 << 1;
    }

    /**
     * Severity rises from ALL (0) to OFF (6); getValue returns this fixed number, which stays the
     * same even if entries are reordered, unlike ordinal().
     */
    public enum EPLogLevel {
        EP_LOG_LEVEL_ALL(0),
        EP_LOG_LEVEL_DEBUG(1),
        EP_LOG_LEVEL_INFO(2),
        EP_LOG_LEVEL_WARN(3),
        EP_LOG_LEVEL_ERROR(4),
        EP_LOG_LEVEL_FATAL(5),
        EP_LOG_LEVEL_OFF(6);

        private int value;

        EPLogLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values 0, 1, 2 and 4; DEFAULT is 0, the same value the one-argument EPSDKConfig constructor
     * stores.
     */
    public static class EPProductType {
        public static final int EP_PRODUCT_TYPE_DEFAULT = 0x0;
        public static final int EP_PRODUCT_TYPE_REVERSE_CARPLAY = 0x1;
        public static final int EP_PRODUCT_TYPE_REVERSE_ANDROID_AUTO = 0x2;
        public static final int EP_PRODUCT_TYPE_REVERSE_ANDROID_SYSTEM = 0x4;
    }

    /**
     * Passed to EPSDK.initialize, which rejects a null config.
     */
    public static class EPSDKConfig {
        public int i2cSerialNumber;

        // 是否使用mdns服务
        public boolean mdnsServer;

        public int productType;

        /**
         * Short form: mdnsServer is false and productType is 0, which equals
         * EPProductType.EP_PRODUCT_TYPE_DEFAULT.
         */
        public EPSDKConfig(int i2cSerialNumber) {
            this.i2cSerialNumber = i2cSerialNumber;
            this.mdnsServer = false;
            this.productType = 0;
        }

        public EPSDKConfig(boolean mdnsServer, int productType, int i2cSerialNumber) {
            this.i2cSerialNumber = i2cSerialNumber;
            this.mdnsServer = mdnsServer;
            this.productType = productType;
        }
    }

    /**
     * Delivered with a status through IEPCallBack.onPXCConnectStatus; the constructor stores its
     * arguments as given, with no null checks.
     */
    public static class EPClientInfo {
        public String sdkVersion;
        public String wakeupWord;
        public boolean supportMic;
        public boolean supportBackDesktop;

        public EPClientInfo(String sdkVersion, String wakeupWord, boolean supportMic, boolean supportBackDesktop) {
            this.sdkVersion = sdkVersion;
            this.wakeupWord = wakeupWord;
            this.supportMic = supportMic;
            this.supportBackDesktop = supportBackDesktop;
        }
        @Override
        public String toString() {
            return "EPClientInfo: sdkVersion=" + sdkVersion + ", wakeupWord=" + wakeupWord + ", supportMic=" + supportMic + ", supportBackDesktop=" + supportBackDesktop;
        }
    }

    public enum EPTouchEventType {
        EP_TOUCH_TYPE_UP(0),
        EP_TOUCH_TYPE_DOWN(1),
        EP_TOUCH_TYPE_MOVE(2);

        private int value;

        EPTouchEventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Pixel rectangle with a present flag. The no-argument form leaves present false and every
     * number 0, while the four-argument form always sets present to true, even for a zero size.
     */
    public static class EPVideoArea {
        public boolean present = false;
        public int originXPixels = 0;
        public int originYPixels = 0;
        public int widthPixels = 0;
        public int heightPixels = 0;

        @Override
        public String toString() {
            return "present=" + present + ", " +
                    "originXPixels=" + originXPixels + ", " +
                    "originYPixels=" + originYPixels + ", " +
                    "widthPixels=" + widthPixels + ", " +
                    "heightPixels=" + heightPixels;
        }

        public EPVideoArea() {

        }

        public EPVideoArea(int originXPixels, int originYPixels, int widthPixels, int heightPixels) {
            this.present = true;
            this.originXPixels = originXPixels;
            this.originYPixels = originYPixels;
            this.widthPixels = widthPixels;
            this.heightPixels = heightPixels;
        }
    }

    /**
     * The constructor creates both areas, so viewArea and safeArea are never null here but stay
     * not present until filled in.
     */
    public static class EPVideoView {
        public EPVideoArea viewArea;
        public EPVideoArea safeArea;

        public EPVideoView() {
            viewArea = new EPVideoArea();
            safeArea = new EPVideoArea();
        }

        @Override
        public String toString() {
            return "viewArea=" + viewArea + ", " + "safeArea=" + safeArea;
        }
    }

    public enum EPScreenDirection {
        EP_SCREEN_DIRECTION_UNKNOWN(0),
        EP_SCREEN_DIRECTION_HORIZONTAL(1),
        EP_SCREEN_DIRECTION_VERTICAL(2);

        private int value;

        EPScreenDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class EPMirrorConfig {
        public int displayId;
        public int width;
        public int height;
        public EPScreenDirection screenDirection;
        public EPVideoView viewConfig;
        public double screenPhysicsHeight;
        public double screenPhysicsWidth;

        /**
         * screenId is stored as displayId. In the parameters, physical width comes before height,
         * the opposite order from the field declarations.
         */
        public EPMirrorConfig(int screenId, int width, int height, EPScreenDirection screenDirection,
                              double screenPhysicsWidth, double screenPhysicsHeight,
                              int videoX, int videoY, int videoWidth, int videoHeight,
                              int safeX, int safeY, int safeWidth, int safeHeight) {
            this.displayId = screenId;
            this.width = width;
            this.height = height;
            this.screenDirection = screenDirection;
            this.viewConfig = new EPVideoView();
            this.screenPhysicsWidth = screenPhysicsWidth;
            this.screenPhysicsHeight = screenPhysicsHeight;

            // An area is marked present only when both its width and height are non-zero. For
            // example, videoWidth 1280 with videoHeight 0 leaves viewArea not present with all
            // fields 0, and videoX and videoY are dropped.
            if (videoWidth != 0 && videoHeight != 0) {
                this.viewConfig.viewArea.present = true;
                this.viewConfig.viewArea.originXPixels = videoX;
                this.viewConfig.viewArea.originYPixels = videoY;
                this.viewConfig.viewArea.widthPixels = videoWidth;
                this.viewConfig.viewArea.heightPixels = videoHeight;
            }
            // Same rule for the safe area, checked on its own, apart from the video area.
            if (safeWidth != 0 && safeHeight != 0) {
                this.viewConfig.safeArea.present = true;
                this.viewConfig.safeArea.originXPixels = safeX;
                this.viewConfig.safeArea.originYPixels = safeY;
                this.viewConfig.safeArea.widthPixels = safeWidth;
                this.viewConfig.safeArea.heightPixels = safeHeight;
            }
        }

        @Override
        public String toString() {
            return "displayId=" + displayId + " " +
                    "width=" + width + ", " +
                    "height=" + height + ", " +
                    "screenDirection=" + screenDirection + ", " +
                    "viewConfig=" + viewConfig + ", " +
                    "screenPhysicsWidth=" + screenPhysicsWidth + ", " +
                    "screenPhysicsHeight=" + screenPhysicsHeight;
        }
    }

    public static class EPTouchEventData {
        public int type;
        public int pointX;
        public int pointY;
        public int slot;

        /**
         * slot is always set to 0 here; only a later write to the public field changes it.
         */
        public EPTouchEventData(int type, int pointX, int pointY) {
            this.type = type;
            this.pointX = pointX;
            this.pointY = pointY;
            this.slot = 0;
        }

        /**
         * slot is left out of this text.
         */
        @Override
        public String toString() {
            return "type=" + type + " " +
                    "x=" + pointX + ", " +
                    "y=" + pointY;
        }
    }


    /**
     * Codes run from 0 to 14 in declaration order; getValue returns the fixed number.
     */
    public enum EPAudioFormatType {
        EC_AUDIO_FORMAT_U8(0),
        EC_AUDIO_FORMAT_S8(1),
        EC_AUDIO_FORMAT_U16_LE(2),
        EC_AUDIO_FORMAT_S16_LE(3),
        EC_AUDIO_FORMAT_U16_BE(4),
        EC_AUDIO_FORMAT_S16_BE(5),
        EC_AUDIO_FORMAT_U24_LE(6),
        EC_AUDIO_FORMAT_S24_LE(7),
        EC_AUDIO_FORMAT_U24_BE(8),
        EC_AUDIO_FORMAT_S24_BE(9),
        EC_AUDIO_FORMAT_U32_LE(10),
        EC_AUDIO_FORMAT_S32_LE(11),
        EC_AUDIO_FORMAT_U32_BE(12),
        EC_AUDIO_FORMAT_S32_BE(13),
        EC_AUDIO_FROMAT_F32(14);

        private int value;

        EPAudioFormatType(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }

    }

    /**
     * Used by EPSDK.startAudioRecord and sendAudioStart, which reject a null info object; the
     * constructor stores values without checks, so format can be null.
     */
    public static class EPAudioInfo {
        public EPAudioInfo(int sampleRate, int channel, EPAudioFormatType format) {
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.format = format;
        }

        public int sampleRate;
        public int channel;
        public EPAudioFormatType format;

        @Override
        public String toString() {
            // Builds text such as "sampleRate=16000,channel=1,format=EC_AUDIO_FORMAT_S16_LE",
            // where the enum part is the constant's name, or "null" when format is unset.
            String ret = "";

            ret += "sampleRate=" + sampleRate;
            ret += ",channel=" + channel;
            ret += ",format=" + format;

            return ret;
        }
    }


    /**
     * Press phases UP 0 and DOWN 1, plus gestures CLICK 2, DOUBLE_CLICK 3 and LONG_PRESS 4;
     * IEPCallBack.onBtnCode pairs one of these with an EPBtnCode.
     */
    public enum EPBtnEventType {
        EP_BTN_TYPE_UP(0),
        EP_BTN_TYPE_DOWN(1),
        EP_BTN_TYPE_CLICK(2),
        EP_BTN_TYPE_DOUBLE_CLICK(3),
        EP_BTN_TYPE_LONG_PRESS(4);

        private int value;

        EPBtnEventType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes come in groups within hex ranges, e.g. 0x1010 to 0x1013 for talkie and 0x1040 to
     * 0x1047 for music, with focus moves at 0x1101 to 0x1107. Numbers inside a group can skip,
     * e.g. there is no 0x1045 or 0x1046.
     */
    public enum EPBtnCode {
        EP_BTN_TALKIE(0x1010),
        EP_BTN_TALKIE_GROUP_MUTE(0x1011),
        EP_BTN_TALKIE_GROUP_CANCEL_MUTE(0x1012),
        EP_BTN_TALKIE_GROUP_SWITCH_MUTE(0x1013),
        EP_BTN_NAVIGATION(0x1020),
        EP_BTN_VOICE_ASSISTANT(0x1030),
        EP_BTN_MUSIC_PLAY(0x1040),
        EP_BTN_MUSIC_NEXT(0x1041),
        EP_BTN_MUSIC_PREVIOUS(0x1042),
        EP_BTN_MUSIC_PAUSE(0x1043),
        EP_BTN_MUSIC_STOP(0x1044),
        EP_BTN_MUSIC_PLAY_PAUSE(0x1047),
        EP_BTN_VOLUME_UP(0x1050),
        EP_BTN_VOLUME_DOWN(0x1051),
        EP_BTN_TOPLEFT(0x1060),
        EP_BTN_TOPRIGHT(0x1061),
        EP_BTN_BOTTOMLEFT(0x1062),
        EP_BTN_BOTTOMRIGHT(0x1063),
        EP_BTN_MODE(0x1070),
        EP_BTN_APP_BACK(0x1080),
        EP_BTN_ENFORCE_LANDSCAPE(0x1090),
        EP_BTN_CANCEL_LANDSCAPE(0x1091),
        EP_BTN_ENFORCE_OR_CANCEL_LANDSCAPE(0x1092),
        EP_BTN_FOCUS_BACKWARD(0x1101),
        EP_BTN_FOCUS_FORWARD(0x1102),
        EP_BTN_FOCUS_LEFT(0x1103),
        EP_BTN_FOCUS_RIGHT(0x1104),
        EP_BTN_FOCUS_UP(0x1105),
        EP_BTN_FOCUS_DOWN(0x1106),
        EP_BTN_FOCUS_ENTER(0x1107),
        EP_BTN_KEY_PARALLEL_WORLD_MENU(0x1200),
        EP_BTN_KEY_PARALLEL_WORLD_HOME(0x1201),
        EP_BTN_KEY_PARALLEL_WORLD_BACK(0x1202),
        EP_BTN_KEY_TELEPHONY_ANSWER(0x1300),
        EP_BTN_KEY_TELEPHONY_HANGUP(0x1301),
        EP_BTN_KEY_TELEPHONY_MUTE(0x1302);

        private int value;

        EPBtnCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // error code
    public static final int EP_OK = 0;
    /**
     * Failures are negative and EP_OK is 0, so a result below 0 means failure. EPSDK returns
     * EP_ERR_INVAL_PARAM (-2) itself for null arguments, and every other code comes straight from
     * the native calls.
     */
    public static final int EP_ERR_INVAL_OP = -1;
    public static final int EP_ERR_INVAL_PARAM = -2;
    public static final int EP_ERR_OP_FAIL = -3;
    public static final int EP_ERR_AUTH_FAIL = -4;
    public static final int EP_ERR_APP_NOT_STARTED = -5;
    public static final int EP_ERR_APP_AUTH_FAIL = -6;
    public static final int EP_ERR_APP_AUTH_PENDING = -7;
    public static final int EP_ERR_PERMISSION_DENIED = -8;

    public EPTypes() {

    }
}
