package net.fennora.sytaren.thirdapp.inter;

import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.present.MirrorAppListPositionHelper;

/**
 * The page that manages which phone apps the car shows.
 */
public interface MirrorManageAppListView {
    void onDataLoad(MirrorAppListPositionHelper positionHelper);

    void onDeleteAction(int position, String packageName);

    void onInsertAction(int position, String packageName);

    void onPackageAdd(AppInfo appInfo);

    void onPackageRemove(AppInfo appInfo);
}
