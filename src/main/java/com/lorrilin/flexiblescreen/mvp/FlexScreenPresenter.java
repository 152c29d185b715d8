/*
 * Forwards flex-screen requests for file credentials, screen config, signal lists and images,
 * speech text and scene settings to the model or straight to the HTTP API, and turns each result
 * into a call on the view. Each view-bound chain is composed with RxScheduler.floIoMain(),
 * converted through the view's bindAutoDispose() and subscribed with a ConvertConsumer plus a
 * NetworkExceptionConsumer, and each result reaches the view as data, null or a boolean.
 * querySceneDetail and queryTurnScene share state by writing the static
 * FlexScreenConfig.playSignalVoice. queryScreenConfig and queryTurnScene run without the view and
 * only log their errors.
 */
package com.lorrilin.flexiblescreen.mvp;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonElement;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.data.bean.SceneDetail;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.entity.SignalImageResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscription;

/**
 * The type Flex screen presenter.
 */
public class FlexScreenPresenter extends BasePresenter<FlexScreenContract.View, FlexScreenModel>
        implements FlexScreenContract.Presenter {

    /**
     * Supplies the model that BasePresenter exposes as mModel; every request here uses it except
     * querySceneDetail, requestSceneSet, queryScreenConfig and queryTurnScene, which call
     * FlexScreenComponent's API directly.
     */
    @Override
    public FlexScreenModel bindModel() {
        return new FlexScreenModel();
    }

    @Override
    public void requestFlexFileDirect(String type) {
        // Fetches an OSSSecret for the given type and passes it to onFlexFileDirect; the view gets
        // null both when the server reports failure and when the call errors, so it cannot tell
        // those two cases apart.
        mModel.requestFlexFileDirect(type)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<OSSSecret>>() {
                    @Override
                    public void onResponse(BaseBean<OSSSecret> beanBaseBean) {
                        // Drops the response once the view has detached, so no callback reaches a
                        // view that is gone; every onResponse in this class that touches the view
                        // opens with this guard.
                        if (!isAttached())
                            return;

                        if (beanBaseBean.isSuccess()) {
                            // getData() is passed as is, so a successful response without data
                            // still reaches the view as null.
                            mView.onFlexFileDirect(beanBaseBean.getData());
                        } else {
                            mView.onFlexFileDirect(null);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        // The error message is only logged; the view sees the same null it gets
                        // for a server-side failure.
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexFileDirect(null);
                    }
                });
    }

    @Override
    public void requestFlexScreenConfig() {
        // The config comes back as a raw JsonElement, and the view, not this presenter, is left to
        // read its fields.
        mModel.requestFlexScreenConfig()
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<JsonElement>>() {
                    @Override
                    public void onResponse(BaseBean<JsonElement> beanBaseBean) {
                        if (!isAttached())
                            return;

                        // The branches are inverted compared with requestFlexFileDirect, but the
                        // mapping is the same: failure gives null, success gives the data.
                        if (!beanBaseBean.isSuccess()) {
                            mView.onFlexScreenConfig(null);
                        } else {
                            mView.onFlexScreenConfig(beanBaseBean.getData());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexScreenConfig(null);
                    }
                });
    }

    @Override
    public void requestFlexSignalList(String type) {
        // Loads the signal actions for the given type and delivers them as a list, or null on
        // failure or error.
        mModel.requestFlexSignalList(type)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<SignalAction>>>() {
                    @Override
                    public void onResponse(BaseBean<List<SignalAction>> beanBaseBean) {
                        if (!isAttached())
                            return;

                        if (!beanBaseBean.isSuccess()) {
                            mView.onFlexSignalList(null);
                        } else {
                            List<SignalAction> data = beanBaseBean.getData();
                            // A success with no data or an empty list is delivered unchanged, so
                            // the view must handle null or empty on the success path too.
                            mView.onFlexSignalList(data);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexSignalList(null);
                    }
                });
    }

    @Override
    public void requestFlexSignalImgMod(String id, String name, int status, String imgurl, String picgSmall, int picgHeight, int picgWigth, String remke1, String remke2, String signalDes, int type, int sound) {
        // imgurl and remke1 are not read from the response; they are captured from the arguments
        // and echoed back, so the view learns which image and remark each result belongs to, with
        // true only when isSuccess() holds and false on any error.
        mModel.requestFlexSignalImgMod(id, name, status, imgurl, picgSmall, picgHeight, picgWigth, remke1, remke2, signalDes, type, sound)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean imgModResp) {
                        if (!isAttached())
                            return;

                        if (!imgModResp.isSuccess()) {
                            mView.onFlexSignalImgMod(false, imgurl, remke1);
                        } else {
                            mView.onFlexSignalImgMod(true, imgurl, remke1);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexSignalImgMod(false, imgurl, remke1);
                    }
                });
    }

    /**
     * 查询场景详情
     */
    @Override
    public void querySceneDetail(int sceneId) {
        // The loading dialog is shown before the request starts; both the response and the error
        // path hide it again, each only after its isAttached check.
        mView.showLoadingDialog();
        // Sends the current user's token from DataComponent with the scene id.
        FlexScreenComponent.getHttpAction()
                .getApi()
                .requestSceneDetail(DataComponent.getIUser().getToken(), sceneId)
                .doOnSubscribe(disposable -> {
                })
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {
                    @Override
                    public void onResponse(BaseBean<SceneDetail> beanBaseBean) {
                        if (!isAttached()) return;

                        mView.hideLoadingDialog();
                        // Success needs a non-null bean, isSuccess() and non-null data; any other
                        // case falls through to the toast, which shows the server message, or an
                        // empty string when the bean itself is null.
                        if (beanBaseBean != null && beanBaseBean.isSuccess() && beanBaseBean.getData() != null) {
                            SceneDetail detail = beanBaseBean.getData();
                            // The shared static flag is written before onSceneDetail runs, so the
                            // view already sees the new value: a soundStatus of 1 gives true,
                            // while 0, 2 or any other value gives false.
                            FlexScreenConfig.playSignalVoice = detail.getSoundStatus() == 1;
                            LogWrapper.e("FlexScreenPresenter", "设置音效控制::" + FlexScreenConfig.playSignalVoice);

                            mView.onSceneDetail(detail);
                        } else {
                            mView.showToast(beanBaseBean == null ? "" : beanBaseBean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;

                        mView.hideLoadingDialog();
                        // A network failure shows a fixed string resource; msg is neither shown
                        // nor logged on this path.
                        mView.showToast(R.string.network_error);
                    }
                });
    }

    /**
     * 设置场景详情
     */
    @Override
    public void requestSceneSet(int sceneId, int bellStatus, int soundStatus, String remark) {
        // Sends the scene's bell status, sound status and remark; it does not update
        // FlexScreenConfig.playSignalVoice, which changes only when querySceneDetail or
        // queryTurnScene reads a scene again.
        mView.showLoadingDialog();
        FlexScreenComponent.getHttpAction()
                .getApi()
                .requestSceneSet(DataComponent.getIUser().getToken(), sceneId, bellStatus, soundStatus, remark)
                .doOnSubscribe(disposable -> {
                })
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {
                    @Override
                    public void onResponse(BaseBean<SceneDetail> beanBaseBean) {
                        if (!isAttached()) return;

                        mView.hideLoadingDialog();
                        // Success needs only a non-null bean with isSuccess(); the returned
                        // SceneDetail is ignored and onSceneSet gets no data.
                        if (beanBaseBean != null && beanBaseBean.isSuccess()) {
                            mView.onSceneSet();
                        } else {
                            mView.showToast(beanBaseBean == null ? "" : beanBaseBean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;

                        mView.hideLoadingDialog();
                        mView.showToast(R.string.network_error);
                    }
                });
    }

    /**
     * 设置语音文字颜色
     */
    @Override
    public void requestSpeechTextColor(String text, int color, int type, String id) {
        // Saves a text colour for a given type and id; the result reaches the view only as a
        // boolean, isSuccess() on response and false on error.
        mModel.requestSpeechTextColor(text, color, type, id)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (!isAttached())
                            return;

                        if (!baseBean.isSuccess()) {
                            mView.onFlexSpeechColor(false);
                        } else {
                            mView.onFlexSpeechColor(true);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexSpeechColor(false);
                    }
                });
    }

    /**
     * 获取语音设置文字内容
     */
    @Override
    public void requestSpeechTextInfo() {
        // Loads the speech text settings as a raw JsonElement, with null for both server failure
        // and network error.
        mModel.requestSpeechTextInfo()
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<JsonElement>>() {
                    @Override
                    public void onResponse(BaseBean<JsonElement> beanBaseBean) {
                        if (!isAttached())
                            return;

                        if (!beanBaseBean.isSuccess()) {
                            mView.onFlexSpeechInfo(null);
                        } else {
                            mView.onFlexSpeechInfo(beanBaseBean.getData());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexSpeechInfo(null);
                    }
                });
    }

    /**
     * 同步动态彩屏信号设置
     */
    @Override
    public void requestFlexSignalSync(boolean syncFlag, String id, String content, String type) {
        // syncFlag is not sent to the model; it is only carried through to onFlexSignalSync on all
        // three paths, so the view gets back the flag it passed in along with the outcome.
        mModel.requestFlexSignalSync(id, content, type)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean imgModResp) {
                        if (!isAttached())
                            return;

                        if (!imgModResp.isSuccess()) {
                            mView.onFlexSignalSync(false, syncFlag);
                        } else {
                            mView.onFlexSignalSync(true, syncFlag);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onFlexSignalSync(false, syncFlag);
                    }
                });
    }

    /**
     * 动态彩屏图片删除
     */
    @Override
    public void requestSignalImgDel(int id) {
        // Deletes one image by id, judging success by a status code of exactly 200 rather than by
        // isSuccess(): 200 gives true, while 201 or 500 gives false.
        mModel.requestSignalImgDel(id)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<SignalImageResp>>() {
                    @Override
                    public void onResponse(BaseBean<SignalImageResp> imgListResp) {
                        if (!isAttached())
                            return;

                        if (imgListResp.getStatusCode() != 200) {
                            mView.onSignalImgDel(false);
                        } else {
                            mView.onSignalImgDel(true);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onSignalImgDel(false);
                    }
                });
    }

    /**
     * 查询彩屏图片列表
     */
    @Override
    public void requestSignalImgList(int pageNo, int type, int pageCount, String deviceID, String content) {
        // Fetches one page of images filtered by type, device and content; pageNo and pageCount go
        // to the model unchanged.
        mModel.requestSignalImgList(pageNo, type, pageCount, deviceID, content)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<SignalImageResp>>() {
                    @Override
                    public void onResponse(BaseBean<SignalImageResp> imgListResp) {
                        if (!isAttached())
                            return;

                        // type is echoed to onSignalImgList on every path, so the view can tell
                        // which type a result or a null belongs to; with status 200 the data is
                        // passed even when it is null.
                        if (imgListResp.getStatusCode() != 200) {
                            mView.onSignalImgList(type, null);
                        } else {
                            SignalImageResp data = imgListResp.getData();
                            mView.onSignalImgList(type, data);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                        mView.onSignalImgList(type, null);
                    }
                });
    }

    @Override
    public void queryScreenConfig() {
        // Returns at once whenever FlexScreenConfig.realVideoCover already holds text, so the
        // request runs only while that value is null or empty.
        if (!TextUtils.isEmpty(FlexScreenConfig.realVideoCover)) return;

        // This chain sets its own schedulers, a new thread for the call and the main thread for
        // results, and is neither bound to the view nor guarded by isAttached, so it still
        // completes after the view goes away; its token comes from
        // FlexScreenComponent.getHttpAction() rather than from DataComponent's user.
        FlexScreenComponent.getHttpAction()
                .getApi()
                .requestFlexScreenConfig(FlexScreenComponent.getHttpAction().getToken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribe(new ConvertConsumer<BaseBean<JsonElement>>() {

                    @Override
                    public void onResponse(BaseBean<JsonElement> beanBaseBean) {
                        // The data goes to parseScreenConfig without an isSuccess() check, so a
                        // failed response hands over whatever getData() returns.
                        FlexScreenComponent.parseScreenConfig(beanBaseBean.getData());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        // Errors are only logged and nothing is retried; a later call will try
                        // again as long as realVideoCover is still empty.
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                    }
                });

    }

    /**
     * 查询车辆转向场景并设置音效控制
     */
    @Override
    public void queryTurnScene(int sceneId) {
        // Only negative ids are rejected and logged; zero is sent to the server like any other id.
        if (sceneId < 0) {
            LogWrapper.e("FlexScreenPresenter", "车辆转向场景id有误::" + sceneId);
            return;
        }

        // Sends the same request as querySceneDetail, but without the view: no loading dialog, no
        // callbacks and no toast, and only the sound flag is kept from the result.
        FlexScreenComponent.getHttpAction()
                .getApi()
                .requestSceneDetail(DataComponent.getIUser().getToken(), sceneId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribe(new ConvertConsumer<BaseBean<SceneDetail>>() {

                    @Override
                    public void onResponse(BaseBean<SceneDetail> beanBaseBean) {
                        SceneDetail detail = beanBaseBean.getData();
                        // A null detail leaves playSignalVoice at its previous value; isSuccess()
                        // is not checked, so any detail that comes back is applied.
                        if (detail != null) {
                            // Uses the same rule as querySceneDetail: a soundStatus of 1 gives
                            // true, and any other value gives false.
                            FlexScreenConfig.playSignalVoice = detail.getSoundStatus() == 1;
                            LogWrapper.e("FlexScreenPresenter", "设置音效控制::" + FlexScreenConfig.playSignalVoice);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("FlexScreenPresenter", "请求错误::" + msg);
                    }
                });
    }
}
