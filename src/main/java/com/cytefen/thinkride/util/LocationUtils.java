/*
 * Checks whether the system location setting is on. If it is off, shows a dialog whose confirm
 * button opens the location settings screen, optionally for a result.
 */
package com.cytefen.thinkride.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.cytefen.thinkride.R;

/**
 * 位置信息相关工具类
 */
public class LocationUtils {
    /**
     * isOpenGPS passes this code so that a caller's onActivityResult can recognise the return from
     * the settings screen.
     */
    public static final int REQUEST_CODE = 791;//请求码

    /**
     * 检测是否打开了位置信息
     */
    public static boolean checkOpenGps(Context activity) {
        try {
            // A missing LOCATION_MODE setting throws SettingNotFoundException, which is printed
            // and reported as off.
            int status = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (Settings.Secure.LOCATION_MODE_OFF != status) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否打开位置信息
     */
    public static boolean isOpenGPS(final Activity activity) {
        return isOpenGPS(activity, null, null);
    }

    /**
     * 是否打开位置信息
     */
    public static boolean isOpenGPS(final Activity activity,
                                    final NormalDialog.OnConfirmClickListener confirmListener,
                                    final NormalDialog.OnCancelClickListener cancelListener) {
        boolean isOpen = checkOpenGps(activity);
        // The dialog is shown without waiting, so the returned value is the setting before the
        // user acts; enabling location afterwards is not reflected in it.
        if (!isOpen) {
            showOpenLocationDialog(activity, confirmListener, cancelListener, REQUEST_CODE);
        }
        return isOpen;
    }

    /**
     * 显示需要打开位置信息对话框
     */
    public static void showOpenLocationDialog(final Activity activity, NormalDialog.OnConfirmClickListener confirmListener, NormalDialog.OnCancelClickListener cancelListener, final int requestCode) {
        ShowDialogUtil.showOpenLocationDialog(activity, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // A request code of 0 opens settings without expecting a result. The caller's
                // confirm listener runs only after the settings screen has been launched.
                if (requestCode == 0) {
                    activity.startActivity(locationIntent);
                } else {
                    activity.startActivityForResult(locationIntent, requestCode);
                }
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        }, cancelListener, activity.getString(R.string.please_open_location));
    }
}
