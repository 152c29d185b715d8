/*
 * Lists the event names used for tracking, as one string @StringDef. The annotation may sit on
 * fields and parameters only, and lint then accepts just the names given in its list. Adding an
 * event means adding both the constant and its entry in the list, or lint rejects it.
 */
package com.lorrilin.data.constant;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.PARAMETER;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The list must hold every constant below; Target allows FIELD and PARAMETER, so a method
 * returning one of these names cannot be annotated.
 */
@StringDef({TrackEvent.NAVI_PROJECTION_SETTING, TrackEvent.NAVI_PROJECTION_DEBUG, TrackEvent.LOCATION_SHARE, TrackEvent.DEF_CAR_MODE_1, TrackEvent.DEF_CAR_MODE_2, TrackEvent.SEARCH_HISTORY_CLEAR, TrackEvent.HELP_CENTER, TrackEvent.VIDEO_TUTORIAL, TrackEvent.USAGE_GUIDE, TrackEvent.QUESTION_ALL, TrackEvent.AFTER_SALES_FEEDBACK, TrackEvent.FEEDBACK, TrackEvent.CUSTOMER_HOTLINE, TrackEvent.USE_NOTICE, TrackEvent.SERVICE_SEARCH, TrackEvent.ECOLOGY_EXTEND, TrackEvent.SHORTCUT_NAVI_SEARCH, TrackEvent.SHORTCUT_NAVI_COMPANY, TrackEvent.SHORTCUT_NAVI_HOME, TrackEvent.SHORTCUT_DVR_DOWNLOAD, TrackEvent.SHORTCUT_APPLICATION_EDIT, TrackEvent.SHORTCUT_APPLICATION_SAVE, TrackEvent.SHORTCUT_APPLICATION_PANEL, TrackEvent.PERMISSION_CHECK, TrackEvent.CHANGE_PHONE})
@Target({FIELD, PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface TrackEvent {

    //投影
    String NAVI_PROJECTION_SETTING = "navi_projection_setting";//投影设置
    String NAVI_PROJECTION_DEBUG = "navi_projection_debug";//投影调试
    String LOCATION_SHARE = "location_share";//位置分享
    // Both anti-theft mode events carry the same comment and are told apart only by the suffix 1
    // or 2.
    String DEF_CAR_MODE_1 = "def_car_mode_1";//防盗模式
    String DEF_CAR_MODE_2 = "def_car_mode_2";//防盗模式
    String SEARCH_HISTORY_CLEAR = "search_history_clear";//清除历史记录
    //使用帮助
    String HELP_CENTER = "help_center";
    String VIDEO_TUTORIAL = "video_tutorial";
    String USAGE_GUIDE = "usage_guide";
    String QUESTION_ALL = "question_all";
    String AFTER_SALES_FEEDBACK = "after_sales_feedback";
    String FEEDBACK = "feedback";
    String CUSTOMER_HOTLINE = "customer_hotline";
    String USE_NOTICE = "use_notice";
    String SERVICE_SEARCH = "service_search";
    String ECOLOGY_EXTEND = "ecology_extend";
    //快捷功能
    String SHORTCUT_NAVI_SEARCH = "shortcut_navi_search";
    String SHORTCUT_NAVI_COMPANY = "shortcut_navi_company";
    String SHORTCUT_NAVI_HOME = "shortcut_navi_home";
    String SHORTCUT_DVR_DOWNLOAD = "shortcut_dvr_download";
    String SHORTCUT_APPLICATION_EDIT = "shortcut_application_edit";
    String SHORTCUT_APPLICATION_SAVE = "shortcut_application_save";
    String SHORTCUT_APPLICATION_PANEL = "shortcut_application_panel";
    //权限
    String PERMISSION_CHECK = "permission_check";
    //更换手机号
    String CHANGE_PHONE = "change_phone";
}
