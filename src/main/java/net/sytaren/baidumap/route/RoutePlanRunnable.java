package net.sytaren.baidumap.route;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

/**
 * Reads the routes of the last plan off the main thread and hands them to the page that shows
 * them (null when there are none).
 */
public class RoutePlanRunnable implements Runnable {

    /** Takes the routes of a plan. */
    public interface ResultCallBack {
        void onRoutePlanResult(BNRoutePlanInfos routePlanInfo);
    }

    private final ResultCallBack callBack;

    public RoutePlanRunnable(ResultCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        callBack.onRoutePlanResult(BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfos());
    }
}
