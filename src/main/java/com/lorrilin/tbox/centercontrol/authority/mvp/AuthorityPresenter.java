/*
 * Drives the authorised-user screen. Each public method asks AuthorityModel for a request, runs it
 * on a new thread, delivers the result on the Android main thread and ties the subscription to the
 * view's lifecycle through bindAutoDispose. Responses are converted into BaseBean wrappers, and
 * the result callbacks fire as each method's success check decides. Every call that shows a
 * loading indicator hides it again on both the response path and the network-error path. Failures
 * appear as error toasts, except for the user list, which ignores them.
 */
package com.lorrilin.tbox.centercontrol.authority.mvp;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.CurrentLocationListener;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AuthorityPresenter extends BasePresenter<AuthorityContract.View, AuthorityModel> {
    @Override
    protected AuthorityModel bindModel() {
        return new AuthorityModel();
    }

    /**
     * No loading indicator is shown here. A response that fails or has no data, or a network
     * error, leaves the view untouched.
     */
    public void getAuthUserList(String phone) {
        mModel.getAuthUserList(phone).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<AuthorityUserEntity>>>() {
                    @Override
                    public void onResponse(BaseBean<List<AuthorityUserEntity>> data) {
                        // Both the success flag and non-null data are required before the list
                        // reaches the view.
                        if (data.isSuccess() && data.getData() != null) {
                            mView.onGetUserList(data.getData());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }

    public void getAuthUserDetail(int userID) {
        mView.showLoading("");
        mModel.getAuthUserDetail(userID).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<AuthorityUserEntity>>() {
                    @Override
                    public void onResponse(BaseBean<AuthorityUserEntity> data) {
                        mView.hideLoading();
                        if (data.isSuccess() && data.getData() != null) {
                            mView.onGetAuthUserDetail(data.getData());
                        }else {
                            mView.showErrorToast(data.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        mView.hideLoading();
                        mView.showErrorToast(message);
                    }
                });
    }

    /**
     * Looks up the entry for the current UUID, not for an id. It sets status 1 on the result
     * before passing it to the same detail callback that getAuthUserDetail uses.
     */
    public void getAuthUserInfo() {
        mView.showLoading("");
        mModel.getAuthUserInfo(TBoxComponent.getCenterControlAction().getCurrentUUID()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<AuthorityUserEntity>>() {
                    @Override
                    public void onResponse(BaseBean<AuthorityUserEntity> data) {
                        mView.hideLoading();
                        if (data.isSuccess() && data.getData() != null) {
                            data.getData().setStatus(1);
                            mView.onGetAuthUserDetail(data.getData());
                        }else {
                            mView.showErrorToast(data.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        mView.hideLoading();
                        mView.showErrorToast(message);
                    }
                });
    }

    public void requestAuthUserDelete(int id) {
        mView.showLoading("");
        mModel.requestAuthUserDelete(id).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean data) {
                        mView.hideLoading();
                        if (!data.isSuccess()) mView.showErrorToast(data.getMsg());
                        mView.onDeleteUserResult(data.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        mView.hideLoading();
                        mView.showErrorToast(message);
                    }
                });
    }

    public void requestAuthUserAddOrModify(AuthorityUserEntity user) {
        mView.showLoading("");
        // An id of 0 is sent as null. The expiry is converted from milliseconds to whole seconds,
        // so 1700000000999 becomes 1700000000. The int cast holds values up to 2147483647.
        mModel.requestAuthUserAddOrModify(user.getId() == 0 ? null : user.getId(), user.getUuid(), user.getName(), user.getMobile(), user.getEmail(), user.getType(), (int) (user.getExpireTime() / 1000), user.getRc(), user.getDk(), user.getAvl(), user.getAvlMode(), user.getAvlLatLon()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean data) {
                        mView.hideLoading();
                        if (!data.isSuccess()) {
                            // A server message that contains "mobile" is replaced by a localised
                            // string resource, and any other message is shown as received.
                            if(data.getMsg().contains("mobile")) {
                                mView.showErrorToast(R.string.authority_manage_user_mobile_error);
                            }else {
                                mView.showErrorToast(data.getMsg());
                            }
                        }
                        // Runs after any toast and passes the success flag, for both outcomes.
                        mView.onAddOrModifyAuthUserResult(data.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        mView.hideLoading();
                        mView.showErrorToast(message);
                    }
                });
    }

    /**
     * Passes the view's context to the model and forwards the text and coordinates from the
     * listener to the view unchanged. No loading indicator or error path is involved.
     */
    public void getCurrentLocotion() {
        mModel.getCurrentLocation(mView.getContext(), new CurrentLocationListener() {
            @Override
            public void onCurrentLocation(String locationText, double latitude, double longitude) {
                mView.onCurrentLocation(locationText, latitude, longitude);
            }
        });
    }
}
