/*
 * Runs three requests through RidingDataModel and reports each outcome to MotorNavGoodActivity.
 * Every request checks isAttached before it starts and again in both callbacks, because the answer
 * can arrive after the view has gone. Each request is also tied to the view through
 * bindAutoDispose. Failures are turned into a neutral result for the view (false, a null list, or
 * false for both flags) and are not passed on as errors.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;

import java.util.List;

public class MotorNavGoodPresenter extends BasePresenter<MotorNavGoodActivity, RidingDataModel> {

    @Override
    public RidingDataModel bindModel() {
        return new RidingDataModel();
    }

    /**
     * Reports the boolean from fetchUserData, or false when the request fails.
     */
    public void checkMotorNavGood() {
        if (!isAttached()) {
            return;
        }
        mModel.fetchUserData(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BooleanConsumer(result -> {
                    if (!isAttached()) return;
                    mView.onOpenNavResult(result);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) return;
                        mView.onOpenNavResult(false);
                    }
                });
    }

    public void loadGoodsList() {
        if (!isAttached()) {
            return;
        }
        mModel.fetchPlatformConfig(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new MotorNavGoodsConsumer(result -> {
                    if (!isAttached()) return;
                    mView.showGoods(result);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) return;
                        // A null list tells the view the goods could not be loaded. The cast gives
                        // the null a List type for showGoods.
                        mView.showGoods((List) null);
                    }
                });
    }

    public void loadCarFlags(String tuc, int eqType, int prodId) {
        if (!isAttached()) {
            return;
        }
        mModel.fetchRidingRecords(tuc, eqType, prodId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CarFlagConsumer(result -> {
                    if (!isAttached()) return;
                    if (result == null) {
                        mView.updatePayState(false, false);
                        return;
                    }
                    // payStatus 0 counts as paid and trialStatus 1 as trial. So payStatus 0 with
                    // trialStatus 2 gives updatePayState(true, false), and a null result or an
                    // error gives (false, false).
                    boolean isPayed = result.getPayStatus() == 0;
                    boolean isExperience = result.getTrialStatus() == 1;
                    mView.updatePayState(isPayed, isExperience);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) return;
                        mView.updatePayState(false, false);
                    }
                });
    }
}
