/*
 * Works out two pairing flags for a device found by MAC and hands them to the presenter's
 * showPairState. Devices whose function set supports tire binding read a stored integer keyed by
 * their tuc; any other device, or an unknown MAC, uses the cached tire pressure state when from is
 * 2, and otherwise the login state, stored device id and account name.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.IBaseModel;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.home.HomeHelper;

public class TireBindModel extends IBaseModel<TirePairPresenter> {
    public TireBindModel(TirePairPresenter presenter) {
        super(presenter);
    }

    public void updateBindState(String deviceMac, int from) {
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
        if (device != null && DeviceFunctionManager.get(device.getDeviceFunctionKey()).isSupportTireBind()) {
            int tireState = HomeHelper.getIntValue(device.getTuc());
            if (tireState == 0) {
                mPresenter.showPairState(false, false);
            } else {
                // The stored value packs two flags: 1 sets only the first, 2 only the second, 3
                // both; for example 3 gives (true, true) and 2 gives (false, true), while 0 or any
                // other value gives neither.
                mPresenter.showPairState(tireState == 1 || tireState == 3,
                        tireState == 2 || tireState == 3);
            }
        } else {
            if (from == 2) {
                mPresenter.showPairState(DeviceDataCache.getDeviceData(deviceMac).getTirePressureState().isFrontEnabled(),
                        DeviceDataCache.getDeviceData(deviceMac).getTirePressureState().isBackEnabled());
            } else {
                // Without a login both flags are false and the method returns before reading any
                // stored account data.
                if (!AppStateManager.isLoggedIn()) {
                    mPresenter.showPairState(false, false);
                    return;
                }

                String sqDeviceId = AppStateManager.getDeviceId();
                String loginToken = AppStateManager.getAccountName();
                boolean isBind = !TextUtils.isEmpty(sqDeviceId);
                boolean isLogin = !TextUtils.isEmpty(loginToken);
                mPresenter.showPairState(isBind, isLogin);
            }
        }
    }
}
