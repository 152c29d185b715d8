/*
 * Drives the tire sensor pairing screen. requestTireInfo fetches tire data for a sensor MAC on a
 * new thread and, back on the main thread, stores a wheel-type code for that MAC. sendToModel
 * passes pairing requests to the model, and showMessage forwards pairing results to the view.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.cytefen.thinkride.ft.bean.home.CarTire;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.tire.pair.TirePairActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TireSensorPairPresenter extends BasePresenter<TirePairActivity, TirePairModel> {


    @Override
    public TirePairModel bindModel() {
        return new TirePairModel(this);
    }

    public void requestTireInfo(String mac){
        ApiClient.getInstance().createApiLegacy()
                .getCarTire(ThinkRideApp.getToken3(), mac)
                .doOnSubscribe(subscription -> {
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<CarTire>>() {
                    @Override
                    public void onResponse(BaseBean<CarTire> baseBean) {
                        // Responses that arrive after the view detaches are dropped without
                        // storing anything.
                        if(!TireSensorPairPresenter.this.isAttached()){
                            return;
                        }
                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            CarTire carTire = baseBean.getData();
                            // The type encodes which wheels are flagged: front and rear both 1
                            // gives 3, only front gives 1, only rear gives 2, and neither gives 0;
                            // for example, front=1 and rear=0 stores 1.
                            int type = 0;
                            if(carTire.getFront() == 1 && carTire.getRear() == 1){
                                type = 3;
                            }else if(carTire.getFront() == 1){
                                type = 1;
                            }else if(carTire.getRear() == 1){
                                type = 2;
                            }else{
                                type = 0;
                            }

                            // The code is stored only for a successful response with data;
                            // otherwise any earlier value for this MAC is left unchanged.
                            HomeHelper.putIntValue(mac, type);//mac——>轮型映射
                        }

                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        // Network errors change no state and are not reported to the view.
                        if(!TireSensorPairPresenter.this.isAttached()){
                            return;
                        }
                    }
                });
    }

    public void sendToModel(TireStatus tireInfo, int direction, String mac){
        mModel.pairTire(tireInfo, direction, mac);
    }

    public void showMessage(int msgType, TireStatus result){
        mView.onPaired(msgType, result);
    }

}
