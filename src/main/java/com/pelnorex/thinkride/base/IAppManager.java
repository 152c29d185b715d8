/*
 * Contract for reading installed-app data through a PackageManager, as string results or AppInfo
 * entries.
 */
package com.pelnorex.thinkride.base;

import android.content.pm.PackageManager;

import java.util.List;

/**
 * Name：IAppManager
 */
public interface IAppManager {
	List<String> getResult(PackageManager pm);
	List<AppInfo> scanLocalInstallAppList(PackageManager pm);
}
