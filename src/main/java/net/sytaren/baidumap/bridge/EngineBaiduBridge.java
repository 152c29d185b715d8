package net.sytaren.baidumap.bridge;

import android.content.Context;

import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.utils.L;
import net.sytaren.baidumap.model.SafeAreaConfig;

/**
 * Null-safe front of EngineBaiduBridgeInterface: calls go to the reflectively loaded
 * "&lt;class name&gt;Impl" when it loaded, and otherwise do nothing or return a default.
 */
public class EngineBaiduBridge implements EngineBaiduBridgeInterface {
    private static final String TAG = "EngineBaiduBridge";
    private static volatile EngineBaiduBridgeInterface sInstance;
    private EngineBaiduBridgeInterface mImpl;

    /** The result of activating the navigation licence; each caller overrides what it handles. */
    public abstract static class OnActiveBaiduCallBack {
        public void onSuccess() {
        }

        public void onError(int code, String msg) {
        }

        public void onError(BMapBridge.RoutePlanError routePlanError) {
        }
    }

    public static EngineBaiduBridgeInterface getImpl() {
        if (sInstance == null) {
            synchronized (EngineBaiduBridge.class) {
                if (sInstance == null) {
                    sInstance = new EngineBaiduBridge();
                }
            }
        }
        return sInstance;
    }

    protected EngineBaiduBridge() {
        String clsName = String.format("%sImpl", getClass().getName());
        try {
            mImpl = (EngineBaiduBridgeInterface) Class.forName(clsName).newInstance();
        } catch (Exception e) {
            L.e(TAG, String.format("not support %s", clsName));
        }
    }

    @Override
    public boolean isMirrorLand() {
        return mImpl != null && mImpl.isMirrorLand();
    }

    @Override
    public boolean isLand(Context context) {
        return mImpl != null && mImpl.isLand(context);
    }

    @Override
    public boolean isScreenCircle() {
        return mImpl != null && mImpl.isScreenCircle();
    }

    @Override
    public int getBaiduLayoutType() {
        return mImpl != null ? mImpl.getBaiduLayoutType() : 0;
    }

    @Override
    public int supportBaiDuNaviMode() {
        return mImpl != null ? mImpl.supportBaiDuNaviMode() : 0;
    }

    @Override
    public SafeAreaConfig getSafeAreaConfig() {
        return mImpl != null ? mImpl.getSafeAreaConfig() : null;
    }

    @Override
    public void activeBMap(OnActiveBaiduCallBack callBack) {
        if (mImpl != null) {
            mImpl.activeBMap(callBack);
        } else if (callBack != null) {
            callBack.onError(BMapBridge.RoutePlanError.ERROR_UNKNOWN);
        }
    }

    @Override
    public void getBMapActive(OnActiveBaiduCallBack callBack) {
        if (mImpl != null) {
            mImpl.getBMapActive(callBack);
        } else if (callBack != null) {
            callBack.onError(BMapBridge.RoutePlanError.ERROR_UNKNOWN);
        }
    }

    @Override
    public void showNaviProtocol(OnActionListener listener) {
        if (mImpl != null) {
            mImpl.showNaviProtocol(listener);
        }
    }

    @Override
    public int onTTSStatus() {
        return mImpl != null ? mImpl.onTTSStatus() : 0;
    }

    @Override
    public void onPlayTTSText(String speech, int preempt, String speechId) {
        if (mImpl != null) {
            mImpl.onPlayTTSText(speech, preempt, speechId);
        }
    }

    @Override
    public void onMemberLeftBcst() {
        if (mImpl != null) {
            mImpl.onMemberLeftBcst();
        }
    }

    @Override
    public void onHomeBtnClick(Context context) {
        if (mImpl != null) {
            mImpl.onHomeBtnClick(context);
        }
    }

    @Override
    public void onBackBtnClick(boolean fromGroup) {
        if (mImpl != null) {
            mImpl.onBackBtnClick(fromGroup);
        }
    }

    @Override
    public void notifyNaviStatus(boolean navigating) {
        if (mImpl != null) {
            mImpl.notifyNaviStatus(navigating);
        }
    }
}
