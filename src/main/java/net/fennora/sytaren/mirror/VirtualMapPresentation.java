/*
 * Hosts one map view on a secondary display and swaps it when the map engine's current type
 * changes or a pending Baidu license activation finishes. onCreate, onCurrentMapChanged and
 * activateCallback all route through switchMapView, which reuses a cached VirtualHomeView or
 * builds a VirtualMapBaiduView, a VirtualHomeView or a VirtualEmptyView placeholder. The single
 * currentView field receives the lifecycle, wake-word, notification and POI calls the presentation
 * forwards. Map-change and activation results are posted to the main thread before touching views,
 * and onDismiss destroys every view and unregisters the listeners.
 */
package net.fennora.sytaren.mirror;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.base.IVirtualHomeView;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.common.base.mirror.MirrorBasePresentation;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.ec.R;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.navi.layer.driver.MirrorPoiSelectDriver;
import net.fennora.sytaren.navi.map_license.MapLicenseManager;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.PresentationMessageManager;
import net.fennora.sytaren.utils.Protocol;
import net.fennora.sytaren.view.VirtualEmptyView;
import net.fennora.sytaren.view.VirtualHomeView;
import net.fennora.sytaren.view.VirtualMapBaiduView;

public class VirtualMapPresentation extends MirrorBasePresentation implements MVWListener, MapEngineController.OnCurrentMapChangeListener {

    /**
     * Container inflated from root_virtual_main; it is emptied before each switch and then holds
     * the newly chosen view.
     */
    private FrameLayout rootLayout;
    /**
     * Views kept across switches, keyed by map type with -1 stored as 10; only VirtualHomeView
     * instances are put here, so Baidu and placeholder views are rebuilt on every switch.
     */
    private final SparseArray<IVirtualHomeView> viewCache = new SparseArray<>();
    /**
     * Target of every forwarded call; null before onCreate and after onDismiss, which is why each
     * delegating method checks it.
     */
    private IVirtualHomeView currentView;
    /**
     * Set in onDismiss so an activation result that arrives afterwards does not rebuild views on a
     * dismissed presentation.
     */
    private boolean dismissed;
    /**
     * Registered by switchMapView only while the Baidu license is still activating; the result is
     * handled on the main thread because it rebuilds views.
     */
    private final MapLicenseManager.ActivateCallBackImpl activateCallback = new MapLicenseManager.ActivateCallBackImpl(0) {
        @Override
        public boolean callActivate(boolean success) {
            CBThreadPoolExecutor.runOnMainThread(()-> {
                if (dismissed) {
                    return;
                }
                // Once activation succeeds, the Baidu branch can build a real VirtualMapBaiduView
                // instead of the placeholder; switchMapView leaves start and resume to its
                // callers, so they follow here.
                if (success) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("onCreate", true);
                    switchMapView(bundle, MapEngineController.get().getCurrentMapType());
                    initNotificationListener(getContext());
                    if (currentView != null) {
                        currentView.onStart();
                        currentView.onResume();
                    }
                } else {
                    // On failure the placeholder stays and only resets its display.
                    if (currentView instanceof VirtualEmptyView) {
                        ((VirtualEmptyView) currentView).resetDisplay();
                    }
                }
            });

            return true;
        }
    };

    public VirtualMapPresentation(Context context, Display display, int type, int virtualDisplayId) {
        super(context, display, type, virtualDisplayId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root_virtual_main);
        rootLayout = findViewById(R.id.virtual_root);

        // Saved state is reused when present; either way the view sees onCreate=true for this
        // first build, unlike the false passed on map changes.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("onCreate", true);
        final int mapType = MapEngineController.get().getCurrentMapType();
        switchMapView(bundle, mapType);
        initNotificationListener(getContext());
        // Registered after rootLayout and the first view exist, since a map change calls
        // switchMapView, which needs rootLayout.
        MapEngineController.get().registerMapChangeListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only onStart is forwarded here; within this class the view's onResume is called only
        // after a rebuild from a map change or an activation.
        if (currentView != null) {
            currentView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The view is paused before it is stopped.
        if (currentView != null) {
            currentView.onPause();
            currentView.onStop();
        }
    }

    /**
     * Points the shared PresentationMessageManager at the current view when that view accepts
     * notifications; it is rerun after every rebuild so notifications follow the new view.
     */
    private void initNotificationListener(Context context) {
        L.d(TAG(), "mVirtualView:" + currentView);
        if (currentView instanceof PresentationMessageManager.OnNotificationListener) {
            PresentationMessageManager.getManager().init(context, (PresentationMessageManager.OnNotificationListener) currentView);
        }
    }

    public void onNavigationMapFragmentCreate() {
        if (currentView != null) {
            currentView.onNavigationMapFragmentCreate();
        }
    }

    @Override
    public void onCurrentMapChanged(int mapType) {
        // Skips the rebuild when the requested type already matches the shown view: 10 with a
        // VirtualHomeView, 11 with a VirtualMapBaiduView. Any other case rebuilds, e.g. -1 while a
        // VirtualHomeView is shown still goes through switchMapView, which then reuses the view
        // cached under 10.
        CBThreadPoolExecutor.runOnMainThread(() -> {
            if ((mapType == 10 && currentView instanceof VirtualHomeView)) {
                //百度切高德，当前是高德，跳过
                L.d(TAG(), "skip when gd  mapType = " + mapType);
            } else if ((mapType == 11 && currentView instanceof VirtualMapBaiduView)) {
                L.d(TAG(), "skip when baidu mapType = " + mapType);
            } else {
                Bundle bundle = new Bundle();
                // false marks this as a switch rather than the presentation's first build.
                bundle.putBoolean("onCreate", false);
                switchMapView(bundle, mapType);
                initNotificationListener(getContext());
                if (currentView != null) {
                    currentView.onStart();
                    currentView.onResume();
                }
            }
        });
    }

    /**
     * Replaces the shown view for mapType without starting it: the cache is checked, the outgoing
     * view is stopped and detached, the link and SDK settings pick the kind of view, and the
     * result is placed in rootLayout at the projection's display rect.
     */
    private void switchMapView(Bundle bundle, int mapType) {
        IVirtualHomeView cache = viewCache.get(mapType == -1 ? 10 : mapType);
        // A cached VirtualHomeView that reports isUnAttachFinishNavi is discarded along with the
        // whole cache, so a fresh one is built and given onCreate below.
        if (cache instanceof VirtualHomeView && ((VirtualHomeView) cache).isUnAttachFinishNavi()) {
            viewCache.clear();
            cache.onDestroy();
            L.e(TAG(), "destroy cache");
            cache = null;
        }
        // Only a VirtualMapBaiduView is destroyed, as it is never cached; a VirtualHomeView stays
        // alive in viewCache for reuse.
        if (currentView != null) {
            currentView.onStop();
            currentView.onPause();
            if (currentView instanceof VirtualMapBaiduView) {
                currentView.onDestroy();
            }
        }
        rootLayout.removeAllViews();
        final Protocol.ViewAreaConfig viewAreaConfig = MediaProjectService.getInstance().getViewAreaConfig();
        // The defaults pick the VirtualHomeView branch; they are recomputed only when linked in
        // SDK mode.
        boolean showBaidu = false;
        boolean showGd = true;
        Application application = MainApplication.getInstance();
        final String channelNo = ChannelUtil.getLinkChannel(MainApplication.getInstance());
        boolean islinked = ChannelUtil.isLinked(application);
        if (islinked && Config.isSdk()) {
            int verifyChannelForMap = KeyConfig.sdkConfig().verifyChannelForMap(channelNo);
            // Example with Baidu enabled, value 2 set in the channel check, navigation enabled and
            // supported: mapType 10 gives showBaidu false and showGd true, while mapType 11 gives
            // showBaidu true and showGd false.
            showBaidu = NaviBridge.getImpl().enableBaidu() && (verifyChannelForMap & 2) == 2 && (mapType == 11 || !NaviBridge.getImpl().enableNavi() || !KeyConfig.sdkConfig().supportNavi());
            showGd = NaviBridge.getImpl().enableNavi() && KeyConfig.sdkConfig().supportNavi() && (mapType == 10 || mapType == -1 || !showBaidu);
            L.d(TAG(), "NI showBaidu = " + showBaidu + ", showGaoDe = " + showGd);
        }
        // A cached view wins over the flags, which only matter when nothing was cached.
        currentView = cache;
        if(currentView == null) {
            if (showBaidu) {
                // Without an active Baidu license a placeholder is shown, and if activation is
                // under way activateCallback rebuilds once it finishes.
                if(!MapLicenseManager.getManager().isActiveBaiduMap()) {
                    boolean activating = MapLicenseManager.getManager().isBaiduActivating();
                    currentView = new VirtualEmptyView(getContext());
                    if (activating) {
                        MapLicenseManager.getManager().registerActiveCallBack(activateCallback);
                    }
                } else {
                    currentView = new VirtualMapBaiduView(getContext());
                }
            } else if (showGd) {
                //高德
                VirtualHomeView view = new VirtualHomeView(getContext());
                currentView = view;
                // Cached under the requested type, with -1 stored as 10.
                viewCache.put(mapType == -1 ? 10 : mapType, view);
            } else {
                // Neither map is allowed, so only the placeholder is shown.
                currentView = new VirtualEmptyView(getContext());
            }
        }

        if (viewAreaConfig != null) {
            final Rect rect = viewAreaConfig.getDisplayRect();
            if(rect != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The rect sets both size and offset, e.g. left 100, top 50, right 900, bottom 530
                // gives an 800x480 view placed 100 px from the left and 50 px down.
                params.width = rect.right - rect.left;
                params.height = rect.bottom - rect.top;
                params.leftMargin = rect.left;
                params.topMargin = rect.top;
                L.d(TAG(), "displayRect = " + rect + "width = " + params.width + ", height = " + params.height + ", leftMargin = " + params.leftMargin + ",topMargin = " + params.topMargin);
                rootLayout.addView(currentView, params);
            } else {
                // With no display rect the view fills rootLayout.
                rootLayout.addView(currentView);
            }
        } else {
            rootLayout.addView(currentView);
        }
        // onCreate runs only for freshly built views; a reused cached VirtualHomeView keeps its
        // state.
        if (cache  == null) {
            currentView.onCreate(bundle);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // rootLayout is still null if the presentation is dismissed before onCreate.
        if(rootLayout != null) {
            rootLayout.removeAllViews();
        }
        dismissed = true;
        // Cached views other than the current one are destroyed here; the current view is
        // destroyed once below, so a VirtualHomeView that is both cached and current is not
        // destroyed twice.
        for (int i = 0; i < viewCache.size(); i++) {
            IVirtualHomeView cached = viewCache.valueAt(i);
            if (cached != currentView) {
                cached.onDestroy();
            }
        }
        viewCache.clear();
        if (currentView != null) {
            // The current view and cached views are destroyed. Clearing it makes later delegating
            // calls fall through to their defaults.
            currentView.onDestroy();
            currentView = null;
        }
        // After unregistering, later map changes no longer reach this presentation; the shared
        // message manager is released last.
        MapEngineController.get().unRegisterMapChangeListener(this);
        PresentationMessageManager.getManager().destroy();
    }

    @Override
    public String TAG() {
        return "VirtualMapPresentation";
    }

    @Override
    public View getRootView() {
        // Null after onDismiss.
        return currentView;
    }

    @Override
    public List<String> getMvwWords() {
        // Wake-word calls are delegated only when the current view implements MVWListener;
        // otherwise the defaults are null, false and an empty name.
        if(currentView instanceof MVWListener) {
            return ((MVWListener) currentView).getMvwWords();
        }
        return null;
    }

    @Override
    public boolean mvwSuccess(String word, IProcessInterceptor iProcessInterceptor) {
        if(currentView instanceof MVWListener) {
            return ((MVWListener) currentView).mvwSuccess(word, iProcessInterceptor);
        }
        return false;
    }

    @Override
    public String getStatFriendlyName() {
        if(currentView instanceof MVWListener) {
            return ((MVWListener) currentView).getStatFriendlyName();
        }
        return "";
    }

    @Override
    public boolean shortCutStartSpecialFragment(int flag, int from) {
        // Flag 3 opens the speech dialog and reports the shortcut as handled; every other flag
        // goes to the base class.
        switch (flag) {
            case 3:
                VoiceBridge.getImpl().showSpeechDialog(-1, 2, null);
                return true;
        }
        return super.shortCutStartSpecialFragment(flag, from);
    }

    public void setPoiSelectResult(MirrorPoiSelectDriver.SpeechPoiSearchListener poiSelectListener) {
        // Only a VirtualHomeView takes POI selection results; any other view ignores the call.
        if(currentView instanceof VirtualHomeView) {
            ((VirtualHomeView)currentView).setPoiSelectResult(poiSelectListener);
        }
    }

    public void getTopFollowState(Map<String, Boolean> result) {
        // Fills result only when a VirtualHomeView is shown, otherwise leaves it untouched.
        if(currentView instanceof VirtualHomeView) {
            ((VirtualHomeView)currentView).getTopFollowState(result);
        }
    }


}
