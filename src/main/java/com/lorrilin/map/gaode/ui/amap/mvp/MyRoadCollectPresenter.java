/*
 * Drives the saved-routes screen. Each public method asks the model for a request, ties it to the
 * view's lifecycle through bindAutoDispose and converts the JSON into a BaseBean. It then reports
 * through one view callback, and a network error is logged and reported through the failure form
 * of that same callback. Delete, list and rename return without a request or any callback when no
 * token is stored. Saving a collected route can first show a tip dialog, and the request then
 * waits until the user confirms it.
 */
package com.lorrilin.map.gaode.ui.amap.mvp;

import android.view.View;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.CollectResultBean;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.gaode.R;

public class MyRoadCollectPresenter extends BasePresenter<MyRoadCollectContract.View, MyRoadCollectModel> {

    /**
     * Each presenter builds its own model and hands this presenter to it.
     */
    @Override
    protected MyRoadCollectModel bindModel() {
        return new MyRoadCollectModel(this);
    }

    /**
     * status is sent to the server as the collect flag and handed back in onSaveRoad. need2Navi is
     * never read here and is passed back unchanged in every onSaveRoad call.
     */
    public void saveRoad(final String a_latitude, final String a_longitude, final String a_poiname,
                         final String b_latitude, final String b_longitude, final String b_poiname,
                         final String filePath, final Integer id, final Integer status, final boolean need2Navi) {
        // With status 1 and the tip flag set, the request is held behind the dialog and sent only
        // from its confirm handler. Any other status, or a cleared flag, goes straight to the else
        // branch.
        if (status == 1 && SQNavigationManage.getPageAction().getRouteCollectTip()) {
            NormalDialog.Builder(mView.getContext())
                    .setMessage(mView.getContext().getString(R.string.route_collect_tip_content))
                    .setOnConfirmClickListener(mView.getContext().getString(R.string.i_know), new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tip is recorded before the request starts, so it stays recorded
                            // even if the save then fails.
                            SQNavigationManage.getPageAction().saveRouteCollectTip();
                            mModel.saveRoad(a_latitude, a_longitude, a_poiname, b_latitude, b_longitude, b_poiname, filePath, id, status)
                                    .as(mView.bindAutoDispose())
                                    .subscribe(new ConvertConsumer<BaseBean<CollectResultBean>>() {
                                        @Override
                                        public void onResponse(BaseBean<CollectResultBean> baseBean) {
                                            if (baseBean.isSuccess()) {
                                                // Only a collect (status 1) shows the success toast;
                                                // any other status saves without one.
                                                if (status == 1) {
                                                    mView.showToast(mView.getContext().getString(R.string.route_collect_success));
                                                }
                                                // The server's new record id is passed on. The view
                                                // gets -1 both when the server rejects the save and
                                                // on a network error.
                                                mView.onSaveRoad(baseBean.getData().getId(), status, need2Navi);
                                            } else {
                                                mView.onSaveRoad(-1, status, need2Navi);
                                            }
                                        }
                                    }, new NetworkExceptionConsumer() {
                                        @Override
                                        public void handleError(String msg) {
                                            LogWrapper.e("MyRoadCollectPresenter", "请求错误::" + msg);
                                            mView.onSaveRoad(-1, status, need2Navi);
                                        }
                                    });
                        }
                    })
                    .build(false)
                    .show();
        } else {
            // Same result handling as the confirm path above, minus the tip; a change to one
            // branch should be made in the other too.
            mModel.saveRoad(a_latitude, a_longitude, a_poiname, b_latitude, b_longitude, b_poiname, filePath, id, status)
                    .as(mView.bindAutoDispose())
                    .subscribe(new ConvertConsumer<BaseBean<CollectResultBean>>() {
                        @Override
                        public void onResponse(BaseBean<CollectResultBean> baseBean) {
                            if (baseBean.isSuccess()) {
                                if (status == 1) {
                                    mView.showToast(mView.getContext().getString(R.string.route_collect_success));
                                }
                                mView.onSaveRoad(baseBean.getData().getId(), status, need2Navi);
                            } else {
                                mView.onSaveRoad(-1, status, need2Navi);
                            }
                        }
                    }, new NetworkExceptionConsumer() {
                        @Override
                        public void handleError(String msg) {
                            LogWrapper.e("MyRoadCollectPresenter", "请求错误::" + msg);
                            mView.onSaveRoad(-1, status, need2Navi);
                        }
                    });
        }

    }

    public void collectRoadDelete(final int recordId) {
        // An empty token ends the call here, so the view gets no delete callback at all.
        if (SQNavigationManage.getPageAction().getToken().isEmpty()) {
            return;
        }
        mModel.collectRoadDelete(SQNavigationManage.getPageAction().getToken(), recordId)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            mView.showToast(mView.getContext().getString(R.string.route_collect_delete_success));
                        }
                        // recordId is returned with both outcomes, so the result can be matched to
                        // its entry.
                        mView.onCollectRoadDelete(baseBean.isSuccess(), recordId);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("MyRoadCollectPresenter", "请求错误::" + msg);
                        mView.onCollectRoadDelete(false, recordId);
                    }
                });
    }

    public void collectRoadList(int page) {
        if (SQNavigationManage.getPageAction().getToken().isEmpty()) {
            return;
        }
        // Pages are fetched ten items at a time, and page is passed as given, so numbering follows
        // the server's convention.
        mModel.collectRoadList(SQNavigationManage.getPageAction().getToken(), page, 10)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<MyRoadCollect>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<MyRoadCollect>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // The whole page bean goes to the view. A rejected response and a
                            // network error both lead to the same failure callback with no
                            // arguments.
                            mView.onCollectRoadListSuccess(baseBean.getData());
                        } else {
                            mView.onCollectRoadListFailed();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("MyRoadCollectPresenter", "请求错误::" + msg);
                        mView.onCollectRoadListFailed();
                    }
                });
    }

    public void collectRoadRename(final MyRoadCollect myRoadCollect, final String displayName) {
        if (SQNavigationManage.getPageAction().getToken().isEmpty()) {
            return;
        }
        // The server is told the record's id and the new name; the object passed in is not touched
        // until the reply arrives.
        mModel.collectRoadRename(SQNavigationManage.getPageAction().getToken(), myRoadCollect.getId(), displayName)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            // The local object is renamed only after the server accepts. The same
                            // instance goes back to the view, so on success it already carries the
                            // new name and on failure it keeps the old one.
                            myRoadCollect.setName(displayName);
                        }
                        mView.onCollectRoadRename(baseBean.isSuccess(), myRoadCollect);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("MyRoadCollectPresenter", "请求错误::" + msg);
                        mView.onCollectRoadRename(false, myRoadCollect);
                    }
                });
    }

    /**
     * Unlike delete, list and rename, this request is sent whether or not a token is stored.
     */
    public void collectRoadDetail(final int recordId) {
        mModel.collectRoadDetail(recordId)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<MyCollectRoadDetail>>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        // onResponse receives a raw BaseBean, so the data is cast. It is passed
                        // even when isSuccess is false, while the network-error path passes null.
                        mView.onCollectRoadDetail((MyCollectRoadDetail) baseBean.getData(), baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("MyRoadCollectPresenter", "请求错误::" + msg);
                        mView.onCollectRoadDetail(null, false);
                    }
                });
    }
}
