/*
 * Declares the speech command ids as integer constants, which the matcher returns and callers
 * compare against, plus the call-choice phrase list. The annotation's targets let it mark fields,
 * methods, locals and parameters that hold these ids, and it declares no elements. The ids 1001 to
 * 1032 are distinct, and SPEECH_UNKNOWN, 0, is the result when nothing matches.
 */
package com.lorrilin.speech.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.List;

/**
 * 语音命令
 */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface SQSpeechCommand {

    // Fields of an annotation type are implicitly public static final; this one is not a
    // compile-time constant, so it is built by calling createCallChooseList when the type is
    // initialized, which reading the int constants alone does not trigger. The matcher compares
    // unmatched input against it to detect CALL_CHOOSE.
    List<String> GET_SPEECH_CALL_CHOOSE_LIST = SQCommandFactory.createCallChooseList();

    /**
     * 未知命令
     */
    int SPEECH_UNKNOWN = 0;

    /**
     * 导航至
     */
    int NAVI_TO_GROUP = 1001;

    /**
     * 收藏位置组
     */
    int COLLECT_LOCATION_GROUP = 1002;

    /**
     * 位置相关组
     */
    int LOCATION_GROUP = 1003;

    /**
     * 海拔相关组
     */
    int ALTITUDE_GROUP = 1004;

    /**
     * 天气相关组
     */
    int WEATHER_GROUP = 1005;

    /**
     * 通知中心打开
     */
    int NOTIFICATION_OPEN = 1006;

    /**
     * 通知中心关闭
     */
    int NOTIFICATION_CLOSE = 1007;

    /**
     * 信息打开
     */
    int MESSAGE_OPEN = 1008;

    /**
     * 信息关闭
     */
    int MESSAGE_CLOSE = 1009;

    /**
     * 通话打开
     */
    int CALL_OPEN = 1010;

    /**
     * 通话关闭
     */
    int CALL_CLOSE = 1011;

    /**
     * 进入免打扰模式
     */
    int SILENT_MODE_ENTER_GROUP = 1012;

    /**
     * 退出免打扰模式
     */
    int SILENT_MODE_EXIT_GROUP = 1013;

    /**
     * 中文
     */
    int LANGUAGE_SWITCH_CHINESE_GROUP = 1014;

    /**
     * 英文
     */
    int LANGUAGE_SWITCH_ENGLISH_GROUP = 1015;

    /**
     * 结束导航
     */
    int NAVIGATION_EXIT_GROUP = 1016;

    /**
     * 导航回家
     */
    int NAVIGATION_TO_HOME_GROUP = 1017;

    /**
     * 导航公司
     */
    int NAVIGATION_TO_COMPANY_GROUP = 1018;

    /**
     * 导航学校
     */
    int NAVIGATION_TO_SCHOOL_GROUP = 1019;

    /**
     * 拨打电话
     */
    int CALL_TO_GROUP = 1020;

    /**
     * 挂掉通话
     */
    int CALL_HANGUP_GROUP = 1021;

    /**
     * 接听通话
     */
    int CALL_ACCEPT_GROUP = 1022;

    /**
     * 开始骑行
     */
    int RIDING_START_GROUP = 1023;

    /**
     * 结束骑行
     */
    int RIDING_END_GROUP = 1024;

    /**
     * 取消电话
     */
    int CALL_CANCEL_GROUP = 1025;

    /**
     * 选择电话号码
     */
    int CALL_CHOOSE = 1026;

    /**
     * 设备已连接
     */
    int DEVICE_CONNECT = 1027;

    /**
     * 设备未连接
     */
    int DEVICE_NO_CONNECT = 1028;

    /**
     * 语音转文字输入
     */
    int SPEECH_TO_TEXT = 1029;

    /**
     * 语音转文字输出
     */
    int SPEECH_TO_SAY = 1030;

    /**
     * 语音转文字展示
     */
    int SPEECH_TO_SHOW = 1031;

    /**
     * 语音转文字显示
     */
    int SPEECH_TO_DISPLAY = 1032;
}
