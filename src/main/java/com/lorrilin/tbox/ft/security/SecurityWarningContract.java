/*
 * Groups the model-view-presenter interfaces for the security warning screen. The Model exposes
 * server calls as Flowable streams, and several of them return raw JSON objects. The Presenter
 * takes the view's requests, and the View receives parsed results and success flags.
 */
package com.lorrilin.tbox.ft.security;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonObject;
import com.lorrilin.data.oem.security.SecurityWarningData;

import io.reactivex.Flowable;

public class SecurityWarningContract {
    interface Model {

        Flowable<JsonObject> requestWarning(String token, String deviceIdentity, int type, int page, int pageSize, long time);

        Flowable<JsonObject> warningRead(String deviceIdentity, String token, int position);

        Flowable warningDel(String token, String deviceIdentity, String position);

        Flowable<JsonObject> requestTBoxWarning(String token, String deviceIdentity, int page, int pageSize);

        Flowable clearFaultAlarm(String DeviceIdentity, String Token);

        Flowable queryTBoxFaultAlarmLists(String DeviceIdentity, String Token, int Page);
    }

    interface View extends IBaseView {

        /**
         * Echoes the request type and page with the data, so the view can tell which list and page
         * the result belongs to.
         */
        void onWarning(int type, int page, SecurityWarningData data);

        /**
         * Reports only whether the mark-as-read call succeeded.
         */
        void onWarningRead(boolean status);

        void onWarningDel(boolean status);
    }

    interface Presenter extends IBasePresenter {
        void requestWarning(String token, int type, int page, int pageSize, long time);

        void warningRead(String token, int position);

        void onWarningDel(String deviceIdentity, String token);

        void requestSelfTBoxWarning(String token, String deviceIdentity, int page, int pageSize);

        void clearFaultAlarm(String DeviceIdentity);

        void queryTBoxFaultAlarmLists(String DeviceIdentity, String Token, int Page);
    }
}
