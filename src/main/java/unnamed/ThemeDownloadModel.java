/*
 * Builds theme-related HTTP requests as Flowables of raw JSON through ApiClient's default API, and
 * starts theme file transfers through OtaManager. Each request method passes its arguments
 * straight to one API call. Each also attaches a doOnSubscribe hook with an empty body, so
 * subscribing adds no side effect of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.entity.mall.DeviceTheme;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class ThemeDownloadModel extends IBaseModel {

    public Flowable<JsonObject> requestSummary(String userId, String token, int page, String system_version, String deviceName) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .getThemeInfo(userId, token, page, system_version, deviceName)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * Calls createThemeUpgradeTask and passes deviceName, page, token and userId in that order,
     * which differs from the order used by requestSummary.
     */
    public Flowable<JsonObject> requestPage(String deviceName, int page, String token, String userId) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .createThemeUpgradeTask(deviceName, page, token, userId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {}
                });
    }

    /**
     * Calls getThemeRecommend with the user id, page, page size and category, unchanged.
     */
    public Flowable<JsonObject> requestStatistics(String userId, int page, int pageSize, int category) {
        return ApiClient.getInstance().createDefaultApi().getThemeRecommend(userId, page, pageSize, category).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {

            }
        });
    }

    /**
     * Calls getThemeVersion with the type and page, unchanged.
     */
    public Flowable<JsonObject> requestList(String type, int page) {
        return ApiClient.getInstance().createDefaultApi().getThemeVersion(type, page).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) throws Exception {

            }
        });
    }

    public void downloadTheme(final DeviceTheme deviceTheme) {
        TransferFileInfo transferFileInfo = new TransferFileInfo(deviceTheme);
        int blockSize = 10 * 1024;
        // Blocks are 10 KiB, and integer division drops any remainder: a size of 25,600 bytes
        // gives 2, and any size under 10,240 gives 0.
        int blockCount = deviceTheme.getTranslatedFileSize() / blockSize;

        OtaManager.getInstance().startThemeTransfer(transferFileInfo, 0, blockCount);
    }
}
