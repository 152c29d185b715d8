package com.cytefen.thinkride.sdk.imp.theme;

/**
 * 主题重定义弹窗的按钮回调
 */
public interface SQThemeDialogListener {
    void onConfirm();

    void onCancel();
}
