package net.fennora.sytaren.bridge;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.Accounts;
import net.fennora.sytaren.utils.SpUtil;

/**
 * What the module keeps of the user's account on the phone.
 */
public class HttpSyncBridge {
    public static final String KEY_PRE_ADD_APPS = "pre_add_apps_config";
    private static final HttpSyncBridge sInstance = new HttpSyncBridge();

    public static HttpSyncBridge getImpl() {
        return sInstance;
    }

    /**
     * Forgets the signed-in user.
     */
    public void loginOut() {
        SpUtil.remove(MainApplication.getInstance(), Accounts.KEY_USER_ID);
        SpUtil.remove(MainApplication.getInstance(), Accounts.KEY_TOKEN);
    }

    /**
     * Forgets the apps the user's account had added to the car's app list.
     */
    public void clearPreAddAppsConfig() {
        SpUtil.remove(MainApplication.getInstance(), KEY_PRE_ADD_APPS);
    }
}
