/*
 * Contract for the app-wide services. It covers riding state with start, pause, continue and end
 * transitions, moves between pages, and the server host and policy URLs. It also covers the
 * account, car and weather data, and server requests for upgrades and device status, returned as
 * Flowable or Call. BaseGlobal supplies the account, car info, weather and location start-up parts
 * and leaves the rest to concrete classes. The interface itself holds no state.
 */
package com.lorrilin.map.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IAppManager;
import com.pelnorex.thinkride.base.IUrls;
import com.pelnorex.thinkride.executor.TaskResult;
import com.google.gson.JsonObject;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.data.entity.userguide.UseGuide;
import com.lorrilin.data.speech.IEventDispatcher;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.info.LatLng;

import io.reactivex.Flowable;

import retrofit2.Call;

/*
 *   全局接口
 */
public interface IGlobal {
    //是否启动循迹模式
    boolean recordEnabled();
    //是否正在骑行
    boolean inRiding();

    //骑行暂停
    boolean inPause();

    //开始骑行
    void startRiding();

    //继续骑行
    void continueRiding();

    //暂停骑行
    void pauseRiding();

    //结束骑行
    void endRiding();

    //update骑行信息
    boolean checkUpdateRiding(ISQLocation aMapLocation, float distance);

    //发送导航到车机
    void handleSendNavi(boolean navi, LatLng start, LatLng end, String termTag);

    //到主页
    void toHome(Context context, int tag, String title, Integer userId);

    //登陆
    void toLogin(Context context);

    //注销
    void toLogout(Context context);

    //跳转注册页面成功
    void toRegisterSuccess(Context context);

    //跳转设置密码页面
    void toPwdFetching(Activity context, int type);

    //跳转设置密码页面
    void toPwdSetting(Context context, String title, String phone);


    //跳转设置页面
    void toSetting(Context context);

    //跳转关于页面
    void toAbout(Context context);

    //跳转骑行记录
    void toRideRecord(Context context);

    //跳转个人信息
    void toPersonInfo(Context context);

    //跳转订单记录
    void toOrderList(Context context);

    //跳转协议页面
    void toProtocol(Context context, int type, String url, boolean show, UseGuide useGuide);


    /**
     * 初始化操作
     *
     * @param application
     */
    void init(Context application);

    //初始化服务器路径
    IUrls initServerHost(boolean privates);

    //获取包名唯一码
    String getFlavorUniCode(Context context);

    //获取用户协议地址
    String getUserProtocol(Context context);

    //构造事件分发器
    IEventDispatcher makeEventDispatcher(Application context);

    //获取当前账号
    BaseAccount getAccount();

    //获取车辆信息
    CarInfo getCarInfo();

    //获取天气信息
    Weather getDiffWeather();

    //设置车辆信息
    void setCarInfo(CarInfo carInfo);


    //获取主页页面类型
    Class<? extends Activity> getHomeClass();

    //获取启动页面类型
    Class<? extends Activity> getBootPageClass();

    //获取升级URL地址
    Flowable<JsonObject> appUpgrade(String app, String appVersionName, String appCode);


    /**
     * 获取隐私协议的地址
     *
     * @param context
     * @return
     */
    String getPrivacyPolicyUrl(Context context);

    /**
     * 获取智能辅助协议的地址
     * @param context
     * @return
     */
    String getAdasPolicyUrl(Context context);

    /**
     * 获取产品信息
     * @param destClass
     * @param application
     * @param productCode
     * @param model
     * @param productSeries
     * @param deviceType
     * @param <T>
     * @return
     */
    <T> Call<T> getProductInfo(Class<T> destClass, String application, String productCode, String model, String productSeries,String deviceType);

    //查看设备升级
    Flowable<JsonObject> checkOtaFuncEnable(String moduleCode, String moduleModel,
                                            String application, String artifactVersion, String mcuId, final String productCode,
                                            String fromModel, String fromSeries);

    /**
     * Reports a device status using the same module, product and model identifiers as
     * checkOtaFuncEnable. It adds a status value, an access token, dStatus and a source code, and
     * the server reply arrives as a JsonObject.
     */
    Flowable<JsonObject> uploadDeviceStatus(String moduleCode, String moduleModel, long status,
                                            String application, String artifactVersion, final String mcuId,
                                            final String productCode, String fromModel, String fromSeries,
                                            String accessToken, int dStatus, int from);

    //请求设备硬件更新升级；
    Flowable<JsonObject> requestOtaUpgradeTask(String moduleCode, String moduleModel,
                                               String application, String artifactVersion, String mcuId, String productCode,
                                               String fromModel, String fromSeries, String accessToken, int upgradeType, long fileSize, int from);

    //分块向服务器获取升级文件
    Flowable<JsonObject> requestOtaDeviceUpgrade(String moduleCode, String moduleModel,
                                                 String application, String artifactVersion, String mcuId, final String productCode,
                                                 String fromModel, String fromSeries, String accessToken, long fileIndex, int page, int total, int mStart, int listSize);

    /**
     * Takes the same arguments as requestOtaDeviceUpgrade, including file index, page, total,
     * start and list size, plus an added upgradeType.
     */
    Flowable<JsonObject> requestRtkUpgrade(String moduleCode, String moduleModel,
                                           String application, String artifactVersion, String mcuId, final String productCode,
                                           String fromModel, String fromSeries, String accessToken, long fileIndex, int page, int total, int mStart, int listSize, int upgradeType);

    //屏幕常亮
    void setScreenAlwaysBright(boolean isAlways);

    /**
     * Deprecated, though BaseGlobal still implements it by starting navigation through
     * SQNavigationManage.initNavigation.
     */
    @Deprecated
    void toLocationService(Context application);

    /**
     * Not implemented in BaseGlobal, so each concrete IGlobal must supply it.
     */
    void releaseLocationService(Context context);

    //开启行车记录仪列表
    void toAIRidingRecordListPage(Context mContext,IDbSqDevice iDbSqDevice);

    //SIM支付
    void onSimPay(BaseActivity mContext, String reserveId, String payMethod, String amount);
    //订单充值回调处理
    void onSimPayConfirmResult(BaseActivity mContext, String orderNo, String actionName);
    //图片购买
    void onBuyImage(SignalImage data, TaskResult<Integer> task);
    //获取全局AppManager
    IAppManager getAppManager();
}
