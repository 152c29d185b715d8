/*
 * Model for the navigation screen that works on the shared AMapNavi path and reports to
 * NaviPresenter through mPresenter. queryAlongRoute turns the path coordinates into an
 * asynchronous route POI search. The results are sorted by straight-line distance from the current
 * location when one is known. addPassPoint builds start, end and way-point lists, shows the
 * recalculation dialog, then re-plans the route for the current vehicle type. parseNaviInfo
 * formats remaining distance, remaining time and arrival time on a new thread and delivers them on
 * the main thread.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.info.BaseNextInfo;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;
import com.lorrilin.map.gaode.ui.amap.navi.bean.MileAndTime;
import com.lorrilin.map.gaode.util.AMapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NaviModel extends IBaseModel<NaviPresenter> implements NaviContract.Model {
    public NaviModel(NaviPresenter presenter) {
        super(presenter);
    }

    @Override
    public void queryAlongRoute(Context context, AMapNavi aMapNavi, final RoutePOISearch.RoutePOISearchType type) {
        LogWrapper.e("沿途搜","开始");
        // Every coordinate of the current navigation path is converted into a LatLonPoint for the
        // search service.
        List<NaviLatLng> coordList = aMapNavi.getNaviPath().getCoordList();
        List<LatLonPoint> latLonList = new ArrayList();
        for (NaviLatLng coord : coordList) {
            latLonList.add(new LatLonPoint(coord.getLatitude(), coord.getLongitude()));
        }

        // 250 is passed as the query's range argument.
        RoutePOISearchQuery query = new RoutePOISearchQuery(latLonList, type,250);
        RoutePOISearch routeSearch = null;

        try {
            routeSearch = new RoutePOISearch(context, query);
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.onSearchAlongRouteResponse(null, -1, type);
            return;
        }
        routeSearch.setPoiSearchListener(new RoutePOISearch.OnRoutePOISearchListener() {
            @Override
            public void onRoutePoiSearched(final RoutePOISearchResult result, int rCode) {
                LogWrapper.e("沿途搜","结果："+rCode);
                // Any code other than 1000 is reported with a null list and the code itself.
                if (rCode != 1000) {
                    mPresenter.onSearchAlongRouteResponse(null, rCode, type);
                    return;
                }
                if (result == null) {
                    mPresenter.onSearchAlongRouteResponse(null, rCode, type);
                    return;
                }
                final List<RoutePOIItem> items = result.getRoutePois();
                // Without a current location the items are passed on unsorted, with no distance
                // set.
                if (AmapHelper.getInstance().getCurrentLatLng() == null) {
                    mPresenter.onSearchAlongRouteResponse(items, rCode, type);
                    return;
                }
                setItemDistanceAndSortByDistance(items,rCode,type);

            }
        });
        // The search runs asynchronously, so the method returns before any result; the listener
        // above delivers the result later.
        routeSearch.searchRoutePOIAsyn();
        LogWrapper.e("沿途搜","开始");

    }

    @Override
    public void addPassPoint(RoutePOIItem routePOIItem) {
        AMapNavigation isqNavigation = (AMapNavigation) SQNavigationManage.getNavigation();
        AMapNavi navi = isqNavigation.getMapNavi();
        AMapNaviPath path = navi.getNaviPath();
        if (path == null) {
            return;
        }

        // The existing way points are kept only when no new POI is given. With a POI, pointList
        // holds just that POI.
        List<NaviLatLng> wayPointList = path.getWayPoint();
        List<NaviLatLng> pointList = new ArrayList<NaviLatLng>();
        if (wayPointList != null && routePOIItem == null) {
            pointList.addAll(wayPointList);
        }
        // The start and end points come unchanged from the current path.
        List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
        startList.add(path.getStartPoint());
        List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
        endList.add(path.getEndPoint());

        if (routePOIItem != null) {
            pointList.add(new NaviLatLng(routePOIItem.getPoint().getLatitude(),routePOIItem.getPoint().getLongitude()));
        }

        // The dialog is shown before the calculation starts; the new route is delivered later
        // through the navi listener callbacks.
        mPresenter.showReCalculateDriveRouteDialog();

        CarType carType = SQNavigationManage.getPageAction().getCarType();
        // Motor and Car both set car info. Motor plans through AMapUtil with the presenter's navi
        // param, while Car uses calculateDriveRoute with this model's getNaviParam. Bike plans
        // from start to end only, with no pass points. Other types plan nothing, although the
        // dialog is already showing.
        switch (carType) {
            case Motor:
            case Car:
                //设置车辆信息
                navi.setCarInfo(AMapUtil.getMapCarInfo());
                //重新规划路径
                if (carType == CarType.Motor) {
                    AMapUtil.calculateDriveRoutePoi(navi, startList.get(0),endList.get(0),
                            null,null,pointList,mPresenter.getNaviParam());
                }
                else {
                    navi.calculateDriveRoute(startList, endList, pointList, getNaviParam());
                }
                break;
            case Bike:
                navi.calculateRideRoute(startList.get(0),endList.get(0));
                break;
            default:
                break;
        }

    }

    @Override
    public int getNaviParam() {
        // The route-planning parameter comes from the page action, so it matches the rest of the
        // app.
        return SQNavigationManage.getPageAction().getNaviParam();
    }

    @Override
    public void parseNaviInfo(final NaviInfo naviInfo) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<MileAndTime>>(){

            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<MileAndTime>> emitter) throws Exception {
                // Code 2 is ignored by the consumer below, so a null NaviInfo refreshes nothing.
                if (naviInfo == null) {
                    emitter.onNext(new BaseNextInfo(2,"暂无数据",null));
                    emitter.onComplete();
                    return;
                }

                //距离
                int totalDistance = naviInfo.getPathRetainDistance();
                MileAndTime mileAndTime = new MileAndTime();
                // Below 1000 m the distance is shown in metres, otherwise in kilometres with one
                // decimal. For example, 850 gives "850" 米, 12345 gives "12.3" 公里, and 1000 gives
                // "1.0" 公里.
                String distance = totalDistance < 1000 ? String.valueOf(totalDistance) : new DecimalFormat("#.0").format(totalDistance * 1.0 / 1000);
                String uniteStr = totalDistance < 1000 ? "米" : "公里";
                mileAndTime.setUnite(uniteStr);
                mileAndTime.setDistance(distance);

                //时间
                int totalTime = naviInfo.getPathRetainTime();
                // Remaining seconds are split into hours and leftover minutes; seconds are
                // dropped. For example, 3725 s gives 1 hour 2 minutes ("1小时2分") and 3600 s gives
                // "1小时".
                int hours = totalTime / 3600, minutes = (totalTime - hours * 3600) / 60;
                String left = "";
                if (hours > 0) {
                    left += hours;
                    left += "小时";
                }
                // Under one minute is shown as "1分" rather than an empty string. For example, 45 s
                // gives hours 0 and minutes 0, which becomes 1.
                if (minutes == 0 && hours == 0) {
                    minutes = 1;
                }
                if (minutes > 0) {
                    left += minutes;
                    left += "分";
                }

                mileAndTime.setRetainTime(left);

                long now = System.currentTimeMillis();
                // The arrival time is now plus the remaining seconds, formatted as HH:mm in the
                // device's default time zone.
                now = now + totalTime * 1000;
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                String arriveTimeStr = formatter.format(now);
                mileAndTime.setArriveTime(arriveTimeStr);

                emitter.onNext(new BaseNextInfo<MileAndTime>(1,"解析成功",mileAndTime));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<MileAndTime>>() {
                    @Override
                    public void accept(BaseNextInfo<MileAndTime> baseNextInfo) throws Exception {
                        // Only code 1, a successful parse, reaches the presenter.
                        if (baseNextInfo.getCode() != 1) {
                            return;
                        }
                        // The presenter may be gone by the time the background work finishes.
                        if (mPresenter == null) {
                            return;
                        }
                        mPresenter.freshMileAndTime(baseNextInfo.getData());

                    }
                })
        .subscribe();
    }

    @Override
    public void setItemDistanceAndSortByDistance(final List<RoutePOIItem> routePOIItemList, final int rCode, final RoutePOISearch.RoutePOISearchType type) {

        // A null or empty list is passed straight through with the original code.
        if (routePOIItemList == null || routePOIItemList.size() == 0) {
            mPresenter.onSearchAlongRouteResponse(routePOIItemList, rCode, type);
            return;
        }

        //计算每个点到当前位置的距离
        NaviLatLng currentLatLng = AmapHelper.getInstance().getCurrentLatLng();
        LatLng latLng = new LatLng(currentLatLng.getLatitude(), currentLatLng.getLongitude());
        for (RoutePOIItem item :
                routePOIItemList) {
            // Each item's straight-line distance from the current position is written into the
            // item itself.
            float distance = AMapUtils.calculateLineDistance(latLng,
                    new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude()));
            item.setDistance(distance);

        }

        List<RoutePOIItem> resultList = new ArrayList<>();

        //插入排序
        for (RoutePOIItem srcItem: routePOIItemList) {
            if (resultList.size() == 0) {
                resultList.add(srcItem);
                continue;
            }
            for (int i = 0; i < resultList.size(); i++) {
                RoutePOIItem routePOIItem = resultList.get(i);
                if (srcItem.getDistance() < routePOIItem.getDistance()) {//插入
                    resultList.add(i,srcItem);
                    break;
                }
                if (i == resultList.size() - 1) {//尾巴
                    resultList.add(srcItem);
                    break;
                }

            }

        }

        // The presenter receives the new sorted list; the input list keeps its order but its items
        // now carry distances.
        mPresenter.onSearchAlongRouteResponse(resultList, rCode, type);
    }
}
