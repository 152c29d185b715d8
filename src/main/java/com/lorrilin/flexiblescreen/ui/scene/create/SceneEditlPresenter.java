/*
 * Sends a new or edited scene to the server for the scene-create screen and reports the outcome
 * back to that screen. Each call shows a loading dialog, posts the scene with the current user's
 * token on an IO thread, and handles the reply on the main thread. A success leads to the view's
 * onCommit, and any other outcome leads to a toast. No model is bound, so the presenter talks to
 * the HTTP API directly.
 */
package com.lorrilin.flexiblescreen.ui.scene.create;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class SceneEditlPresenter extends BasePresenter<SceneCreateActivity, IBaseModel> implements SceneEditContract.Presenter {
    @Override
    public IBaseModel bindModel() {
        // There is no model layer: both requests go straight through FlexScreenComponent's API.
        return null;
    }

    @Override
    public void commitSceneNew(String sceneName, String sceneDesc, int soundVolume, String jsonScene, int validGrid, int lightness) {
        // The dialog shown here is hidden in both callbacks, but only while the view is still
        // attached.
        mView.showLoadingDialog();
        FlexScreenComponent.getHttpAction().getApi()
                .commitSceneNew(DataComponent.getIUser().getToken(), sceneName, sceneDesc, soundVolume, jsonScene, validGrid, lightness)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {
                    @Override
                    public void onResponse(BaseBean<SceneDetail> response) {
                        // The subscription is not tied to the view's lifecycle, so this check is
                        // what keeps a late reply away from a closed screen.
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (response != null && response.isSuccess()) {
                            // A newly created scene is always reported with false, so the view is
                            // never asked to play it.
                            mView.onCommit(false);
                        } else {
                            // A null response falls back to the no_data string; otherwise the
                            // server's own message is shown.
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
                        // The exception text is ignored and one generic network error string is
                        // shown.
                        mView.showToast(R.string.network_error);
                    }
                });
    }

    @Override
    public void commitSceneEdit(String sceneName, String sceneDesc, int soundVolume, String jsonScene, int lightness, int validGrid, int sceneId, boolean isPlay) {
        mView.showLoadingDialog();
        FlexScreenComponent.getHttpAction().getApi()
                .commitSceneEdit(DataComponent.getIUser().getToken(), sceneName, sceneDesc, soundVolume, jsonScene, validGrid, lightness, sceneId)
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
                            // The caller's isPlay flag is forwarded only when the edit succeeds.
                            mView.onCommit(isPlay);
                        } else {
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
}
