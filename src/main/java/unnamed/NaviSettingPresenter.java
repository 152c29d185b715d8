/*
 * Keeps the route options for the navigation settings screen in two places: the stored values
 * behind PreferencesManager, and a snapshot in the public boolean fields. loadSettings takes the
 * snapshot on its first call only, and it always shows the stored values on the view. The apply
 * methods and the mode setters hand each change to RoutePreferenceModel. hasChanges then compares
 * the snapshot with what is stored now, so the screen can tell whether anything differs from when
 * it was first loaded.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.bean.amap.setting.NaviSettingActivity;
import com.cytefen.thinkride.manager.PreferencesManager;

/**
 * 导航设置
 */
public class NaviSettingPresenter extends BasePresenter<NaviSettingActivity, RoutePreferenceModel> {

    public boolean recommend;
    public boolean avoidCongestion;
    public boolean noHighWay;
    public boolean highSpeedPriority;
    public boolean lessCharge;
    public boolean roadPriority;
    public boolean fastest;
    /**
     * Set by the first loadSettings call, so later calls keep the original snapshot and do not
     * overwrite it.
     */
    public boolean loaded;

    @Override
    public RoutePreferenceModel bindModel() {
        return new RoutePreferenceModel(this);
    }

    /**
     * Replaces the whole snapshot. hasChanges measures against whatever was set here last.
     */
    public void setSettings(boolean recommend, boolean avoidCongestion, boolean noHighWay, boolean highSpeedPriority, boolean lessCharge, boolean roadPriority, boolean fastest) {
        this.recommend = recommend;
        this.avoidCongestion = avoidCongestion;
        this.noHighWay = noHighWay;
        this.highSpeedPriority = highSpeedPriority;
        this.lessCharge = lessCharge;
        this.roadPriority = roadPriority;
        this.fastest = fastest;
    }

    public void loadSettings() {
        if (!loaded) {
            loaded = true;
            setSettings(PreferencesManager.getRecommend(),
                    PreferencesManager.getAvoidCongestion(),
                    PreferencesManager.getNoHighWay(),
                    PreferencesManager.getHighSpeedPriority(),
                    PreferencesManager.getLessCharge(),
                    PreferencesManager.getRoadPriority(),
                    PreferencesManager.getFastest());
        }
        // Runs on every call, with values read fresh from preferences rather than from the
        // snapshot fields.
        mView.updateOptionStates(PreferencesManager.getRecommend(),
                PreferencesManager.getAvoidCongestion(),
                PreferencesManager.getNoHighWay(),
                PreferencesManager.getHighSpeedPriority(),
                PreferencesManager.getLessCharge(),
                PreferencesManager.getRoadPriority(),
                PreferencesManager.getFastest());
    }

    public void setBroadcastMode(int mode) {
        mModel.setVoiceStatus(mode);
    }

    public void showBroadcastMode() {
        int broadcastMode = PreferencesManager.getBoardCastMode();
        mView.updateBroadcastSelection(broadcastMode);
    }

    public void applyRecommend() {
        mModel.selectRecommendedRoute();
    }

    public void applyAvoidCongestion() {
        mModel.toggleAvoidCongestion();
    }

    public void applyNoHighWay() {
        mModel.selectNoHighway();
    }

    public void applyHighSpeedPriority() {
        mModel.selectHighSpeedRoute();
    }

    public void applyLessCharge() {
        mModel.selectLessChargeRoute();
    }

    public void applyRoadPriority() {
        mModel.selectRoadPriority();
    }

    public void applyFastest() {
        mModel.selectFastestRoute();
    }

    public void setDayNightMode(int mode) {
        mModel.setDayNightMode(mode);
    }

    public void showDayNightMode() {
        int broadcastMode = PreferencesManager.getDayAndNightMode();
        mView.updateDisplayModeSelection(broadcastMode);
    }

    /**
     * 判断选项设置是否改变
     */
    public boolean hasChanges() {
        // Returns at the first option that differs. If loadSettings has never run, every field is
        // still false, so any stored option that is true counts as a change.
        if (recommend != PreferencesManager.getRecommend()) return true;
        if (avoidCongestion != PreferencesManager.getAvoidCongestion()) return true;
        if (noHighWay != PreferencesManager.getNoHighWay()) return true;
        if (highSpeedPriority != PreferencesManager.getHighSpeedPriority()) return true;
        if (lessCharge != PreferencesManager.getLessCharge()) return true;
        if (roadPriority != PreferencesManager.getRoadPriority()) return true;
        return fastest != PreferencesManager.getFastest();
    }
}
