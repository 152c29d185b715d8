package unnamed;

import com.cytefen.thinkride.manager.PreferencesManager;

/**
 * ota升级的 电量检查
 */
public class OtaBatteryChecker {

    /**
     *
     * @param ccuBattery ccu的电量 ,没有获得是 -1
     * @param dcuBattery dcu的的电量,没有获得是 -1
     * @param mcuBattery mcu的电量
     * @param checkType 检查类型
     * @return 0 表示不拦截，其它值为拦截原因
     */
    public static int getOtaBlockReason(int ccuBattery, int dcuBattery, int mcuBattery,int checkType) {
        // && binds tighter than ||. The result is 1 when dcu holds a real reading (not -1, 255 or
        // 0) or mcu is above 0, whatever ccu is. Example: dcu 50 gives 1, while dcu 255 with mcu 0
        // goes on to the ccu checks.
        if (dcuBattery != -1 && dcuBattery != 255 && dcuBattery != 0|| mcuBattery > 0 ) {
            return 1;
        }
        if (ccuBattery == -1) { //还没获得电量数据
            return 0;
        }

        if (checkType == 1){
            return 0;
        }
        else if (checkType == 0 || checkType == 2 || checkType == 3){
            if (ccuBattery < PreferencesManager.getOtaUpgradeMinBattery() ) { //可配置
                return 2;
            }
        }
        else if (checkType == 4){
            // Type 4 requires a fixed 80. Type 1 and unknown types are never blocked by the ccu
            // level.
            if (ccuBattery < 80 ) {
                return 3;
            }
        }
        return 0;
    }

}
