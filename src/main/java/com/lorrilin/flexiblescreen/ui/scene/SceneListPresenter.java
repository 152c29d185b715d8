/*
 * Fetches the user's scene list for the current flexible-screen device type and hands it to
 * SceneListActivity. It shows a loading dialog, runs the request on I/O with results delivered on
 * the main thread, and ties the subscription to the view's lifecycle through bindAutoDispose.
 */
package com.lorrilin.flexiblescreen.ui.scene;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;

import java.util.List;

public class SceneListPresenter extends BasePresenter<SceneListActivity, IBaseModel> {
    public void querySceneList() {
        this.mView.showLoadingDialog();
        int deviceType = FlexScreenManager.getDeviceType();
        // Sends the user token, the constant 1 and the device type; doOnSubscribe does nothing
        // here.
        FlexScreenComponent.getHttpAction().getApi().querySceneList(DataComponent.getIUser().getToken(), 1, deviceType).doOnSubscribe(subscription -> {
        }).compose(RxScheduler.floIoMain()).as(this.mView.bindAutoDispose()).subscribe(new ConvertConsumer<BaseBean<List<SceneData>>>() {
            @Override
            public void onResponse(BaseBean<List<SceneData>> baseBean) {
                // Once the view has detached, all UI work is skipped, including hiding the dialog.
                if (!SceneListPresenter.this.isAttached()) {
                    return;
                }
                SceneListPresenter.this.mView.hideLoadingDialog();
                // Only a success flag with non-null data reaches onSceneList. Otherwise the server
                // message is shown as a toast, or no_data when the body itself is null. These
                // paths never call onSceneList, so the view's pendingSync stays set.
                if (baseBean != null && baseBean.isSuccess() && baseBean.getData() != null) {
                    List<SceneData> data = baseBean.getData();
                    SceneListPresenter.this.mView.onSceneList(data);
                    return;
                }
                SceneListPresenter.this.mView.showToast(baseBean == null ? SceneListPresenter.this.mView.getString(R.string.no_data) : baseBean.getMsg());
            }
        }, new NetworkExceptionConsumer() {
            @Override
            public void handleError(String str) {
                // A network error hides the dialog and shows a generic toast, leaving the current
                // list untouched.
                if (SceneListPresenter.this.isAttached()) {
                    SceneListPresenter.this.mView.hideLoadingDialog();
                    SceneListPresenter.this.mView.showToast(R.string.network_error);
                }
            }
        });
    }

    @Override
    public IBaseModel bindModel() {
        return null;
    }
}
