/*
 * Feeds a MirrorManageAppListView from AppInfoManager and install broadcasts. The constructor
 * registers with both sources and onDestroy removes both registrations, so each presenter must be
 * destroyed to stop receiving events. Move, clear and login events rebuild the whole row list
 * through init. Single insert, delete and package events are passed straight to the view without
 * touching the rows, and list-based insert and delete events are ignored.
 */
package net.fennora.sytaren.thirdapp.present;

import android.content.Context;

import java.util.List;

import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.entity.AppListNewEntity;
import net.fennora.sytaren.thirdapp.inter.AppNotifyAction;
import net.fennora.sytaren.thirdapp.inter.InstallPackageAction;
import net.fennora.sytaren.thirdapp.inter.MirrorManageAppListView;
import net.fennora.sytaren.thirdapp.receiver.InstallAppBroadcastReceiver;
import net.fennora.sytaren.thirdapp.util.AppCommonUtils;

public class MirrorManageAppListPresenter implements AppNotifyAction, InstallPackageAction {
    private MirrorManageAppListView view;
    private MirrorAppListPositionHelper positionHelper;

    public MirrorManageAppListPresenter(Context context, MirrorManageAppListView view) {
        this.view = view;
        this.positionHelper = new MirrorAppListPositionHelper();
        // Registration happens in the constructor, so events can arrive before init has built any
        // rows.
        AppInfoManager.getInstance().addAppActions(this);
        InstallAppBroadcastReceiver.registInstallPackageListener(this);
    }

    public void init() {
        // Rows are built in the order the helper's offsets expect: header at 0, manager apps,
        // title, then local apps.
        this.positionHelper.clear();
        AppListNewEntity<String> addEntity = new AppListNewEntity<>();
        addEntity.setT("");
        // Header row, type 6, with empty text.
        addEntity.setType(6);
        this.positionHelper.add(addEntity);

        AppInfoManager manager = AppInfoManager.getInstance();

        List<AppInfo> virtualList = manager.getAllAppInfos();
        this.positionHelper.addAppInfos(virtualList, 1);

        String moreAppTitle = AppCommonUtils.getMoreAppTitle();
        AppListNewEntity<String> lineEntity = new AppListNewEntity<>();
        lineEntity.setT(moreAppTitle);
        lineEntity.setType(3);
        this.positionHelper.add(lineEntity);

        List<AppInfo> localList = manager.getLocalList();
        this.positionHelper.addAppInfos(localList, 5);

        // appCount is set before the view gets the list, so findLocalPosition matches the rows
        // just added.
        this.positionHelper.resetPosition();
        this.view.onDataLoad(this.positionHelper);
    }

    @Override
    public void onDeleteAction(int beforeIndex, List<AppInfo> appInfos) {

    }

    @Override
    public void onDeleteAction(int position, String packagae) {
        if (this.view != null) {
            // Position and package are passed on as received; the helper's rows are not changed
            // here.
            this.view.onDeleteAction(position, packagae);
        }
    }

    @Override
    public void onInsertAction(int position, List<AppInfo> appInfos) {

    }

    @Override
    public void onInsertAction(int position, String packagae) {
        if (this.view != null) {
            this.view.onInsertAction(position, packagae);
        }
    }


    @Override
    public void onMoveAction(int fromIndex, int toIndex) {
        this.init();
    }

    @Override
    public void onClearAction() {
        this.init();
    }

    public void onDestroy() {
        AppInfoManager.getInstance().removeAppActions(this);
        InstallAppBroadcastReceiver.unRegistInstallPackageListener(this);
    }

    @Override
    public int getInstallActionOrder() {
        // Order value given to the install receiver for this listener.
        return 3;
    }

    @Override
    public void onPackageAdd(AppInfo appInfo) {
        if (this.view != null) {
            this.view.onPackageAdd(appInfo);
        }
    }

    @Override
    public void onPackageRemove(AppInfo appInfo) {
        if (this.view != null) {
            this.view.onPackageRemove(appInfo);
        }
    }

    public MirrorAppListPositionHelper getPositionList() {
        // The same helper instance the view received in onDataLoad, so changes made through either
        // are shared.
        return this.positionHelper;
    }

    @Override
    public void onLoginAction(List<AppInfo> appInfos) {
        this.init();
    }
}
