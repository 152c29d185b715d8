/*
 * Checks an IMEI entered in the activity by asking the model for product info with the current
 * user's token, and reports the result to the view through onImeiChecked.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.cytefen.thinkride.ft.link.active.InputImeiActivity;

public class InputImeiPresenter extends BasePresenter<InputImeiActivity, ProductInfoModel> {

    @Override
    public ProductInfoModel bindModel() {
        return new ProductInfoModel(this);
    }

    public void queryImei(String imei) {
        String token = DataComponent.getIUser().getToken();

        // The request is composed with RxScheduler.floIoMain and bound through the view's
        // bindAutoDispose before subscribing.
        mModel
                .queryProductInfo2(token, imei)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ImeiInfo>>() {
                    @Override
                    public void onResponse(BaseBean<ImeiInfo> response) {
                        // Results arriving after the presenter is detached are dropped before
                        // mView is touched.
                        if (!isAttached()) {
                            return;
                        }

                        // A success flag with null data counts as failure: the server message is
                        // toasted and the view gets null, the same as for network errors below.
                        if (response.isSuccess() && response.getData() != null) {
                            mView.onImeiChecked(response.getData());
                        } else {
                            Toasty.show(mView.getContext(), response.getMsg());
                            mView.onImeiChecked(null);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        Toasty.show(mView.getContext(), message);
                        mView.onImeiChecked(null);
                    }
                });
    }
}
