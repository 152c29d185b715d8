package com.lorrilin.tbox.centercontrol.constants;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.centercontrol.entity.DistanceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 中控常量
 */
public class CenterControlConstants {

    /**
     * 临时用户授权期限的快捷选项：一天、一周、一个月、三个月、一年
     */
    public static final int[] DEFAULT_DEADLINE_DATA_RESID = {
            R.string.authority_deadline_one_day,
            R.string.authority_deadline_one_week,
            R.string.authority_deadline_one_month,
            R.string.authority_deadline_three_months,
            R.string.authority_deadline_one_year
    };

    /**
     * 海外中控首次物联网卡提醒文案中流量之后的三个参数：到期前第几天提醒（30、7、1 天）
     */
    public static final String[] FIRST_SIM_REMIND_TIPS_PARAMS = {"30", "7", "1"};

    /**
     * 无感解锁感应距离：近、中、远
     */
    public static final ArrayList<DistanceEntity> DISTANCE_LIST = new ArrayList<>();
    public static final ArrayList<DistanceEntity> DISTANCE_LIST_OVERSEA = new ArrayList<>();

    static {
        DISTANCE_LIST.add(new DistanceEntity(R.string.digitalkey_distance_near, 1));
        DISTANCE_LIST.add(new DistanceEntity(R.string.digitalkey_distance_medium, 2));
        DISTANCE_LIST.add(new DistanceEntity(R.string.digitalkey_distance_far, 3));
        DISTANCE_LIST_OVERSEA.add(new DistanceEntity(R.string.digitalkey_distance_near, 1));
        DISTANCE_LIST_OVERSEA.add(new DistanceEntity(R.string.digitalkey_distance_medium, 2));
        DISTANCE_LIST_OVERSEA.add(new DistanceEntity(R.string.digitalkey_distance_far, 3));
    }

    /**
     * 感应距离的名称；列表里没有该距离时为空串
     */
    public static String getDistanceText(int range, List<DistanceEntity> list) {
        if (list != null) {
            for (DistanceEntity entity : list) {
                if (entity.getRange() == range) {
                    return LocaleUtils.getString(TBoxComponent.getCenterControlAction().getGlobleContext(), entity.getNameResId());
                }
            }
        }
        return "";
    }
}
