/*
 * Builds three network requests as Flowables on the default API: user data by token, platform
 * config for the android platform, and ride records by page. Its doOnSubscribe hooks have empty
 * bodies.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

/**
 * 骑行数据模块
 */
public class RidingDataModel extends IBaseModel {
    /**
     * 请求用户信息数据
     */
    public Flowable<JsonObject> fetchUserData(String token3) {
        return ApiClient.getInstance().createDefaultApi()
                .getNavigateTrial(token3)
                .doOnSubscribe(subscription -> {

                });
    }

    /**
     * 请求平台配置数据
     */
    public Flowable<JsonObject> fetchPlatformConfig(String token) {
        return ApiClient.getInstance().createDefaultApi()
                .getNavigateInfo(token, "android")
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                });
    }

    /**
     * 请求骑行数据
     */
    public Flowable<JsonObject> fetchRidingRecords(String token,
                                                   int currentPage, int pageSize) {
        // Sends the app-wide token3 along with the given token, page and page size, plus an empty
        // string and -1 as fixed arguments.
        return ApiClient.getInstance().createDefaultApi().hasBoughtOrder(ThinkRideApp.getToken3(), token,
                        currentPage, pageSize, "", -1)
                .doOnSubscribe(subscription -> {
                });
    }
}
