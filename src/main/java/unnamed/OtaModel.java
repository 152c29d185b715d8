/*
 * Builds the network requests behind the device OTA and settings screens, each as a Flowable from
 * a newly created default API. Nothing here subscribes; the caller chooses threads and subscribes.
 * The doOnSubscribe hooks take no action, and the presenter is only handed to the base class.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class OtaModel extends IBaseModel<DeviceSettingPresenter> {

    public OtaModel(DeviceSettingPresenter presenter) {
        super(presenter);
    }

    /**
     * Calls getCarRelation with the serial number and hardware version.
     */
    public Flowable<JsonObject> checkUpgrade(String sn, String hardwareVer) {
        return ApiClient.getInstance().createDefaultApi()
                .getCarRelation(sn, hardwareVer)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    /**
     * Calls removeCarBinding with the serial number and id.
     */
    public Flowable<JsonObject> getOtaInfo(String sn, String id) {
        return ApiClient.getInstance().createDefaultApi()
                .removeCarBinding(sn, id)
                .doOnSubscribe(subscription -> {
                });
    }

    /**
     * Calls bindCar with the serial number, version and type.
     */
    public Flowable<JsonObject> checkUpgradeWithType(String sn, String version, int type) {
        return ApiClient.getInstance().createDefaultApi()
                .bindCar(sn, version, type)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                });
    }

    /**
     * 通用OTA
     */
    public Flowable<JsonObject> checkOtaFunc(String sn, boolean isTW, String hardwareVer, String softwareVer, String romver, String deviceName, String deviceMac, String fk, String code) {
        // When isTW is true, only sn, hardwareVer and softwareVer go to checkOtaUpgradeZip and the
        // other arguments are ignored. Otherwise every argument except isTW goes to
        // checkOtaFuncEnable, with no doOnSubscribe hook.
        if (isTW) {
            return ApiClient.getInstance().createDefaultApi()
                    .checkOtaUpgradeZip(sn, hardwareVer, softwareVer)
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                        }
                    });
        }
        return ApiClient.getInstance().createDefaultApi().checkOtaFuncEnable(sn, hardwareVer, softwareVer, romver, deviceName, deviceMac, fk, code);
    }

    /**
     * 查询升级进度
     */
    public Flowable<JsonObject> queryProgress(String sn, String userId, String hotVersion, int percent, int type) {
        // Calls getMyThemes, passing the progress percent and type along with sn, userId and
        // hotVersion.
        return ApiClient.getInstance().createDefaultApi()
                .getMyThemes(sn, userId, hotVersion, percent, type)
                .doOnSubscribe(subscription -> {
                });
    }
}
