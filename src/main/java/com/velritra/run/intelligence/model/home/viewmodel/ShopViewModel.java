/*
 * Holds the shop screen's H5 page URL and its startLocation flag, both observable for data
 * binding. The Event tags let the shop page ask for sharing, a phone call, customer service, the
 * location permission prompt, map navigation or opening a web page.
 */
package com.velritra.run.intelligence.model.home.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;

public class ShopViewModel extends BaseViewModel {

    //商城H5
    public final ObservableField<String> pageUrl = new ObservableField<>();
    //定位判断
    public final ObservableField<Boolean> startLocation = new ObservableField<>();

    public ShopViewModel() {

        pageUrl.set("https://www.vendor.example/travel/shop-h5/#/home");

        // Location starts off and stays off until this flag is set to true.
        startLocation.set(false);
    }

    public static class Event extends BaseEvent {
        //调用分享
        public static final int shareEvent = 1001;
        //调用打电话
        public static final int callEvent = 1002;
        //调用客服
        public static final int customerEvent = 1003;
        //定位权限申请前弹窗
        public static final int reqLocationPerms = 1004;
        //拉起地图APP导航
        public static final int toAppNavi = 1005;        

        /**
         * These values match CircleViewModel.Event's web-page tags, but they belong to a different
         * event class.
         */
        public static final int openWebActivity = 1011;

        public static final int openWebActivityWithFull = 1012;        


        public Event(int tag, Object object) {
            super(tag, object);
        }
    }
}
