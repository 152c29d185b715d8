package net.fennora.sytaren.thirdapp.inter;

import java.util.List;

import net.fennora.sytaren.thirdapp.entity.AppInfo;

/**
 * Changes to the list of apps shown on the car: added or removed by the user, installed or
 * uninstalled on the phone.
 */
public interface RecommendAppAction {
    void onInsert(AppInfo appInfo);

    void onInserts(List<AppInfo> appInfos);

    void onDelete(AppInfo appInfo);

    void onDeletes(List<AppInfo> appInfos);

    void onInstall(AppInfo appInfo);

    void onUnInstall(AppInfo appInfo);
}
