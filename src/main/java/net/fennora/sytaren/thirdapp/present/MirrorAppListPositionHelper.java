/*
 * Keeps the flat row list shown by the mirror app manager: a header row, then the manager's app
 * rows (type 1), a title row, and the local app rows (type 5). appCount is refreshed by
 * resetPosition from the manager and gives the offsets that turn a local-list index into a row
 * index. Package add and remove events insert or delete rows here and return the row index
 * touched, or -1.
 */
package net.fennora.sytaren.thirdapp.present;

import java.util.List;

import net.fennora.sytaren.common.base.BaseHolder;
import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.entity.AppListNewEntity;
import net.fennora.sytaren.utils.L;

public class MirrorAppListPositionHelper extends BaseHolder<AppListNewEntity> implements Cloneable{
	/**
	 * Size of the manager's getAllAppInfos list at the last resetPosition; zero until then.
	 */
	private int appCount;


	MirrorAppListPositionHelper() {

	}

	void addAppInfos(List<AppInfo> appInfos,int type){
		for (AppInfo appInfo : appInfos){
			// Null entries and "blank" placeholders get no row, yet resetPosition still counts
			// them, so the offsets match the rows only when the list holds none.
			if(appInfo != null && !"blank".equals(appInfo.getPackage_name())) {
				AppListNewEntity<AppInfo> info = new AppListNewEntity<>();
				info.setT(appInfo);
				info.setType(type);
				this.add(info);
			}
		}
	}


    /**
     * Returns the first row whose app package matches ignoring case, skipping header and title
     * rows; with the header at 0, the first manager app gives 1.
     */
    public int getAppPosition(String packagename) {
        if (packagename == null) return -1;
        for (int i = 0; i < size(); i++) {
            AppListNewEntity entity = this.get(i);
            if (entity == null || !(entity.getT() instanceof AppInfo)) {
                continue;
            }
            AppInfo app = (AppInfo) entity.getT();
            if (packagename.equalsIgnoreCase(app.getPackage_name())) {
                return i;
            }
        }
        return -1;
    }

    public void onAppAdd(int endPosition) {
        L.d("AppListNewPositionHelper", "onAppAdd, endPosition = " + endPosition);
        AppListNewEntity entity = this.get(endPosition);
        if (entity == null || !(entity.getT() instanceof AppInfo)) {
            return;
        }
        // Only retypes the row to 1; rows that don't wrap an AppInfo are left alone.
        entity.setType(1);
    }


    public void onAppDelete(int endIndex) {
        L.d("AppListNewPositionHelper", "onAppDelete, endIndex = " + endIndex);
        AppListNewEntity entity = this.get(endIndex);
        if (entity == null || !(entity.getT() instanceof AppInfo)) {
            return;
        }
        entity.setType(5);
    }

    /**
     * The target is findLocalPosition() plus the index in the manager's local list; appCount 3 and
     * local index 2 give 7. Returns -1 without inserting when the app is absent. An equal row is
     * not inserted twice, but its position is still returned.
     */
    public int onPackageAdd(AppInfo appInfo) {
        int landPosition = -1;
        // The index comes from the manager's local list, so the app must already be there, and
        // appCount must be current from resetPosition.
        int index = AppInfoManager.getInstance().getLocalList().indexOf(appInfo);
        if (index != -1) {
            landPosition = findLocalPosition() + index;
            AppListNewEntity<AppInfo> entity = new AppListNewEntity<>();
            entity.setT(appInfo);
            entity.setType(5);
            if (!this.contains(entity)) {
                this.add(landPosition, entity);
            }
        }

        return landPosition;
    }


    public int onPackageRemove(AppInfo appInfo) {
        int index = -1;
        if (appInfo != null && appInfo.getPackage_name() != null) {
            for (int i = 0; i < this.size(); i++) {
                AppListNewEntity entity = this.get(i);
                if (entity == null || !(entity.getT() instanceof AppInfo)) {
                    continue;
                }
                AppInfo app = (AppInfo) entity.getT();
                if (appInfo.getPackage_name().equalsIgnoreCase(app.getPackage_name())) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            AppListNewEntity temp = this.get(index);
            // A type-1 row is retyped to 5 before removal; the removal then shifts every later row
            // up by one.
            if (temp != null && temp.getType() == 1) {
                onAppDelete(index);
            }
            this.remove(index);
            // appCount is read again from the manager, so it follows the manager's state, not the
            // rows removed here.
            resetPosition();
        }
        return index;
    }

    @Override
    public String defineVersionKey() {
        return "AppListNewPositionHelper";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void onUpdateVersion(int beforeVersion, int newVersion) {

    }


    public int findLandscapePosition() {
        return appCount;
    }

    /**
     * With appCount 3, the landscape position is 3 and the local position is 5: the header row
     * and the title row come before the local apps.
     */
    public int findLocalPosition() {
        return appCount + 2;
    }


    public void resetPosition() {
        AppInfoManager instance = AppInfoManager.getInstance();
        List<AppInfo> virtualList = instance.getAllAppInfos();
        this.appCount = virtualList.size();
    }
}
