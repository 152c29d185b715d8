package net.fennora.sytaren.thirdapp.inter;

import java.util.List;
import net.fennora.sytaren.thirdapp.entity.AppInfo;

public interface AppNotifyAction {

    int getInstallActionOrder();

    void onClearAction();

    void onDeleteAction(int beforeIndex, List<AppInfo> appInfos);

    void onDeleteAction(int position, String packagae);

    void onInsertAction(int position, List<AppInfo> appInfos);

    void onInsertAction(int position, String packagae);

    void onLoginAction(List<AppInfo> appInfos);

    void onMoveAction(int fromIndex, int toIndex);

    void onPackageAdd(AppInfo appInfo);

    void onPackageRemove(AppInfo appInfo);
}
