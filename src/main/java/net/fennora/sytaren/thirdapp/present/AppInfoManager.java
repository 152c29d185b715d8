package net.fennora.sytaren.thirdapp.present;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.inter.AppNotifyAction;

/**
 * The phone's apps as the car sees them: the apps chosen for the car and the phone's other
 * launcher apps, and the pages told of changes to them, in their install-action order.
 */
public class AppInfoManager {
    private static volatile AppInfoManager sInstance;

    private final List<AppInfo> mAppInfos = new ArrayList<>();
    private final List<AppNotifyAction> mAppActions = new CopyOnWriteArrayList<>();

    public static AppInfoManager getInstance() {
        if (sInstance == null) {
            synchronized (AppInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new AppInfoManager();
                }
            }
        }
        return sInstance;
    }

    public void addAppActions(AppNotifyAction action) {
        if (action == null || mAppActions.contains(action)) {
            return;
        }
        List<AppNotifyAction> actions = new ArrayList<>(mAppActions);
        actions.add(action);
        actions.sort(Comparator.comparingInt(AppNotifyAction::getInstallActionOrder));
        mAppActions.clear();
        mAppActions.addAll(actions);
    }

    public void removeAppActions(AppNotifyAction action) {
        mAppActions.remove(action);
    }

    /** A copy of the apps chosen for the car, in their order there. */
    public synchronized List<AppInfo> getAllAppInfos() {
        return new ArrayList<>(mAppInfos);
    }

    /** The phone's other launcher apps. */
    public List<AppInfo> getLocalList() {
        return LocalListAppHolder.getInstance();
    }
}
