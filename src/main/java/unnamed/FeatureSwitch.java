/*
 * Static feature and visibility flags, derived mostly from PackageChecker.isSdkOrWeb(). The map,
 * track, monitor, nav, chart, alert and voice flags are simply that check. Upgrade, login, logout,
 * user info and the home top menu combine it with a BusinessUtil setting, two flags return a
 * constant true, and the home map pop follows BusinessUtil alone.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.business.BusinessUtil;

public class FeatureSwitch {
    public static boolean isMapFeatureOn() {
        return PackageChecker.isSdkOrWeb();
    }

    public static boolean isTrackFeatureOn() {
        return PackageChecker.isSdkOrWeb();
    }

    public static boolean isMonitorFeatureOn() {
        if (!PackageChecker.isSdkOrWeb()) {
            return false;
        }
        return true;
    }

    public static boolean isNavFeatureOn() {
        if (!PackageChecker.isSdkOrWeb()) {
            return false;
        }
        return true;
    }

    public static boolean isChartFeatureOn() {
        return PackageChecker.isSdkOrWeb();
    }

    // 是否显示app升级入口
    public static boolean isAppUpgradeAvailable() {
        // Both gates must pass; failing the SDK-or-web check skips the BusinessUtil call.
        if (!PackageChecker.isSdkOrWeb()) {
            return false;
        }
        return BusinessUtil.isAppUpgradeEnable();
    }

    public static boolean isAlertFeatureOn() {
        if (!PackageChecker.isSdkOrWeb()) {
            return false;
        }
        return true;
    }

    public static boolean isVoiceFeatureOn() {
        if (!PackageChecker.isSdkOrWeb()) {
            return false;
        }
        return  true;
    }

    // 显示首页顶部菜单
    public static boolean isHomeTopMenuVisible() {
        // Inverted rule: the menu is always hidden when isSdkOrWeb() holds and is otherwise left
        // to BusinessUtil.
        if (PackageChecker.isSdkOrWeb()) {
            return false;
        }
        return BusinessUtil.isHomeTopMenuEnable();
    }

    // 显示退出登录
    public static boolean isLogoutVisible() {
        // When isSdkOrWeb() holds, the entry is shown regardless of BusinessUtil; isLoginVisible
        // and isUserInfoVisible follow the same rule.
        if (PackageChecker.isSdkOrWeb()) {
            return true;
        }
        return BusinessUtil.isLoginOutEnable();
    }

    // 显示登录菜单
    public static boolean isLoginVisible() {
        if (PackageChecker.isSdkOrWeb()) {
            return true;
        }
        return BusinessUtil.isLoginEnable();
    }

    public static boolean isAlwaysOn() {
        return true;
    }


    public static boolean isAlwaysVisible() {
        return true;
    }

    public static void bindMenuItem(View button, String startedUrl, View.OnClickListener clickListener) {
    }

    public static boolean isNotDemoMode() {
        return !PackageChecker.isSdkOrWeb();
    }

    public static boolean isNotCqsqBrand() {
        // Compares the flavor code with "CQSQ" case-sensitively; a null flavor code counts as not
        // equal, so the method returns true.
        return !TextUtils.equals("CQSQ", ThinkRideApp.getInstance().getFlavorCode());
    }

    public static boolean isUserInfoVisible() {
        if (PackageChecker.isSdkOrWeb()) {
            return true;
        }
        return BusinessUtil.isUserInfoEnable();
    }

    public static boolean isHomeMapPopVisible() {
        return BusinessUtil.showHomeMapPop();
    }

    /**
     * 获取默认模式
     */
    public static int getDefaultMode() {
        return 1;
    }
}
