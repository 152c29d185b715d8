package net.fennora.sytaren.navi.presenter.inter.listener;

public interface IAgainPlanRouteListener {

    void onAgainPlanFailure(int errorCode, String description);

    void onAgainPlanSuccess();

    void onPrePlan();

}
