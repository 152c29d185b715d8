/*
 * Hooks that let a product customise the home screen. Implementers must supply the layout, device
 * list setup and visibility handling, adapter creation and the banner, go-ride and bottom-help
 * flags. Other has/show flags carry defaults, and the handle methods default to doing nothing. The
 * has flags pair with handle methods that receive the matching view to adjust, such as hasMapGo
 * with handleMapGo and hasDeviceFunctionList with handleDeviceFunctionList.
 */
package com.business;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.data.DeviceFunction;
import com.cytefen.thinkride.ft.home.adapter.AbstractDeviceAdapter;

public interface HomeBusinessImp {

    /**
     * Layout resource inflated for the home page, e.g. fragment_home_functional in the default
     * implementation.
     */
    int getLayoutId();

    /**
     * Receives the device list so the implementation can set its layout manager.
     */
    void settingDeviceRecyclerView(RecyclerView recyclerView);
    /**
     * 处理设备列表View可见问题，请不要直接修改距离
     * */
    void handleDeviceRecyclerViewVisible(boolean sel);


    /**
     * 创建设备适配器
     * */
    AbstractDeviceAdapter makeDeviceAdapter(IDeviceAdapterListener deviceAdapterListener);

    /**
     * 是否显示首页顶部
     * */
    boolean hasBannerView();
    /**
     * 隐藏
     * */
    default void hideBannerView(){
    }
    /**
     * 展示
     * */
    default void showBannerView(){
    }

    /**
     * 是否显示骑行记录
     * */
    default boolean showRideRecordEnabled(){
        return true;
    }

    /**
     * 是否开启驾乘评分
     * */
    default boolean showDrivingEnabled(){
        return true;
    }

    /**
     * 是否显示出行
     * */
    boolean hasGoRide();

    /**
     * 重写后则处理对应资源，请不要直接修改资源
     * */
    default void handleBannerView(Context context,View homeBannerView){
    }
    /**
     * 重写后则处理对应资源，请不要直接修改资源
     * */
    default void handleTopConnectDevice(Context context,View connectView){
    }
    /**
     *  是否显示顶部连接设备
     * */
    default boolean hasTopConnectDevice(){
        return false;
    }

    /**
     * 是否显示地图导航页
     * */
    default boolean hasMapGo(){
        return false;
    }
    /**
     * 改变地图导航样式
     * */
    default void handleMapGoUI(boolean sel){
    }

    /**
     * 重写后则处理对应资源，请不要直接修改资源
     * */
    default void handleMapGo(Context context,View mapGoView,View.OnClickListener onClickListener){
    }

    /**
     * 是否显示赛车
     * */
    default boolean hasRacing(){
        return true;
    }

    /**
     * Default does nothing with the given click listener.
     */
    default void handleSelectSim(View.OnClickListener onClickListener){

    }
    /**
     * 是否显示寻车
     * */
    default boolean hasFindCar(){
        return true;
    }
    /**
     * 是否显示ADAS支持
     * */
    default boolean hasAdas(){
        return true;
    }
    /**
     * 显示设备列表数据为空
     * */
    default boolean showDeviceEmpty(){
        return true;
    }
    /**
     * 刷新UI
     * */
    default void refreshText(Context context){
    }

    /**
     * 刷新功能产品
     * */
    default void refreshFunction(DeviceFunction deviceFunction){
    }
    /**
     * 重写后则处理对应资源，请不要直接修改资源
     * */
    default void handleDeviceFunctionList(Context context,View homeFunctionListView){
    }

    /**
     * Off by default; when true, handleDeviceFunctionList receives the function list view.
     */
    default boolean hasDeviceFunctionList(){
        return false;
    }

    /**
     * Off by default; DefaultHomeBusinessImp turns it on.
     */
    default boolean supportSendNav(){
        return false;
    }

    /**
     * No default, so every implementation must decide.
     */
    boolean hasBottomHelp();
}
