package net.sytaren.baidumap.bridge;

import android.content.Context;

import net.sytaren.baidumap.model.SafeAreaConfig;

/**
 * What the Baidu navigation pages ask of the projection engine that hosts them: how the car's
 * screen is laid out, the navigation licence, speech, and the home and back buttons.
 * Implemented by EngineBaiduBridge, which forwards to the loaded "EngineBaiduBridgeImpl".
 */
public interface EngineBaiduBridgeInterface {

    /** The answer to the navigation agreement shown before a navigation starts. */
    interface OnActionListener {
        void onAgree();

        void onRefuse();
    }

    /** Whether the car's screen is in landscape. */
    boolean isMirrorLand();

    boolean isLand(Context context);

    boolean isScreenCircle();

    /** 2 for the second navigation panel layout. */
    int getBaiduLayoutType();

    /** The navigation mode the car supports (5 and 7 plan by car). */
    int supportBaiDuNaviMode();

    SafeAreaConfig getSafeAreaConfig();

    /** Activates the navigation licence, then calls back. */
    void activeBMap(EngineBaiduBridge.OnActiveBaiduCallBack callBack);

    /** Whether the navigation licence is active, through the call back. */
    void getBMapActive(EngineBaiduBridge.OnActiveBaiduCallBack callBack);

    void showNaviProtocol(OnActionListener listener);

    /** 1 while a navigation speech plays. */
    int onTTSStatus();

    void onPlayTTSText(String speech, int preempt, String speechId);

    void onMemberLeftBcst();

    void onHomeBtnClick(Context context);

    void onBackBtnClick(boolean fromGroup);

    void notifyNaviStatus(boolean navigating);
}
