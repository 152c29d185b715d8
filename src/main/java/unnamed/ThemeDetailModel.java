package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

/**
 * Theme detail requests. mac is the device's uuid, cat its version and sku the theme version
 * installed on it.
 */
public class ThemeDetailModel extends IBaseModel {

    /**
     * The devices a theme is offered for, one entry per theme version.
     */
    public Flowable<JsonObject> getThemeDevices(String token, int themeId) {
        return ApiClient.getInstance().createDefaultApi().getThemeVersion(token, themeId);
    }

    public Flowable<JsonObject> queryThemeStatus(String token, String mac, int themeId, String cat, String sku) {
        return ApiClient.getInstance().createDefaultApi().getThemeInfo(token, mac, themeId, cat, sku);
    }

    public Flowable<JsonObject> getThemePage(String token, int themeId, int pageNum, int pageSize) {
        return ApiClient.getInstance().createDefaultApi().getThemeRecommend(token, themeId, pageNum, pageSize);
    }

    public Flowable<JsonObject> createUpgradeTask(String token, int themeId, String cat, String sku) {
        return ApiClient.getInstance().createDefaultApi().createThemeUpgradeTask(token, themeId, cat, sku);
    }

    /**
     * name is the reporting device's version, sku the address of the uploaded log.
     */
    public Flowable<JsonObject> reportLog(String token, String name, String sku) {
        return ApiClient.getInstance().createDefaultApi().reportLog(token, name, sku);
    }
}
