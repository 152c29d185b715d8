/*
 * Keeps a single shared list of AppInfo entries built from the device's launcher activities,
 * leaving out a fixed set of packages and the running app's own package. Lifecycle callbacks
 * (insert, delete, install, uninstall) mostly toggle each entry's visible flag instead of removing
 * it, adding an entry only when no equal one is held. Several of them then re-sort by name with a
 * comparator that reads Chinese characters by their first pinyin. onCreate must run to fill the
 * list, and the launcher query is cached until setNeedUpdate is called.
 */
package net.fennora.sytaren.thirdapp.present;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import net.fennora.sytaren.ChinesePinYinUtils.PinyinUtil;
import net.fennora.sytaren.common.base.BaseHolder;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.inter.AppLife;
import net.fennora.sytaren.thirdapp.inter.OnLocalAppDefaultOrientationChangeListener;
import net.fennora.sytaren.thirdapp.inter.RecommendAppAction;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

class LocalListAppHolder extends BaseHolder<AppInfo>
		implements AppLife, RecommendAppAction,  OnLocalAppDefaultOrientationChangeListener {
	private String tag = "LocalListAppHolder";
	/**
	 * Created lazily by getInstance under the class lock; the private constructor leaves that as
	 * the only way to obtain the holder.
	 */
	private static volatile LocalListAppHolder instance;

	/**
	 * Orientation stamped onto entries built from launcher activities or passed to
	 * onDelete/onDeletes; starts at 1 and changes only through onOrientationChange.
	 */
	private int orientation= 1;


	/**
	 * Cached launcher query result, reused by getAllLauncherPackage until it is null or needUpdate
	 * is set.
	 */
	private List<ResolveInfo> launcherActivities = null;

	private boolean needUpdate = false;

	private LocalListAppHolder() {
	}

	/**
	 * A null list makes every entry visible; otherwise entries contained in pendingList (by
	 * AppInfo equality) are hidden and all others shown, e.g. holder [A,B,C] with pending [B]
	 * leaves A and C visible and B hidden. Nothing is added or removed here.
	 */
	synchronized void  updateVisibility(List<AppInfo> pendingList) {

			if (null == pendingList) {
				for (AppInfo app : this) {
						if (!app.isVisible()) {
							app.setVisible(true);
						}
				}
				return;
			}

				for (AppInfo app : this) {
						if (pendingList.contains(app)) {
							if (app.isVisible()) {
								app.setVisible(false);
							}
						} else {
							if (!app.isVisible()) {
								app.setVisible(true);
							}

					}
			}
	}



	/**
	 * Linear scan for the first entry whose package name equals pkg exactly (case-sensitive); a
	 * null pkg matches nothing, so null is returned.
	 */
	public AppInfo getAppInfo(String pkg) {
			for (AppInfo app : this) {
				if (app != null && app.getPackage_name() != null && app.getPackage_name().equals(pkg)) {
					return app;
				}
			}
			return null;
	}

	@Override
	public void onCreate() {
		// Rebuilds from scratch: clears, then fills from the launcher query, which is the cached
		// result unless setNeedUpdate was called. Entries are not sorted here, and any exception
		// is only logged, which can leave the list partly filled.
		try {
			if (!isEmpty()) this.clear();
			PackageManager pm = MainApplication.getInstance().getPackageManager();
			this.launcherActivities = getAllLauncherPackage();
			addAppsFromResolveInfos(launcherActivities,pm);
		}catch (Exception e){
			L.e(tag,e);
		}
	}

	@Override
	public synchronized void onDelete(AppInfo appInfo) {
		if(appInfo == null) return;
		// The orientation goes on the argument; when an equal entry is already held, that stored
		// entry is shown again but keeps its own orientation.
		appInfo.setIs_landscape_srceen(orientation);
		int index = this.indexOf(appInfo);
		if(index == -1){
			appInfo.setVisible(true);
			this.add(appInfo);
		}else{
			this.get(index).setVisible(true);
		}

		sortSelf();
	}

	@Override
	public synchronized void onDeletes(List<AppInfo> appInfos) {
		if(appInfos == null) return;
			for (AppInfo app : appInfos) {
				// Null items are skipped; the list is sorted once after the whole batch.
				if(app == null)  continue;
					app.setIs_landscape_srceen(orientation);
					int index = this.indexOf(app);
					if(index == -1){
						app.setVisible(true);
						this.add(app);
					}else{
						this.get(index).setVisible(true);
					}
			}
			sortSelf();
	}

	@Override
	public void onDestroy() {
		// Clears the entries only; the singleton instance stays in place.
		this.clear();
	}

	@Override
	public synchronized void onInsert(AppInfo appInfo) {

		// Inserting hides the app here: a new entry is added hidden and the list re-sorted, an
		// existing equal entry is just hidden.
		int index = this.indexOf(appInfo);
		if(index == -1) {
			appInfo.setVisible(false);
			this.add(appInfo);
			sortSelf();
		}else{
			this.get(index).setVisible(false);
		}
	}

	@Override
	public synchronized void onInserts(List<AppInfo> appInfos) {
		// Same per item as onInsert, but there is no sort afterwards, so new entries stay at the
		// end.
		for (AppInfo app : appInfos) {
			int index = this.indexOf(app);
			if(index == -1) {
				app.setVisible(false);
				this.add(app);
			}else{
				this.get(index).setVisible(false);
			}
		}
	}

	@Override
	public synchronized void onInstall(AppInfo appInfo) {
		if(appInfo == null) return;
			// A new entry is visible only when its type is 1; an already held entry is shown
			// whatever its type, and the argument is not stored.
			appInfo.setVisible(1 == appInfo.getType());
			int index = this.indexOf(appInfo);
			if(index == -1) {
				this.add(appInfo);
				sortSelf();
			}else{
				this.get(index).setVisible(true);
			}
	}

	@Override
	public synchronized void onUnInstall(AppInfo appInfo) {
		// Uninstalled apps are hidden rather than removed, so the indexes of other entries do not
		// shift.
		if(appInfo == null) return;
		int index = this.indexOf(appInfo);
		if(index != -1){
			this.get(index).setVisible(false);
		}
	}

	@Override
	public String defineVersionKey() {
		// The log tag doubles as the version key.
		return tag;
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onUpdateVersion(int beforeVersion, int newVersion) {

	}

	public void  sortSelf(){
		Collections.sort(this,nameComparator);
	}

	public static synchronized LocalListAppHolder getInstance() {
		if(instance == null){
			instance = new LocalListAppHolder();
		}
		return instance;
	}

	protected synchronized List<ResolveInfo> getAllLauncherPackage() {
		// Queries the package manager only on first use or after setNeedUpdate, then clears the
		// flag so later calls reuse the cached list.
		if (this.launcherActivities == null || this.needUpdate){
			Intent mainIntent = new Intent(Intent.ACTION_MAIN);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			PackageManager pm = MainApplication.getInstance().getPackageManager();
			this.launcherActivities = pm.queryIntentActivities(mainIntent, 0);
			this.needUpdate = false;
			L.d(tag, "getAllLauncherPackage: allLauncherPackage.size=" + this.launcherActivities.size());
		}
		return this.launcherActivities;
	}

	@Override
	public void onOrientationChange(int i) {
		this.orientation = i;
		// Persists the value under "default_orientation"; only entries built or re-shown after
		// this call get the new value.
		SpUtil.put(MainApplication.getInstance(), "default_orientation", i);
	}

	private void addAppsFromResolveInfos(List<ResolveInfo> apps,PackageManager pm){
		if(apps == null || apps.isEmpty() || pm == null) return;
		long time2 = System.currentTimeMillis();
		for (ResolveInfo app : apps) {
			String packgeName = app.activityInfo.packageName;
			// Excluded packages are matched ignoring case; the running app's own package is
			// matched exactly.
			if ("net.fennora.sytaren".equalsIgnoreCase(packgeName)
					|| "com.baidu.carlife".equalsIgnoreCase(packgeName)
					|| "net.fennora.sytaren.neutral".equalsIgnoreCase(packgeName)
					|| "net.fennora.sytaren.hzsc".equalsIgnoreCase(packgeName)
					|| "com.huawei.vassistant".equalsIgnoreCase(packgeName)
					|| "net.easycon.sytaren.xiaoruipai".equalsIgnoreCase(packgeName)
					|| "com.mideto.android.edrivelight".equalsIgnoreCase(packgeName)
					|| MainApplication.getInstance().getPackageName().equals(packgeName)) {
				L.d(tag, "skip add package = " + packgeName);
				continue;
			}
			AppInfo appInfo = new AppInfo();
			appInfo.setPackage_name(packgeName);
			appInfo.setType(1);
			appInfo.setIs_landscape_srceen(orientation);
			// When the package can't be looked up, the entry is still added, just without version
			// data.
			try {
				PackageInfo packgeInfo = pm.getPackageInfo(packgeName, 0);
				appInfo.setVersionCode(packgeInfo.versionCode);
				appInfo.setVersionName(packgeInfo.versionName);

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// An entry equal to one already held is logged and dropped, so repeated launcher
			// results don't produce duplicate entries.
			if (contains(appInfo)) {
				L.d(tag, "has add package = " + packgeName);

			} else {
				add(appInfo);
			}
		}
		L.d(tag, "all appInfos = " + this);
		// Elapsed milliseconds spent building the entries.
		L.d(tag, "time3 = " + (System.currentTimeMillis() - time2));
	}


	/**
	 * 设置本地更新标志
	 */
	protected void setNeedUpdate(){
		// Takes effect only on the next getAllLauncherPackage call, such as the one in onCreate.
		this.needUpdate = true;
	}

	/**
	 * Orders by name after stripping punctuation and whitespace; null entries or null names sort
	 * first.
	 */
	private final Comparator<AppInfo> nameComparator = new Comparator<AppInfo>() {
		private final Pattern punctuationPattern =  Pattern.compile("\\p{Punct}|\\p{Space}");
		@Override
		public int compare(AppInfo ex1, AppInfo ex2) {
			if((ex1 == null || ex1.getName() == null) && (ex2 == null || ex2.getName() == null)) return  0;
			if(ex1 == null || ex1.getName() == null) return -1;
			if(ex2 == null || ex2.getName() == null) return 1;
			String e1Str = ex1.getName();
			// 处理掉标点符号
			char[] ex1Str = punctuationPattern.matcher(e1Str).replaceAll("").trim().toCharArray();
			String e2Str= ex2.getName();
			// 处理掉标点符号
			char[] ex2Str = punctuationPattern.matcher(e2Str).replaceAll("").trim().toCharArray();
			int count = Math.min(ex1Str.length,ex2Str.length);
			for(int index = 0; index < count; index++){
				char c1 = ex1Str[index];
				char c2 = ex2Str[index];
				if(c1 == c2 ) continue;
				// Both characters non-ASCII: compare their first pinyin readings. A character
				// without a reading goes first, and two without readings fall back to character
				// code. Equal readings (ignoring case) move on to the next character, so two
				// different characters with the same reading count as equal at this position.
				if (c1 > 127 && c2 > 127){
					String[] ex1PinyinArr  = PinyinUtil.toHanyuPinyinStringArrayFromCache(c1);
					String[] ex2PinyinArr = PinyinUtil.toHanyuPinyinStringArrayFromCache(c2);
					if ((ex1PinyinArr == null || ex1PinyinArr.length == 0) && (ex2PinyinArr == null || ex2PinyinArr.length == 0)) {
						return c1 - c2;
					}
					if (ex1PinyinArr == null || ex1PinyinArr.length == 0) {
						return -1;
					}
					if (ex2PinyinArr == null || ex2PinyinArr.length == 0) {
						return 1;
					}
					String ex1Pinyin = ex1PinyinArr[0];
					String ex2Pinyin = ex2PinyinArr[0];
					if (!ex1Pinyin.equalsIgnoreCase(ex2Pinyin)) {
						return ex1Pinyin.compareTo(ex2Pinyin);
					}
					continue;
				}
				// A non-ASCII character sorts before an ASCII one, e.g. a Chinese name before
				// "abc".
				if(c1 > 127 ) return -1;
				if(c2 > 127 ) return 1;
				return c1 - c2;
			}
			// All shared characters matched: equal lengths compare equal, otherwise the longer
			// name comes first, e.g. "ab" against "abc" returns 1.
			if(ex2Str.length == ex1Str.length) return 0;
			return ex2Str.length > ex1Str.length ? 1 : -1;
		}
	};

}
