package com.cytefen.thinkride.ft.frame;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.listener.OnClickFastListener;
import com.pelnorex.thinkride.util.ClipboardChangeListener;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.event.mall.UseCouponEvent;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.ProjectionPermissionRequireEvent;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.push.SQPushManager;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.OnTBoxInfoChangeListener;
import com.lorrilin.tbox.dialog.BindDeviceDialogDelegate;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaHasTaskBean;
import com.lorrilin.tbox.ft.tbox.constant.TBoxEvent;
import com.lorrilin.tbox.recode.RideRecodeDownloadListener;
import com.lorrilin.tbox.recode.RideRecodeDownloadUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.LoginActivity;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.function.HomeFragment;
import com.cytefen.thinkride.ft.home.function.imp.SQHomeModule;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.home.mine.MineFragment;
import com.cytefen.thinkride.ft.home.mine.permission.ShowPermissionActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfo;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfoActivity;
import com.cytefen.thinkride.ft.ota.update.dialog.SQActionBtnClickedListener;
import com.cytefen.thinkride.ft.ota.update.dialog.SQOtaAttentionDialog;
import com.cytefen.thinkride.ft.ota.update.dialog.SQOtaResultDialog;
import com.cytefen.thinkride.ft.ota.update.update.UpdateActivity;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.ft.wedigt.SqWidgetProvider;
import com.cytefen.thinkride.http.bean.EcologyConfig;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.pages.home.ISQHomePage;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdPopupDialog;
import unnamed.UpdateDialog;
import unnamed.AttentionUpdateEvent;
import unnamed.AutoConnectThread;
import unnamed.BannerItem;
import unnamed.BleConnectWrapper;
import unnamed.BleScanManager;
import unnamed.CarLogWrapper;
import unnamed.CirculatePeriodEvent;
import unnamed.ConnectChangeEvent;
import unnamed.ConnectHelper;
import unnamed.ThemeEvent;
import unnamed.DeviceHolder;
import unnamed.DeviceSelector;
import unnamed.DeviceStateTracker;
import unnamed.UuidReceivedEvent;
import unnamed.ErrorLogger;
import unnamed.ExosphereControl;
import unnamed.FeatureSwitch;
import unnamed.FragmentHolder;
import unnamed.SQFramePresenter;
import unnamed.IndexedDevice;
import unnamed.IntValueHolder;
import unnamed.ItemActionListener;
import unnamed.LockResultEvent;
import unnamed.LogManager;
import unnamed.LoginUtil;
import unnamed.MallDelegateHolder;
import unnamed.DeviceWifiNetworkUtils;
import unnamed.NotificationUtil;
import unnamed.OtaManager;
import unnamed.OtaMessageHandler;
import unnamed.OtaResultEvent;
import unnamed.OverlayDialogManager;
import unnamed.PackageChecker;
import unnamed.PermissionSettings;
import unnamed.PushReportState;
import unnamed.RideStateEvent;
import unnamed.RoadCollectPresenter;
import unnamed.RoadCollectView;
import unnamed.SqSdkImpl;
import unnamed.SwitchUnitEvent;
import unnamed.OtaTaskManager;
import unnamed.PhoneCallRequestEvent;
import unnamed.TextWrapper;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;
import unnamed.TireUtil;
import unnamed.TraceLog;
import unnamed.TucManager;
import unnamed.UpgradeWaitingDialog;
import unnamed.UserDataTooLargeEvent;
import unnamed.WakeLockManager;
import unnamed.WifiHelper;
import unnamed.WifiPasswordState;

/**
 * Root fragment of the home screen. It holds the tab pager (home, service, mall, mine), receives
 * EventBus events on the main thread, and runs delayed work through a main-looper handler. It
 * registers with EventBus in bindView and unregisters in onDestroy, together with the
 * DeviceWrapper and Riding singletons.
 */
public class SQFrameFragment extends BaseFragment<SQFramePresenter> implements RoadCollectView, OnTBoxInfoChangeListener, ItemActionListener, ISQHomePage {
    
    public QMUIViewPager viewPager;
    
    public BaseFragment currentFragment;
    
    public HomeFragment homeFragment = null;
    public BaseFragment serviceFragment = null;
    public BaseFragment mallFragment = null;
    public MineFragment mineFragment = null;
    
    public List<BaseFragment> pages = new ArrayList<>();
    public int pendingAction = 0;
    public int maxCount = 10;
    
    public ViewGroup tabContainer;
    public TextView homeTabText;
    public TextView serviceTabText;
    public TextView mallTabText;
    public TextView mineTabText;
    
    public Handler handler;
    public Dialog backgroundPermissionDialog;
    public boolean bindDialogShowing = false;
    
    public ExosphereControl ecologyManager;
    public boolean ecologyPending, resumed;
    /**
     * The handler switch in bindView matches these values as literals (11, 12, 14, 15), so if one
     * changes here the matching case has to change too.
     */
    public final int msgProjectionCheck = 11;
    public final int msgBindAccount = 12;
    public final int msgDeviceRemove = 14;
    public final int msgUrlLink = 15;
    
    public int quickDataType = -1;
    
    public RoadCollectPresenter dataPresenter;
    
    public Dialog endRidingDialog;
    
    public ClipboardChangeListener clipboardListener;
    
    public SQOtaAttentionDialog otaAttentionDialog;
    public SQOtaResultDialog otaResultDialog;
    public UpgradeWaitingDialog updateProgressDialog;
    public ServiceConnection projectionConnection;
    public ProjectionService projectionService;
    
    /**
     * Debounce delay in milliseconds for code 301 bind requests.
     */
    public final int bindDelay = 2000;
    public long lastBackPressTime;
    /**
     * Devices that still need their ride ended. The set is emptied after the dialog is confirmed.
     */
    public HashSet<String> pendingRidingDevices = new HashSet<>();
    public String wifiDeviceMac;
    public boolean canShowDialog = true;
    /**
     * Set only by the MessageEvent 5 to 8 guide chain; DONE makes onResume run cancelEcology.
     */
    public FrameState guideState = FrameState.NONE;
    public volatile boolean wifiReady = true;
    public boolean loginElsewhereShown;
    public boolean wifiProcessing;
    /**
     * Guards checkInstallApk against overlapping checks.
     */
    public boolean installCheckRunning;
    
    public enum FrameState {
        NONE,
        PERMISSIONS,
        LOCATION,
        NOTIFICATION,
        BLE,
        WINDOW_ALERT,
        BETTERY_OPTIMIZATION,
        NEW_GUIDE,
        DONE,
        ;
    }
    
    @Override
    public int getLayout() {
        return R.layout.sq_activity_home;
    }
    
    /**
     * The road-collect presenter is added alongside the main one and kept in dataPresenter for
     * loading collect details. SQFramePresenter becomes mPresenter.
     */
    @Override
    public SQFramePresenter setPresenter() {
        addPresenter(dataPresenter = new RoadCollectPresenter());
        return new SQFramePresenter();
    }
    
    public HomeFragment createHomeFragment() {
        return new HomeFragment();
    }
    
    public MineFragment createMineFragment() {
        return new MineFragment();
    }
    
    @Override
    public void afterSetPresenter() {
    }
    
    @Override
    public void initView() {
        // The tab bar is shown only in the standalone app. Otherwise the pager's bottom margin is
        // zeroed so it reaches the bottom edge.
        findViewById(R.id.cl_tab).setVisibility(isStandaloneApp() ? View.VISIBLE : View.GONE);
        viewPager = (QMUIViewPager) findViewById(R.id.pager);
        if (!isStandaloneApp()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = 0;
            viewPager.setLayoutParams(layoutParams);
        }
        // tabContainer must be assigned before setupChildFragments, which clears it and fills it
        // with tabs.
        tabContainer = (ViewGroup) findViewById(R.id.ll_tab);
        
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        HomeHelper.setScreenSize(displayMetrics.widthPixels, displayMetrics.densityDpi);
        
        setupChildFragments();
        
        // Has to come after setupChildFragments, because it looks up the home index in pages.
        showHomeTab();
        
        registerEventBusComponents();
        
        if (LoginUtil.isLoggedIn()) {
            SQNavigationManage.initNavigation(getActivity());
        } else if (quickDataType != -1) {
            LoginActivity.openLogin(getActivity());
        }
        
        // The ecology manager is created once. Its config is requested with an empty uc.
        if (FeatureSwitch.isChartFeatureOn() && ThinkRideApp.getDiffBusiness().supportEcologyConfig()) {
            if (ecologyManager == null) {
                ecologyManager = new ExosphereControl(getActivity());
                onNameChanged("");
            }
        }
        
        if (AppUtil.isBasicFunctionalStatus()) {
            viewPager.setSwipeable(false);
        }
        checkPermissionAndSync();
        
        // "quickData" defaults to -1, which jumpToPage treats as nothing to open.
        quickDataType = getIntArgument("quickData", -1);
        
        // After 500 ms the light status bar is applied only if home is still the current page.
        // jumpToPage ignores -1.
        handler.postDelayed(() -> {
            if (isHomeTabSelected()) {
                QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            }
            jumpToPage(quickDataType);
        }, 500);
        
        handleLaunchAction();
        registerClipboardListener();
    }
    
    public final void handleLaunchAction() {
        // Every action reads the same "ad_url" argument. 1 opens it as a link, 2 parses it as an
        // ecology id, and 3 treats it as a mall menu path after 500 ms.
        int action = getIntArgument("act", 0);
        switch (action) {
            case 1:
                handleUrlLink();
                break;
            case 2:
                handleAdUrl();
                break;
            case 3:
                String adUrl = getArgument("ad_url");
                handler.postDelayed(() -> showMenuForUrl(adUrl), 500);
                break;
        }
    }
    
    public final void registerClipboardListener() {
        removeClipboardListener();
        clipboardListener = new ClipboardChangeListener();
        // Removed in logoutCleanup and onDestroy.
        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.addPrimaryClipChangedListener(clipboardListener);
    }
    
    public final void removeClipboardListener() {
        if (clipboardListener == null) {
            return;
        }
        ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.removePrimaryClipChangedListener(clipboardListener);
    }
    
    public final void registerEventBusComponents() {
        // EventBus throws when one subscriber is registered twice, so each singleton is checked
        // first. Both are unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(DeviceWrapper.INSTANCE)) {
            EventBus.getDefault().register(DeviceWrapper.INSTANCE);
        }
        if (!EventBus.getDefault().isRegistered(Riding.INSTANCE)) {
            EventBus.getDefault().register(Riding.INSTANCE);
        }
    }
    
    /**
     * Rebuilds the pages. When the activity is recreated, the child FragmentManager already holds
     * restored fragments, so they are reused instead of being added twice. Mall is recognised by
     * fragment id 3 and service by id 2.
     */
    public final void setupChildFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null) {
                    continue;
                }
                if (fragment instanceof MineFragment) {
                    mineFragment = (MineFragment) fragment;
                } else if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                    homeFragment.attachFrame(this);
                } else if (fragment instanceof BaseFragment) {
                    BaseFragment bf = (BaseFragment) fragment;
                    if (bf.getSqFragmentId() == 3) {
                        mallFragment = bf;
                    } else if (bf.getSqFragmentId() == 2) {
                        serviceFragment = bf;
                    }
                }
            }
        }
        
        // Clears old tab views so that a repeated call does not duplicate tabs.
        tabContainer.removeAllViews();
        if (homeFragment == null) {
            homeFragment = createHomeFragment();
        }
        
        // The service and mine tabs exist only in the standalone app. Service also needs the track
        // feature. Mall needs only the map feature.
        if (isStandaloneApp() && serviceFragment == null) {
            if (FeatureSwitch.isTrackFeatureOn()) {
                serviceFragment = FragmentHolder.getProvider().getFragment();
            }
        }
        
        if (isStandaloneApp() && mineFragment == null) {
            mineFragment = createMineFragment();
        }
        
        if (mallFragment == null) {
            if (FeatureSwitch.isMapFeatureOn()) {
                mallFragment = MallDelegateHolder.getDelegate().getCurrentFragment();
            }
        }
        
        // The page listener does not fire for the first page, so currentFragment is set by hand
        // here.
        currentFragment = homeFragment;
        // Pages and tab views are added in the same order, so page index equals tab child index.
        // onPageSelected depends on that through getChildAt(position). Home is always index 0.
        pages.clear();
        pages.add(homeFragment);
        addTabView(createTabView(1));
        
        if (serviceFragment != null) {
            pages.add(serviceFragment);
            addTabView(createTabView(2));
        }
        
        if (mallFragment != null) {
            pages.add(mallFragment);
            addTabView(createTabView(3));
        }
        
        if (mineFragment != null) {
            pages.add(mineFragment);
            addTabView(createTabView(4));
        }
        
        QMUIFragmentPagerAdapter adapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                // Every page must be a QMUIFragment, otherwise this cast throws.
                return (QMUIFragment) pages.get(position);
            }
            
            @Override
            public int getCount() {
                return pages.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
            
            @Override
            public void onPageSelected(int position) {
                LogWrapper.e(TAG, "页面选择::" + position);
                currentFragment = pages.get(position);
                selectTab(currentFragment, tabContainer.getChildAt(position));
                
                if (isHomeTabSelected() && homeFragment != null) {
                    checkInstallApk(getActivity());
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
        
        // With at most four pages, a limit of 3 keeps every page alive from any position. For
        // example, from index 0 pages 1 to 3 are retained, so switching tabs does not recreate
        // them.
        viewPager.setOffscreenPageLimit(3);
        if (homeFragment != null) {
            homeFragment.attachFrame(this);
        }
    }
    
    public final void addTabView(View view) {
        // Zero width with weight 1 gives each tab an equal share: four tabs get 25% each, three
        // get a third each.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0F;
        view.setClickable(true);
        view.setFocusable(true);
        tabContainer.addView(view, params);
    }
    
    public View createTabView(int pageType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_home, null);
        // The tag is the page type: 1 home, 2 service, 3 mall, 4 mine. The text views are kept for
        // refreshTabLabels when the language changes.
        v.setTag(pageType);
        ImageView icon = (ImageView) v.findViewById(R.id.iv_tab);
        TextView text = (TextView) v.findViewById(R.id.tv_tab);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.tabbar_text_color));
        if (pageType == 1) {
            homeTabText = text;
            text.setText(LocaleUtils.getString(getContext(), R.string.home));
            icon.setImageResource(R.drawable.home_tab_drawable);
            // Home starts selected because the pager opens on home.
            text.setSelected(true);
            icon.setSelected(true);
        } else if (pageType == 3) {
            mallTabText = text;
            text.setText(LocaleUtils.getString(getContext(), R.string.mall));
            icon.setImageResource(R.drawable.mall_tab_drawable);
        } else if (pageType == 2) {
            serviceTabText = text;
            text.setText(LocaleUtils.getString(getContext(), R.string.service));
            icon.setImageResource(R.drawable.service_tab_drawable);
        } else if (pageType == 4) {
            mineTabText = text;
            text.setText(LocaleUtils.getString(getContext(), R.string.mine));
            icon.setImageResource(R.drawable.mine_tab_drawable);
        }
        v.setOnClickListener(view -> {
            if (pageType == 1) {
                showHomeTab();
            } else if (pageType == 2) {
                openService();
            } else if (pageType == 3) {
                openMall();
            } else if (pageType == 4) {
                showMineTab();
            }
        });
        return v;
    }
    
    public final void showHomeTab() {
        LogWrapper.e(TAG, "点击主页");
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // indexOf is always 0 here, since home is always the first page.
        viewPager.setCurrentItem(pages.indexOf(homeFragment));
    }
    
    public final void openService() {
        // Without this guard, indexOf would return -1 for a missing page.
        if (serviceFragment == null) {
            return;
        }
        LogWrapper.e(TAG, "点击服务");
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        viewPager.setCurrentItem(pages.indexOf(serviceFragment));
    }
    
    public final void openMall() {
        if (mallFragment == null) {
            return;
        }
        LogWrapper.e(TAG, "点击商城");
        viewPager.setCurrentItem(pages.indexOf(mallFragment));
        // Order: the pager switches first, then the delegate shows the mall, then the four-hour
        // dialog check runs.
        MallDelegateHolder.getDelegate().showFragment(mallFragment);
        //检查弹窗
        checkMallDialog();
    }
    
    public final void showMineTab() {
        // In basic functional mode the mine tab cannot be opened.
        if (ShowDialogUtil.checkIsBasicFunctionalMode(getActivity())) {
            return;
        }
        if (mineFragment == null) {
            return;
        }
        LogWrapper.e(TAG, "点击我的");
        // Mine uses a dark status bar while home uses a light one; onResume restores the same
        // rule.
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        viewPager.setCurrentItem(pages.indexOf(mineFragment));
    }
    
    public void checkMallDialog() {
        // The last display time is stored per account.
        long last = PreferencesManager.getLastMallPageDialogShowTime(ThinkRideApp.getAccountName2());
        long today = System.currentTimeMillis();
        //四小时内已经弹窗
        if (today - last < 14400000L) {
            return;
        }
        mPresenter.refreshDevices();
    }
    
    public void showLoginElsewhereDialog() {
        if (PackageChecker.isDevBuild()) {
            ChooseDialogDelegate.showCenter(getActivity(), "",
                    getString(R.string.user_login_elsewhere),
                    getString(R.string.cancel), getString(R.string.login_again), new DialogCallback<Integer>() {
                        @Override
                        public void onResult(Integer integer) {
                            // Any answer clears both the local and the account flag. Answer 1
                            // posts HttpEvent(1), which onLoginAction handles as a logout with
                            // redirect to login.
                            loginElsewhereShown = false;
                            ThinkRideApp.getAccount().setUserLoginElsewhere(false);
                            if (integer == 1) {
                                EventBus.getDefault().post(new HttpEvent(1));
                            }
                        }
                    });
        }
    }
    
    //更新tabbar名称
    public void refreshTabLabels() {
        homeTabText.setText(LocaleUtils.getString(getActivity(), R.string.home));
        if (serviceTabText != null) {
            serviceTabText.setText(LocaleUtils.getString(getActivity(), R.string.service));
        }
        if (mallTabText != null) {
            mallTabText.setText(LocaleUtils.getString(getActivity(), R.string.mall));
        }
        if (mineTabText != null) {
            mineTabText.setText(LocaleUtils.getString(getActivity(), R.string.mine));
        }
        
        if (mineFragment != null) {
            mineFragment.refreshPage();
        }
        homeFragment.reloadPage();
        homeFragment.requestDeviceInfoIfNeeded(true);
        homeFragment.updateTitle();
    }
    
    public boolean isStandaloneApp() {
        return PackageChecker.isDevBuild();
    }
    
    public boolean isHomeTabSelected() {
        if (currentFragment == null) {
            return false;
        }
        return (currentFragment instanceof HomeFragment);
    }
    
    public boolean isServiceTabSelected() {
        if (currentFragment == null) {
            return false;
        }
        return (currentFragment.getSqFragmentId() == 3);
    }
    
    //行车界面是否选中
    public boolean isDrivingPageActive() {
        if (currentFragment == null) {
            return false;
        }
        return (FragmentHolder.getProvider().isCurrentFragment(currentFragment));
    }
    
    public void selectTab(BaseFragment fragment, View tabView) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View childAt = tabContainer.getChildAt(i);
            ImageView ivTab = (ImageView) childAt.findViewById(R.id.iv_tab);
            TextView tvTab = (TextView) childAt.findViewById(R.id.tv_tab);
            // Matched by identity. Only the given tab view is selected and every other tab is
            // cleared.
            if (childAt == tabView) {
                ivTab.setSelected(true);
                tvTab.setSelected(true);
            } else {
                ivTab.setSelected(false);
                tvTab.setSelected(false);
            }
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        SQSdk.log(getClass().getSimpleName() + " onResume");
        // onItemClick reads this flag and defers to setPending while the fragment is paused.
        // The deferred panel is applied below.
        resumed = true;
        
        if (!isHomeTabSelected() && !isDrivingPageActive()) {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        }
        
        // Once the guide chain has finished (code 8), this runs on every resume.
        if (guideState == FrameState.DONE) {
            cancelEcology();
        }
        
        if (!LoginUtil.requireLogin()) {
            if (homeFragment != null && isHomeTabSelected() && !PermissionHelper.isUnderInspection()) {
                checkInstallApk(getActivity());
            }
        }
        checkLoginElsewhere();
        checkProjectionService();
        
        if (ecologyPending) {
            if (ecologyManager != null) {
                if (ThinkRideApp.getDiffBusiness().supportEcologyConfig()) {
                    ecologyManager.applyPending();
                }
            }
        }
        
        if (!ThinkRideApp.getInstance().isPushStarted()) {
            if (PreferencesManager.getPrivacyAgreed()) {
                // Removing any pending 1200 first keeps repeated resumes from queuing more than
                // one registration.
                handler.removeMessages(1200);
                handler.sendEmptyMessageDelayed(1200, 1000);
            }
        } else if (ThinkRideApp.getInstance().isPushStarted() && !PushReportState.reportSucceeded) {
            SQPushManager.getToken();
        }
        
        if (!TireUtil.isSynced()) {
            handler.sendEmptyMessageDelayed(1201, 2000);
        }
        SQSdk.log("mWifiProccess : " + wifiProcessing + " wifiService: " + AppUtil.isServiceRunning(getActivity(), WifiControlService.class));
        // wifiProcessing is still set but the service is gone. Handler message 1205 rechecks after
        // 3 s and restarts it if needed.
        if (wifiProcessing && !AppUtil.isServiceRunning(getActivity(), WifiControlService.class)) {
            handler.removeMessages(1205);
            handler.sendEmptyMessageDelayed(1205, 3000);
        }
    }
    
    public final void checkProjectionService() {
        // Binds only when logged in and not already connected to the service.
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        if (projectionService != null) {
            return;
        }
        bindProjectionService();
    }
    
    public final void bindProjectionService() {
        // ThinkRideApp.serviceStarted is shared by the whole app. The bind is skipped only when it
        // is set and this fragment already holds a connection.
        if (ThinkRideApp.serviceStarted && projectionConnection != null) {
            return;
        }
        ThinkRideApp.serviceStarted = true;
        try {
            projectionConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The cast assumes the service runs in this process and returns its own binder
                    // type.
                    ProjectionService.ProjectionServiceBinder binder = (ProjectionService.ProjectionServiceBinder) service;
                    projectionService = binder.getService();
                    if (!wifiReady) {
                        requestOverlayPermission(1000, false, null, false);
                    }
                }
                
                @Override
                public void onServiceDisconnected(ComponentName name) {
                
                }
            };
        } catch (Throwable e) {
        }
        Intent intent = new Intent(getActivity(), ProjectionService.class);
        // Starting the service before binding keeps it running after unbindService in onDestroy,
        // because a started service outlives its bindings.
        if (!AppUtil.isServiceRunning(getActivity(), ProjectionService.class)) {
            getActivity().startService(intent);
        }
        getActivity().bindService(intent, projectionConnection, Context.BIND_AUTO_CREATE);
    }
    
    public final void checkLoginElsewhere() {
        LogWrapper.e(TAG, "showElseWhere");
        // loginElsewhereShown keeps dialogs from stacking, and it is reset only from the dialog
        // callback. Outside the standalone app no dialog appears, so the flag stays set and later
        // calls return here.
        if (!ThinkRideApp.getAccount().isUserLoginElsewhere()) {
            return;
        }
        if (loginElsewhereShown) {
            return;
        }
        loginElsewhereShown = true;
        // Home is shown before the dialog, and the mine page reflects the logged-out state.
        showHomeTab();
        if (mineFragment != null) {
            mineFragment.refreshLoginState();
        }
        showLoginElsewhereDialog();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRidingEventReceived(RideStateEvent event) {
        // Codes: 0 start, 1 end (home is reset only when the event came from speech), 2 pause, 3 resume,
        // and 10 asks to end riding on another device.
        switch (event.getAction()) {
            case 0:
                if (homeFragment != null) {
                    homeFragment.onRideStart();
                }
                break;
            case 1:
                if (homeFragment != null) {
                    if (event.isFromSpeech()) {
                        resetHomeState();
                    }
                }
                break;
            case 2:
                if (homeFragment != null) {
                    homeFragment.pauseRiding();
                }
                break;
            case 3:
                if (homeFragment != null) {
                    homeFragment.resumeRide();
                }
                break;
            case 10:
                // The set collapses duplicates. While the dialog is open, further devices are
                // collected and handled on the same confirm.
                pendingRidingDevices.add(event.getTuc());
                showEndRidingDialog();
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAction(HttpEvent event) {
        // Tags 1, 2 and 3 all log out and clean up. Only tag 1 also redirects to login. Tag 0 is a
        // successful login.
        switch (event.getTag()) {
            case 1:
            case 2:
            case 3:
                ErrorLogger.log("userId: " + ThinkRideApp.getAccountName2() + " login exit");
                // Devices, account and navigation are cleared before the pages refresh, so the
                // refresh sees the logged-out state.
                ConnectHelper.getInstance().clearAllDevices();
                ThinkRideApp.getAccount().reset();
                SQNavigationManage.getNavigation().stopNavigation();
                EventBus.getDefault().post(new ProjectionMessage(1));
                showMineTab();
                if (event.getTag() == 1) {
                    ThinkRideApp.toLogin(getActivity());
                }
                if (homeFragment != null) {
                    homeFragment.refreshHomePage();
                    homeFragment.resetFirstLoad();
                    homeFragment.refreshBindStatus();
                }
                if (mineFragment != null) {
                    mineFragment.refreshLoginState();
                }
                
                SQPushManager.getToken();
                break;
            
            case 0:
                ErrorLogger.log("userId: " + ThinkRideApp.getAccountName2() + " login success");
                mPresenter.refreshTboxOta();
                if (homeFragment != null) {
                    if (isHomeTabSelected()) {
                        checkInstallApk(getActivity());
                    }
                    homeFragment.refreshBindStatus();
                    homeFragment.loadDevices();
                }
                if (mineFragment != null) {
                    mineFragment.refreshLoginState();
                }
                startMobileControl();
                // A null argument makes the 1202 poll refresh every TBox entry with flag 0.
                sendBindMessage(null);
                // Continuous scan runs only while some device is still unconnected and a scanner
                // exists.
                if (!AutoConnectThread.allDevicesConnected() && ConnectHelper.getInstance().getBleConnection() != null) {
                    ConnectHelper.getInstance().getBleConnection().startContinuousScan();
                }
                break;
        }
    }
    
    public final void checkPermissionAndSync() {
        if (!PackageChecker.isDevBuild()) {
            if (SqSdkImpl.getSdkConfig().isFirstDisplayPermissionList()) {
                ShowPermissionActivity.start(getActivity());
            }
            return;
        }
        sendWidgetUpdate();
    }
    
    public final void sendWidgetUpdate() {
        Intent intent = new Intent(getActivity(), SqWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The broadcast carries every widget id of SqWidgetProvider, so each placed widget
        // redraws. With no widgets the array is empty.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getActivity()).getAppWidgetIds(new ComponentName(getActivity(), SqWidgetProvider.class)));
        getActivity().sendBroadcast(intent);
    }
    
    public final void startMobileControl() {
        // Needs login, a connected Wi-Fi and no start already in progress. wifiProcessing is
        // cleared only by handler message 1205.
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        if (!WifiHelper.getInstance().isWifiConnected()) {
            LogWrapper.d(TAG, "wifi is not connected");
            return;
        }
        if (wifiProcessing) {
            return;
        }
        wifiProcessing = true;
        MobileControlService.startMobileService(getActivity().getApplicationContext());
    }
    
    public void scheduleWifiCheck() {
        handler.removeMessages(msgProjectionCheck);
        // Only one check is pending at a time. It runs after 100 ms while navigating and after 6 s
        // otherwise.
        handler.sendEmptyMessageDelayed(msgProjectionCheck, SQNavigationManage.getPageAction().isInNaving() ? 100L : 6000L);
    }
    
    public final void resetHomeState() {
        ThinkRideApp.getInstance().initServices();
        cancelEcology();
    }
    
    public final void cancelEcology() {
        if (homeFragment != null) {
            homeFragment.refreshRidingInfo();
            homeFragment.isMapVisible();
            homeFragment.refreshRideState();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        
        // Riding ends only when the activity itself is finishing, in the master app.
        if (isActivityFinishing() && BusinessUtil.isMasterApp()) {
            ThinkRideApp.endRiding();
        }
    }
    
    @Override
    public void onClick(View v) {
    }
    
    //打电话前先请求权限
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCallCQ_SQ(PhoneCallRequestEvent event) {
        // The CALL_PHONE permission is requested before the call is made.
        SQPermissionUtil.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new CallPermissionCallback(this, event));
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponByTheme(UseCouponEvent event) {
        openMall();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodSet(CirculatePeriodEvent event) {
        if (event.getResult() == 0) {
            showToast(LocaleUtils.getString(getActivity(), R.string.dvr_period_succeed_set_tip));
        } else {
            showToast(LocaleUtils.getString(getActivity(), R.string.dvr_period_error_set_tip));
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVechiveStatus(LockResultEvent event) {
        LogWrapper.d("JsonManager", "CAR -> APP" + event.toString());
        PreferencesManager.saveLockStatus(event.getLockStatus());
        String mac = event.getMac();
        // Caches are cleared only for a device known to ConnectHelper. Unknown macs stop here.
        BleConnectWrapper bleDevice = ConnectHelper.getInstance().getDataDevice(mac);
        if (bleDevice == null) {
            return;
        }
        bleDevice.getDeviceData().clearNavCache();
        bleDevice.getDeviceData().clearTripCache();
        bleDevice.getDeviceData().clearSpeedCache();
        bleDevice.getDeviceData().clearLocationCache();
        hideLoading();
        
        if (event.getActiveStatus() == 0) {
            LogWrapper.d("JsonManager", "车辆已经激活:event.getBid() == " + event.getBid());
            LogWrapper.d("JsonManager", "车辆已经激活:event.getBidNull() == " + event.isBidEmpty());
        }
        
        if (ConnectHelper.getInstance().isDataAddressConnected()
                && ConnectHelper.getInstance().getCurrentDataDevice().getDeviceData().isTiming()
                && ConnectHelper.getInstance().getCurrentDataDevice().getDeviceData().isTiming()) {
            //是否支持设置里面骑行是否计时
            if (Riding.INSTANCE.inRiding() && ConnectHelper.getCurrentFunction().getRideTiming()) {
                // Sends the riding time with function 2 while paused and function 1 while running.
                // Both need the ride-timing setting on.
                if (Riding.INSTANCE.inPause()) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(2, Riding.INSTANCE.getRidingTime()));
                } else {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(1, Riding.INSTANCE.getRidingTime()));
                }
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedChangedEvent(DeviceHolder event) {
        if (SqSdkImpl.getSdkConfig().startService() && event.getMode() == 1) {
            startMobileControl();
        }
    }
    
    //连接改变的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectCallback(ConnectChangeEvent event) {
        if (SqSdkImpl.getSdkConfig().startService() && event.getCode() == 4) {
            DeviceSelector.selectDevice(null);
        }
    }
    
    //wifi连接
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConnectCallback(IntValueHolder event) {
        if (homeFragment != null) {
            homeFragment.refreshHomePage();
        }
        // Forgetting the mac on disconnect makes a reconnect to the same device schedule the Wi-Fi
        // check again.
        if (!DeviceWrapper.INSTANCE.isWiFiConnected()) {
            wifiDeviceMac = null;
        }
        if (event.getValue() == 2) {
            DeviceWifiNetworkUtils.requestMobileNetwork(getActivity());
        }
        // Value 2 schedules the check once per device mac change.
        if (event.getValue() == 2
                && !TextUtils.equals(wifiDeviceMac, DeviceWrapper.INSTANCE.getDeviceMac())) {
            wifiDeviceMac = DeviceWrapper.INSTANCE.getDeviceMac();
            scheduleWifiCheck();
        }
        if (event.getValue() == 3) {
            String installed = ThinkRideApp.installTheme;
            LogWrapper.e(TAG, "THEME wifi连接断开--->>> " + installed);
            // An empty theme name means nothing to report. Otherwise message 1100 clears the theme
            // name and posts MessageEvent 415 after 200 ms; removing first keeps only the latest.
            if (TextUtils.isEmpty(installed)) {
                return;
            }
            handler.removeMessages(1100);
            Message msg = handler.obtainMessage(1100);
            msg.obj = installed;
            handler.sendMessageDelayed(msg, 200);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaStart(TextWrapper event) {
        dismissOtaDialog(event.getText());
        dismissUpgradeDialog(event.getText());
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaUserDataTooLarge(UserDataTooLargeEvent event) {
        getActivity();
        throw null;
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAttention(AttentionUpdateEvent event) {
        LogWrapper.e(TAG, "通知OTA升级..." + event.getTuc() + "  type: " + event.getType() + " - ecology：" + event.getEcologyType());
        
        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(event.getTuc());
        if (device == null || !ConnectHelper.isDeviceActive(device)) {
            LogWrapper.e(TAG, "OTA升级:" + device);
            return;
        }
        LogWrapper.e(TAG, "tuc对比设置：" + event.getTuc() + "  type: " + event.getType());
        // Ecology type 4 bypasses the OtaManager state and the 2 s wait. It needs upgradeEnabled
        // and the item's reminder to be enabled.
        if (event.getEcologyType() != 4) {
            if (OtaManager.getInstance().isReady()) {
                LogWrapper.e(TAG, "OTA升级中...");
                return;
            }
            
            // The status is set and any open attention dialog is closed before the delayed
            // decision below.
            OtaManager.getInstance().setStatus(1, event.getTuc());
            dismissOtaDialog(event.getTuc());
            
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String shownTuc = homeFragment.getShownDevice() == null ? "" : homeFragment.getShownDevice().getTuc();
                    //非当前选中设备不展示升级弹窗
                    if (!TextUtils.equals(shownTuc, event.getTuc())) {
                        // For a device other than the one shown, the dialog is skipped and only
                        // the item state is stored for later. This happens when the event is not
                        // selected, the shown item is selected, or an attention dialog is already
                        // open.
                        if (!event.isSelected() || HomeHelper.isItemSelected(shownTuc)
                                || otaAttentionDialog != null && otaAttentionDialog.isShowing()) {
                            HomeHelper.setItemState(event.getTuc(), true, 0, event.getType());
                            return;
                        }
                    }
                    showOtaAttention(device, event.getType(), event.getOtaInfos());
                }
            }, 2000);
        } else {
            if (!FlexScreenComponent.getPageAction().upgradeEnabled(device.getMac())) {
                LogWrapper.e(TAG, "升级中不允许显示升级提醒");
                return;
            }
            if (!HomeHelper.isItemEnabled(device.getTuc())) {
                LogWrapper.e(TAG, "下次提醒不允许显示升级提醒");
                return;
            }
            dismissOtaDialog(event.getTuc());
            //显示升级提示
            showOtaAttention(device, event.getType(), event.getOtaInfos());
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFailed(IndexedDevice event) {
        SqDevice device = event.getDevice();
        LogWrapper.e("tuc对比", "设置：" + device.getTuc() + "  reason:" + event.getIndex());
        int reason = event.getIndex();
        if (reason == 1) {
            LogWrapper.e("升级提醒", "下载失败返回并且没网不再弹出升级弹窗");
            return;
        }
        
        BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(device.getMac());
        if (dataDevice != null) {
            // The device is marked as in OTA so that updateDeviceState can clear the mark later.
            dataDevice.setOtaInProgress(true);
        }
        if (TextUtils.equals(DeviceWrapper.INSTANCE.getTuc(), device.getTuc())) {
            OtaMessageHandler.setOtaChecked(true);
        }
        // Reason 1 has already returned above, so type is 1 at this point.
        int type = (reason == 1 ? 0 : 1);
        OtaManager.getInstance().setStatus(1, device.getTuc());
        dismissOtaDialog(device.getTuc());
        // For a device that is not shown, the failure is stored on its item with the reason as
        // extra, and no dialog is opened.
        if (homeFragment.getShownDevice() == null || !TextUtils.equals(homeFragment.getShownDevice().getTuc(), device.getTuc())) {
            HomeHelper.setItemState(device.getTuc(), true, 1, type, event.getIndex());
            return;
        }
        showUpdateFailed(device, type, event.getIndex());
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateResult(OtaResultEvent event) {
        LogWrapper.e(TAG, "====================>>>> 升级结果 " + event.getResult());
        String tuc = event.getTuc();
        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(tuc);
        int result = event.getResult();
        // Result 1 clears the updating flag. The waiting dialog from an earlier result 4 is always
        // closed.
        if (result == 1) {
            ConnectHelper.getInstance().setUpdating(tuc, false);
        }
        if (updateProgressDialog != null) {
            updateProgressDialog.dismiss();
            updateProgressDialog = null;
        }
        dismissUpgradeDialog(event.getTuc());
        // Result 4 shows a waiting dialog. After 6 s, msgDeviceRemove calls updateDeviceState for
        // the device, and no result dialog is shown.
        if (result == 4) {
            updateProgressDialog = new UpgradeWaitingDialog<>(getActivity());
            updateProgressDialog.show();
            if (device != null) {
                handler.sendMessageDelayed(handler.obtainMessage(msgDeviceRemove, device), 6000);
            }
            return;
        }
        // For a device that is not shown, only its item state is stored. Ecology type 4 devices
        // still show the result dialog.
        if (homeFragment.getShownDevice() != null && !TextUtils.equals(homeFragment.getShownDevice().getTuc(), event.getTuc())) {
            HomeHelper.setItemState(event.getTuc(), true, 2, result);
            //柔性屏非选中状态下，也需要升级完成提示
            if (device == null || device.getEcologyType() != 4) {
                return;
            }
        }
        if (device == null) {
            return;
        }
        showUpdateResult(device, result);
    }
    
    public final void showUpdateResult(SqDevice sqDevice, int result) {
        HomeHelper.setItemSelected(sqDevice.getTuc(), false);
        // Result 0 is success. Any other value uses the failure texts.
        String tittle = getString(result == 0 ? R.string.update_succeess : R.string.update_failed);
        String content = getString(R.string.your_device_head) + sqDevice.getName() +
                getString(result == 0 ? R.string.your_device_success_foot : R.string.your_device_failed_foot);
        otaResultDialog = showOtaResultDialog(getActivity(), tittle, content, result == 0, new SQActionBtnClickedListener() {
            @Override
            public void onConfirmBtnClicked() {
                // Confirm drops the device's pending task and refreshes its state.
                OtaTaskManager.removePendingTuc(sqDevice.getTuc());
                updateDeviceState(sqDevice);
            }
            
            @Override
            public void onCancelBtnClicked() {
            
            }
        });
        
        if (otaResultDialog != null) {
            otaResultDialog.show();
        }
        
        if (PackageChecker.isDevBuild() && result == 0) {
            if (homeFragment != null) {
                homeFragment.refreshCameraView();
            }
        }
    }
    
    public final void showOtaAttention(SqDevice sqDevice, int type, ArrayList<OtaInfo> otaInfos) {
        // While a result dialog is open, the attention dialog is deferred. It is shown only when
        // the user confirms the result dialog.
        if (otaResultDialog != null && otaResultDialog.isShowing()) {
            otaResultDialog.setExtraConfirmListener(new SQActionBtnClickedListener() {
                @Override
                public void onConfirmBtnClicked() {
                    showOtaAttention(sqDevice, type, otaInfos);
                }
                
                @Override
                public void onCancelBtnClicked() {
                
                }
            });
            return;
        }
        HomeHelper.setItemSelected(sqDevice.getTuc(), false);
        String[] text = buildOtaTexts(type, sqDevice.getName());
        otaAttentionDialog = showOtaAttentionDialog(getActivity(), text[0], text[1], new SQActionBtnClickedListener() {
            @Override
            public void onConfirmBtnClicked() {
                // Confirm routes to OtaInfoActivity when the item flag is set or for ecology type
                // 4, unless type 4 is mid-upgrade. Otherwise it goes to UpdateActivity.
                if (HomeHelper.getBoolFlag(sqDevice.getTuc())) {
                    OtaInfoActivity.start(getActivity(), sqDevice.getMac(), otaInfos);
                    return;
                }
                if (sqDevice.getEcologyType() == 4) {
                    //升级过程中不允许跳转OTA升级
                    if (!FlexScreenComponent.getPageAction().upgradeEnabled(sqDevice.getMac())) {
                        LogWrapper.e(TAG, "升级中不允许跳转去升级");
                        return;
                    }
                    OtaInfoActivity.start(getActivity(), sqDevice.getMac(), otaInfos);
                    return;
                }
                // Mode 2 when the OTA link is connected to this very device, mode 1 otherwise.
                UpdateActivity.start(getActivity(), sqDevice.getTuc(), DeviceWrapper.INSTANCE.isOtaConnected() && sqDevice.getTuc().equals(DeviceWrapper.INSTANCE.getTuc()) ? 2 : 1);
            }
            
            @Override
            public void onCancelBtnClicked() {
                LogWrapper.e("tuc对比", "设置");
                OtaManager.getInstance().setStatus(0, null);
                // Cancel disables further reminders for this item, which the ecology type 4 path
                // checks through isItemEnabled.
                HomeHelper.setItemEnabled(sqDevice.getTuc(), false);
            }
        });
        if (otaAttentionDialog != null) {
            otaAttentionDialog.show();
        }
        
        // Ecology type 4 reminders are disabled as soon as they are shown, so each one appears
        // once until it is enabled again.
        if (sqDevice.getEcologyType() == 4) {
            HomeHelper.setItemEnabled(sqDevice.getTuc(), false);
        }
    }
    
    /**
     * The tuc is not consulted: any open attention dialog is closed, including one opened by
     * showUpdateFailed.
     */
    public void dismissOtaDialog(String tuc) {
        if (otaAttentionDialog == null) {
            return;
        }
        otaAttentionDialog.dismiss();
        otaAttentionDialog = null;
    }
    
    public final void showUpdateFailed(SqDevice sqDevice, int type, int reason) {
        HomeHelper.setItemSelected(sqDevice.getTuc(), false);
        String[] text = buildOtaTexts(type, sqDevice.getName());
        SQOtaAttentionDialog dialog = showOtaAttentionDialog(getActivity(), text[0], text[1], new SQActionBtnClickedListener() {
            @Override
            public void onConfirmBtnClicked() {
                if (HomeHelper.getBoolFlag(sqDevice.getTuc())) {
                    OtaInfoActivity.start(getActivity(), sqDevice.getMac(), null);
                    return;
                }
                if (sqDevice.getEcologyType() == 4) {
                    //升级过程中不允许跳转OTA升级
                    if (!FlexScreenComponent.getPageAction().upgradeEnabled(sqDevice.getMac())) {
                        LogWrapper.e(TAG, "升级中不允许跳转去升级");
                        return;
                    }
                    OtaInfoActivity.start(getActivity(), sqDevice.getMac(), null);
                    return;
                }
                UpdateActivity.startWithReason(getActivity(), sqDevice, reason);
            }
            
            @Override
            public void onCancelBtnClicked() {
                LogWrapper.e("tuc对比", "设置");
                OtaManager.getInstance().setStatus(0, null);
            }
        });
        // Stored as the attention dialog so that dismissOtaDialog closes it as well.
        otaAttentionDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        TBoxComponent.removeOnTBoxInfoChangeListener(this);
        WakeLockManager.release();
        
        ecologyManager = null;
        
        if (homeFragment != null) {
            homeFragment.refreshRidingInfo();
        }
        if (handler != null) {
            // Dropping all callbacks keeps delayed messages and runnables from touching the
            // fragment after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(DeviceWrapper.INSTANCE);
        EventBus.getDefault().unregister(Riding.INSTANCE);
        if (projectionConnection != null) {
            getActivity().unbindService(projectionConnection);
        }
        removeClipboardListener();
        // The master app always cleans up and exits when finishing. Otherwise cleanup happens only
        // after logout.
        if (isActivityFinishing()) {
            if (BusinessUtil.isMasterApp()) {
                logoutCleanup();
                ThinkRideApp.exitApp();
            } else {
                if (!LoginUtil.isLoggedIn()) {
                    logoutCleanup();
                }
            }
        }
        
    }
    
    public final boolean isActivityFinishing() {
        return getActivity().isFinishing();
    }
    
    public final void logoutCleanup() {
        ConnectHelper.getInstance().releaseConnectHelper(getActivity());
        BleScanManager bleScanner = ConnectHelper.getInstance().getBleConnection();
        if (bleScanner != null) {
            bleScanner.shutdown();
        }
        ConnectHelper.getInstance().clearAllDevices();
        ThinkRideApp.endRiding();
        
        //结束投屏
        getActivity().stopService(new Intent(getActivity(), ProjectionService.class));
        
        //清空导航状态
        SQNavigationManage.getNavigation().stopNavigation();
        ThinkRideApp.getInstance().setInNavi(false);
        ThinkRideApp.destroyNavi2();
        EventBus.getDefault().post(new ProjectionMessage(1));
        
        removeClipboardListener();
    }
    
    
    @Override
    public void onDataTBoxChange(TBoxInfo info) {
        // Only entries HomeHelper already knows are updated, and their refresh time is stamped
        // before they are stored.
        if (HomeHelper.hasTboxInfo(info.getDataTuc())) {
            info.setDataRefreshTime();
            //更新设备信息
            HomeHelper.putTboxInfo(info);
        }
    }
    
    @Override
    public SQHomeModule getHomeModule() {
        return new SQHomeModule();
    }
    
    @Override
    public void beforeInitView() {
        // With startService on, the selection is cleared and the change is announced before the
        // views are built.
        if (SqSdkImpl.getSdkConfig().startService()) {
            DeviceSelector.selectDevice(null);
            ((DeviceStateTracker) SQSdk.getSQDataOperator()).notifyDeviceChanged();
        }
    }
    
    @Override
    public void bindView(View view) {
        ErrorLogger.log("userId: " + ThinkRideApp.getAccountName2());
        SQSdk.log(getClass().getSimpleName() + " bindView");
        SqSdkImpl.getSdkConfig().setHomeModule(getHomeModule());
        SQFramePresenter.syncDevices();
        
        TBoxComponent.addOnTBoxInfoChangeListener(this);
        
        // This is the only place the handler is created. initView, onResume and the event handlers
        // post to it without a null check, so bindView has to run before any of them.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1201:
                        TireUtil.syncLocalDevices(false);
                        break;
                    case 1202:
                        if (!LoginUtil.isLoggedIn()) {
                            return;
                        }
                        // msg.obj may be null, for example from sendBindMessage(null). String
                        // concatenation turns that into "null", which matches no real key, so
                        // every entry is refreshed with flag 0.
                        String mac = "" + msg.obj;
                        try {
                            // One failing entry throws out of the loop, and the catch swallows the
                            // error. The reschedule below still runs, so polling keeps going.
                            for (String tuc : HomeHelper.getTboxKeys()) {
                                TBoxInfo info = HomeHelper.getTboxInfo(tuc);
                                mPresenter.refreshTboxInfo(info.getFunctionKey(), tuc,
                                        TextUtils.equals(mac, tuc) ? 1 : 0);
                            }
                        } catch (Exception e) {
                        }
                        // Self-rescheduling poll. It repeats every 6 s for as long as HomeHelper
                        // holds any TBox info, and stops once none is left.
                        if (HomeHelper.hasTboxInfos()) {
                            sendEmptyMessageDelayed(1202, 6000);
                        }
                        break;
                    case 11:
                        if (projectionService != null) {
                            if (projectionService.isEncoderSizeChanged()) {
                                requestOverlayPermission(0, true, null, false);
                            }
                        }
                        break;
                    
                    case 1203:
                        if (!PreferencesManager.getPrivacyAgreed()) {
                            return;
                        }
                        if (!LoginUtil.isLoggedIn()) {
                            return;
                        }
                        if (!AutoConnectThread.allDevicesConnected() && !AppUtil.isBleScanning()) {
                            ConnectHelper.getInstance().startBle(false, null);
                            sendEmptyMessageDelayed(1204, 1000);
                        }
                        break;
                    
                    case 14:
                        updateDeviceState((SqDevice) msg.obj);
                        break;
                    
                    case 12:
                        LogWrapper.e(TAG, "绑定账户<<<< " + msg.what + " - " + msg.obj);
                        bindDevice((String) msg.obj);
                        break;
                    
                    case 1200:
                        ThinkRideApp.getInstance().pushStarted = false;
                        SQPushManager.getToken();
                        break;
                    
                    case 1204:
                        AppUtil.startTempScanThread();
                        break;
                    
                    case 15:
                        // Drops any other queued link message, so only the link in hand is opened.
                        removeMessages(15);
                        String url = (String) msg.obj;
                        ThinkRideApp.toProtocol(getContext(), 34, url, false, null);
                        break;
                    
                    case 1100:
                        ThinkRideApp.setInstallTheme("", false);
                        EventBus.getDefault().post(new MessageEvent(415, (String) msg.obj));
                        break;
                    
                    case 1205:
                        if (!PreferencesManager.getPrivacyAgreed()) {
                            return;
                        }
                        // Rechecked on the handler because the service may still be starting.
                        // wifiProcessing is cleared only here, and only when the service is not
                        // running, so that startMobileControl can try again.
                        if (wifiProcessing && !AppUtil.isServiceRunning(getActivity(), WifiControlService.class)) {
                            wifiProcessing = false;
                            startMobileControl();
                        }
                        break;
                }
            }
        };
        if (HomeHelper.hasTboxInfos()) {
            handler.sendEmptyMessage(1202);
        }
        LogManager.getInstance().log("mobile", "尝试启动移动服务");
        startMobileControl();
        
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (ThinkRideApp.getDiffBusiness().supportGlobalSettings()) {
            mPresenter.requestCustomerInfo();
        }
        if (ThinkRideApp.getDiffBusiness().supportPopupAd()) {
            mPresenter.refreshIfLoggedIn();
        }
        if (ThinkRideApp.getDiffBusiness().supportUserSet()) {
            mPresenter.refreshTboxOta();
        }
        CarLogWrapper.getInstance().startLogUpload(getActivity().getApplicationContext());
        mPresenter.requestTboxSetup();
        mPresenter.requestNaviIcons(ThinkRideApp.getToken3(), 1, PreferencesManager.getNaviIconSampleDataVersion());
        // A zero open time means the setting was never stored, so the default switches
        // notifications on and stamps now.
        if (PreferencesManager.getNotificationSwitchOpenTime() == 0) {
            //默认情况下信息提醒开启
            PreferencesManager.saveMMSNotify(true, System.currentTimeMillis());
        }
        // Outside the standalone app the exosphere root view is removed from its parent.
        if (!PackageChecker.isDevBuild()) {
            View exosphere = findViewById(R.id.cl_exosphere_root);
            ((ViewGroup) exosphere.getParent()).removeView(exosphere);
        }
        
        // Ten seconds after bind, if privacy is agreed, the user is logged in, not every device is
        // connected and no scan is running, this starts BLE. Message 1204 follows one second
        // later.
        handler.sendEmptyMessageDelayed(1203, 10000);
    }
    
    public final void jumpToPage(int tag) {
        // -1 means no page to open. Without a login, the user is sent to login instead.
        if (tag == -1) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(getActivity());
            return;
        }
        if (homeFragment != null) {
            homeFragment.onShortcutClick(tag);
        }
    }
    
    public final void handleUrlLink() {
        if (getArguments() == null) {
            return;
        }
        String url = getArgument("ad_url");
        LogWrapper.e(TAG, "url link---->>> " + url);
        if (!TextUtils.isEmpty(url)) {
            Message msg = handler.obtainMessage(msgUrlLink, url);
            handler.sendMessageDelayed(msg, 100);
        }
    }
    
    public final void handleAdUrl() {
        if (!LoginUtil.isLoggedIn()) {
            ThinkRideApp.toLogin(getContext());
            return;
        }
        if (getArguments() == null) {
            return;
        }
        String act = getArgument("ad_url");
        if (TextUtils.isEmpty(act)) {
            return;
        }
        int url;
        try {
            // A value that is not a number parses as 0, which is ignored. For example "12" opens
            // ecology 12, while "abc" does nothing.
            url = Integer.valueOf(act);
        } catch (Exception e) {
            e.printStackTrace();
            url = 0;
        }
        if (url == 0) {
            return;
        }
        MallDelegateHolder.getDelegate().openEcology(getActivity(), url);
    }
    
    public final String getArgument(String key) {
        if (getArguments() == null) {
            return "";
        }
        // Bundle.getString returns null for a missing key, so callers test with TextUtils.isEmpty,
        // which covers both null and "".
        return getArguments().getString(key);
    }
    
    public final int getIntArgument(String key, int defValue) {
        if (getArguments() == null) {
            return defValue;
        }
        return getArguments().getInt(key, defValue);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //停止计时
            case 153:
                // Refreshes only when the result carries the stop flag set to true.
                boolean resultOk = data != null && data.getBooleanExtra("chronometer_stop_key", false);
                if (resultOk) {
                    if (homeFragment != null) {
                        homeFragment.refreshRidingInfo();
                    }
                }
                break;
            
            case 792:
                PermissionHelper.checkLocationPermission(getActivity());
                break;
            
            case 789:
            case 790:
                // An already visible background-permission dialog is not opened again.
                if (backgroundPermissionDialog != null && backgroundPermissionDialog.isShowing()) {
                    return;
                }
                backgroundPermissionDialog = ShowDialogUtil.showBackgroundPermissionConfirmDialog(getActivity(), requestCode, null);
                break;
        }
    }
    
    public SqDevice getCurrentDevice() {
        return homeFragment.getShownDevice();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUuidReceived(UuidReceivedEvent event) {
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        SQSdk.log(event.toString());
        switch (event.getCode()) {
            // Debounce: each code 301 event replaces the previous pending bind. Only the last one
            // received within bindDelay (2000 ms) reaches bindDevice.
            case 301:
                handler.removeMessages(msgBindAccount);
                Message msg = handler.obtainMessage(msgBindAccount, event.getMessage());
                handler.sendMessageDelayed(msg, bindDelay);
                break;
            
            case 300:
                bindDevice(event.getMessage());
                if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
                    if (projectionService == null) {
                        return;
                    }
                    if (projectionService.canProjectNow() && projectionService.isPresentationNull()) {
                        requestOverlayPermission(0, true, null, false);
                    }
                }
                break;
            
            case 403:
                if (homeFragment != null) {
                    homeFragment.loadDevices();
                }
                break;
            
            case 404:
                showHomeTab();
                break;
            
            // Entry point of the guide chain. requestOverlayPermission posts 5 when overlay
            // permission is missing, otherwise 6. After that, 5 leads to 6, 6 to 7, 7 to 8, and
            // each step sets guideState.
            case 4:
                requestOverlayPermission(1000, false, null, true);
                break;
            
            case 5:
                guideState = FrameState.WINDOW_ALERT;
                // The project flag travels as a string. Boolean.parseBoolean gives true only for
                // "true" (any case); null is mapped to "", which gives false.
                showOverlayDialog(() -> EventBus.getDefault().post(new MessageEvent(6,
                        Boolean.parseBoolean(event.getMessage() == null ? "" : event.getMessage()) + "")));
                break;
            
            case 6:
                guideState = FrameState.BETTERY_OPTIMIZATION;
                requestBatteryOptimization(() -> EventBus.getDefault().post(new MessageEvent(7,
                        Boolean.parseBoolean(event.getMessage() == null ? "" : event.getMessage()) + "")));
                break;
            
            case 7:
                guideState = FrameState.NEW_GUIDE;
                // A true flag skips the course and goes straight to code 8.
                checkCourse(Boolean.parseBoolean(event.getMessage() != null ? event.getMessage() : ""),
                        () -> EventBus.getDefault().post(new MessageEvent(8)));
                break;
            
            case 8:
                guideState = FrameState.DONE;
                cancelEcology();
                break;
            
            case 103:
                SQSdk.log("wifi---", "wifi connect success " + AppUtil.isServiceRunning(getActivity(), MobileControlService.class));
                startMobileControl();
                break;
            
            case 120: {
                Intent intent = SQNavigationManage.getNavigation().makeSecurityWarningMapIntent(getActivity());
                NotificationUtil.showIntentNotification(LocaleUtils.getString(getActivity(), R.string.notify_security_title),
                        LocaleUtils.getString(getActivity(), R.string.notify_security_desc), intent);
                break;
            }
            
            case 150:
                // Without data, the current OTA connection state is used. A false state resets
                // DeviceWrapper.
                if (event.getData() == null) {
                    resetOtaConnection(DeviceWrapper.INSTANCE.isOtaConnected());
                    return;
                }
                resetOtaConnection((Boolean) event.getData());
                break;
            
            case 200:
                scheduleWifiCheck();
                break;
            
            case 303:
                bindDevice(event.getMessage());
                break;
            
            case 400:
                if (PackageChecker.isDevBuild()) {
                    ThinkRideApp.finishActivity(SQFrameActivity.class);
                }
                checkLoginElsewhere();
                break;
            
            case 419:
                mPresenter.requestCarRelation(event.getMessage());
                break;
            
            case 425:
                showHomeTab();
                viewPager.setSwipeable(true);
                // Returns instead of breaking, which makes no difference at the end of the switch.
                // This re-enables the swipe that initView turns off in basic functional status.
                return;
            
            case 433: {
                // Two-phase timer. A positive delay reposts this same event with 0 after that many
                // milliseconds. Zero or less runs the action at once, for example 3000 leads to
                // one repost, then the action 3 s later.
                int delay = (Integer) event.getData();
                LogWrapper.e(TAG, "通知设备修改WiFi密码::" + delay);
                if (delay <= 0) {
                    WifiPasswordState.passwordChanging = false;
                    DeviceWrapper.INSTANCE.sendRemoveBound();
                    break;
                }
                handler.postDelayed(() -> EventBus.getDefault().post(new MessageEvent(433, Integer.valueOf(0))), delay);
                break;
            }
            
            case 435: {
                // Same two-phase pattern as 433. The delayed repost carries 0 and triggers the
                // DeviceHolder(-1, null, -1) post.
                int delay = (Integer) event.getData();
                LogWrapper.e(TAG, "remove deice===>> - " + delay);
                if (delay <= 0) {
                    EventBus.getDefault().post(new DeviceHolder(-1, null, -1));
                    break;
                }
                handler.postDelayed(() -> EventBus.getDefault().post(new MessageEvent(435, Integer.valueOf(0))), delay);
                break;
            }
            
            case 441:
                LocaleUtils.updateLanguageToPage(getContext());
                DataComponent.setIsLanguageEnglish(LocaleUtils.isEnglishLocale(getActivity()));
                ThinkRideApp.getInstance().restartAsrOnLanguageChange();
                //更新多语言
                refreshTabLabels();
                break;
            
            case 444:
                bindDevice(event.getMessage());
                sendBindMessage(null);
                break;
            
            case 409: {
                String wc = LocaleUtils.getString(getActivity(), R.string.wifi_connected);
                if (SQNavigationManage.getPageAction().isInNaving()) {
                    // The projection tip is appended only while navigating.
                    wc += LocaleUtils.getString(getActivity(), R.string.auto_connect_wifi_projection_tip);
                }
                SQNavigationManage.getNavigation().playVoiceInControl(wc);
                break;
            }
            
            case 410:
                SQNavigationManage.getNavigation().playVoiceInControl(LocaleUtils.getString(getActivity(), R.string.auto_open_wifi_tip));
                break;
            
            case 411: {
                SqDevice cd = getCurrentDevice();
                // The event data is compared as text with the current device's mac. A null data
                // value becomes "null" and matches nothing.
                if (cd != null && TextUtils.equals(cd.getMac(), "" + event.getData())) {
                    SQNavigationManage.getNavigation().playVoiceInControl(LocaleUtils.getString(getActivity(), R.string.unable_to_restore_ble_connection));
                }
                break;
            }
            
            case 412:
                SQNavigationManage.getNavigation().playVoiceInControl(LocaleUtils.getString(getActivity(), R.string.auto_open_ble_tip));
                break;
            
            case 413:
                LogWrapper.e("播报手动连接wifi提醒");
                SQNavigationManage.getNavigation().playVoiceInControl(LocaleUtils.getString(getActivity(), R.string.unable_to_restore_wifi_connection));
                break;
            
            case 414:
                SQNavigationManage.getNavigation().playVoiceInControl(LocaleUtils.getString(getActivity(), R.string.bluetooth_connected));
                break;
            
            case 447:
                sendBindMessage(null);
                break;
            
            case 448:
                showDeviceSelection();
                break;
            
            case 449:
                openEcologyPage(event.getExtraInt());
                break;
            
            case 450:
                closeEcology();
                break;
            
            case 451:
                showVideoUnsupportedPrompt(event.getExtraInt() == 1);
                break;
            
            case 452:
                ThinkRideApp.toLocationService();
                navigateToPlace(event.getMessage(), event.getExtraInt());
                break;
            
            case 453:
                showMallMenu(event.getMessage());
                break;
            
            case 454:
                OtaTaskManager.submitPendingTask();
                break;
            
            default:
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRequireProjectionPermission(ProjectionPermissionRequireEvent event) {
        LogWrapper.d(TAG, "onNeedRequireProjectionPermission:: " + event.activity);
        Activity activity = event.activity;
        if (activity != null) {
            requestOverlayPermission(1000, true, activity, false);
        } else {
            requestOverlayPermission(1000, true, null, false);
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeEvent(ThemeEvent event) {
        switch (event.getCode()) {
            case 8:
                TextDialogDelegate.show(getActivity(),
                        LocaleUtils.getString(getActivity(), R.string.theme_install_failed_tip),
                        LocaleUtils.getString(getActivity(), R.string.theme_install_failed_content),
                        LocaleUtils.getString(getActivity(), R.string.understood), null);
                break;
            case 9:
                TextDialogDelegate.show(getActivity(),
                        LocaleUtils.getString(getActivity(), R.string.theme_install_success_tip),
                        LocaleUtils.getString(getActivity(), R.string.theme_install_success_content),
                        LocaleUtils.getString(getActivity(), R.string.understood), null);
                break;
        }
    }
    
    //两次返回间隔不超过2秒时退出应用
    public void handleBackKey() {
        // Back is consumed while the ecology panel is shown or while home hides its quick bar. A second press
        // within 2 s finishes the whole task stack.
        if (ecologyManager != null && ecologyManager.isShown()) {
            return;
        }
        if (currentFragment == homeFragment && homeFragment.isMapVisible()) {
            return;
        }
        // For example, presses at t=0 and t=1.5 s exit, while presses at t=0 and t=2.5 s only show
        // the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            if (projectionService != null && projectionService.isEncoderRunning()) {
                showToast(LocaleUtils.getString(getActivity(), R.string.in_projection_tip));
            } else {
                showToast(LocaleUtils.getString(getActivity(), R.string.exit_again));
            }
            lastBackPressTime = System.currentTimeMillis();
        } else {
            getActivity().finishAffinity();
        }
    }
    
    @Override
    public int dragBackDirection() {
        if (ecologyManager != null && ecologyManager.isShown()) {
            return 0;
        }
        return super.dragBackDirection();
    }
    
    public final String[] buildOtaTexts(int type, String deviceName) {
        String[] result = new String[2];
        // Type 0 announces a new version and any other type a pending task. Index 0 is the title
        // and index 1 the body with the device name in the middle.
        if (type != 0) {
            result[0] = getString(R.string.update_task_not_done);
            result[1] = getString(R.string.if_update_now) + deviceName + getString(R.string.device_now);
        } else {
            result[0] = getString(R.string.new_version_found);
            result[1] = getString(R.string.new_update_head) + deviceName + getString(R.string.new_update_foot);
        }
        return result;
    }
    
    public void showEndRidingDialog() {
        // Only one end-riding dialog at a time, and it cannot be dismissed by touching outside.
        if (endRidingDialog != null && endRidingDialog.isShowing()) {
            return;
        }
        endRidingDialog = NormalDialog.Builder(getActivity())
                .setMessage(LocaleUtils.getString(getActivity(), R.string.unselected_equipment_end_riding))
                .setOnConfirmClickListener(LocaleUtils.getString(getActivity(), R.string.ok), view -> {
                    for (String tuc : pendingRidingDevices) {
                        SqDevice d = ConnectHelper.getInstance().getDeviceFromDbByMac(tuc);
                        if (d == null) {
                            continue;
                        }
                        // The current data device is skipped. Every other pending device gets time
                        // function 2 and an all-zero ride report.
                        if (TextUtils.equals(tuc, ConnectHelper.getInstance().getDataAddress())) {
                            continue;
                        }
                        ConnectHelper.getInstance().sendData(tuc, TireRideNotifier.buildTimeFunction(2, Riding.INSTANCE.getRidingTime()));
                        ConnectHelper.getInstance().sendData(tuc, TireRideNotifier.buildRideReport(0,
                                0, 0, 0.0, 0, 0));
                    }
                    pendingRidingDevices.clear();
                })
                .build(false)
                .shown();
        endRidingDialog.setCanceledOnTouchOutside(false);
    }
    
    public void showDeviceSelection() {
        if (homeFragment.getShownDevice() == null) {
            return;
        }
        HomeHelper.queryOtaState(homeFragment.getShownDevice().getTuc(), new HomeHelper.OtaStateCallback() {
            @Override
            public void onResult(HomeHelper.OtaState state) {
                SqDevice device = getCurrentDevice();
                // State 0 and 1 show the attention dialog (1 with its OTA infos), and 2 shows the
                // result.
                if (state.getState() == 0) {
                    showOtaAttention(device, state.value, null);
                } else if (state.getState() == 1) {
                    showOtaAttention(device, state.value, state.otaInfos);
                } else if (state.getState() == 2) {
                    showUpdateResult(device, state.value);
                }
            }
        });
    }
    
    @Override
    public void showRoadCollects(BasePageBean<MyRoadCollect> basePageBean) {
    
    }
    
    @Override
    public void showCancelResult(boolean success, int collectId) {
    
    }
    
    @Override
    public void showCollectStatus(int collectId, int status, boolean isVip) {
    
    }
    
    @Override
    public void showCollectChange(boolean success, MyRoadCollect roadCollect) {
    
    }
    
    @Override
    public void hideProgress() {
    }
    
    //同步远平台设备逻辑
    public final void bindDevice(String tuc) {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        // An empty tuc or "F" is ignored.
        if (TextUtils.isEmpty(tuc) || tuc.equals("F")) {
            return;
        }
        if (homeFragment == null) {
            return;
        }
        
        SqDevice device = null;
        for (SqDevice tempDevice : ConnectHelper.getInstance().getValidDeviceList()) {
            LogWrapper.e(TAG, "tuc:: " + tempDevice.getTuc() + " - " + tuc);
            if (Objects.equals(tempDevice.getTuc(), tuc)) {
                device = tempDevice;
                break;
            }
        }
        if (device == null) {
            return;
        }
        // Posted for any matching device, even when the bind prompt is not shown for its type.
        EventBus.getDefault().post(new ConnectChangeEvent(1));
        if (!DeviceFunctionManager.get(device.getDeviceFunctionKey()).getShowBindDevice()) {
            return;
        }
        LogWrapper.e(TAG, "绑定账户---->>> " + tuc);
        mPresenter.requestCarRelation(tuc);
    }
    
    public void onCarRelation(String tuc, int dataType) {
        LogWrapper.e(TAG, "onCarRelation ==== :: " + tuc + " - " + dataType);
        // The status is stored for every result. -1 does not post 304.
        BindUtil.putStatus(tuc, dataType);
        if (dataType != -1) {
            EventBus.getDefault().post(new MessageEvent(304));
        }
        switch (dataType) {
            case 1:
                homeFragment.refreshBindStatus();
                break;
            case 0://已连接未绑定
                SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByTucOrDefault(tuc);
                LogWrapper.e(TAG, "bind status ==== :: " + sqDevice.getBindTip());
                if (!sqDevice.getBindTipEnabled()) {
                    return;
                }
                // bindDialogShowing keeps prompts from stacking and is cleared in the dialog
                // callback.
                if (bindDialogShowing) {
                    return;
                }
                
                if (!DeviceFunctionManager.get(sqDevice.getSqDeviceFunctionKey()).getShowBindDevice()) {
                    return;
                }
                
                bindDialogShowing = true;
                BindDeviceDialogDelegate.show(getContext(), tuc, integer -> {
                    bindDialogShowing = false;
                    // Answer 0 sets the bind tip to 1, which stops future prompts. Any other
                    // answer requests the bind.
                    if (integer == 0) {
                        sqDevice.setBindTip(1);
                        ConnectHelper.getInstance().updateDevice(sqDevice);
                    } else {
                        mPresenter.requestBindState(tuc, 1);
                    }
                });
                break;
        }
    }
    
    //发送绑定设置属性消息
    public void sendBindMessage(String tuc) {
        if (handler == null) {
            return;
        }
        // Removing the pending poll and sending at once restarts the 6 s TBox cycle now instead of
        // waiting for the next tick.
        handler.removeMessages(1202);
        Message msg = handler.obtainMessage();
        msg.what = 1202;
        msg.obj = tuc;
        handler.sendMessage(msg);
    }
    
    /**
     * As with dismissOtaDialog, the tuc is only logged. Any open result dialog is closed.
     */
    public void dismissUpgradeDialog(String tuc) {
        if (otaResultDialog == null) {
            LogWrapper.e(TAG, "隐藏升级提醒::null");
            return;
        }
        LogWrapper.e(TAG, "隐藏升级提醒::" + tuc);
        otaResultDialog.dismiss();
        otaResultDialog = null;
    }
    
    public void showBindResult(String tuc, int type, int result) {
        switch (result) {
            case -1://网络错误
                showToast(LocaleUtils.getString(getActivity(), R.string.network_error));
                break;
            case 0://绑定失败
                showToast(LocaleUtils.getString(getActivity(), R.string.bind_failed));
                break;
            case 1://绑定成功
                showToast(LocaleUtils.getString(getActivity(), R.string.device_bind_success));
                // On success the status and the device's bind tip are both updated, so no further
                // bind prompt appears.
                BindUtil.putStatus(tuc, 1);
                SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByTucOrDefault(tuc);
                sqDevice.setBindTip(1);
                ConnectHelper.getInstance().updateDevice(sqDevice);
                homeFragment.refreshBindStatus();
                break;
        }
    }
    
    public void showVideoUnsupportedPrompt(boolean showShopButton) {
        View view = getLayoutInflater().inflate(R.layout.layout_not_supporting_video_prompts, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        // Disabling clipping lets the full-screen popup extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation((View) findViewById(R.id.home_wl), Gravity.NO_GRAVITY, 0, 0);
        
        //取消或知道了 退出弹窗
        OnClickFastListener listener = new OnClickFastListener() {
            @Override
            public void click(View v) {
                popupWindow.dismiss();
            }
        };
        view.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        //商城
        view.findViewById(R.id.btn_to_shop).setOnClickListener(new OnClickFastListener() {
            @Override
            public void click(View v) {
                popupWindow.dismiss();
                if (mallFragment != null) {
                    showMallMenu("vehicle");
                }
            }
        });
        
        // Without the shop button, the layout swaps in other text and a single button that only
        // closes the popup.
        if (!showShopButton) {
            ((TextView) view.findViewById(R.id.tv_content)).setText(LocaleUtils.getString(getActivity(), R.string.this_device_not_support_locking_recording));
            view.findViewById(R.id.ll_btn).setVisibility(View.GONE);
            TextView btnKnow = (TextView) view.findViewById(R.id.btn_i_know);
            btnKnow.setVisibility(View.VISIBLE);
            btnKnow.setOnClickListener(listener);
        }
    }
    
    public final void showMenuForUrl(String path) {
        if (mallFragment != null) {
            // The mall page is opened before the menus are requested for it.
            openMall();
            MallDelegateHolder.getDelegate().switchFragment(mallFragment, path);
        }
    }
    
    public void showMallMenu(String path) {
        if (mallFragment == null) {
            return;
        }
        // The mall opens only when the delegate has a menu for the path.
        if (MallDelegateHolder.getDelegate().isFragmentShown(mallFragment, path)) {
            openMall();
        }
    }
    
    public void showMallDialog(List<BannerItem> list) {
        if (isServiceTabSelected()) {
            ShowDialogUtil.showMallPageDialog(getActivity(), list);
        }
    }
    
    public final void closeEcology() {
        MallDelegateHolder.getDelegate().hideEcology(getActivity());
        if (ecologyManager != null) {
            ecologyManager.close(() -> {});
        }
    }
    
    public final void openEcologyPage(int id) {
        if (ecologyManager != null) {
            // The menu is shown only after the panel has finished dismissing.
            ecologyManager.close(() -> showMenuForUrl("" + id));
        }
    }
    
    public final void resetOtaConnection(boolean connected) {
        if (!connected) {
            DeviceWrapper.INSTANCE.reSet();
        }
    }
    
    public final void requestBatteryOptimization(Runnable next) {
        if (PermissionSettings.isIgnoringBatteryOptimizations(getActivity())) {
            next.run();
            return;
        }
        // Every branch, including the one above, runs next, so the guide chain moves on whether
        // the user confirms, cancels or has already allowed it.
        ShowDialogUtil.showBatteryOptimizations(getActivity(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                PermissionSettings.requestIgnoreBatteryOptimizations(getActivity());
                next.run();
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {
                next.run();
            }
        }, LocaleUtils.getString(getActivity(), R.string.battery_rights_content));
    }
    
    public final void showOverlayDialog(Runnable next) {
        // As with battery optimisation, confirm and cancel both run next, so the chain never stops
        // at this step.
        OverlayDialogManager.getInstance().showOverlayDialog(getActivity(), new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View view) {
                PermissionSettings.openOverlaySettings(getActivity());
                next.run();
            }
        }, new NormalDialog.OnCancelClickListener() {
            @Override
            public void onClick(View view) {
                next.run();
            }
        }, LocaleUtils.getString(getActivity(), R.string.overlay_content));
    }
    
    public final void showLearningCourse(Runnable runnable) {
        ShowDialogUtil.showLearningCourse(getActivity(),
                new int[]{R.drawable.ble_guide_first_page,
                        R.drawable.ble_guide_second_page,
                        R.drawable.wifi_guide_first_page,
                        R.drawable.wifi_guide_second_page}, () -> {
                    // The course is marked as learned only when its callback fires, so closing it
                    // some other way shows it again next time.
                    PreferencesManager.saveCourseHasLearned(true);
                    runnable.run();
                });
    }
    
    //没有悬浮窗权限时进入引导流程，否则从电池优化开始
    public final void requestOverlayPermission(long delay, boolean project, Activity activity, boolean startGuide) {
        // Chooses the first step of the guide chain. Without overlay permission the chain starts
        // at the overlay dialog (5); with it, the chain starts at battery optimisation (6).
        if (!Settings.canDrawOverlays(getActivity())) {
            if (startGuide) {
                EventBus.getDefault().post(new MessageEvent(5, "" + project));
            }
        } else if (startGuide) {
            EventBus.getDefault().post(new MessageEvent(6, "" + project));
        }
    }
    
    public final void checkCourse(boolean skip, Runnable runnable) {
        if (skip) {
            runnable.run();
            return;
        }
        // A skip request or an already-learned course continues the chain at once. Otherwise the
        // course is shown after 500 ms.
        if (PreferencesManager.getCourseHasLearned()) {
            runnable.run();
            return;
        }
        handler.postDelayed(() -> showLearningCourse(runnable), 500);
    }
    
    public final void navigateToPlace(String place, int naviType) {
        navigateTo(place, 0.0, 0.0, naviType, false, 0, -1);
    }
    
    public final void updateDeviceState(SqDevice device) {
        BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(device.getMac());
        DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
        // When the OTA link is on this same device, the OTA flags are reset and update info is
        // requested. Otherwise firmware is refreshed from the stored version.
        if (wrapper.isOtaConnected() && TextUtils.equals(device.getTuc(), wrapper.getTuc())) {
            OtaMessageHandler.setOtaChecked(false);
            if (dataDevice != null) {
                dataDevice.setOtaInProgress(false);
            }
            wrapper.requestUpdateInfo(0);
            return;
        }
        if (dataDevice != null && dataDevice.getDeviceData() != null) {
            dataDevice.refreshFirmware(dataDevice.getMacAddress(), dataDevice.getDeviceData().getFirmwareVersion());
        }
    }
    
    public void onDestinationSearched(String name, boolean fromVoice, LatLng latLng, String address, String extra) {
        if (latLng != null) {
            // "end_navi_type" defaults to -1.
            int endNaviType = getIntArgument("end_navi_type", -1);
            ThinkRideApp.toMapRouteDevice(getActivity(), homeFragment.getShownDevice(), latLng, name, address, endNaviType, 3, fromVoice, extra);
        } else {
            SQNavigationManage.getNavigation().playTTS(ResourcesUtil.getString(R.string.no_destination_found), true);
        }
    }
    
    public void showAdDialog(String title, String image, String content) {
        new AdPopupDialog(getActivity(), title, image, content, new AdPopupDialog.AdPopupListener() {
            @Override
            public void onAdClicked(String value, String type) {
                int id = 0;
                // "link" opens page 33, "ecological" parses an id (0 or a value that is not a
                // number is ignored), and "show_menus" opens mall menus.
                if ("link".equals(type)) {
                    ThinkRideApp.toProtocol(getActivity(), 33, value, false, null);
                } else if ("ecological".equals(type)) {
                    if (!LoginUtil.isLoggedIn()) {
                        ThinkRideApp.toLogin(getActivity());
                        return;
                    }
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    try {
                        id = Integer.valueOf(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (id == 0) {
                        return;
                    }
                    MallDelegateHolder.getDelegate().openEcology(getActivity(), id);
                } else if ("show_menus".equals(type)) {
                    showMenuForUrl(value);
                }
            }
            
            @Override
            public void onCloseClicked() {
            }
        }).show();
    }
    
    public void onEcologyConfigLoaded(List<EcologyConfig> list) {
        // Only the first type 1 config counts, and "1" enables ecology.
        for (EcologyConfig config : list) {
            if (config.getType() == 1) {
                homeFragment.setEcologyEnabled("1".equals(config.getValue()));
                break;
            }
        }
        ecologyManager.setConfigs(list);
    }
    
    @Override
    public void onItemClick(View view, int type, String uc, boolean expand) {
        if (!ThinkRideApp.getDiffBusiness().supportEcologyConfig()) {
            return;
        }
        if (view == null) {
            return;
        }
        if (ecologyManager == null) {
            ecologyManager = new ExosphereControl(getActivity());
        }
        // Without configs this only loads them and returns, so the caller must request the panel
        // again.
        if (ecologyManager.getConfigs() == null) {
            showLoadingDialog();
            LogWrapper.e(TAG, "requestEcologyConfig============1");
            onNameChanged(uc);
            return;
        }
        // Type 0 ignores the given uc, type 2 treats it as a DVR uc, and any other type treats it
        // as a device uc. An empty uc forces expand off.
        if (type == 0) {
            uc = "";
        }
        boolean notDvr = type != 2;
        if (TextUtils.isEmpty(uc)) {
            expand = false;
        }
        String dvrUc = notDvr ? "" : uc;
        String deviceUc = notDvr ? uc : "";
        //补全未指定的记录仪和普通设备
        for (SqDevice device : ConnectHelper.getInstance().getValidDeviceList()) {
            if (TextUtils.equals(uc, device.getUc()) || device.getIsEcological()) {
                continue;
            }
            if (TextUtils.isEmpty(dvrUc) && device.isDvr()) {
                dvrUc = device.getUc();
            }
            if (TextUtils.isEmpty(deviceUc) && !device.isDvr()) {
                deviceUc = device.getUc();
            }
        }
        // While paused, the panel is queued and ecologyPending makes onResume apply it.
        if (!resumed) {
            ecologyPending = true;
            ecologyManager.setPending(view, notDvr, expand, deviceUc, dvrUc);
            return;
        }
        ecologyPending = false;
        ecologyManager.show(view, notDvr, expand, deviceUc, dvrUc);
    }
    
    @Override
    public void onNameChanged(String uc) {
        if (FeatureSwitch.isChartFeatureOn() && ThinkRideApp.getDiffBusiness().supportEcologyConfig()) {
            LogWrapper.e(TAG, "requestEcologyConfig============2");
            mPresenter.requestEcologyConfig(uc);
        }
    }
    
    @Override
    public void showRoadDetail(MyCollectRoadDetail detail, boolean success) {
        if (!success) {
            hideLoadingDialog();
            return;
        }
        RideRecodeDownloadUtil.download(getContext(), this, detail.getFile(), new RideRecodeDownloadListener() {
            @Override
            public void onDownloadFailed() {
                // Download callbacks are moved onto the UI thread before dialogs or pages are
                // touched.
                getActivity().runOnUiThread(() -> {
                    hideLoadingDialog();
                    showToast(LocaleUtils.getString(getActivity(), R.string.riding_trail_download_failed));
                });
            }
            
            @Override
            public void onDownloadSuccess(String path) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        String data = FileUtil.readRideData(path);
                        LogWrapper.e(TAG, "下载文件--->> " + path + " - " + data);
                        ThinkRideApp.toMapRouteDetail(detail, data);
                    }
                });
            }
            
            @Override
            public void onDownloadCanceled() {
            }
            
            @Override
            public void onDownloadStart() {
            }
            
            @Override
            public void onDownloading(int progress) {
            }
        });
    }
    
    public final void checkInstallApk(Activity activity) {
        // Only one check runs at a time, and only when logged in.
        if (activity != null && !installCheckRunning && LoginUtil.isLoggedIn()) {
            installCheckRunning = true;
            UpdateDialog.checkForUpdate(activity, true, new UpdateDialog.UpdateCheckListener() {
                @Override
                public void onUpdateAvailable(boolean force, String path, String version, String content) {
                    if (getActivity() != null && isHomeTabSelected()) {
                        // Once the dialog is shown, the flag stays set, so later calls do nothing.
                        ShowDialogUtil.showInstallApkDialog(activity, force, version, content, path);
                    } else {
                        installCheckRunning = false;
                    }
                }
                
                @Override
                public void onCheckFailed() {
                    installCheckRunning = false;
                    //只重试一次
                    if (canShowDialog && getActivity() != null && isHomeTabSelected()) {
                        canShowDialog = false;
                        handler.postDelayed(() -> checkInstallApk(getActivity()), 2000);
                    }
                }
            });
        }
    }
    
    public void navigateTo(String place, double latitude, double longitude, int naviType, boolean fromVoice, int collectId, int jumpTag) {
        if (!TextUtils.isEmpty(place)) {
            // Non-zero coordinates start navigation directly, with the offline-map flag set to 1
            // or 0. Zero coordinates fall back to a search.
            if (latitude != 0.0 && longitude != 0.0) {
                LatLng latLng = new LatLng();
                latLng.setLatitude(latitude);
                latLng.setLongitude(longitude);
                int showOfflineMap = DeviceFunctionManager.get(homeFragment.getShownDevice() != null && LoginUtil.isLoggedIn()
                        ? homeFragment.getShownDevice().getDeviceFunctionKey() : "").getShowOfflineMap() ? 1 : 0;
                ThinkRideApp.toMapRouteDevice(getActivity(), homeFragment.getShownDevice(), latLng, place, place, naviType, showOfflineMap, true, null);
            } else {
                mPresenter.searchDestination(getActivity(), place, System.currentTimeMillis(), fromVoice);
            }
        } else if (collectId != 0) {
            showLoadingDialog();
            dataPresenter.loadRouteDetail(collectId);
        }
        // Runs in every case; -1 is ignored.
        jumpToPage(jumpTag);
    }
    
    @Override
    public SQOtaAttentionDialog showOtaAttentionDialog(Activity activity, String title, String content,
            SQActionBtnClickedListener listener) {
        // This only builds the dialog; callers call show themselves.
        return new SQOtaAttentionDialog<>(activity, title, content, listener);
    }
    
    @Override
    public SQOtaResultDialog showOtaResultDialog(Activity activity, String title, String content, boolean success,
            SQActionBtnClickedListener listener) {
        return new SQOtaResultDialog<>(getActivity(), title, content, success, listener);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchUint(SwitchUnitEvent event) {
        ConnectHelper.getInstance().setUnit(event.getTuc(), event.getUnitKey(), event.getUnitValue());
    }
    
    /**
     * TBox数据变化
     *
     * @param tboxEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tBoxEvent(TBoxEvent tboxEvent) {
        if (tboxEvent.getCode() == 1) {
            final String tuc = tboxEvent.getData() + "";
            // Asks, for the running app version, whether this TBox has an OTA task. A task stores
            // it and posts a selected AttentionUpdateEvent; no task or status 32007 clears the
            // update flag.
            TBoxHelper.queryHasOtaTask(AppUtil.getVersionName(ThinkRideApp.getApplication()),
                    tuc, new ConvertConsumer<BaseBean<TBoxOtaHasTaskBean>>() {
                        @Override
                        public void onResponse(BaseBean<TBoxOtaHasTaskBean> bean) {
                            if (bean.isSuccess() && bean.getData() != null) {
                                if (bean.getData().getHasUpdate() == 1) {
                                    ConnectHelper.getInstance().updateOtaTask(tuc, bean.getData());
                                    EventBus.getDefault().post(new AttentionUpdateEvent(tuc, 0).setSelected(true));
                                } else {
                                    ConnectHelper.getInstance().setHasUpdate(tuc, 0);
                                }
                            } else if (bean.getStatusCode() == 32007) {
                                ConnectHelper.getInstance().setHasUpdate(tuc, 0);
                            }
                        }
                    }, null, 0);
        } else if (tboxEvent.getCode() == 3) {
            ImeiInfo info = (ImeiInfo) tboxEvent.getData();
            // Code 3 binds by IMEI with the ImeiInfo carried in the event.
            TucManager.bindDevice(null, tboxEvent.getImei(), info);
        }
    }
}
