/*
 * Hosts a WebView and exposes a JavaScript bridge to it; the page's URL, title and full-screen
 * flag come from the host activity's IntentMsg, and the page reaches the bridge as
 * velritraAppJsInterface. Bridge methods run off the main thread, so most of them post a
 * CircleInitViewModel.Event or BaseEvent through EventBus. The two subscribe methods then act on
 * the main thread: share sheets, the comment dialog, payment follow-up and the navigation chooser.
 * Picture upload runs through the handler, onActivityResult and the activity-scoped HomeViewModel,
 * advancing indexPic until every selected picture is counted. Results go back to the page through
 * evaluateJavascript, and off-host or shopping-app links are opened outside the WebView.
 */
package com.velritra.run.intelligence.model.browser.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.APKUtil;
import com.renlatec.util.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentOwnnerBinding;
import com.velritra.run.intelligence.location.MapApiUtils;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.viewmodel.CircleInitViewModel;
import com.velritra.run.intelligence.model.home.bean.CommentPupBean;
import com.velritra.run.intelligence.model.home.bean.ShareBean;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.mine_personal_info.activity.MineEditPersonalInfoActivity;
import com.velritra.run.intelligence.model.tailgservice.after_sale.LocationBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.CoordinateUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.ShareUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.util.bean.OssItem;
import com.velritra.run.intelligence.net.util.bean.OssSuccess;
import com.velritra.run.intelligence.net.util.bean.OssUpload;
import com.velritra.run.intelligence.net.util.bean.TemporarySignature;
import com.velritra.run.intelligence.qyapi.QYOptionsUtil;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.velritra.run.intelligence.view.dialog.DialogBindCarTips;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yzq.zxinglibrary.decode.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnRefreshListener, but init and every branch of MyWebViewClient.onLoadResource switch
 * pull-to-refresh off, so onRefresh only runs if something turns refresh back on.
 */
@SuppressLint({"NonConstantResourceId", "SetJavaScriptEnabled", "StaticFieldLeak"})
public class CircleOwnnerFragment extends BaseFragmentNew implements OnRefreshListener {

    // Matched in onActivityResult for the capture started by openCamera. The other request codes
    // used in this class are 18 (ImageSelector), 633 (system picker), 4 (call permission), 515
    // (camera permission from the page) and 17 (EasyPermissions rationale dialog).
    private static final int CAMERA_REQUEST_CODE = 16; // 相机请求码

    // The one instance handed out by getInstance. onDestroy clears it only when the instance being
    // destroyed is this one, so a later getInstance builds a fresh fragment.
    private static CircleOwnnerFragment mInstance;


    // Scoped to this fragment. It holds pageUrl, fullScreen, pageTitle and commentStr; pageUrl is
    // the reference for the bridge's origin check, for link routing and for every reload.
    private CircleInitViewModel mViewModel;
    private FragmentOwnnerBinding mBinding;
    // Scoped to the host activity, so its picture lists, indexPic counter and ossList are shared
    // with anything else that asks the same activity's provider.
    private HomeViewModel mHomeViewModel;
    // The same view as mBinding.browserWebview, assigned in onCreateView before settingsWebView
    // configures it.
    public WebView mWebView;
    private WebSettings mWebSettings;
    private IntentMsg intentMsg;


    // Used by weChatPay and by every share to chat or timeline. Only the one-argument constructor,
    // reached through getInstance, assigns it.
    private IWXAPI iwxapi;

    public CircleOwnnerFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    // Leaves iwxapi null, so payment and share requests need an instance built through the other
    // constructor.
    public CircleOwnnerFragment() {
    }

    // The argument only counts on the first call. A second call with a different IWXAPI gets back
    // the cached fragment, which still holds the first one, until onDestroy clears mInstance.
    public static CircleOwnnerFragment getInstance(IWXAPI iwxapi) {
        if (mInstance == null) {
            mInstance = new CircleOwnnerFragment(iwxapi);
        }
        return mInstance;
    }
    @Override
    public void init() {
        // Both gestures stay off because the page handles its own scrolling; MyWebViewClient
        // re-applies the refresh setting on every loaded resource.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setEnableRefresh(false);
    }

    @Override
    public void setEventListener() {
        // The retry button shown by onReceivedError reloads the original pageUrl, not the URL that
        // failed.
        mBinding.tvLoadAgain.setOnClickListener(v -> mWebView.loadUrl(mViewModel.pageUrl.get()));
        // LiveData delivers on the main thread, which evaluateJavascript requires. The observer is
        // tied to the fragment's lifecycle, so it stops once the fragment is destroyed.
        mHomeViewModel.ossList.observe(this, ossSuccesses -> {
            if (ossSuccesses == null || ossSuccesses.size() == 0) {
                return;
            }
            ArrayList<OssUpload> array = new ArrayList<>();
            for (OssSuccess ossSuccess : ossSuccesses) {
                // Returning here leaves the whole lambda. If any entry lacks a URL, nothing is
                // sent to the page, even for the entries already collected; for example, with
                // three results and a blank second URL, the page gets no setAppImages call at all.
                if (ossSuccess.getUrl() == null || ossSuccess.getUrl().isEmpty()) {
                    return;
                }
                array.add(new OssUpload(ossSuccess.getUrl(), ossSuccess.getOssId()));
            }
            // Gson turns the list into a JSON array, which is spliced directly into the script as
            // a JavaScript array literal argument.
            String s = GsonUtils.toJson(array);
            LogUtils.e("setAppImages", s);

            mWebView.evaluateJavascript("javascript:setAppImages(" + s + ")", value -> LogUtil.i("setAppImages", "--------------------------------- onReceiveValue:" + value));
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOwnnerBinding.inflate(inflater, container, false);
        // The two providers differ on purpose: page state belongs to this fragment, while upload
        // state must survive across whatever else the activity hosts.
        mViewModel = new ViewModelProvider(this).get(CircleInitViewModel.class);
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        mBinding.setViewModel(mViewModel);
        mWebView = mBinding.browserWebview;
        // setupView runs first so mAMapLocation is already filled when the page loads and calls
        // getCurrentLocation; settingsWebView then starts the load.
        setupView();
        settingsWebView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // WebView calls these @JavascriptInterface methods on its own bridge thread, not the main
    // thread. UI work is therefore moved over with ThreadUtils.runOnUiThread, handler.post or a
    // main-thread EventBus subscriber.
    private class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getAppLoginToken() {
            // The login token is handed out only while the WebView shows a page from the same
            // scheme, host and port as pageUrl; for any other page the bridge answers with an
            // empty string.
            if (!isOpenedPage()) {
                return "";
            }
            return PrefsUtil.getToken();
        }

        /**
         * Compares the WebView's current URL with pageUrl by scheme, host (ignoring case) and
         * port; path and query do not matter.
         */
        private boolean isOpenedPage() {
            // WebView.getUrl must be read on the main thread, so the read is wrapped in a
            // FutureTask that runs there while this bridge thread waits for it.
            FutureTask<String> task = new FutureTask<>(() -> mWebView.getUrl());
            ThreadUtils.runOnUiThread(task);
            String current;
            try {
                // Blocks until the main thread has run the task; an interruption or a failure
                // inside the task counts as a mismatch.
                current = task.get();
            } catch (Exception e) {
                return false;
            }
            // String.valueOf turns a null into the text "null", which parses to a URI with no
            // host, so a missing pageUrl or current URL ends in a false result instead of an
            // exception.
            Uri expected = Uri.parse(String.valueOf(mViewModel.pageUrl.get()));
            Uri actual = Uri.parse(String.valueOf(current));
            return expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && String.valueOf(expected.getScheme()).equalsIgnoreCase(actual.getScheme())
                    && expected.getPort() == actual.getPort();
        }

        @JavascriptInterface
        public String getAccessToken() {
            // Reads the stored platform token through PrefsUtil each time; this one does not go
            // through isOpenedPage.
            return PrefsUtil.getPlatfromToken().getAccess_token();
        }

        @JavascriptInterface
        public void uploadCirclePictures(int num) {
            LogUtils.e("taguploadCirclePictures", num);
            // Written on the bridge thread and read later on the main thread by selectPicture and
            // initPhotoSelector; it stays at the last value the page sent until the page sends
            // another.
            mMaxSelectCount = num;
            // runnable3 does not open the picker itself. It sends message 3 to handler, whose
            // handleMessage clears the old selection and calls selectPicture on the handler's
            // looper thread.
            handler.post(runnable3);
        }

        @JavascriptInterface
        public void notifyTokenInvalid() {
            // hintTokenInvalid is not defined in this class and is called directly on the bridge
            // thread.
            hintTokenInvalid();
        }

        @JavascriptInterface
        public void showAppLoading() {
            // Loading UI must change on the main thread, so the call is moved there;
            // hideAppLoading does the same.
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
            // Only a locale equal to Locale.CHINESE (language "zh" with no country or variant)
            // gives "zh_CN". A locale such as zh with country CN is not equal to it and gives
            // "en_US".
            Locale currentLanguage = LanguageUtil.getLocale(mActivity);
            if (Locale.CHINESE.equals(currentLanguage)) {
                return "zh_CN";
            } else {
                return "en_US";
            }
        }

        @JavascriptInterface
        public void showDialogBindCarTips() {
            new DialogBindCarTips(mActivity).show(getActivity().getSupportFragmentManager());
        }

        @JavascriptInterface
        public void shareCommodities(String title, String content, String url, String imageUrl) {
            ShareBean shareBean = new ShareBean(title, content, url, imageUrl);
            // Tag 1001 is handled by subscribe(CircleInitViewModel.Event), which builds the share
            // bottom sheet on the main thread.
            EventBus.getDefault().post(new CircleInitViewModel.Event(1001, shareBean));
        }

        @JavascriptInterface
        public void callWithPhone(String phoneNum) {
            // With CALL_PHONE granted, the number goes to PhoneUtils.dial. Otherwise tag 1002
            // shows an explanation sheet; phoneNum is not kept, so the page has to call again
            // after the grant.
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                PhoneUtils.dial(phoneNum);
            } else {
                EventBus.getDefault().post(new CircleInitViewModel.Event(1002, null));
            }
        }

        @JavascriptInterface
        public void weChatPay(String packageValue, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String extData) {
            // Every field except appId comes from the page, which is expected to supply values
            // already signed for the payment order. The outcome reaches this fragment through
            // BaseEvent tags that subscribe(BaseEvent) answers with getPayStatus.
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.packageValue = packageValue;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            request.extData = extData;
            // Requires a non-null iwxapi; see the field.
            iwxapi.sendReq(request);
        }

        @JavascriptInterface
        public void aliPay(final String alipayOrder) {
            LogUtil.i("tag_shop", "--------------------------------- aliPay : " + alipayOrder);
            // PayTask.payV2 blocks until the payment UI finishes, so it runs on its own thread
            // rather than the bridge or main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    alipay.payV2(alipayOrder, true);
                    // Posted whether the payment succeeded or not. The payV2 result map is
                    // discarded, and tag 80 only makes subscribe(BaseEvent) ask the page to check
                    // status through getPayStatus.
                    EventBus.getDefault().post(new BaseEvent(80));
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        @JavascriptInterface
        public void requestCAMERAPermission() {
            // Requests the permission through the fragment with code 515 and shows the toast right
            // away, without waiting for the answer; nothing happens when the permission is already
            // held.
            if (!EasyPermissions.hasPermissions(mActivity, cameraPerms)) {
                requestPermissions(cameraPerms, 515);
                VelritraToast.show(getActivity(), "扫描需要相机权限");
            }
        }

        @JavascriptInterface
        public void commentWithNum(String maxLength, String minLines, String hintStr, String buttonText, String inputNullToastStr, String inputStr, String buttonType) {
            // All values travel as strings. maxLength and minLines are later passed to
            // Integer.parseInt, so when set they must be decimal integers; empty values fall back
            // to the defaults in the 1003 handler.
            CommentPupBean commentPupBean = new CommentPupBean();
            commentPupBean.setMaxLength(maxLength);
            commentPupBean.setMinLines(minLines);
            commentPupBean.setHintStr(hintStr);
            commentPupBean.setButtonText(buttonText);
            commentPupBean.setInputNullToastStr(inputNullToastStr);
            commentPupBean.setInputStr(inputStr);
            commentPupBean.setButtonType(buttonType);
            EventBus.getDefault().post(new CircleInitViewModel.Event(1003, commentPupBean));
        }

        @JavascriptInterface
        public void shareWXChat(String title, String content, String url, String imageUrl) {
            ShareBean shareBean = new ShareBean(title, content, url, imageUrl);
            // Unlike shareCommodities, this skips the chooser sheet: tag 661 in
            // subscribe(BaseEvent) sends the page straight to a chat share.
            EventBus.getDefault().post(new BaseEvent(661, shareBean));
        }

        @JavascriptInterface
        public void virtualExit() {
            getActivity().finish();
        }

        @JavascriptInterface
        public void jumpUserInfo() {
            // Tags 1007 to 1010 are each handled in subscribe(CircleInitViewModel.Event); every
            // one of them finishes the host activity after launching a screen or posting a
            // BaseEvent.
            EventBus.getDefault().post(new CircleInitViewModel.Event(1007, null));
        }

        @JavascriptInterface
        public void jumpControl() {
            EventBus.getDefault().post(new CircleInitViewModel.Event(1008, null));
        }

        @JavascriptInterface
        public void jumpCicle() {
            EventBus.getDefault().post(new CircleInitViewModel.Event(1009, null));
        }

        @JavascriptInterface
        public void jumpShop() {
            EventBus.getDefault().post(new CircleInitViewModel.Event(1010, null));
        }

        @JavascriptInterface
        public void toRefreshMinePage() {
            // Tag 665 is posted for other subscribers; this class does not handle it.
            EventBus.getDefault().post(new BaseEvent(665));
        }

        @JavascriptInterface
        public String getVersionCode() {
            // Returns a fixed string rather than reading the installed package's version.
            return String.valueOf(1063);
        }
        @JavascriptInterface
        public void toUpdateApp(String url) {
            EventBus.getDefault().post(new BaseEvent(768, url));
        }
        @JavascriptInterface
        public void toOnlineCustomer( String title, String content, String url, String imageUrl) {
            ShareBean shareBean = new ShareBean( title, content, url, imageUrl);
            // Tag 1012 passes the bean to QYOptionsUtil.openServiceActivity on the main thread.
            EventBus.getDefault().post(new CircleInitViewModel.Event(1012, shareBean));
        }

        @JavascriptInterface
        public void getAppNavigation(String str) {
            LogUtil.i("tag_sale", "--------------------------------- getAppNavigation    str : " + str);
            LocationBean locationBean;
            try {
                // Any RuntimeException stops the call silently. This covers malformed JSON, the
                // input "null" (fromJson returns null, so getDlon throws), a missing coordinate
                // and a coordinate that is not a number, such as "12a".
                locationBean = new Gson().fromJson(str, LocationBean.class);
                // The parsed values are thrown away; these calls only prove that the 1013
                // handler's own Double.valueOf calls will succeed.
                Double.valueOf(locationBean.getDlon());
                Double.valueOf(locationBean.getDlat());
            } catch (RuntimeException e) {
                return;
            }
            EventBus.getDefault().post(new CircleInitViewModel.Event(1013, locationBean));
        }

        @JavascriptInterface
        public String getCurrentLocation() {
            // With no fix from setupView, the bean goes out with its start fields unset. Otherwise
            // the latitude and longitude pass through CoordinateUtils.gcj02_To_Wgs84 before being
            // written as strings.
            LocationBean locationBean = new LocationBean();
            if (mAMapLocation != null) {
                // This outgoing conversion pairs with the 1013 handler, which converts the page's
                // destination from CoordType.GPS, so the page sees both directions in the same
                // coordinate system.
                CoordinateUtils.LocateInfo coordinate = CoordinateUtils.gcj02_To_Wgs84(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
                locationBean.setSlat(String.valueOf(coordinate.getLatitude()));
                locationBean.setSlon(String.valueOf(coordinate.getLongitude()));
                locationBean.setSname(mAMapLocation.getAddress());
                locationBean.setsCity(mAMapLocation.getCity());
            }

            String json = new Gson().toJson(locationBean);
            LogUtil.i("tag_sale", "--------------------------------- getCurrentLocation    json : " + json);
            return json;
        }
    }

    private void settingsWebView() {
        // The host activity must supply a parcelable IntentMsg under the key "IntentMsg"; without
        // it the next line throws and the fragment cannot build its view.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        // pageUrl, fullScreen and pageTitle are set before anything reads them: the load below,
        // onResume, the bridge's origin check and MyWebViewClient all depend on pageUrl.
        mViewModel.pageUrl.set(intentMsg.url);
        mViewModel.fullScreen.set(intentMsg.fullScreen);
        mViewModel.pageTitle.set(intentMsg.pageTitle);
        mWebSettings = mWebView.getSettings();
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDisplayZoomControls(false);
        // JavaScript must be on for the bridge. Universal and file-to-file access stay off while
        // plain file access stays on, so file pages cannot read other files or cross origins
        // through script.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Every load goes to the network, so a reload after onReceivedError or the retry button
        // fetches fresh content instead of a cached copy.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setTextZoom(100);//收拾屏幕系数保证字体大小一致
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebView.setInitialScale(100);
        // The page reaches the bridge as window.velritraAppJsInterface. It is registered before
        // loadUrl so the first page load already sees it.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(getActivity()), "velritraAppJsInterface");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(mViewModel.pageUrl.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(CircleInitViewModel.Event event) {
        switch (event.getTag()) {
            case 629:
                // Tag 629 carries an int status code for one picture upload; 200 means success and
                // anything else shows the failure toast.
                int code = (int) event.getObject();
                LogUtil.i("pic_up_lu", "-----------------UPLOAD_OBS_PICTURE code:" + code);
                // Cancels the three-second timeout set by tag 1006, so the same picture is not
                // counted twice by handler message 2.
                handler.removeCallbacks(keyBoardRunnablePic);
                // indexPic counts the pictures finished so far, whether they succeeded, failed or
                // timed out.
                mHomeViewModel.indexPic.set(mHomeViewModel.indexPic.get() + 1);

                if (code == 200) {
                    // With three pictures selected, the third result makes indexPic 3, equal to
                    // selectPic's size, so the batch is closed. After the first or second result,
                    // picLuban starts the next picture instead.
                    if (mHomeViewModel.selectPic.get().size() == mHomeViewModel.indexPic.get()) {
                        //所有图片处理完后提交上传结果
                        hideLoading();
                        ArrayList<OssItem> list = new ArrayList<>();
                        for (TemporarySignature i : mHomeViewModel.pictureData.get()
                        ) {
                            list.add(new OssItem(i.getFileSuffix(), i.getFileName(), i.getObjectKey()));
                        }
                        // Submits one OssItem for each TemporarySignature in pictureData. The
                        // server's answer comes back through ossList, whose observer in
                        // setEventListener forwards it to the page.
                        mHomeViewModel.addOss(getContext(), list);
                    } else {
                        mHomeViewModel.picLuban(getContext());
                    }
                } else {
                    // A failed upload still moves the batch forward exactly as a success does, so
                    // one bad picture does not stop the rest; only the toast differs.
                    VelritraToast.show(getActivity(), "上传图片失败");
                    if (mHomeViewModel.selectPic.get().size() == mHomeViewModel.indexPic.get()) {
                        //所有图片处理完后提交上传结果
                        hideLoading();
                        ArrayList<OssItem> list = new ArrayList<>();
                        for (TemporarySignature i : mHomeViewModel.pictureData.get()
                        ) {
                            list.add(new OssItem(i.getFileSuffix(), i.getFileName(), i.getObjectKey()));
                        }
                        mHomeViewModel.addOss(getContext(), list);
                    } else {
                        mHomeViewModel.picLuban(getContext());
                    }
                }

                break;
            case 1007:
                // Each of these page-switch tags finishes the host activity after acting; 1011
                // only finishes it and is not posted anywhere in this class.
                ActivityUtils.launchActivity(mActivity, MineEditPersonalInfoActivity.class, null);
                getActivity().finish();
                break;
            case 1008:
                EventBus.getDefault().post(new BaseEvent(664));
                getActivity().finish();
                break;
            case 1009:
                EventBus.getDefault().post(new BaseEvent(662));
                getActivity().finish();
                break;
            case 1010:
                EventBus.getDefault().post(new BaseEvent(663));
                getActivity().finish();
                break;
            case 1011:
                getActivity().finish();
                break;
            case 1001:
                // Builds the share sheet with three targets; each click dismisses the sheet before
                // work starts, and the target apps are reached only through their SDK calls.
                final ShareBean shareBean1 = (ShareBean) (event.getObject());
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_share_pup)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, v, h) -> pi.dismiss())
                        .clickListener(R.id.tv_share_wechat, (pi, v, h) -> {
                            pi.dismiss();
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareBean1.getUrl();

                            // 创建WXMediaMessage
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareBean1.getTitle();         // 分享标题
                            // The request is built inside Glide's onResourceReady, so nothing is
                            // sent until the image has loaded, and nothing is sent at all if it
                            // fails. Loading is tied to the application rather than the fragment,
                            // so it can finish after the fragment is gone.
                            msg.description = shareBean1.getContent();

                            // 加载网络图片并设置缩略图
                            Glide.with(VelritraApplication.getInstance())
                                    .asBitmap()
                                    .load(shareBean1.getImageUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // 缩放为缩略图尺寸
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            // 转换为字节数组
                                            msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);

                                            // 构建 Req
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msg;
                                            req.scene = 0; // 分享到聊天界面（朋友）
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_wecha_moments, (pi, v, h) -> {
                            pi.dismiss();
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareBean1.getUrl();

                            // 创建WXMediaMessage
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareBean1.getTitle();         // 分享标题
                            msg.description = shareBean1.getContent();

                            // 加载网络图片并设置缩略图
                            Glide.with(VelritraApplication.getInstance())
                                    .asBitmap()
                                    .load(shareBean1.getImageUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // 缩放为缩略图尺寸
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            // 转换为字节数组
                                            msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);

                                            // 构建 Req
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msg;
                                            // Scene 1 is the SDK's timeline scene, where scene 0
                                            // in the other option targets a chat; everything else
                                            // matches the chat share.
                                            req.scene = 1;
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_sina, (pi, v, h) -> {
                            pi.dismiss();
                            LogUtil.i("share_douyin", "-----------------title:" + shareBean1.getTitle());
                            LogUtil.i("share_douyin", "-----------------content:" + shareBean1.getContent());
                            LogUtil.i("share_douyin", "-----------------url:" + shareBean1.getUrl());
                            LogUtil.i("share_douyin", "-----------------getImageUrl:" + shareBean1.getImageUrl());
                            // The page URL goes in as the HTML link and the image URL as a remote
                            // thumbnail, so no Glide load is needed. When the installed app cannot
                            // share to contacts, the click does nothing after dismissing.
                            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                            ContactHtmlObject contactHtmlObject = new ContactHtmlObject();
                            contactHtmlObject.setHtml(shareBean1.getUrl());
                            contactHtmlObject.setDiscription(shareBean1.getContent());
                            contactHtmlObject.setTitle(shareBean1.getTitle());
                            contactHtmlObject.setThumbUrl(shareBean1.getImageUrl());
                            ShareToContact.Request douShareRequest = new ShareToContact.Request();
                            douShareRequest.htmlObject = contactHtmlObject;
                            //当媒体支持分享给通讯录朋友时，直接进行分享给通讯录朋友
                            if (douYinOpenApi.isAppSupportShareToContacts()) {
                                douYinOpenApi.shareToContacts(douShareRequest);
                            }
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "分享到");
                        })
                        .create()
                        .show();

                break;
            case 1002:
                // Explains why the call permission is needed; only the confirm button asks for it.
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, v, h) -> pi.dismiss())
                        .clickListener(R.id.tv_submit, (pi, v, h) -> {
                            // Asks through the fragment with request code 4; this class does not
                            // receive the result.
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
            case 1003:
                // Opens the comment input dialog configured by the page.
                final CommentPupBean commentPupBean = (CommentPupBean) (event.getObject());
                // The draft from any earlier dialog is cleared before the dialog binds, because
                // the binding reads commentStr to choose the submit button's background.
                mViewModel.commentStr.set("");
                // Drops a keyboard request still pending from an earlier dialog so that it does
                // not fire against this one.
                handler.removeCallbacks(keyBoardRunnable);
                PopupCompat.get().asDialogActivity(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_comment_with_num)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (pi, v, h) -> {
                            // With buttonType "1" the dialog submits even with empty text; for any
                            // other type empty text only shows inputNullToastStr, when the page
                            // gave one, and the dialog stays open.
                            if (StringUtils.isNotEmptyString(commentPupBean.getButtonType()) && ("1" == commentPupBean.getButtonType() || "1".equals(commentPupBean.getButtonType()))) {
                                pi.dismiss();
                                EventBus.getDefault().post(new CircleInitViewModel.Event(1004, null));
                            } else {
                                if (StringUtils.isEmptyString(mViewModel.commentStr.get())) {
                                    if (StringUtils.isNotEmptyString(commentPupBean.getInputNullToastStr())) {
                                        VelritraToast.show(getActivity(), commentPupBean.getInputNullToastStr());
                                    }
                                } else {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new CircleInitViewModel.Event(1004, null));
                                }
                            }
                        })
                        .bindViewListener(holder -> {
                            // Stored in a field because handler message 1, sent 300 ms later,
                            // focuses this same view and opens the keyboard on it.
                            clearableEditText = (ClearableEditText) holder.getView(R.id.et_name);
                            TextView tvLength = (TextView) holder.getView(R.id.tv_length);
                            TextView tvSubmit = (TextView) holder.getView(R.id.tv_submit);

                            if (StringUtils.isNotEmptyString(mViewModel.commentStr.get())) {
                                tvSubmit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                            } else {
                                tvSubmit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_unclick_comment));
                            }
                            if (StringUtils.isNotEmptyString(commentPupBean.getHintStr())) {
                                clearableEditText.setHint(commentPupBean.getHintStr());
                            } else {
                                clearableEditText.setHint("说点什么吧，万一火了呢~");
                            }

                            if (StringUtils.isNotEmptyString(commentPupBean.getMaxLength())) {
                                tvLength.setText("0/" + commentPupBean.getMaxLength());
                                // The LengthFilter stops typing past the limit, so the counter can
                                // never show more than maxLength; "0/" shows the starting count.
                                InputFilter[] filters = {new InputFilter.LengthFilter(Integer.parseInt(commentPupBean.getMaxLength()))};
                                clearableEditText.setFilters(filters);
                            } else {
                                tvLength.setText("0/100");
                                InputFilter[] filters = {new InputFilter.LengthFilter(100)};
                                clearableEditText.setFilters(filters);
                            }

                            if (StringUtils.isNotEmptyString(commentPupBean.getMinLines())) {
                                // setLines fixes the box height to this many lines, with 3 when
                                // the page gives no value.
                                clearableEditText.setLines(Integer.parseInt(commentPupBean.getMinLines()));
                            } else {
                                clearableEditText.setLines(3);
                            }

                            if (StringUtils.isNotEmptyString(commentPupBean.getButtonText())) {
                                tvSubmit.setText(commentPupBean.getButtonText());
                            } else {
                                tvSubmit.setText("发布");
                            }
                            // Each edit copies the text into commentStr, which tag 1004 later
                            // sends to the page, and updates the counter and the button state.
                            clearableEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    mViewModel.commentStr.set(editable.toString());
                                    // 未指定最大长度时与默认的 100 保持一致
                                    String maxLength = StringUtils.isNotEmptyString(commentPupBean.getMaxLength()) ? commentPupBean.getMaxLength() : "100";
                                    // For example, with maxLength "50" and 12 characters typed,
                                    // the counter reads "12/50".
                                    tvLength.setText(mViewModel.commentStr.get().length() + "/" + maxLength);
                                    if (StringUtils.isNotEmptyString(commentPupBean.getButtonType()) && ("1" == commentPupBean.getButtonType() || "1".equals(commentPupBean.getButtonType()))) {
                                        tvSubmit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                                    } else {
                                        if (StringUtils.isNotEmptyString(mViewModel.commentStr.get())) {
                                            tvSubmit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                                        } else {
                                            tvSubmit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_unclick_comment));
                                        }
                                    }
                                }
                            });
                            // setText runs after the watcher is attached, so prefilled text
                            // updates commentStr and the counter as typed text does: inputStr
                            // "abc" with no maxLength shows "3/100".
                            if (StringUtils.isNotEmptyString(commentPupBean.getInputStr())) {
                                clearableEditText.setText(commentPupBean.getInputStr());
                            }
                        })
                        .create()
                        .show();
                // Gives the dialog 300 ms to appear before keyBoardRunnable asks the handler to
                // focus the input and show the keyboard.
                handler.postDelayed(keyBoardRunnable, 300);
                break;
            case 1004:
                // GsonUtils.toJson turns the text into a quoted, escaped JavaScript string. For
                // example, He said "hi" becomes "He said \"hi\"", so quotes or line breaks in the
                // comment cannot break the call to setCommentMsg.
                String s = mViewModel.commentStr.get();
                LogUtil.i("commentPupCommitEvent", "--------------------------------- s:" + s);
                String s1 = GsonUtils.toJson(s);
                LogUtil.i("commentPupCommitEvent", "--------------------------------- request:" + s1);
                mWebView.evaluateJavascript("javascript:setCommentMsg(" + s1 + ")",
                        value -> LogUtil.i("setCommentMsg", "--------------------------------- onReceiveValue:" + value));
                break;
            // Starts processing the next picture in the batch through HomeViewModel.picLuban.
            case 1005:
                LogUtil.i("pic_up_lu", "-----------------getTemporarySignatureEvent");
                mHomeViewModel.picLuban(getContext());
                break;
            case 1006:
                // Arms a three-second timeout for the current picture. If no 629 result cancels it
                // first, handler message 2 counts the picture as done and moves on.
                handler.postDelayed(keyBoardRunnablePic, 3000);
                break;
            case 1012:
                final ShareBean shareBean = (ShareBean) (event.getObject());
                QYOptionsUtil.openServiceActivity(getContext(), 3, shareBean);
                break;
            case 1013:
                // The destination was validated in getAppNavigation, so the Double.valueOf calls
                // below do not throw.
                final LocationBean locationBean = (LocationBean) (event.getObject());
                LatLng gaodeFromLoc = null;
                String from = "";
                if (mAMapLocation != null) {
                    gaodeFromLoc = new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
                    from = mAMapLocation.getAddress();
                }
                // Navigation needs a starting point; without a location fix the handler only shows
                // a toast and opens no chooser.
                if (gaodeFromLoc == null) {
                    VelritraToast.show(getActivity(), "暂未获取到当前位置");
                    break;
                }
                // The page's destination is treated as GPS coordinates and converted for use with
                // the start point, which the map library already reports in its own system.
                LatLng gaodeToLoc = MyLocationService.getInstant().coordinateToGaodeByType(Double.valueOf(locationBean.getDlon()), Double.valueOf(locationBean.getDlat()), CoordinateConverter.CoordType.GPS);
                // The lambdas below may only capture effectively final locals, so the values
                // chosen above are copied once.
                LatLng finalGaodeFromLoc = gaodeFromLoc;
                String finalFrom = from;
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_pup_bottom_jump_map_select_nav)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_canel, (pi, v, h) -> pi.dismiss())
                        .clickListener(R.id.tv_1, (pi, v, h) -> {
                            LogUtil.i("tag_sale", "--------------------------------- 打开高德地图: ");

                            // Each option first checks whether its map app's package is installed;
                            // if it is not, a toast is shown and no navigation intent is sent.
                            if (APKUtil.isInstall(mActivity, "com.autonavi.minimap")) {
                                MapApiUtils.getInstance().openGaoDeNavi(mActivity, finalGaodeFromLoc.latitude, finalGaodeFromLoc.longitude, finalFrom, gaodeToLoc.latitude, gaodeToLoc.longitude, locationBean.getDname());
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装高德地图");
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_2, (pi, v, h) -> {
                            LogUtil.i("tag_sale", "--------------------------------- 打开腾讯地图: ");
                            if (APKUtil.isInstall(mActivity, "com.tencent.map")) {
                                MapApiUtils.getInstance().openTencentMap(mActivity, finalGaodeFromLoc.latitude, finalGaodeFromLoc.longitude, finalFrom, gaodeToLoc.latitude, gaodeToLoc.longitude, locationBean.getDname());
                            } else {
                                VelritraToast.show(getActivity(), "您的手机未安装腾讯地图");
                            }
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_3, (pi, v, h) -> {
                            LogUtil.i("tag_sale", "--------------------------------- 打开百度地图: ");
                            if (APKUtil.isInstall(mActivity, "com.baidu.BaiduMap")) {
                                MapApiUtils.getInstance().openBaiDuNavi(mActivity, finalGaodeFromLoc.latitude, finalGaodeFromLoc.longitude, finalFrom, gaodeToLoc.latitude, gaodeToLoc.longitude, locationBean.getDname());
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 80:
            case 81:
            case 1297:
            case 1298:
                // The fragment does not read a payment result itself; for any of these tags it
                // asks the page to run getPayStatus, and the return value is only logged.
                mWebView.evaluateJavascript(
                        "javascript:getPayStatus()", value -> LogUtil.i("tag_shop", "--------------------------------- onReceiveValue:" + value));
                break;
            case 661:
                // Tag 661 comes from shareWXChat. It repeats the chat branch of the share sheet
                // without showing the sheet: thumbnail via Glide, then a scene 0 request.
                final ShareBean shareBean = (ShareBean) (event.getObject());
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareBean.getUrl();
                // 创建WXMediaMessage
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareBean.getTitle();         // 分享标题
                msg.description = shareBean.getContent();
                // 加载网络图片并设置缩略图
                Glide.with(VelritraApplication.getInstance())
                        .asBitmap()
                        .load(shareBean.getImageUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // 缩放为缩略图尺寸
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                // 转换为字节数组
                                msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);

                                // 构建 Req
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = ShareUtil.buildTransaction("webpage");
                                req.message = msg;
                                req.scene = 0; // 分享到聊天界面（朋友）
                                iwxapi.sendReq(req);
                            }
                        });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the status bar style each time the fragment returns to the foreground:
        // transparent with dark icons in full-screen mode, or the title bar fitted with a value of
        // 48 otherwise.
        if (mViewModel.fullScreen.get()) {
            StatusBarUtil.setStatusTransparent(getActivity());
            StatusBarUtil.setStatusFont(getActivity(), true);
        } else {
            StatusBarUtils.with(mActivity)
                    .setTitleBarHeight(mBinding.clTitle, 48);
            StatusBarUtils.setStatusFont(mActivity, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops runnables still waiting on handler, including a pending picture timeout. A message
        // that a runnable has already sent stays queued, because removeCallbacks only removes
        // runnables.
        handler.removeCallbacks(keyBoardRunnable);
        handler.removeCallbacks(keyBoardRunnablePic);
        handler.removeCallbacks(runnable3);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy so its page and bridge stop before
            // the fragment finishes tearing down.
            mWebView.destroy();
        }
        // The cache is cleared only when it still points at this fragment, so a newer instance is
        // not forgotten.
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }

    public void setupView() {
        // The loading animation reads its images from the "shopload" asset folder and its data
        // from shopload/data.json.
        mBinding.lavLoad.setImageAssetsFolder("shopload");
        mBinding.lavLoad.setAnimation("shopload/data.json");
        mBinding.lavLoad.setSpeed(1);
        // Takes a single snapshot of the location service's last fix. setupView is the only place
        // in this class that assigns mAMapLocation, so later fixes are not picked up here.
        if (MyLocationService.getInstant().getAMapLocation() != null) {
            mAMapLocation = MyLocationService.getInstant().getAMapLocation();
            LogUtil.i("tag_sale", "--------------------------------- setupView : " + mAMapLocation.getAddress());
            LogUtil.i("tag_sale", "--------------------------------- setupView : " + mAMapLocation.getCity());
            LogUtil.i("tag_sale", "--------------------------------- setupView : " + mAMapLocation.getLatitude());
            LogUtil.i("tag_sale", "--------------------------------- setupView : " + mAMapLocation.getLongitude());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh indicator at once rather than waiting for the page, then reloads the
        // original pageUrl.
        mBinding.srlList.finishRefresh();
        mWebView.loadUrl(mViewModel.pageUrl.get());
    }

    // Drives the loading, error and back-key states from page events and decides which links stay
    // in the WebView.
    class MyWebViewClient extends WebViewClient {
        public MyWebViewClient() {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            LogUtil.i("tag_shop", "--------------------------------- onLoadResource 1: " + view.getUrl());
            if ((mViewModel.pageUrl.get() + "/").equals(view.getUrl()) || view.getUrl() == (mViewModel.pageUrl.get() + "/") || mViewModel.pageUrl.get().equals(view.getUrl()) || view.getUrl() == (mViewModel.pageUrl.get())) {
                mBinding.srlList.setEnableRefresh(false);
                // HomeViewModel.Event 1006 with true tells its subscribers the root page is
                // showing; the back key is left to the activity.
                EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
                setOnKeyLis(false);
            } else if (view.getUrl().contains("index")) {
                mBinding.srlList.setEnableRefresh(false);
                EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
                setOnKeyLis(false);
            } else {
                // On deeper pages the WebView takes the back key so it can step back through page
                // history.
                mBinding.srlList.setEnableRefresh(false);
                EventBus.getDefault().post(new HomeViewModel.Event(1006, false));
                setOnKeyLis(true);
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.i("tag_shop", "--------------------------------- onPageStarted : " + url);
            //开始访问网页时显示加载动画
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
            LogUtil.i("tag_shop", "--------------------------------- onPageFinished : " + url);
            //访问网页结束隐藏加载动画
            mBinding.lavLoad.setVisibility(View.GONE);
            mBinding.tvLoad.setVisibility(View.GONE);
            mBinding.lavLoad.setProgress(0);
            mBinding.lavLoad.pauseAnimation();
            mBinding.lavLoad.cancelAnimation();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtil.i("tag_shop", "--------------------------------- onReceivedError : " + errorCode);
            // Hides the page and shows the error views; the retry button reloads pageUrl through
            // the listener in setEventListener.
            mBinding.browserWebview.setVisibility(View.GONE);
            mBinding.ivUnload.setVisibility(View.VISIBLE);
            mBinding.tvUnload.setVisibility(View.VISIBLE);
            mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shopping-app schemes are checked first; only when none matches does openOutside
            // decide between loading in the WebView and handing the link out.
            return handleUrl(view.getContext(), url) || openOutside(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Newer WebView versions call this overload, which routes the request URL through the
            // same two checks as the string version.
            return handleUrl(view.getContext(), url) || openOutside(url);
        }

        // Links on the opened page's host load here; any other link is handed to another app.
        private boolean openOutside(String url) {
            String host = Uri.parse(String.valueOf(mViewModel.pageUrl.get())).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return false;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    // Keyed by platform; only the values are read, by handleUrl.
    private static final Map<String, PlatformConfig> PLATFORMS = new HashMap<>();

    static {
        // 淘宝
        List<String> taobaoSchemes = new ArrayList<>();
        // Schemes are plain prefixes compared with startsWith, so each needs its "://" to avoid
        // matching longer scheme names.
        taobaoSchemes.add("taobao://");
        // This prefix also appears in the last entry, so which package gets such a URL depends on
        // which entry handleUrl reaches first.
        taobaoSchemes.add("tbopen://");
        PLATFORMS.put("taobao", new PlatformConfig(
                taobaoSchemes,
                "com.taobao.taobao",
                "market://details?id=com.taobao.taobao",
                "淘宝"
        ));

        // 京东
        List<String> jdSchemes = new ArrayList<>();
        jdSchemes.add("openapp.jdmobile://");
        jdSchemes.add("jd://");
        PLATFORMS.put("jd", new PlatformConfig(
                jdSchemes,
                "com.jingdong.app.mall",
                "market://details?id=com.jingdong.app.mall",
                "京东"
        ));

        // 天猫
        List<String> tmallSchemes = new ArrayList<>();
        tmallSchemes.add("tmall://");
        tmallSchemes.add("tbopen://");
        PLATFORMS.put("tmall", new PlatformConfig(
                tmallSchemes,
                "com.tmall.wireless",
                "market://details?id=com.tmall.wireless",
                "天猫"
        ));
    }

    // Returns true as soon as a known scheme matches, whatever happens when the app is launched.
    // Returns false when nothing matches or the context is null.
    private static boolean handleUrl(Context context, String url) {
        if (context == null) {
            return false;
        }

        // 检查所有平台
        for (PlatformConfig platform : PLATFORMS.values()) {
            // Iteration follows HashMap order, which the map does not define; a prefix listed
            // under two platforms goes to whichever entry comes first.
            for (String scheme : platform.schemes) {
                if (url.startsWith(scheme)) {
                    return handlePlatformScheme(context, url, platform);
                }
            }
        }

        return false;
    }

    /**
     * 处理特定平台的URL Scheme
     */
    private static boolean handlePlatformScheme(Context context, String url, PlatformConfig platform) {
        // Launches the platform's app, or its market page when the app is not installed. Any
        // exception only shows a retry toast.
        try {
            // 创建与原生应用通信的Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(platform.packageName);
            // The context comes from the WebView and need not be an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 检查应用是否安装
            if (isAppInstalled(context, platform.packageName)) {
                context.startActivity(intent);
            } else {
                // 应用未安装，跳转到应用商店
                Toast.makeText(context, "请先安装" + platform.name + "APP", Toast.LENGTH_SHORT).show();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(platform.marketUrl));
                // The market intent has no package set and no NEW_TASK flag, unlike the app
                // intent; if no app can open the market URL, the catch below shows the failure
                // toast.
                context.startActivity(marketIntent);
            }
            return true;
        } catch (Exception e) {
            Toast.makeText(context, platform.name + "唤起失败，请重试", Toast.LENGTH_SHORT).show();
            // Reporting the URL as handled here keeps the WebView from trying to load the custom
            // scheme itself.
            return true;
        }
    }

    /**
     * 检查应用是否已安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        // A NameNotFoundException is read as "not installed"; any other exception goes up to
        // handlePlatformScheme's catch.
        try {
            // 适配Android 13+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 added the PackageInfoFlags overload, while the int overload serves
                // older versions; flags 0 requests no extra package data.
                PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0);
                context.getPackageManager().getPackageInfo(packageName, flags);
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 平台配置类
     */
    private static class PlatformConfig {
        /**
         * schemes drives matching, packageName is the launch target and install check, marketUrl
         * is the fallback and name appears in the toasts.
         */
        final List<String> schemes;
        final String packageName;
        final String marketUrl;
        final String name;

        PlatformConfig(List<String> schemes, String packageName,
                       String marketUrl, String name) {
            this.schemes = schemes;
            this.packageName = packageName;
            this.marketUrl = marketUrl;
            this.name = name;
        }
    }

    // mCameraUri is where the camera app writes the photo, read back in onActivityResult.
    // mCameraImagePath is filled only on the pre-Android 10 file path.
    private Uri mCameraUri;
    private String mCameraImagePath;
    // Set when a capture starts; no other method in this class reads it.
    private long mTakeTime;
    // Does nothing when no app answers ACTION_IMAGE_CAPTURE or when no output URI can be made, so
    // the caller gets no callback in those cases.
    private void openCamera() {
        Uri imageUri;
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            if (VersionUtils.isAndroidQ()) {
                // From Android 10 on, the output target is a MediaStore row inserted before the
                // capture; onActivityResult deletes it if the capture is cancelled.
                imageUri = createImagePathUri();
            } else {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();
                    if (VersionUtils.isAndroidN()) {
                        imageUri = FileProvider.getUriForFile(getContext(),
                                getContext().getPackageName() + ".imageSelectorProvider", imageFile);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }
                } else {
                    imageUri = null;
                }
            }
            // Kept even when null, so onActivityResult's cleanup and path lookup work from the URI
            // of this capture.
            mCameraUri = imageUri;
            if (imageUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, CAMERA_REQUEST_CODE);
                // EXTRA_OUTPUT plus the write-grant flag let the camera app write the full-size
                // photo straight into imageUri.
                mTakeTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * 创建图片地址uri,用于保存拍照后的照片 Android 10以后使用这种方法
     */
    public Uri createImagePathUri() {
        // The display name is a second-resolution timestamp, so two captures within the same
        // second get the same name. The insert returns null if the provider refuses the row.
        Uri imageFilePath = null;
        String status = Environment.getExternalStorageState();
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        // ContentValues是我们希望这条记录被创建时包含的数据信息
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Uses external media when storage is mounted and internal media otherwise.
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            imageFilePath = getContext().getContentResolver().insert(MediaStore.Images.Media.
                    EXTERNAL_CONTENT_URI, values);// 获取外部SD卡路径方法
        } else {
            imageFilePath = getContext().getContentResolver().insert(MediaStore.Images.Media.
                    INTERNAL_CONTENT_URI, values);// 获取内部存储路径方法
        }
        return imageFilePath;
    }

    /**
     * 创建用来存储图片的文件，以时间来命名就不会产生命名冲突 Android 10以前使用这种方法
     *
     * @return 创建的图片文件
     */
    private File createImageFile() throws IOException {
        // Names the file from a second-resolution timestamp inside the public Pictures folder; two
        // calls in the same second produce the same path.
        String imageName = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last folder level, and its result is not checked; an unusable
            // folder surfaces through the storage-state check below.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // Returns null when the target's storage is not mounted, which makes openCamera skip the
        // capture.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 以下 Runnable 向 handler 发送对应的消息
     */
    Runnable keyBoardRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("tag_limit", "--------------------------------- connectDeviceRunnable");
            // Each runnable only sends a numbered message, so the actual work always runs in
            // handleMessage. handleMessage also clears any second copy of the same runnable still
            // waiting.
            android.os.Message message = android.os.Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    // Per-picture timeout: posted with a three-second delay by tag 1006 and removed by tag 629
    // when a real result arrives first.
    Runnable keyBoardRunnablePic = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("tag_limit", "--------------------------------- connectDeviceRunnable");
            android.os.Message message = android.os.Message.obtain();
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    // Posted by uploadCirclePictures from the bridge thread, which moves picker setup onto the
    // handler's looper.
    Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("tag_limit", "--------------------------------- connectDeviceRunnable");
            android.os.Message message = android.os.Message.obtain();
            message.what = 3;
            handler.sendMessage(message);
        }
    };

    // Checked before opening the camera and by requestCAMERAPermission.
    String[] cameraPerms = {
            Manifest.permission.CAMERA
    };
    // Read on Android 13 and later, where picking images needs this permission instead of the
    // storage pair below.
    String[] imagePerms = {
            Manifest.permission.READ_MEDIA_IMAGES
    };
    String[] readAndWritePerms = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // Checked by callWithPhone and requested with code 4 by the 1002 sheet.
    String[] perms = {
            Manifest.permission.CALL_PHONE
    };
    // The starting point for navigation and for getCurrentLocation; null means no fix was
    // available when the view was created.
    AMapLocation mAMapLocation = null;
    String[] locationPerms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    // Bound to the looper of the thread that constructs the fragment, so messages sent from the
    // bridge thread are handled on that thread, the main thread when the fragment is created
    // there.
    private Handler handler = new Handler(Looper.myLooper()) {
        @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 弹出软键盘
                    handler.removeCallbacks(keyBoardRunnable);
                    // Depends on clearableEditText having been set by the 1003 dialog's binding
                    // before this message arrives.
                    clearableEditText.requestFocus();
                    clearableEditText.setFocusable(true);
                    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                    // decline, for example when a hardware keyboard is attached.
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(clearableEditText, InputMethodManager.SHOW_IMPLICIT);
                    break;
                // A timed-out picture counts as finished and moves the batch on exactly as a 629
                // result does, with no failure toast.
                case 2:
                    handler.removeCallbacks(keyBoardRunnablePic);
                    mHomeViewModel.indexPic.set(mHomeViewModel.indexPic.get() + 1);
                    if (mHomeViewModel.selectPic.get().size() == mHomeViewModel.indexPic.get()) {
                        //所有图片处理完后提交上传结果
                        hideLoading();
                        ArrayList<OssItem> list = new ArrayList<>();
                        for (TemporarySignature i : mHomeViewModel.pictureData.get()
                        ) {
                            list.add(new OssItem(i.getFileSuffix(), i.getFileName(), i.getObjectKey()));
                        }
                        mHomeViewModel.addOss(getContext(), list);
                    } else {
                        mHomeViewModel.picLuban(getContext());
                    }
                    break;
                case 3:// 清空已选图片并打开图片选择
                    handler.removeCallbacks(runnable3);
                    // All three selection lists are nulled, so results from an earlier batch
                    // cannot mix with the new one.
                    mHomeViewModel.resultPic.set(null);
                    mHomeViewModel.selectPic.set(null);
                    mHomeViewModel.selectPicUir.set(null);
                    selectPicture();
                    break;
            }
        }
    };

    ClearableEditText clearableEditText = null;
    // The page can change this through uploadCirclePictures; it caps both the library selector and
    // the system photo picker.
    private int mMaxSelectCount = 9; // 图片选择张数




    // The selector's own camera and preview are off, since the camera option in selectPicture
    // covers capture; results return under request code 18.
    private void initPhotoSelector() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.setMaxSelectCount(mMaxSelectCount); // 图片的最大选择数量
        builder.canPreview(false); //是否可以预览图片
        //设置是否使用拍照
        builder.useCamera(false);
        builder.start(getActivity(), 18);
    }

    // Shows a rationale sheet before the system prompt; s becomes the EasyPermissions rationale
    // and tipContent is the sheet's text. Only the confirm button triggers the request.
    private void requestCameraPermissions(String[] cameraPerms, String s, String tipContent) {
        PopupCompat.get().asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(10000)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel, (pi, v, h) -> pi.dismiss())
                .clickListener(R.id.tv_submit, (pi, v, h) -> {
                    // Requests through the activity with code 17, so the grant result goes to the
                    // host activity, not this fragment.
                    EasyPermissions.requestPermissions(getActivity(), s, 17, cameraPerms);
                    pi.dismiss();
                })
                .bindViewListener(holder -> {
                    holder.setText(R.id.tv_content, tipContent);
                    holder.setText(R.id.tv_cancel, "取消");
                    holder.setText(R.id.tv_submit, "确认");
                })
                .create()
                .show();
    }

    // Bottom sheet offering camera or gallery. Each path checks its permission first and otherwise
    // shows the rationale sheet, without remembering the choice, so the user must pick again after
    // granting.
    private void selectPicture() {
        // 选择图片
        PopupCompat.get().asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_circle_photo_select)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(10000)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.iv_cancel, (pi, v, h) -> pi.dismiss())
                .clickListener(R.id.cl_camera, (pi, v, h) -> {
                    pi.dismiss();
                    if (!EasyPermissions.hasPermissions(getActivity(), cameraPerms)) {
                        requestCameraPermissions(cameraPerms, "打开相机需要相机权限", "发布动态拍照上传图片\n需要开放相机权限");
                    } else {
                        // selectType records the source for HomeViewModel: 3 or 2 for camera,
                        // depending on the Android version, 1 for the system picker and 0 for the
                        // library selector.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            mHomeViewModel.selectType.set(3);
                        } else {
                            mHomeViewModel.selectType.set(2);
                        }
                        openCamera();
                    }
                })
                .clickListener(R.id.cl_picture, (pi, v, h) -> {
                    pi.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!EasyPermissions.hasPermissions(getActivity(), imagePerms)) {
                            requestCameraPermissions(imagePerms, "打开相册需要相册权限", "发布动态从相册上传图片\n需要开放相册访问权限");
                        } else {
                            mHomeViewModel.selectType.set(1);
                            // The intent is started from the host activity, so its result reaches
                            // this fragment's onActivityResult only if that activity passes code
                            // 633 on.
                            Intent intent;
                            // The photo picker's EXTRA_PICK_IMAGES_MAX needs a value greater than
                            // 1, so a single-picture request uses ACTION_PICK instead.
                            if (mMaxSelectCount == 1) { //只选一张时使用系统相册单选
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                            } else {
                                intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                                intent.setType("image/*");
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, mMaxSelectCount);
                            }
                            // 打开系统相册选择
                            getActivity().startActivityForResult(intent, 633);
                        }
                    } else {
                        if (!EasyPermissions.hasPermissions(getActivity(), readAndWritePerms)) {
                            requestCameraPermissions(readAndWritePerms, "打开相册需要读写权限", "发布动态从相册上传图片\n需要开放读写权限");
                        } else {
                            // Below Android 13 the gallery goes through the ImageSelector library,
                            // whose result comes back under code 18.
                            mHomeViewModel.selectType.set(0);
                            initPhotoSelector();
                        }
                    }
                })
                .bindViewListener(holder -> {
                    holder.setText(R.id.tv_tip, "上传图片");
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18) {
            if (data != null) {
                // The flag's value is read and thrown away; library results are handled the same
                // whether or not they came from its camera.
                data.getBooleanExtra("is_camera_image", false);
                // The library returns file paths only, so selectPicUir is left null, as handler
                // message 3 set it.
                mHomeViewModel.selectPic.set(data.getStringArrayListExtra("select_result"));
                for (int i = 0; i < mHomeViewModel.selectPic.get().size(); i++) {
                    LogUtil.i("tag_shop", "--------------------------------- uri : " + mHomeViewModel.selectPic.get().get(i));
                }
                mHomeViewModel.getTemporarySignature();
                showLoading();
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.i("tag_shop", "--------------------------------- RESULT_OK mCameraUri: " + mCameraUri);
                LogUtil.i("tag_shop", "--------------------------------- RESULT_OK mCameraImagePath: " + mCameraImagePath);
                ArrayList<String> list = new ArrayList<>();
                ArrayList<Uri> listUir = new ArrayList<>();
                // The path is resolved from mCameraUri, which works for both the MediaStore URI of
                // Android 10+ and the FileProvider or file URI used before.
                list.add(UriUtils.getPathForUri(getContext(), mCameraUri));
                listUir.add(mCameraUri);
                mHomeViewModel.selectPic.set(list);
                mHomeViewModel.selectPicUir.set(listUir);
                mHomeViewModel.getTemporarySignature();
                showLoading();
            } else if (VersionUtils.isAndroidQ() && mCameraUri != null) {
                getContext().getContentResolver().delete(mCameraUri, null, null);
                mCameraUri = null;
            }
        } else if (requestCode == 633) {
            // 处理返回数据
            if (data != null) {
                // Multi-select results arrive as ClipData. A single pick may come only through
                // getData, which the else branch handles.
                ClipData clipData = data.getClipData(); // 获取多张图片
                if (clipData != null) {
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<Uri> listUir = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri imageUri = item.getUri();
                        LogUtil.i("tag_shop", "--------------------------------- uri : " + UriUtils.getPathForUri(getContext(), imageUri));
                        list.add(UriUtils.getPathForUri(getContext(), imageUri));
                        listUir.add(imageUri);
                    }
                    mHomeViewModel.selectPic.set(list);
                    mHomeViewModel.selectPicUir.set(listUir);
                    mHomeViewModel.getTemporarySignature();
                    showLoading();
                } else { // 只选择了一张图片
                    Uri singleUri = data.getData();
                    ArrayList<String> list1 = new ArrayList<>();
                    ArrayList<Uri> listUir1 = new ArrayList<>();
                    // This branch stores ImageUtil.getFileNameFromUri's result, while the
                    // multi-pick branch stores UriUtils.getPathForUri's; selectPicUir carries the
                    // URI in both branches.
                    String path = ImageUtil.getFileNameFromUri(getContext(), data.getData());
                    list1.add(path);
                    listUir1.add(singleUri);
                    LogUtils.e("tagPhoto", GsonUtils.toJson(list1) + "  --------" + GsonUtils.toJson(listUir1));
                    mHomeViewModel.selectPic.set(list1);
                    mHomeViewModel.selectPicUir.set(listUir1);
                    mHomeViewModel.getTemporarySignature();
                    showLoading();
                }
            }
        }
    }

    // Called by MyWebViewClient.onLoadResource: true on inner pages, so the WebView handles back;
    // false on the root page, so back goes to the activity.
    public void setOnKeyLis(boolean onKeyLis) {
        // The WebView must be able to take focus in touch mode, or key events would never reach
        // its listener.
        mWebView.setFocusableInTouchMode(onKeyLis);
        if (onKeyLis) {
            mWebView.requestFocus();
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN of the back key is consumed; other keys and key-up events
                    // fall through with false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                //网页可后退时返回上一页，返回键事件始终被消费
                                if (mBinding.browserWebview.canGoBack()) {
                                    mBinding.browserWebview.goBack();
                                }
                                return true;
                        }
                    }
                    return false;
                }
            });
        } else {
            // Removing the listener returns the back key to the activity on the root page.
            mWebView.setOnKeyListener(null);
        }
    }
}
