package net.fennora.sytaren.navi.presenter.inter.listener;

import net.fennora.sytaren.navi.driver.bean.RouteData;

import java.util.ArrayList;

/** Hears a route planning: before it starts (and whether a motorcycle licence is checked first), its routes, or its failure. */
public interface IPlanRoutesListener {
    void prePlan(boolean checkMotoLicense);

    void planSuccess(ArrayList<RouteData> routes);

    void planFailure(int errorCode, String description);
}
