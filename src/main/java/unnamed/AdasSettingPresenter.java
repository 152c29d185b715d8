/*
 * Fetches the ADAS banner list from the server and fills a device list adapter for the ADAS
 * settings screen. loadAdasSetting runs the request on an IO thread, delivers the result on the
 * main thread, and passes the banners to the attached view. fillDeviceList filters the connection
 * helper's valid devices and, when any remain, appends a placeholder entry at the end.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.external.setting.AdasSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class AdasSettingPresenter extends BasePresenter<AdasSettingActivity, AppModel> {
    @Override
    public AppModel bindModel() {
        // No model is bound, so every request in this presenter goes straight through ApiClient.
        return null;
    }

    // 加载ADAS信息
    public void loadAdasSetting() {
        // The "adas" argument asks for this category of advertisement. floIoMain moves the work
        // off the main thread and back, so mView is only touched on the UI thread.
        ApiClient.getInstance()
                .createDefaultApi()
                .getAdvertisement(ThinkRideApp.getToken3(), String.valueOf(ThinkRideApp.getAccount().getUid()), "", "adas")
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(
                        new BeanResponseConsumer<ApiResponse3>(carStatusBean -> {
                            // A response whose status code is not 200 is dropped without telling
                            // the view, so the banners already shown stay in place.
                            if (carStatusBean.getStatusCode() != 200) return;

                            ServerData data = carStatusBean.getData();
                            // A missing data block is passed on as null, so loadBanners must
                            // accept null as well as an empty list.
                            mView.loadBanners(data == null ? null : data.getAdvList());
                        }),
                        new NetworkExceptionConsumer() {
                            // Network errors are swallowed here, so a failed load leaves the view
                            // unchanged.
                            @Override
                            public void handleError(String msg) {

                            }
                        }
                );
    }

    /**
     * 获取有效的列表
     */
    public void fillDeviceList(BaseQuickAdapter baseQuickAdapter) {
        List<SqDevice> descDeviceList = new ArrayList<>();
        List<SqDevice> validDeviceList = ConnectHelper.getInstance().getValidDeviceList();
        for (SqDevice device : validDeviceList) {
            // A device is kept only when it is not ecological and its ecology type is 0; a device
            // with either flag set is skipped.
            if (device.getIsEcological() || device.getEcologyType() != 0){
                continue;
            }
            descDeviceList.add(device);
        }
        baseQuickAdapter.setNewData(descDeviceList);

        // The size is read back from the adapter after setNewData, so an empty filtered list gets
        // no placeholder and the adapter ends up empty.
        if (baseQuickAdapter.getData().size() > 0) {
            // The placeholder has id 0 and a localized "unassociated devices" name, and it always
            // sits last, after the real devices.
            SqDevice device = new SqDevice();
            device.setId(0L);
            device.setName(LocaleUtils.getString(mView.getContext(), R.string.unassociated_devices));
            baseQuickAdapter.addData(device);
        }
    }
}
