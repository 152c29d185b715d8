/*
 * Drives the route-collection screen. Each method sends one request through ShareUploadModel, ties
 * its lifetime to the view through bindAutoDispose, and reports the outcome back to
 * RoadCollectView. Failures are logged and reported too, as null, -1 or false, so the screen can
 * reset its state either way. The list, delete and rename requests carry ThinkRideApp.getToken3();
 * when that token is empty they return with no request and no view callback. Collecting a route
 * may first show a tip dialog, gated by a stored preference, that must be confirmed before the
 * upload starts.
 */
package unnamed;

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
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

public class RoadCollectPresenter extends BasePresenter<RoadCollectView, ShareUploadModel> {
    @Override
    public ShareUploadModel bindModel() {
        return new ShareUploadModel(this);
    }

    /**
     * Reports the route detail together with the response's success flag; a network error reports
     * null and false.
     */
    public void loadRouteDetail(int routeId) {
        mModel.queryById(routeId)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<MyCollectRoadDetail>>() {
                    @Override
                    public void onResponse(BaseBean<MyCollectRoadDetail> response) {
                        mView.showRoadDetail(response.getData(), response.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("RoadCollectPresenter", "请求错误::" + msg);
                        mView.showRoadDetail(null, false);
                    }
                });
    }

    /**
     * Requests pages of a fixed size of 10. Only a successful response reaches showRoadCollects;
     * an unsuccessful response or a network error just hides the progress indicator.
     */
    public void loadCollectList(int page) {
        if (ThinkRideApp.getToken3().isEmpty()) {
            return;
        }
        int pageSize = 10;
        mModel.queryPageRange(ThinkRideApp.getToken3(), page, pageSize)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<MyRoadCollect>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<MyRoadCollect>> response) {
                        if (response.isSuccess()) {
                            mView.showRoadCollects(response.getData());
                        } else {
                            mView.hideProgress();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("RoadCollectPresenter", "请求错误::" + msg);
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Uploads the route's content, photo, name, g1, g2, trip and longJson for the given id and
     * status. When status is 1 and PreferencesManager.getRouteCollectTip() is true, the upload
     * waits for the dialog's confirm button, which also calls saveRouteCollectTip. Closing the
     * dialog any other way sends nothing. status must be non-null, because comparing the Integer
     * with 1 unboxes it.
     */
    public void collectRoute(String content, String photo, String name, String g1, String g2, String trip, String longJson, Integer id, Integer status, boolean added) {
        if (status == 1 && PreferencesManager.getRouteCollectTip()) {
            NormalDialog.Builder(mView.getContext()).setMessage(mView.getContext().getString(R.string.route_collect_tip_content))
                    .setOnConfirmClickListener(mView.getContext().getString(R.string.i_know), new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View view) {
                            PreferencesManager.saveRouteCollectTip();
                            mModel.uploadShareFile(content, photo, name, g1, g2, trip, longJson, id, status)
                                    .as(mView.bindAutoDispose())
                                    .subscribe(new ConvertConsumer<BaseBean<CollectResultBean>>() {
                                        @Override
                                        public void onResponse(BaseBean<CollectResultBean> response) {
                                            // On success the returned id is reported, with a toast
                                            // shown only for status 1; otherwise -1 signals
                                            // failure. The immediate-upload branch below handles
                                            // the response the same way.
                                            if (response.isSuccess()) {
                                                if (status == 1) {
                                                    mView.showToast(mView.getContext().getString(R.string.route_collect_success));
                                                }
                                                mView.showCollectStatus(response.getData().getId(), status, added);
                                            } else {
                                                mView.showCollectStatus(-1, status, added);
                                            }
                                        }
                                    }, new NetworkExceptionConsumer() {
                                        @Override
                                        public void handleError(String msg) {
                                            LogWrapper.e("RoadCollectPresenter", "请求错误::" + msg);
                                            mView.showCollectStatus(-1, status, added);
                                        }
                                    });
                        }
                    }).build(false).show();
        } else {
            // Uploads at once when status is not 1 or the tip preference is false.
            mModel.uploadShareFile(content, photo, name, g1, g2, trip, longJson, id, status)
                    .as(mView.bindAutoDispose())
                    .subscribe(new ConvertConsumer<BaseBean<CollectResultBean>>() {
                        @Override
                        public void onResponse(BaseBean<CollectResultBean> response) {
                            if (response.isSuccess()) {
                                if (status == 1) {
                                    mView.showToast(mView.getContext().getString(R.string.route_collect_success));
                                }
                                mView.showCollectStatus(response.getData().getId(), status, added);
                            } else {
                                mView.showCollectStatus(-1, status, added);
                            }
                        }
                    }, new NetworkExceptionConsumer() {
                        @Override
                        public void handleError(String msg) {
                            LogWrapper.e("RoadCollectPresenter", "请求错误::" + msg);
                            mView.showCollectStatus(-1, status, added);
                        }
                    });
        }
    }

    /**
     * Sends the route through mModel.queryPage. The success flag goes to showCancelResult with the
     * same route, and the toast appears only on success.
     */
    public void deleteRoute(int route) {
        if (ThinkRideApp.getToken3().isEmpty()) {
            return;
        }
        mModel.queryPage(ThinkRideApp.getToken3(), route)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        if (response.isSuccess()) {
                            mView.showToast(mView.getContext().getString(R.string.route_collect_delete_success));
                        }
                        mView.showCancelResult(response.isSuccess(), route);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("RoadCollectPresenter", "请求错误::" + msg);
                        mView.showCancelResult(false, route);
                    }
                });
    }

    /**
     * The name on data changes locally only after the server reports success, so showCollectChange
     * receives the new name only then. On failure or a network error, data keeps its old name.
     */
    public void renameRoute(MyRoadCollect data, String name) {
        if (ThinkRideApp.getToken3().isEmpty()) {
            return;
        }
        mModel.queryByName(ThinkRideApp.getToken3(), data.getId(), name)
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        if (response.isSuccess()) {
                            data.setName(name);
                        }
                        mView.showCollectChange(response.isSuccess(), data);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("RoadCollectPresenter", "请求错误::" + msg);
                        mView.showCollectChange(false, data);
                    }
                });
    }
}
