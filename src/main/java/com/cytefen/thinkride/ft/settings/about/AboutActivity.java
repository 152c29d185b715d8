/*
 * Runs the About screen. onCreate wires the views and the title bar, then turns the privacy and
 * user-protocol titles inside one string into tappable links. It also shows the app version and,
 * when upgrades are enabled, adds a version-check row. That row's check goes through UpdateDialog
 * and keeps at most one install dialog showing at a time through installDialog. Five quick taps on
 * the v_click_toast view open a dialog listing the connected device's fields. EventBus handlers,
 * active between onStart and onDestroy, close the screen on HTTP tag 1 and show toasts on network
 * modes 1 and 3.
 */
package com.cytefen.thinkride.ft.settings.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.ShowDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AboutEvent;
import unnamed.AboutPresenter;
import unnamed.ApkInstaller;
import unnamed.ConnectHelper;
import unnamed.DeviceNameUtil;
import unnamed.FeatureSwitch;
import unnamed.ModeHolder;
import unnamed.ThinkRideApp;
import unnamed.UpdateDialog;

/**
 * 关于页
 */
public class AboutActivity extends BaseActivity<AboutPresenter> {

    public QMUITopBarLayout topBar;
    public QMUIGroupListView aboutListView;
    public TextView appNameText;
    public TextView versionText;
    public TextView copyrightText;
    public TextView protocolText;
    public TextView icpInfoText;
    public TextView envNetworkText;
    public View clickToastView;
    /**
     * Null unless initVersionCheck builds the row, which happens only when app upgrades are
     * enabled.
     */
    public QMUICommonListItemView versionCheckItem;
    /**
     * The last install dialog shown, kept so that a new update result is ignored while this one is
     * still showing.
     */
    public UpdateDialog installDialog;
    /**
     * Created on the first successful device-info request in handleVersionClick and reused after
     * that; only its message changes.
     */
    public AlertDialog deviceInfoDialog;

    /**
     * 启动AboutActivity
     */
    public static void start(Context context) {
        // Uses an explicit intent with no extras; the screen reads nothing from it.
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finds the two localized titles inside the combined about_private_protocol text and turns
     * each into a clickable, link-colored range. If either title is not found, the method returns
     * before setting anything, so the text from the layout stays. Example: a formatted title 6
     * characters long found at index 10 gives spans covering 10 up to 16, end exclusive.
     */
    public final void setupProtocolLinks() {
        if (protocolText == null) {
            return;
        }
        String text = getContext().getString(R.string.about_private_protocol);
        String format = "《%s》";
        //国际版本不用显示书名号
        if (LocaleUtils.isEnglishLocale(getContext())) {
            format = "%s";
        }
        // The search string must match the protocol text exactly, brackets included. If a
        // translation wraps the titles differently, the search fails and no links are made.
        String privacyPolicy = String.format(format, getContext().getString(R.string.privacy_policy));
        int index1 = text.indexOf(privacyPolicy, 0);
        if (index1 < 0) return;
        int end1 = index1 + privacyPolicy.length();
        String userProtocol = String.format(format, getContext().getString(R.string.user_protocol));
        int index2 = text.indexOf(userProtocol, 0);
        if (index2 < 0) return;
        int end2 = index2 + userProtocol.length();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.link_color));
        // This span only sets the color for normal drawing; the clickable range is set separately
        // below.
        spannableString.setSpan(foregroundColorSpan1, index1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ThinkRideApp.toProtocol(AboutActivity.this, -1,
                        ThinkRideApp.getPrivacyPolicyUrl(AboutActivity.this), false, null);
            }
        };
        spannableString.setSpan(clickableSpan1, index1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // This override sets the link color and turns underlining off on the drawn text of the
        // same range the click span covers.
        UnderlineSpan underlineSpan1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AboutActivity.this.getResources().getColor(R.color.link_color));    //设置文字颜色
                ds.setUnderlineText(false);     //去掉下划线
            }
        };
        spannableString.setSpan(underlineSpan1, index1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.link_color));
        spannableString.setSpan(foregroundColorSpan2, index2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ThinkRideApp.toProtocol(AboutActivity.this, -1,
                        ThinkRideApp.getUserProtocol(AboutActivity.this), false, null);
            }
        };
        spannableString.setSpan(clickableSpan2, index2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.link_color));    //设置文字颜色
                ds.setUnderlineText(false);     //去掉下划线
            }
        };
        spannableString.setSpan(underlineSpan2, index2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        protocolText.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan onClick handlers.
        // Without it, the ranges only look like links.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The env text is hidden when ThinkRideApp.isEnabled() is true and otherwise shown in the link
     * color. initViews must have assigned envNetworkText before this runs.
     */
    public final void initEnvButton() {
        if (ThinkRideApp.isEnabled()) {
            envNetworkText.setVisibility(View.GONE);
        } else {
            envNetworkText.setVisibility(View.VISIBLE);
            envNetworkText.setTextColor(getResources().getColor(R.color.link_color));
        }
    }

    /**
     * Puts the localized About title in the bar's center; the back button only finishes the
     * activity.
     */
    public final void initTopBar() {
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }


    /**
     * 检查版本
     */
    public static void triggerUpdateCheck(AboutActivity activity) {
        activity.checkForUpdate();
    }

    /**
     * Passes false as the second argument to UpdateDialog.checkForUpdate and reacts only when an
     * update is available; a failed check does nothing.
     */
    public final void checkForUpdate() {
        UpdateDialog.checkForUpdate(this, false, new UpdateDialog.UpdateCheckListener() {
            @Override
            public void onCheckFailed() {

            }

            @Override
            public void onUpdateAvailable(boolean isForceUpgrade, String upgradeInfo, String downloadUrl, String version) {
                //已经在下载或下载完成，无需提示.主要是如果更新失败后，有强制更新的弹窗，用户主动点击现在更新时出现多个提示框
                if (installDialog != null && installDialog.isShowing()) {
                    return;
                }
                // Stores the dialog so the isShowing check above can see it on the next result.
                installDialog = ShowDialogUtil.showInstallApkDialog(AboutActivity.this, isForceUpgrade, upgradeInfo, downloadUrl, version);
            }
        });
    }

    public boolean defaultFlag = true;
    /**
     * Time of the previous tap on the v_click_toast view, in epoch milliseconds. Its starting
     * value of 0 makes the first tap always start a new run.
     */
    public long lastClickTime = 0;
    /**
     * Number of taps in the current run; a gap of one second or more restarts it at 1.
     */
    public int clickCount = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            int installRequestCode = ApkInstaller.installRequestCode;
        }
    }

    /**
     * Calls the base handler first, then starts the device-info tap count for v_click_toast taps.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.v_click_toast:
                handleVersionClick();
                break;
        }
    }

    /**
     * Returns false at the first entry that is not PERMISSION_GRANTED. An empty array returns
     * true, since no entry fails the check.
     */
    public final boolean hasAllGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * initViews must run first, because it assigns every view field the later steps use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        setContentView(layoutInflater.inflate(R.layout.activity_about, null));
        initViews();
        initTopBar();
        setupProtocolLinks();
        showVersion();
        initVersionCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(AboutEvent event) {
        throw null;
    }

    /**
     * Only tag 1 has an effect, finishing the screen; tags 2 and 3 and any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        switch (event.getTag()) {
            case 1:
                finish();
                break;
            case 2:
                break;
            case 3:
                break;
        }
    }

    /**
     * Modes 1 and 3 hide the loading indicator and show the no-network or unstable-network toast
     * respectively. Mode 2 and any other mode do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEventReceived(ModeHolder modeHolder) {
        switch (modeHolder.getMode()) {
            case 1:
                hideLoading();
                Toasty.show(this, R.string.no_network);
                break;
            case 2:
                break;
            case 3:
                hideLoading();
                Toasty.show(this, R.string.network_unstable);
                break;
        }
    }

    /**
     * Request code 0 with every permission granted reruns the update check. With an empty result
     * array, hasAllGranted returns true, so the check also runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (hasAllGranted(grantResults)) {
                checkForUpdate();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registration is guarded with isRegistered because onStart runs again after every stop, while
     * unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Returns true, so initViews always shows icpInfoText.
     */
    public boolean isIcpVisible() {
        return true;
    }


    /**
     * Builds a one-row section only when FeatureSwitch.isAppUpgradeAvailable() is true. Separators
     * follow the about_list_separator_visible boolean resource and appear only between rows.
     */
    public final void initVersionCheck() {
        if (FeatureSwitch.isAppUpgradeAvailable()) {
            versionCheckItem = aboutListView.createItemView(getString(R.string.version_check));
            versionCheckItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
            versionCheckItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
            QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext()).setLeftIconSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .addItemView(versionCheckItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AboutActivity.triggerUpdateCheck(AboutActivity.this);
                        }
                    });
            section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0)
                    .setUseTitleViewForSectionSpace(false)
                    .setShowSeparator(getResources().getBoolean(R.bool.about_list_separator_visible))
                    .setOnlyShowMiddleSeparator(true)
                    .addTo(aboutListView);
        }
        // Runs whether or not the version-check row was added.
        clickToastView.invalidate();
    }

    /**
     * icpInfoText and envNetworkText must be found before their visibility is set. Registering
     * this activity as the tap view's listener routes its taps to onClick.
     */
    public final void initViews() {
        topBar = (QMUITopBarLayout) findViewById(R.id.topbar);
        aboutListView = (QMUIGroupListView) findViewById(R.id.aboutLv);
        protocolText = (TextView) findViewById(R.id.protocol_tv);
        copyrightText = (TextView) findViewById(R.id.copyright_tv);
        appNameText = (TextView) findViewById(R.id.about_app_name_tv);
        clickToastView = findViewById(R.id.v_click_toast);
        versionText = (TextView) findViewById(R.id.about_app_version_tv);
        icpInfoText = (TextView) findViewById(R.id.tv_icp_info);
        envNetworkText = (TextView) findViewById(R.id.tv_env_network);
        icpInfoText.setVisibility(isIcpVisible() ? View.VISIBLE : View.GONE);
        clickToastView.setOnClickListener(this);
        initEnvButton();
    }

    public final void showVersion() {
        // Fills the version_format string with the app version returned by QMUIPackageHelper.
        versionText.setText(getString(R.string.version_format, QMUIPackageHelper.getAppVersion(this)));
    }

    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(ResourcesUtil.getString(this, R.string.about_us));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }


    /**
     * Five taps, each less than 1000 ms after the previous one, open the dialog. The first tap, or
     * any tap after a longer gap, sets clickCount to 1; each quick tap adds one; at 5 the device
     * is checked. Example: taps at 0, 300, 600, 900 and 1200 ms give counts 1 to 5 and open the
     * dialog on the fifth tap.
     */
    public void handleVersionClick() {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            clickCount++;
            if (clickCount >= 5) {
                SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
                // With no device, or with UC, VE and MO all empty, a toast is shown and the count
                // resets. The method then returns before lastClickTime is updated.
                if (device == null) {
                    Toasty.normal(this, getString(R.string.device_data_none), 3000).show();
                    LogWrapper.d("设备信息", "蓝牙数据为空");
                    clickCount = 0;
                    return;
                }
                if (TextUtils.isEmpty(device.getUc())
                        && TextUtils.isEmpty(device.getVe())
                        && TextUtils.isEmpty(device.getMo())) {
                    //蓝牙数据未获取到
                    Toasty.normal(this, getString(R.string.device_data_none), 3000).show();
                    LogWrapper.d("设备信息", "蓝牙数据为空");
                    clickCount = 0;
                    return;
                }
                if (deviceInfoDialog == null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setTitle("设备信息");
                    deviceInfoDialog = dialogBuilder.create();
                }
                // If the dialog is already showing, the method returns before lastClickTime is
                // updated and without resetting the count.
                if (deviceInfoDialog.isShowing()) {
                    return;
                }
                String deviceName = DeviceNameUtil.getDeviceDisplayName(device);
                // The name and model share the first line. Each non-empty field follows as
                // KEY=value with no separator between fields, so UC "a" and VE "b" give
                // "UC=aVE=b".
                String content = deviceName + (TextUtils.isEmpty(device.getModel()) ? "" : device.getModel()) + "\n";
                if (!TextUtils.isEmpty(device.getUc())) {
                    content += "UC=";
                    content += device.getUc();
                }
                if (!TextUtils.isEmpty(device.getVe())) {
                    content += "VE=";
                    content += device.getVe();
                }
                if (!TextUtils.isEmpty(device.getMo())) {
                    content += "MO=";
                    content += device.getMo();
                }
                if (!TextUtils.isEmpty(device.getPl())) {
                    content += "PL=";
                    content += device.getPl();
                }
                if (!TextUtils.isEmpty(device.getDa())) {
                    content += "DA=";
                    content += device.getDa();
                }
                if (!TextUtils.isEmpty(device.getSv())) {
                    content += "SV=";
                    content += device.getSv();
                }
                if (!TextUtils.isEmpty(device.getCv())) {
                    content += "CV=";
                    content += device.getCv();
                }

                deviceInfoDialog.setMessage(content);
                deviceInfoDialog.show();
                // Resetting the count after showing means another five quick taps are needed to
                // reopen the dialog.
                clickCount = 0;
            }
        } else {
            clickCount = 1;
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public AboutPresenter setPresenter() {
        return new AboutPresenter();
    }

}
