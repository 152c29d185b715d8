package net.sytaren.baidumap.inter;

import com.baidu.navisdk.adapter.IBNaviListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.communication.NaviDataInterface;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.sytaren.baidumap.view.mirror.guide.BikeDataInterface;

/**
 * The navigation engine's listener: keeps the guidance as last reported (car and cycling) and
 * hands each update to the pages that registered for it. When the engine ends the guidance, the
 * navigation exits.
 */
public class BdMpaNaviInfoCallBack implements IBNaviListener {
    private final List<NaviDataInterface> mDataOutputs = new CopyOnWriteArrayList<>();
    private final List<BikeDataInterface> mBikeDataOutputs = new CopyOnWriteArrayList<>();
    private final BMapBridge.NavigationInfo mNavigationInfo = new BMapBridge.NavigationInfo();
    private final BMapBridge.BikeNaviInfo mBikeNaviInfo = new BMapBridge.BikeNaviInfo();

    public void addDataOutputInterface(NaviDataInterface output) {
        if (output != null && !mDataOutputs.contains(output)) {
            mDataOutputs.add(output);
        }
    }

    public void removeDataOutputInterface(NaviDataInterface output) {
        mDataOutputs.remove(output);
    }

    public void addBikeDataOutputInterface(BikeDataInterface output) {
        if (output != null && !mBikeDataOutputs.contains(output)) {
            mBikeDataOutputs.add(output);
        }
    }

    public void removeBikeDataOutputInterface(BikeDataInterface output) {
        mBikeDataOutputs.remove(output);
    }

    public BMapBridge.NavigationInfo getNavigationInfo() {
        return mNavigationInfo;
    }

    public BMapBridge.BikeNaviInfo getBikeNaviInfo() {
        return mBikeNaviInfo;
    }

    /** The next manoeuvre changed. */
    public void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo guideInfo) {
        mNavigationInfo.setNaviGuideInfo(guideInfo);
        for (NaviDataInterface output : mDataOutputs) {
            output.onGuideInfoUpdate(guideInfo);
        }
    }

    /** What remains of the route changed (metres, seconds). */
    public void onRemainInfoUpdate(int remainDistance, int remainTime) {
        mNavigationInfo.setRemain(remainDistance, remainTime);
    }

    /** The enlarged junction shows (or goes, with null). */
    public void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo) {
        mNavigationInfo.setEnlargeMapInfo(enlargeMapInfo);
        for (NaviDataInterface output : mDataOutputs) {
            output.onEnlargeMapUpdate(enlargeMapInfo);
        }
    }

    /** The cycling guidance's text changed. */
    public void onRoadGuideTextUpdate(CharSequence guideOne, CharSequence guideTwo) {
        mBikeNaviInfo.setGuide(guideOne == null ? null : guideOne.toString(), guideTwo == null ? null : guideTwo.toString());
        for (BikeDataInterface output : mBikeDataOutputs) {
            output.onRoadGuideTextUpdate(guideOne, guideTwo);
        }
    }

    /** The cycling guidance's turn picture changed. */
    public void onRouteGuideIconInfoUpdate(BMapBridge.IBikeRouteIconInfo iconInfo) {
        mBikeNaviInfo.setRouteIconInfo(iconInfo);
        for (BikeDataInterface output : mBikeDataOutputs) {
            output.onRouteGuideIconInfoUpdate(iconInfo);
        }
    }

    @Override
    public void onNaviGuideEnd() {
        BdNaviDataManager.get().onNaviExit();
    }
}
