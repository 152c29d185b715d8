/*
 * Static helpers that build and show the app's confirmation, permission-guide, update, device and
 * ride dialogs, most of them through the NormalDialog builder chain: set title, message, button
 * labels and listeners, then build() and shown(), with a few setters applied to the returned
 * dialog afterwards. The permission guides share one pattern in which topImageEnabled() gates a
 * top animation, taken from a drawable looked up by name for English locales or from a compiled
 * drawable id otherwise. A few helpers touch shared state: stored preferences for basic-functional
 * mode, the mall-dialog timestamp and the route tip, an EventBus post, and a Bluetooth connection
 * through ConnectHelper. The class keeps no fields of its own. Many methods return null, or do
 * nothing, when the context passed in is null.
 */
package com.cytefen.thinkride.util;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.SPUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.eventtracking.EventTracking;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.tbox.dialog.BindDeviceDialogDelegate;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BannerItem;
import unnamed.ApConfigDialog;
import unnamed.ConnectHelper;
import unnamed.FeatureSwitch;
import unnamed.GuideDialog;
import unnamed.HomeAbility;
import unnamed.HomeTopMenuDialog;
import unnamed.MallDialog;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;
import unnamed.UpdateDialog;
import unnamed.WifiBleCourseDialog;

/**
 * Function: dialog的展示统一处理
 */

public class ShowDialogUtil {

    /**
     * 基本功能模式弹框
     * @param context
     */
    public static boolean checkIsBasicFunctionalMode(final Context context) {
        // The stored flag decides everything here: when it is false nothing is inflated or shown
        // and false is returned, so a caller can use the result to learn whether this prompt took
        // over instead of the requested action.
        boolean basicFunctionalStatus = PreferencesManager.getBasicFunctionalStatus();
        if (basicFunctionalStatus) {
            // The custom view is inflated without a parent and handed to the builder; the two
            // buttons wired below are looked up through the dialog only after it has been shown.
            View customView = LayoutInflater.from(context).inflate(R.layout.dialog_basic_functional, null);
            Dialog dialog = NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.protocol_kind_reminder))
                    .setMessage(AppUtil.parseSpannableString(context))
                    .setCustomView(customView)
                    .build();
            // show() runs before findViewById so that the dialog's layout, including the custom
            // view, exists when the buttons are looked up; looking them up on a dialog that was
            // never shown may find nothing.
            dialog.show();

            // The button with id btn_cancel gets the close label and is the only path out of
            // basic-functional mode, while the button with id btn_open gets the cancel label and
            // only closes the dialog.
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            btnCancel.setText(R.string.close);
            btnCancel.setOnClickListener(view -> {
                // Tracking is initialised on the tap, and the page-view event is added only inside
                // the completion callback, so the event is not recorded before initialisation
                // reports that it has finished.
                ThinkRideApp.initEventTracking(new EventTracking.InitListener() {
                    @Override
                    public void onCompleted() {
                        EventtrackingHelper.addPageViewEvent("closeBasicFunctionDialog");
                    }
                });
                // Both preference writes happen before initServices() is called and before the
                // MessageEvent with code 425 is posted, so anything started or notified at that
                // point already reads privacy agreed as true and basic mode as false; the dialog
                // is dismissed last.
                PreferencesManager.savePrivacyAgreed(true);
                PreferencesManager.saveBasicFunctionalStatus(false);
                ThinkRideApp.getInstance().initServices();
                EventBus.getDefault().post(new MessageEvent(425));
                dialog.dismiss();
            });

            Button btnOpen = dialog.findViewById(R.id.btn_open);
            btnOpen.setText(R.string.cancel);
            // This button only dismisses, so the stored basic-functional flag stays true and the
            // same prompt appears again on the next call to this method.
            btnOpen.setOnClickListener (view -> dialog.dismiss());
        }

        // The value read at the start is returned straight away, because show() does not block; a
        // later tap on the close button changes the stored flags but not the result this call has
        // already returned.
        return basicFunctionalStatus;
    }

    /**
     * 闹钟关闭提示语
     * @param context
     * @param time 提示中的时间
     * @param listener2 取消
     * @param listener1 确定要关闭
     */
    public static void showAlarmSetCloseDialog(Context context, String time, NormalDialog.OnCancelClickListener listener2, final NormalDialog.OnConfirmClickListener listener1) {
        // The time string is passed as the only format argument to the localised message, and the
        // title is set to an empty string. The confirm button, which carries listener1, gets the
        // stroked background drawable, while listener2 is attached to the cancel label.
        NormalDialog.Builder(context)
                .setTitle("")
                .setMessage(String.format(context.getString(R.string.after_shutdown_new_s_content), time))
                .setOnCancelClickListener(context.getString(R.string.cancel), listener2)
                .setOnConfirmClickListener(context.getString(R.string.alarm_close_confirm), listener1)
                .setOkBtnBgResId(R.drawable.btn_large_stroke_bg)
                .build().shown();
    }


    /**
     * APP蓝牙配网流程引导框
     */
    public static void showApConfigInfoDialog(Context context, String apName, String apWifiPassword, ApConfigDialog.OnKnownClickListener listener) {
        // With a null context nothing is shown and the listener is never registered, so a caller
        // waiting for the known-button callback gets no call at all.
        if (context != null) {
            ApConfigDialog dialog = new ApConfigDialog(context, apName, apWifiPassword);
            dialog.setOnKnownBtnClickedListener(listener);
            dialog.show();
        }
    }

    /**
     * Shown once background running has been set. Both buttons continue the connected-device
     * permission chain when requestCode is 790; only confirm writes the stored results and calls
     * the caller's listener.
     */
    public static Dialog showBackgroundPermissionConfirmDialog(final Activity context, int requestCode, NormalDialog.OnConfirmClickListener listener) {
        if (context == null) {
            return null;
        }
        return NormalDialog.Builder(context)
                .setMessage(context.getString(R.string.background_active_has_been_set))
                .setOnConfirmClickListener(context.getString(R.string.set), view -> {
                    // Confirm writes the do-not-remind flag under the key background and stores
                    // true as background_result before anything else runs, so the next permission
                    // step and later checks both see the stored outcome.
                    PermissionHelper.setDonatRemindAgain("background", true);
                    SPUtils.putBoolean("background_result", true);
                    // For any requestCode other than 790 neither button starts the next permission
                    // step, and the optional caller listener is the only follow-up on confirm.
                    if (requestCode == 790) {
                        PermissionHelper.autoNextPermissionInConnected(context);
                    }
                    // The listener is optional and runs after the stored flags and the permission
                    // step, so it sees the preferences already updated.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                })
                .setOnCancelClickListener(context.getString(R.string.next_time), view -> {
                    // Cancel writes nothing, leaving the do-not-remind flag and background_result
                    // as they were, yet with requestCode 790 it still advances the chain to the
                    // next permission.
                    if (requestCode == 790) {
                        PermissionHelper.autoNextPermissionInConnected(context);
                    }
                }).build().shown();
    }

    /**
     * 后台运行引导框
     */
    public static void showBackgroundPermissionDialog(Activity context, View customView, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener) {
        // A null activity returns at once and neither listener is ever attached or called.
        if (context == null) {
            return;
        }

        // topImageId stays 0 when topImageEnabled() is false. Otherwise English locales resolve
        // the drawable named background_gif_en at runtime through ResourcesUtil, and every other
        // locale uses the compiled background_gif id.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "background_gif_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.background_gif;
            }
        }

        // The bottom tip is applied to the dialog returned by shown() rather than through the
        // builder, so it is set only after the dialog is already on screen.
        NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.allow_in_the_background))
                .setMessage(context.getString(R.string.allow_in_the_background_tip))
                .setCustomView(customView)
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                .setTopImageId(topImageId)
                .setGif(true)
                .build().shown().setBottomTip(context.getString(R.string.please_setting_interface));
    }

    /**
     * 请求加入电池优化白名单
     */
    public static Dialog showBatteryOptimizations(Context context, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener, String msg) {
        // A null context skips the dialog and returns null, so callers that keep the result must
        // check it before dismissing.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.battery_rights))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.go_to_confirm), confirmClickListener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), cancelClickListener)
                    .build().shown();
        }
        return null;
    }


    /**
     * 无限制电池优化引导框
     */
    public static void showBatteryPermissionDialog(Activity context, View customView, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener, DialogInterface.OnDismissListener dismissListener) {
        if (context == null) {
            return;
        }

        // Same locale-based top-image choice as the background guide, using battery_gif_en by name
        // for English locales and the compiled battery_gif otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "battery_gif_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.battery_gif;
            }
        }

        // The shown dialog is kept in a variable so the bottom tip and the optional dismiss
        // listener can be applied to the same instance after it opens.
        NormalDialog dialog = NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.unlimited_battery_optimization))
                .setMessage(context.getString(R.string.unlimited_battery_optimization_tip))
                .setCustomView(customView)
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                .setTopImageId(topImageId)
                .setGif(true)
                .build().shown();
        dialog.setBottomTip(context.getString(R.string.please_setting_interface));
        // A null dismissListener leaves the dialog's dismiss handling as built; a non-null one is
        // registered with the standard Dialog call and runs whenever the dialog is dismissed.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    /**
     * 设备绑定弹框
     * @param context
     * @param model 设备名称
     * @param confirmListener
     */
    public static void showBindingDialog(Context context, String model, View.OnClickListener confirmListener) {
        // The delegate reports an integer result, and only 1 calls confirmListener, with a null
        // view, so the listener must not rely on its argument; any other result does nothing here.
        BindDeviceDialogDelegate.show(context, model, result -> {
            if (result == 1) {
                confirmListener.onClick(null);
            }
        });
    }

    /**
     * 温馨提示弹框（到达数量时，移除项不可操作）
     * @param context
     * @param title
     * @param cont
     * @param removeText 移除项的文字
     * @param currIndex 当前索引
     * @param removeRunnable 点击“取出”的执行事件
     * @return
     */
    public static boolean showCannotRemovePrompt(Context context, final String title, final String cont, String removeText, int currIndex, final Runnable removeRunnable) {
        // Index 0 takes the silent path: associations are removed right away through
        // EcologyConnectManager, with removeText as the device argument and a null callback, and
        // false tells the caller that no prompt appeared.
        if(currIndex == 0) {
            // 不弹出提示
            EcologyConnectManager.removeAssociationsByDeviceTask(removeText, null);
            return false;
        }

        // The dialog is built with build(false) from a custom layout only, and title, message, the
        // remove link and the OK button are filled in and wired after shown() returns.
        final View customView = LayoutInflater.from(context).inflate(R.layout.dialog_adas_cannt_remove, null);
        final Dialog dialog = NormalDialog.Builder(context)
                .setCustomView(customView)
                .build(false).shown();

        TextView tvTitle = customView.findViewById(R.id.tv_title);
        TextView tvMsg = customView.findViewById(R.id.tv_message);
        tvTitle.setText(title);
        tvMsg.setText(cont);

        TextView tvRemove = customView.findViewById(R.id.tv_remove_question);
        // The underline flag is ORed into the existing paint flags, so any flags the TextView
        // already had are kept.
        tvRemove.setPaintFlags(tvRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //设置字体下划线
        Button btnOK = customView.findViewById(R.id.bt_ok);

        // One listener serves both views: it always dismisses first, then runs removeRunnable only
        // when the tapped view is the remove link, so OK just closes and a null removeRunnable is
        // ignored.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(v.getId() == R.id.tv_remove_question) {
                    if(removeRunnable != null) {
                        removeRunnable.run();
                    }
                }
            }
        };
        tvRemove.setOnClickListener(clickListener);
        btnOK.setOnClickListener(clickListener);

        // true means the prompt is on screen and any removal now waits for the user to tap the
        // remove link.
        return true;
    }

    /**
     * 无法删除弹框展示
     */
    public static Dialog showCantDelDialog(Context context, NormalDialog.OnConfirmClickListener listener, String msg) {
        // Returns null for a null context; otherwise the dialog is built with build(false) and
        // offers only the confirm button.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.cant_delete))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), listener)
                    .build(false).shown();
        }
        return null;
    }

    /**
     * 清除地址搜索历史记录
     * @param context
     * @param confirmClickListener
     */
    public static void showClearHistoryDialog(AppCompatActivity context, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // Cancel gets a label through setCancelText but no listener, so the caller learns only
        // about the clear action through confirmClickListener.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.confirm_clear_address_history))
                    .setOnConfirmClickListener(context.getString(R.string.clear_history), confirmClickListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .build().shown();
        }
    }

    /**
     * 清除所有路况点提示
     * @param context
     * @param confirmClickListener
     */
    public static void showClearPassPointDialog(AppCompatActivity context, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // Same shape as the history dialog: a title only, the confirm listener on the ok label and
        // a cancel label with no listener.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.confirm_clear_all_pass))
                    .setOnConfirmClickListener(context.getString(R.string.ok), confirmClickListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .build().shown();
        }
    }

    /**
     * 是否清除运动数据弹窗
     */
    public static Dialog showClearSportDataDialog(Activity context) {
        // A null activity returns null before any resources are read.
        if (context == null) {
            return null;
        }
        // Confirm sends the ride-clean command built by TireRideNotifier to the current connection
        // through ConnectHelper.sendToCurrent, and cancel runs an empty listener, so no data is
        // cleared from that button.
        return NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.are_you_clear_cycling_data))
                .setMessage(context.getString(R.string.are_you_clear_cycling_data_tip))
                .setOnConfirmClickListener(context.getString(R.string.confirm), view -> ConnectHelper.sendToCurrent(TireRideNotifier.buildRideClean()))
                .setOnCancelClickListener(context.getString(R.string.cancel), view -> {

                }).build().shown();
    }

    /**
     * WiFi被占用提示
     * @param context
     * @param listener
     */
    public static void showCloseWifiRefTipDialog(Context context, NormalDialog.OnConfirmClickListener listener) {
        // Delegates to the three-argument overload with a null cancel listener, so cancel carries
        // its label but no callback.
        showCloseWifiRefTipDialog(context, listener, null);
    }

    /**
     * 确认是否结束骑行
     * @param context
     * @param dialogCancelListener
     * @param dialogConfirmListener
     */
    public static Dialog showConfirmEndRidingDialog(Activity context, NormalDialog.OnCancelClickListener dialogCancelListener, NormalDialog.OnConfirmClickListener dialogConfirmListener) {
        // The confirm listener is bound to the ok label and the cancel listener to the cancel
        // label; a null activity yields null.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setMessage(context.getString(R.string.riding_stop_tip))
                    .setOnConfirmClickListener(context.getString(R.string.ok), dialogConfirmListener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), dialogCancelListener)
                    .build().shown();
        }
        return null;
    }

    /**
     * 无存储空间提示弹窗
     */
    public static Dialog showConfirmNoStorageDialog(Activity context, NormalDialog.OnCancelClickListener dialogCancelListener, NormalDialog.OnConfirmClickListener dialogConfirmListener) {
        // The confirm listener is tied to the keep-riding label and the cancel listener to the
        // cancel-ride label, so callers end the ride from dialogCancelListener, not from the
        // confirm side.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setMessage(context.getString(R.string.riding_no_storage_tip))
                    .setOnConfirmClickListener(context.getString(R.string.keep_riding), dialogConfirmListener)
                    .setOnCancelClickListener(context.getString(R.string.cancel_ride), dialogCancelListener)
                    .build().shown();
        }
        return null;
    }

    /**
     * 连接智能盲区设备时展示该弹框
     * @param context
     * @param deviceName
     */
    public static void showConnectDeviceBleDialog(Context context, String deviceName) {
        // deviceName is the single format argument of the blind-spot message and the title is
        // empty; the confirm lambda is empty, so the button only acknowledges.
        NormalDialog.Builder(context)
                .setTitle("")
                .setMessage(String.format(context.getString(R.string.in_the_intelligent_blind_spot), deviceName))
                .setOnConfirmClickListener(context.getString(R.string.understood), view -> {})
                .build(false).shown();
    }

    /**
     * 连接wifi提示弹框
     * @param context
     * @param confirmListener
     * @param cancelListener
     * @param ssid
     * @return
     */
    public static Dialog showConnectWiFiDialog(Context context, NormalDialog.OnConfirmClickListener confirmListener, NormalDialog.OnCancelClickListener cancelListener, String ssid) {
        // The ssid string itself is the message body under the disconnected-WiFi title; null is
        // returned when there is no context.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.wifi_connection_disconnected))
                    .setMessage(ssid)
                    .setOnConfirmClickListener(context.getString(R.string.connect_to_wifi), confirmListener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), cancelListener)
                    .build().shown();
        }
        return null;
    }

    // 联系人弹框

    /**
     * 联系人授权弹框
     * @param context
     * @param customView
     * @param confirmListener
     * @param cancelListener
     * @return
     */
    public static Dialog showContactPermissionDialog(Activity context, View customView, NormalDialog.OnConfirmClickListener confirmListener, NormalDialog.OnCancelClickListener cancelListener) {
        // Resolves the default contact-permission message and delegates to the five-argument
        // overload near the end of the class, which builds and returns the dialog.
        String message = ResourcesUtil.getString(context, R.string.get_address_book_permission_tip);
        return showContactPermissionDialog(context, customView, confirmListener, cancelListener, message);
    }

    /**
     * 删除行车图片二次确认弹窗
     * @param context
     * @param msg
     * @return
     */
    public static Dialog showDeleteDvrPicDialog(Context context, NormalDialog.OnConfirmClickListener listener1, NormalDialog.OnCancelClickListener listener2, String msg) {
        // Confirm and cancel listeners carry the confirm and cancel labels, and msg is the body
        // text supplied by the caller.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.delete_picture_reminder))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), listener1)
                    .setOnCancelClickListener(context.getString(R.string.cancel), listener2)
                    .build().shown();
        }
        return null;
    }

    /**
     * 删除行车视频二次确认弹窗
     * @param context
     * @param msg
     * @return
     */
    public static Dialog showDeleteVideoDialog(Context context, NormalDialog.OnConfirmClickListener listener1, NormalDialog.OnCancelClickListener listener2, String msg) {
        // Same structure as the picture-delete dialog, differing only in the title resource.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.delete_video_reminder))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), listener1)
                    .setOnCancelClickListener(context.getString(R.string.cancel), listener2)
                    .build().shown();
        }
        return null;
    }

    /**
     * 丢弃编辑二次确认提钱
     * @param context
     * @param confirmListener
     */
    public static void showDiscardEditDialog(AppCompatActivity context, NormalDialog.OnConfirmClickListener confirmListener) {
        // A discard prompt with a title only; cancel has a label and no listener, and
        // confirmListener is the only callback.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.confirm_discard_edit))
                    .setOnConfirmClickListener(context.getString(R.string.ok), confirmListener)
                    .setCancelText(context.getString(R.string.cancel))
                    .build().shown();
        }
    }

    /**
     * 一键批量下载
     * @param context
     * @param confirmClickListener
     * @param str
     * @return
     */
    public static Dialog showDownToPlay(Context context, NormalDialog.OnConfirmClickListener confirmClickListener, String str) {
        // The variable starts as null and is replaced only when a context is present, so a null
        // context returns null.
        Dialog customDialog = null;
        if (context != null) {
            customDialog = NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.remind))
                    .setMessage(str)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), confirmClickListener)
                    .build(false).shown();
        }
        return customDialog;
    }

    /**
     * 悬浮窗授权弹框
     * @param context
     */
    public static void showFloatPermissionDialog(Activity context, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener) {
        if (context == null) {
            return;
        }

        // Same locale-based top-image choice as the other guides, using float_gif_en by name for
        // English locales and the compiled float_gif otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "float_gif_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.float_gif;
            }
        }

        // Unlike the background and battery guides, no custom view is passed, and the bottom tip
        // is set on the shown dialog at the end of the chain.
        NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.upper_layer_display))
                .setMessage(context.getString(R.string.upper_layer_display_tip))
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                .setTopImageId(topImageId)
                .setGif(true)
                .build()
                .shown()
                .setBottomTip(context.getString(R.string.please_setting_interface));

    }


    /**
     * The force flag, download URL, latest version and title are all set before show() so the
     * dialog opens with them, and the instance is returned so the caller can keep a handle on it.
     */
    public static UpdateDialog showInstallApkDialog(Activity context, boolean isForceUpdate, String latestVersionCode, String versionInfo, String downLoadUrl) {
        UpdateDialog installApkDialog = new UpdateDialog(context);
        installApkDialog.setForceUpdate(isForceUpdate);
        installApkDialog.setApkUrl(downLoadUrl);
        installApkDialog.setLatestVersion(latestVersionCode);
        installApkDialog.setUpdateTitle(versionInfo);
        installApkDialog.show();
        return installApkDialog;
    }

    /**
     * 订单已开发票提示
     * @param context
     */
    public static void showInvoiceAlreadyDialog(Context context) {
        // The confirm listener is an empty anonymous class, so the only button is a plain
        // acknowledgement built with build(false).
        NormalDialog.Builder(context)
                .setMessage(context.getString(R.string.order_already_invoice_tips))
                .setOnConfirmClickListener(context.getString(R.string.ok), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .build(false).shown();
    }



    /**
     * 保持网络骑行弹框
     */
    public static void showKeepNetworkingCourseDialog(Context context) {
        if (context != null) {
            // The dialog is built from the custom layout alone with no builder buttons, so the
            // layout's own done button is the control wired below.
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_keep_network_dialog, null);
            NormalDialog dialog = NormalDialog.Builder(context)
                    .setCustomView(customView)
                    .build().shown();
            // done_bt is looked up in the inflated view, not the dialog, and dismisses the dialog
            // that was captured after shown().
            View doneBtn = customView.findViewById(R.id.done_bt);
            doneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 保持wifi网络骑行 弹框(已连接wifi ap)
     * @param context
     * @param confirmListener
     * @param cancelListener
     */
    public static void showKeepNetworkingWithApConnectedDialog(Context context, NormalDialog.OnConfirmClickListener confirmListener, NormalDialog.OnCancelClickListener cancelListener) {
        // The message confirms the AP is connected; confirm starts the course and cancel calls
        // cancelListener, with nothing shown when context is null.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setMessage(context.getString(R.string.wifi_ap_connected_succeed))
                    .setOnConfirmClickListener(context.getString(R.string.start_course), confirmListener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), cancelListener)
                    .build().shown();
        }
    }

    /**
     * 用户指引页
     * 显示
     * @param context
     * @param drawableIdArr
     * @param onActionDoneListener
     */
    public static void showLearningCourse(Context context, int[] drawableIdArr, GuideDialog.OnActionDoneListener onActionDoneListener) {
        // The drawable id array is handed over unchanged and onActionDoneListener receives the
        // done callback; nothing happens for a null context.
        if (context != null) {
            GuideDialog guideDialog = new GuideDialog(context, drawableIdArr, onActionDoneListener);
            guideDialog.show();
        }
    }


    /**
     * 定位弹框
     * @param context
     * @param message
     * @param topImageId
     */
    public static Dialog showLocationDialog(Context context, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener, String message, int topImageId) {
        if (context != null) {
            // topImageId comes from the caller instead of topImageEnabled(). Because the builder
            // result is held as a Dialog, it is cast back to NormalDialog to set the bottom tip
            // before being returned.
            Dialog customDialog = NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.location_title))
                    .setMessage(message)
                    .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                    .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                    .setTopImageId(topImageId)
                    .setGif(true)
                    .build().shown();
            ((NormalDialog)customDialog).setBottomTip(context.getString(R.string.please_setting_interface));
            return customDialog;
        }

        return null;
    }

    /**
     * 定位展示
     * @param context
     * @param confirmClickListener
     * @param cancelClickListener
     * @return
     */
    public static Dialog showLocationPermissionDialog(Activity context, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener) {

        // Same locale-based top-image choice, using location_gif_en by name for English locales
        // and the compiled location_gif otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "location_gif_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.location_gif;
            }
        }

        // The shown dialog is kept as a NormalDialog so the bottom tip can be set before it is
        // returned as a Dialog.
        NormalDialog dialog = NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.open_location_permission))
                .setMessage(context.getString(R.string.open_location_permission_desc))
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                .setTopImageId(topImageId)
                .setGif(true)
                .build()
                .shown();
        dialog.setBottomTip(context.getString(R.string.please_setting_interface));

        return dialog;
    }

    /**
     * 首页进入商城弹框展示
     * @param context
     * @param list
     */
    public static void showMallPageDialog(Activity context, List<BannerItem> list) {
        //检查是否到4小时
        long lastTime = PreferencesManager.getLastMallPageDialogShowTime(ThinkRideApp.getAccountName2());
        // The check is per account: the last show time is stored under getAccountName2(), and diff
        // is the time since then in milliseconds.
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;
        // 4*3600*1000 is 14,400,000 ms, four hours; for example, a diff of 14,399,999 returns
        // without showing, while 14,400,000 goes on to show.
        if (diff < 4*3600*1000) {
            return;
        }
        // The new timestamp is saved before the dialog is created, so the four-hour window
        // restarts from this call regardless of what showDialog() does.
        PreferencesManager.saveLastMallPageDialogShowTime(ThinkRideApp.getAccountName2(), currentTime);
        MallDialog dialog = new MallDialog(context, list);
        dialog.showDialog();
    }

    /**
     * 麦克风授权弹框展示
     */
    public static Dialog showMicrophonePermissionDialog(Activity context, View customView, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener) {
        // Same locale-based top-image choice, using microphone_gif_en by name for English locales
        // and the compiled microphone_gif otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "microphone_gif_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.microphone_gif;
            }
        }
        // The caller's customView sits between the message and the buttons, and the dialog is
        // returned after the bottom tip is set.
        NormalDialog dialog = NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.turn_on_microphone_permission))
                .setMessage(context.getString(R.string.turn_on_microphone_permission_tip))
                .setCustomView(customView)
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                .setTopImageId(topImageId)
                .setGif(true)
                .build()
                .shown();
        dialog.setBottomTip(context.getString(R.string.please_setting_interface));
        return dialog;
    }

    public static void showNaviTipDialog(Activity context, NormalDialog.OnConfirmClickListener onConfirmClickListener) {
        if (context == null) {
            return;
        }

        // Nothing is inflated or shown unless the stored route-collect share tip flag is true.
        boolean showTip = PreferencesManager.getRouteCollectShareTip();
        if (!showTip) {
            return;
        }

        View customView = LayoutInflater.from(context).inflate(R.layout.layout_donat, null);
        // Every checkbox change, checked or unchecked, calls saveRouteCollectShareTip() with no
        // argument, and the button drawable swaps between the two icons to mirror the checked
        // state.
        CheckBox checkBox = customView.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkBox.setButtonDrawable(b ? R.drawable.dnot_remind_me_again : R.drawable.ic_check);
                PreferencesManager.saveRouteCollectShareTip();
            }
        });

        // Built with build(true), with an empty cancel listener; the confirm background is
        // replaced on the dialog returned by shown().
        NormalDialog.Builder(context)
                .setMessage(context.getString(R.string.route_collect_tip_share_content))
                .setCustomView(customView)
                .setOnConfirmClickListener(context.getString(R.string.start_navi_now), onConfirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.cancel), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .build(true)
                .shown()
                .setConfirmBg(R.drawable.bg_3976ff_20dp);
    }

    /**
     * 通知权限弹框
     * @param context
     * @param confirmClickListener
     * @param cancelClickListener
     */
    public static Dialog showNotificationPermissionRequestDialog(Activity context, View customView, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener) {

        // Same locale-based top-image choice, using ic_notify_permission_en by name for English
        // locales and the compiled ic_notify_permission otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "ic_notify_permission_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.ic_notify_permission;
            }
        }

        // Unlike most permission guides, setGif is not called and no bottom tip is set here.
        NormalDialog dialog = NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.notification_title))
                .setMessage(context.getString(R.string.notification_permission_msg_tip))
                .setCustomView(customView)
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                .setTopImageId(topImageId)
                .build()
                .shown();

        return dialog;
    }

    /**
     * 请求打开蓝牙弹框
     *
     * @param context 上下文
     */
    public static void showOpenBleDialog(Context context, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // Only the confirm side has a listener; the not-set-now button has just a label.
        NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.enable_bluetooth_permissions))
                .setMessage(context.getString(R.string.to_achieve_device_scanning_call))
                .setCancelText(context.getString(R.string.not_set_temporarily))
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .build().shown();
    }

    /**
     * 获取相机权限弹框
     *
     * @param context 上下文
     */
    public static void showOpenCameraDialog(Context context, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // Same layout as the Bluetooth prompt, with the camera title and message.
        NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.enable_camera_permissions))
                .setMessage(context.getString(R.string.to_achieve_functions_such_as))
                .setCancelText(context.getString(R.string.not_set_temporarily))
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .build().shown();
    }

    /**
     * 定位弹框
     * @param context
     * @param confirmClickListener
     * @param cancelClickListener
     * @param msg
     * @return
     */
    public static Dialog showOpenLocationDialog(Context context, NormalDialog.OnConfirmClickListener confirmClickListener, NormalDialog.OnCancelClickListener cancelClickListener, String msg) {
        // msg is the body under the location-information title; a null context returns null.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.location_information))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                    .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelClickListener)
                    .build().shown();
        }
        return null;
    }

    /**
     * 获取存储权限弹框
     *
     * @param activity 上下文
     */
    public static void showOpenStorageDialog(Context activity, String permissionStrId, NormalDialog.OnConfirmClickListener confirmClickListener) {

        // permissionStrId is passed straight to setMessage as the message text, so callers hand in
        // a resolved string, not a resource id.
        NormalDialog.Builder(activity)
                .setTitle(activity.getString(R.string.open_storage_permission))
                .setMessage(permissionStrId)
                .setCancelText(activity.getString(R.string.not_set_temporarily))
                .setOnConfirmClickListener(activity.getString(R.string.to_setting), confirmClickListener)
                .build().shown();
    }

    /**
     * 请求打开WiFi弹框
     *
     * @param context 上下文
     */
    public static void showOpenWifiDialog(Context context, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // The title is an empty string and the message tells the user to turn WiFi on before
        // connecting; cancel has a label only.
        NormalDialog.Builder(context)
                .setTitle("")
                .setMessage(context.getString(R.string.before_connecting_to_a_device))
                .setCancelText(context.getString(R.string.not_set_temporarily))
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmClickListener)
                .build().shown();
    }

    /**
     * 提示开启wifi
     * @param context
     * @param listener
     */
    public static void showOpenWifiRefTipDialog(Context context, NormalDialog.OnConfirmClickListener listener) {
        // Confirm leads to settings through listener; the not-set-now label carries no callback.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setMessage(context.getString(R.string.open_wifi_tip))
                    .setOnConfirmClickListener(context.getString(R.string.to_setting), listener)
                    .setCancelText(context.getString(R.string.not_set_temporarily))
                    .build().shown();
        }
    }

    /**
     * 骑行付款停止材
     * @param context
     * @param title
     * @param message
     * @param cancelListener
     * @param confirmListener
     * @return
     */
    public static Dialog showPayStopDialog(Activity context, String title, String message, NormalDialog.OnCancelClickListener cancelListener, NormalDialog.OnConfirmClickListener confirmListener) {
        // Confirm is bound to the order_pay_cancel label and cancel to order_pay_continue. The
        // confirm background and the centred message gravity are applied after showing, and the
        // value returned is that of the last setter in the chain.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setOnConfirmClickListener(context.getString(R.string.order_pay_cancel), confirmListener)
                    .setOnCancelClickListener(context.getString(R.string.order_pay_continue), cancelListener)
                    .build().shown()
                    .setConfirmBg(R.drawable.bg_ff0000_20dp)
                    .setMessageGravity(Gravity.CENTER);
        }
        return null;
    }

    /**
     * 权限检查提示弹框
     *
     * @param context
     */
    public static void showPermissionCheckingDialog(AppCompatActivity context, NormalDialog.OnCancelClickListener cancelClickListener, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // Confirm carries the allow label and cancel the refuse label; nothing is shown for a null
        // activity.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.request_permission))
                    .setMessage(context.getString(R.string.common_permission_tips))
                    .setOnConfirmClickListener(context.getString(R.string.allow_imm), confirmClickListener)
                    .setOnCancelClickListener(context.getString(R.string.refuse), cancelClickListener)
                    .build().shown();
        }
    }

    /**
     * 端口警告提示弹框
     *
     * @param context
     */
    public static void showPortWarnDialog(Context context, NormalDialog.OnConfirmClickListener confirmClickListener) {
        // Confirm carries the ok label, and the not-connected-yet label has no listener.
        NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.device_connected_reminder))
                .setMessage(context.getString(R.string.device_connected_reminder_tip))
                .setOnConfirmClickListener(context.getString(R.string.ok), confirmClickListener)
                .setCancelText(context.getString(R.string.not_connected_yet))
                .build().shown();
    }

    /**
     * sd卡格式化确认弹框
     * @param context
     * @param listener
     */
    public static void showSdCardFormatConfirmDialog(Context context, NormalDialog.OnConfirmClickListener listener) {
        // A format request needs the explicit confirm tap; cancel has a label only.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setMessage(context.getString(R.string.format_confirm_tip))
                    .setCancelText(context.getString(R.string.cancel))
                    .setOnConfirmClickListener(context.getString(R.string.confirm), listener)
                    .build().shown();
        }
    }

    /**
     * SDK首页顶部菜单弹框
     */
    public static void showSdkHomeTopMenu(Activity context, HomeAbility homeAbility) {
        // No null check or configuration beyond the constructor; the dialog is shown straight
        // away.
        HomeTopMenuDialog homeTopMenuDialog = new HomeTopMenuDialog(context, homeAbility);
        homeTopMenuDialog.show();
    }

    /**
     * 存储权限弹框
     *
     * @param activity
     */
    public static Dialog showStorageDialog(AppCompatActivity activity) {
        // A null activity returns null; otherwise confirm opens the app's details page in system
        // settings.
        if (activity != null) {
            return NormalDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.open_storage_permission))
                    .setMessage(activity.getString(R.string.open_storage_permission_tip))
                    .setOnConfirmClickListener(activity.getString(R.string.ok), view -> {
                        // The intent targets this package through a package: URI, and
                        // startActivity is wrapped so a failure to start the settings screen is
                        // printed instead of thrown.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .setCancelText(activity.getString(R.string.cancel))
                    .build().shown();
        }

        return null;
    }

    /**
     * 存储权限申请弹框
     */
    public static void showStoragePermissionDialog(Activity activity, SQOnPermissionCallback permissionCallback) {
        // Same locale-based top-image choice, using storage_gif_en by name for English locales and
        // the compiled storage_gif otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(activity);
            if (isEnglish) {
                String drawableName = "storage_gif_en";
                topImageId = ResourcesUtil.getDrawableId(activity, drawableName);
            } else {
                topImageId = R.drawable.storage_gif;
            }
        }
        NormalDialog.Builder(activity)
                .setTitle(activity.getString(R.string.open_storage_permission))
                .setMessage(activity.getString(R.string.open_storage_permission_tip))
                .setOnConfirmClickListener(activity.getString(R.string.to_setting), view -> {
                    // Confirm opens the permission page for the storage permissions that
                    // PermissionHelper lists for this activity. The outcome is forwarded to
                    // permissionCallback with null as the first argument and false on denial or
                    // true on grant; a null callback drops the result.
                    SQPermissionUtil.startPermissionActivity(activity, PermissionHelper.permissionStorages(activity), new SQOnPermissionPageCallback() {
                        @Override
                        public void onDenied() {
                            if (permissionCallback != null) {
                                permissionCallback.onDenied(null, false);
                            }
                        }

                        @Override
                        public void onGranted() {
                            if (permissionCallback != null) {
                                permissionCallback.onGranted(null, true);
                            }
                        }
                    });
                })
                .setTopImageId(topImageId)
                .setGif(true)
                .setCancelText(activity.getString(R.string.not_set_temporarily))
                .build().shown().setBottomTip(activity.getString(R.string.please_setting_interface));
    }

    /**
     * 悬浮窗授权弹框
     */
    public static Dialog showSuspensionDialog(Context context, NormalDialog.OnConfirmClickListener confirmCallback, NormalDialog.OnCancelClickListener cancelCallback, String msg) {
        // The caller supplies msg under the overlay title; both callbacks are passed to the
        // builder and null is returned for a null context.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.overlay_title))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), confirmCallback)
                    .setOnCancelClickListener(context.getString(R.string.cancel), cancelCallback)
                    .build().shown();
        }
        return null;
    }

    /**
     * Shared body of the vehicle-device prompt. An empty titleName hides the title view, an empty
     * bleName hides the second content block, the connect button runs listener before dismissing,
     * and cancel only dismisses.
     */
    private static void showTBoxDialog(Context context, String titleName, String content, String bleName, String conTxt, String cancelStr, View.OnClickListener listener) {
        // 弹框
        final View customView = LayoutInflater.from(context).inflate(R.layout.layout_tbox_find_new_device, null);
        TextView tvName = customView.findViewById(R.id.tv_name);
        // TextUtils.isEmpty treats null and "" the same, so either hides the title.
        if (TextUtils.isEmpty(titleName)) {
            tvName.setVisibility(View.GONE);
        }
        tvName.setText(titleName);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvBleName = customView.findViewById(R.id.tv_ble_name);
        tvBleName.setText(bleName);
        // The whole fl_content2 block is hidden, not just the name text, when no device name is
        // given.
        if (TextUtils.isEmpty(bleName)) {
            View flContent = customView.findViewById(R.id.fl_content2);
            flContent.setVisibility(View.GONE);
        }

        QMUIAlphaButton btnConnect = customView.findViewById(R.id.btn_connect);
        QMUIAlphaTextView btnCancel = customView.findViewById(R.id.btn_cancel);
        btnConnect.setText(conTxt);
        btnCancel.setText(cancelStr);

        // The buttons belong to the custom layout, so their listeners are attached after shown()
        // and close the dialog through the captured instance.
        Dialog dialog = NormalDialog.Builder(context)
                .setCustomView(customView)
                .build().shown();
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener runs before dismiss(), so it acts while the dialog is still open; a
                // null listener makes connect behave like cancel.
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Title is empty; bind-now goes to listener and bind-later has a label only.
     */
    public static void showTBoxFontBindingDialog(Context context, NormalDialog.OnConfirmClickListener listener) {
        NormalDialog.Builder(context)
                .setTitle("")
                .setMessage(context.getString(R.string.your_account_has_not_been))
                .setCancelText(context.getString(R.string.bind_account_later))
                .setOnConfirmClickListener(context.getString(R.string.bind_account_now), listener)
                .build().shown();
    }

    public static void showTBoxVehicleDialog(Context context, String deviceName, String bleMac) {
        // Title, content and button texts come from resources, and only a tap on the connect
        // button runs the lambda.
        showTBoxDialog(context, context.getString(R.string.discovering_new_devices), context.getString(R.string.your_vehicle_has_a_t_box), deviceName, context.getString(R.string.ctl_connect), context.getString(R.string.cancel), view -> {
            // bleMac must be a valid Bluetooth address, because getRemoteDevice throws
            // IllegalArgumentException otherwise, and getDefaultAdapter returns null on hardware
            // without Bluetooth. The device is wrapped in a ScanBean with false and 0 before
            // ConnectHelper connects with true.
            BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bleMac);
            ScanBean mDevice = new ScanBean(bluetoothDevice, false, 0);
            ConnectHelper.getInstance().connectScanBean(mDevice, true);
        });
    }



    /**
     * 解除绑定弹框
     */
    public static void showUnbindDialog(Context context, NormalDialog.OnConfirmClickListener listener, NormalDialog.OnCancelClickListener cancelClickListener) {
        // Confirm and cancel listeners are passed as given, and nothing is shown for a null
        // context.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setMessage(context.getString(R.string.confirm_unbind))
                    .setOnConfirmClickListener(context.getString(R.string.confirm), listener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), cancelClickListener)
                    .build().shown();
        }
    }




    /**
     * 解锁视频二次确认弹框
     * @param context
     * @param listener1
     * @param listener2
     * @param msg
     * @return
     */
    public static Dialog showUnlockVideoDialog(Context context, NormalDialog.OnConfirmClickListener listener1, NormalDialog.OnCancelClickListener listener2, String msg) {
        // The caller supplies msg under the unlock-video title, and the dialog is returned or null
        // when there is no context.
        if (context != null) {
            return NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.unlock_video_title))
                    .setMessage(msg)
                    .setOnConfirmClickListener(context.getString(R.string.confirm), listener1)
                    .setOnCancelClickListener(context.getString(R.string.cancel), listener2)
                    .build().shown();
        }
        return null;
    }

    /**
     * 显示WiFi/蓝牙双模选择弹窗
     *
     * @param activity   当前Activity
     */
    public static void showWifiBleSelectingDialog(Activity activity, WifiBleCourseDialog.OnCourseSelectedListener onCourseSelectedListener) {
        // The listener is added before show() so a selection made right after opening still
        // reaches it; a null activity shows nothing.
        if (activity != null) {
            WifiBleCourseDialog wifiBleCourseDialog = new WifiBleCourseDialog(activity);
            wifiBleCourseDialog.addOnBtnClickedListener(onCourseSelectedListener);
            wifiBleCourseDialog.show();
        }
    }

    /**
     * This single gate controls the animated top images of every guide that chooses its own image:
     * they get one only when FeatureSwitch.isAlwaysVisible() is true, and keep 0 otherwise.
     */
    private static boolean topImageEnabled() {
        return FeatureSwitch.isAlwaysVisible();
    }

    /**
     * WiFi被占用提示
     * @param context
     * @param listener
     * @param cancelListener
     */
    public static void showCloseWifiRefTipDialog(Context context, NormalDialog.OnConfirmClickListener listener, NormalDialog.OnCancelClickListener cancelListener) {
        // Confirm carries the setting label and cancel the cancel label; cancelListener may be
        // null, as passed by the two-argument overload.
        if (context != null) {
            NormalDialog.Builder(context)
                    .setTitle(context.getString(R.string.wifi_is_occupied))
                    .setMessage(context.getString(R.string.wifi_is_occupied_content))
                    .setOnConfirmClickListener(context.getString(R.string.setting), listener)
                    .setOnCancelClickListener(context.getString(R.string.cancel), cancelListener)
                    .build().shown();
        }
    }

    /**
     * 联系人授权弹框
     * @param context
     * @param customView
     * @param confirmListener
     * @param cancelListener
     * @param message
     * @return
     */
    public static Dialog showContactPermissionDialog(Activity context, View customView, NormalDialog.OnConfirmClickListener confirmListener, NormalDialog.OnCancelClickListener cancelListener, String message) {

        // Same locale-based top-image choice, using ic_contact_permission_en by name for English
        // locales and the compiled ic_contact_permission otherwise.
        int topImageId = 0;
        if (topImageEnabled()) {
            boolean isEnglish = LocaleUtils.isEnglishLocale(context);
            if (isEnglish) {
                String drawableName = "ic_contact_permission_en";
                topImageId = ResourcesUtil.getDrawableId(context, drawableName);
            } else {
                topImageId = R.drawable.ic_contact_permission;
            }
        }
        // message comes from the caller or from the four-argument overload; as with the
        // notification guide, no gif flag or bottom tip is set.
        NormalDialog dialog = NormalDialog.Builder(context)
                .setTitle(context.getString(R.string.get_address_book_permission))
                .setMessage(message)
                .setCustomView(customView)
                .setOnConfirmClickListener(context.getString(R.string.to_setting), confirmListener)
                .setOnCancelClickListener(context.getString(R.string.not_set_temporarily), cancelListener)
                .setTopImageId(topImageId)
                .build()
                .shown();

        return dialog;
    }

}
