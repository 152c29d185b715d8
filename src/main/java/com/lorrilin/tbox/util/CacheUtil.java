/*
 * Keeps small flags in SPUtils: a once-per-day SIM reminder for each slot, and whether the user
 * acknowledged the first SIM reminder.
 */
package com.lorrilin.tbox.util;

import com.pelnorex.thinkride.util.SPUtils;

import java.util.Calendar;

public class CacheUtil {

    private static final String KEY_SIM_TIP_DIALOG = "sim_tip_dialog";
    private static final String KEY_FIRST_SIM_REMINDER = "first_sim_reminder";
    private static final String KEY_T_BOX_BIND = "t_box_bind";

    /**
     * 每天首次弹窗提示插入sim卡
     */
    public static boolean isShowSimTipDialog(int simSlot) {
        // Only the day of the month is stored, keyed per slot, for example "sim_tip_dialog1"; the
        // first call on a day returns true.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (day == SPUtils.getInt(KEY_SIM_TIP_DIALOG + simSlot)) {
            return false;
        }
        SPUtils.putInt(KEY_SIM_TIP_DIALOG + simSlot, day);
        return true;
    }

    public static void saveUserIsAwareOf() {
        SPUtils.putInt(KEY_FIRST_SIM_REMINDER, 1);
    }

    public static boolean isUserIsAwareOf() {
        return SPUtils.getInt(KEY_FIRST_SIM_REMINDER, 0) == 1;
    }
}
