/*
 * Presenter for the route screen. It relays view requests to MyAmapRouteModel, relays the model's
 * results back to the view, builds numbered map marker icons and runs three server calls itself.
 * bindModel creates the model with this presenter passed in. Each of the three server calls reads
 * the token from SQNavigationManage, gets a Flowable from the model and applies
 * RxScheduler.floIoMain. It then converts the stream with the view's bindAutoDispose before
 * subscribing, and checks isAttached before touching the view and status 200 before using the
 * data.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.NaviConfig;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.gaode.MotorNaviBean;
import com.lorrilin.map.gaode.R;

import java.util.List;

/**
 * mView and mModel are inherited from BasePresenter and typed by the two generic arguments.
 */
public class MyRoutePresenter extends BasePresenter<MyAmapRouteContract.View, MyAmapRouteModel> implements MyAmapRouteContract.Presenter {



    private static final String TAG = "MyRoutePresenter";

    /**
     * Gives the new model a reference to this presenter, typed as the Presenter interface with its
     * callback methods.
     */
    @Override
    protected MyAmapRouteModel bindModel() {
        return new MyAmapRouteModel(this);
    }

    @Override
    public void queryAddedSpecialAddress(int type){
        mModel.queryAddedSpecialAddress(type);
    }
    @Override
    public void showSpecialAddress(int type, SpecialAddress specialAddress){
        LogWrapper.e("查询特殊地址","结果");
        mView.showSpecialAddress(type, specialAddress);
    }

    @Override
    public void queryFrequentPlaces() {
        mModel.queryFrequentPlaces();
    }

    @Override
    public void onFrequentPlacesGet(List<FrequentPlace> dataList) {
        mView.showFrequentPlaces(dataList);
    }

    @Override
    public int getNaviParam(){
        return mModel.getNaviParam();
    }

    @Override
    public void queryNaviSettings(){
        mModel.queryNaviSettings();
    }

    @Override
    public void onNaviSettingsGet(boolean isRecommend, boolean isAvoidCongestion, boolean isNoHighWay, boolean isHighSpeedPriority, boolean isLessCharge, boolean isPriorRoad, boolean isFastest){
        mView.showNaviSettings(isRecommend,isAvoidCongestion,isNoHighWay,isHighSpeedPriority,isLessCharge,isPriorRoad, isFastest);
    }

    /**
     * Maps a NavSettingType code to one model change; for example, NoHigh (3) calls
     * changeNoHighWay. A code outside 1 to 7, such as 0 or 8, matches no branch, so nothing
     * happens and nothing is sent to the view from here.
     */
    @Override
    public void setNaviParams(int settingType){
        if (settingType == NavSettingType.Recommend){
            mModel.setRecommend();
        }
        else if (settingType == NavSettingType.AvoidCongestion){
            mModel.changeAvoidCongestion();
        }
        else if (settingType == NavSettingType.NoHigh){
            mModel.changeNoHighWay();
        }
        else if (settingType == NavSettingType.HighSpeed){
            mModel.changeHighSpeedPriority();
        }
        else if (settingType == NavSettingType.LessCharge){
            mModel.changeLessCharge();
        }
        else if (settingType == NavSettingType.LargeRoad){
            mModel.changeRoadPriority();
        }
        else if (settingType == NavSettingType.Fast){
            mModel.changeFastest();
        }

    }

    @Override
    public void onNaviSettingsChanged() {
        mView.onNaviSettingsChanged();
    }

    @Override
    public void saveHistory(List<AddressInput> data) {
        mModel.saveHistory(data);
    }

    @Override
    public void onSpecialAddressClicked(int roadType) {
        // The names differ between layers: a click reaches the model as checkSpecialAddressExist,
        // and onCheckSpecialAddressResponse carries the answer to the view's
        // doSpecialAddressClick.
        mModel.checkSpecialAddressExist(roadType);
    }

    @Override
    public void onCheckSpecialAddressResponse(int roadType, SpecialAddress specialAddress) {
        mView.doSpecialAddressClick(roadType, specialAddress);
    }

    @Override
    public void setUserCarType(int carCode){
        mModel.setUserCarType(carCode);
    }

    /**
     * Unlike onUserCarTypeGet, a change also calls onNaviSettingsChanged, so the view is told
     * about both the car type and the navigation settings.
     */
    @Override
    public void onUserCarTypeChanged(int carCode){
        mView.showUserCarType(carCode);
        mView.onNaviSettingsChanged();
    }

    @Override
    public void queryUserCarType(){

        mModel.queryUserCarType();
    }

    @Override
    public void onUserCarTypeGet(int carCode){
        mView.showUserCarType(carCode);
    }

    /**
     * Inflating with a null root means the layout's root layout parameters are not applied; the
     * view is only drawn into a bitmap by fromView and is never attached.
     */
    @Override
    public MarkerOptions createSelectMarkerOptions(Context context, int num) {
        MarkerOptions markerOptions;
        //将xml布局转换为bitmap赋值给marker
        View view = LayoutInflater.from(context).inflate(R.layout.layout_map_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_marker);
        // Non-negative counts, including 0, are shown; a negative count gives an empty label, so
        // -1 shows nothing while 0 shows "0".
        if (num >= 0) {
            textView.setText(num+ "");
        }
        else{
            textView.setText("");
        }
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        // Anchor (0.5, 1.0) puts the icon's horizontal centre and bottom edge on the marker's
        // position.
        markerOptions = new MarkerOptions().icon(descriptor).anchor(0.5F, 1.0F);
        return markerOptions;
    }

    @Override
    public MarkerOptions createMarkerOptions(Context context, int num) {
        MarkerOptions markerOptions;
        //将xml布局转换为bitmap赋值给marker
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_along_way_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_marker);
        // There is no negative check here, unlike createSelectMarkerOptions, so -1 is shown as
        // "-1".
        textView.setText(num+ "");
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        markerOptions = new MarkerOptions().icon(descriptor).anchor(0.5F, 1.0F);
        return markerOptions;
    }

    /**
     * Same steps as createMarkerOptions; only the layout inflated differs.
     */
    @Override
    public MarkerOptions createBlueMarkerOptions(Context context, int num){
        MarkerOptions markerOptions;
        //将xml布局转换为bitmap赋值给marker
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_along_way_blue_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_marker);
        textView.setText(num+ "");
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        markerOptions = new MarkerOptions().icon(descriptor).anchor(0.5F, 1.0F);
        return markerOptions;
    }
    @Override
    public void searchByLatLng(Context context, LatLng latLng, long requestFlag){
        mModel.searchByLatLng(context,latLng,requestFlag);
    }

    @Override
    public void onSearchByLatlngResponse(long requestId, AddressInput addressInput){
        mView.showLongClickedPoint(requestId, addressInput);
    }


    @Override
    public void queryWeather(){
        mModel.queryWeather();
    }
    @Override
    public void onWeatherDataGet(int type, String temperature, String city){
        mView.showWeather(type, temperature, city);
    }

    @Override
    public boolean checkDistance(SpecialAddress specialAddress){
        return mModel.checkDistance(specialAddress);
    }
    @Override
    public boolean checkDistance(FrequentPlace frequentPlace){
        return mModel.checkDistance(frequentPlace);
    }



    @Override
    public void queryAlongRoute(Context context, AMapNavi aMapNavi, RoutePOISearch.RoutePOISearchType searchType) {
        mModel.queryAlongRoute(context, aMapNavi, searchType);
    }

    @Override
    public void onSearchAlongRouteResponse(List<RoutePOIItem> pois, int searchCode, RoutePOISearch.RoutePOISearchType type) {
        mView.showSearchAlongRouteResult(pois, searchCode, type);
    }



    @Override
    public void checkExchangeStartAndDestination(AddressInput addressInputStart, AddressInput addressInputDest) {
        mModel.checkExchangeStartAndDestination(addressInputStart, addressInputDest);
    }

    @Override
    public void onCheckExchangeStartAndDestinationResponse(boolean result) {
        mView.showCheckExchangeStartAndDestinationResult(result);
    }

    @Override
    public void navTime(String terminalId, String deviceId) {
        LogWrapper.e("TAG","navTime--->>> - ");
        // The token is read afresh on each call, so a token changed since the last request is
        // used.
        mModel.navTime(SQNavigationManage.getPageAction().getToken(), terminalId, deviceId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<MotorNaviBean>>() {
                    @Override
                    public void onResponse(BaseBean<MotorNaviBean> data) {
                        // The reply can arrive after the view has been detached, so the view is
                        // used only while the presenter is still attached.
                        if (!isAttached()) {
                            return;
                        }

                        if (data.getStatusCode() == 200) {
                            String terminalId = data.getData().getTerminalId();
                            String deviceId = data.getData().getDeviceId();
                            // Converts seconds to milliseconds: 86400 becomes 86400000. The 1000L
                            // makes the product a long, so an int value could not overflow in the
                            // multiply.
                            long carExpireTime = data.getData().getCarExpireTime() * 1000L;
                            long userExpireTime = data.getData().getUserExpireTime() * 1000L ; //用户会员到期时间
                            // Only 1 means expired; 0 or any other value is treated as not
                            // expired.
                            boolean isExpired = data.getData().getIsExpire() == 1;

                            mView.onNavTime(terminalId, deviceId, isExpired, carExpireTime, userExpireTime );
                        }else{
                            // Any non-200 status is reported as expired, with empty ids and -1 for
                            // both times, so the view still gets one answer for a reply it
                            // received.
                            mView.onNavTime("","",true, -1L, -1L);
                        }

                    }

                }, new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }

                    }
                });
    }

    @Override
    public void screenConfigInfo() {

        mModel.screenConfigInfo(SQNavigationManage.getPageAction().getToken())
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<List<NaviConfig>>>() {

                    @Override
                    public void onResponse(BaseBean<List<NaviConfig>> data) {

                        if (!isAttached()) {
                            return;
                        }

                        // On a non-200 status nothing is sent to the view, and network errors are
                        // only logged, so onScreenConfigInfo runs only on success.
                        if(data.getStatusCode() == 200) {

                            List<NaviConfig> result = data.getData();
                            mView.onScreenConfigInfo(result);
                        }
                    }

                }, new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e(TAG, "请求错误::"+message);

                    }
                });
    }

    @Override
    public void screenConfigSave(String configName, int configNo, int configValue) {



        mModel.screenConfigSave(SQNavigationManage.getPageAction().getToken(),configName, configNo, configValue)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {

                    @Override
                    public void onResponse(BaseBean data) {

                        if (!isAttached()) {
                            return;
                        }

                        // Every outcome reaches the view: false for a non-200 status here or for a
                        // network error below, and true otherwise.
                        if(data.getStatusCode() != 200) {
                            mView.onScreenConfigSave(false);
                            return;
                        }

                        mView.onScreenConfigSave(true);

                    }

                }, new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e(TAG, "请求错误::"+message);
                        mView.onScreenConfigSave(false);

                    }
                });
    }
}
