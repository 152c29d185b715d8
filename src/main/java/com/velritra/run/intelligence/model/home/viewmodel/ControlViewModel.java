/*
 * Holds the observable state for a vehicle control screen and wraps the backend calls that fill
 * it. The constructor seeds every field with a default, then overlays the cached config and the
 * per-car quick-edit buttons from PrefsUtil. Each request method subscribes an RxJava Observer to
 * a VelritraRepository call. On success, most of them either store the response in one of these
 * fields or post an Event on the default EventBus with a code from the nested Event class, and
 * some do both. Most requests identify the user or car through PrefsUtil.getCarControlInfo(). Two
 * calls chain on success: setAbility leads to getAllFirmVersion, and setBleGps leads to getBleGps.
 */
package com.velritra.run.intelligence.model.home.viewmodel;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.ConfigGetBean;
import com.velritra.run.intelligence.model.home.bean.ConfigLiveBean;
import com.velritra.run.intelligence.model.home.bean.EcuGetBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;
import com.velritra.run.intelligence.model.home.bean.ProtocolVersionBean;
import com.velritra.run.intelligence.model.home.bean.QgjBatteryInfoBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * startLoading, endLoading and dealThrowable come from BaseViewModel. The public ObservableFields
 * are read and set by bound views and by this class. Most are final, so the holder object stays
 * fixed and only its value changes.
 */
public class ControlViewModel extends BaseViewModel {
    /**
     * userCarExternalList replaces this only when the server returns a non-empty list, so it stays
     * null until the first non-empty result and keeps the old list after an empty one.
     */
    public final ObservableField<List<UserCarExternalBean>> UserCarExternalBeanList = new ObservableField<>();
    public final ObservableField<Boolean> canLocation = new ObservableField<>();
    //启动p的时间
    public final ObservableField<Long> resumeTime = new ObservableField<>();
    //暂停的时间
    public final ObservableField<Long> pauseTime = new ObservableField<>();
    //点击的状态
    public final ObservableField<Boolean> lockType = new ObservableField<>();
    /**
     * Starts as "lock" alongside lockType false, so the two begin in step.
     */
    public final ObservableField<String> lockTypeStr = new ObservableField<>();
    /**
     * Both connection-state fields begin at 5 in the constructor.
     */
    public final ObservableField<Integer> qgjBleConnectState = new ObservableField<>();
    public final ObservableField<Integer> bbBleConnectState = new ObservableField<>();
    /**
     * queryDemTec overwrites this with each response and posts TEMP_DETECTION carrying the same
     * object.
     */
    public final ObservableField<TemperatureInfoBean> tBean = new ObservableField<>();//温度数据
    public final ObservableField<Boolean> responseLockType = new ObservableField<>();
    public final ObservableField<Boolean> qgjGetProximityStatus = new ObservableField<>();
    public final ObservableField<Boolean> responseLockTypeConnect = new ObservableField<>();
    /**
     * getBatteryInfo sets this before posting QGJ_BATTERY_INFO with null data, so subscribers must
     * read the battery data from this field rather than from the event.
     */
    public final ObservableField<QgjBatteryInfoBean> qgjBatteryInfoBean = new ObservableField<>();
    /**
     * shareListPage sets this before posting QGJ_SYNC_USERS with null data, so the list is only
     * reachable through this field.
     */
    public final  ObservableField<ShareListPageBean> shareListBean = new ObservableField<>();
    public final ObservableField<String> pinCode = new ObservableField<>();
    /**
     * Starts at 2 in the constructor.
     */
    public final ObservableField<Integer> qgjLockCount = new ObservableField<>();
    /**
     * getAllFirmVersion sets this only when the response reports firmUpdate true. Otherwise the
     * previous value, or null, stays.
     */
    public final ObservableField<GetAllFirmVersion> qgjFirmWareUpdateBean = new ObservableField<>();

    //是否需要弹流量查询接口
    public final ObservableField<Boolean> flowQueryFirst = new ObservableField<>();
    //是否显示续费
    public final ObservableField<Boolean> flowRenewVisible = new ObservableField<>();
    /**
     * Starts false, together with flowRenewVisible and isPackageExpire.
     */
    public final ObservableField<Boolean> renewalEntrance = new ObservableField<>();
    //是否已套餐到期
    public final ObservableField<Boolean> isPackageExpire = new ObservableField<>();
    // 车辆功能信息
    public final ObservableField<AbilityInfoBean> abilityInfoBean = new ObservableField<>();

    //我的车areaFragment 三包车隐藏
    public final ObservableField<Boolean> hidden = new ObservableField<>();
    // areaFragment 联网解锁电池认证成功
    public final ObservableField<Boolean> netAuthSucc = new ObservableField<>();
    // Smart认证通过显示
    public final ObservableField<Boolean> batteryUpdate = new ObservableField<>();

    //温度检测 是否显示提示按钮
    public final ObservableField<Boolean> tempDeteTipVis = new ObservableField<>();
    //温度检测 是否显示按钮
    public final ObservableField<Boolean> tempDeteVis = new ObservableField<>();
    // 是否数据更新 false变true
    public final ObservableField<Boolean> isCheckedOtaTip = new ObservableField<>();
    //是否是强酒车用户 true是  false不是强酒车用户
    public final ObservableField<Boolean> isQgjRepair = new ObservableField<>();
    //是否是开启位置服务 true是  false不是开启
    public final ObservableField<Boolean> startLocation = new ObservableField<>();
    // 开启位置服务是否上报 true是 false否
    public final ObservableField<Boolean> reportGPS = new ObservableField<>();
    // 接口返回数据实体
    public final ObservableField<GpsGetByCarId> gpsGetByCarId = new ObservableField<>();
    // 是否开启位置服务显示控件进行过设置
    public final ObservableField<Integer> controlLimit = new ObservableField<>();
    /**
     * Starts false in the constructor.
     */
    public final ObservableField<Boolean> isCheckedAddGps = new ObservableField<>();

    //是否显示NFC使用
    public final ObservableField<Integer> nfcAblity = new ObservableField<>(0);


    //---------------------------配置接口需要使用到的值 开始------------------------------------
    //轮播图 urlList
    public final ObservableField<List<String>> bannerListUrls = new ObservableField<>();
    /**
     * The title and content start from fixed strings. The constructor replaces each one only when
     * the cached ConfigGetBean holds a non-empty value.
     */
    public final ObservableField<String> titleStr = new ObservableField<>();
    public final ObservableField<String> contentStr = new ObservableField<>();
    /**
     * quickEditA and quickEditB are loaded per car id from PrefsUtil during construction.
     */
    public final ObservableField<Integer> quickEditA = new ObservableField<>();
    public final ObservableField<Integer> quickEditB = new ObservableField<>();
    /**
     * Both start at 0 in the constructor.
     */
    public final ObservableField<Integer> deviceModel = new ObservableField<>();
    public final ObservableField<Integer> socSetType = new ObservableField<>();

    //---------------------------配置接口需要使用到的值 结束------------------------------------

    // 我的车 areaFragment
    public ObservableField<String> batteryType=new ObservableField<>("");
    // 我的车 areaFragment
    public ObservableField<String> batteryStaute=new ObservableField<>("-1");
    // 我的车 areaFragment 是否显示服务套餐
    public ObservableField<Boolean> isServiceQuantity= new ObservableField<>(true);
    // 我的车 areaFragment 服务套餐信息
    public ObservableField<SQDeviceModel> sqModel= new ObservableField<>();

    /**
     * Created once in the constructor and shared by every request method except querySimDetail,
     * which builds its own repository.
     */
    private VelritraRepository mVelriTraRepository;


    /**
     * The order matters: defaults are set first, so that cached config and stored button values
     * can override them. PrefsUtil.getCarControlInfo() is dereferenced here without a null check,
     * so it must return an object when this ViewModel is created.
     */
    public ControlViewModel() {
        mVelriTraRepository = new VelritraRepository();
        lockType.set(false);
        lockTypeStr.set("lock");
        // Both timestamps start at construction time. insert therefore sends "0" as its duration
        // until either field is updated.
        resumeTime.set(System.currentTimeMillis());
        pauseTime.set(System.currentTimeMillis());
        qgjBleConnectState.set(5);
        bbBleConnectState.set(5);
        responseLockType.set(false);
        qgjGetProximityStatus.set(false);
        responseLockTypeConnect.set(false);
        qgjLockCount.set(2);
        flowQueryFirst.set(true);
        flowRenewVisible.set(false);
        renewalEntrance.set(false);
        isPackageExpire.set(false);
        abilityInfoBean.set(null);
        hidden.set(false);
        netAuthSucc.set(false);
        batteryUpdate.set(true);
        tempDeteTipVis.set(true);
        tempDeteVis.set(true);
        isCheckedOtaTip.set(false);
        isQgjRepair.set(false);
        startLocation.set(false);
        reportGPS.set(false);
        // Starts with an empty bean instead of null, so readers that run before getBleGps
        // completes still get an object.
        gpsGetByCarId.set(new GpsGetByCarId());
        isCheckedAddGps.set(false);
        controlLimit.set(1);
        titleStr.set("示例品牌");
        contentStr.set("长续航电动车");
        List<String> list = new ArrayList<>();
        list.add("1");
        // The banner list starts as a one-element list holding "1". That list stays in place
        // unless a non-empty banners string is cached.
        bannerListUrls.set(list);
        ConfigGetBean configGetBean = PrefsUtil.getConfigGetBean();
        if (configGetBean != null) {
            if (StringUtils.isNotEmptyString(configGetBean.getBanners())) {
                // The cached banners are a comma-separated string. For example, "a.png,b.png"
                // becomes a two-element list, and String.split drops trailing empty entries, so
                // "a,b," gives ["a","b"]. Arrays.asList returns a fixed-size list, so adding to or
                // removing from this value later throws UnsupportedOperationException.
                bannerListUrls.set(Arrays.asList(configGetBean.getBanners().split(",")));
            }
            if (StringUtils.isNotEmptyString(configGetBean.getTitle())) {
                titleStr.set(configGetBean.getTitle());
            }
            if (StringUtils.isNotEmptyString(configGetBean.getContent())) {
                contentStr.set(configGetBean.getContent());
            }
        }
        // A stored value of -2 makes the constructor persist 3 for this car and use 3. Any other
        // value, say 5, is read again from prefs and used as is.
        int quickEditBtnA = PrefsUtil.getQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId());
        if(quickEditBtnA == -2){
            PrefsUtil.saveQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId(),3);
            quickEditA.set(3);
        }else {
            quickEditA.set(PrefsUtil.getQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId()));
        }
        // Button B is taken as stored, with no substitution for any particular value.
        quickEditB.set(PrefsUtil.getQuickEditBtnB(PrefsUtil.getCarControlInfo().getCarId()));
        deviceModel.set(0);
        socSetType.set(0);
    }

    /**
     * These codes are posted on EventBus together with an optional payload. When a method posts
     * null data, the result lives in a field of the ViewModel instead. Subscribers tell events
     * apart by the target code given to BaseEvent.
     */
    public static class Event extends BaseEvent {
        /**
         * app通知mqtt消息
         */
        public final static int MSG_MQTT_SEND = 1004;
        /**
         * 刷新loading界面消息
         */
        public final static int REFRESH_LOADING_ERND = 1002;
        /**
         * 报错
         */
        public final static int ERRO_MSG = 1008;
        /**
         * 云端获取强酒车电池信息
         */
        public final static int QGJ_BATTERY_INFO = 1005;
        /**
         * 流量查询和过期
         */
        public final static int FLOW_QUERY_DIALOG = 1007;
        /**
         * 同步二级用户信息
         */
        public final static int QGJ_SYNC_USERS = 1006;
        /**
         * c39电池获取
         */
        public final static int C39_BATTERY_INFO = 1009;
        /**
         * userCarExternalList posts this code with null data, and the list is in
         * UserCarExternalBeanList.
         */
        public final static int userCarExternalListEvent = 1001;
        //温度检测
        public final static int TEMP_DETECTION = 1010;
        public final static int OTA_PUP = 1011;
        // 启动获取对应的车辆功能和力度
        public final static int QGJ_GET_ABILITY_TO_SOUND_SET = 1012;
        //查询当前车辆是否开启定位服务
        public final static int BLE_REPORT_GPS_GET = 1013;
        //查询车是否有Gps和离线,通过车架号
        public final static int CHECK_GPS_BY_FRAME = 1014;

        //检测直播
        public final static int CHECK_LIVE_PUP = 1100;
        public final static int SERVICE_BLE_SOC = 1101;
        //协议版本检测
        public final static int CHECK_AGREE_UP = 1102;
        //版本协议
        public final static int TO_CHECK_LIVE_PUP = 1103;
        public final static int TO_AGREE = 1104;

        /**
         * Passes the code and payload straight to BaseEvent, with no checks.
         */
        public Event(int targetCode, Object data) {
            super(targetCode, data);
        }

    }

    /**
     * 获取用户的外部车辆列表
     */
    public void userCarExternalList() {
        // The account string from prefs is the only input to this request.
        String uid = PrefsUtil.getAccount();
        mVelriTraRepository.userCarExternal(uid).subscribe(new Observer<List<UserCarExternalBean>>() {


            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<UserCarExternalBean> list) {
                // A null or empty list leaves UserCarExternalBeanList untouched and posts nothing.
                // Loading is still ended through onComplete.
                if (null != list) {
                    if (list.size() > 0) {
                        UserCarExternalBeanList.set(list);
                        EventBus.getDefault().post(new Event(Event.userCarExternalListEvent, null));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading runs before dealThrowable, so the loading state clears even if
                    // error handling throws. The catch prints anything thrown by either call and
                    // swallows it.
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // Loading is ended on completion and on error.
            @Override
            public void onComplete() {
                endLoading();
            }

        });
    }




    /**
     * The response and any error are both discarded, so callers get no feedback on whether the
     * operator was set.
     */
    public void setCarOperator(String currentBindCarIMEI, String smsStr) {
        mVelriTraRepository.setCarOperator(currentBindCarIMEI, smsStr).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String msg) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * The first argument is the whole seconds between resumeTime and pauseTime, truncated by
     * integer division. For example, resume 10000 ms and pause 73500 ms give 63500 / 1000 = 63,
     * which is sent as "63". A pause earlier than the resume gives a negative value. Both fields
     * must be non-null, because the subtraction unboxes them.
     */
    public void insert(String msgStr) {
        mVelriTraRepository.insert(String.valueOf((pauseTime.get() - resumeTime.get()) / 1000), msgStr).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String msg) {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The map goes to the repository unchanged. Success is only logged, and errors are ignored
     * without dealThrowable.
     */
    public void reportGps(Map map) {
        mVelriTraRepository.reportGps(map).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object msg) {
                LogUtils.d("gps上报成功");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Works the same way as reportGps: success is logged, failures are dropped silently, and no
     * field or event changes.
     */
    public void reportBeat(Map map) {
        mVelriTraRepository.reportBeat(map).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object msg) {
                LogUtils.d("心跳包上报成功");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取云端电池信息
     */
    public void getBatteryInfo(String batId) {
        // The method returns without any request or event when the car's battery spec code or its
        // IMEI is empty.
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getBatterySpecCode()))
            return;
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei()))
            return;
        // The spec code and IMEI from car info are sent together with the caller's battery id.
        mVelriTraRepository.getBatteryInfo(PrefsUtil.getCarControlInfo().getBatterySpecCode(), batId, PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<QgjBatteryInfoBean>() {


            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(QgjBatteryInfoBean msg) {
                qgjBatteryInfoBean.set(msg);
                EventBus.getDefault().post(new Event(Event.QGJ_BATTERY_INFO, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取云端贰级用户信息
     */
    public void shareListPage() {
        // Asks for page 0 with size 999 in a single call, and no further pages are requested.
        mVelriTraRepository.shareListPage(0, 999).subscribe(new Observer<ShareListPageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ShareListPageBean msg) {
                shareListBean.set(msg);
                EventBus.getDefault().post(new Event(Event.QGJ_SYNC_USERS, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 设备功能修改
     */
    public void setAbility(AbilityInfoBean bean) {
        // The edited bean is sent, and the returned bean itself is not stored. Its only effect on
        // success is to start getAllFirmVersion, which may post OTA_PUP.
        mVelriTraRepository.setAbility(bean).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AbilityInfoBean msg) {
                // 重新获取固件版本信息
                getAllFirmVersion();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 云端获取固件版本信息
     */
    public void getAllFirmVersion() {
        // Sends both the car IMEI and the GPS IMEI from car info. Errors are ignored here: no
        // dealThrowable call and no loading change.
        mVelriTraRepository.getAllFirmVersion(PrefsUtil.getCarControlInfo().getImei(), PrefsUtil.getCarControlInfo().getImeiGps()).
                subscribe(new Observer<GetAllFirmVersion>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetAllFirmVersion msg) {
                        // A null response, or one without a pending firmware update, changes
                        // nothing and posts no event.
                        if (msg != null && msg.getFirmUpdate()) {
                            qgjFirmWareUpdateBean.set(msg);
                            EventBus.getDefault().post(new Event(Event.OTA_PUP, null));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 流量查询接口
     */
    public void querySimDetail() {
        // The request runs only when car info exists and its ICCID is non-null. An empty ICCID
        // string still passes, and the SIM number is not checked.
        if (PrefsUtil.getCarControlInfo() != null && PrefsUtil.getCarControlInfo().getIccId() != null) {
            VelritraRepository velritraRepository = new VelritraRepository();
            velritraRepository.querySimDetail(PrefsUtil.getCarControlInfo().getSimNo(), PrefsUtil.getCarControlInfo().getIccId()).subscribe(new Observer<SimQueryDetailBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(SimQueryDetailBean value) {
                    // The SIM detail travels only as the event payload and is not kept in a field.
                    EventBus.getDefault().post(new Event(Event.FLOW_QUERY_DIALOG, value));
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        dealThrowable(e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * c39的电池获取
     */
    public void bmsBatteryInfo() {
        // Identifies the user with PrefsUtil.getUid(), whereas userCarExternalList uses
        // getAccount().
        mVelriTraRepository.bmsBatteryInfo(PrefsUtil.getUid(), PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<BmsBatteryInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BmsBatteryInfoBean data) {
                // C39_BATTERY_INFO is posted with the whole bean only when its details list is
                // non-null and has at least one entry.
                if (data != null && data.getDetails() != null) {
                    if (data.getDetails().size() > 0) {
                        EventBus.getDefault().post(new Event(Event.C39_BATTERY_INFO, data));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查询温度检测信息
     */
    public void queryDemTec() {
        // Takes no arguments from car info or the caller.
        mVelriTraRepository.temperatureInfo().subscribe(new Observer<TemperatureInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TemperatureInfoBean t) {
                tBean.set(t);
                EventBus.getDefault().post(new Event(Event.TEMP_DETECTION, t));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 强酒车功能查询
     */
    public void getAbility() {
        // The returned abilities are posted as the event payload. The abilityInfoBean field is not
        // updated here.
        mVelriTraRepository.getAbility(PrefsUtil.getCarControlInfo().getImei()).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AbilityInfoBean data) {
                EventBus.getDefault().post(new Event(Event.QGJ_GET_ABILITY_TO_SOUND_SET, data));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查询当前车辆是否开启定位服务
     */
    public void getBleGps() {
        // Looks up the location-service state by the car id from car info.
        mVelriTraRepository.getByCarId(PrefsUtil.getCarControlInfo().getCarId()).subscribe(new Observer<GpsGetByCarId>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GpsGetByCarId data) {
                // The field is set before the event, so subscribers to BLE_REPORT_GPS_GET can read
                // either the field or the payload.
                gpsGetByCarId.set(data);
                EventBus.getDefault().post(new Event(Event.BLE_REPORT_GPS_GET, data));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * 蓝牙上报定位服务
     */
    public void setBleGps(String lat, String lng, String mType) {
        // The caller passes lat before lng, but the repository receives lng before lat. For
        // example, setBleGps("30.1", "120.2", t) sends "120.2" and then "30.1". The current time
        // from TimeUtil is sent as the report time.
        mVelriTraRepository.report(PrefsUtil.getCarControlInfo().getCarId(), TimeUtil.getCurTime(), lng, lat, mType).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // On success, reportGPS is marked true and the car's GPS state is queried again,
                // so gpsGetByCarId and BLE_REPORT_GPS_GET reflect the new report.
                reportGPS.set(true);
                getBleGps();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 查询车是否有Gps和离线,通过车架号
     * */
    public void checkGpsByFrame(String frame){
        // Logs the frame under the "app_map" tag before the request goes out.
        LogUtil.i("app_map","checkGpsByFrame ------------------ frame:"+frame);
        mVelriTraRepository.checkHasGpsAndNotNet(frame).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(Boolean data) {
                // The Boolean from the server is passed through as the payload with no null check.
                EventBus.getDefault().post(new Event(Event.CHECK_GPS_BY_FRAME, data));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /*云端查询车辆是否已被强制自由*/
    public void ecuGet() {
        // The request is keyed by the frame stored in car info, not by a caller argument.
        mVelriTraRepository.ecuGet(PrefsUtil.getCarControlInfo().getFrame())
                .subscribe(new Observer<EcuGetBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EcuGetBean ecuGetBean) {
                        // Overwrites controlLimit, which the constructor started at 1, with the
                        // server's activation value.
                        controlLimit.set(ecuGetBean.getIsActivate());
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //检测直播
    public void checkLive() {
        mVelriTraRepository.configLive()
                .subscribe(new Observer<ConfigLiveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConfigLiveBean o) {
                        // CHECK_LIVE_PUP is posted only when the status is present and differs
                        // from "-1". For example, "0" posts the event, while "-1" or null does
                        // not. The equals test is what decides this for strings of equal content.
                        if (o != null && o.getStatus() != null && o.getStatus() != "-1" && !"-1".equals(o.getStatus())) {
                            EventBus.getDefault().post(new Event(Event.CHECK_LIVE_PUP, o));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //直播点记录
    public void configLiveHits() {
        // Records a hit with the server, and the response and any error are both ignored.
        mVelriTraRepository.configLiveHits()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*设备电池类型上报*/
    public void batterySave(String boxType, String batType) {
        // Ends loading on both error and completion, but does not start it. Errors are not passed
        // to dealThrowable, so failures are not surfaced.
        mVelriTraRepository.reportBatteryType(boxType, batType).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*智能电池上报接口
    userId   用户的id
    imei      车的imei
    batteryId 电池ID
    unlockState 锁车状态
    */
    public void bmsTlvBatterySetUp(String userId, String imei, String batteryId, String unlockState) {
        // The four arguments are passed to the repository as given. Like batterySave, it ends
        // loading on error or completion and ignores the response body.
        mVelriTraRepository.bmsTlvBatterySetUp(userId, imei, batteryId, unlockState).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //协议版本检测
    public void versionProtocol() {
        // CHECK_AGREE_UP is posted only for a protocol version above zero. A null version, 0 or a
        // negative value posts nothing, and errors are ignored.
        mVelriTraRepository.versionProtocol()
                .subscribe(new Observer<ProtocolVersionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProtocolVersionBean o) {
                        if (o != null && o.getProtocolVersion() != null && o.getProtocolVersion().intValue() > 0) {
                            EventBus.getDefault().post(new Event(Event.CHECK_AGREE_UP, o));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //版本更新
    public void versionUpdProtocol(Integer protocolVersion) {
        // The only method here that starts loading itself, in onSubscribe. onError and onComplete
        // end it again.
        mVelriTraRepository.versionUpdProtocol(protocolVersion)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }


                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Loading is ended before dealThrowable runs, so an exception from
                            // error handling cannot leave the loading state on.
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
