/*
 * Sends the chosen scene id, with the current user's token, to the server and reports only
 * failures to the bound activity as toasts. The request runs on the io scheduler and its callbacks
 * run on the main thread. Each callback first checks that the view is still attached before
 * touching it. No model is bound.
 */
package com.lorrilin.flexiblescreen.ui.scene.switchc;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;
import com.lorrilin.flexiblescreen.ui.scene.SceneSwitchActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SceneSwitchPresenter extends BasePresenter<SceneSwitchActivity, IBaseModel> implements SceneSwitchContract.Presenter {

    @Override
    public IBaseModel bindModel() {
        // Returning null leaves the presenter without a model; the request goes straight to the
        // API from commitSceneSet.
        return null;
    }


    @Override
    public void commitSceneSet(int sceneId) {
        FlexScreenComponent.getHttpAction().getApi().requestSceneCurrent(DataComponent.getIUser().getToken(), sceneId)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {
                    @Override
                    public void onResponse(BaseBean<SceneDetail> subscription) {
                        // The response can arrive after the activity has detached, so the view is
                        // left alone in that case.
                        if (!isAttached()) {
                            return;
                        }
                        // A successful response shows nothing; only a failed one shows the
                        // server's message.
                        if (!subscription.isSuccess()) {
                            mView.showToast(subscription.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        // Any network error shows a fixed string resource, not the message passed
                        // in.
                        mView.showToast(R.string.network_error);
                    }
                });
    }

}
