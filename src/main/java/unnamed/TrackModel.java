/*
 * Builds two requests on the default API: a page of tracks filtered by status and keywords, and
 * one track's detail by id. Neither adds work beyond an empty doOnSubscribe hook.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class TrackModel extends IBaseModel {

    /**
     * Arguments go to modifyMyInfo in a different order from this method's parameters: pageSize
     * comes second, then keywords and status, and page comes last.
     */
    public Flowable<JsonObject> fetchTrackPage(String userId, String status, String keywords, int page, int pageSize) {
        return ApiClient.getInstance().createDefaultApi()
                .modifyMyInfo(userId, pageSize, keywords, status, page)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                });
    }

    /**
     * Passes the track id unchanged to getMyInfo.
     */
    public Flowable<JsonObject> fetchTrackDetail(String trackId) {
        return ApiClient.getInstance().createDefaultApi()
                .getMyInfo(trackId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                });
    }
}
