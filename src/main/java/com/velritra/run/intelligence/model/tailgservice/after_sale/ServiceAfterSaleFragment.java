/*
 * Hosts a configured after-sale web page inside a fragment and connects it to device features such
 * as location, phone dialling, camera and gallery permissions and map-app navigation. onCreateView
 * reads the page address from the cached basic dictionary, configures the WebView, loads the page
 * and registers for EventBus events. The page calls methods on the JavaScript bridge, and several
 * of them check that the current page shares scheme, host and port with the configured address.
 * Bridge methods that need a dialog post a BaseEvent, and onSubscribe handles it on the main
 * thread by showing a bottom sheet or starting navigation. The WebView client keeps
 * pull-to-refresh, the loading animation, the error views and back-key handling in step with the
 * page currently shown.
 */
package com.velritra.run.intelligence.model.tailgservice.after_sale;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.APKUtil;
import com.renlatec.util.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityServiceAfterSaleBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.util.CoordinateUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.WebCameraHelper;
import com.velritra.run.intelligence.view.ScrollWebView;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own pull-to-refresh listener and as the EasyPermissions callback, so refresh
 * gestures and permission results both come back into this class.
 */
public class ServiceAfterSaleFragment extends BaseFragment implements OnRefreshListener, EasyPermissions.PermissionCallbacks {

    private ActivityServiceAfterSaleBinding mBinding;
    private ServiceAfterSaleViewModel mViewModel;

    //H5  start
    public ScrollWebView mWebView;
    /**
     * Kept after settingsWebView so the settings object is configured once, before the first load.
     */
    private WebSettings mWebSettings;
    private IX5WebSettingsExtension mSettingsExtension;
    /**
     * Written by onPageStarted and read by isServicePageOrigin from the bridge methods; volatile
     * makes the newest value visible to whichever thread the bridge runs on.
     */
    private volatile String mCurrentPageUrl;
    //H5  end

    AMapLocation mAMapLocation = null;//声明AMapLocation对象
    /**
     * Requested with code 2 from the setupView dialog; onPermissionsGranted starts location for
     * that code.
     */
    String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Checked by callWithPhone and requested with code 4 from the tag 583 dialog.
     */
    String[] perms = {Manifest.permission.CALL_PHONE,};
    /**
     * Checked by requestCAMERAPermission and requested with code 515 from the tag 584 dialog.
     */
    String[] cameraPerms = {Manifest.permission.CAMERA};


    public static ServiceAfterSaleFragment getInstance() {
        return new ServiceAfterSaleFragment();
    }

    /**
     * Order matters: the ViewModel must exist before settingsWebView writes pageUrl into it and
     * loads that URL, and mWebView must be assigned before settingsWebView configures it. EventBus
     * registration here is paired with unregistration in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityServiceAfterSaleBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(ServiceAfterSaleViewModel.class);
        mBinding.setViewModel(mViewModel);
        mWebView = mBinding.browserWebview;
        setupView();
        settingsWebView();
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh layout is wired here, after the view exists, and not in onCreateView.
        init();
    }

    void init() {
        // Only pull-down refresh is used; there is no paged content to load more of.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
    }

    @Override
    public void addEventListener() {
        mBinding.tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads the configured address, not the URL that failed, so a
                // broken sub-page always returns the user to the start page.
                mWebView.loadUrl(mViewModel.pageUrl.get());
            }
        });
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The toast shows whatever getContentIfNotHandled returns for the newest message
                // event.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    //开启定位
    private void startLocationEvent() {
        // The result arrives later as an EventBus event that onSubscribe handles.
        MyLocationService.getInstant().startLocation();
    }

    //当前页面是否与配置的售后服务页面同源
    private boolean isServicePageOrigin() {
        // Guards the bridge methods that hand out the token, the location, navigation or dialling,
        // by comparing the configured pageUrl with the URL recorded in onPageStarted. Either being
        // null gives false.
        String base = mViewModel.pageUrl.get();
        String current = mCurrentPageUrl;
        if (base == null || current == null) {
            return false;
        }
        Uri baseUri = Uri.parse(base);
        Uri currentUri = Uri.parse(current);
        // Scheme and host are compared without case, but the ports must match exactly. Uri.getPort
        // returns -1 when no port is written, so a configured address without a port does not
        // match the same host written with an explicit port.
        return baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(currentUri.getScheme())
                && baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(currentUri.getHost())
                && baseUri.getPort() == currentUri.getPort();
    }

    /**
     * Prepares the loading animation, then makes sure a location is available: it reuses the
     * service's cached location if there is one; otherwise it starts location when permission is
     * held and GPS is on, shows a toast when GPS is off, or shows a dialog that asks for location
     * permission.
     */
    public void setupView() {
        mBinding.lavLoad.setImageAssetsFolder("shopload");
        mBinding.lavLoad.setAnimation("shopload/data.json");
        mBinding.lavLoad.setSpeed(1f);


        //没有位置信息，需要去拿位置信息
        if (null == MyLocationService.getInstant().getAMapLocation()) {
            // Both fine and coarse location must already be granted for this branch to be taken.
            if (EasyPermissions.hasPermissions(mActivity, locationPerms)) { //已经有位置权限了
                boolean isOpen = MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity);
                if (isOpen) {  //GPS已开启，开启定位
                    startLocationEvent();
                } else { //GPS没有开启，提示要手动开启才可以获取到位置信息
                    VelritraToast.show(mActivity, "售后服务需要打开位置信息");
                }
            } else { //还没有位置权限
                // The sheet closes itself after 10000 ms. Only the confirm button leads to a
                // system permission request.
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, v, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                            // Fragment.requestPermissions sends the result back to this fragment's
                            // onRequestPermissionsResult, and EasyPermissions passes it on with
                            // code 2.
                            requestPermissions(locationPerms, 2);
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "售后服务需要定位权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create()
                        .show();
            }
        } else {
            // The cached location fills mAMapLocation immediately, so the page can read it through
            // getCurrentLocation without waiting for an event.
            mAMapLocation = MyLocationService.getInstant().getAMapLocation();
            LogUtil.i("dev_sale", "--------------------------------- setupView : " + mAMapLocation.getAddress());
            LogUtil.i("dev_sale", "--------------------------------- setupView : " + mAMapLocation.getCity());
            LogUtil.i("dev_sale", "--------------------------------- setupView : " + mAMapLocation.getLatitude());
            LogUtil.i("dev_sale", "--------------------------------- setupView : " + mAMapLocation.getLongitude());
        }
    }

    /**
     * Looks up the page address, applies the WebView settings, installs the bridge and clients,
     * loads the page and links the scroll position to pull-to-refresh.
     */
    private void settingsWebView() {
        MultipleTypeDictBean dictBean = PrefsUtil.getAllBasicDictData();
        // If the dictionary or its webview list is missing or empty, pageUrl keeps its ViewModel
        // value, and that value is what gets loaded.
        if (dictBean != null && dictBean.getWebview() != null && dictBean.getWebview().size() > 0) {
            List<DictBean> webviewList = dictBean.getWebview();
            if (webviewList != null && webviewList.size() > 0) {
                // The first entry whose label equals the fixed label wins; any later duplicates
                // are ignored.
                for (DictBean item : webviewList) {
                    if ("售后服务".equals(item.getLabel())) {
                        String serviceUrl = item.getValue();
                        mViewModel.pageUrl.set(serviceUrl);
                        break;
                    }
                }
            }
        } else {
            LogUtils.d("数据字典中暂无所需的网页地址数据");
        }

        // JavaScript and DOM storage are needed by the page and its bridge calls.
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // All three file-access switches are off, so the page cannot read local files through file
        // URLs.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setAppCacheEnabled(false);//是否使用缓存
        mWebSettings.setDatabaseEnabled(true);//开启数据库存储
        mWebSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // With caching off, every load and refresh fetches the page again from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        // 启用刘海屏支持
        mSettingsExtension = mWebView.getSettingsExtension();//setDisplayCutoutEnable flag: true全屏支持，反之不支持。
        if (mSettingsExtension != null) {
            mSettingsExtension.setDisplayCutoutEnable(true);//支持刘海屏全屏显示
        }

        mWebView.setInitialScale(100);//这样就是强制改变了WebView的缩放比例
        // The page reaches these methods as window.velritraAppJsInterface; the bridge is added
        // before the first loadUrl so it exists when the page's scripts run.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(getActivity()), "velritraAppJsInterface");
        mWebView.setWebViewClient(new MyWebViewClient());
        // Both clients are set before the first load, so the first page start already updates the
        // loading views and mCurrentPageUrl.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        //加载设置好的地址页面
        mWebView.loadUrl(mViewModel.pageUrl.get());

        // Refresh is allowed only when the page is scrolled to the top (offset 0), so a downward
        // swipe inside a scrolled page scrolls the page instead. onLoadResource writes the same
        // flag, and whichever call comes last wins.
        mWebView.setOnScrollListener(new ScrollWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int l) {
                int scrolY = l;
                if (scrolY == 0) {
                    mBinding.srlList.setEnableRefresh(true);
                } else {
                    mBinding.srlList.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * Tracks page state: records the current URL, toggles pull-to-refresh and back handling per
     * URL, shows and hides the loading and error views, and decides where link clicks open.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            LogUtil.i("dev_sale", "--------------------------------- onLoadResource 1: " + view.getUrl());
            // Runs for every resource the page loads, so this check repeats many times per page.
            // The configured URL, with or without a trailing slash, counts as the start page.
            if ((mViewModel.pageUrl.get() + "/").equals(view.getUrl())
                    || (view.getUrl() == mViewModel.pageUrl.get() + "/")
                    || (mViewModel.pageUrl.get()).equals(view.getUrl())
                    || (view.getUrl() == mViewModel.pageUrl.get())
            ) {
                mBinding.srlList.setEnableRefresh(true);//启用下拉刷新功能
                setOnKeyLis(false);//禁用回退逻辑
            } else {
                // A URL ending in this fragment path is also treated as the start page, for
                // example when the page changes its hash route back to its root.
                if (view.getUrl().endsWith("velritra-afterSale-service/#/")) {
                    mBinding.srlList.setEnableRefresh(true);//启用下拉刷新功能
                    setOnKeyLis(false);//禁用回退逻辑
                } else {
                    mBinding.srlList.setEnableRefresh(false);
                    setOnKeyLis(true);//启用回退监听
                }
            }
            // On any other page refresh is off and the back key walks the WebView history instead
            // of leaving the screen.
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the service page's host load here; any other link is handed to another app.
            String host = Uri.parse(String.valueOf(mViewModel.pageUrl.get())).getHost();
            // When pageUrl is null, String.valueOf turns it into the text "null", which has no
            // host, so every link is handed to another app.
            if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                mWebView.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true for every URL means the WebView never navigates on its own; same-host
            // pages are loaded explicitly with loadUrl above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before anything else, so origin checks made by bridge calls during this
            // load already see the new URL.
            mCurrentPageUrl = url;
            super.onPageStarted(view, url, favicon);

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

            // Hides the loader and resets the animation to frame zero so the next page start plays
            // it from the beginning.
            mBinding.lavLoad.setVisibility(View.GONE);
            mBinding.tvLoad.setVisibility(View.GONE);
            mBinding.lavLoad.setProgress(0);
            mBinding.lavLoad.pauseAnimation();
            mBinding.lavLoad.cancelAnimation();

        }

        //加载出错的处理，对用户来说体验更好
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Replaces the WebView with the error image, text and retry button; onPageStarted
            // reverses this on the next load.
            mBinding.browserWebview.setVisibility(View.GONE);
            mBinding.ivUnload.setVisibility(View.VISIBLE);
            mBinding.tvUnload.setVisibility(View.VISIBLE);
            mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Routes file inputs on the page to WebCameraHelper, which shows the picker options and
     * receives the callback that will deliver the chosen file.
     */
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * The single-Uri callback goes into mUploadMessage; the Uri-array form used by
         * onShowFileChooser goes into mUploadCallbackAboveL.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
            WebCameraHelper.getInstance().showOptions(getActivity());
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
            WebCameraHelper.getInstance().showOptions(getActivity());

        }

        @Override
        public boolean onShowFileChooser(
                WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {

            // Returning true tells the WebView that the app now owns filePathCallback and will
            // deliver the result to it.
            WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
            WebCameraHelper.getInstance().showOptions(getActivity());
            return true;
        }
    }
    //定义JS需要调用的方法
    //被JS调用的方法必须加入@JavascriptInterface注解

    private class MyJavascriptInterface {
        /**
         * The activity passed in from settingsWebView.
         */
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Returns an empty string unless the current page shares origin with the configured page,
         * so pages on other hosts get no login token.
         */
        @JavascriptInterface
        public String getAppLoginToken() {
            if (!isServicePageOrigin()) {
                return "";
            }
            return PrefsUtil.getToken();
        }


        @JavascriptInterface
        public void showAppLoading() {
            // Bridge calls can come in off the UI thread, so view work is posted to it.
            ThreadUtils.runOnUiThread(() -> {
                showLoading();
            });
        }

        @JavascriptInterface
        public void hideAppLoading() {
            ThreadUtils.runOnUiThread(() -> {
                hideLoading();
            });
        }

        /**
         * Closes the hosting activity, not only this fragment.
         */
        @JavascriptInterface
        public void finishActivity() {
            getActivity().finish();
        }

        //获取当前位置经纬度（WGS84），以JSON返回
        @JavascriptInterface
        public String getCurrentLocation() {
            // Returns JSON of a LocationBean; when there is no location yet or the origin differs,
            // the bean is serialized without any fields filled in.
            LocationBean locationBean = new LocationBean();

            // The stored AMap location is passed through CoordinateUtils.gcj02_To_Wgs84 before its
            // latitude and longitude are written as strings; the address and city are copied as
            // they are.
            if (null != mAMapLocation && isServicePageOrigin()) {
                CoordinateUtils.LocateInfo mWGS84 = CoordinateUtils.gcj02_To_Wgs84(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());

                locationBean.setSlat(String.valueOf(mWGS84.getLatitude()));
                locationBean.setSlon(String.valueOf(mWGS84.getLongitude()));
                locationBean.setSname(mAMapLocation.getAddress());
                locationBean.setsCity(mAMapLocation.getCity());
            }

            Gson gson = new Gson();
            String json = gson.toJson(locationBean);
            LogUtil.i("dev_sale", "--------------------------------- getCurrentLocation    json : " + json);
            return json;
        }

        //H5传入目的地信息，弹出地图导航选择
        @JavascriptInterface
        public void getAppNavigation(String str) {
            LogUtil.i("dev_sale", "--------------------------------- getAppNavigation    str : " + str);
            // Pages that fail the origin check cannot open the navigation sheet.
            if (!isServicePageOrigin()) {
                return;
            }
            Gson gson = new Gson();
            LocationBean locationBean;
            try {
                // Gson returns null for an empty or "null" string, and the getter call below then
                // throws a NullPointerException, which the catch also covers.
                locationBean = gson.fromJson(str, LocationBean.class);
                // The parsed values are discarded; these calls only check that both destination
                // coordinates are numeric, so onSubscribe can parse them without failing. A
                // missing field throws NullPointerException and non-numeric text throws
                // NumberFormatException, and both end the call.
                Double.valueOf(locationBean.getDlon());
                Double.valueOf(locationBean.getDlat());
            } catch (RuntimeException e) {
                LogUtil.i("dev_sale", "--------------------------------- getAppNavigation    invalid data");
                return;
            }
            // Tag 576 is handled in onSubscribe on the main thread, where the navigation sheet is
            // built.
            EventBus.getDefault().post(new BaseEvent(576, locationBean));
        }

        //H5调用手机拨号
        @JavascriptInterface
        public void callWithPhone(String str) {
            // Dialling is allowed only from the configured origin.
            if (!isServicePageOrigin()) {
                return;
            }
            // With CALL_PHONE granted the number goes straight to PhoneUtils.dial; otherwise tag
            // 583 shows the dialog that requests it.
            if (EasyPermissions.hasPermissions(ServiceAfterSaleFragment.this.getContext(), perms)) { //已经有电话权限了
                PhoneUtils.dial(str);
            } else {
                EventBus.getDefault().post(new BaseEvent(583));
            }

        }

        //H5请求相机权限
        @JavascriptInterface
        public void requestCAMERAPermission() {
            // Posts tag 584 only when the camera permission is missing; nothing is returned to the
            // page, which must check again later.
            if (!EasyPermissions.hasPermissions(ServiceAfterSaleFragment.this.mActivity, cameraPerms)) { //还没有相机权限
                EventBus.getDefault().post(new BaseEvent(584));
            }
        }

        //H5查询相机、相册权限，"1"表示已授权
        @JavascriptInterface
        public String hasCAMERAPermission() {
            // This local array shadows the perms field, which holds the phone permission.
            String[] perms;
            // From API 33 (TIRAMISU) image access uses READ_MEDIA_IMAGES; older versions ask for
            // external storage read and write instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
            } else {
                perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }
            // Every permission in the array must be granted for "1"; if any one is missing the
            // answer is "0".
            if (EasyPermissions.hasPermissions(ServiceAfterSaleFragment.this.mActivity, perms)) {
                return "1";
            } else {
                // The exact array is passed with tag 644 so the dialog requests the same set that
                // was checked here.
                EventBus.getDefault().post(new BaseEvent(644, perms));
                return "0";
            }
        }
    }
    //H5  end


    @Override
    public void onResume() {
        // Status bar styling is reapplied each time the fragment resumes, since another screen may
        // have changed it.
        super.onResume();
        StatusBarUtil.setStatusTransparent(getActivity());
        StatusBarUtil.setStatusFont(getActivity(), true);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout layout) {
        // The refresh indicator is closed at once instead of waiting for the page, and the
        // configured address is reloaded from its start.
        mBinding.srlList.finishRefresh();
        mBinding.browserWebview.loadUrl(mViewModel.pageUrl.get());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only code 2, the location request, leads to an action; codes 4 and 515 go through the switch
     * without effect.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 2:
                startLocationEvent();
                break;
        }
    }

    /**
     * Only a refused location request (code 2) shows a toast here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 2:
                VelritraToast.show(getActivity(), "售后服务需要定位权限");
                break;
        }
    }

    /**
     * 返回时的WebView页面处理
     */
    public void setOnKeyLis(boolean isCallBack) {
        //获取焦点以便捕获按键
        mWebView.setFocusableInTouchMode(isCallBack);
        // Focusable-in-touch-mode and requestFocus let the WebView receive key events, including
        // back, once the user has touched the page.
        if (isCallBack) {
            mWebView.requestFocus();
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of back is handled; key-up and all other keys return false
                    // and go on to normal handling.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (mBinding.browserWebview.canGoBack()) {
                                mBinding.browserWebview.goBack();
                            }
                            // Back is consumed even when there is no history left, so on a
                            // sub-page back never leaves the screen through this listener.
                            return true;
                        }
                    }
                    return false;
                }
            });
        } else {
            // Clearing the listener lets back reach the activity again, so on the start page it
            // leaves the screen.
            mWebView.setOnKeyListener(null);
        }

    }

    /**
     * MAIN_ORDERED delivers events on the main thread in posting order without blocking the
     * poster, so dialogs built here are safe to show even when the bridge posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // This event carries an AMapLocation: location is stopped after the first result, and
            // the stored location replaces any earlier one.
            case 51: { //定位成功
                MyLocationService.getInstant().stopLocation();
                mAMapLocation = (AMapLocation) event.getObject();
                LogUtil.i("dev_sale", "--------------------------------- APP_LOCATION_CHANGE_SUCCESS : " + mAMapLocation.getLatitude());
                LogUtil.i("dev_sale", "--------------------------------- APP_LOCATION_CHANGE_SUCCESS : " + mAMapLocation.getLongitude());
                LogUtil.i("dev_sale", "--------------------------------- APP_LOCATION_CHANGE_SUCCESS : " + mAMapLocation.getCity());
                LogUtil.i("dev_sale", "--------------------------------- APP_LOCATION_CHANGE_SUCCESS : " + mAMapLocation.getAddress());
            }
            break;
            case 52: //定位失败
                VelritraToast.show(getActivity(), "获取当前位置失败");
                break;
            // Needs both the user's own location and the destination in the event; with no stored
            // location a toast is shown and no sheet opens.
            case 576: { //选择地图导航
                LatLng myLatLng = null;
                String myAddress = "";
                if (null != mAMapLocation) {
                    myLatLng = new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
                    myAddress = mAMapLocation.getAddress();
                }
                if (myLatLng == null) {
                    VelritraToast.show(getActivity(), "暂未获取到当前位置");
                    break;
                }
                // The bean has already been checked in getAppNavigation, so both coordinates parse
                // here.
                LocationBean locationBean = (LocationBean) event.getObject();

                // The destination is taken as GPS coordinates and converted with CoordType.GPS
                // into AMap's coordinate system before it is passed to any of the map apps.
                // Longitude is passed before latitude.
                LatLng latLng = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(locationBean.getDlon()), Double.valueOf(locationBean.getDlat()), CoordinateConverter.CoordType.GPS);//传入的坐标系的类型

                // Copied into effectively final locals so the click lambdas below can capture
                // them.
                LatLng finalLatLng = myLatLng;
                String finalMyAddress = myAddress;
                // Each of the three map buttons checks that its app's package is installed, then
                // starts that app's navigation from the stored location and address to the
                // converted destination with its name; if the app is missing, a toast is shown.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_canel, (pi, v, holder) -> pi.dismiss())
                        .clickListener(R.id.tv_1, (pi, v, holder) -> {
                            LogUtil.i("dev_sale", "--------------------------------- 打开高德地图: ");
                            if (APKUtil.isInstall(mActivity, "com.autonavi.minimap")) {
                                //打开应用
                                MapApiUtils.getInstance().openGaoDeNavi(mActivity, finalLatLng.latitude, finalLatLng.longitude, finalMyAddress, latLng.latitude, latLng.longitude, locationBean.getDname());
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装高德地图");
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_2, (pi, v, holder) -> {
                            LogUtil.i("dev_sale", "--------------------------------- 打开腾讯地图: ");
                            if (APKUtil.isInstall(mActivity, "com.tencent.map")) {
                                //打开应用
                                MapApiUtils.getInstance().openTencentMap(mActivity, finalLatLng.latitude, finalLatLng.longitude, finalMyAddress, latLng.latitude, latLng.longitude, locationBean.getDname());
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装腾讯地图");
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_3, (pi, v, holder) -> {
                            LogUtil.i("dev_sale", "--------------------------------- 打开百度地图: ");
                            if (APKUtil.isInstall(mActivity, "com.baidu.BaiduMap")) {
                                //打开应用
                                MapApiUtils.getInstance().openBaiDuNavi(mActivity, finalLatLng.latitude, finalLatLng.longitude, finalMyAddress, latLng.latitude, latLng.longitude, locationBean.getDname());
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
                        .create()
                        .show();

                break;
            }

            // Shown when callWithPhone finds no phone permission; confirming requests it with code
            // 4, and the number is not dialled afterwards.
            case 583: {
                //提示直接拨打电话授权对话框
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, v, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                            requestPermissions(perms, 4);
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "直接拨打电话需要电话权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create()
                        .show();
                break;
            }

            // Shown when the page asks for the camera permission through requestCAMERAPermission;
            // confirming requests it with code 515.
            case 584: {
                //提示开放相机权限对话框
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, v, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                            // The page has to check again, for example with hasCAMERAPermission,
                            // since the grant result does not trigger any action here.
                            requestPermissions(cameraPerms, 515);
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "拍照需要相机权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create()
                        .show();
                break;
            }

            case 644: {
                //开放相机相册权限对话框
                String[] objeect = (String[]) event.getObject();
                // The permission array comes from hasCAMERAPermission and depends on the API level
                // that was checked there.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, v, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, v, holder) -> {
                            // Requests the same array that hasCAMERAPermission found incomplete,
                            // with code 515.
                            requestPermissions(objeect, 515);
                            pi.dismiss();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_content, "故障报修上传图片\n需要开放相机、相册访问权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create()
                        .show();
                break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //让WebView彻底释放内存,不是清理后退记录而是清理当前WebView
        mWebView.destroy();
        // Paired with the registration in onCreateView; after this no further BaseEvents reach the
        // destroyed WebView or views.
        EventBus.getDefault().unregister(this);
    }
}
