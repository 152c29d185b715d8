package com.lorrilin.flexiblescreen.constant;

/**
 * 信号转换
 * <p>
 * SignalType and FlexSignal number the same signals differently, so they are mapped by name.
 * Server image types are the content signals without SIGNAL_PREFIX, for example 1001 (text) is
 * server type 1.
 */
public class SignalConverter {

    /**
     * SignalType to FlexSignal. A value with no FlexSignal counterpart gives UNKNOWN.
     */
    public static int convert(int signalType) {
        switch (signalType) {
            case SignalType.NONE:
                return FlexSignal.NONE;
            case SignalType.BRAKE:
                return FlexSignal.BRAKE;
            case SignalType.LEFT_TURN:
                return FlexSignal.LEFT_TURN;
            case SignalType.RIGHT_TURN:
                return FlexSignal.RIGHT_TURN;
            case SignalType.DOUBLE_FLASH:
                return FlexSignal.DOUBLE_FLASH;
            case SignalType.TIRE_EXP:
                return FlexSignal.TIRE_EXP;
            case SignalType.ADAS_EXP:
                return FlexSignal.ADAS_EXP;
            case SignalType.NAV_LEFT_TURN:
                return FlexSignal.NAV_LEFT_TURN;
            case SignalType.NAV_RIGHT_TURN:
                return FlexSignal.NAV_RIGHT_TURN;
            case SignalType.NAV_U_TURN:
                return FlexSignal.NAV_U_TURN;
            case SignalType.NAV_LEFT_SLIDE:
                return FlexSignal.NAV_LEFT_SLIDE;
            case SignalType.NAV_RIGHT_SLIDE:
                return FlexSignal.NAV_RIGHT_SLIDE;
            default:
                return FlexSignal.UNKNOWN;
        }
    }

    /**
     * FlexSignal to SignalType, the reverse of convert. A value with no SignalType counterpart
     * gives UNKNOWN.
     */
    public static int convertFlex(int flexSignal) {
        switch (flexSignal) {
            case FlexSignal.NONE:
                return SignalType.NONE;
            case FlexSignal.BRAKE:
                return SignalType.BRAKE;
            case FlexSignal.LEFT_TURN:
                return SignalType.LEFT_TURN;
            case FlexSignal.RIGHT_TURN:
                return SignalType.RIGHT_TURN;
            case FlexSignal.DOUBLE_FLASH:
                return SignalType.DOUBLE_FLASH;
            case FlexSignal.TIRE_EXP:
                return SignalType.TIRE_EXP;
            case FlexSignal.ADAS_EXP:
                return SignalType.ADAS_EXP;
            case FlexSignal.NAV_LEFT_TURN:
                return SignalType.NAV_LEFT_TURN;
            case FlexSignal.NAV_RIGHT_TURN:
                return SignalType.NAV_RIGHT_TURN;
            case FlexSignal.NAV_U_TURN:
                return SignalType.NAV_U_TURN;
            case FlexSignal.NAV_LEFT_SLIDE:
                return SignalType.NAV_LEFT_SLIDE;
            case FlexSignal.NAV_RIGHT_SLIDE:
                return SignalType.NAV_RIGHT_SLIDE;
            default:
                return SignalType.UNKNOWN;
        }
    }

    /**
     * 服务器图片类别转为内容信号, for example 4 gives 1004 (graffiti).
     */
    public static int convertCustomType(int serverType) {
        return CustomType.SIGNAL_PREFIX + serverType;
    }

    /**
     * 内容信号转为服务器图片类别, for example 1005 (animation) gives 5.
     */
    public static int convertServerType(int flexSignal) {
        return flexSignal - CustomType.SIGNAL_PREFIX;
    }
}
