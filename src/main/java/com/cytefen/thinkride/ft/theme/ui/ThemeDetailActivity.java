/*
 * Shows one device theme from the mall and drives its purchase, download and install onto a
 * connected device. setup reads the launch extras and starts the presenter requests, and
 * applyTheme, appendThemes, setMatchingDevices and onUpgradeTaskReceived apply the loaded data to
 * the views. A free theme is installed in steps: startPurchaseOrInstall asks for an upgrade task,
 * onUpgradeTaskReceived either sends the files already on disk or offers a download, and
 * startDownload fetches the ini file and then the package before sendThemeFile. Progress then
 * arrives as OtaEvent and ThemeEvent codes, and each handler is gated on isLocalDeviceMatch.
 * Install ownership, transferState and installProgress live in static ThinkRideApp fields, so they
 * are shared with other screens.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.google.gson.Gson;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.PlayerItem;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.data.entity.mall.ThemeGoods;
import com.lorrilin.data.entity.mall.UpgradeTask;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.theme.ui.adapter.ThemeRecommendAdapter;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.widget.ExpandableTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BannerData;
import unnamed.ConnectEvent;
import unnamed.ConnectHelper;
import unnamed.ThemeEvent;
import unnamed.DeleteTipDialogHelper;
import unnamed.DeviceSelector;
import unnamed.DeviceSupportDialog;
import unnamed.DownloadListener;
import unnamed.DevicePackageDownloadTask;
import unnamed.MallDelegateHolder;
import unnamed.OtaEvent;
import unnamed.OtaManager;
import unnamed.RequestFactory;
import unnamed.ThemeDetailPresenter;
import unnamed.ThemeDevice;
import unnamed.ThinkRideApp;

public class ThemeDetailActivity extends BaseToolbarActivity<ThemeDetailPresenter> implements OnItemClickListener<DeviceTheme> {

    /**
     * Intent extra keys written by the launch methods and read back in setup; a missing EXT_ID
     * yields theme id 0.
     */
    static final String EXT_ID = "theme_id";
    static final String TAG = "ThemeDetailActivity";
    static final String ETC = "tuc";
    static final String ETC_THM_DATA = "theme";
    static final String ETC_THM_VER = "theme_version";
    static final String ETC_VER = "version";
    /**
     * Handler message codes: MSG_INSTALL_OVER is a 20-second timeout armed by the cancel button,
     * MSG_TRANSFER_CANCEL_OVER is posted 200 ms after cancelOrDelete to run resetInstallState.
     */
    static final int MSG_INSTALL_OVER = 2;
    static final int MSG_TRANSFER_CANCEL_OVER = 1;
    /**
     * Versions from the intent; when empty, getDeviceVersion and getThemeVersion fall back to the
     * device's own values.
     */
    public String version,themeVersion;
    /**
     * Device tuc from the intent; when empty, createUpgradeTask is sent empty versions and
     * sendThemeFile targets the task's tuc instead.
     */
    public String tuc;
    /**
     * Looked up by tuc in ConnectHelper's list and may be null, which turns onConnectStatus into a
     * no-op and makes the version getters return "".
     */
    public SqDevice device;
    public DeviceTheme theme;
    public int themeId;
    /**
     * Set by onUpgradeTaskReceived and cleared on theme events 5 and 9; sendThemeFile returns
     * early while it is null, and event 10 compares incoming task strings against it.
     */
    public UpgradeTask upgradeTask;
    //-----------------控件------------------//
    public ConstraintLayout previewLayout;
    public BannerViewPager bannerPager;
    public DrawableIndicator bannerIndicator;
    public Button purchaseButton;
    public ProgressBar progressBar;
    public TextView downloadProgressText;
    public TextView nameText;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView extraText;
    public TextView notSupportText;
    public ExpandableTextView introContent;
    public TextView introExtra;
    public LinearLayout cancelLayout;
    public LinearLayout deleteLayout;
    public ImageView previewImage;
    public RecyclerView recyclerView;
    public ThemeRecommendAdapter adapter;
    /**
     * Picks the update label over reinstall for a theme in use; seeded from the intent theme and
     * cleared after install event 9.
     */
    public boolean hasUpdate = false;
    /**
     * One-based page last loaded; loadRecommendations asks for the next one when loading more.
     */
    public int currentPage = 1;
    /**
     * Stays -1 until the first page arrives, so hasMorePages is false at first (1 * 10 < -1
     * fails).
     */
    public int totalCount = -1;
    /**
     * Guards against overlapping page requests; set in loadRecommendations and cleared in
     * appendThemes.
     */
    public boolean loadingMore = false;
    /**
     * Only grows: applyTheme appends each image and never clears, so the pager gets the whole
     * accumulated list.
     */
    public ArrayList<BannerData> bannerItems = new ArrayList<>();
    public List<DeviceTheme> themeList = new ArrayList<>();
    /**
     * Filled by setMatchingDevices and read by the description span and the unsupported-theme
     * dialog.
     */
    public List<ThemeDevice> matchedDevices = new ArrayList<>();
    /**
     * Bound to the main looper so delayed messages and the download callbacks it posts touch views
     * on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Runs 200 ms after cancelOrDelete, once the transfer cancel has had time to go out.
            if (msg.what == MSG_TRANSFER_CANCEL_OVER) {
                resetInstallState();
            } else if (msg.what == MSG_INSTALL_OVER) {
                hideLoading();
                if (state == 1) {
                    onThemeEvent(new ThemeEvent(109));
                }
            }
        }
    };
    /**
     * Set to 1 by theme event 108 and reset to 0 by events 3 and 109 and by a disconnect; it
     * decides whether events 106/107 hide the loading dialog and whether the timeout fakes event
     * 109.
     */
    public int state;
    /**
     * The running download, cancelled by cancelOrDelete(false) and onDestroy.
     */
    public DevicePackageDownloadTask downloadTask;

    @Override
    public void bindView() {
        // Every clickable view is routed to this.onClick; introContent and rl_purchase have no
        // branch there, so their taps are consumed without action.
        bannerPager = findViewById(R.id.banner_view);
        bannerIndicator = findViewById(R.id.indicator_view);
        nameText = findViewById(R.id.tv_theme_name);
        purchaseButton = findViewById(R.id.bt_purchase_install);
        downloadProgressText = findViewById(R.id.tv_download_progress);
        progressBar = findViewById(R.id.progress_bar);
        priceText = findViewById(R.id.tv_theme_price);
        originalPriceText = findViewById(R.id.tv_theme_price_original);
        extraText = findViewById(R.id.tv_theme_extra);
        notSupportText = findViewById(R.id.tv_not_support);
        introContent = findViewById(R.id.tv_theme_introduce_content);
        introExtra = findViewById(R.id.tv_theme_introduce_extra);
        previewLayout = findViewById(R.id.cl_video_preview);
        previewImage = findViewById(R.id.iv_video_preview);
        cancelLayout = findViewById(R.id.ll_download_cancel);
        deleteLayout = findViewById(R.id.ll_download_delete);
        recyclerView = findViewById(R.id.recycler_view_recommend);
        previewLayout.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        introContent.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        findViewById(R.id.rl_purchase).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_detail;
    }

    public final String getActivityTag() {
        // Object.toString gives class name plus identity hash, which tells this instance apart
        // from other open detail screens; it serves as the install owner tag and is matched
        // against MessageEvent 415 messages.
        return this.toString();
    }

    public final String getThemeVersion() {
        // For example, launch() passes no version extras, so the connected device's theme version
        // is used, or "" when no device was found.
        return !TextUtils.isEmpty(themeVersion) ? themeVersion : (device == null ? "" : device.getThemeversion());
    }

    public final String getDeviceVersion() {
        return !TextUtils.isEmpty(version) ? version : (device == null ? "" : device.getVersion());
    }

    /** 安装或升级主题操作*/
    public final void startPurchaseOrInstall() {
        // 是否支持主题
        if (!theme.getSupported()) {
            // An unsupported theme only gets an explanatory dialog listing the matching devices;
            // nothing is requested.
            TextDialogDelegate.show(this, getString(R.string.theme_not_support_buy_tip),
                    getString(R.string.theme_not_support_buy_content), getMatchingDevicesText(),
                    getString(R.string.understood), null);
            return;
        }
        // 是否需要购买
        if (!theme.supportedBuy()) {
            // 判断是否安装中
            if (ThinkRideApp.hasInstallTheme() || ThinkRideApp.transferState == 1) {
                // Refuses a second install while any theme install is recorded globally or
                // transferState is 1, which theme event 5 sets.
                Toasty.show(this, R.string.repeat_install_tip);
                return;
            }
            // Disabled until onUpgradeTaskReceived re-enables it, so repeated taps cannot request
            // several tasks.
            purchaseButton.setEnabled(false);
            // With a known device the request carries its firmware and theme versions; otherwise
            // both are sent empty.
            if (hasTuc()) {
                LogWrapper.e(TAG, "------>>>> " + getDeviceVersion() + " - " + getThemeVersion());
                mPresenter.createUpgradeTask(themeId, getDeviceVersion(), getThemeVersion());
            } else {
                mPresenter.createUpgradeTask(themeId, "", "");
            }
        } else {
            // Paid theme: the goods are serialized to JSON and the mall page with id 2 is opened;
            // a payment success later comes back as MessageEvent 407.
            ThemeGoods goods = new ThemeGoods(theme.getId(), theme.getName(), theme.getType(), theme.getPrice(), theme.getOriginalPrice(), theme.getCover());
            MallDelegateHolder.getDelegate().openPageByIdAndTitle(this, 2, tuc, new Gson().toJson(goods));
        }
    }

    public final boolean hasTuc() {
        return !TextUtils.isEmpty(tuc);
    }

    public final boolean isLocalDeviceMatch() {
        // True when no install theme is recorded globally, or when ThinkRideApp.isInstallingTheme
        // accepts this screen's tag. Every OTA and theme event handler is gated on it.
        return TextUtils.isEmpty(ThinkRideApp.installTheme) || ThinkRideApp.isInstallingTheme(getActivityTag());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.bt_purchase_install) {
            LogWrapper.e(TAG, "THEME \u70b9\u51fb\u5b89\u88c5");
            startPurchaseOrInstall();
        } else if (viewId == R.id.cl_video_preview) {
            // Opens the video preview player for the theme's video URL, starting at position 0.
            PlayerActivity.startWithPermission(this, new PlayerItem(theme.getName(), theme.getVideoUrl(), 0));
        } else if (viewId == R.id.ll_download_cancel) {
            // Cancel shows a loading dialog, then any pending timeout is replaced with a new
            // 20-second one so the dialog is dismissed even if no cancel result event comes back.
            showLoading(getString(R.string.cancel_ing));
            cancelOrDelete(false);
            removePendingMessages(MSG_INSTALL_OVER);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_INSTALL_OVER, 20 * 1000);
            }
        } else if (viewId == R.id.ll_download_delete) {
            // Deletion happens only when the confirm dialog reports 1.
            DeleteTipDialogHelper.showDeleteTip(this, getString(R.string.theme_delete_tip),
                    getString(R.string.theme_delete_content),
                    integer -> {
                        if (integer == 1) {
                            cancelOrDelete(true);
                        }
                    });
        }
    }

    /**
     * 蓝牙连接状态改变
     * @param event ConnectEvent
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatus(ConnectEvent event) {
        if (device == null) return;
        // A match on either mac or tuc counts; only a real disconnect of this device resets state
        // and drops the pending timeout and loading dialog.
        if (TextUtils.equals(event.getMac(), device.getMac()) || TextUtils.equals(event.getTuc(), device.getTuc())) {
            if (!DeviceSelector.isDeviceConnected(device)) {
                state = 0;
                removePendingMessages(MSG_INSTALL_OVER);
                hideLoading();
            }
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 415://未连接提示
                // Code 415 is handled only when its message equals this screen's tag, so other
                // open detail screens ignore it.
                if (TextUtils.equals(event.getMessage(), getActivityTag())) {
                    LogWrapper.e(TAG, "THEME \u8bbe\u5907\u672a\u8fde\u63a5\u63d0\u793a \u53d6\u6d88\u5b89\u88c5");
                    showTipDialog(getString(R.string.device_unconnect_tip),
                            getString(R.string.device_unconnect_content));
                    updateActionButtons(false);
                }
                break;
            case 407: // 支付成功的通知
                LogWrapper.e(TAG, "\u652f\u4ed8\u6210\u529f\u7684\u901a\u77e5:: ");
                // Both flags are updated locally, then refreshThemeView redraws the button text
                // from them.
                theme.setPurchased(1); // 标识为已购买
                theme.setCantBuy(1); // 不可购买了
                refreshThemeView();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaSendEvent(OtaEvent event) {
        // Ignored unless this screen owns the install or none is recorded.
        if (!isLocalDeviceMatch()) return;
        switch (event.getType()) {
            case 1:
                // Type 1 carries transfer progress as a percentage shown in the bar and text.
                int progress = event.getProgress();
                progressBar.setProgress(progress);
                downloadProgressText.setText(getString(R.string.theme_installing) + progress + "%");
                break;
            case 4:
                // Type 4 clears the recorded owner and resets transferState before redrawing the
                // idle buttons.
                ThinkRideApp.startThemeInstall("");
                if (isLocalDeviceMatch())
                    ThinkRideApp.transferState = 0;
                updateActionButtons(false);
                break;
            case 5:
                // Type 5 only clears this screen's entry in the install record and leaves the
                // views unchanged.
                ThinkRideApp.setInstallTheme(getActivityTag(), false);
                break;
        }
    }

    /**
     * 收到消息事件
     *
     * @param event ThemeEvent 主题消息通知
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeEvent(ThemeEvent event) {
        // Every code below is ignored unless this screen owns the install or none is recorded.
        if (!isLocalDeviceMatch()) return;
        int code = event.getCode();
        switch (code) {
            case 1:
                LogWrapper.e(TAG, "\u78c1\u76d8\u635f\u574f");
                break;
            case 2:
                LogWrapper.e(TAG, "\u78c1\u76d8\u7a7a\u95f4\u4e0d\u8db3");
                break;
            case 3:
                // Code 3 resets state, then resends the held task only while an install is
                // recorded and a task exists.
                state = 0;
                if (!ThinkRideApp.hasInstallTheme()) return;
                if (upgradeTask == null) return;
                DeviceWrapper.INSTANCE.sendThemeTask(upgradeTask.getTask());
                break;
            case 4:
                // Code 4 publishes this theme globally and asks the presenter to refresh it.
                selectThemeForUpgrade();
                break;
            case 5:
                LogWrapper.e(TAG, "\u4f20\u8f93\u5b8c\u6210\u3001\u6821\u9a8c\u6587\u4ef6--->>>");
                // Code 5: the task is consumed, and transferState 1 both blocks new installs in
                // startPurchaseOrInstall and makes updateActionButtons show 100% for a theme not
                // in use.
                upgradeTask = null;
                ThinkRideApp.transferState = 1;
                ThinkRideApp.startThemeInstall(getActivityTag());
                updateActionButtons(false);
                break;
            case 6:
                // Code 6: ownership is released before the failure dialog so another install can
                // start.
                ThinkRideApp.startThemeInstall("");
                showTipDialog(getString(R.string.theme_transfer_failed_tip),
                        getString(R.string.theme_transfer_failed_content));
                updateActionButtons(false);
                break;
            case 7:
                LogWrapper.e(TAG, "\u6821\u9a8c\u5b8c\u6210\u3001\u5b89\u88c5\u4e2d--->>>");
                // Code 7 arms the global install timeout and redraws the idle buttons.
                ThinkRideApp.scheduleInstallTimeout();
                updateActionButtons(false);
                break;
            case 8:
                // Code 8 shows the failure and runs cancelOrDelete(false), which also queues
                // resetInstallState 200 ms later.
                showTipDialog(getString(R.string.theme_install_failed_tip),
                        getString(R.string.theme_install_failed_content));
                cancelOrDelete(false);
                updateActionButtons(false);
                break;
            case 9:
                // Code 9 is success: the theme is marked in use, update is cleared and status 6 is
                // sent; if a task is still held, startPurchaseOrInstall runs again for a fresh
                // one.
                ThinkRideApp.startThemeInstall("");
                theme.setIsUsing(1);
                hasUpdate = false;
                DeviceWrapper.INSTANCE.sendThemeStatus(6, -1);
                if (upgradeTask != null) {
                    upgradeTask = null;
                    startPurchaseOrInstall();
                } else {
                    updateActionButtons(false);
                }
                break;
            case 108:
                // Code 108 sets state 1, which makes later 106/107 results leave the loading
                // dialog to the timeout.
                state = 1;
                break;
            case 109:
                // Code 109 ends a cancel: timeout dropped, loading hidden, state back to 0.
                removePendingMessages(MSG_INSTALL_OVER);
                hideLoading();
                state = 0;
                break;
            case 10:
                // Code 10 compares the reported task with the held one: with no task, status 5 is
                // sent; with a different task, installProgress is bumped and status 5 sent; with
                // the same task, it is resent. Example: installProgress 0 and a foreign task gives
                // 1, so the next 106/107 result restarts this screen's install.
                String value = event.getData();
                LogWrapper.e(TAG, "THEME \u4e3b\u9898\u4f20\u8f93\u4e2d--->>> " + ThinkRideApp.installProgress + " - " + value + " - " + upgradeTask);
                if (upgradeTask == null) {
                    DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                } else {
                    if (!TextUtils.equals(value, upgradeTask.getTask())) {
                        ThinkRideApp.installProgress++;
                        DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                    } else {
                        DeviceWrapper.INSTANCE.sendThemeTask(upgradeTask.getTask());
                    }
                }
                break;
            case 106:
            case 107:// 取消/删除安装结果
                // With state 0 the result ends the loading at once; with state 1 the 20-second
                // timeout finishes it instead.
                if (state == 0) {
                    removePendingMessages(MSG_INSTALL_OVER);
                    hideLoading();
                }
                // Nothing more to do when no install is recorded; otherwise ownership is released
                // before the buttons are redrawn.
                if (!ThinkRideApp.hasInstallTheme()) return;
                ThinkRideApp.startThemeInstall("");
                updateActionButtons(false);
                LogWrapper.e(TAG, "\u53d6\u6d88/\u5220\u9664\u5b89\u88c5\u7ed3\u679c::" + code + " - " + ThinkRideApp.installProgress);
                // 判断是否需要升级
                if (ThinkRideApp.installProgress == 1) {
                    LogWrapper.e(TAG, "\u53d6\u6d88\u540e\u7ee7\u7eed\u6267\u884c\u5347\u7ea7\u5b89\u88c5::" + code);
                    startPurchaseOrInstall();
                }
                break;
            case 11:// 取消传输
                ThinkRideApp.startThemeInstall("");
                LogWrapper.e(TAG, "\u53d6\u6d88\u4f20\u8f93\u6587\u4ef6::" + code);
                break;
            case 104:
                // Code 104: after the user acknowledges, the transfer is cancelled through
                // cancelOrDelete(false).
                TextDialogDelegate.show(this, getString(R.string.theme_cant_install_tip),
                        getString(R.string.theme_cant_install_content),
                        getString(R.string.understood),
                        new Runnable() {
                            @Override
                            public void run() {
                                cancelOrDelete(false);
                            }
                        });
                break;
            case 105:
                // Code 105 builds its message from the configured minimum OTA battery level, then
                // cancels the same way as 104.
                TextDialogDelegate.show(this, getString(R.string.theme_cant_install_tip),
                        getString(R.string.ota_warning_energy_low_theme, PreferencesManager.getOtaUpgradeMinBattery()),
                        getString(R.string.understood),
                        new Runnable() {
                            @Override
                            public void run() {
                                cancelOrDelete(false);
                            }
                        });
                break;
        }
    }

    /** 设置适配设备文本及“全部”点击入口*/
    public final void setupDescriptionSpan() {
        // Posted so the view has been laid out and getWidth returns the real width rather than 0.
        introExtra.post(new Runnable() {
            @Override
            public void run() {
                int lineAvailableWidth = introExtra.getWidth();
                String baseText = getMatchingDevicesText();
                // Lays the text out at the view's width only to count lines; nothing is drawn.
                StaticLayout staticLayout = new StaticLayout(baseText, introExtra.getPaint(),
                        lineAvailableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // Text over three lines is cut to three times the first line's length minus 6
                // characters, leaving room for the ellipsis and the trailing link. Example: first
                // line ends at 20, so 54 characters are kept plus "...".
                if (staticLayout.getLineCount() > 3) {
                    int end = staticLayout.getLineEnd(0) * 3 - 6;
                    baseText = baseText.substring(0, end) + "...";
                }
                String allText = getString(R.string.all);
                String text = baseText + allText;
                // The span covers exactly the appended all-text, from the end of the base text to
                // the end of the string.
                int start = baseText.length();
                int stop = start + allText.length();
                SpannableString spannableString = new SpannableString(text);
                ClickableSpan allClickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the full list of matched devices in a dialog.
                        DeviceSupportDialog.showSupportDialog(getContext(),
                                getString(R.string.theme_match_device_version),
                                matchedDevices);
                    }
                };
                spannableString.setSpan(allClickSpan, start, stop, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // Recolors the link to the theme blue while turning the underline off.
                UnderlineSpan allUnderlineSpan = new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        super.updateDrawState(paint);
                        paint.setColor(getResources().getColor(R.color.text_theme_blue));
                        paint.setUnderlineText(false);
                    }
                };
                spannableString.setSpan(allUnderlineSpan, start, stop, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                introExtra.setText(spannableString);
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                introExtra.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }

    @Override
    public ThemeDetailPresenter setPresenter() {
        return new ThemeDetailPresenter();
    }

    public final void setup() {
        // Intent fields are read before anything else because the device lookup and all presenter
        // requests depend on them.
        tuc = getIntent().getStringExtra(ETC);
        version = getIntent().getStringExtra(ETC_VER);
        themeVersion = getIntent().getStringExtra(ETC_THM_VER);
        device = ConnectHelper.getInstance().getDeviceByTucInList(tuc);
        // Null when launched through launch(), which puts no theme extra; the views then stay
        // empty until applyTheme supplies the theme.
        theme = getIntent().getParcelableExtra(ETC_THM_DATA);
        if (theme != null)
            hasUpdate = theme.getHasUpdate();
        themeId = getIntent().getIntExtra(EXT_ID, 0);
        MallDelegateHolder.getDelegate().setupBanner(this, bannerPager, bannerIndicator, null, null);
        // Recommendations are shown two per row, with a load-more footer whose placeholder is made
        // visible.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ThemeRecommendAdapter(R.layout.adapter_theme_recommend, themeList, this);
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_theme_load_more, null);
        footer.findViewById(R.id.view_placeholder).setVisibility(View.VISIBLE);
        adapter.showFooter(footer);
        recyclerView.setAdapter(adapter);
        // Reaching the bottom loads the next page only while hasMorePages holds.
        recyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                if (hasMorePages()) {
                    loadRecommendations(true);
                }
            }
        });
        // Fires detail, install check and related-theme requests; loadRecommendations(false) then
        // clears the list and requests currentPage.
        mPresenter.loadThemeDetail(getTuc(), themeId, getDeviceVersion(), getThemeVersion());
        mPresenter.checkThemeInstalled(themeId, getTuc());
        mPresenter.loadThemes(themeId);
        loadRecommendations(false);
        // Draws whatever the intent carried; returns at once when no theme was passed.
        refreshThemeView();
    }

    /**
     * 取消/删除操作
     *
     * @param isDelete boolean
     */
    public final void cancelOrDelete(boolean isDelete) {
        // Both paths release ownership and cancel the transfer; delete removes the stored theme
        // directory, cancel stops the running download, and both queue resetInstallState 200 ms
        // later.
        ThinkRideApp.startThemeInstall("");
        OtaManager.getInstance().cancelTransfer();
        if (isDelete) {
            FileUtil.deleteDir(new File(theme.getThemeStoragePath(ThinkRideApp.getApplication())));
        } else if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
        handler.sendEmptyMessageDelayed(MSG_TRANSFER_CANCEL_OVER, 200);
    }

    public final String getThemeDescription() {
        return theme.getDescription();
    }

    public final String getMatchingDevicesText() {
        // Builds the label, a colon, then each device as name, model and version joined by the
        // Chinese enumeration comma; the trailing comma is removed when the list is not empty.
        // Example: two devices give "label:A M1 1.0、B M2 2.0".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.matching_device)).append(":");
        for (ThemeDevice device : matchedDevices) {
            stringBuilder.append(device.getProductName()).append(" ")
                    .append(device.getModel()).append(" ")
                    .append(device.getVersion()).append("\u3001");
        }
        if (matchedDevices.size() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    public void onDestroy() {
        // The download is stopped and all queued messages dropped so no callback or
        // resetInstallState touches views after destruction.
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    /** 更新购买、安装按钮状态*/
    public final void updateActionButtons(boolean isInstalling) {
        // With no theme only the delete entry is hidden; the other controls stay unchanged.
        if (theme == null) {
            deleteLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // The delete entry follows whether a theme package is stored locally.
        if (theme.hasThemePackage(ThinkRideApp.getApplication())) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.INVISIBLE);
        }
        // A purchasable theme hides delete and shows purchase plus price; visibilities of the
        // other controls are left as they were.
        if (theme.supportedBuy()) {
            deleteLayout.setVisibility(View.INVISIBLE);
            purchaseButton.setText(getString(R.string.purchase) + theme.getPriceText());
        } else {
            // Free theme label: update or reinstall when already in use, depending on hasUpdate,
            // otherwise install.
            if (theme.getIsUsing()) {
                if (hasUpdate) {
                    purchaseButton.setText(getString(R.string.update));
                } else {
                    purchaseButton.setText(getString(R.string.reinstall));
                }
            } else {
                purchaseButton.setText(getString(R.string.install));
            }
            // Installing swaps the button for the progress bar, progress text and cancel entry.
            if (isInstalling) { // 安装中
                purchaseButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                downloadProgressText.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.INVISIBLE);
            } else { // 传输、安装、成功、取消
                // An in-use theme returns to the plain button with progress and cancel hidden;
                // delete keeps the state set above.
                if (theme.getIsUsing()) {
                    purchaseButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downloadProgressText.setVisibility(View.INVISIBLE);
                    cancelLayout.setVisibility(View.INVISIBLE);
                } else {
                    purchaseButton.setVisibility(View.VISIBLE);
                    if (theme.hasThemePackage(ThinkRideApp.getApplication())) {
                        deleteLayout.setVisibility(View.VISIBLE);
                    } else {
                        deleteLayout.setVisibility(View.INVISIBLE);
                    }
                    cancelLayout.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downloadProgressText.setVisibility(View.INVISIBLE);
                    // Any nonzero transferState presets the hidden bar and text to 100%, so they
                    // read complete when shown next.
                    if (ThinkRideApp.transferState != 0) {// 传输、安装、成功状态下
                        progressBar.setProgress(100);
                        downloadProgressText.setText(getString(R.string.theme_installing) + "100%");
                    }
                }
            }
        }
    }

    /** 显示提示语*/
    public final void showTipDialog(String title, String msg) {
        TextDialogDelegate.show(this, title, msg, getString(R.string.understood), null);
    }

    /** 显示主题详情页面数据视图*/
    public final void refreshThemeView() {
        if (theme == null) return;
        // tvTitle is the toolbar title from the base activity.
        tvTitle.setText(theme.getName());
        try {
            // The unsupported note is toggled only when package info is present; otherwise its
            // visibility is left alone.
            if (theme.getPackageInfo() != null) {
                if (theme.getSupported()) {
                    notSupportText.setVisibility(View.GONE);
                } else {
                    notSupportText.setVisibility(View.VISIBLE);
                }
            }
            // The video cover loads with placeholder and failure images and caches both source and
            // transformed data on disk.
            RequestBuilder<Drawable> layer = Glide.with(this).load(theme.getVideoImg())
                    .placeholder(R.drawable.img_layer_placeholder)
                    .error(R.drawable.img_layer_placeholder_fail);
            layer.diskCacheStrategy(DiskCacheStrategy.ALL).into(previewImage);
            nameText.setText(theme.getName());
            priceText.setText(theme.getPriceText());
            originalPriceText.setText(theme.getOriginalPriceText());
            // Strikes through the original price while keeping the view's other paint flags.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Extra line reads " | " + theme label + " | " + file size text.
            StringBuilder builder = new StringBuilder(" | ");
            builder.append(getString(R.string.theme))
                    .append(" | ")
                    .append(theme.getFileSizeText());
            extraText.setText(builder.toString());
            String themeDescription = getThemeDescription();
            // The description starts collapsed, with expand and shrink hints colored theme blue.
            introContent.setExpandText(getString(R.string.expand));
            introContent.setShrinkText(getString(R.string.shrink));
            introContent.setExpandHintColor(ContextCompat.getColor(this, R.color.text_theme_blue));
            introContent.setOriginText(themeDescription);
            introContent.setExpand(false);
            setupDescriptionSpan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateActionButtons(false);
    }

    public void setInstallStatusPending(int isPending, String type, boolean isUpgrade) {
        // The arguments are not used; a nonzero transferState of 2 makes a not-in-use theme show
        // 100% once its progress views appear.
        if (isLocalDeviceMatch()) {
            ThinkRideApp.transferState = 2;
        }
        updateActionButtons(false);
    }

    /**
     * 进入主题详情
     * @param context Context.
     * @param themeId int
     */
    public static void launch(Context context, int themeId) {
        // Opens with the current device's tuc, or "" without one, and no theme object, so the
        // detail must come from the presenter.
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        String tuc = device != null ? device.getTuc() : "";
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(ETC, tuc);
        intent.putExtra(EXT_ID, themeId);
        context.startActivity(intent);
    }

    /**
     * 启动文件下载
     *
     * @param isDownloadIni     true 下载 ini 文件，false 下载主题包
     * @param localSavePath     本地保存路径
     */
    public final void startDownload(boolean isDownloadIni, String localSavePath) {
        // Downloads the ini file when isDownloadIni is set, otherwise the package, both to the
        // same local path.
        downloadTask = RequestFactory.create(isDownloadIni ? theme.getIniUrl() : theme.getPackUrl(), localSavePath, new DownloadListener() {
            @Override
            public void onDownloadCanceled() {
               // A cancel only logs; cancelOrDelete has already reset the views.
               LogWrapper.e("\u6587\u4ef6\u4e0b\u8f7d\u53d6\u6d88>>>> ");
            }

            @Override
            public void onDownloadFailed() {
                LogWrapper.e("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25>>>> ");
                // Listener callbacks are posted to the main-thread handler before touching views.
                handler.post(() -> {
                    downloadTask = null;
                    showTipDialog("", getString(R.string.network_error));
                    updateActionButtons(false);
                });
            }

            @Override
            public void onDownloadSuccess(String savePath) {
                LogWrapper.e("\u4e0b\u8f7d\u6210\u529f\u6587\u4ef6>>>> " + savePath);
                handler.post(() -> {
                    // After the ini file the package download starts in a second pass; after the
                    // package the theme is moved into place and sent.
                    if (isDownloadIni) {
                        downloadTask = null;
                        startDownload(false, localSavePath);
                    } else {
                        downloadProgressText.setText(R.string.theme_installing);
                        theme.moveToFile(ThinkRideApp.getApplication());
                        sendThemeFile();
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                LogWrapper.e("\u6587\u4ef6\u4e0b\u8f7d\u8fdb\u5ea6>>>> " + progress);
                handler.post(() -> {
                    progressBar.setProgress(progress);
                    downloadProgressText.setText(getString(R.string.theme_downloading) + progress + "%");
                });
            }
        });
    }

    /**
     * 加载推荐数据
     * @param isLoadMore true 加载更多
     */
    public final void loadRecommendations(boolean isLoadMore) {
        // A request already in flight makes further calls no-ops until appendThemes clears the
        // flag.
        if (loadingMore) return;

        // A fresh load empties the list, but the page number is not reset and currentPage itself
        // is requested again.
        if (!isLoadMore) {
            LogWrapper.e(TAG, "\u8bf7\u6c42-------------------\u300b\u300b\u300b \u6e05\u9664\u6570\u636e");
            themeList.clear();
        }
        adapter.setLoadingFooterState(true, true, isPageSizeReached());
        loadingMore = true;
        // Example: currentPage 2 requests page 3 when loading more and page 2 on a refresh; pages
        // hold 10 items, matching hasMorePages.
        int targetPage = isLoadMore ? currentPage + 1 : currentPage;
        mPresenter.loadThemePage(themeId, targetPage, 10);
    }

    public void onUpgradeTaskReceived(UpgradeTask task) {
        // Re-enabled first so a failed or empty reply still frees the button.
        purchaseButton.setEnabled(true);
        if (task == null) return;
        // Any unsuccessful task is reported with the device-unconnected dialog and the task is
        // discarded.
        if (!task.isSuccess()) {
            showTipDialog(getString(R.string.device_unconnect_tip), getString(R.string.device_unconnect_content));
            return;
        }
        upgradeTask = task;
        theme.setUpgradeTask(task);
        LogWrapper.e(TAG, "\u5347\u7ea7\u4efb\u52a1: " + task);
        // 判断是否下载了
        if (FileUtil.isExist(theme.getInitPath(ThinkRideApp.getApplication())) &&
                FileUtil.isExist(theme.getThemePath(ThinkRideApp.getApplication()))) {
            // Both files already on disk: progress shows complete and sending starts without a
            // download.
            updateActionButtons(true);
            progressBar.setProgress(100);
            downloadProgressText.setText(R.string.theme_installing);
            sendThemeFile();
        } else {
            // Files missing: the user confirms a mobile-data download first.
            showMobileNetworkDialog(task);
        }
    }

    /**
     * 进入主题详情
     * @param context Context
     * @param tuc     String
     * @param theme   DeviceTheme
     */
    public static void launchWithTheme(Context context, String tuc, DeviceTheme theme) {
        // Opens a detail screen with the theme object supplied, so its views can be filled before
        // the presenter replies.
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(ETC, tuc);
        intent.putExtra(EXT_ID, theme.getId());
        intent.putExtra(ETC_THM_DATA, theme);
        context.startActivity(intent);
    }

    public final void prepareThemeInstall() {
        // Shows the installing controls before either sending stored files or starting the
        // ini-then-package download.
        updateActionButtons(true);
        if (FileUtil.isExist(theme.getInitPath(ThinkRideApp.getApplication())) &&
                FileUtil.isExist(theme.getThemePath(ThinkRideApp.getApplication()))) {
            progressBar.setProgress(100);
            downloadProgressText.setText(R.string.theme_installing);
            sendThemeFile();
        } else {
            startDownload(true, theme.getThemeStoragePath(ThinkRideApp.getApplication()));
        }
    }

    /** 选中主题*/
    public final void selectThemeForUpgrade() {
        // Publishes this theme's id in spareCount and the theme itself as the global installing
        // theme.
        ThinkRideApp.spareCount = theme.getId();
        ThinkRideApp.installingTheme = theme;
        mPresenter.refreshTheme(theme);
    }

    /** 进入主题详情下*/
    public static void launchWithVersions(
            Context     context,
            String      tuc,
            String      version,
            String      themeVersion,
            DeviceTheme theme) {
        // Same as launchWithTheme but also passes explicit device and theme versions, which take
        // priority over the device's own values.
        Intent intent = new Intent(context, ThemeDetailActivity.class);
        intent.putExtra(ETC, tuc);
        intent.putExtra(ETC_VER, version);
        intent.putExtra(ETC_THM_VER, themeVersion);
        intent.putExtra(EXT_ID, theme.getId());
        intent.putExtra(ETC_THM_DATA, theme);
        context.startActivity(intent);
    }

    public final void removePendingMessages(int type) {
        // Removes only messages of the given what code; other queued messages stay.
        if (handler != null) {
            handler.removeMessages(type);
        }
    }

    public final void resetInstallState() {
        // Sends status 5, resets transferState when this screen matches, then records the theme as
        // not installed for this tuc.
        DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
        if (isLocalDeviceMatch()) {
            ThinkRideApp.transferState = 0;
        }
        mPresenter.setThemeInstalled(themeId, getTuc(), 0);
        updateActionButtons(false);
    }

    @Override
    public void onItemClick(DeviceTheme data, int position) {
        // Opens a new detail screen for the tapped recommendation with the same device tuc.
        launchWithTheme(this, getTuc(), data);
    }

    public void applyTheme(DeviceTheme data) {
        if (data != null) {
            // The new theme replaces the current one and its images are appended to the banner
            // list.
            theme = data;
            refreshThemeView();
            if (data.getImgsData() != null) {
                List<BannerData> list = new ArrayList<>();
                for (String l : data.getImgsData()) {
                    list.add(new BannerData("", l));
                }
                bannerItems.addAll(list);
            }
        }
        // Runs even when data is null, redrawing the existing banner items.
        bannerPager.refreshData(bannerItems);
    }

    public void appendThemes(List<DeviceTheme> themes, int page, int total) {
        // Cleared even for a null list so later scrolls can retry; paging values change only when
        // data arrived.
        loadingMore = false;
        if (themes != null) {
            themeList.addAll(themes);
            currentPage = page;
            totalCount = total;
        }
        adapter.notifyDataSetChanged();
        adapter.setLoadingFooterState(false, hasMorePages(), isPageSizeReached());
    }

    public final void sendThemeFile() {
        if (upgradeTask == null) return;
        // The screen's own tuc is preferred; the task's tuc is the fallback when the screen has
        // none.
        String targetTuc = hasTuc() ? getTuc() : upgradeTask.getTuc();
        boolean isConnected = OtaManager.getInstance().isTransportReady() &&
                DeviceWrapper.INSTANCE.isDeviceConnectByTuc(targetTuc);
        // 判断是否连接发送吧
        LogWrapper.e(TAG, "\u53d1\u9001\u6587\u4ef6--->>> " + getTuc() + " - " + upgradeTask.getTuc() + " - " + isConnected);
        // Sending requires both the OTA transport and a device connected under the target tuc.
        if (!isConnected) {
            // 未连接，显示弹窗提示
            showTipDialog(getString(R.string.device_unconnect_tip),
                    getString(R.string.device_unconnect_content));
            updateActionButtons(false);
            return;
        }
        if (isLocalDeviceMatch()) {
            ThinkRideApp.transferState = 0;
        }
        // This instance becomes the recorded install owner before status 1 is sent.
        ThinkRideApp.startThemeInstall(getActivityTag());
        DeviceWrapper.INSTANCE.sendThemeStatus(1, -1);
    }

    public void setMatchingDevices(List<ThemeDevice> devices) {
        // Devices are appended, not replaced, and the description span is rebuilt to include them.
        if (devices == null) return;
        matchedDevices.addAll(devices);
        setupDescriptionSpan();
    }

    /**
     * 显示使用流量数据弹窗
     */
    public final void showMobileNetworkDialog(UpgradeTask task) {
        // The prompt includes the task's file size; a reply of 1 starts prepareThemeInstall.
        ChooseDialogDelegate.show(this, "",
                String.format(getString(R.string.use_mobile_network_tip), task.getTdFileSizeText()),
                integer -> {
                    if (integer == 1) {
                        prepareThemeInstall();
                    }
                });
    }

    public final String getTuc() {
        return tuc;
    }

    public final boolean hasMorePages() {
        // Example: page 2 with 25 total gives 20 < 25, so more exist; page 3 gives 30 < 25, so
        // none remain.
        return currentPage * 10 < totalCount;
    }

    public final boolean isPageSizeReached() {
        // True once the total reaches one full page of 10; passed to the footer state.
        return totalCount >= 10;
    }
}
