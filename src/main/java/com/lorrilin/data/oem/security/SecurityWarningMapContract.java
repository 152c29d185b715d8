/*
 * Groups the model, view and presenter interfaces of the security warning map screen. Model
 * returns raw JSON streams for each server call, Presenter takes a token plus request arguments,
 * and View receives the parsed results. The Model methods take a user id that the Presenter
 * methods don't, so the Presenter side must obtain that id itself.
 */
package com.lorrilin.data.oem.security;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

public class SecurityWarningMapContract {

    public interface Model {

        Flowable<JsonObject> warningRead(String token, String uid, int id);

        Flowable<JsonObject> warningReadAll(String token, String uid);

        Flowable<JsonObject> requestWarning(String token, String uid, int page, int limit, int type, long timestamp);

        Flowable<JsonObject> warningDetail(String token, String uid, int warnId);

        Flowable<JsonObject> warningTBoxDetail(String token, String uid, int warnId);

    }

    public interface View extends IBaseView {

        void onWarningRead(boolean result);

        void onWarning(int page, int limit, SecurityWarningData data);

        void onWarningDetail(int type, SecurityWarning model, SecurityWarning warning);

    }

    public interface Presenter extends IBasePresenter {

        void warningRead(String token, int id);

        void requestWarning(String token, int page, int limit, int type, long timestamp);

        void warningDetail(int type, String token, SecurityWarning securityWarning);

        void warningTBoxDetail(int type, String token, SecurityWarning securityWarning);
    }
}
