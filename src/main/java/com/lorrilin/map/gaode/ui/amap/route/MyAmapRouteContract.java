/*
 * Groups the three interfaces of the route screen's model–view–presenter split. Model runs queries
 * and setting changes, View renders results, and Presenter sits between them. As MyRoutePresenter
 * shows, Presenter request methods are forwarded to Model, and Presenter on… methods forward
 * results to View. Most Model methods return void, so their results cannot come back as return
 * values. getNaviParam and checkDistance answer synchronously, and the three network calls return
 * Flowable streams that the presenter subscribes to.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.google.gson.JsonObject;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.bean.NaviConfig;
import com.lorrilin.map.common.info.AddressInput;

import io.reactivex.Flowable;

import java.util.List;

public class MyAmapRouteContract {
    /**
     * Model and Presenter have package access, so only code in this package can implement or call
     * them; View is public.
     */
    interface Model{
        void queryFrequentPlaces();
        void queryAlongRoute(Context context, AMapNavi aMapNavi, RoutePOISearch.RoutePOISearchType searchType);
        void saveHistory(List<AddressInput> data);

        void queryWeather();
        /**
         * Returns the current navigation parameter directly; the presenter's getNaviParam passes
         * this value straight through.
         */
        int getNaviParam();

        //导航设置相关
        //获取当前导航设置
        void queryNaviSettings();

        //设置回避拥堵
        void changeAvoidCongestion();

        //检查特殊地址是否已存在
        void checkSpecialAddressExist(int type);

        /**
         * These change methods take no argument, because the method called decides which flag
         * changes. MyRoutePresenter.setNaviParams maps each NavSettingType code to one of them.
         */
        void changeLessCharge();

        //设置不走高速
        void changeNoHighWay();

        //设置优先高速
        void changeHighSpeedPriority();

        void changeRoadPriority();

        void changeFastest();

        /**
         * Reached when setNaviParams gets NavSettingType.Recommend (1).
         */
        void setRecommend();

        //用户车型配置相关
        //查询车型配置
        void queryUserCarType();

        //设置用户车型配置
        void setUserCarType(int carCode);

        //查询特殊位置是否已经设置
        void queryAddedSpecialAddress(int type);

        //检查距离
        boolean checkDistance(SpecialAddress specialAddress);
        boolean checkDistance(FrequentPlace frequentPlace);

        /**
         * The request id passes through unchanged, so the answer, delivered via
         * onSearchByLatlngResponse, can be matched to its request.
         */
        void searchByLatLng(Context context, LatLng latLng, long requestId);

        //检查起终点是否可以切换
        void checkExchangeStartAndDestination(AddressInput addressInputStart, AddressInput addressInputDest);

        void setItemDistanceAndSortByDistance(List<RoutePOIItem> results, int amapCode, RoutePOISearch.RoutePOISearchType type);

        /**
         * Unlike the Presenter's versions, these take the token explicitly; the presenter reads it
         * from SQNavigationManage on each call.
         */
        Flowable<JsonObject> navTime(String token, String terminalId, String deviceId);
        Flowable<JsonObject> screenConfigInfo(String token);
        Flowable<JsonObject> screenConfigSave(String token, String configName, int configNo, int configValue);
    }


    /**
     * Each query method here has a matching on… callback that hands the result on to View.
     */
    interface Presenter extends IBasePresenter {

        //查询特殊地址的所有坐标点
        void queryAddedSpecialAddress(int type);
        void showSpecialAddress(int type,SpecialAddress specialAddress);


        //查询常用地点
        void queryFrequentPlaces();

        //获取当前导航设置
        int getNaviParam();

        /**
         * In MyRoutePresenter, each of these builds a marker icon from a layout with the number
         * written in it, anchored at the icon's bottom centre.
         */
        MarkerOptions createBlueMarkerOptions(Context context, int num);//在地图上创建自定义标注的蓝色marker
        MarkerOptions createMarkerOptions(Context context, int num);//在地图上创建自定义标注的marker

        void searchByLatLng(Context context, LatLng latLng, long requestFlag);

        void queryAlongRoute(Context context, AMapNavi aMapNavi, RoutePOISearch.RoutePOISearchType searchType);

        void checkExchangeStartAndDestination(AddressInput addressInputStart, AddressInput addressInputDest);
        void onCheckExchangeStartAndDestinationResponse(boolean result);

        void navTime(String terminalId, String deviceId);

        //获取导航设置
        void queryNaviSettings();
        //导航设置获取结果
        void onNaviSettingsGet(boolean isRecommend, boolean isAvoidCongestion, boolean isNoHighWay, boolean isHighSpeedPriority, boolean isLessCharge, boolean isPriorRoad, boolean isFastest);
        //获取用户车型信息
        void queryUserCarType();

        //查询天气
        void queryWeather();

        //设置导航Param
        void setNaviParams(int settingType);

        //导航设置改变结果
        void onNaviSettingsChanged();

        //查询特殊位置结果
        void onCheckSpecialAddressResponse(int roadType, SpecialAddress specialAddress);

        void setUserCarType(int carCode);//用户车型点击
        void onUserCarTypeChanged(int carCode);//用户车型配置改变
        void onUserCarTypeGet(int carCode);//用户车型获取


        /**
         * In MyRoutePresenter a negative count leaves the label empty instead of showing the
         * number.
         */
        MarkerOptions createSelectMarkerOptions(Context context, int count);//重新选路时创建marker，与新路线上的marker区分开，标号是0
        void onSearchByLatlngResponse(long requestId, AddressInput addressInput);

        void onWeatherDataGet(int type, String temperature, String city);

        boolean checkDistance(FrequentPlace frequentPlace);
        boolean checkDistance(SpecialAddress specialAddress);

        void onSearchAlongRouteResponse(List<RoutePOIItem> pois, int searchCode, RoutePOISearch.RoutePOISearchType type);
        void onFrequentPlacesGet(List<FrequentPlace> dataList);

        void onSpecialAddressClicked(int roadType);

        void saveHistory(List<AddressInput> addressInputs);

        void screenConfigInfo();
        void screenConfigSave(String configName, int configNo, int configValue);
    }

    /**
     * bindAutoDispose, which MyRoutePresenter calls on the view, is not declared here, so it must
     * come from IBaseView.
     */
    public interface View extends IBaseView {
        void showFrequentPlaces(List<FrequentPlace> dataList);
        void showWeather(int type, String temperature, String city);

        void clearMarker();

        void showSearchAlongRouteResult(List<RoutePOIItem> pois, int searchCode, RoutePOISearch.RoutePOISearchType type);
        void startNavi(int traficType);//开始导航
        void navi(int traficType);//导航到
        void gotoFrequentPlace(int placeType);//导航前往常用地点
        void onNaviSettingsChanged();
        void showNaviAddress(AddressInput start, AddressInput dest, List<AddressInput> passes);
        void doLocate();//设置为定位到我的位置
        void setViewStatus(int type);//设置第三组件状态
        void doSpecialAddressClick(int type, SpecialAddress specialAddress);
        void showUserCarType(int carCode);

        void showNaviSettings(boolean isRecommend, boolean isAvoidCongestion, boolean isNoHighWay, boolean isHighSpeedPriority, boolean isLessCharge, boolean isPriorRoad, boolean isFastest);

        /**
         * Receives the request id given to searchByLatLng together with the address found for it.
         */
        void showLongClickedPoint(long requestId, AddressInput addressInput);

        void showCheckExchangeStartAndDestinationResult(boolean result);

        void reSetNaviAddress(int type);

        void freshMessage();
        void showSpecialAddress(int type,SpecialAddress specialAddress);

        /**
         * Times arrive in milliseconds, converted from the server's values by multiplying by 1000.
         * On a non-200 reply both ids are empty, expired is true and both times are -1.
         */
        void onNavTime(String terminalId, String deviceId, boolean expired, long carExpireTime, long userExpireTime);

        void initSearchResultRecyclerView();

        void requestRoute(AddressInput addressInputStart, AddressInput addressInputDest, List<AddressInput> wayList);

        void onScreenConfigInfo(List<NaviConfig> result);
        /**
         * True only when the save request returned status 200; false on any other status or on a
         * network error.
         */
        void onScreenConfigSave(boolean result);
    }
}
