/*
 * Loads and deletes one scene through the HTTP API for SceneDetailActivity, using the current
 * user's token. Each call shows the view's loading dialog first and hides it in both the success
 * and the error callback, provided the view is still attached. A successful load hands the scene,
 * possibly null, to onSceneDetail. A successful delete calls onSceneDelete with the requested id.
 * Failures are reported only as toasts.
 */
package com.lorrilin.flexiblescreen.ui.scene.detail;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class SceneDetailPresenter extends BasePresenter<SceneDetailActivity, IBaseModel> implements SceneDetailContract.Presenter {
    @Override
    public IBaseModel bindModel() {
        // No model is used, and both requests call the API directly.
        return null;
    }

    @Override
    public void querySceneDetail(int id) {
        mView.showLoadingDialog();
        FlexScreenComponent.getHttpAction().getApi()
                .requestSceneDetail(DataComponent.getIUser().getToken(), id)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                }).compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {
                    @Override
                    public void onResponse(BaseBean<SceneDetail> response) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (response != null && response.isSuccess()) {
                            SceneDetail sceneDetail = response.getData();
                            // A success without data shows the server message and still passes
                            // null on, which makes the activity finish.
                            if (sceneDetail == null) {
                                mView.showToast(response.getMsg());
                            }
                            mView.onSceneDetail(sceneDetail);
                        } else {
                            // On failure the view gets no callback, so it keeps whatever it showed
                            // before; on the first load that is an empty grid.
                            mView.showToast(response == null ? mView.getString(R.string.no_data) : response.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        mView.showToast(R.string.network_error);
                    }
                });
    }

    @Override
    public void delScene(int id) {
        mView.showLoadingDialog();
        FlexScreenComponent.getHttpAction().getApi()
                .requestSceneDelete(DataComponent.getIUser().getToken(), id)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {
                    @Override
                    public void onResponse(BaseBean<SceneDetail> response) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (response != null && response.isSuccess()) {
                            // The id reported back is the one that was requested; the reply body
                            // is not read.
                            mView.onSceneDelete(id);
                        } else {
                            // This fallback uses operation_failed, unlike the load, which falls
                            // back to no_data.
                            mView.showToast(response == null ? mView.getString(R.string.operation_failed) : response.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // As in the load, the exception text is dropped in favour of a fixed
                        // network error message.
                        mView.showToast(R.string.network_error);
                    }
                });
    }
}
