/*
 * Builds the request that looks up a device's product information by platform type and IMEI
 * through the TBox component's HTTP API, and returns the Flowable without subscribing to it.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class ProductInfoModel extends IBaseModel<InputImeiPresenter> {

    public ProductInfoModel(InputImeiPresenter presenter) {
        super(presenter);
    }

    /**
     * 根据 IMEI 获取设备的相关信息
     * @param platformType 平台
     * @param productId    IMEI
     */
    public Flowable<JsonObject> queryProductInfo2(String platformType, String productId) {
        // No scheduler is set here and the subscribe hook is empty; nothing is sent until the
        // caller subscribes, and the caller picks the threads.
        return TBoxComponent.getIHttp()
                .getSelfTBoxApi()
                .queryProductInfo(platformType, productId)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {

                    }
                });
    }
}
