/*
 * Converts navigation lane data into the app's LaneInfo list and maps lane codes to display
 * numbers. getCarNoList pairs each front-lane value with the background value at the same index.
 * getCarNo renumbers a lane code by closing the gap at 15. getSelectCarNo gives, for a lane code
 * and a fixed direction id, the 1-based position of that id among the ids accepted for that code.
 */
package com.lorrilin.map.gaode.util;

import com.amap.api.navi.model.AMapLaneInfo;
import com.lorrilin.map.common.info.LaneInfo;

import java.util.ArrayList;
import java.util.List;

public class LaneUtil {

    /**
     * 获取车道格式化数据
     */
    public static List<LaneInfo> getCarNoList(AMapLaneInfo amapLaneInfo) {
        // A null input gives null back, not an empty list.
        List<LaneInfo> carNoList = null;
        if (amapLaneInfo == null) {
            return null;
        }
        carNoList = new ArrayList<>();
        // The length of frontLane drives the loop, so backgroundLane must hold at least as many
        // entries or an ArrayIndexOutOfBoundsException is thrown. Each LaneInfo takes the
        // background value first and the front value second.
        for (int i = 0; i < amapLaneInfo.frontLane.length; i++) {
            int backgroundLaneColor = amapLaneInfo.backgroundLane[i];
            int frontLane = amapLaneInfo.frontLane[i];
            LaneInfo laneInfo = new LaneInfo(backgroundLaneColor, frontLane);
            carNoList.add(laneInfo);
        }

        return carNoList;
    }

    /**
     * 获取显示的车道号
     */
    public static int getCarNo(int laneNo) {
        if (laneNo < 15) {
            return laneNo;
        } else if (laneNo > 15 && laneNo < 22) {

            return laneNo - 1;
        } else if (laneNo == 23 || laneNo == 22) {
            return 21;
        } else {
            return -1;
        }
    }

    /**
     * A direction id of 0xFF returns 0 before the lane code is checked. For each code with a list,
     * the accepted ids are tested in ascending order and the 1-based position of the match is
     * returned; the last accepted id is always the code itself. For example, code 7 accepts 0, 1,
     * 3 and 7, so id 3 gives 3. Codes 0, 1, 5, 8, 13 and 21 to 23 return 1 for any id.
     */
    public static int getSelectCarNo(int laneNo, int fixedDirId) {
        if (fixedDirId == 0xFF) {
            return 0;
        }
        switch (laneNo) {
            case 0:
            case 1:
                return 1;
            case 2: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 1) {
                    return 2;
                } else if (fixedDirId == 2) {
                    return 3;
                } else {
                    // break leaves the switch, so an id this code does not accept ends at the
                    // return of -1 at the bottom.
                    break;
                }
            }
            case 3: {
                if (fixedDirId == 3) {
                    return 1;
                } else {
                    // Unlike the other codes, an id not accepted for code 3 returns 0 instead of
                    // -1.
                    return 0;
                }
            }
            case 4: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 3) {
                    return 2;
                } else if (fixedDirId == 4) {
                    return 3;
                } else {
                    break;
                }
            }
            case 5: {
                return 1;
            }
            case 6: {
                if (fixedDirId == 1) {
                    return 1;
                } else if (fixedDirId == 3) {
                    return 2;
                } else if (fixedDirId == 6) {
                    return 3;
                } else {
                    break;
                }
            }
            case 7: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 1) {
                    return 2;
                } else if (fixedDirId == 3) {
                    return 3;
                } else if (fixedDirId == 7) {
                    return 4;
                } else {
                    break;
                }
            }
            case 8: {
                return 1;
            }
            case 9: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 5) {
                    return 2;
                } else if (fixedDirId == 9) {
                    return 3;
                } else {
                    break;
                }
            }
            case 10: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 8) {
                    return 2;
                } else if (fixedDirId == 10) {
                    return 3;
                } else {
                    break;
                }
            }
            case 11: {
                if (fixedDirId == 1) {
                    return 1;
                } else if (fixedDirId == 5) {
                    return 2;
                } else if (fixedDirId == 11) {
                    return 3;
                } else {
                    break;
                }
            }
            case 12: {
                if (fixedDirId == 3) {
                    return 1;
                } else if (fixedDirId == 8) {
                    return 2;
                } else if (fixedDirId == 12) {
                    return 3;
                } else {
                    break;
                }
            }
            case 13: {
                return 1;
            }
            case 14: {
                if (fixedDirId == 1) {
                    return 1;
                } else if (fixedDirId == 5) {
                    return 2;
                } else if (fixedDirId == 14) {
                    return 3;
                } else {
                    break;
                }
            }
            case 16: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 1) {
                    return 2;
                } else if (fixedDirId == 5) {
                    return 3;
                } else if (fixedDirId == 16) {
                    return 4;
                } else {
                    break;
                }
            }
            case 17: {
                if (fixedDirId == 3) {
                    return 1;
                } else if (fixedDirId == 5) {
                    return 2;
                } else if (fixedDirId == 17) {
                    return 3;
                } else {
                    break;
                }
            }
            case 18: {
                if (fixedDirId == 1) {
                    return 1;
                } else if (fixedDirId == 3) {
                    return 2;
                } else if (fixedDirId == 5) {
                    return 3;
                } else if (fixedDirId == 18) {
                    return 4;
                } else {
                    break;
                }
            }
            case 19: {
                if (fixedDirId == 0) {
                    return 1;
                } else if (fixedDirId == 3) {
                    return 2;
                } else if (fixedDirId == 5) {
                    return 3;
                } else if (fixedDirId == 19) {
                    return 4;
                } else {
                    break;
                }
            }
            case 20: {
                if (fixedDirId == 1) {
                    return 1;
                } else if (fixedDirId == 8) {
                    return 2;
                } else if (fixedDirId == 20) {
                    return 3;
                } else {
                    break;
                }
            }
            case 21:
            case 22:
            case 23:
                return 1;
        }
        // Reached by an unaccepted id under a code that breaks, and by codes with no case, such as
        // 15 or anything above 23.
        return -1;
    }
}
