/*
 * Presenter that binds PayCashierActivity to a TaskModel. continuePay requests tasks with the app
 * token and the given count, page and keywords, runs the request through RxScheduler.floIoMain and
 * ties it to the view's auto-dispose binding. A result code of 201 reports payment success; any
 * other code passes the response info string to the view, and network errors pass null.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.motornavi.PayCashierActivity;

public class PayCashierPresenter extends BasePresenter<PayCashierActivity, TaskModel> {
    @Override
    public TaskModel bindModel() {
        return new TaskModel();
    }

    public void continuePay(int count, int page, String keywords) {
        // 如果View层detach了，取消本次请求
        if (!isAttached()) {
            return;
        }
        LogWrapper.e("PayPresenter", "继续支付---->> \n"
                + count + " - " + page + " - " + keywords);

        // mModel is the TaskModel from bindModel. The isAttached checks inside each callback cover
        // results that arrive after the view has detached.
        mModel.requestTasks(ThinkRideApp.getToken3(), count, page, keywords)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                            // 如果View层detach了，不再处理结果
                            if (!isAttached()) {
                                return;
                            }
                            if (result.getCode() == 201) {
                                mView.onPaySuccess();
                            } else {
                                // getData() is used without a check, so any result whose code is
                                // not 201 must carry data.
                                String respInfo = result.getData().getRespInfo();
                                mView.onOrderReceived(respInfo);
                            }
                        }),
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String errorInfo) {
                                if (!isAttached()) {
                                    return;
                                }
                                // A null String tells the view that no response info is available.
                                mView.onOrderReceived((String) null);
                            }
                        });
    }
}
