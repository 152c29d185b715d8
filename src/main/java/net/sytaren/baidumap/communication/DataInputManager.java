package net.sytaren.baidumap.communication;

import net.sytaren.baidumap.model.CarInfo;
import net.sytaren.baidumap.utils.BdMapSettingManager;

/**
 * Takes data the phone app hands the map: the vehicle's plate (for the restricted roads) goes to
 * the map settings, an empty plate clears it.
 */
public class DataInputManager {

    private static class Holder {
        static final DataInputManager INSTANCE = new DataInputManager();
    }

    public static DataInputManager get() {
        return Holder.INSTANCE;
    }

    public void onCarNumCallBack(String carNumber, int motorcycleCC) {
        CarInfo carInfo = new CarInfo(carNumber);
        carInfo.motorcycleCC = motorcycleCC;
        BdMapSettingManager.getInstance().getSetting().setCarNum(carInfo);
    }
}
