/*
 * Describes one installed app or running process as plain public fields. It is sortable by process
 * name, and entries that share a name are ordered by memory, largest first.
 */
package com.pelnorex.thinkride.base;

import android.graphics.drawable.Drawable;

/**
 * 进程数据
 *
 */
public class AppInfo implements Comparable<AppInfo> {
    public Drawable icon;//app图标
    public String appName;//app名称
    public String appClassName;//包名
    public long memory;  //内存信息
    public boolean isNeedNotify = false;//是否免打扰
    public boolean isSystem = false;//是否是系统进程
    public int pid;
    public int uid;
    public int versionCode;
    public String versionName;
    public String processName;
    public String lastUpdateTime;
    public String firstInstallTime;

    /**
     * Both `processName` values must be non-null, or this throws; the no-argument constructor
     * leaves it null. Example: "a" against "b" gives a negative result, so "a" sorts first. Two
     * entries named "a" with memory 200 and 100 give -1 for the 200 one, so it sorts ahead of the
     * 100 one.
     */
    @Override
    public int compareTo(AppInfo another) {
        // 先按进程名字的字母排序，升序（小-大）；再按内存降序（大-小）
        if ((processName.compareTo(another.processName)) == 0) {
            if (memory < another.memory) {
                return 1;
            } else if (memory == another.memory) {
                return 0;
            } else {
                return -1;
            }
        }
        return (processName.compareTo(another.processName));
    }

    public AppInfo() {
    }

    public AppInfo(String name, int pid, int uid) {
        this.processName = name;
        this.pid = pid;
        this.uid = uid;
    }
}
