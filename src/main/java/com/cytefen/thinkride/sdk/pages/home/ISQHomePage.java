package com.cytefen.thinkride.sdk.pages.home;

import android.app.Activity;

import com.cytefen.thinkride.ft.ota.update.dialog.SQActionBtnClickedListener;
import com.cytefen.thinkride.ft.ota.update.dialog.SQOtaAttentionDialog;
import com.cytefen.thinkride.ft.ota.update.dialog.SQOtaResultDialog;

/**
 * 首页，提供首页功能模块
 */
public interface ISQHomePage {
    ISQHomeModule getHomeModule();

    SQOtaAttentionDialog showOtaAttentionDialog(Activity activity, String title, String content,
            SQActionBtnClickedListener listener);

    SQOtaResultDialog showOtaResultDialog(Activity activity, String title, String content, boolean success,
            SQActionBtnClickedListener listener);
}
