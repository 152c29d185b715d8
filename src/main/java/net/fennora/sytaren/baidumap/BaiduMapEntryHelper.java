/*
 * Keeps one process-wide flag that says whether the Baidu map entry should be shown, and stores it
 * under SP_SHOW_BAIDU_MAP through SpUtil. The flag is on only when the channel supports the map
 * and the license is active. getInstance builds the helper once, creating the shared callback list
 * first. onPXCConnectStateChange re-evaluates the flag when a connection comes up, possibly
 * activating the license asynchronously through EngineBaiduBridge. setShowBaiduMap stores each
 * change and then notifies every registered ActivateCallBack.
 */
package net.fennora.sytaren.baidumap;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sytaren.baidumap.bridge.EngineBaiduBridge;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.navi.map_license.MapLicenseManager;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

public class BaiduMapEntryHelper {
    public static final String SP_SHOW_BAIDU_MAP = "sp_show_baidu_map";
    /**
     * Static so getInstance can create it before the constructor runs; as a CopyOnWriteArrayList
     * it lets callbacks register or unregister while setShowBaiduMap is iterating it.
     */
    static List<ActivateCallBack> activateCallBacks;
    private static volatile BaiduMapEntryHelper instance;
    boolean showBaiduMap;
    Context context;

    private BaiduMapEntryHelper(Context context) {
        this.context = context;
        // The initial value needs both channel support and an already active license; no
        // activation is attempted here, that only happens in onPXCConnectStateChange.
        showBaiduMap = isSupportBaiduMap() && MapLicenseManager.getManager().isActiveBaiduMap();
        L.d("BaiduMapEntryHelper", "BaiduMapEntryPresenter: show: " + showBaiduMap + ", isActiveBaiduMap =" + MapLicenseManager.getManager().isActiveBaiduMap());
        persistShowBaiduMap();
    }

    public boolean isSupportBaidu() {
        L.d("BaiduMapEntryHelper", "isSupportBaidu: " + showBaiduMap);
        return showBaiduMap;
    }

    public boolean isSupportBaiduMap() {
        if (!NaviBridge.getImpl().enableBaidu()) return false;
        boolean support = false;
        Application context = MainApplication.getInstance();
        String channel = ChannelUtil.getLinkChannel(MainApplication.getInstance());
        // Support stays false unless the bridge enables Baidu, the app is linked and it runs as
        // SDK.
        if (ChannelUtil.isLinked(context) && Config.isSdk()) {
            // Only the bit with value 2 of the channel mask is tested: a mask of 3 gives 3 & 2 =
            // 2, so support is true, while a mask of 1 gives 0 and support stays false.
            support = (KeyConfig.sdkConfig().verifyChannelForMap(channel) & 2) == 2;
            L.d("BaiduMapEntryHelper", "supportBaiduBySdk:" + support);
        }
        return support;
    }

    public void onPXCConnectStateChange(boolean isConnect) {
        L.d("BaiduMapEntryHelper", "onPXCConnectStateChange: " + isConnect);
        if (isConnect) {
            boolean supportBaiduMapForSDK = isSupportBaiduMap();
            L.d("BaiduMapEntryHelper", "supportBaiduMapBySDK: " + supportBaiduMapForSDK);
            if (supportBaiduMapForSDK) {
                // With the license already active the flag is set synchronously; otherwise the
                // result arrives later through the activation callback, and the flag keeps its old
                // value until then.
                if (MapLicenseManager.getManager().isActiveBaiduMap()) {
                    L.d("BaiduMapEntryHelper", "baiduLicenseVerify: activeBMap -> lisence verify success");
                    setShowBaiduMap(true);
                } else {
                    L.d("BaiduMapEntryHelper", "baiduLicenseVerify: activeBMap ->");
                    EngineBaiduBridge.getImpl().activeBMap(new EngineBaiduBridge.OnActiveBaiduCallBack() {
                        @Override
                        public void onSuccess() {
                            L.d("BaiduMapEntryHelper", "activeBMap baiduLicenseVerify: onSuccess");
                            setShowBaiduMap(true);
                        }

                        @Override
                        public void onError(int i, String s) {
                            L.d("BaiduMapEntryHelper", "activeBMap baiduLicenseVerify: onError");
                            setShowBaiduMap(false);
                        }
                    });
                }
            } else {
                setShowBaiduMap(false);

            }
        } else {
            // On disconnect the current value is only stored again; the flag does not change and
            // no callback fires.
            persistShowBaiduMap();
        }
    }

    public void registerActivateCallBack(ActivateCallBack activateCallBack) {
        activateCallBacks.add(activateCallBack);
    }

    public void unRegisterActivateCallBack(ActivateCallBack activateCallBack) {
        activateCallBacks.remove(activateCallBack);
    }

    public static BaiduMapEntryHelper getInstance() {
        if (instance == null) {
            synchronized (BaiduMapEntryHelper.class) {
                if (instance == null) {
                    // The list is created inside the lock before the constructor, so it exists
                    // before any instance is visible; register and unregister are instance methods
                    // and can only be reached after this point.
                    activateCallBacks = new CopyOnWriteArrayList<>();
                    instance = new BaiduMapEntryHelper(MainApplication.getInstance());
                }
            }
        }
        return instance;
    }

    final void setShowBaiduMap(boolean isActive) {
        // Returning early on an unchanged value means callbacks fire only on real transitions, so
        // repeated successes from onPXCConnectStateChange notify nobody twice.
        if (showBaiduMap == isActive) return;
        showBaiduMap = isActive;
        // The new value is stored before any callback runs, so it is already persisted even if a
        // callback throws.
        persistShowBaiduMap();
        for (ActivateCallBack activateCallBack : activateCallBacks) {
            activateCallBack.activate(showBaiduMap);
        }
    }

    private void persistShowBaiduMap() {
        SpUtil.put(context, SP_SHOW_BAIDU_MAP, showBaiduMap);
    }

    public interface ActivateCallBack {
        void activate(boolean isActivate);
    }
}
