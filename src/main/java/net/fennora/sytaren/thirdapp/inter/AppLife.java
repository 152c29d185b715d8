package net.fennora.sytaren.thirdapp.inter;

import java.util.List;
import net.fennora.sytaren.thirdapp.entity.AppInfo;

public interface AppLife {

    String defineVersionKey();

    int getVersion();

    void onCreate();

    void onDelete(AppInfo appInfo);

    void onDeletes(List<AppInfo> appInfos);

    void onDestroy();

    void onInsert(AppInfo appInfo);

    void onInserts(List<AppInfo> appInfos);

    void onInstall(AppInfo appInfo);

    void onOrientationChange(int i);

    void onUnInstall(AppInfo appInfo);

    void onUpdate();

    void onUpdateVersion(int beforeVersion, int newVersion);

}
