/*
 * Implements the model side of the screen contract by forwarding each request to the IFlexApi
 * obtained from the FlexScreenComponent HTTP action, passing the current token as the first
 * argument. The API and the token are both fetched again on every call, so nothing is cached here.
 * Each returned Flowable is wrapped in doOnSubscribe with an empty callback, so subscribing adds
 * no side effect of its own.
 */
package com.lorrilin.flexiblescreen.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.http.IFlexApi;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class FlexScreenModel extends IBaseModel implements FlexScreenContract.Model {
    public final IFlexApi getApi() {
        return FlexScreenComponent.getHttpAction().getApi();
    }
    /**
     * Read when a request method runs, not when its Flowable is subscribed, so a Flowable built
     * before the token changes still carries the old one.
     */
    public final String getToken() {
        return FlexScreenComponent.getHttpAction().getToken();
    }

    @Override
    public Flowable<JsonObject> requestFlexFileDirect(String fileName) {
        // fileName goes to the API's requestFlexFileDirect; the Presenter's version of this
        // request takes a filePath instead.
        return getApi().requestFlexFileDirect(getToken(), fileName).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestFlexScreenConfig() {
        return getApi().requestFlexScreenConfig(getToken()).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestFlexSignalList(String screenId) {
        return getApi().requestFlexSignalList(getToken(), screenId).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestFlexSignalSync(String screenId, String sceneId, String extra) {
        // extra is passed through unchanged; the Presenter's on flag and signalId have no
        // parameter here.
        return getApi().requestFlexSignalSync(getToken(), screenId, sceneId, extra).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestFlexSignalImgMod(String screenId, String screenName, int actionId, String absoluteFile, String brief, int width, int height, String filePath, String fileName, String ossFileName, int posX, int posY) {
        // The arguments go through in the order they were received, after the token.
        return getApi().requestFlexSignalImgMod( getToken(), screenId, screenName, actionId, absoluteFile, brief, width, height, filePath, fileName, ossFileName, posX, posY ).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestSignalImgList(int disType, int page, int count, String screenId, String is_create) {
        // Calls the API method named requestFlexSignalImgList; the model and API method names
        // differ for this request and the next three.
        return getApi().requestFlexSignalImgList( getToken(), disType, page, count, screenId, is_create ) .doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestSignalImgDel(int imgId) {
        return getApi().requestFlexSignalImgDel( getToken(), imgId ).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestSpeechTextColor(String text, int size, int color, String screenId) {
        // The API method is speechTextColor; text, size, color and screenId go through unchanged.
        return getApi().speechTextColor( getToken(), text, size, color, screenId ).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }

    @Override
    public Flowable<JsonObject> requestSpeechTextInfo() {
        // Takes only the token, like requestFlexScreenConfig.
        return getApi().speechTextInfo( getToken() ).doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(Subscription subscription) {

            }
        });
    }
}
