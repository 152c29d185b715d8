package net.sytaren.baidumap.presenter;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

/**
 * Provides the view the planned bike routes are drawn in for the car's screen: the navigation
 * map, made in a container of its own when no page shows it yet.
 */
public class MirrorBikeViewProvider {
    private FrameLayout multiNaviView;

    private static class Holder {
        static final MirrorBikeViewProvider INSTANCE = new MirrorBikeViewProvider();
    }

    public static MirrorBikeViewProvider get() {
        return Holder.INSTANCE;
    }

    public void createMultiNaviView(Context context) {
        if (BaiduNaviManagerFactory.getMapManager().getMapView() == null) {
            multiNaviView = new FrameLayout(context);
            BaiduNaviManagerFactory.getMapManager().attach(multiNaviView);
        }
    }
}
