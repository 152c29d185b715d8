/*
 * Implements IAppManager by passing each call, with the given PackageManager, straight to
 * AppInfoScanner's static methods and returning their lists unchanged, keeping no state.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.pelnorex.thinkride.base.AppInfo;
import com.pelnorex.thinkride.base.IAppManager;

import java.util.List;

public class AppManagerImpl implements IAppManager {

    @Override public List<String> getResult(PackageManager packageManager) {
        return AppInfoScanner.getNotifyProcessNames(packageManager);
    }

    @Override public List<AppInfo> scanLocalInstallAppList(PackageManager packageManager) {
        return AppInfoScanner.scanInstalledApps(packageManager);
    }
}
