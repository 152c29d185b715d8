/*
 * Updates stored navigation route preferences and asks the presenter to refresh after each change.
 * Recommended route sets itself and clears every other flag. The five route options (fastest, road
 * priority, high-speed priority, less charge, no highway) toggle their own flag and clear the
 * other four, so at most one stays on. Avoid congestion toggles on its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.DayNightModeChangedEvent;
import com.cytefen.thinkride.manager.PreferencesManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 路线偏好设置逻辑处理类
 */
public class RoutePreferenceModel extends IBaseModel<NaviSettingPresenter> {

    public RoutePreferenceModel(NaviSettingPresenter presenter) {
        super(presenter);
    }

    /**
     * 推荐路线
     */
    public void selectRecommendedRoute() {
        // Recommended is the only choice that also clears avoid congestion.
        PreferencesManager.setRecommend(true);
        PreferencesManager.setAvoidCongestion(false);
        PreferencesManager.setNoHighWay(false);
        PreferencesManager.setHighSpeedPriority(false);
        PreferencesManager.setLessCharge(false);
        PreferencesManager.setRoadPriority(false);
        PreferencesManager.setFastest(false);

        mPresenter.loadSettings();
    }

    /**
     * 最快路线
     */
    public void selectFastestRoute() {
        PreferencesManager.setNoHighWay(false);
        PreferencesManager.setHighSpeedPriority(false);
        PreferencesManager.setLessCharge(false);
        PreferencesManager.setRoadPriority(false);
        // Toggles rather than sets. With road priority on, selecting fastest turns road priority
        // off and fastest on; selecting fastest again turns it off and leaves the group empty.
        PreferencesManager.setFastest(!PreferencesManager.getFastest());

        mPresenter.loadSettings();
    }

    /**
     * 道路优先
     */
    public void selectRoadPriority() {
        PreferencesManager.setNoHighWay(false);
        PreferencesManager.setHighSpeedPriority(false);
        PreferencesManager.setLessCharge(false);
        PreferencesManager.setRoadPriority(!PreferencesManager.getRoadPriority());
        PreferencesManager.setFastest(false);

        mPresenter.loadSettings();
    }

    /**
     * 高速优先
     */
    public void selectHighSpeedRoute() {
        PreferencesManager.setNoHighWay(false);
        PreferencesManager.setHighSpeedPriority(!PreferencesManager.getHighSpeedPriority());
        PreferencesManager.setLessCharge(false);
        PreferencesManager.setRoadPriority(false);
        PreferencesManager.setFastest(false);

        mPresenter.loadSettings();
    }

    /**
     * 少收费
     */
    public void selectLessChargeRoute() {
        PreferencesManager.setNoHighWay(false);
        PreferencesManager.setHighSpeedPriority(false);
        PreferencesManager.setLessCharge(!PreferencesManager.getLessCharge());
        PreferencesManager.setRoadPriority(false);
        PreferencesManager.setFastest(false);

        mPresenter.loadSettings();
    }

    /**
     * 避开拥堵
     */
    public void toggleAvoidCongestion() {
        // Touches no other flag, so it combines with any route option.
        PreferencesManager.setAvoidCongestion(!PreferencesManager.getAvoidCongestion());

        mPresenter.loadSettings();
    }

    /**
     * 不走高速
     */
    public void selectNoHighway() {
        PreferencesManager.setNoHighWay(!PreferencesManager.getNoHighWay());
        PreferencesManager.setHighSpeedPriority(false);
        PreferencesManager.setLessCharge(false);
        PreferencesManager.setRoadPriority(false);
        PreferencesManager.setFastest(false);

        mPresenter.loadSettings();
    }

    public void setVoiceStatus(int status) {
        // Applied straight to the navigation engine, then the presenter redraws the broadcast
        // mode.
        SQNavigationManage.getNavigation().setNaviPlayerVoiceStatus(status);

        mPresenter.showBroadcastMode();
    }

    /**
     * 日夜间模式
     */
    public void setDayNightMode(int dayNightMode) {
        PreferencesManager.setDayAndNightMode(dayNightMode);

        mPresenter.showDayNightMode();

        // Saves and redraws first, then posts the event so other subscribers learn of the new
        // mode.
        EventBus.getDefault().post(new DayNightModeChangedEvent(dayNightMode));
    }
}
