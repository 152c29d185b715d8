package com.velritra.run.intelligence.model.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.common.PjConstants;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.SetMessagePushConfigBean;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_setting.bean.VersionBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.SecurityLocationActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.net.util.PlatfromAuth;
import com.velritra.run.intelligence.net.util.bean.OssItem;
import com.velritra.run.intelligence.net.util.bean.OssSuccess;
import com.velritra.run.intelligence.net.util.bean.TemporarySignature;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Shared by the home screen and its tabs: the current car, its function settings, the user, the
 * menu switches and the app version. Results that the home screen acts on are posted as Event tags.
 */
public class HomeViewModel extends BaseViewModel {

    public static class Event extends BaseEvent {
        /**
         * The push alias of the user is to be removed.
         */
        public final static int delAliasEvent = 1001;
        /**
         * Location is switched off in the function settings, so the location page cannot open.
         */
        public final static int locationOffEvent = 1002;
        /**
         * versionBean holds the newest version from the server.
         */
        public final static int versionEvent = 1003;
        /**
         * findSharedCarInfoBean holds the car shared with the user.
         */
        public final static int sharedInfoEvent = 1004;
        /**
         * userInfoBean holds the user, whose id becomes the push alias.
         */
        public final static int setAliasEvent = 1005;

        public Event(int tag, Object object) {
            super(tag, object);
        }

        public Event(int tag) {
            super(tag);
        }
    }

    public final ObservableField<CarControlInfoBean> carControlInfoBeanField = new ObservableField<>();
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<>();
    public final ObservableField<MultipleTypeDictBean> multipleTypeDictDataField = new ObservableField<>();
    public final ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();
    public final ObservableField<VersionBean> versionBean = new ObservableField<>();
    public final ObservableField<CarInfoBean> findSharedCarInfoBean = new ObservableField<>();
    public final ObservableField<List<CityBean>> basicAllCityBeans = new ObservableField<>();

    //蓝牙连接状态
    public final ObservableField<Boolean> bleIsConnectedField = new ObservableField<>();
    //"1" 已连接, "0" 未连接
    public final ObservableField<String> carBtConnectStateField = new ObservableField<>();
    public final ObservableField<Boolean> isHasLocationQgj = new ObservableField<>();
    public final ObservableField<Boolean> isInitQgj = new ObservableField<>();
    public final ObservableField<Boolean> pushMsgReceive = new ObservableField<>();
    //"1" 智能车, "0" 非智能车
    public final ObservableField<String> isTelligence = new ObservableField<>();
    public final ObservableField<String> apkDownloadUrl = new ObservableField<>();
    //今日骑行里程
    public final ObservableField<String> todayRecordStr = new ObservableField<>();

    //我的页面菜单开关, "1" 显示
    public final ObservableField<String> inviteFriendsCustomer = new ObservableField<>();
    public final ObservableField<String> myOrderCustomer = new ObservableField<>();
    public final ObservableField<String> myPointsCustomer = new ObservableField<>();
    public final ObservableField<String> signInCenterCustomer = new ObservableField<>();
    public final ObservableField<String> taskCenterCustomer = new ObservableField<>();

    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> serviceEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> controlEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> mineEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> jumpLocationSettingHintEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> userBeanEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> versionCheckEvent = new ObservableField<>();

    //发布动态的图片: 0 图片选择器, 1 系统相册, 2 拍照, 3 系统相册拍照
    public final ObservableField<Integer> selectType = new ObservableField<>();
    public final ObservableField<ArrayList<String>> selectPic = new ObservableField<>();
    public final ObservableField<ArrayList<Uri>> selectPicUir = new ObservableField<>();
    public final ObservableField<ArrayList<TemporarySignature>> resultPic = new ObservableField<>();
    public final ObservableField<ArrayList<TemporarySignature>> pictureData = new ObservableField<>();
    //正在上传的图片序号
    public final ObservableField<Integer> indexPic = new ObservableField<>();
    public final MutableLiveData<ArrayList<OssSuccess>> ossList = new MutableLiveData<>();

    private VelritraRepository mVelritraRepository = new VelritraRepository();

    public HomeViewModel() {
        // The stored car, settings and user are shown until the server answers.
        carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
        functionSettingsBeanField.set(PrefsUtil.getFunctionSettingsBean());
        userInfoBean.set(PrefsUtil.getUserInfoBean());
        multipleTypeDictDataField.set(PrefsUtil.getAllBasicDictData());
        pushMsgReceive.set(PrefsUtil.getPushMsgReceive());
        bleIsConnectedField.set(false);
        carBtConnectStateField.set("0");
        isHasLocationQgj.set(false);
        isInitQgj.set(true);
        todayRecordStr.set("0");
    }

    /**
     * 底部导航切换
     */
    public void onPageChange(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_service) {
            serviceEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        } else if (checkedId == R.id.rb_control) {
            controlEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        } else if (checkedId == R.id.rb_mine) {
            mineEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
        }
    }

    /**
     * 菜单开关、客服电话与网页地址, 然后检查新版本
     */
    public void initData() {
        mVelritraRepository.getMultipleDictBeansByDictNms(new String[]{PjConstants.DictNameType.CUSTOMER_MENU, PjConstants.DictNameType.SERVICE_PHONE, PjConstants.DictNameType.WEBVIEW})
                .subscribe(new Observer<MultipleTypeDictBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MultipleTypeDictBean bean) {
                        multipleTypeDictDataField.set(bean);
                        List<DictBean> menu = bean.getMenu();
                        if (menu == null) {
                            return;
                        }
                        // Each menu entry switches the field named by its label.
                        for (DictBean dictBean : menu) {
                            String label = dictBean.getLabel();
                            if ("inviteFriendsCustomer".equals(label)) {
                                inviteFriendsCustomer.set(dictBean.getValue());
                            } else if ("myOrderCustomer".equals(label)) {
                                myOrderCustomer.set(dictBean.getValue());
                            } else if ("myPointsCustomer".equals(label)) {
                                myPointsCustomer.set(dictBean.getValue());
                            } else if ("signInCenterCustomer".equals(label)) {
                                signInCenterCustomer.set(dictBean.getValue());
                            } else if ("taskCenterCustomer".equals(label)) {
                                taskCenterCustomer.set(dictBean.getValue());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        checkVersion();
    }

    private void checkVersion() {
        mVelritraRepository.getVersion().subscribe(new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionBean bean) {
                versionBean.set(bean);
                versionCheckEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                EventBus.getDefault().post(new Event(Event.versionEvent));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取城市信息
     */
    public void getCitysData() {
        mVelritraRepository.getAllCity().subscribe(new Observer<List<CityBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CityBean> cityBeans) {
                if (cityBeans != null && cityBeans.size() > 0) {
                    basicAllCityBeans.set(sortCityData(cityBeans));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 平台认证, 取得社区与商城页面用的平台令牌
     */
    public void getPlatfromAuth() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PrefsUtil.getToken());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        mVelritraRepository.platfromAuth(requestBody).subscribe(new Observer<PlatfromAuth>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PlatfromAuth platfromAuth) {
                PrefsUtil.savePlatfromToken(platfromAuth);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserDetailInfo() {
        mVelritraRepository.getUserDetailInfo(PrefsUtil.getUid()).subscribe(new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean bean) {
                PrefsUtil.saveUserInfoBean(bean);
                userInfoBean.set(bean);
                userBeanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                EventBus.getDefault().post(new Event(Event.setAliasEvent));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 上报推送通道与注册id
     */
    public void setMessagePushConfig(String userId, String type, String registrationID) {
        mVelritraRepository.setMessagePushConfig(userId, type, registrationID).subscribe(new Observer<SetMessagePushConfigBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SetMessagePushConfigBean bean) {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除推送别名
     */
    public void delAlias(String alias) {
        mVelritraRepository.delAlias(alias).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询分享给我的车辆
     */
    public void findSharedInfo() {
        mVelritraRepository.findSharedInfo().subscribe(new Observer<CarInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarInfoBean bean) {
                findSharedCarInfoBean.set(bean);
                EventBus.getDefault().post(new Event(Event.sharedInfoEvent));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取当前控制车辆信息
     */
    public void getCarControlInfo() {
        mVelritraRepository.getCarControlInfo().subscribe(new Observer<CarControlInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarControlInfoBean bean) {
                PrefsUtil.saveCarControlInfo(bean);
                carControlInfoBeanField.set(bean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取功能设置的数据
     */
    public void getFunctionSettingData() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo == null) {
            return;
        }
        String carId = carControlInfo.getCarId();
        if (carId == null) {
            return;
        }

        mVelritraRepository.getFunctionSettingsData(carId).subscribe(new Observer<FunctionSettingsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FunctionSettingsBean bean) {
                PrefsUtil.saveFunctionSettingsBean(bean);
                functionSettingsBeanField.set(bean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 向服务器上传功能设置数据
     */
    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo == null) {
            return;
        }
        String carId = carControlInfo.getCarId();
        if (carId == null) {
            return;
        }
        final FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        mVelritraRepository.setFunctionSettingsData(carId, functionSettingsBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // The local copy follows what the server accepted.
                PrefsUtil.saveFunctionSettingsBean(functionSettingsBean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * 开启感应解锁, 成功后保存功能设置
     */
    public void blueOn() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo == null || carControlInfo.getImei() == null) {
            return;
        }
        mVelritraRepository.blueOn(carControlInfo.getImei()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                saveFunctionSettingsData();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 关闭感应解锁, 成功后保存功能设置
     */
    public void blueOff() {
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if (carControlInfo == null || carControlInfo.getImei() == null) {
            return;
        }
        mVelritraRepository.blueOff(carControlInfo.getImei()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                saveFunctionSettingsData();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询本月骑行记录, 取今天的总里程
     */
    public void deviceTravel(String frame) {
        long now = new Date().getTime();
        final String today = TimeUtil.getFormattedDateStringWithoutMilliseconds(now, "yyyy-MM-dd");
        String month = TimeUtil.getFormattedDateStringWithoutMilliseconds(now, "yyyy-MM");
        CarControlInfoBean carControlInfo = carControlInfoBeanField.get();
        String imei = carControlInfo == null ? null : carControlInfo.getImei();
        mVelritraRepository.deviceTravel(month, frame, PrefsUtil.getUid(), imei).subscribe(new Observer<List<DeviceTravelBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<DeviceTravelBean> deviceTravelBeans) {
                String mileage = "0";
                if (deviceTravelBeans != null) {
                    for (DeviceTravelBean bean : deviceTravelBeans) {
                        if (today.equals(bean.getTravelDate()) && bean.getTotalMileage() != null) {
                            mileage = bean.getTotalMileage();
                        }
                    }
                }
                todayRecordStr.set(mileage);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 进入安防定位页; 功能设置里关闭了定位时只提示去打开
     */
    public void jumpToSecurityLocationPage(Activity activity) {
        FunctionSettingsBean bean = functionSettingsBeanField.get();
        if (bean != null && "0".equals(bean.getLocation())) {
            jumpLocationSettingHintEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            EventBus.getDefault().post(new Event(Event.locationOffEvent));
            return;
        }
        ActivityUtils.launchActivity(activity, SecurityLocationActivity.class, null);
    }

    /**
     * 获取所选图片的临时上传签名, 然后从第一张开始压缩上传
     */
    public void getTemporarySignature() {
        ArrayList<String> fileNames = new ArrayList<>();
        for (String path : selectPic.get()) {
            fileNames.add(new File(path).getName());
        }
        mVelritraRepository.temporarySignature(fileNames).subscribe(new Observer<ArrayList<TemporarySignature>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<TemporarySignature> result) {
                resultPic.set(result);
                pictureData.set(result);
                indexPic.set(0);
                EventBus.getDefault().post(new CircleViewModel.Event(CircleViewModel.Event.getTemporarySignatureEvent, null));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 压缩第 indexPic 张图片并用它的签名上传; 上传结果由上传客户端以 UPLOAD_OBS_PICTURE 发出
     */
    public void picLuban(Context context) {
        final int index = indexPic.get();
        final TemporarySignature signature = pictureData.get().get(index);
        ArrayList<Uri> uris = selectPicUir.get();
        Luban.Builder builder = Luban.with(context);
        // Pictures picked through the system picker or camera are read through their uri.
        if (uris != null && index < uris.size()) {
            builder.load(uris.get(index));
        } else {
            builder.load(selectPic.get().get(index));
        }
        builder.ignoreBy(100)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        EventBus.getDefault().post(new CircleViewModel.Event(CircleViewModel.Event.lubanUpTimeOut, null));
                    }

                    @Override
                    public void onSuccess(int i, File file) {
                        uploadObsPicture(file, signature);
                    }

                    @Override
                    public void onError(int i, Throwable e) {
                        e.printStackTrace();
                    }
                }).launch();
    }

    private void uploadObsPicture(File file, TemporarySignature signature) {
        String type = signature.getActualSignedRequestHeaders().get("Content-Type");
        String host = signature.getActualSignedRequestHeaders().get("Host");
        RequestBody requestBody = RequestBody.create(MediaType.parse(type), file);
        mVelritraRepository.uploadObs(requestBody, signature.getSignedUrl(), 0, host, type).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 保存已上传的图片资源, 结果交给 ossList
     */
    public void addOss(Context context, ArrayList<OssItem> ossItems) {
        mVelritraRepository.addOss(ossItems).subscribe(new Observer<ArrayList<OssSuccess>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<OssSuccess> result) {
                ossList.setValue(result);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
