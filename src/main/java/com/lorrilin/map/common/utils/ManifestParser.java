/*
 * Finds a navigation implementation declared in the app manifest. It scans the application
 * meta-data for an entry whose value is the string SQ-MAP, treats that entry's key as a fully
 * qualified class name, and instantiates it through its public no-argument constructor.
 */
package com.lorrilin.map.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorrilin.map.common.navigation.ISQNavigation;

public class ManifestParser {
	private static final String MODULE_VALUE = "SQ-MAP";

	private final Context context;

	public ManifestParser(Context context) {
		this.context = context;
	}

	/**
	 * Load, instantiate and type-check failures all surface as unchecked exceptions rather than as
	 * a null result.
	 */
	private static ISQNavigation parseOperation(String className) {
		Class<?> clazz;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("Unable to find ConfigModule implementation", e);
		}

		Object module;
		try {
			module = clazz.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + clazz, e);
		}

		if (!(module instanceof ISQNavigation)) {
			throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
		}
		return (ISQNavigation) module;
	}

	public ISQNavigation parseOperation() {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				for (String key : appInfo.metaData.keySet()) {
					// Only the value is matched, because the key itself is the class name. If
					// several keys carry SQ-MAP, whichever one the key set yields first is used.
					if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
						return parseOperation(key);
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
		}
		// Reached when there is no meta-data or no matching entry.
		return null;
	}
}
