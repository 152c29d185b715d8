/*
 * Tracks front (position 1) and rear (position 2) tire data for the BLE device identified by tag,
 * turns it into a status code per position and one summary text, and raises a single alert when a
 * tire becomes abnormal. A position counts as enabled only when the feature switch is on and its
 * flag equals 1. getStatusText merges the two positions by taking the larger code, so the higher
 * code wins: 5 not connected, 4 abnormal, 3 not enabled, 2 no data, 1 normal.
 */
package unnamed;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.map.common.SQNavigationManage;
import com.cytefen.thinkride.R;

/**
 * 胎压状态管理(1=前胎, 2=后胎)
 */
public class TirePressureState {
    public String frontName;
    public String backName;
    public PanelTire frontTire; // 前胎内容
    public PanelTire backTire; // 后胎内容
    /**
     * Master switch: while false, both positions report disabled whatever their flags say. Turning
     * it off does not clear stored tires or names, so they are used again once it is turned back
     * on.
     */
    public boolean enabled = false; // 是否启用了胎压功能
    /**
     * Set the first time an abnormal summary is produced, so the alert fires once per abnormal
     * episode. Cleared whenever getStatusText produces any other summary.
     */
    public boolean alerted; // 已报警标识
    public String tag;
    /**
     * Only the value 1 marks a tire as present; any other value counts as absent.
     */
    public int frontEnabledFlag; // 1表示有此胎
    public int backEnabledFlag; // 1表示有此胎

    public TirePressureState(String tag) {
        this.tag = tag;
        frontEnabledFlag = 0; // 默认没有前胎
        backEnabledFlag = 0; // 默认没有后胎
    }

    public final boolean isPositionEnabled(int position) {
        switch (position) {
            case 1:
                return isFrontEnabled();
            case 2:
                return isBackEnabled();
            default:
                return false;
        }
    }

    /**
     * Any status other than 1, or any status at all while enabled is false, drops the stored rear
     * tire and its name.
     */
    public void setBackEnabled(int satus) {
        this.backEnabledFlag = satus;
        if (!isBackEnabled()) {
            backTire = null;
            backName = null;
        }
    }

    public void setFrontEnabled(int satus) {
        this.frontEnabledFlag = satus;
        if (!isFrontEnabled()) {
            frontTire = null;
            frontName = null;
        }
    }

    public void updateTire(int position, PanelTire tire) {
        // Updates for a disabled or unknown position are thrown away, so a position must be
        // enabled before its tire data arrives.
        if (!isPositionEnabled(position)) {
            return;
        }

        switch (position) {
            case 1:
                setFrontTire(tire);
                break;
            case 2:
                setBackTire(tire);
                break;
        }
    }

    /**
     * 获取某个位置的状态码:
     * 5=未连接设备, 3=位置未启用, 2=无数据, 4=异常, 1=正常
     */
    public final int getStatus(int position) {
        // Connection is checked first, so a disconnected device reports 5 even for positions that
        // are disabled or have no data.
        if (!ConnectHelper.getInstance().isBleConnected(tag)) {
            return 5;
        }

        if (!isPositionEnabled(position)) {
            return 3;
        }

        PanelTire currentTire = getTire(position);
        if (currentTire == null) {
            return 2;
        }

        // A preStatus of 1 marks the tire as abnormal; any other value counts as normal.
        if (currentTire.getPreStatus() == 1) {
            return 4;
        }

        return 1;
    }

    /**
     * 获取状态文字
     *
     * @param needAlert 如果本次可以发出通知，传TRUE
     */
    public String getStatusText(boolean needAlert) {
        int frontStatus = getStatus(1);
        int backStatus = getStatus(2);
        // 只启用了一个位置时, 未启用的位置不参与比较
        if (frontStatus == 3 && backStatus < 3) {
            frontStatus = 1;
        } else if (backStatus == 3 && frontStatus < 3) {
            backStatus = 1;
        }

        int mostStatus = Math.max(frontStatus, backStatus);
        // 通知在哪个位置
        int location = (frontStatus > backStatus ? 1 : 2);

        if (mostStatus == 4) {
            // alerted is set even when needAlert is false, so a suppressed first alert is not
            // retried until the summary leaves the abnormal state.
            if (!alerted) {
                alerted = true;

                // 发出一次通知
                if (needAlert) {
                    // The position report is skipped if the chosen tire has no data, but the voice
                    // prompt still plays.
                    if (location == 1 && frontTire != null) {
                        TireUtil.reportLocation(location, frontName, frontTire.getPressure(), frontTire.getTemperature());
                    } else if (location == 2 && backTire != null) {
                        TireUtil.reportLocation(location, backName, backTire.getPressure(), backTire.getTemperature());
                    }

                    //语音提示
                    SQNavigationManage.getNavigation().playVoice(LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.tire_abnormal_speech_tip), null);
                }
            }

            return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.tire_abnormal);
        }

        // Any summary other than abnormal, including not connected, re-arms the alert.
        alerted = false; // 清除标识
        if (mostStatus == 5) {
            // 未连接胎压设备
            return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.no_tire_device_connect);
        }

        if (mostStatus == 3) {
            // 前后胎都未设置
            return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.no_tire_info_get);
        }

        if (mostStatus == 2) {
            // Here neither side is abnormal or unset, so the text names whichever side lacks data;
            // for example, front 2 with rear 1 gives the front-missing text.
            if (frontStatus == mostStatus && backStatus == mostStatus) {
                // 无胎压数据
                return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.tire_no_data);
            } else if (frontStatus == mostStatus) {
                // 前胎数据缺失
                return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.tire_front_no_data);
            } else if (backStatus == mostStatus) {
                // 后胎数据缺失
                return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.tire_back_no_data);
            }
        }

        // Reached when the merged code is 1.
        return LocaleUtils.getString(ThinkRideApp.getApplication(), R.string.tire_normal);
    }

    /**
     * 根据位置获得实例
     */
    public final PanelTire getTire(int position) {
        // Unknown positions fall through and return null.
        switch (position) {
            case 1:
                return frontTire;
            case 2:
                return backTire;
        }

        return null;
    }

    public String getBackName() {
        return backName;
    }

    public void setBackName(String backName) {
        this.backName = backName;
    }

    public void setBackTire(PanelTire tire) {
        backTire = tire;
    }

    public PanelTire getBackTire() {
        return backTire;
    }

    public void setFrontName(String frontName) {
        this.frontName = frontName;
    }

    public void setFrontTire(PanelTire frontTire) {
        this.frontTire = frontTire;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFrontName() {
        return frontName;
    }

    public PanelTire getFrontTire() {
        return frontTire;
    }

    /**
     * 判断后胎是否有效
     */
    public boolean isBackEnabled() {
        if (!enabled) {
            return false;
        }

        return backEnabledFlag == 1;
    }

    /**
     * 判断前胎是否有效
     */
    public boolean isFrontEnabled() {
        if (!enabled) {
            return false;
        }

        return frontEnabledFlag == 1;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
