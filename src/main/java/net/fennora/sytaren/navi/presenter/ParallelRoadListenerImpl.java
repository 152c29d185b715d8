package net.fennora.sytaren.navi.presenter;

import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

import net.fennora.sytaren.navi.presenter.inter.INaviDataManager;

/** Tells the data manager when a parallel (main/side or elevated) road is beside the car. */
public class ParallelRoadListenerImpl implements ParallelRoadListener {
    private final INaviDataManager manager;

    public ParallelRoadListenerImpl(INaviDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus status) {
        manager.notifyParallelRoad(status);
    }
}
