package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

/**
 * Theme mall requests. version is the device version the themes must fit, themeVersion the
 * theme version installed on it.
 */
public class ThemeMallModel extends IBaseModel {

    public Flowable<JsonObject> getThemeList(String token, String version) {
        return ApiClient.getInstance().createDefaultApi().getRecommendThemes(token, version);
    }

    /**
     * The server sorts the mall itself, so the sort category is not sent.
     */
    public Flowable<JsonObject> getThemes(String token, String version, int page, int pageSize, String cat) {
        return ApiClient.getInstance().createDefaultApi().getThemeList(token, version, page, pageSize);
    }

    public Flowable<JsonObject> getMyThemes(String token, String version, String themeVersion, int page, int pageSize) {
        return ApiClient.getInstance().createDefaultApi().getMyThemes(token, version, themeVersion, page, pageSize);
    }
}
