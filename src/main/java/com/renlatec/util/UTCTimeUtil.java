package com.renlatec.util;

import java.util.Calendar;
import java.util.Date;

/**
 * UTC 时间
 */
public class UTCTimeUtil {

    /**
     * 当前时刻的 UTC 钟点：本地时间减去时区与夏令时偏移
     */
    public static Date getUTCTime() {
        Calendar calendar = Calendar.getInstance();
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND, -offset);
        return calendar.getTime();
    }
}
