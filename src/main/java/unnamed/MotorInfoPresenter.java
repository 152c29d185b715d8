package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.bean.CarInfo;
import com.cytefen.thinkride.ft.motornavi.MotorInfoActivity;

/**
 * Motorbike details of the account: load, save and delete. Each outcome reaches the page only
 * while it is attached.
 */
public class MotorInfoPresenter extends BasePresenter<MotorInfoActivity, JsonApiModel> {

    @Override
    public JsonApiModel bindModel() {
        return new JsonApiModel();
    }

    /**
     * A stored motorbike becomes the app's car info; none leaves it as it is.
     */
    public void loadCarInfo() {
        if (!isAttached()) {
            return;
        }
        mModel.fetchByCode(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CarInfoConsumer(carInfo -> {
                    if (carInfo != null) {
                        ThinkRideApp.setCarInfo(carInfo);
                    }
                    if (!isAttached()) return;
                    mView.onCarInfoUpdated(carInfo);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                    }
                });
    }

    /**
     * The saved details go back to the page as the new car info once the server accepted them.
     */
    public void saveCar(int type, String province, String number, int displacement, int brandId,
                        String brandName, int modelId, String modelName) {
        if (!isAttached()) {
            return;
        }
        mModel.fetchTripsByParams(ThinkRideApp.getToken3(), type, province, number, displacement, brandId,
                        brandName, modelId, modelName)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new StatusConsumer(success -> {
                    if (!isAttached()) return;
                    CarInfo carInfo = success ? new CarInfo(province, number, type, brandName, brandId, modelName,
                            modelId, displacement) : null;
                    mView.onSaveResult(success, carInfo);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onSaveResult(false, null);
                    }
                });
    }

    public void deleteCar() {
        if (!isAttached()) {
            return;
        }
        mModel.fetchByName(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new StatusConsumer(success -> {
                    if (!isAttached()) return;
                    mView.onDeleteResult(success);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) return;
                        mView.onDeleteResult(false);
                    }
                });
    }
}
