/*
 * Encodes an ADAS parameter set two ways: buildFrame packs it into a 14-byte frame, and toJson
 * maps each distance onto a level index before handing it to TireRideNotifier. The alert frames
 * and the level tables are public static, so every caller shares the same arrays.
 */
package unnamed;

import com.cytefen.thinkride.ft.adas.external.data.AdasParam;

import org.json.JSONObject;

public class AdasProtocol {

    public static byte[] sideAlertFrame = {(byte) 0x55, (byte) 0xE5, (byte) 0x06, (byte) 0x01, (byte) 0xE5, (byte) 0x55};
    public static byte[] rearAlertFrame = {(byte) 0x55, (byte) 0xC5, (byte) 0x06, (byte) 0x01, (byte) 0xC5, (byte) 0x55};
    public static final int[] sideDistanceLevels = {600, 440, 280};
    public static final int[] rearDistanceLevels = {1000, 800, 600};

    public static byte[] buildFrame(AdasParam param) {
        // Each distance is split low byte first (value % 256, then value / 256). For example, a
        // left distance of 600 gives 88 and then 2. Values above 65535 do not fit in these two
        // bytes.
        return new byte[]{85, (byte) 181, (byte) 14, (byte) 0, (byte) param.getDirection(), (byte) (param.getLeft() % 256), (byte) (param.getLeft() / 256), (byte) (param.getRight() % 256), (byte) (param.getRight() / 256), (byte) (param.getBack() % 256), (byte) (param.getBack() / 256), (byte) param.getTtc(), (byte) 181, (byte) 85};
    }

    public static JSONObject toJson(AdasParam param) {

        // A distance that matches no entry still maps to index 0, the same as the first level. For
        // example, side distances 500 and 600 both give 0.
        int i1 = findLevelIndex(sideDistanceLevels, param.getLeft());
        int i2 = findLevelIndex(sideDistanceLevels, param.getRight());
        int i3 = findLevelIndex(rearDistanceLevels, param.getBack());
        return TireRideNotifier.buildAdasParameterSet(param.getDirection(), i1, i2, i3,
                param.getTtc());

    }

    /** 在候选距离档位中找到精确匹配值的下标，未匹配默认返回 0 */
    public static int findLevelIndex(int[] levels, int distance) {
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] == distance) {
                return i;
            }
        }
        return 0;
    }


}
