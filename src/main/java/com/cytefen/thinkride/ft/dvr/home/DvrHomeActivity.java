/*
 * Runs the dash-camera media screen: a pager of two or three tabs (recorded videos on the device,
 * pictures on the device, and files saved on the phone), each with its own bottom action panel.
 * launch packs the device identity, start type, lock support and default tab into the Intent, and
 * onCreate reads them back to build the fragments before the pager adapter is set. Once onResume
 * registers with EventBus, the screen is driven by main-thread events: connection changes trigger
 * list fetches, and list results are handed to the fragments. Download and unlock progress opens a
 * full-screen popup, and a QR scan of the device's access point starts a Wi-Fi connect. Panel open
 * states, the button enable flags and the progress popup are shared fields that the click handlers
 * and event handlers both read and change; onDestroy cancels the retry timer and unregisters from
 * EventBus.
 */
package com.cytefen.thinkride.ft.dvr.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoToVideoWrapper;
import com.cytefen.thinkride.ft.dvr.home.bean.VideoWrapperBean;
import com.cytefen.thinkride.ft.dvr.home.fragment.LocalFragment;
import com.cytefen.thinkride.ft.dvr.home.fragment.PictureFragment;
import com.cytefen.thinkride.ft.dvr.home.fragment.VideoFragment;
import com.cytefen.thinkride.ft.dvr.playing.DvrPlayingActivity;
import com.cytefen.thinkride.ft.imageviewer.ImageOnlineActivity;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean.DvrResponse;
import com.cytefen.thinkride.ft.wifiap.DvrScanQRCodeActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ProgressChangeEvent;
import unnamed.DownloadStatusEvent;
import unnamed.VideoList;
import unnamed.LabelHolder;
import unnamed.PicDataChangeEvent;
import unnamed.TabConfig;
import unnamed.IntentHolder;
import unnamed.DvrCancelEvent;
import unnamed.QuestDataEvent;
import unnamed.MediaFileDownloader;
import unnamed.DeleteFileEvent;
import unnamed.SaveToDcimFinishedEvent;
import unnamed.DeleteVideoEvent;
import unnamed.FlagHolder;
import unnamed.WifiResultEvent;
import unnamed.DownloadPortConnectionEvent;
import unnamed.VideoWrapperHolder;
import unnamed.VideoListHolder;
import unnamed.LocalVideoSelectionEvent;
import unnamed.DownloadFinishedEvent;
import unnamed.DownloadResultEvent;
import unnamed.VideoUnlockEvent;
import unnamed.DvrDownloadManager;
import unnamed.DvrVideoUpdateEvent;
import unnamed.SaveToAlbumEvent;
import unnamed.DownloadCancelEvent;
import unnamed.DownloadConnectionFailEvent;
import unnamed.DvrVideoPlayEvent;
import unnamed.ShareVideoEvent;
import unnamed.DvrHelper;
import unnamed.DvrPauseEvent;
import unnamed.DeviceUnbindEvent;
import unnamed.SetBottomStateEvent;
import unnamed.VideoUnlockResultEvent;
import unnamed.DvrDownloadCompleteEvent;

public class DvrHomeActivity extends com.pelnorex.thinkride.base.BaseActivity<DvrHomePresent> {

    /**
     * Intent extra keys; launch writes them and onCreate reads them, so both sides must use the
     * same constants.
     */
    private final static String K_TUC = "tuc";
    private final static String K_MAC = "mac";
    private final static String K_TYPE = "start_type";
    private final static String K_LOCK = "lock_support";
    private final static String K_DEFAULT_TAB = "default_tab";

    /**
     * Request code given to the QR scan screen; onActivityResult only sends data to
     * handleScanResult when this code comes back with RESULT_OK.
     */
    private static final int SCAN_QR_CODE = 101;

    private QMUITopBarLayout topBar;
    private ViewGroup homeTab;
    private TextView homeTabText;
    private ImageView homeTabIcon;
    private ViewGroup picTab;
    private TextView picTabText;
    private ImageView picTabIcon;
    private ViewGroup downTab;
    private TextView downTabText;
    private ImageView downTabIcon;
    private QMUIViewPager viewPager;

    private ImageView homeDownImage;
    private ImageView unlockImage;
    private ImageView deleteImage;
    private LinearLayoutCompat unlockLayout;

    private LinearLayoutCompat videoDownLayout;

    private ImageView picDownImage;
    private ImageView picDeleteImage;
    private LinearLayoutCompat picDeleteLayout;

    private ImageView localDeleteImage;
    private TextView localDeleteText;
    private LinearLayoutCompat localBottomLayout;

    private VideoFragment videoFragment;
    private PictureFragment pictureFragment;
    private LocalFragment localFragment;

    private TextView selectButtonText;

    /**
     * deviceMac and deviceTuc identify the device this screen was opened for; isDeviceConnected
     * compares them with the device DvrHelper is currently linked to.
     */
    private String deviceMac;
    private String deviceTuc;
    /**
     * Parts of the scanned QR query split on '&': index 0 is used as the SSID, index 1 as the
     * password, and an optional index 2 holds a key=value flag read by connectCurrentWifi.
     */
    private String[] apInfo;
    /**
     * A value of 1 removes the picture page, so the pager has two pages and page 1 is the local
     * page; any other value gives three pages with local at index 2.
     */
    private int startType;
    private boolean lockSupported;
    private Dialog storageDialog;

    /**
     * Set from TabConfig type 4 events and cleared on every toggleVideoPanel call; onViewClick
     * checks them before running the download, unlock or delete actions.
     */
    private boolean downloadEnabled;
    private boolean unlockEnabled;
    private boolean deleteEnabled;

    /**
     * Set from TabConfig type 5 events; they gate the picture save and delete buttons.
     */
    private boolean picSaveEnabled;
    private boolean picDeleteEnabled;

    /**
     * Holds the value returned by localFragment.setAllSelected or sent by
     * LocalVideoSelectionEvent; the local delete button acts only while it is true.
     */
    private boolean localAllSelected;

    /**
     * Pager position last reported by onPageSelected; resetPanels uses it to decide which fragment
     * and panel to reset.
     */
    private int currentTab = 0;

    /**
     * Remembered open state of each bottom panel, so returning to a page with initializeOnly=true
     * shows its panel as the user left it.
     */
    private boolean videoPanelOpen = false;
    private boolean picPanelOpen = false;
    private boolean localPanelOpen = false;

    /**
     * The window and its content are created together and cleared together in
     * dismissProgressPopup; a null window means the next progress event builds a new popup.
     */
    private PopupWindow progressPopupWindow = null;
    private DownloadProgressPopup progressPopup = null;
    private boolean progressPopupShowing = false;

    /**
     * Delay in milliseconds before scheduleFetchAll checks whether the video list is still empty
     * and retries.
     */
    private static final int TIME = 8000;
    final int pageSize = 10;
    int listMode = 2;
    /**
     * List type passed to DvrHelper.requestImageList by both fetch paths.
     */
    int fetchType = 2;

    /**
     * Retry tasks run on this Timer's own background thread; onDestroy cancels it and sets it to
     * null.
     */
    private Timer fetchTimer = new Timer();
    private final int fetchDelayMs = TIME;

    /**
     * Starts at -1, so the first play request always passes the 1000 ms debounce in onPlayVideo.
     */
    private long lastPlayTime = -1;
    @Override
    public DvrHomePresent setPresenter() {
        return new DvrHomePresent();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added so the screen can be started from a Context that is not an
     * Activity.
     */
    public static void launch(Context context, String mac, String tuc, int startType, boolean lockSupport, int defaultTab) {
        Intent intent = new Intent(context, DvrHomeActivity.class);
        intent.putExtra(K_TUC, tuc);
        intent.putExtra(K_MAC, mac);
        intent.putExtra(K_TYPE, startType);
        intent.putExtra(K_LOCK, lockSupport);
        intent.putExtra(K_DEFAULT_TAB, defaultTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The close animation is applied after super.finish so it replaces the default exit transition
     * for this screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_close_enter, R.anim.anim_close_exit);
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled
     * a second time.
     */
    private TextView getTitleView() {
        TextView mTitle = new TextView(this);
        final String title = getString(R.string.tachograph);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        mTitle.setTextColor(getResources().getColor(R.color.textColor));
        return mTitle;
    }

    /**
     * Only the icon selection changes here; setCurrentItem fires onPageSelected when the page
     * actually changes, and that listener handles the panels.
     */
    private void selectHomeTab() {
        homeTabIcon.setSelected(true);
        picTabIcon.setSelected(false);
        downTabIcon.setSelected(false);
        viewPager.setCurrentItem(0);
    }

    private void selectPicTab() {
        homeTabIcon.setSelected(false);
        picTabIcon.setSelected(true);
        downTabIcon.setSelected(false);
        viewPager.setCurrentItem(1);
    }

    /**
     * The local page sits at index 1 when startType is 1 and at index 2 otherwise, matching the
     * adapter in initViewPager.
     */
    private void selectDownTab() {
        homeTabIcon.setSelected(false);
        picTabIcon.setSelected(false);
        downTabIcon.setSelected(true);
        viewPager.setCurrentItem(startType == 1 ? 1 : 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dvrDownloadConnectionFailEvent(DownloadConnectionFailEvent event) {
        Toasty.show(this, R.string.download_failed_to_retry);
    }

    /**
     * The adapter returns fragment instances built in onCreate, so those fields must be set before
     * this runs; a position outside the count returns null.
     */
    private void initViewPager() {
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return videoFragment;
                    case 1:
                        return startType == 1 ? localFragment : pictureFragment;
                    case 2:
                        return localFragment;

                }
                return null;
            }

            @Override
            public int getCount() {
                // Example: startType 1 gives 2 pages (video, local); any other value gives 3
                // (video, picture, local).
                return startType == 1 ? 2 : 3;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // selectXTab calls setCurrentItem with the position already showing, so the listener
            // does not fire again; initializeOnly=true restores the page's remembered panel state
            // instead of flipping it.
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                switch (position) {
                    case 0:
                        selectHomeTab();
                        toggleVideoPanel(true);
                        break;
                    case 1:
                        // With startType 1 the second page is the local list, so the download tab
                        // is highlighted and the local panel restored.
                        if (startType == 1) {
                            selectDownTab();
                            toggleLocalPanel(true);
                        } else {
                            selectPicTab();
                            togglePicPanel(true);
                        }

                        break;
                    case 2:
                        selectDownTab();
                        toggleLocalPanel(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The left button only finishes the activity, which also plays the close animation set in
     * finish.
     */
    private void initTopBar() {

        final TextView mTitle = getTitleView();
        topBar.setBorderColor(getResources().getColor(R.color.white));
        topBar.setCenterView(mTitle);
        // 添加左侧按钮
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The TUC match is tried first, and the MAC is compared only when the TUC is empty or differs.
     * Example: empty TUC, MAC equal to DvrHelper's MAC and isConnected true gives true; a matching
     * identity with isConnected false gives false.
     */
    public boolean isDeviceConnected() {
        boolean available = !TextUtils.isEmpty(deviceTuc)
                && Objects.equals(deviceTuc, DvrHelper.getInstance().getTuc());
        if (!available && !TextUtils.isEmpty(deviceMac)) {
            available = Objects.equals(deviceMac, DvrHelper.getInstance().getMac());
        }
        final boolean connected = DvrHelper.getInstance().isConnected();
        return available && connected;
    }

    /**
     * Three request codes are handled: the scan code needs RESULT_OK, 0x21 opens the QR scanner
     * whatever the result code, and 111 is forwarded to videoFragment only on RESULT_OK; super is
     * called for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.pelnorex.thinkride.util.LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == SCAN_QR_CODE && resultCode == Activity.RESULT_OK) {
            handleScanResult(data);
        } else if (requestCode == 0x21) {
            DvrScanQRCodeActivity.start(this, SCAN_QR_CODE);
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if (videoFragment != null) {
                    videoFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This event is also posted when the user confirms cancelling in the progress popup, so the
     * popup closes in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDvrPop(DownloadFinishedEvent event) {
        dismissProgressPopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectWifiResult(WifiResultEvent event) {
        // Only result 1 acts: the bottom panels leave edit mode, loading is shown, and the
        // keep-networking dialog is opened with a second dialog on its first button.
        if (event.getResult() == 1) {
            setEditMode(false);
            showLoading("");
            ShowDialogUtil.showKeepNetworkingWithApConnectedDialog(this,
                    view -> ShowDialogUtil.showKeepNetworkingCourseDialog(this), view -> {});
        }
    }

    /**
     * Order matters: bindViews must run before unlockLayout is used, the fragments must exist
     * before initViewPager builds the adapter, and the default tab is selected only after the
     * adapter is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DvrHelper.getInstance().sendPathResponse(this.getClass().getSimpleName());
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_layout_dvr_home, null));
        bindViews();

        deviceMac = getIntent().getStringExtra(K_MAC);
        deviceTuc = getIntent().getStringExtra(K_TUC);
        startType = getIntent().getIntExtra(K_TYPE, 0);
        lockSupported = getIntent().getBooleanExtra(K_LOCK, false);
        // The video and picture fragments get the inverse of lock support; the local fragment gets
        // true unless startType is 1.
        videoFragment = VideoFragment.newInstance(!lockSupported);
        pictureFragment = PictureFragment.newInstance(!lockSupported);
        localFragment = LocalFragment.newInstance(startType != 1);
        unlockLayout.setVisibility(lockSupported ? View.VISIBLE : View.GONE);


        resetDownloadFlags();
        initTopBar();
        initViewPager();
        picTab.setVisibility(startType == 1 ? View.GONE : View.VISIBLE);
        // Only 0, 1 and 2 select a tab here; any other value leaves the pager on its first page.
        int defaultTabIndex = getIntent().getIntExtra(K_DEFAULT_TAB, 0);
        if (defaultTabIndex == 0) {
            selectHomeTab();
        } else if (defaultTabIndex == 1) {
            selectPicTab();
        } else if (defaultTabIndex == 2) {
            selectDownTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCacheVideoResult(DeleteFileEvent event) {
        // Only result -1 is handled: the result is re-posted as a DownloadResultEvent of type 1,
        // the name is removed from the download manager, and both fragments are told with status
        // codes -1 and -4.
        if (event.getResult() == -1) {
            EventBus.getDefault().post(new DownloadResultEvent(1, event.getResult(), event.getFileName()));
            DvrDownloadManager.getInstance().deleteByVideoName(event.getFileName());
            //删除录像缓存
            if (null != videoFragment)
                videoFragment.onUpdataVideo(new DvrVideoUpdateEvent(event.getFileName(), 0, -1));
            localFragment.onUpdataVideo(new DvrVideoUpdateEvent(event.getFileName(), 0, -4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePicDvrFinish() {
        dismissProgressPopup();
    }

    /**
     * For result 1 the deletion is relayed and both fragments updated (codes -5 and -4);
     * onPageLoaded runs for any result so the video list state refreshes even on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoResult(DeleteVideoEvent event) {
        if (event.getResult() == 1) {
            EventBus.getDefault().post(new DownloadResultEvent(1, event.getResult(), event.getFileName()));
            if (null != videoFragment)
                videoFragment.onUpdataVideo(new DvrVideoUpdateEvent(event.getFileName(), 0, -5));
            localFragment.onUpdataVideo(new DvrVideoUpdateEvent(event.getFileName(), 0, -4));
        }
        if (null != videoFragment) {
            videoFragment.onPageLoaded();
        }
    }

    /**
     * The retry timer is cancelled and picture sizes reset before unregistering, and
     * super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        DvrDownloadManager.getInstance().resetProgress();
        fetchTimer.cancel();
        fetchTimer = null;

        VideoToVideoWrapper.getInstance().resetVideoPicSize(true, true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (pictureFragment != null) {
            pictureFragment.unregisterEventBus();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUnbind(DeviceUnbindEvent event) {
        if (!TextUtils.isEmpty(deviceTuc)) {
            throw null;
        }
        if (!TextUtils.isEmpty(deviceMac)) {
            throw null;
        }
    }

    /**
     * When DvrHelper reports no connection, isDeviceConnected is also false, so this becomes
     * setEditMode(true); the popup is then closed and progress reset either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadCanceled(DownloadCancelEvent event) {
        if (!DvrHelper.getInstance().isConnected()) {
            setEditMode(!isDeviceConnected());
        }
        dismissProgressPopup();
        DvrDownloadManager.getInstance().resetProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadModuleConnected(DownloadPortConnectionEvent event) {
        LogWrapper.e("下载端口连接回调: " + event.getEnabled());
        boolean availableConnection = isDeviceConnected();
        setEditMode(!availableConnection);
        resetDownloadFlags();
        if (availableConnection) {
            fetchAllData();
        } else {
            if (videoFragment != null) {
                videoFragment.clearList();
            }
            if (pictureFragment != null) {
                pictureFragment.clearList();
            }
        }
    }

    /**
     * The picture list is copied into the shared wrapper first, since the position is looked up by
     * name in that wrapper's online picture list before the viewer opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDvrCheckPicViewEvent(VideoWrapperHolder event) {
        LogWrapper.e("查看图片", "888");
        //查看远程图片
        VideoToVideoWrapper.getInstance().setLocal(false);
        VideoToVideoWrapper.getInstance().setPicData(pictureFragment.getVideoList());
        int position = VideoToVideoWrapper.getInstance().getPosition(event.getVideoBean().getName(), VideoToVideoWrapper.getInstance().getOnlinePicList());
        LogWrapper.e("position", "" + position);
        ImageOnlineActivity.start(this, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDvrQuestDataEvent(QuestDataEvent event) {
        // A fetch is only started when the device matches and is connected; otherwise a short
        // toast is shown.
        if (!isDeviceConnected()) {
            Toasty.show(getContext(), "socket ==null");
        } else {
            fetchAllData();
        }
    }

    /**
     * A null or empty result still passes an empty list to the fragment, so its add call runs once
     * per response; type 2 groups pictures, while the video handler uses type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageListFetched(VideoListHolder event) {
        hideLoading();

        List<VideoWrapperBean> allList;
        if (event.getVideos() == null || event.getVideos().size() == 0) {
            allList = new ArrayList<>();
        } else {
            LogWrapper.e(TAG, " 视频回调 大小" + event.getVideos().size());
            allList = VideoToVideoWrapper.getInstance().transform2OneDayAllBean(event.getVideos(), 2);
        }

        pictureFragment.addItems(allList);
        pictureFragment.setWifiLayoutVisible(false);
    }


    /**
     * Reports the time spent on screen, measured from resumeTime set in onResume, together with
     * the class name.
     */
    @Override
    public void onPause() {
        super.onPause();
        DvrHelper.getInstance().sendFileSize(this.getClass().getSimpleName(), System.currentTimeMillis() - resumeTime);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicDataChange(PicDataChangeEvent event) {
        throw null;
    }

    /**
     * States -1 and 0 open the player with an empty URL and are debounced: two taps 600 ms apart
     * start only one player. State -2 plays from the cache path with the event's online flag, -4
     * plays the cache path with online false, and any other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideo(DvrVideoPlayEvent event) {
        String videoName = event.getVideoName();
        int videoPlayState = event.getState();
        switch (videoPlayState) {
            case -1:
            case 0:
                if (System.currentTimeMillis() - lastPlayTime < 1000) return;
                lastPlayTime = System.currentTimeMillis();
                DvrPlayingActivity.startPlayerWithPermission(DvrHomeActivity.this, "", videoName, false, event.isOnline(), !lockSupported);
                break;
            case -2:
                String onlineItemPath = DvrHelper.getInstance().getCachePath();
                String url = onlineItemPath + File.separator + videoName;
                DvrPlayingActivity.startPlayerWithPermission(DvrHomeActivity.this, url, videoName, event.isLocked(), event.isOnline(), !lockSupported);
                break;
            case -4:
                //视频数据播放
                String path = DvrHelper.getInstance().getCachePath() + File.separator + videoName;
                DvrPlayingActivity.startPlayerWithPermission(DvrHomeActivity.this, path, videoName, event.isLocked(), false, !lockSupported);
                break;

        }

    }

    /**
     * Progress 100 is skipped here; completion arrives as DvrDownloadCompleteEvent, which passes
     * 100 to close the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(ProgressChangeEvent event) {
        if (event.getProgress() != 100) {
            showProgressPopup(event.getProgress(), 0, DvrDownloadManager.getInstance().getProgressText());
        }
    }

    private long resumeTime;

    /**
     * Registration is repeated on each resume but guarded by isRegistered, and unregistering
     * happens only in onDestroy, so events keep arriving while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        LogWrapper.e(TAG, "onResume::" + LocaleUtils.getLocale(this) + " - " + LocaleUtils.isEnglishLocale(this)
                + " - " + android.os.Process.myPid() + " - " + android.os.Process.myTid() + " - " + this.getClass());

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (pictureFragment != null) {
            pictureFragment.registerEventBus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveVideoToDicmFinish(SaveToAlbumEvent event) {
        // Re-posts the album save result as a SaveToDcimFinishedEvent of type 1 for other
        // subscribers.
        EventBus.getDefault().post(new SaveToDcimFinishedEvent(1, event.getResult(), event.getFileName()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanWiFi(FlagHolder event) {
        // true skips the loading indicator; the retry is scheduled before the permission chain,
        // which may stop early.
        scheduleFetchAll(true);
        checkLocationAndConnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetBottonState(SetBottomStateEvent event) {
        resetPanels();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareVideo(ShareVideoEvent event) {
        Toasty.show(this, "分享", Toast.LENGTH_SHORT);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only value 1 acts: the selected videos are filtered with type 3 by the download manager, and
     * unlockVideos is called only when that leaves at least one name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLockVideoResult(VideoUnlockResultEvent event) {
        if (event.getValue() == 1) {
            if (null != videoFragment && null != videoFragment.getSelectedVideos()) {
                List<String> list = DvrDownloadManager.getInstance().filterNamesByType(videoFragment.getSelectedVideos(), 3);
                if (null != list && list.size() > 0) {
                    videoFragment.unlockVideos(list);
                }
            }
        }
    }

    /**
     * Clears the current tab's panel and selection before reloading the local list, then closes
     * any progress popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCacheDeleteAll(LabelHolder event) {
        resetPanels();
        localFragment.reloadVideos();
        dismissProgressPopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDeleteAll(DvrCancelEvent event) {
        dismissProgressPopup();
    }

    /**
     * Types 1 to 3 flip the matching panel (initializeOnly false); type 4 maps selectable to
     * download, visible to unlock and enabled to delete; type 5 sets the picture flags; type 6
     * sets the select-all label; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDownShowCallback(TabConfig event) {
        switch (event.getType()) {
            case 1:
                toggleVideoPanel(false);
                break;
            case 2:
                togglePicPanel(false);
                break;
            case 3:
                toggleLocalPanel(false);
                break;
            case 4:
                downloadEnabled = event.isSelectable();
                unlockEnabled = event.isVisible();
                deleteEnabled = event.isEnabled();
                updateDownloadButtons();
                break;
            case 5:
                picSaveEnabled = event.isSelectable();
                picDeleteEnabled = event.isEnabled();
                updatePicButtons();
                break;
            case 6:
                if (selectButtonText != null) {
                    selectButtonText.setText(event.getTag());
                }
                break;
        }
    }

    /**
     * Passes progress 100, which showProgressPopup uses to update and close an open popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDownloadFinished(DvrDownloadCompleteEvent event) {
        showProgressPopup(100, 0,
                DvrDownloadManager.getInstance().getProgressText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDownloadStatusChecked(DownloadStatusEvent event) {

        // Only status 1 shows the error toast; other statuses are ignored.
        if (event.getStatus() == 1) {
            Toasty.show(this, R.string.video_download_error);
        }
    }


    /**
     * A null or empty result still reaches appendVideos as an empty list; each item is logged
     * before being handed over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoListFetched(VideoList event) {
        hideLoading();

        List<VideoWrapperBean> allList;
        if (event.getVideos() == null || event.getVideos().size() == 0) {
            allList = new ArrayList<>();
        } else {
            allList = VideoToVideoWrapper.getInstance().transform2OneDayAllBean(event.getVideos(), 1);
        }
        LogWrapper.e(TAG, "添加视频列表:: " + allList.size());

        for (VideoWrapperBean item : allList) {
            LogWrapper.e(TAG, "视频数据---->>> " + item);
        }

        if (videoFragment != null) {
            videoFragment.appendVideos(allList);
            videoFragment.setBottomVisible(false);
        }
    }

    /**
     * A non-zero position makes the popup show the manager's position text instead of the total
     * progress text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUnLock(VideoUnlockEvent event) {
        showProgressPopup(event.getProgress(), event.getPosition(),
                DvrDownloadManager.getInstance().getProgressText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoUnLockAll(DvrPauseEvent event) {
        dismissProgressPopup();
    }

    /**
     * The download tab and the video download action run only after storage permission is fully
     * granted; the other buttons check their enable flags directly.
     */
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_dvr_home) {
            selectHomeTab();
        } else if (id == R.id.tab_dvr_pic) {
            selectPicTab();
        } else if (id == R.id.tab_dvr_down) {
            requestStorageThen((permissions, all) -> {
                if (all) {
                    selectDownTab();
                }
            });

        } else if (id == R.id.dvr_home_down_btn) {
            // 下载视频
            requestStorageThen((permissions, all) -> {
                if (all && downloadEnabled && videoFragment != null) {
                    videoFragment.downloadVideos();
                }
            });


        } else if (id == R.id.dvr_home_unlock_btn) {
            com.pelnorex.thinkride.util.LogWrapper.e(TAG, "isLock---->>>> " + unlockEnabled);
            // 解锁
            if (unlockEnabled && videoFragment != null) {
                videoFragment.showUnlockDialog();
            }

        } else if (id == R.id.dvr_home_delete_btn) {
            // 删除视频
            if (deleteEnabled && videoFragment != null) {
                videoFragment.deleteSelected();
            }

        } else if (id == R.id.dvr_pic_save_btn) {
            if (picSaveEnabled) {
                pictureFragment.downloadSelected();
            }

        } else if (id == R.id.dvr_pic_delete_btn) {
            if (picDeleteEnabled) {
                pictureFragment.showDeleteDialog();
            }

        } else if (id == R.id.dvr_local_all_btn) {
            // The fragment's current all-selected state is passed in and its return value stored;
            // posting TabConfig type 6 then comes back to onVideoDownShowCallback, which updates
            // the label.
            localAllSelected = localFragment.setAllSelected(localFragment.isAllSelected());
            updateLocalButtons();
            EventBus.getDefault().post(new TabConfig(6)
                    .setTag(getResources().getString(localAllSelected ? R.string.un_select_all : R.string.select_all)));

        } else if (id == R.id.dvr_local_delete_btn) {
            // Clicks within 500 ms of the last one are ignored, and the delete dialog opens only
            // while localAllSelected is true.
            if (System.currentTimeMillis() - lastDeleteClick > 500) {
                lastDeleteClick = System.currentTimeMillis();
                if (localAllSelected) {
                    localFragment.showDeleteDialog();
                }

            }
        }
    }

    double lastDeleteClick = 0;

    /**
     * Handles two broadcast actions. When Wi-Fi turns on with at least two AP parts stored, the
     * connect resumes, which is how enableWifi continues on older versions; when Wi-Fi turns off,
     * the panels go into edit mode and loading hides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStatus(IntentHolder event) {
        Intent intent = event.intent;
        if (intent == null) return;

        boolean connected = false;
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogWrapper.e(TAG, "wifiState--->>> " + wifiState);
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                if (apInfo == null) {
                    LogWrapper.e(TAG, "wifiState--->> " + "apInfo is null");
                } else {
                    LogWrapper.e(TAG, "wifiState--->> " + apInfo.length);
                }

                if (apInfo != null && apInfo.length >= 2) {
                    connectAp(apInfo);
                }
            } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                setEditMode(true);
                hideLoading();
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            //　这一段是检测当前连接的设备
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            LogWrapper.e(TAG, "parcelable::" + parcelableExtra);
            if (null != parcelableExtra) {

                // connected becomes true only for a CONNECTED network of TYPE_WIFI; edit mode is
                // recomputed only when DvrHelper is also connected, and loading hides whenever
                // Wi-Fi is not connected.
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                //判断是否正在使用WIFI网络
                if (isConnected) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                    }
                }
                boolean available = connected && DvrHelper.getInstance().isConnected();
                onWifiConnectionChanged(available);
                if (connected && DvrHelper.getInstance().isConnected()) {
                    setEditMode(!isDeviceConnected());
                }

                if (!connected) {
                    hideLoading();
                }
            }
        }
    }

    private void onWifiConnectionChanged(boolean connected) {
    }

    /**
     * The download icon follows hasDownloadedItems rather than downloadEnabled, while the unlock
     * and delete icons follow their flags.
     */
    private void updateDownloadButtons() {
        homeDownImage.setImageResource(videoFragment != null && videoFragment.hasDownloadedItems() ? R.drawable.dvr_down : R.drawable.dvr_down_gray);
        unlockImage.setImageResource(unlockEnabled ? R.drawable.normal_unlock : R.drawable.gray_unlock);
        deleteImage.setImageResource(deleteEnabled ? R.drawable.red_delete : R.drawable.gray_delete);
    }

    private void updatePicButtons() {
        // The save icon follows isAllDownloaded; the delete icon follows picDeleteEnabled.
        picDownImage.setImageResource(pictureFragment.isAllDownloaded() ? R.drawable.dvr_down : R.drawable.dvr_down_gray);
        picDeleteImage.setImageResource(picDeleteEnabled ? R.drawable.red_delete : R.drawable.gray_delete);
    }

    private void updateLocalButtons() {
        localDeleteImage.setImageResource(localAllSelected ? R.drawable.red_delete : R.drawable.gray_delete);
        localDeleteText.setTextColor(Color.parseColor(localAllSelected ? "#FF1E00" : "#B5B6BB"));
    }

    /**
     * Wi-Fi permission must be fully granted before location permission is asked; if either is
     * partly denied, or GPS is off, the chain stops without any message. Otherwise the mobile
     * service starts and the Wi-Fi check follows.
     */
    private void checkLocationAndConnect() {
        PermissionHelper.checkWifiPermission(DvrHomeActivity.this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) return;
                PermissionHelper.checkConnectLocationPermission(DvrHomeActivity.this, new SQOnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (!LocationUtils.isOpenGPS(DvrHomeActivity.this)) {
                                return;
                            }
                            MobileControlService.startMobileService(getApplicationContext());
                            checkWifiAndScan();
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears both request flags so the next fetch issues both the video and the picture request.
     */
    public void resetDownloadFlags() {
        DvrDownloadManager.getInstance().setRequestVideo(false);
        DvrDownloadManager.getInstance().setFetching(false);
    }

    /**
     * Fewer than two parts stops here. Otherwise the connect is posted to a Handler on the calling
     * thread's looper, which is the main thread for every caller in this class, so it runs after
     * the current work finishes.
     */
    private void connectAp(String[] apInfo) {
        if (apInfo == null) {
            LogWrapper.e(TAG, "handleApInfoGet:: apInfo is null");
        } else {
            LogWrapper.e(TAG, "handleApInfoGet:: " + apInfo.length);
        }

        if (apInfo == null || apInfo.length < 2) {
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                connectCurrentWifi();
            }
        });
    }

    /**
     * Requires a third part. Example: parts {"name","pwd","ap=1"} parse to 1, so loading shows, AP
     * support is saved and a type 1 response carries the name as label and the password as data;
     * "ap=0" or only two parts send nothing.
     */
    private void connectCurrentWifi() {
        LogWrapper.e(TAG, "doConnectCurrentWifi:: " + apInfo.length);
        String[] info = apInfo;
        if (info.length >= 3) {
            int apSupport = parseQueryValue(info[2]);
            LogWrapper.e("ApConnect", "ap: " + apInfo[0]);
            if (apSupport == 1) {
                showLoading();
                PreferencesManager.savePanelApSupport(true);
                DvrResponse response = new DvrResponse(1);
                response.setLabel(apInfo[0]);
                response.setData(apInfo[1]);
                DvrHelper.getInstance().sendResponse(response);
            }
        }
    }

    // 解析 "key=value" 形式的参数，取等号后的整数
    public int parseQueryValue(String param) {
        // Returns -1 for empty input and 0 when there is no '=' or the value is not an integer.
        // Example: "ap=1" gives 1, "ap=x" gives 0, "a=2=3" gives 2 because only the part after the
        // first '=' is read.
        if (TextUtils.isEmpty(param)) {
            return -1;
        }
        String[] parts = param.split("=");
        if (parts != null && parts.length >= 2) {
            try {
                return Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    //刷新列表，刷新图片列表
    private void scheduleFetchAll(boolean value) {
        // false shows loading at once; the task below always hides it after the delay.
        if (!value) showLoading(null);
        // After TIME ms this runs on the timer thread: if the device is connected but the video
        // list is still empty, it switches to the UI thread and re-requests both lists. Flags are
        // reset just before the checks, so both requests are always sent; unlike fetchAllData, the
        // last picture date is kept.
        fetchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                hideLoading();
                if (!isDeviceConnected()) return;
                //判断设备状态为空需要重新请求
                if (null != videoFragment && videoFragment.getItemCount() == 0) {
                    runOnUiThread(() -> {
                        LogWrapper.e("没有请求到列表数据，再试一次");

                        resetDownloadFlags();
                        if (DvrDownloadManager.getInstance().isRequestVideo() == false) {
                            LogWrapper.i("fetchAllData", "  Video");

                            if (null != videoFragment) {
                                videoFragment.requestVideoList((String) null);
                            }
                        }
                        if (DvrDownloadManager.getInstance().isFetching() == false) {
                            LogWrapper.i("fetchAllData", "  Pic");
                            DvrDownloadManager.getInstance().setFetching(true);
                            DvrHelper.getInstance().requestImageList(null, 10, fetchType);
                        }
                    });
                }

            }
        }, TIME);
    }

    /**
     * The other two panels are always hidden; initializeOnly=true restores this panel from
     * localPanelOpen, false flips it. The select-all label is reset in both cases.
     */
    private void toggleLocalPanel(boolean initializeOnly) {
        videoDownLayout.setVisibility(View.GONE);
        picDeleteLayout.setVisibility(View.GONE);

        if (!initializeOnly) {
            if (!localPanelOpen) {
                localBottomLayout.setVisibility(View.VISIBLE);
            } else {
                localBottomLayout.setVisibility(View.GONE);
            }
            localPanelOpen = !localPanelOpen;
        } else {
            localBottomLayout.setVisibility(localPanelOpen ? View.VISIBLE : View.GONE);
        }

        if (selectButtonText != null) {
            selectButtonText.setText(R.string.select_all);
        }
    }

    /**
     * Same pattern as toggleLocalPanel for the picture panel, but without touching the select-all
     * label.
     */
    private void togglePicPanel(boolean initializeOnly) {
        videoDownLayout.setVisibility(View.GONE);
        localBottomLayout.setVisibility(View.GONE);

        if (!initializeOnly) {
            if (!picPanelOpen) {
                picDeleteLayout.setVisibility(View.VISIBLE);
            } else {
                picDeleteLayout.setVisibility(View.GONE);
            }
            picPanelOpen = !picPanelOpen;
        } else {
            picDeleteLayout.setVisibility(picPanelOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Schedules the empty-list retry first, then after 1000 ms on the main looper sends each
     * request only if its flag is clear. The picture flag is set before its request, so a second
     * call inside that window skips it; the last picture date is cleared and 10 items are asked
     * for.
     */
    public void fetchAllData() {
        LogWrapper.i("fetchAllData", "  fetchAllData");
        scheduleFetchAll(false);
        new Handler().postDelayed(() -> {
            if (DvrDownloadManager.getInstance().isRequestVideo() == false) {
                LogWrapper.i("fetchAllData", "  Video");
                if (null != videoFragment) {
                    videoFragment.requestVideoList((String) null);
                }
            }
            if (DvrDownloadManager.getInstance().isFetching() == false) {
                LogWrapper.i("fetchAllData", "  Pic");
                DvrDownloadManager.getInstance().setFetching(true);
                VideoToVideoWrapper.getInstance().setLastPicDate(null);
                DvrHelper.getInstance().requestImageList(null, 10, fetchType);
            }
        }, 1000);
    }

    private boolean isWifiEnabled3() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isWifiNetworkEnabled = wifiManager.isWifiEnabled();
        return isWifiNetworkEnabled;
    }

    /**
     * From Android Q on, apps cannot switch Wi-Fi on themselves, so a dialog opens the internet
     * connectivity panel; older versions call enableWifi. With Wi-Fi already on, the QR scanner
     * opens.
     */
    private void checkWifiAndScan() {
        if (!isWifiEnabled3()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LogWrapper.e(TAG, "tip wifi open");
                ShowDialogUtil.showOpenWifiRefTipDialog(this, view -> {
                    startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                });


            } else {
                LogWrapper.e(TAG, "tip enable wifi");
                enableWifi();
            }
        } else {
            DvrScanQRCodeActivity.start(DvrHomeActivity.this, SCAN_QR_CODE);
        }
    }

    /**
     * true shows the video fragment's bottom view and the picture fragment's Wi-Fi layout;
     * pictureFragment is used without a null check, so it must already exist.
     */
    private void setEditMode(boolean isEdit) {

        if (null != videoFragment) {
            videoFragment.setBottomVisible(isEdit);
        }

        pictureFragment.setWifiLayoutVisible(isEdit);
    }

    /**
     * Takes the text after the last '?', or the whole string when there is none, because
     * lastIndexOf gives -1 and -1 + 1 is 0. Example: "a?b&c&d=1" gives ["b","c","d=1"]; input
     * ending in '?' gives null.
     */
    private String[] splitQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int edgePosition = url.lastIndexOf("?");
        String query = url.substring(edgePosition + 1);
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        return query.split("&");
    }

    /**
     * When Wi-Fi is already on it goes straight to connectAp. On versions before Q it switches
     * Wi-Fi on, and the resulting WIFI_STATE_CHANGED broadcast continues the connect in
     * onWifiStatus.
     */
    private void enableWifi() {
        WifiManager wifiManager1 = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager1.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LogWrapper.e(TAG, "=================>> open wifi");
                ShowDialogUtil.showOpenWifiRefTipDialog(this, view -> {
                    startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                });
            } else {
                LogWrapper.e(TAG, "=================>> enable wifi");
                wifiManager1.setWifiEnabled(true);
            }

        } else {
            connectAp(apInfo);
        }
    }

    private void handleScanResult(Intent data) {
        if (null != data) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                String scanResult = bundle.getString("SCAN_RESULT");
                LogWrapper.d("wifi热点信息：", "length " + (scanResult == null ? 0 : scanResult.length()));
                // Input without an '&' after index 0 is rejected before splitting, so a single
                // value is never used as AP info.
                if (scanResult.lastIndexOf("&") <= 0) {
                    Toasty.show(this, R.string.wifi_api_not_support);
                    return;
                }
                apInfo = splitQuery(scanResult);
                if (apInfo == null || apInfo.length < 2) {
                    Toasty.show(this, R.string.wifi_api_not_support);
                    return;
                }
                String ssid = apInfo[0];
                String password = apInfo[1];

                LogWrapper.d(TAG, "handleScanResult: " + ssid);

                // Both the SSID and the password must be non-empty; a third part is optional and
                // only checked later in connectCurrentWifi.
                if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
                    Toasty.show(this, R.string.wifi_ap_info_invalid, Toast.LENGTH_LONG);
                    return;
                }

                boolean isWifiNetworkEnabled = isWifiEnabled3();
                if (isWifiNetworkEnabled) {
                    connectAp(apInfo);
                } else {
                    enableWifi();
                }
            }
        }
    }

    /**
     * Only the current page's fragment and panel are reset; the panels of the other pages keep
     * their remembered state.
     */
    public void resetPanels() {
        switch (currentTab) {
            case 0:
                if (videoFragment != null) {
                    videoFragment.exitEditMode();
                    videoDownLayout.setVisibility(View.GONE);
                    videoPanelOpen = false;
                }
                break;
            case 1:
                if (startType == 1) {
                    if (localFragment != null) {
                        localFragment.resetSelectMode();
                        localBottomLayout.setVisibility(View.GONE);
                        localPanelOpen = false;
                    }
                } else {
                    if (pictureFragment != null) {
                        pictureFragment.resetChooseButton();
                        picDeleteLayout.setVisibility(View.GONE);
                        picPanelOpen = false;
                    }
                }
                break;
            case 2:
                if (localFragment != null) {
                    localFragment.resetSelectMode();
                    localBottomLayout.setVisibility(View.GONE);
                    localPanelOpen = false;
                }
                break;
        }
    }

    private void toggleVideoPanel(boolean initializeOnly) {
        // The enable flags are cleared on each call, so the action buttons stay inactive until the
        // video fragment sends a new TabConfig type 4 event.
        downloadEnabled = false;
        unlockEnabled = false;
        deleteEnabled = false;

        picDeleteLayout.setVisibility(View.GONE);
        localBottomLayout.setVisibility(View.GONE);

        if (!initializeOnly) {
            if (!videoPanelOpen) {
                videoDownLayout.setVisibility(View.VISIBLE);
            } else {
                videoDownLayout.setVisibility(View.GONE);
            }
            videoPanelOpen = !videoPanelOpen;
        } else {
            videoDownLayout.setVisibility(videoPanelOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The popup is shown only while MediaFileDownloader reports a download in progress; otherwise any
     * open popup is closed. The first call builds a full-screen focusable popup. Later calls
     * update it, and progress 100 closes it.
     */
    private void showProgressPopup(int progress, int position, String totalProgress) {
        if (!MediaFileDownloader.getInstance().isDownloading()) {
            LogWrapper.e("注意", "不能弹出");
            dismissProgressPopup();
            return;
        }
        if (progressPopupWindow == null) {
            progressPopup = new DownloadProgressPopup(this);
            progressPopup.updateProgress(progress, position, totalProgress);
            // The content fills the screen with clipping off and is shown at 0,0; the true
            // argument makes the window focusable, so it takes touches and the back key.
            progressPopupWindow = new PopupWindow(progressPopup.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            progressPopupWindow.setFocusable(true);
            progressPopupWindow.setClippingEnabled(false);
            progressPopupWindow.showAtLocation(progressPopup.getView(), Gravity.NO_GRAVITY, 0, 0);
            // Every dismissal, including one started by dismissProgressPopup, clears the download
            // manager's queue and runs the cleanup.
            progressPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    DvrDownloadManager.getInstance().clearQueue();
                    dismissProgressPopup();
                }
            });
            progressPopupShowing = true;
        } else {
            progressPopup.updateProgress(progress, position, totalProgress);
            if (progress == 100) {
                dismissProgressPopup();
            }
        }
    }

    /**
     * With no popup open it only resets progressPopupShowing; otherwise the window is dismissed
     * and the content released before both fields are nulled.
     */
    public void dismissProgressPopup() {
        LogWrapper.e("注意", "关闭");
        if (progressPopupWindow != null) {
            progressPopupWindow.dismiss();
            progressPopupWindow = null;
        }
        if (progressPopup != null) {
            progressPopup.release();
            progressPopup = null;
        }
        progressPopupShowing = false;
    }


    /**
     * The unlock button id is also stored as unlockLayout, so hiding it in onCreate hides the
     * clickable button itself.
     */
    private void bindViews() {
        topBar = findViewById(R.id.topbar);
        homeTab = findViewById(R.id.tab_dvr_home);
        picTab = findViewById(R.id.tab_dvr_pic);
        downTab = findViewById(R.id.tab_dvr_down);
        viewPager = findViewById(R.id.pager);
        homeTabText = findViewById(R.id.tab_home_tv);
        picTabText = findViewById(R.id.tab_dvr_pic_tv);
        downTabText = findViewById(R.id.dvr_down_tv);

        homeTabIcon = findViewById(R.id.tab_dvr_home_iv);
        picTabIcon = findViewById(R.id.tab_dvr_pic_iv);
        downTabIcon = findViewById(R.id.tab_dvr_down_iv);

        findViewById(R.id.dvr_home_down_btn).setOnClickListener(this);
        findViewById(R.id.dvr_home_unlock_btn).setOnClickListener(this);
        findViewById(R.id.dvr_home_delete_btn).setOnClickListener(this);

        findViewById(R.id.dvr_local_delete_btn).setOnClickListener(this);
        findViewById(R.id.dvr_local_all_btn).setOnClickListener(this);
        findViewById(R.id.dvr_pic_save_btn).setOnClickListener(this);
        findViewById(R.id.dvr_pic_delete_btn).setOnClickListener(this);

        findViewById(R.id.tab_dvr_home).setOnClickListener(this);
        findViewById(R.id.tab_dvr_pic).setOnClickListener(this);
        findViewById(R.id.tab_dvr_down).setOnClickListener(this);

        homeDownImage = findViewById(R.id.dvr_home_down_img);
        unlockImage = findViewById(R.id.dvr_home_unlock_img);
        deleteImage = findViewById(R.id.dvr_home_delete_img);
        unlockLayout = findViewById(R.id.dvr_home_unlock_btn);
        videoDownLayout = findViewById(R.id.dvr_video_down_ll);

        picDownImage = findViewById(R.id.dvr_home_pic_down_img);
        picDeleteImage = findViewById(R.id.dvr_home_pic_delete_img);
        picDeleteLayout = findViewById(R.id.dvr_pic_delete_ll);

        localDeleteImage = findViewById(R.id.dvr_local_delete_img);
        localDeleteText = findViewById(R.id.dvr_local_delete_text);
        localBottomLayout = findViewById(R.id.dvr_local_ll);

        selectButtonText = findViewById(R.id.tv_select_btn);
    }

    /**
     * The callback is invoked only on a grant, with the all flag as given. An ordinary denial does
     * nothing; a permanent denial shows the storage dialog, but never a second one while one is
     * still open.
     */
    private void requestStorageThen(SQOnPermissionCallback callback) {
        PermissionHelper.requestStoragePermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (callback != null) {
                    callback.onGranted(permissions, all);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    if (storageDialog != null && storageDialog.isShowing()) return;
                    storageDialog = ShowDialogUtil.showStorageDialog(DvrHomeActivity.this);
                }
            }
        });
    }


    /**
     * Owns the inflated progress view and the cancel-confirm popup opened from its back button;
     * release drops both.
     */
    public static class DownloadProgressPopup {

        private View rootView = null;
        private ProgressBar progressBar = null;
        private TextView disText = null;
        private TextView countText = null;
        private View backButton = null;
        private PopupWindow popupWindow = null;

        public DownloadProgressPopup(Context context) {
            rootView = LayoutInflater.from(context).inflate(R.layout.pop_download_progress, null);
            progressBar = rootView.findViewById(R.id.dvr_video_progress);
            disText = rootView.findViewById(R.id.dvr_video_dis);
            countText = rootView.findViewById(R.id.dvr_video_count);
            backButton = rootView.findViewById(R.id.dvr_video_pop_back);
            bindCancelClick();

        }

        /**
         * Cancel only closes the confirm popup. Confirm stops the download and posts
         * DownloadFinishedEvent, which the activity handles by closing the progress popup.
         */
        public void bindCancelClick() {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View queryView = LayoutInflater.from(view.getContext()).inflate(R.layout.pop_download_cancel, null);
                    popupWindow = new PopupWindow(queryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    popupWindow.setFocusable(true);
                    popupWindow.setClippingEnabled(false);
                    popupWindow.showAtLocation(queryView, Gravity.NO_GRAVITY, 0, 0);
                    TextView cancelTv = queryView.findViewById(R.id.pop_down_cancel_tx);
                    TextView confirmTv = queryView.findViewById(R.id.pop_down_confirm_tx);
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });

                    confirmTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消下载任务
                            MediaFileDownloader.getInstance().cancelDownload();
                            EventBus.getDefault().post(new DownloadFinishedEvent());
                            if (null != popupWindow) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                        }
                    });
                }
            });
        }

        /**
         * Example: position 3 shows the manager's text for position 3, while position 0 shows the
         * given total progress text.
         */
        public void updateProgress(int progress, int position, String totalProgress) {
            progressBar.setProgress(progress);
            if (position != 0) {
                this.setCountText(position);
            } else {
                this.setCountText(totalProgress);
            }
        }

        /**
         * The confirm popup is dismissed here, so a cancel dialog opened over the progress popup
         * does not outlive it.
         */
        public void release() {
            rootView = null;
            progressBar = null;
            disText = null;
            countText = null;
            backButton = null;
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

        public View getView() {
            return rootView;
        }

        public void setCountText(int position) {
            this.countText.setText(
                    DvrDownloadManager.getInstance().getPositionText(position)
            );
        }

        public void setCountText(String totalProgress) {
            this.countText.setText(totalProgress);
        }


    }

    /**
     * EventBus picks handlers by parameter type, so this overload of onPlayVideo only receives
     * local selection changes and refreshes the delete button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideo(LocalVideoSelectionEvent event) {
        localAllSelected = event.getFlag();
        updateLocalButtons();
    }

}
