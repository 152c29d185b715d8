/*
 * Declares the view, presenter and model roles for the screen feature: a presenter issues
 * requests, a model returns each server reply as a Flowable of JsonObject, and results reach the
 * view through its callbacks. Every View callback has an empty default body, so an implementing
 * view overrides only the results it handles.
 */
package com.lorrilin.flexiblescreen.mvp;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.entity.SignalImageResp;

import io.reactivex.Flowable;

import java.util.List;

public class FlexScreenContract {
    public interface View extends IBaseView {
        default void onSceneDetail(SceneDetail detail) { }
        default void onSceneSet() { }
        default void onFlexScreenConfig(JsonElement data) { }
        default void onFlexSignalList(List<SignalAction> signals) { }
        default void onFlexSignalSync(boolean on, boolean step) { }
        default void onFlexSignalImgMod(boolean on, String title, String message) { }
        default void onFlexFileDirect(OSSSecret oss) { }
        default void onSignalImgList(int type, SignalImageResp resp) { }
        default void onSignalImgDel(boolean on) { }
        default void onFlexSpeechColor(boolean on) { }
        /**
         * 语音播报文本信息
         */
        default void onFlexSpeechInfo(JsonElement data) { }
    }

    /**
     * querySceneDetail, queryTurnScene, requestSceneSet and queryScreenConfig have no matching
     * Model method in this contract, while requestSpeechTextColor and requestSpeechTextInfo do.
     */
    public interface Presenter extends IBasePresenter {
        void requestFlexFileDirect(String filePath);
        void requestFlexScreenConfig();
        void requestFlexSignalList(String screenId);
        /**
         * Takes an on flag and a signal id, while the Model's requestFlexSignalSync takes one
         * extra string in their place.
         */
        void requestFlexSignalSync(boolean on, String screenId, String sceneId, String signalId);
        /**
         * The twelve arguments match Model.requestFlexSignalImgMod in order, so a change to one
         * signature needs the same change in the other.
         */
        void requestFlexSignalImgMod(String screenId, String screenName, int actionId, String absoluteFile, String brief, int width, int height, String filePath, String fileName, String ossFileName, int posX, int posY);
        void querySceneDetail(int sceneId);
        void queryTurnScene(int sceneId);
        void requestSceneSet(int sceneId, int displayDuration, int alpha, String fileName);
        void queryScreenConfig();
        void requestSignalImgList(int disType, int page, int count, String screenId, String is_create);
        void requestSignalImgDel(int imgId);

        void requestSpeechTextColor(String text, int size, int color, String screenId);
        /**
         * 查询播报内容相关参数
         */
        void requestSpeechTextInfo();
    }

    /**
     * Every method returns a Flowable of the raw JsonObject reply, leaving parsing to the caller.
     */
    public interface Model {
        Flowable<JsonObject> requestFlexFileDirect(String fileName);
        Flowable<JsonObject> requestFlexScreenConfig();
        Flowable<JsonObject> requestFlexSignalList(String screenId);
        Flowable<JsonObject> requestFlexSignalSync(String screenId, String sceneId, String extra);
        Flowable<JsonObject> requestFlexSignalImgMod(String screenId, String screenName, int actionId, String absoluteFile, String brief, int width, int height, String filePath, String fileName, String ossFileName, int posX, int posY);
        Flowable<JsonObject> requestSignalImgList(int disType, int page, int count, String screenId, String is_create );
        Flowable<JsonObject> requestSignalImgDel(int imgId);
        Flowable<JsonObject> requestSpeechTextColor(String text, int size, int color, String screenId);
        Flowable<JsonObject> requestSpeechTextInfo();
    }
}
