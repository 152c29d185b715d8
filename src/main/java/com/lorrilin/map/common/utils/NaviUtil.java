/*
 * Builds spoken navigation prompts and resolves files in the route-share cache folder.
 */
package com.lorrilin.map.common.utils;

import android.text.TextUtils;

import com.lorrilin.map.common.SQNavigationManage;

import java.io.File;
import java.util.Locale;

public class NaviUtil {
	/**
	 * 获取语音播报：Type=0 时播报去目的地的路线及附近位置，如果没有附近则不提示；Type=1 回家；其他为公司/学校
	 * @param Type
	 * @param destination
	 * @param nearby
	 * @param distance
	 * @param time
	 * @return
	 */
	public static String getNaviVoiceStr(int Type, String destination, String nearby, int distance, int time) {
		StringBuilder voiceStr = new StringBuilder();
		// Type 0 names the destination and an optional landmark. Type 1 and every other value only
		// say home or company/school, ignoring destination and nearby.
		if (Type == 0) {
			voiceStr.append("已为您规划去").append(destination).append("的路线，");
			if (!TextUtils.isEmpty(nearby)) {
				voiceStr.append("位于").append(nearby).append("附近，");
			}
		} else {
			voiceStr.append(Type == 1 ? "回家" : "公司/学校").append("，");
		}
		voiceStr.append("全程");
		// Distances below 1000 are spoken in metres, the rest in kilometres to one decimal, so
		// 12500 becomes 12.5公里.
		String distanceStr = distance < 1000 ? (distance + "米") : String.format(Locale
				.getDefault(), "%.1f公里", distance / 1000f);
		voiceStr.append(distanceStr).append("，约");
		// time is in seconds. 5400 gives 1小时30分, exactly 3600 stays on the minute branch as 60分钟,
		// and anything under 60 reads 0分钟.
		voiceStr.append(time > 3600 ? (time / 3600 + "小时" + (time % 3600 / 60) + "分") : (time / 60 + "分钟")).append("到达。");
		if (Type == 0) {
			voiceStr.append("本次导航开始，若目的地有误，请下次告诉我精准位置。");
		}
		return voiceStr.toString();
	}

	public static File getShareFile(String fileName) {
		// This is the folder RouteShareTool writes to; the directory is not created here.
		String filePath = SQNavigationManage.getPageAction().getApp().getExternalCacheDir().getAbsolutePath() + File.separator + "route_share";
		return new File(filePath, fileName);
	}
}
