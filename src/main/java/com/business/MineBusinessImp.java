package com.business;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * Mine page customisation; default methods keep the standard rows, so an implementation supplies
 * the layout and overrides only what differs. The optional sections, the avatar editor and the
 * exit control appear only when an implementation adds them.
 */
public interface MineBusinessImp {

    int getLayoutId();

    default boolean showOrderList() {
        return true;
    }

    default boolean showRideRecord() {
        return true;
    }

    default boolean showMyTheme() {
        return true;
    }

    default boolean showMyCoupon() {
        return true;
    }

    default boolean showMotorNav() {
        return true;
    }

    default boolean showAppSetting() {
        return true;
    }

    default boolean showMessageSetting() {
        return false;
    }

    default void handleMessageSetting(QMUIGroupListView groupListView, QMUIGroupListView.Section section) {
    }

    default boolean showSpeechAssist() {
        return false;
    }

    default void handleSpeechAssist(QMUIGroupListView groupListView, QMUIGroupListView.Section section) {
    }

    default boolean showPermissionSetting() {
        return false;
    }

    default void handlePermissionSetting(QMUIGroupListView groupListView, QMUIGroupListView.Section section) {
    }

    default boolean showPrivacySetting() {
        return false;
    }

    default void handlePrivacySetting(QMUIGroupListView groupListView, QMUIGroupListView.Section section) {
    }

    default boolean showAbout() {
        return false;
    }

    default void handleAbout(QMUIGroupListView groupListView, QMUIGroupListView.Section section) {
    }

    /**
     * 语言切换后刷新自定义文字
     */
    default void refreshText(Context context) {
    }

    default boolean hasAvatarEdit() {
        return false;
    }

    default void handleAvatarEdit(View contentView, View.OnClickListener onClickListener) {
    }

    default void settingAvatarEdit(boolean enable) {
    }

    default boolean hasExit() {
        return false;
    }

    default void handleExit(View contentView, View.OnClickListener onClickListener) {
    }

    default void settingExit(boolean enable) {
    }
}
