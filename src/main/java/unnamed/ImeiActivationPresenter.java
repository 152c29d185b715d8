/*
 * Presenter for IMEI activation screens. It drives two requests through NoBluetoothModel on the IO
 * thread and delivers results on the main thread, with each request bound to the fragment's
 * lifecycle. activateImei reports a three-state result: true with the device UUID, false, or null
 * on a network error. checkImei forwards the server's message and status code. Both methods ignore
 * results once the presenter is no longer attached to the view.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.cytefen.thinkride.ft.unicode.imei.ImeiActivationFragment;

import io.reactivex.disposables.Disposable;

public class ImeiActivationPresenter
        extends BasePresenter<ImeiActivationFragment, NoBluetoothModel> {
    public Disposable disposable;


    public void activateImei(String imei, String mac) {
        // Cancels any activation request still in flight, so only the latest call can report back
        // to the view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = mModel.queryNoBluetoothActive(imei, mac)
                .compose(RxScheduler.floIoMain())
                .as(((ImeiActivationFragment) mView).bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ImeiInfo.CarData>>() {
                    @Override
                    public void onResponse(BaseBean<ImeiInfo.CarData> result) {
                        if (!ImeiActivationPresenter.this.isAttached()) return;

                        if (result.isSuccess()) {
                            // Activation counts only when the call succeeds, data is present and
                            // the status is 1. The car data is stored for this MAC address before
                            // the view is told, together with the returned UUID.
                            if (result.getData() != null && result.getData().getStatus() == 1) {
                                //激活成功
                                ConnectHelper.getInstance().updateCarData(mac, result.getData());
                                mView.onActivationCheck(true, result.getData().getUuid());
                                return;
                            }
                        } else {
                            // On a server-side failure, the server's message is shown as a toast,
                            // and then control falls through to report false.
                            Toasty.show(mView.getContext(), result.getMsg());
                        }

                        // Reached both for a successful call with missing data or a status other
                        // than 1, and for a failed call. Either way, the view gets false with no
                        // UUID.
                        mView.onActivationCheck(false, null);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        if (!ImeiActivationPresenter.this.isAttached()) return;

                        // null, rather than false, tells the view that the check could not be
                        // completed because of a network error.
                        mView.onActivationCheck(null, null);
                    }
                });
    }

    public void checkImei(String imei, String uuid) {
        // This request is not kept in the disposable field, so repeated calls are not cancelled
        // against each other.
        mModel.requestNoBluetoothActive2(imei, uuid)
                .compose(RxScheduler.floIoMain())
                .as(((ImeiActivationFragment) mView).bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean result) {
                        if (!ImeiActivationPresenter.this.isAttached()) return;

                        mView.onActivationResult(result.getMsg(), result.getStatusCode());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        if (!ImeiActivationPresenter.this.isAttached()) return;
                        // A null message with status 0 marks a network failure for the view.
                        mView.onActivationResult((String) null, 0);
                    }
                });
    }

    @Override
    public NoBluetoothModel bindModel() {
        return new NoBluetoothModel();
    }

}
