/*
 * Presenter for the home screen: each public method starts one network request, or a short chain
 * of them, and hands the outcome back to the view held in mView. Most requests run through the
 * shared scheduler transform and are tied to the view's lifecycle with bindAutoDispose. Every
 * callback that touches the view first checks isAttached() and drops the result if the view is
 * gone. Failures are usually turned into a neutral value (null, 0, -1 or false) so the view can
 * reset its display. Several loaders branch on isPioneerTBox and then call a separate API keyed by
 * the device's TBox serial number instead of the tuc.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.data.oem.consumer.ResultConsumer;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.data.oem.security.http.pioneer.api.TBoxPioneerUtil;
import com.lorrilin.data.oem.security.http.pioneer.param.QueryParam;
import com.lorrilin.data.oem.security.pioneer.TBoxBaseBean;
import com.lorrilin.data.oem.security.pioneer.TBoxLocationBean;
import com.lorrilin.data.oem.security.pioneer.WarnNumBean;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.ui.scene.SceneData;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.tbox.ft.security.SecurityLocationConsumer;
import com.lorrilin.tbox.ft.sim.SimCardInfoActivity;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;
import com.lorrilin.tbox.ft.sim.manager.SimInfoListener;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;
import com.cytefen.thinkride.ft.bean.home.CarImei;
import com.cytefen.thinkride.ft.bean.home.ControlResult;
import com.cytefen.thinkride.ft.bean.home.VehicleUserPermissions;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.QuickItem;
import com.cytefen.thinkride.ft.home.function.HomeFragment;
import com.cytefen.thinkride.ft.home.go.GoSummaryActivity;
import com.cytefen.thinkride.ft.racing.RacingRecord;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 主页Fragment的Presenter
 */
public class HomePresenter extends BasePresenter<HomeFragment, HomeModel> {

    /**
     * Creates a new HomeModel that holds a reference to this presenter; the requests below reach
     * it through mModel.
     */
    @Override
    public HomeModel bindModel() {
        return new HomeModel(this);
    }

    /**
     * Requests the car's location and passes it to applySecurityLocation, or passes null on a
     * network error. Devices that match isPioneerTBox go to the separate location API instead of
     * the security endpoint.
     */
    public void loadCarLocation(String tuc) {
        if(TBoxPioneerUtil.isPioneerTBox(tuc)){
            // The device is looked up with getDeviceByTucOrDefault, and its TBox serial number,
            // not the tuc, becomes the argument. The return keeps the generic endpoint from also
            // being called for the same device.
            loadPioneerCarLocation(ConnectHelper.getInstance().getDeviceByTucOrDefault(tuc).getTBoxSn());
            return;
        }

        LogWrapper.e("HomeFraPresenter", "find car --->>> " + tuc);
        // floIoMain sets the threads the request and its callbacks run on, and bindAutoDispose
        // ends the subscription with the view's lifecycle; the isAttached checks below still guard
        // each callback.
        mModel.getSecurityLocation(ThinkRideApp.getToken3(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new SecurityLocationConsumer(location -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.applySecurityLocation(location);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exceptionMessage) {
                        if (!isAttached()) {
                            return;
                        }

                        // Null tells the view the location could not be fetched, so it can clear
                        // any location it shows.
                        mView.applySecurityLocation(null);
                    }
                });
    }

    /**
     * 加载车辆的行车信息
     */
    public void loadCarInfo() {
        // When the chart feature is off, nothing is loaded, and that includes the trip info below.
        if (!FeatureSwitch.isChartFeatureOn()) {
            return;
        }
        // The trip info request is started separately, so its result arrives on its own, in no
        // fixed order relative to the car info response.
        loadTripInfo();
        mModel.getCarInfo(ThinkRideApp.getToken3())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CarInfoConsumer(carInfo -> {
                    if (!isAttached()) {
                        return;
                    }
                    mView.onCarInfo(carInfo);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        // Null marks a failed load, so the view can show an empty state instead of
                        // old data.
                        mView.onCarInfo(null);
                    }
                });
    }

    /**
     * 加载安全预警和智能驾驶数量
     *
     * @param tuc
     */
    public void checkDeviceWarnings(String deviceTuc, String tuc) {
        // The function flags come from deviceTuc, while the bind status check and both count
        // requests use tuc. The method returns early only when the bind status is not 1 and the
        // device wants the bind prompt. For example, status 0 with getShowBindDevice() true loads
        // nothing, and status 0 with it false still goes on.
        DeviceFunction deviceFunction = DeviceFunctionManager.get(deviceTuc);
        if (BindUtil.getStatus(tuc) != 1 && deviceFunction.getShowBindDevice()) {
            return;
        }

        // The driving count is nested inside this check, so it is requested only when both safety
        // warnings and ADAS are enabled for the device.
        if (deviceFunction.getSafetyWarning()) {
            //加载未读消息数量
            loadTboxUnreadCount(tuc);

            if (deviceFunction.getAdas()) {
                // 加载智能驾驶数量
                loadDrivingCount(tuc);
            }
        }
    }

    /**
     * Fetches the racing rank for tuc and passes it to the view, or passes null on a network error
     * so the view can reset its rank display.
     */
    public void loadRacingRank(String tuc) {
        mModel.getRacingRank(ThinkRideApp.getToken3(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new RacingRecordConsumer(rank -> {
                            if (!isAttached()) {
                                return;
                            }
                            mView.onRacingRankChanged(rank);
                        }),
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String errorMessage) {
                                if (!isAttached()) {
                                    return;
                                }
                                // The error is logged only while the view is attached, because the
                                // isAttached check comes first.
                                LogWrapper.e("HomeFraPresenter", "error--->>> " + errorMessage);
                                mView.onRacingRankChanged(null);
                            }
                        });
    }

    /**
     * The whole list is serialised with Gson into one JSON string and uploaded in a single
     * request. elapsedRealtimeNanos identifies the locally saved batch: code 200 removes it
     * through HomeHelper, and any other code or a network error calls postUpdateEvent with the
     * same key.
     */
    public void uploadRacingRecords(String tuc, List<RacingRecord> records, final String elapsedRealtimeNanos) {
        String gson = new Gson().toJson(records);
        LogWrapper.e("HomeFraPresenter", "上传竞速--->>>> " + gson);
        mModel.uploadRecords(ThinkRideApp.getToken3(), tuc, gson)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(jsonResult -> {
                    // This local bookkeeping sits ahead of the isAttached check, so it runs
                    // whether or not the view is still attached when the response arrives.
                    if (jsonResult.getCode() == 200) {
                        HomeHelper.removeSavedRecord(elapsedRealtimeNanos);
                    } else {
                        HomeHelper.postUpdateEvent(elapsedRealtimeNanos);
                    }

                    if (!isAttached()) {
                        return;
                    }

                    // The view gets only a yes or no: true for code 200, false for any other code.
                    int code = jsonResult.getCode();
                    mView.handleUploadResult(code == 200);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        // A network failure is treated like a rejected upload, so the saved batch
                        // is kept and the update event is posted before the attach check.
                        HomeHelper.postUpdateEvent(elapsedRealtimeNanos);
                        if (!isAttached()) {
                            return;
                        }
                        mView.handleUploadResult(false);
                    }
                });
    }

    /**
     * 设置车辆的操控状态
     *
     * @param tuc
     * @param controlState
     */
    public void setCarControlState(final String tuc, int controlState) {
        // The result comes back through onBindResult in three states: 1 when the server returns
        // code 200, 0 for any other code, and -1 on a network error. The view can therefore tell a
        // rejected request from an unreachable server.
        mModel.setControlState(ThinkRideApp.getToken3(), tuc, controlState)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (result.getCode() == 200) {
                        mView.onBindResult(tuc, 1);
                    } else {
                        mView.onBindResult(tuc, 0);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onBindResult(tuc, -1);
                    }
                });
    }

    /**
     * 刷新车辆的用户权限
     */
    public void refreshVehiclePermissions(String fromTuc) {
        // A null runnable means nothing runs afterwards. A non-empty fromTuc makes
        // loadVehiclePermissions show and hide the loading dialog and keeps the server message
        // toast from showing.
        loadVehiclePermissions(fromTuc, null);
    }

    public void loadDeviceData(String tuc) {
        mModel.getDeviceData(ThinkRideApp.getToken3(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    // The data is passed on as is, even if it is null. A network error also
                    // reaches the view as null, so the view has to handle null in both cases.
                    ServerData data = result.getData();
                    mView.onCarInfoUpdate(data);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onCarInfoUpdate(null);
                    }
                });
    }

    /**
     * 绑定登录账户
     */
    public void bindTBoxDevices() {
        // Does nothing when no user is logged in. Otherwise it fetches the IMEIs authorised for
        // the account and, for each IMEI not already in the valid device list, adds the TBox info
        // and binds the device. This chain sets its threads with subscribeOn and observeOn
        // directly and has no bindAutoDispose, so only the isAttached checks protect the view
        // calls.
        if (!DataComponent.getIUser().isLogin()) {
            return;
        }
        ApiClient.getInstance().createDefaultApi()
                .getAuthorizeImei(DataComponent.getIUser().getToken())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<CarImei>>() {
                    @Override
                    public void onResponse(BaseBean<CarImei> bean) {
                        if (!isAttached()) {
                            return;
                        }

                        if (bean.isSuccess()) {
                            CarImei carImei = bean.getData();
                            // A null response body, a null IMEI list or an empty one ends the work
                            // with no message shown.
                            if (carImei != null && carImei.getImeis() != null && carImei.getImeis().size() > 0) {
                                // The device list is read once here, before the loop, and every
                                // IMEI is compared against this same snapshot.
                                List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();

                                for (String imei : carImei.getImeis()) {
                                    boolean hasBinding = false;
                                    //添加前检测是否已经添加了该imei
                                    for (SqDevice device : deviceList) {
                                        // TextUtils.equals treats two null strings as equal, so a
                                        // null IMEI matches a device whose IMEI is also null.
                                        if (TextUtils.equals(imei, device.getImei())) {
                                            hasBinding = true;
                                            break;
                                        }
                                    }
                                    if (hasBinding) {
                                        continue;
                                    }

                                    // The dialog is shown once for each IMEI that gets added, and
                                    // each response or error hides it once. With two new IMEIs
                                    // there are two shows and two hides.
                                    mView.showLoadingDialog();
                                    TBoxHelper.addTBoxInfo(imei, new ConvertConsumer<BaseBean<ImeiInfo>>() {
                                        @Override
                                        public void onResponse(BaseBean<ImeiInfo> imeiInfoBaseBean) {
                                            if (!isAttached()) {
                                                return;
                                            }
                                            mView.hideLoadingDialog();
                                            if (imeiInfoBaseBean.isSuccess() && imeiInfoBaseBean.getData() != null) {
                                                // Binding happens only when the add call succeeded
                                                // and returned info; the first argument is null.
                                                TucManager.bindDevice(null, imei, imeiInfoBaseBean.getData());
                                            }
                                        }
                                    }, new NetworkExceptionConsumer() {
                                        @Override
                                        public void handleError(String errorMessage) {
                                            if (!isAttached()) {
                                                return;
                                            }
                                            mView.hideLoadingDialog();
                                        }
                                    });
                                }
                            }
                        } else {
                            // A server-side failure shows the server's message, while a network
                            // error (handled below) shows nothing.
                            Toasty.show(mView.getContext(), bean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {

                    }
                });
    }

    /**
     * 绑定用户车机
     *
     * @param tuc
     * @param imei
     */
    public void bindUserCar(String tuc, String imei) {
        // StatusConsumer gives a boolean, and the view marks the car as bound or not bound. A
        // network error is reported the same way as a false result.
        mModel.bindUserCar(ThinkRideApp.getToken3(), tuc, imei)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new StatusConsumer(bound -> {
                    if (!isAttached()) {
                        return;
                    }
                    LogWrapper.e("HomeFraPresenter", "用户车机绑定结果:: " + bound);
                    mView.markCarStatusBound(bound);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e("HomeFraPresenter", "用户车机绑定失败:: ");
                        mView.markCarStatusBound(false);
                    }
                });
    }

    /**
     * 车辆控制功能接口
     *
     * @param tuc
     * @param id
     */
    public void sendControlCommand(final String tuc, int id) {
        // The command starts as an empty string and is picked from id; for example, id 9 sends
        // "seat", and an id that matches no branch sends the empty string.
        String command = "";
        if (id == 6) {
            command = "lock";
        } else if (id == 9) {
            command = "seat";
        } else if (id == 6) {
            command = "wheel";
        }

        // The status from the response is passed to onControlCallback. Both failure paths pass -1
        // instead, so the view has to handle -1 as "no result".
        ApiClient.getInstance().createApiLegacy()
                .getCarStatus(ThinkRideApp.getToken3(), tuc, command)
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<ControlResult>>() {
                    @Override
                    public void onResponse(BaseBean<ControlResult> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        if (bean.isSuccess() && bean.getData() != null) {
                            mView.onControlCallback(tuc, bean.getData().getStatus());
                        } else {
                            // A server failure shows the server's message, while a network error
                            // shows the generic network_error string.
                            Toasty.show(mView.getContext(), bean.getMsg());
                            mView.onControlCallback(tuc, -1);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.showToast(com.cytefen.thinkride.R.string.network_error);
                        mView.onControlCallback(tuc, -1);
                    }
                });
    }

    /**
     * 根据tuc的值来加载TBox设备的安全信息数量
     *
     * @param tuc
     */
    public void loadTboxUnreadCount(final String tuc) {
        // Matching devices are found with getDeviceByTucInList here, unlike loadCarLocation's
        // getDeviceByTucOrDefault. The unread count then comes from the alarm total endpoint,
        // keyed by the TBox serial number.
        if(TBoxPioneerUtil.isPioneerTBox(tuc)){
            loadUnreadWarnCount(ConnectHelper.getInstance().getDeviceByTucInList(tuc).getTBoxSn());
            return;
        }

        mModel.getTboxUnreadCount(ThinkRideApp.getToken3(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    // The noRead value is used only with code 200; any other code, and any network
                    // error, sets the count to 0.
                    if (result.getCode() == 200) {
                        int unread = result.getData().getNoRead();
                        mView.setUnreadCount(unread);
                    } else {
                        mView.setUnreadCount(0);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.setUnreadCount(0);
                    }
                });
    }

    /**
     * Despite its name, the parameter gets a TBox serial number from loadCarLocation. An empty
     * value returns before any request, and then the view is not called at all. A successful
     * response always produces a SecurityLocation object: when the data is null, the view gets an
     * unfilled object rather than null, and null reaches it only on a network error.
     */
    public final void loadPioneerCarLocation(String tuc){
        if(TextUtils.isEmpty(tuc)){
            return;
        }
        QueryParam param = new QueryParam(tuc);
        ApiClient.getInstance().createPioneerApi().getCarLocation(param)
                .doOnSubscribe(disposable -> {

                })
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<TBoxLocationBean>>() {
                    @Override
                    public void onResponse(TBoxBaseBean<TBoxLocationBean> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        TBoxLocationBean locationBean = bean.getData();
                        SecurityLocation location = new SecurityLocation();
                        if(locationBean!= null){
                            // Latitude comes from getLat and longitude from getLongX, both parsed
                            // from strings with AppUtil.parseDouble; the GPS time is copied over
                            // as the datetime.
                            location.setLatitude(AppUtil.parseDouble(locationBean.getLat()));
                            location.setLongitude(AppUtil.parseDouble(locationBean.getLongX()));
                            location.setDatetime(locationBean.getGpsTime());
                        }
                        mView.applySecurityLocation(location);
                    }
                }), new NetworkExceptionConsumer(){
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.applySecurityLocation(null);
                    }
                });
    }

    /**
     * Like loadPioneerCarLocation, an empty key returns without telling the view. The count is the
     * total from the response, and it is used only with code 200 and non-null data; otherwise, or
     * on a network error, the count is 0.
     */
    public final void loadUnreadWarnCount(final String tuc){
        if(TextUtils.isEmpty(tuc)){
            return;
        }
        QueryParam param = new QueryParam(tuc);
        ApiClient.getInstance().createPioneerApi().getAlarmUnreadTotal(param)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<WarnNumBean>>() {
                    @Override
                    public void onResponse(TBoxBaseBean<WarnNumBean> bean) {
                        if (!isAttached()) {
                            return;
                        }

                        if(bean.getCode() == 200 && bean.getData() != null){
                            int warnNum = bean.getData().getTotal();
                            mView.setUnreadCount(warnNum);
                        } else {
                            mView.setUnreadCount(0);
                        }
                    }
                }), new NetworkExceptionConsumer(){
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.setUnreadCount(0);
                    }
                });
    }

    /**
     * Sets the driving count from noRead on code 200. Any other code, or a network error, sets it
     * to 0.
     */
    public void loadDrivingCount(final String tuc) {
        mModel.getDrivingCount(ThinkRideApp.getToken3(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (result.getCode() == 200) {
                        int count = result.getData().getNoRead();
                        mView.setDrivingCount(count);
                    } else {
                        mView.setDrivingCount(0);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.setDrivingCount(0);
                    }
                });
    }

    /**
     * 定位权限检查,做定位授权检查
     */
    public boolean checkLocationPermission(){
        // Returns true only when location permission is granted and GPS is on. Without permission
        // it shows a dialog: confirming asks for permission, and the grant callback refreshes the
        // map, while declining does nothing. If permission is granted but GPS is off, it returns
        // false with no prompt.
        if (!PermissionHelper.hashLocationPermission(mView.getActivity())) {
            // 定位权限没有打开
            ShowDialogUtil.showLocationPermissionDialog(mView.getActivity(),
                    dialog -> PermissionHelper.requestLocationPermission(mView.getActivity(), (requestCode, location) -> mView.onMapRefresh()),
                    dialog -> {
                        // 不允许开启定位权限，不可进入！
                    }
            );
            return false;
        }

        //定位没有打开
        if (!LocationUtils.isOpenGPS(mView.getActivity())) {
            return false;
        }

        return true;
    }

    /**
     * 加载车辆的用户权限
     *
     * @param fromTuc
     */
    public void loadVehiclePermissions(String fromTuc, Runnable runnable) {
        // Does nothing unless a user is logged in and at least one valid device exists. It sends
        // one request for all devices whose function config allows intelligent control, then
        // passes the list to onPermissionsLoaded with the current time in milliseconds. The
        // runnable runs after a success or a server failure, but not after a network error.
        if (!DataComponent.getIUser().isLogin()) {
            return;
        }

        List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }

        StringBuilder tucBuilder = new StringBuilder();
        for (SqDevice device : deviceList) {

            DeviceFunction function = DeviceFunctionManager.get(device.getDeviceFunctionKey());
            if (!function.isIntelligentControl()) {
                continue;
            }
            // A comma goes before every tuc except the first. For example, devices A (control), B
            // (no control) and C (control) give "A,C".
            if (tucBuilder.length() > 0) {
                tucBuilder.append(",");
            }
            tucBuilder.append(device.getTuc());
        }

        // When no device allows intelligent control, no request is made, and the runnable is never
        // run.
        if (TextUtils.isEmpty(tucBuilder.toString())) {
            return;
        }

        // A non-empty fromTuc marks a refresh started for one device. It shows the loading dialog
        // and suppresses the server message toast, while an empty fromTuc does the opposite.
        if(!TextUtils.isEmpty(fromTuc)){
            mView.showLoadingDialog();
        }

        mModel.getVehiclePermissions(tucBuilder.toString())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<List<VehicleUserPermissions>>>() {
                    @Override
                    public void onResponse(BaseBean<List<VehicleUserPermissions>> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        if(!TextUtils.isEmpty(fromTuc)){
                            mView.hideLoadingDialog();
                        }

                        if (!bean.isSuccess()) {
                            // A null list tells the view the load failed, but the timestamp and
                            // fromTuc are still passed so the view can match the result to the
                            // request.
                            mView.onPermissionsLoaded(null, fromTuc, System.currentTimeMillis());
                            if (TextUtils.isEmpty(fromTuc)) {
                                mView.showToast(bean.getMsg());
                            }

                            if (runnable != null) {
                                runnable.run();
                            }
                            return;
                        }
                        mView.onPermissionsLoaded(bean.getData(), fromTuc, System.currentTimeMillis());
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }

                        if(!TextUtils.isEmpty(fromTuc)){
                            mView.hideLoadingDialog();
                        }
                        // The network error toast appears whatever fromTuc is, and
                        // onPermissionsLoaded is not called on this path.
                        mView.showToast(com.cytefen.thinkride.R.string.network_error);
                    }
                });
    }

    /**
     * 车辆快捷控制操作
     *
     * @param tuc
     * @param id
     * @param chidId
     */
    public void sendQuickItemControl(final String tuc, int id, int chidId, QuickItem.QuickChildItem currentItem) {
        // Sends id and chidId to the legacy control endpoint. currentItem and chidId are passed
        // back unchanged with the result, so the view can tell which quick item the response
        // belongs to. The status is -1 on a server failure or a network error.
        ApiClient.getInstance().createApiLegacy()
                .controlCarHandle(ThinkRideApp.getToken3(), tuc, id, chidId)
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<ControlResult>>() {
                    @Override
                    public void onResponse(BaseBean<ControlResult> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        if (bean.isSuccess() && bean.getData() != null) {
                            mView.onControlRequested(tuc, bean.getData().getStatus(), currentItem, chidId);
                        } else {
                            Toasty.show(mView.getContext(), bean.getMsg());
                            mView.onControlRequested(tuc, -1, currentItem, chidId);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.showToast(com.cytefen.thinkride.R.string.network_error);
                        mView.onControlRequested(tuc, -1, currentItem, chidId);
                    }
                });
    }

    /**
     * 加载最后一次行程信息
     */
    public final void loadTripInfo() {
        // When no user is logged in, the navigation device id is empty. The tuc is also empty when
        // the view shows no device, so both can reach the request as empty strings.
        String naviDeviceId = LoginUtil.isLoggedIn() ? SQNavigationManage.getNavigation().getNaviDeviceId(mView.getActivity()) : "";
        LogWrapper.i("HomeFraPresenter", "naviDeviceId: " + naviDeviceId);
        String tuc = "";
        if(mView.getShownDevice()!= null){
            tuc = mView.getShownDevice().getTuc();
        }

        loadLastTripInfo(tuc, naviDeviceId);
    }

    /**
     * 加载最后一次行程信息
     *
     * @param naviDeviceId
     */
    public void loadLastTripInfo(String tuc, String naviDeviceId) {
        // On code 200 the view gets the terminal id, the TBox id, the expired flag and both expiry
        // times. Any other code sends empty ids, expired = true and -1 for both times. A network
        // error leaves the view unchanged.
        mModel.getLastTripInfo(ThinkRideApp.getToken3(), tuc, naviDeviceId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (result.getCode() == 200) {
                        String terminalId = result.getData().getTerminalId();
                        String tbox = result.getData().getDeviceId();
                        long carExpireTimeTemp = result.getData().getCarExpireTime();
                        // The server value is multiplied by 1000 before it reaches the view; for
                        // example, 60 becomes 60000. Both expiry times are scaled the same way.
                        long carExpireTime = carExpireTimeTemp * 1000;

                        long userExpireTimeTemp = result.getData().getUserExpireTime();
                        long userExpireTime = userExpireTimeTemp * 1000;

                        int isExpire = result.getData().getIsExpire();
                        // Only the value 1 counts as expired; every other value, including 0 and
                        // 2, is read as not expired.
                        boolean expireStatus = (isExpire == 1 ? true : false);
                        mView.onNaviLicense(terminalId, tbox, expireStatus, carExpireTime, userExpireTime);
                    } else {
                        mView.onNaviLicense("", "", true, -1L, -1L);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }
                    }
                });
    }

    /**
     * An empty tuc returns without calling the listener, so a caller waiting on it gets no
     * callback.
     */
    public void querySimCardInfo(SqDevice device, SimInfoListener infoListener) {
        if (TextUtils.isEmpty(device.getTuc())) {
            return;
        }
        SimCardManager.getSimCardInfo(device.getTuc(), device.getIccid(), infoListener);
    }

    /**
     * 检测sim卡信息
     */
    public void checkSimCard(final SqDevice device) {
        // This check comes before showLoading, so an invalid device never leaves a loading
        // indicator that querySimCardInfo's own empty-tuc return would not hide.
        if (device == null || TextUtils.isEmpty(device.getTuc())) {
            return;
        }

        mView.showLoading("");
        querySimCardInfo(device, new SimInfoListener() {
            @Override
            public void onSimInfoError(int code, String msg) {
                mView.hideLoading();
                // Error code 3 only hides the loading indicator and shows no toast; other codes
                // show the message, or the generic network error when it is empty.
                if(code == 3){
                    return;
                }

                if (!TextUtils.isEmpty(msg)) {
                    mView.showToast(msg);
                } else {
                    mView.showToast(com.cytefen.thinkride.R.string.network_error);
                }
            }

            @Override
            public void onSimInfoReady() {
                // The cached card is read by getDeviceTuc, while the query above was made with
                // getTuc.
                SimCard simCard = SimCardManager.getSimCard(device.getDeviceTuc());
                LogWrapper.e("HomeFraPresenter", "sim card===>>> " + simCard);

                mView.hideLoading();
                if (simCard == null) {
                    mView.showToast(com.lorrilin.tbox.R.string.sim_card_info_error);
                } else if (simCard.isTestCard()) {
                    showSimTestCardTip(simCard, device);
                } else {
                    if (TextUtils.isEmpty(simCard.getIccid())) {
                        mView.showToast(com.lorrilin.tbox.R.string.sim_card_info_error);
                        return;
                    }
                    SimCardInfoActivity.start(mView.getContext(), device.getDeviceTuc(), null);
                }
            }
        });
    }

    /**
     * 测试卡提示
     *
     * @param simCard
     */
    public final void showSimTestCardTip(SimCard simCard, SqDevice device) {
        // The localized tip is filled in with the card's expiry time string and its overseas test
        // flow value. A non-empty tip message from the card itself takes priority over it. The
        // confirm handler is empty.
        Context context = ThinkRideApp.getApplication();
        String sdkTipMsg = LocaleUtils.getLocalizedResources(context)
                .getString(com.lorrilin.tbox.R.string.sim_test_card_tip, simCard.getExpireTimeStr(), simCard.getOverseasTestFlow() + "");
        String tipMsg = TextUtils.isEmpty(simCard.getTipMsg()) ? sdkTipMsg : simCard.getTipMsg();
        NormalDialog.Builder(mView.getContext())
                .setMessage(tipMsg)
                .setOnConfirmClickListener(LocaleUtils.getLocalizedResources(context).getString(com.lorrilin.tbox.R.string.i_know), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build(false)
                .shown();
    }

    /**
     * 打开开车总结页面
     *
     * @param activity
     */
    public void openGoSummary(final Activity activity) {
        // The summary screen opens only when location permission is granted and GPS is on, as
        // checked by checkLocationPermission. Request code 153 is the code the caller's result
        // handling has to match.
        if(!checkLocationPermission()){
            return;
        }
        GoSummaryActivity.startForResult(activity, 153);
    }

    public void loadSceneList(int source){
        // Loads scenes for the given source and the device type from FlexScreenManager, with the
        // user token from DataComponent. Success with data passes the list to the view. Otherwise
        // a toast shows the server message, or the no_data string when the response object itself
        // is null, and a network error shows a long network_error toast.
        FlexScreenComponent.getHttpAction()
                .getApi()
                .querySceneList(DataComponent.getIUser().getToken(), source, FlexScreenManager.getDeviceType())
                .doOnSubscribe(disposable -> {

                })
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<SceneData>>>() {
                    @Override
                    public void onResponse(BaseBean<List<SceneData>> bean) {
                        if (!isAttached()) {
                            return;
                        }
                        if (bean != null && bean.isSuccess() && bean.getData() != null) {
                            List<SceneData> list = bean.getData();
                            mView.setSceneList(list);
                        } else {
                            mView.showToast(bean == null ? mView.getString(com.cytefen.thinkride.R.string.no_data) : bean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMessage) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.showLongToast(com.cytefen.thinkride.R.string.network_error);
                    }
                });
    }
}
