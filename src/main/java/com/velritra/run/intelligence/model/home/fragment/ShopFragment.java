/*
 * Hosts the in-app shop as a WebView page and links that page to native features. settingsWebView
 * takes the page address from the shared dictionary data, configures the WebView and exposes
 * MyJavascriptInterface to page script. Bridge calls arrive on a WebView background thread, so
 * most of them post ShopViewModel.Event objects, and subscribe handles those on the main thread by
 * showing share, permission and navigation popups or opening other screens. Location and payment
 * results come back as BaseEvent objects and are pushed into the page with evaluateJavascript.
 * MyWebViewClient switches between the loading and error views, and uses the current URL to decide
 * whether the back key stays inside the page.
 */
package com.velritra.run.intelligence.model.home.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.APKUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentShopBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.browser.activity.FullCircleOwnnerActivity;
import com.velritra.run.intelligence.model.home.bean.OpenWebBean;
import com.velritra.run.intelligence.model.home.bean.ShareBean;
import com.velritra.run.intelligence.model.home.bean.ShopLocationBean;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.ShopViewModel;
import com.velritra.run.intelligence.model.tailgservice.after_sale.LocationBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.ShareUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.qyapi.QYOptionsUtil;
import com.velritra.run.intelligence.view.dialog.DialogBindCarTips;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Pull-to-refresh is switched off in init and in every branch of onLoadResource, so onRefresh runs
 * only if other code turns refresh back on.
 */
public class ShopFragment extends BaseFragmentNew implements OnRefreshListener {
    private FragmentShopBinding mBinding;
    private ShopViewModel mViewModel;
    private HomeViewModel mHomeViewModel;
    /**
     * WeChat API handle used for both the share requests and the payment request; only the
     * one-argument constructor sets it.
     */
    private IWXAPI iwxapi;
    /**
     * Permission sets checked with EasyPermissions before the matching bridge action; perms guards
     * direct dialing, and locationPerms requires both fine and coarse location.
     */
    String[] cameraPerms = {Manifest.permission.CAMERA};
    String[] perms = {Manifest.permission.CALL_PHONE};
    String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Latest location fix from any tag-51 event, kept even when the page did not ask for it; the
     * navigation popup (tag 1005) uses it as the route start and will not open while it is null.
     */
    AMapLocation amapLocation = null;

    /**
     * Public no-argument constructor for framework recreation; it leaves iwxapi unset.
     */
    public ShopFragment() {
    }


    /**
     * Cached instance returned by getInstance; onDestroy clears it only when it still points at
     * the fragment being destroyed, so a newer instance is not dropped.
     */
    private static ShopFragment mInstance;

    public ShopFragment(IWXAPI iwxapi) {

        this.iwxapi = iwxapi;
    }

    /**
     * Creates the fragment on the first call only; later calls return the cached instance and
     * ignore the iwxapi argument.
     */
    public static ShopFragment getInstance(IWXAPI iwxapi) {
        if (mInstance == null) {
            mInstance = new ShopFragment(iwxapi);
        }
        return mInstance;
    }

    @Override
    public void init() {
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setEnableRefresh(false);
    }

    @Override
    public void setEventListener() {

        // The retry button, made visible by onReceivedError and toReload, reloads the dictionary
        // page address; onPageStarted then hides the error views again.
        mBinding.tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl(mViewModel.pageUrl.get());
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShopBinding.inflate(inflater, container, false);
        // ShopViewModel is scoped to this fragment and holds the page address and the
        // location-request flag. HomeViewModel comes from the mActivity owner, so the dictionary
        // data loaded there is visible here.
        mViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        mBinding.setViewModel(mViewModel);

        // mWebView must be assigned before settingsWebView, which configures and loads it.
        mWebView = mBinding.browserWebview;

        setupView();

        settingsWebView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void settingsWebView() {
        // Looks for the webview dictionary entry with the fixed label and takes its value as the
        // shop address; the first match wins. If the list is missing or empty, or no label
        // matches, pageUrl keeps the value it already held, and that value is loaded below.
        MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
        if (multipleTypeDictBean != null && multipleTypeDictBean.getWebview() != null && multipleTypeDictBean.getWebview().size() > 0) {
            List<DictBean> webviewList = multipleTypeDictBean.getWebview();
            if (webviewList != null && webviewList.size() > 0) {
                for (DictBean bean : webviewList) {
                    if ("发掘".equals(bean.getLabel())) {
                        String value = bean.getValue();
                        mViewModel.pageUrl.set(value);
                        break;
                    }
                }
            }
        } else {
            //数据字典中暂无所需的网页地址数据
            LogUtils.d("数据字典中暂无所需的网页地址数据");
        }


        // Settings are applied before the first loadUrl, so the initial page already runs with
        // JavaScript and DOM storage enabled.
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // 设置是否允许通过 file url 加载的 Javascript 读取全部资源(包括文件,http,https)
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置是否允许访问文件数据
        mWebSettings.setAllowFileAccess(true);
        // 设置是否允许通过 file url 加载的 Javascript 读取其他的本地文件
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        //提高渲染的优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //开启数据库存储 API
        mWebSettings.setDatabaseEnabled(true);
        //设置 DOM storage API 是否开启
        mWebSettings.setDomStorageEnabled(true);
        // With no cache, each load fetches the page from the network, including the reloads from
        // the retry button and onRefresh.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置自适应屏幕，两者合用 将图片调整到适合webview的大小
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //支持自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // An initial scale of 100 means 100 percent; it works together with the wide viewport and
        // overview mode set above.
        mWebView.setInitialScale(100);
        // The bridge is added before loadUrl because an interface added to a WebView becomes
        // visible to script only on the next page load. Page script reaches it as the global
        // object velritraAppJsInterface.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(getActivity()), "velritraAppJsInterface");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(mViewModel.pageUrl.get());
    }

    /**
     * Runs on the main thread for events posted by the bridge methods. Each tag selects one UI
     * action, and its object is cast to the type that tag's poster supplies: ShareBean,
     * LocationBean, OpenWebBean, String or null. Tags without a case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(ShopViewModel.Event event) {
        switch (event.getTag()) {
            // Share sheet with three targets. Every popup in this method closes itself after 10000
            // ms (10 s) if left untouched, and also closes on a tap outside it.
            case 1001:
                ShareBean shareBean = (ShareBean) event.getObject();
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_share_pup)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> pi.dismiss())
                        .clickListener(R.id.tv_share_wechat, (pi, view, holder) -> {
                            pi.dismiss();
                            // WeChat needs the thumbnail bytes before sending, so the request is
                            // built and sent only in onResourceReady; if the image never loads,
                            // nothing is sent.
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareBean.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareBean.getTitle();
                            msg.description = shareBean.getContent();

                            Glide.with(VelritraApplication.getInstance())
                                    .asBitmap()
                                    .load(shareBean.getImageUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                                      @Override
                                                      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                          // The thumbnail is the image scaled to 120 x 120
                                                          // pixels and encoded as PNG; 85 is passed through as
                                                          // the quality argument.
                                                          Bitmap thumbNail = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                                          msg.thumbData = ShareUtil.bitmapToBytes(thumbNail, Bitmap.CompressFormat.PNG, 85);
                                                          SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                          req.transaction = ShareUtil.buildTransaction("webpage");
                                                          req.message = msg;
                                                          // WXSceneSession sends to a single chat; the moments
                                                          // button below differs only in its scene.
                                                          req.scene = SendMessageToWX.Req.WXSceneSession;
                                                          iwxapi.sendReq(req);
                                                      }
                                                  }
                                    );
                        })
                        .clickListener(R.id.tv_share_wecha_moments, (pi, view, holder) -> {
                            pi.dismiss();
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareBean.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareBean.getTitle();
                            msg.description = shareBean.getContent();

                            Glide.with(VelritraApplication.getInstance())
                                    .asBitmap()
                                    .load(shareBean.getImageUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            Bitmap thumbNail = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            msg.thumbData = ShareUtil.bitmapToBytes(thumbNail, Bitmap.CompressFormat.PNG, 85);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msg;
                                            // The timeline scene posts to the user's moments feed
                                            // instead of a chat.
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_sina, (pi, view, holder) -> {
                            pi.dismiss();

                            LogUtil.i("share_douyin", "-----------------title:" + shareBean.getTitle());
                            LogUtil.i("share_douyin", "-----------------content:" + shareBean.getContent());
                            LogUtil.i("share_douyin", "-----------------url:" + shareBean.getUrl());
                            LogUtil.i("share_douyin", "-----------------getImageUrl:" + shareBean.getImageUrl());

                            // The third button shares the link as an HTML card to Douyin contacts.
                            // The image is passed as a URL, so no local thumbnail is built.
                            final DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                            final ContactHtmlObject htmlObject = new ContactHtmlObject();
                            htmlObject.setHtml(shareBean.getUrl());
                            htmlObject.setDiscription(shareBean.getContent());
                            htmlObject.setTitle(shareBean.getTitle());
                            htmlObject.setThumbUrl(shareBean.getImageUrl());

                            ShareToContact.Request  contactRequest = new ShareToContact.Request();
                            contactRequest.htmlObject = htmlObject;
                            //是否支持分享给通讯录好友
                            boolean isSupported = douYinOpenApi.isAppSupportShareToContacts();
                            // When the installed app does not support sharing to contacts, the tap
                            // only closes the sheet.
                            if (isSupported) {
                                //分享至通讯录
                                douYinOpenApi.shareToContacts(contactRequest);
                            }
                        })
                        .bindViewListener(holder -> holder.setText(R.id.tv_tip, "分享到"))
                        .create().show();
                break;
            // Shown by callWithPhone when the call permission is missing; confirming requests it
            // on this fragment with request code 4. The number is not kept, so the page must call
            // callWithPhone again after the grant.
            case 1002:
                PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            requestPermissions(perms, 4);
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "直接拨打电话需要电话权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create().show();
                break;
            case 1003:
                // Passes the ShareBean from toOnlineCustomer to QYOptionsUtil to open the
                // customer-service screen.
                ShareBean shareBeanService = (ShareBean) event.getObject();
                QYOptionsUtil.openServiceActivity(getContext(), 3, shareBeanService);
                break;
            // Location permission prompt. Cancel reports a missing position to the page through
            // setLocationErro; confirm asks EasyPermissions for both location permissions with
            // request code 647.
            case 1004:
                PopupCompat.get()
                        .asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                            setLocationErro();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            EasyPermissions.requestPermissions(getActivity(), "查看附近门店需要定位权限", 647, locationPerms);
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "查看附近门店需要定位权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create().show();
                break;
            case 1005:
                LocationBean locationBean = (LocationBean) event.getObject();

                // Navigation needs a start point, so if no fix exists yet the user sees a toast
                // and no popup opens.
                final String dStartCity;
                final LatLng startLatlng;
                if (amapLocation != null) {
                    startLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    dStartCity = amapLocation.getAddress();
                } else {
                    VelritraToast.show(getActivity(), "暂未获取到当前位置");
                    break;
                }

                // getAppNavigation has already checked that dlon and dlat parse as doubles. The
                // destination is treated as GPS coordinates and converted to the map SDK's system,
                // with longitude passed first.
                LatLng endLatlng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(locationBean.getDlon()), Double.valueOf(locationBean.getDlat()), CoordinateConverter.CoordType.GPS);
                String localName = locationBean.getDname();

                PopupCompat.get()
                        .asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_canel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_1, (pi, view, holder) -> {
                            LogUtil.i("zxu_sale", "--------------------------------- 打开高德地图: ");
                            // Each map button checks by package name that its app is installed
                            // before handing it the start point, start address, destination and
                            // destination name; otherwise it shows a toast. The sheet closes in
                            // both cases.
                            boolean installed = APKUtil.isInstall(mActivity, "com.autonavi.minimap");
                            if (installed) {
                                MapApiUtils.getInstance().openGaoDeNavi(mActivity, startLatlng.latitude, startLatlng.longitude, dStartCity, endLatlng.latitude, endLatlng.longitude, localName);
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装高德地图");
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_2, (pi, view, holder) -> {
                            LogUtil.i("zxu_sale", "--------------------------------- 打开腾讯地图: ");
                            boolean installed = APKUtil.isInstall(mActivity, "com.tencent.map");
                            if (installed) {
                                MapApiUtils.getInstance().openTencentMap(mActivity, startLatlng.latitude, startLatlng.longitude, dStartCity, endLatlng.latitude, endLatlng.longitude, localName);
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装腾讯地图");
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_3, (pi, view, holder) -> {
                            LogUtil.i("zxu_sale", "--------------------------------- 打开百度地图: ");
                            boolean installed = APKUtil.isInstall(mActivity, "com.baidu.BaiduMap");
                            if (installed) {
                                MapApiUtils.getInstance().openBaiDuNavi(mActivity, startLatlng.latitude, startLatlng.longitude, dStartCity, endLatlng.latitude, endLatlng.longitude, localName);
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装百度地图");
                            }
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_1, "高德地图");
                            holder.setText(R.id.tv_2, "腾讯地图");
                            holder.setText(R.id.tv_3, "百度地图");
                            holder.setText(R.id.tv_canel, "取消");
                        })
                        .create().show();

                break;
            // Opens FullCircleOwnnerActivity with the address, title and full-screen flag from the
            // three-argument toWebActivity.
            case 1012:
                OpenWebBean openfullcircleBean = (OpenWebBean) event.getObject();
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.url = openfullcircleBean.getPageUrl();
                intentMsg.fullScreen = openfullcircleBean.getFullScreen();
                intentMsg.pageTitle = openfullcircleBean.getTitle();
                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                break;
            // From the one-argument toWebActivity: only the address and a fixed title prefix are
            // set, and the other IntentMsg fields keep their defaults.
            case 1011:
                String url = (String) event.getObject();
                IntentMsg intentMsgCommon = new IntentMsg();
                intentMsgCommon.pageTitle = "商城-";
                intentMsgCommon.url = url;
                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsgCommon);
                break;
        }

    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted there, so this
     * runs after the poster has returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent event) {
        switch (event.getTag()) {
            // Tags 81, 1297, 1298 and 80 all ask the page for payment status by calling its
            // getPayStatus function; 80 is the tag aliPay posts once the payment call returns. The
            // script's result is only logged.
            case 81:
            case 1297:
            case 1298:
                mWebView.evaluateJavascript("javascript:getPayStatus()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        LogUtil.i("zxu_shop", "--------------------------------- onReceiveValue:" + value);
                    }
                });
                break;
            case 80:
                mWebView.evaluateJavascript("javascript:getPayStatus()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //此处为 js 返回的结果
                        LogUtil.i("zxu_shop", "--------------------------------- onReceiveValue:" + value);
                    }
                });
                break;
            case 51:
                // Every fix is stored for the navigation popup, but it is forwarded to the page
                // only while startLocation is true, that is, while a request from toLocation or
                // the startLocation bridge call is still open.
                amapLocation = (AMapLocation) event.getObject();
                LogUtil.i("velritra_shop", "------------------ 商城 Latitude:" + amapLocation.getLatitude()
                        + "  Longitude:" + amapLocation.getLongitude()
                        + " getAddress:" + amapLocation.getAddress()
                        + " getProvince:" + amapLocation.getProvince()
                        + " getCity:" + amapLocation.getCity()
                        + " getDistrict:" + amapLocation.getDistrict());

                // Clearing the flag, cancelling the 5 s timeout and stopping the service give the
                // page one answer per request. Example: a fix 2 s after toLocation is sent from
                // here; a fix at 6 s comes after the timeout has already cleared the flag, so only
                // amapLocation is updated.
                if (mViewModel.startLocation.get()) {
                    mViewModel.startLocation.set(false);
                    handler.removeCallbacks(locationTimeoutRunnable);
                    MyLocationService.getInstant().stopLocation();
                    ShopLocationBean shopLocationBean = new ShopLocationBean();
                    shopLocationBean.setLatitude(amapLocation.getLatitude());
                    shopLocationBean.setLongitude(amapLocation.getLongitude());
                    shopLocationBean.setAddress(amapLocation.getAddress());
                    shopLocationBean.setProvince(amapLocation.getProvince());
                    shopLocationBean.setCity(amapLocation.getCity());
                    shopLocationBean.setArea(amapLocation.getDistrict());
                    String toJson = GsonUtils.toJson(shopLocationBean);
                    LogUtil.i("velritra_shop", "--------------------------------- request:" + toJson);
                    // Gson's output is a JSON object, which is also a valid JavaScript object
                    // literal, so it goes into the call unquoted, as in updateAppPosition({...}).
                    mWebView.evaluateJavascript("javascript:" + "updateAppPosition" + "(" + toJson + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //此处为 js 返回的结果
                            LogUtil.i("velritra_shop", "--------------------------------- onReceiveValue:" + value);
                        }
                    });
                }
                break;
            // 649 and 648 report a denied or a granted location permission. A denial sends an
            // empty position; a grant starts a timed location request.
            case 649:
                LogUtil.i("velritra_shop", "--------------------------------- faild");
                setLocationErro();
                break;
            case 648:
                //请求定位权限_成功
                LogUtil.i("velritra_shop", "--------------------------------- succ");
                toLocation();
                break;
        }

    }

    /**
     * Handler on the looper of the thread that builds the fragment. The timeout runnable is posted
     * to it, and a message with what 1 triggers toLocationTimeOut.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handler.removeCallbacks(locationTimeoutRunnable);
                toLocationTimeOut();
            }
        }
    };


    /**
     * Runs once the 5 s delay set in toLocation has passed, and hands over through a what=1
     * message instead of calling toLocationTimeOut directly.
     */
    Runnable locationTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnable1: 超时时间");
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    /**
     * Starts a location request limited to 5000 ms (5 * 1000). The timeout is posted before the
     * service starts, so any fix that arrives finds it in place to cancel. The flag tells the
     * tag-51 handler to forward that fix.
     */
    void toLocation() {
        LogUtil.i("velritra_shop", "--------------------------------- toLocation");
        handler.postDelayed(locationTimeoutRunnable, 5 * 1000);
        mViewModel.startLocation.set(true);
        MyLocationService.getInstant().startLocation();
    }

    /**
     * Reached when no fix arrived within 5 s. It ends the request and sends the page a
     * ShopLocationBean with no fields set, so the page can treat the position as unknown.
     */
    void toLocationTimeOut() {
        LogUtil.i("velritra_shop", "--------------------------------- toLocationTimeOut");
        mViewModel.startLocation.set(false);
        MyLocationService.getInstant().stopLocation();
        ShopLocationBean shopLocationBean = new ShopLocationBean();
        String toJson = GsonUtils.toJson(shopLocationBean);
        LogUtil.i("velritra_shop", "--------------------------------- request:" + toJson);
        mWebView.evaluateJavascript("javascript:" + "updateAppPosition" + "(" + toJson + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
                LogUtil.i("velritra_shop", "--------------------------------- onReceiveValue:" + value);
            }
        });
    }

    /**
     * Sends the same empty position as the timeout but leaves the location service and the flag
     * alone; used when the user declines the permission or it is denied.
     */
    void setLocationErro() {
        LogUtil.i("velritra_shop", "--------------------------------- setLocationErro");
        ShopLocationBean shopLocationBean = new ShopLocationBean();
        String toJson = GsonUtils.toJson(shopLocationBean);
        LogUtil.i("velritra_shop", "--------------------------------- request:" + toJson);
        mWebView.evaluateJavascript("javascript:" + "updateAppPosition" + "(" + toJson + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
                LogUtil.i("velritra_shop", "--------------------------------- onReceiveValue:" + value);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Once the pending timeout is removed here, a request still open when the fragment stops
        // never times out by itself; a later tag-51 fix still answers it while the flag is true.
        handler.removeCallbacks(locationTimeoutRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
        // Releases the WebView and stops location updates, along with clearing the instance cache
        // above.
        mWebView.destroy();
        MyLocationService.getInstant().stopLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("velritra_shop", "--------------------------------- ShopFragment onActivityResult");
    }

    /**
     * Page callbacks that switch between the loading animation, the page and the error views, and
     * that route link taps.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the shop page's host load here; any other link is handed to another app.
            String host = Uri.parse(String.valueOf(mViewModel.pageUrl.get())).getHost();
            // Returning true in both branches stops the WebView from loading the link by itself;
            // same-host links are loaded explicitly. When pageUrl is null, String.valueOf gives
            // the text null, whose parsed host is null, so every link leaves the app.
            if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                mWebView.loadUrl(url);
            } else {
                try {
                    // Other hosts, and schemes without a host such as tel, go to whichever app
                    // handles ACTION_VIEW. If no app does, the exception is printed and the tap
                    // has no effect.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.i("zxu_shop", "--------------------------------- onPageStarted : " + url);

            // Each new page start shows the WebView again, hides any error views left by a failed
            // load and starts the loading animation.
            mBinding.browserWebview.setVisibility(View.VISIBLE);
            mBinding.ivUnload.setVisibility(View.GONE);
            mBinding.tvUnload.setVisibility(View.GONE);
            mBinding.tvLoadAgain.setVisibility(View.GONE);
            mBinding.lavLoad.setVisibility(View.VISIBLE);
            mBinding.tvLoad.setVisibility(View.VISIBLE);
            mBinding.lavLoad.playAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i("zxu_shop", "--------------------------------- onPageFinished : " + url);
            // The animation is reset to frame 0 and stopped, so the next onPageStarted plays it
            // from the beginning. The WebView was already made visible in onPageStarted.
            mBinding.lavLoad.setVisibility(View.GONE);
            mBinding.tvLoad.setVisibility(View.GONE);
            mBinding.lavLoad.setProgress(0);
            mBinding.lavLoad.pauseAnimation();
            mBinding.lavLoad.cancelAnimation();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtil.i("zxu_shop", "--------------------------------- onReceivedError : " + errorCode);

            // Hides the page and shows the error views with the retry button; they stay until the
            // next load starts.
            mBinding.browserWebview.setVisibility(View.GONE);
            mBinding.ivUnload.setVisibility(View.VISIBLE);
            mBinding.tvUnload.setVisibility(View.VISIBLE);
            mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            LogUtil.i("zxu_shop", "--------------------------------- onLoadResource 1: " + view.getUrl());
            // Runs for every resource but decides by the WebView's current URL. The shop's root
            // address, with or without a trailing slash, or any URL containing home counts as a
            // top-level page: it posts 1006 true and leaves the back key to the activity. Any
            // other URL posts 1006 false and lets the WebView handle back. Refresh stays disabled
            // in all three branches.
            if ((mViewModel.pageUrl.get() + "/").equals(view.getUrl())
                    || view.getUrl() == (mViewModel.pageUrl.get() + "/")
                    || mViewModel.pageUrl.get().equals(view.getUrl())
                    || view.getUrl() == mViewModel.pageUrl.get()) {
                mBinding.srlList.setEnableRefresh(false);
                EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
                setOnKeyLis(false);
            } else if (view.getUrl().contains("home")) {
                mBinding.srlList.setEnableRefresh(false);
                EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
                setOnKeyLis(false);
            } else {
                mBinding.srlList.setEnableRefresh(false);
                EventBus.getDefault().post(new HomeViewModel.Event(1006, false));
                setOnKeyLis(true);
            }
            super.onLoadResource(view, url);
        }
    }

    public void setupView() {
        // Sets the loading animation's assets from the shopload folder at normal speed; this must
        // happen before the first onPageStarted plays it.
        mBinding.lavLoad.setImageAssetsFolder("shopload");
        mBinding.lavLoad.setAnimation("shopload/data.json");
        mBinding.lavLoad.setSpeed(1);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the refresh indicator at once and reloads the shop address from the start.
        mBinding.srlList.finishRefresh();
        mWebView.loadUrl(mViewModel.pageUrl.get());
    }

    /**
     * Sets whether the WebView, not the activity, receives the back key. When on, the view takes
     * focus and consumes every back key-down: it goes back in history when it can and otherwise
     * does nothing, so the activity never sees it. When off, the listener is removed and back
     * reaches the activity.
     */
    public void setOnKeyLis(boolean onKeyLis) {
        mWebView.setFocusableInTouchMode(onKeyLis);
        if (onKeyLis) {
            mWebView.requestFocus();
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (mBinding.browserWebview.canGoBack()) {
                                mBinding.browserWebview.goBack();// 返回前一个页面
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        } else {
            mWebView.setOnKeyListener(null);
        }


    }

    private class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;

        }

        @JavascriptInterface
        public String getAppLoginToken() {
            // Returns the login token only while the WebView shows a page on the shop's origin;
            // otherwise, or if the check fails, it returns an empty string.
            if (!isOpenedPage()) {
                return "";
            }
            return PrefsUtil.getToken();
        }

        private boolean isOpenedPage() {
            // getUrl must be called on the UI thread, so the lookup runs there through a
            // FutureTask while this bridge thread blocks on get() for the answer. An exception
            // from the task counts as not on the shop page.
            FutureTask<String> task = new FutureTask<>(() -> mWebView.getUrl());
            ThreadUtils.runOnUiThread(task);
            String current;
            try {
                current = task.get();
            } catch (Exception e) {
                return false;
            }
            Uri expected = Uri.parse(String.valueOf(mViewModel.pageUrl.get()));
            Uri actual = Uri.parse(String.valueOf(current));
            // Host and scheme are compared ignoring case, and ports must match exactly. getPort is
            // -1 when the URL names no port, so the same address written with :443 and without a
            // port gives 443 and -1 and does not match.
            return expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && String.valueOf(expected.getScheme()).equalsIgnoreCase(actual.getScheme())
                    && expected.getPort() == actual.getPort();
        }

        @JavascriptInterface
        public String getAccessToken() {
            // Returns the access_token field of the platform token that PrefsUtil keeps.
            String access_token = PrefsUtil.getPlatfromToken().getAccess_token();
            return access_token;
        }

        @JavascriptInterface
        public void notifyTokenInvalid() {
            hintTokenInvalid();
        }

        @JavascriptInterface
        public void showAppLoading() {
            // The loading views must change on the UI thread, so both calls are forwarded through
            // ThreadUtils.
            ThreadUtils.runOnUiThread(() -> showLoading());
        }

        @JavascriptInterface
        public void hideAppLoading() {
            ThreadUtils.runOnUiThread(() -> hideLoading());
        }

        @JavascriptInterface
        public void finishActivity() {
            getActivity().finish();
        }

        @JavascriptInterface
        public String getLanguage() {

            String language = "";

            Locale locale = LanguageUtil.getLocale(mActivity);

            // The locale from LanguageUtil maps to zh_CN only when it equals Locale.CHINESE; every
            // other locale gives en_US.
            if (Locale.CHINESE.equals(locale)) {
                language = "zh_CN";
            } else {
                language = "en_US";
            }
            return language;

        }

        @JavascriptInterface
        public void showDialogBindCarTips() {
            new DialogBindCarTips(mActivity).show(getActivity().getSupportFragmentManager());
        }

        @JavascriptInterface
        public void hideNavigationBar() {
            // Has the same effects onLoadResource applies to a sub page: it posts 1006 false and
            // lets the WebView handle back. showNavigationBar below reverses both.
            EventBus.getDefault().post(new HomeViewModel.Event(1006, false));
            setOnKeyLis(true);
        }

        @JavascriptInterface
        public void showNavigationBar() {
            EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
            setOnKeyLis(false);
        }

        @JavascriptInterface
        public void shareCommodities(String title, String content, String url, String imageUrl) {
            // Share and customer-service requests are posted as ShopViewModel events so the popup
            // or screen opens on the main thread.
            ShareBean shareBean = new ShareBean(title, content, url, imageUrl);
            EventBus.getDefault().post(new ShopViewModel.Event(1001, shareBean));
        }

        @JavascriptInterface
        public void callWithPhone(String phone) {
            // With the call permission, PhoneUtils.dial runs at once. Without it, the number from
            // the page is dropped and the permission popup (1002) opens instead.
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                PhoneUtils.dial(phone);
            } else {
                EventBus.getDefault().post(new ShopViewModel.Event(1002, null));
            }

        }

        @JavascriptInterface
        public void weChatPay(String packageValue, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String extData) {
            //微信支付
            PayReq payReq = new PayReq();
            // Fills a WeChat PayReq from the fields the page supplies and sends it through iwxapi;
            // appId is the constant set here, not a value from the page.
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.packageValue = packageValue;
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timeStamp;
            payReq.sign = sign;
            payReq.extData = extData;
            iwxapi.sendReq(payReq);
        }

        @JavascriptInterface
        public void aliPay(String alipayOrder) {
            LogUtil.i("zxu_shop", "--------------------------------- aliPay : " + alipayOrder);
            // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread.
            // Whatever the outcome, BaseEvent 80 is posted afterwards, and the tag-80 branch then
            // asks the page for the payment status.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(mActivity);
                    // 调用支付接口
                    alipay.payV2(alipayOrder, true);
                    EventBus.getDefault().post(new BaseEvent(80));
                }
            };
            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        @JavascriptInterface
        public void requestCAMERAPermission() {
            // Acts only when the camera permission is missing: it requests the permission on this
            // fragment with code 515 and shows a toast saying why.
            if (!EasyPermissions.hasPermissions(mActivity, cameraPerms)) {
                ShopFragment.this.requestPermissions(cameraPerms, 515);
                VelritraToast.show(getActivity(), "扫描需要相机权限");
            }
        }

        @JavascriptInterface
        public void toReload() {
            LogUtil.i("velritra_shop", "--------------------------------- toReload");
            // The error views are switched through the handler so the view changes happen on its
            // thread rather than the bridge thread; the user then reloads with the retry button.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.browserWebview.setVisibility(View.GONE);
                    mBinding.ivUnload.setVisibility(View.VISIBLE);
                    mBinding.tvUnload.setVisibility(View.VISIBLE);
                    mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void toOnlineCustomer(String title, String content, String url, String imageUrl) {
            ShareBean shareBean = new ShareBean(title, content, url, imageUrl);
            EventBus.getDefault().post(new ShopViewModel.Event(1003, shareBean));
        }


        @JavascriptInterface
        public Boolean hasLocationPerms() {
            LogUtil.i("velritra_shop", "--------------------------------- hasLocationPerms");
            // Reports whether both location permissions are held, without prompting the user.
            boolean locationResult = EasyPermissions.hasPermissions(mActivity, locationPerms);
            return locationResult;
        }

        @JavascriptInterface
        public void reqLocationPerms() {
            LogUtil.i("velritra_shop", "--------------------------------- reqLocationPerms");
            EventBus.getDefault().post(new ShopViewModel.Event(1004, null));
        }

        @JavascriptInterface
        public void startLocation() {
            LogUtil.i("velritra_shop", "--------------------------------- startLocation");
            // Unlike reqPermsAndStartLocation, this sets the flag and starts the service without a
            // timeout, so the page gets a position only when a fix arrives.
            mViewModel.startLocation.set(true);
            MyLocationService.getInstant().startLocation();
        }

        @JavascriptInterface
        public void reqPermsAndStartLocation() {
            LogUtil.i("velritra_shop", "--------------------------------- reqPermsAndStartLocation");
            boolean hasPermissions = EasyPermissions.hasPermissions(mActivity, locationPerms);
            // With both permissions a timed request starts through toLocation; otherwise the
            // permission popup (1004) opens.
            if (hasPermissions) {
                toLocation();
            } else {
                EventBus.getDefault().post(new ShopViewModel.Event(1004, null));
            }
        }

        @JavascriptInterface
        public void getAppNavigation(String str) {
            LogUtil.i("velritra_shop", "--------------------------------- getAppNavigation    str : " + str);
            Gson gson = new Gson();
            LocationBean locationBean;
            // Malformed JSON, an empty string that parses to null, or a dlon or dlat that is
            // missing or not a number throws a RuntimeException, and the request is dropped
            // silently. The 1005 handler therefore only receives coordinates that parse.
            try {
                locationBean = gson.fromJson(str, LocationBean.class);
                Double.valueOf(locationBean.getDlon());
                Double.valueOf(locationBean.getDlat());
            } catch (RuntimeException e) {
                return;
            }
            EventBus.getDefault().post(new ShopViewModel.Event(1005, locationBean));
        }

        @JavascriptInterface
        public void toWebActivity(String url) {
            EventBus.getDefault().post(new ShopViewModel.Event(1011, url));
        }

        @JavascriptInterface
        public void toWebActivity(String url, String title, boolean fullScreen) {
            OpenWebBean openWebBean = new OpenWebBean(url, title, fullScreen);
            EventBus.getDefault().post(new ShopViewModel.Event(1012, openWebBean));
        }

        @JavascriptInterface
        public String getVersionCode() {
            // The value is returned as a String, so page script receives text, not a number.
            String code = String.valueOf(1063);
            LogUtil.i("velritra_shop", "--------------------------------- getVersionCode    code : " + code);
            return code;
        }

        @JavascriptInterface
        public void toUpdateApp(String url) {
            // Posts BaseEvent 768 with the given address for another subscriber; this fragment's
            // own BaseEvent handler has no case for 768.
            EventBus.getDefault().post(new BaseEvent(768, url));
        }
    }
}
