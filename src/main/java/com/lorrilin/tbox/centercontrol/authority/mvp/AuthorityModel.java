/*
 * Wraps the authorised-user HTTP calls on the self TBox API, plus the location lookup the
 * presenter uses. Each request reads the signed-in user's token at the moment it is built and
 * passes it as the first argument. It returns the API's Flowable of raw JSON, which the presenter
 * subscribes to and converts.
 */
package com.lorrilin.tbox.centercontrol.authority.mvp;

import android.content.Context;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.centercontrol.authority.CurrentLocationListener;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

public class AuthorityModel extends IBaseModel<AuthorityPresenter> {
    public Flowable<JsonObject> getAuthUserList(String phone) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestAuthUserList(DataComponent.getIUser().getToken(), phone);
    }

    public Flowable<JsonObject> getAuthUserDetail(int id) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestAuthUserDetail(DataComponent.getIUser().getToken(), id);
    }

    public Flowable<JsonObject> getAuthUserInfo(String uuid) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestAuthUserInfo(DataComponent.getIUser().getToken(), uuid);
    }

    public Flowable<JsonObject> requestAuthUserDelete(int id) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestAuthUserDelete(DataComponent.getIUser().getToken(), id);
    }

    /**
     * id is boxed so that a user can be sent with a null id. expireTime is expected in seconds,
     * because AuthorityPresenter converts it before calling.
     */
    public Flowable<JsonObject> requestAuthUserAddOrModify(Integer id, String uuid, String name, String mobile, String email, int type, int expireTime, int rc, int dk, int avl, Integer avlMode, String avlLatLon) {
        return TBoxComponent.getIHttp().getSelfTBoxApi().requestAuthUserAddOrModify(DataComponent.getIUser().getToken(), id, uuid, name, mobile, email, type, expireTime, rc, dk, avl, avlMode, avlLatLon);
    }

    /**
     * Passes the work to the center control action, which reports the result back through the
     * listener.
     */
    public void getCurrentLocation(Context context, CurrentLocationListener listener) {
        TBoxComponent.getCenterControlAction().getCurrentLocation(context, listener);
    }
}
