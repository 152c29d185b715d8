/*
 * Hosts the Baidu navigation map in one view and switches it from a route-planning page to
 * turn-by-turn guidance. init picks a path from SytarenBaiduMapSdk.isNavigation. If guidance is
 * already running, it goes straight to onStartNavi. Otherwise it attaches the map to the root
 * layout, shows the route-plan page, and registers a route-plan callback and a settings listener.
 * Route results come in through DefRoutePlanListener and reach the page through RoutePlanHandler
 * on the main looper. Exiting planning or ending guidance calls onPause, onStop and onDestroy in
 * that order. The values stored by setNaviConfig only take effect if that method runs before
 * guidance starts.
 */
package net.sytaren.baidumap.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

import java.lang.ref.WeakReference;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.base.BaseMapView;
import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.sytaren.baidumap.bridge.EngineBaiduBridgeInterface;
import net.sytaren.baidumap.inter.RoutePlanListener;
import net.sytaren.baidumap.presenter.SytarenNaviLayoutPresenter;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.route.RoutePlanRunnable;
import net.sytaren.baidumap.utils.BdMapSettingManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;

public class SytarenNaviLayout extends BaseMapView implements BdMapSettingManager.MapSettingChangeListener,
        SytarenRoutePlanView.OnRoutePlanStateListener, SytarenNaviView.OnNaviEndListener {
    private static final String TAG = "SytarenNaviLayout";
    private boolean isLand = false;
    /**
     * Defaults to real guidance until setNaviConfig says otherwise; the value is passed to the
     * guidance view when it is shown.
     */
    private boolean isRealNavi = true;
    private Context naviContext;
    private SytarenNaviLayoutPresenter naviLayoutPresenter;
    private SytarenRoutePlanView routePlanView;     // 规划页面

    /**
     * Created only on the planning path of init, so it stays null when the layout opens straight
     * into guidance, and route-plan results are then not forwarded.
     */
    private RoutePlanHandler handler;
    private DefRoutePlanListener routePlanListener;
    private ViewGroup vRoot;       // 总布局
    private ImageView vHomeIcon;  // 回到首页的图标

    public SytarenNaviLayout(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.navi_view_layout;  // 总布局
    }

    @Override
    protected void init() {
        L.d(TAG, "init isNavigation=" + SytarenBaiduMapSdk.isNavigation);
        vRoot = findViewById(R.id.fl_root);  // 总布局
        vHomeIcon = findViewById(R.id.iv_home);  // 回到首页的图标
        naviLayoutPresenter = new SytarenNaviLayoutPresenter();
        if (SytarenBaiduMapSdk.isNavigation) {
            onStartNavi(false);    // 已在导航中，直接显示导航引导
        } else {
            // 设置是否以全览模式开始导航
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setStartByFullView(false);
            // Built before the route-plan callback is registered, so results arriving after
            // registration have a handler to go to.
            handler = new RoutePlanHandler(this);
            BaiduNaviManagerFactory.getMapManager().attach(vRoot);  // 将地图挂载到总布局
            // The route result manager is only created on this path, which is why onResume,
            // onPause and onDestroy call it only while isNavigation is false.
            BaiduNaviManagerFactory.getRouteResultManager().onCreate(context);
            // 显示路线规划页面
            routePlanView = naviLayoutPresenter.showRoutePlan(vRoot);
            routePlanView.setRoutePlanStateListener(this);
            // 路线规划管理
            routePlanListener = new DefRoutePlanListener();
            BdRoutePlanManager.getInstance().addRoutePlanCallBack(routePlanListener);
            // 设置管理
            BdMapSettingManager.getInstance().addListener(this);
        }
        // Runs on both paths, so the guidance view also starts with the stored traffic setting.
        onChangeTrafficEnabled(BdMapSettingManager.getInstance().isTrafficEnabled());   // 同步路况开关设置
        vHomeIcon.setOnClickListener(view -> {  // 首页图标点击事件
            BdNaviDataManager.get().onHomeClick();
        });
    }

    // 返回键交给路线规划页面处理
    public boolean onBackPressed() {
        // routePlanView is null once guidance has started or planning was exited; the back press
        // is then reported as not handled.
        if (routePlanView != null) {
            return routePlanView.onBackPressed();
        }
        return false;
    }

    @Override
    public void onStart() {
        L.d(TAG, "onStart");
        naviLayoutPresenter.onStart();
    }

    @Override
    public void onResume() {
        L.d(TAG, "onResume");
        naviLayoutPresenter.onResume();
        // isNavigation is a global flag read on every call, so this matches init only if the flag
        // has not changed since then.
        if (!SytarenBaiduMapSdk.isNavigation) {
            BaiduNaviManagerFactory.getRouteResultManager().onResume();
        }
        BaiduNaviManagerFactory.getMapManager().getMapView().onResume();
    }

    @Override
    public void onPause() {
        L.d(TAG, "onPause");
        naviLayoutPresenter.onPause();
        if (!SytarenBaiduMapSdk.isNavigation) {
            BaiduNaviManagerFactory.getRouteResultManager().onPause();
        }
        BaiduNaviManagerFactory.getMapManager().getMapView().onPause();
    }

    @Override
    public void onStop() {
        L.d(TAG, "onStop");
        naviLayoutPresenter.onStop();
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy");
        // Teardown runs in this order: notify the data manager, destroy the presenter, drop both
        // listeners, detach the map, then close the route result manager if planning was active.
        BdNaviDataManager.get().onNaviExit();
        naviLayoutPresenter.onDestroy();
        BdMapSettingManager.getInstance().removeListener(this);
        BdRoutePlanManager.getInstance().removeRoutePlanCallBack(routePlanListener);
        BaiduNaviManagerFactory.getMapManager().detach(vRoot);
        if (!SytarenBaiduMapSdk.isNavigation) {
            BaiduNaviManagerFactory.getRouteResultManager().onDestroy();
        }
        // Clears the values from setNaviConfig, so they must be set again before the next guidance
        // start.
        naviContext = null;
        isLand = false;
    }


    public void updateParams(int padding) {  // 修改边距
        if (naviLayoutPresenter != null) {
            naviLayoutPresenter.updateParams(padding);
        }
    }

    // 路况条设置
    public void setRoadCondition(boolean roadCondition) {
        if (naviLayoutPresenter != null) {
            naviLayoutPresenter.setRoadCondition(roadCondition);
        }
    }

    // 全览模式设置
    public void fullView(boolean isFullView) {
        if (naviLayoutPresenter != null) {
            naviLayoutPresenter.fullView(isFullView);
        }
    }

    // 地图放大
    public void zoomInMap() {
        if (naviLayoutPresenter != null) {
            naviLayoutPresenter.zoomInMap();
        }
    }

    // 地图缩小
    public void zoomOutMap() {
        if (naviLayoutPresenter != null) {
            naviLayoutPresenter.zoomOutMap();
        }
    }

    // 查看路况是否关闭或打开
    public boolean getRoadCondition() {
        if (naviLayoutPresenter != null) {
            return naviLayoutPresenter.getRoadCondition();
        }
        // Reports road conditions as on when init has not yet created the presenter.
        return true;
    }

    // 接口: 开始导航
    @Override
    public void onStartNavi(boolean isSpeechRoutePlan) {  // 开始导航，是否是语音规划路线
        L.d(TAG, "onStartNavi asr=" + isSpeechRoutePlan);
        BdNaviDataManager.get().registerBdNavi();
        // The view work is posted to this view's message queue, so it runs on the UI thread after
        // the current call returns, even when triggered from the protocol callback.
        post(() -> {
            vHomeIcon.setVisibility(VISIBLE);

            // 显示导航引导 view
            SytarenNaviView naviView = naviLayoutPresenter.showNaviView(vRoot, naviContext, isLand, routePlanView == null, isRealNavi);
            naviView.setOnNaviEndListener(this);  // 监听导航结束

            // 通知导航状态的变化
            EngineBaiduBridge.getImpl().notifyNaviStatus(true);
            // Speech-planned routes report 2; routes started from the planning page report 1.
            BdNaviDataManager.get().onStartNavi(isSpeechRoutePlan ? 2 : 1);
            // The route-plan page is removed only after the guidance view has been added, so the
            // root is never left empty.
            naviLayoutPresenter.removeRoutePlan(vRoot);  // 移除路线规划页面
            routePlanView = null;
        });
    }

    // 接口：退出路线规划
    @Override
    public void onExitRoutePlan() {
        L.d(TAG, "onExitRoutePlan");
        // The pending plan is cancelled first so that no late result refreshes a page that is
        // being removed.
        BdRoutePlanManager.getInstance().cancelPlanRoute();   // 取消当前路线规划
        naviLayoutPresenter.removeRoutePlan(vRoot);   // 移除路线规划页面
        routePlanView = null;
        naviLayoutPresenter.removeNaviView(vRoot);  // 移除导航引导 View
        // Same pause, stop, destroy sequence as a normal lifecycle end, which also unregisters the
        // listeners and detaches the map.
        onPause();
        onStop();
        onDestroy();
        BdNaviDataManager.get().onExitRoutePlan();
    }

    // 接口：导航结束
    @Override
    public void onNaviEnd(int naviType) {
        L.d(TAG, "onNaviEnd() code = " + naviType);
        naviLayoutPresenter.removeNaviView(vRoot);   // 移除导航引导 View
        onPause();
        onStop();
        onDestroy();
    }

    // 路况变化
    @Override
    public void onChangeTrafficEnabled(boolean isOpen) {
        BaiduNaviManagerFactory.getRouteResultSettingManager().setRealRoadCondition(getContext(), isOpen);
    }

    // 移除导航引导
    public void closeNaviView(){
        naviLayoutPresenter.removeNaviView(vRoot);
    }

    public void setNaviConfig(Context context, boolean isLand, boolean isRealNavi) {
        this.naviContext = context;    // Activity 上下文
        this.isLand = isLand;          // 是否横屏
        this.isRealNavi = isRealNavi;  // 是否真实导航
    }

    // 接口：监听导航状态
    public interface OnViewNaviStatusListener {
        void onNaviStart();
        void onNaviExit();
    }

    // 路线规划结果监听
    private class DefRoutePlanListener implements RoutePlanListener {
        /**
         * Called by BdRoutePlanManager when a plan finishes or fails; it turns both outcomes into
         * work for RoutePlanHandler.
         */
        @Override
        public void onParseRouteSuccess() {
            if (handler != null) {
                // The handler is passed as the result callback, so the parsed routes come back
                // through onRoutePlanResult and refresh the page on the main looper.
                BdRoutePlanManager.getInstance().asyncRoutePlans(handler);   // 让路线规划页面刷新
            }
            // A speech-triggered plan does not wait for the user to pick a route; agreeing to the
            // protocol starts guidance directly, and refusing tears the layout down.
            if (BdRoutePlanManager.getInstance().isSpeechRoutePlan()) {    // 语音触发的路线规划，先显示导航协议
                EngineBaiduBridge.getImpl().showNaviProtocol(new EngineBaiduBridgeInterface.OnActionListener() {
                    @Override
                    public void onAgree() {
                        onStartNavi(true);   // 同意则开始导航
                    }

                    @Override
                    public void onRefuse() {
                        onExitRoutePlan();   // 拒绝则退出路线规划
                    }
                });
            }
        }

        @Override
        public void onRoutePlanFailed(int errorCode, String errMsg) {
            L.e(TAG, "onRoutePlanFailed() errorCode=" + errorCode + " ,msg=" + errMsg);
            if (handler != null) {
                Message message = Message.obtain();
                // Same value as ERROR_ROUTE in RoutePlanHandler, so handleMessage shows the error
                // code and message on the page.
                message.what = 2;    // 路线规划失败
                message.arg1 = errorCode;
                message.obj = errMsg;
                handler.sendMessage(message);
            }
        }
    }

    // 路线规划结果回调监听数据处理
    private static class RoutePlanHandler extends Handler implements RoutePlanRunnable.ResultCallBack {
        /**
         * Messages are handled on the main thread; both kinds act only on the route-plan page that
         * is current when they arrive, so they are dropped once the page has been removed.
         */
        private static final int REFRESH_ROUTE = 1;  // 刷新路线
        private static final int ERROR_ROUTE = 2;
        /**
         * Held weakly so a queued message does not keep a destroyed layout alive; handleMessage
         * drops the message if the layout has been collected.
         */
        private final WeakReference<SytarenNaviLayout> weakReference;

        public RoutePlanHandler(SytarenNaviLayout naviLayout) {
            // Tied to the main looper, so handleMessage runs on the UI thread whichever thread
            // sends the message.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(naviLayout);
        }

        @Override
        public void handleMessage(Message msg) {
            SytarenNaviLayout layout = weakReference.get();
            if (layout == null) {
                L.e(TAG, "RoutePlanHandler() handleMessage == null");
                return;
            }
            SytarenRoutePlanView routePlanView = layout.routePlanView;
            // 根据 Message 中的 what 字段做对应的处理，最终都作用于路线规划页面，刷新页面
            if (msg.what == REFRESH_ROUTE) {
                BNRoutePlanInfos routePlanInfos = (BNRoutePlanInfos) msg.obj;
                if (routePlanView != null) {
                    routePlanView.refreshRoutePlan(routePlanInfos.getRouteTabInfos());
                }
            } else if (msg.what == ERROR_ROUTE) {
                String errorMsg = (String) msg.obj;
                if (routePlanView != null) {
                    routePlanView.errorRoutePlan(msg.arg1, errorMsg);
                }
            }
        }

        // 接口：接收路线规划结果
        @Override
        public void onRoutePlanResult(BNRoutePlanInfos routePlanInfo) {
            // A null result becomes an ERROR_ROUTE message with code -1 and the generic route
            // error string, so the page always gets an answer.
            Message message = Message.obtain();
            if (routePlanInfo != null) {
                message.what = REFRESH_ROUTE;
                message.obj = routePlanInfo;
            } else {
                L.e(TAG, "onRoutePlanResult() routePlanInfo == null");
                message.what = ERROR_ROUTE;
                message.arg1 = -1;
                message.obj = MainApplication.getInstance().getString(R.string.ec_route_error);
            }
            sendMessage(message);  // 切到主线程刷新 UI
        }
    }
}
