package net.fennora.sytaren.navi.driver.bean;

import net.fennora.sytaren.amap3d.database.model.FootMarkModel;
import net.fennora.sytaren.navi.presenter.bean.AgainNavigationData;

/** How a navigation ended: on its own or by the user, the route to start next, and the trip record. */
public class NavigationCompleteData {
    private boolean auto;
    private AgainNavigationData againNaviData;
    private FootMarkModel model;

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public AgainNavigationData getAgainNaviData() {
        return againNaviData;
    }

    public void setAgainNaviData(AgainNavigationData againNaviData) {
        this.againNaviData = againNaviData;
    }

    public FootMarkModel getModel() {
        return model;
    }

    public void setModel(FootMarkModel model) {
        this.model = model;
    }
}
