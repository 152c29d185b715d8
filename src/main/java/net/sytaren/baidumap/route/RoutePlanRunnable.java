package net.sytaren.baidumap.route;

import android.os.Message;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

public interface RoutePlanRunnable {

    void handleMessage(Message msg);

    void onRoutePlanResult(BNRoutePlanInfos routePlanInfo);

}
