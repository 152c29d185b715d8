/*
 * Hosts the circle web page in an X5 WebView and lets that page drive native features through a
 * JavaScript bridge registered as velritraAppJsInterface. Most bridge calls do not act directly.
 * They post a CircleViewModel.Event to EventBus, and the main-thread subscriber opens the share,
 * call-permission, comment or rating dialog, then answers the page by running a named JavaScript
 * function through evaluateJavascript. Picture uploads run as a chain: a camera or picker result
 * fills HomeViewModel.selectPic and getTemporarySignature is called. Each per-image result or
 * timeout then advances indexPic until it equals the selection size, after which addOss runs and
 * the ossList observer passes the uploaded URLs to setAppImages. State is shared through the
 * activity-scoped HomeViewModel, the fragment-scoped CircleViewModel, the evaluateInfoSubmitBean
 * built by the rating dialog, and a static cached instance.
 */
package com.velritra.run.intelligence.model.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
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
import com.huangxiaoliang.popup.BottomSheetDialogConfig;
import com.huangxiaoliang.popup.DialogActivityConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentCircleBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.browser.activity.FullCircleOwnnerActivity;
import com.velritra.run.intelligence.model.home.adapter.RatingTagAdapter;
import com.velritra.run.intelligence.model.home.bean.CommentPupBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean;
import com.velritra.run.intelligence.model.home.bean.OpenWebBean;
import com.velritra.run.intelligence.model.home.bean.ShareBean;
import com.velritra.run.intelligence.model.home.viewmodel.CircleViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.ShareUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.WebCameraHelper;
import com.velritra.run.intelligence.net.util.bean.OssItem;
import com.velritra.run.intelligence.net.util.bean.OssSuccess;
import com.velritra.run.intelligence.net.util.bean.OssUpload;
import com.velritra.run.intelligence.net.util.bean.TemporarySignature;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.velritra.run.intelligence.view.ScrollWebView;
import com.velritra.run.intelligence.view.dialog.DialogBindCarTips;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnRefreshListener so onRefresh can reload the configured page, although init and the
 * scroll listener keep pull-to-refresh disabled.
 */
public class CircleFragment extends BaseFragmentNew implements OnRefreshListener  {

    /**
     * Data-binding object for the fragment layout, created in onCreateView; every method that
     * touches views depends on onCreateView having run first.
     */
    private FragmentCircleBinding mBinding;
    /**
     * Fragment-scoped view model holding the page URL, the current comment text, the rating score
     * and the isCicleShare flag that gates share-result handling.
     */
    private CircleViewModel mViewModel;
    private WebSettings mWebSettings;
    private IX5WebSettingsExtension mSettingsExtension;
    /**
     * The WebView taken from the binding; onDestroy destroys it, so it must not be used after
     * that.
     */
    public ScrollWebView mWebView;
    /**
     * WeChat API handle used for sharing and payment requests; only the one-argument constructor
     * sets it, so an instance made with the default constructor keeps it null.
     */
    private IWXAPI iwxapi;
    /**
     * Cached instance returned by getInstance; onDestroy clears it only when it still refers to
     * the fragment being destroyed.
     */
    private static CircleFragment mInstance;
    /**
     * Rating submission built fresh by event 1007. The rating dialog's star, text and checkbox
     * listeners and event 1008 change it before the submit button sends it.
     */
    EvaluateInfoSubmitBean evaluateInfoSubmitBean;
    /**
     * Edit box of the most recent comment dialog, assigned in its bindViewListener; handler
     * message 1 focuses it and opens the soft keyboard, so it has to be set before that message
     * runs.
     */
    ClearableEditText clearableEditText = null;

    String[] cameraPerms = new String[]{Manifest.permission.CAMERA};
    /**
     * Gallery permission checked on Android 13 (API 33) and later; older versions check
     * readAndWritePerms instead.
     */
    String[] imagePerms = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    String[] readAndWritePerms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Phone permission: callWithPhone checks it and the event 1002 sheet requests it with request
     * code 4.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};
    /**
     * Posted 300 ms after the comment dialog is shown, so the keyboard is requested once the
     * dialog's edit box exists; it only forwards message 1 to the handler.
     */
    Runnable keyBoardRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Upload timeout, posted 3000 ms after event 1006. It sends message 2, which counts the
     * current picture as finished just as a real result would, so a lost result cannot stall the
     * chain. A result arriving first removes it.
     */
    Runnable keyBoardRunnablePic = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 2;
            handler.sendMessage(message);
        }
    };
    /**
     * Posted by the bridge method uploadCirclePictures, which may be called off the UI thread;
     * going through the handler makes the reset and the picture-source sheet run on the handler's
     * looper.
     */
    Runnable runnable3 = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("dev_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 3;
            handler.sendMessage(message);
        }
    };
    /**
     * Bound to the looper of the thread that constructs the fragment; every case touches views or
     * dialogs, so that must be the main thread. Message 1 opens the keyboard, 2 advances the
     * upload chain and 3 restarts picture selection.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Drops any copy still queued, so the keyboard is requested once per post.
                    handler.removeCallbacks(keyBoardRunnable);
                    clearableEditText.requestFocus();
                    clearableEditText.setFocusable(true);
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(clearableEditText, InputMethodManager.SHOW_IMPLICIT);
                    break;
                case 2:
                    handler.removeCallbacks(keyBoardRunnablePic);
                    // Advances the count of finished pictures. With three selected and indexPic at
                    // 2, this makes it 3, the size check below matches and the batch is
                    // registered. At 1 it would become 2, and picLuban would handle the next
                    // picture.
                    Integer index = mHomeViewModel.indexPic.get();
                    mHomeViewModel.indexPic.set(++index);
                    if (mHomeViewModel.selectPic.get().size() == mHomeViewModel.indexPic.get()) {
                        hideLoading();
                        // Builds one OssItem per TemporarySignature in pictureData, copying
                        // suffix, file name and object key, and hands the list to addOss; the
                        // outcome comes back through the ossList observer set up in
                        // setEventListener.
                        ArrayList<OssItem> ossItems = new ArrayList<>();
                        for (TemporarySignature temporarySignature : mHomeViewModel.pictureData.get()) {
                            OssItem ossItem = new OssItem(temporarySignature.getFileSuffix(), temporarySignature.getFileName(), temporarySignature.getObjectKey());
                            ossItems.add(ossItem);
                        }
                        mHomeViewModel.addOss(getContext(), ossItems);
                    } else {
                        mHomeViewModel.picLuban(getContext());
                    }
                    break;
                case 3:
                    handler.removeCallbacks(runnable3);
                    // Clears the previous selection's results, paths and URIs before the sheet
                    // opens. The library-picker result sets only selectPic, so on that path
                    // selectPicUir stays null.
                    mHomeViewModel.resultPic.set(null);
                    mHomeViewModel.selectPic.set(null);
                    mHomeViewModel.selectPicUir.set(null);
                    selectPicture();
                    break;
            }
        }
    };
    /**
     * Obtained from the activity's ViewModelProvider, so its state outlives this fragment's view;
     * it carries the web-view dictionary, the picture selection, the upload counters and the
     * ossList results observed here.
     */
    private HomeViewModel mHomeViewModel;
    /**
     * Upper bound on how many pictures one pick may return; it starts at 9 and is replaced by the
     * page's maxNum in uploadCirclePictures before each selection sheet.
     */
    private int mMaxSelectCount = 9;
    public CircleFragment() {
    }

    /**
     * Stores the WeChat API used by share and pay; getInstance creates instances through this
     * constructor.
     */
    public CircleFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    /**
     * 单例
     */
    public static CircleFragment getInstance(IWXAPI iwxapi) {
        // Creates the instance on the first call only. Later calls return the cached one and
        // ignore their iwxapi argument until onDestroy clears the cache.
        if (mInstance == null) {
            mInstance = new CircleFragment(iwxapi);
        }
        return mInstance;
    }
    /**
     * Pull-to-refresh and load-more both start disabled; onLoadResource and the scroll listener
     * also keep refresh off.
     */
    @Override
    public void init() {
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setEnableRefresh(false);
    }

    /**
     * Wires the retry button and the upload-result observer; observe(this, ...) ties the observer
     * to the fragment's lifecycle.
     */
    @Override
    public void setEventListener() {
        mBinding.tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl(mViewModel.pageUrl.get());
            }
        });
        // Turns a finished upload batch into the page callback setAppImages. An empty or null list
        // is ignored, and any entry with an empty URL drops the whole batch. With three results
        // where the second has no URL, nothing is sent to the page.
        mHomeViewModel.ossList.observe(this, new Observer<ArrayList<OssSuccess>>() {
            @Override
            public void onChanged(ArrayList<OssSuccess> arrayList) {
                if (arrayList == null || arrayList.size() == 0) {
                    return;
                }
                ArrayList<OssUpload> uploads = new ArrayList<>();
                for (OssSuccess ossSuccess : arrayList) {
                    if(ossSuccess.getUrl() != null && !ossSuccess.getUrl().isEmpty()) {
                        OssUpload ossUpload = new OssUpload(ossSuccess.getUrl(), ossSuccess.getOssId());
                        uploads.add(ossUpload);
                    } else {
                        return;
                    }
                }
                LogUtils.e("setAppImages",GsonUtils.toJson(uploads));

                // The OssUpload list is serialized to a JSON array and placed directly as the
                // argument of setAppImages; the callback only logs what the page function returns.
                mWebView.evaluateJavascript("javascript:setAppImages(" + GsonUtils.toJson(uploads) + ")", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.i("setAppImages", "--------------------------------- onReceiveValue:" + s);
                    }
                });
            }
        });
    }

    /**
     * Builds the binding, obtains both view models, then configures the WebView in that order.
     * settingsWebView reads the dictionary from HomeViewModel and writes pageUrl in
     * CircleViewModel, so both must exist first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCircleBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(CircleViewModel.class);
        // Taken from the activity's provider rather than this fragment's, so every fragment of
        // that activity sees the same HomeViewModel instance.
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Assigned before setupView and settingsWebView because settingsWebView configures and
        // loads through this field.
        mWebView = mBinding.browserWebview;
        setupView();
        settingsWebView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Resolves the page URL from the cached dictionary, configures the WebView and the bridge,
     * then starts the first load.
     */
    private void settingsWebView() {
        //取出字典缓存
        MultipleTypeDictBean multipleTypeDictBeans = mHomeViewModel.multipleTypeDictDataField.get();
        // Looks for the first web-view dictionary entry labelled 圈子 and copies its value into
        // pageUrl. If the dictionary is missing, empty or lacks that label, pageUrl keeps whatever
        // CircleViewModel already held.
        if (null != multipleTypeDictBeans && null != multipleTypeDictBeans.getWebview() && multipleTypeDictBeans.getWebview().size() > 0) {
            List<DictBean> webviewDicts = multipleTypeDictBeans.getWebview();
            if (null != webviewDicts && webviewDicts.size() > 0) {
                for (DictBean dictBean : webviewDicts) {
                    if ("圈子".equals(dictBean.getLabel())) {
                        String dealerActivityUrl = dictBean.getValue();
                        mViewModel.pageUrl.set(dealerActivityUrl);
                        break;
                    }
                }
            }
        } else {
            LogUtils.d("数据字典中暂无所需的网页地址数据");
        }
        mWebSettings = mWebView.getSettings();
        //允许js代码
        mWebSettings.setJavaScriptEnabled(true);
        // JavaScript is enabled just above because the velritraAppJsInterface bridge and the
        // evaluateJavascript callbacks need it; file-URL access is switched off next.
        mWebSettings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Every load goes to the network, so the retry button and onRefresh fetch a fresh page
        // rather than a cached copy.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，始终从网络获取
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        // Cutout display is applied only when the X5 settings extension object is available; a
        // null extension skips it.
        mSettingsExtension = mWebView.getSettingsExtension();
        if (mSettingsExtension != null) {
            mSettingsExtension.setDisplayCutoutEnable(true);
        }
        // Initial scale of 100 percent, working together with the wide viewport and overview mode
        // set above.
        mWebView.setInitialScale(100);
        // Exposes MyJavascriptInterface to page scripts under the name velritraAppJsInterface.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(getActivity()), "velritraAppJsInterface");
        MyWebViewClient webViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // The load uses pageUrl as resolved above; MyWebViewClient.onReceivedError reports load
        // errors by showing the retry views.
        String url = mViewModel.pageUrl.get();
        mWebView.loadUrl(url);
        // Both branches disable refresh, so scrolling back to the top does not enable
        // pull-to-refresh.
        mWebView.setOnScrollListener(new ScrollWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                if (scrollY == 0) {
                    mBinding.srlList.setEnableRefresh(false);
                } else {
                    mBinding.srlList.setEnableRefresh(false);
                }
            }
        });
    }

    /**
     * Main-thread handler for CircleViewModel.Event. Bridge methods and dialog buttons post these
     * events so the dialogs and evaluateJavascript calls below run on the UI thread. Unknown tags
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(CircleViewModel.Event event) {
        switch (event.getTag()) {
            // Per-picture upload result; the payload is the status code.
            case 628: // 单张图片上传结果
                Integer code = (Integer)event.getObject();
                LogUtil.i("pic_up_lu", "-----------------UPLOAD_OBS_PICTURE code:" + code);
                // A result arrived, so the pending 3000 ms timeout from event 1006 is cancelled
                // before the count advances.
                handler.removeCallbacks(keyBoardRunnablePic);
                Integer index = mHomeViewModel.indexPic.get();
                mHomeViewModel.indexPic.set(++index);
                // Success and failure advance the chain the same way, and a failure only adds a
                // toast. With two pictures where the first fails, the toast shows, indexPic
                // becomes 1 and picLuban handles the second.
                if(code == 200) {
                    if (mHomeViewModel.selectPic.get().size() == mHomeViewModel.indexPic.get()) {
                        hideLoading();
                        ArrayList<OssItem> ossItems = new ArrayList<>();
                        for (TemporarySignature temporarySignature : mHomeViewModel.pictureData.get()) {
                            OssItem ossItem = new OssItem(temporarySignature.getFileSuffix(), temporarySignature.getFileName(), temporarySignature.getObjectKey());
                            ossItems.add(ossItem);
                        }
                        mHomeViewModel.addOss(getContext(), ossItems);
                    } else {
                        mHomeViewModel.picLuban(getContext());
                    }
                } else {
                    VelritraToast.show(getActivity(), "上传图片失败");
                    if (mHomeViewModel.selectPic.get().size() == mHomeViewModel.indexPic.get()) {
                        hideLoading();
                        ArrayList<OssItem> ossItems = new ArrayList<>();
                        for (TemporarySignature temporarySignature : mHomeViewModel.pictureData.get()) {
                            OssItem ossItem = new OssItem(temporarySignature.getFileSuffix(), temporarySignature.getFileName(), temporarySignature.getObjectKey());
                            ossItems.add(ossItem);
                        }
                        mHomeViewModel.addOss(getContext(), ossItems);
                    } else {
                        mHomeViewModel.picLuban(getContext());
                    }
                }
                break;
            // Share sheet for the page's ShareBean; it dismisses itself after 10 seconds. Each
            // share button sets isCicleShare to true so the BaseEvent share result below is
            // attributed to this page, and cancel sets it back to false.
            case 1001: // 分享弹框
                ShareBean shareBean = (ShareBean)event.getObject();
                ((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)PopupCompat.get()
                                        .asBottomSheetDialog(getContext())
                                        .themeStyle(R.style.MTPopup_Dialog)
                                        .view(R.layout.dialog_share_pup)
                                        .radiusSideTop(50)
                                        .animStyle(R.style.main_menu_animStyle)
                                        .width(ViewGroup.LayoutParams.MATCH_PARENT))
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                        .dimAmount(0.5f))
                        .cancelable(true))
                        .cancelableOutside(true))
                        .autoDismissTime(10 * 1000L))
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (dialog, vh, which) -> {
                            dialog.dismiss();
                            mViewModel.isCicleShare.set(false);
                        })
                        .clickListener(R.id.tv_share_wechat, (dialog, vh, which) -> {
                            dialog.dismiss();
                            mViewModel.isCicleShare.set(true);
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareBean.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareBean.getTitle();
                            msg.description = shareBean.getContent();
                            // Loads the share image through the application context, so the
                            // request is not tied to this fragment's lifecycle. The WeChat request
                            // is sent only in onResourceReady, so nothing is sent if the image
                            // fails to load.
                            Glide.with(VelritraApplication.getInstance()).asBitmap()
                                    .load(shareBean.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // The thumbnail is scaled to 120 by 120 pixels and
                                            // encoded as PNG before it is attached to the message.
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msg;
                                            // WXSceneSession sends to a chat; the moments button
                                            // below differs only by using WXSceneTimeline.
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_wecha_moments, (dialog, vh, which) -> {
                            dialog.dismiss();
                            mViewModel.isCicleShare.set(true);
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = shareBean.getUrl();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareBean.getTitle();
                            msg.description = shareBean.getContent();
                            Glide.with(VelritraApplication.getInstance()).asBitmap()
                                    .load(shareBean.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msg;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_sina, (dialog, vh, which) -> {
                            // Shares the page as an HTML object to contacts through DouYinOpenApi,
                            // using the same URL, title, description and thumbnail fields. When
                            // isAppSupportShareToContacts returns false nothing is sent, while
                            // isCicleShare has already been set to true.
                            dialog.dismiss();
                            mViewModel.isCicleShare.set(true);
                            LogUtil.i("share_douyin",  "-----------------title:" + shareBean.getTitle());
                            LogUtil.i("share_douyin",  "-----------------content:" + shareBean.getContent());
                            LogUtil.i("share_douyin",  "-----------------url:" + shareBean.getUrl());
                            LogUtil.i("share_douyin",  "-----------------getImageUrl:" + shareBean.getImageUrl());

                            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                            ContactHtmlObject htmlObject = new ContactHtmlObject();
                            htmlObject.setHtml(shareBean.getUrl());
                            htmlObject.setDiscription(shareBean.getContent());
                            htmlObject.setTitle(shareBean.getTitle());
                            htmlObject.setThumbUrl(shareBean.getImageUrl());
                            ShareToContact.Request request = new ShareToContact.Request();
                            request.htmlObject = htmlObject;
                            // 需先安装抖音才能分享
                            if(douYinOpenApi.isAppSupportShareToContacts()){
                                douYinOpenApi.shareToContacts(request);
                            }

                        })
                        .bindViewListener(viewHolder -> {
                            //处理View逻辑
                            viewHolder.setText(R.id.tv_tip, "分享到");
                        }))
                        .create()
                        .show();
                break;
            // Explains why the phone permission is needed; confirming requests CALL_PHONE from the
            // fragment with request code 4.
            case 1002: // 拨打电话权限弹框
                ((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)PopupCompat.get()
                                        .asBottomSheetDialog(mActivity)
                                        .themeStyle(R.style.MTPopup_Dialog)
                                        .view(R.layout.dialog_pup_bottom_call_phone)
                                        .radiusSideTop(50)
                                        .animStyle(R.style.main_menu_animStyle)
                                        .width(ViewGroup.LayoutParams.MATCH_PARENT))
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                        .dimAmount(0.5f))
                        .cancelable(true))
                        .cancelableOutside(true))
                        .autoDismissTime(10 * 1000L))
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (dialog, vh, which) -> {
                            dialog.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (dialog, vh, which) -> {
                            requestPermissions(perms, 4);
                            dialog.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                            //处理View逻辑
                            viewHolder.setText(R.id.tv_content, "直接拨打电话需要电话权限");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        }))
                        .create()
                        .show();
                break;
            case 1003: // 评论输入弹框
                CommentPupBean commentPupBean = (CommentPupBean)event.getObject();
                // Clears the previous comment and cancels a pending keyboard request from an
                // earlier dialog before the new dialog is shown.
                mViewModel.commentStr.set("");
                handler.removeCallbacks(keyBoardRunnable);
                ((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)PopupCompat.get()
                                        .asDialogActivity(getContext())
                                        .themeStyle(R.style.MTPopup_Dialog)
                                        .view(R.layout.dialog_info_comment_with_num)
                                        .radiusSideTop(50)
                                        .animStyle(R.style.main_menu_animStyle)
                                        .width(ViewGroup.LayoutParams.MATCH_PARENT))
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                        .dimAmount(0.5f))
                        .cancelable(true))
                        .cancelableOutside(true))
                        .gravity(Gravity.BOTTOM))
                        .clickListener(R.id.tv_submit, (dialog, vh, which) -> {
                            // When buttonType is empty or anything other than "1", an empty
                            // comment is refused, with the page's toast text if it gave one. When
                            // buttonType is "1", the button submits even with no text. Submission
                            // goes through event 1004 rather than a direct call.
                            if (!StringUtils.isNotEmptyString(commentPupBean.getButtonType()) || ("1" != commentPupBean.getButtonType() && !"1".equals(commentPupBean.getButtonType()))) {
                                if (StringUtils.isEmptyString(mViewModel.commentStr.get())) {
                                    if (StringUtils.isNotEmptyString(commentPupBean.getInputNullToastStr())) {
                                        VelritraToast.show(getActivity(), commentPupBean.getInputNullToastStr());
                                    }
                                } else {
                                    dialog.dismiss();
                                    EventBus.getDefault().post(new CircleViewModel.Event(1004, null));
                                }
                            } else {
                                dialog.dismiss();
                                EventBus.getDefault().post(new CircleViewModel.Event(1004, null));
                            }
                        })
                        .bindViewListener(viewHolder -> {
                            //处理View逻辑
                            clearableEditText = (ClearableEditText) viewHolder.getView(R.id.et_name);
                            // The clearableEditText field assignment just above is what handler
                            // message 1 uses to focus this box after 300 ms.
                            TextView tv_length = (TextView) viewHolder.getView(R.id.tv_length);
                            TextView tv_submit = (TextView) viewHolder.getView(R.id.tv_submit);
                            if (StringUtils.isNotEmptyString(mViewModel.commentStr.get())) {
                                // The initial button background reflects whether commentStr has
                                // text; it was cleared just before, so it starts unclickable
                                // unless inputStr is filled in below.
                                tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                            } else {
                                tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_unclick_comment));
                            }
                            if (StringUtils.isNotEmptyString(commentPupBean.getHintStr())) {
                                clearableEditText.setHint(commentPupBean.getHintStr());
                            } else {
                                clearableEditText.setHint("说点什么吧，万一火了呢~");
                            }
                            // maxLength drives both the counter text and a LengthFilter. It goes
                            // through Integer.parseInt, so non-numeric text from the page throws
                            // NumberFormatException. Without it the limit is 100 and the counter
                            // reads "0/100".
                            if (StringUtils.isNotEmptyString(commentPupBean.getMaxLength())) {
                                tv_length.setText("0/" + commentPupBean.getMaxLength());
                                InputFilter[] filters = {new InputFilter.LengthFilter(Integer.parseInt(commentPupBean.getMaxLength()))};
                                clearableEditText.setFilters(filters);
                            } else {
                                tv_length.setText("0/100");
                                InputFilter[] filters = {new InputFilter.LengthFilter(100)};
                                clearableEditText.setFilters(filters);
                            }
                            // minLines is also parsed as an integer and sets the box height in
                            // lines; the default is 3.
                            if (StringUtils.isNotEmptyString(commentPupBean.getMinLines())) {
                                clearableEditText.setLines(Integer.parseInt(commentPupBean.getMinLines()));
                            } else {
                                clearableEditText.setLines(3);
                            }
                            if (StringUtils.isNotEmptyString(commentPupBean.getButtonText())) {
                                tv_submit.setText(commentPupBean.getButtonText());
                            } else {
                                tv_submit.setText("发布");
                            }
                            // 监听文本输入区域
                            clearableEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Mirrors every edit into commentStr, which event 1004 later
                                    // sends to the page. The counter shows length over the limit,
                                    // for example "12/100" after twelve characters when no
                                    // maxLength was given.
                                    mViewModel.commentStr.set(s.toString());
                                    String maxLength = StringUtils.isNotEmptyString(commentPupBean.getMaxLength()) ? commentPupBean.getMaxLength() : "100";
                                    tv_length.setText(mViewModel.commentStr.get().length() + "/" + maxLength);
                                    // Same rule as the submit button: buttonType "1" keeps the
                                    // active background even for empty text; otherwise the
                                    // background follows whether text is present.
                                    if (!StringUtils.isNotEmptyString(commentPupBean.getButtonType()) || ("1" != commentPupBean.getButtonType() && !"1".equals(commentPupBean.getButtonType()))) {
                                        if (StringUtils.isNotEmptyString(mViewModel.commentStr.get())) {
                                            tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                                        } else {
                                            tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_unclick_comment));
                                        }
                                    } else {
                                        tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                                    }
                                }
                            });
                            // Pre-filled text is set after the watcher is attached, so commentStr,
                            // the counter and the button background are all updated from it at
                            // once.
                            if (StringUtils.isNotEmptyString(commentPupBean.getInputStr())) {
                                clearableEditText.setText(commentPupBean.getInputStr());
                            }
                        }))
                        .create()
                        .show();
                // Gives the dialog time to attach its views before handler message 1 shows the
                // keyboard; onStop cancels it.
                handler.postDelayed(keyBoardRunnable, 300);
                break;
            case 1004: // 提交评论内容到网页
                // The comment text is encoded with GsonUtils.toJson into a quoted JSON string, so
                // quotes and line breaks are escaped. The text a"b becomes "a\"b", a valid literal
                // argument for setCommentMsg.
                String s = mViewModel.commentStr.get();
                LogUtil.i("commentPupCommitEvent", "--------------------------------- s:" + s);
                String request = GsonUtils.toJson(s);
                LogUtil.i("commentPupCommitEvent", "--------------------------------- request:" + request);
                mWebView.evaluateJavascript("javascript:setCommentMsg(" + request + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.i("setCommentMsg", "--------------------------------- onReceiveValue:" + s);
                    }
                });
                break;
            case 1005: // 压缩并上传下一张图片
                LogUtil.i("pic_up_lu", "-----------------getTemporarySignatureEvent");
                // Hands the next step of the upload chain to HomeViewModel.picLuban.
                mHomeViewModel.picLuban(getContext());
                break;
            case 1006: // 上传超时处理
                // Arms the upload timeout. If no 628 result removes keyBoardRunnablePic within
                // 3000 ms, handler message 2 advances the chain on its own.
                handler.postDelayed(keyBoardRunnablePic, 3000);
                break;
            case 1007: // 评价弹框
                // Rating dialog. The initial star count comes from ratingNumber, which
                // showRatingPup sets before posting this event, and a new submission bean is
                // started with the two evaluation ids.
                EvaluateInfoBean evaluateInfoBean = (EvaluateInfoBean)event.getObject();
                String s1 = mViewModel.ratingNumber.get();
                evaluateInfoSubmitBean = new EvaluateInfoSubmitBean();
                evaluateInfoSubmitBean.setEvaluateId(evaluateInfoBean.getEvaluateId());
                evaluateInfoSubmitBean.setEvaluatePublishId(evaluateInfoBean.getEvaluatePublishId());
                // The same two star drawables are shared by all five star ImageViews.
                Drawable drawableStar = ContextCompat.getDrawable(getContext(), R.mipmap.ic_rating_unselect);
                Drawable drawableStarSelect = ContextCompat.getDrawable(getContext(), R.mipmap.ic_rating_selected);
                drawableStar.setBounds(0, 0, drawableStar.getIntrinsicWidth(), drawableStar.getIntrinsicHeight());
                drawableStarSelect.setBounds(0, 0, drawableStarSelect.getIntrinsicWidth(), drawableStarSelect.getIntrinsicHeight());
                ((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)((DialogActivityConfig)PopupCompat.get()
                                        .asDialogActivity(getContext())
                                        .themeStyle(R.style.MTPopup_Dialog)
                                        .view(R.layout.dialog_rating_appx)
                                        .radiusSideTop(50)
                                        .animStyle(R.style.main_menu_animStyle)
                                        .width(ViewGroup.LayoutParams.MATCH_PARENT))
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                        .dimAmount(0.5f))
                        .cancelable(false))
                        .cancelableOutside(false))
                        .gravity(Gravity.BOTTOM))
                        .clickListener(R.id.tv_submit, (dialog, vh, which) -> {
                            // When tags exist, each one needs a score above 0, read through
                            // Integer.parseInt. The first tag still at 0 shows a toast naming it
                            // and keeps the dialog open. With no tags the bean is sent straight
                            // away, and both paths set submitStatus to "1".
                            if ((evaluateInfoSubmitBean.getEvaluateTags() != null && evaluateInfoSubmitBean.getEvaluateTags().size() > 0)) {
                                for (EvaluateTagBean tagBean : evaluateInfoSubmitBean.getEvaluateTags()) {
                                    if (Integer.parseInt(tagBean.getTagScore()) <= 0) {
                                        VelritraToast.show(getActivity(), "请评价" + tagBean.getTagName());
                                        return;
                                    }
                                }
                                dialog.dismiss();
                                evaluateInfoSubmitBean.setSubmitStatus("1");
                                mViewModel.submitEvaluateInfo(evaluateInfoSubmitBean);
                            } else {
                                dialog.dismiss();
                                evaluateInfoSubmitBean.setSubmitStatus("1");
                                mViewModel.submitEvaluateInfo(evaluateInfoSubmitBean);
                            }
                        })
                        .clickListener(R.id.iv_cancel, (dialog, vh, which) -> {
                            // Closing posts event 1010, which tells the page through
                            // closeEvaluateFn; back presses and outside touches cannot cancel this
                            // dialog.
                            dialog.dismiss();
                            EventBus.getDefault().post(new CircleViewModel.Event(1010, null));
                        })
                        .bindViewListener(holder -> {
                            //处理View逻辑
                            TextView tv_title = (TextView) holder.getView(R.id.tv_tip);
                            tv_title.setText(evaluateInfoBean.getEvaluateTitle());
                            TextView tv_res = (TextView) holder.getView(R.id.tv_res_1);
                            ImageView iv_s1 = (ImageView) holder.getView(R.id.iv_s1);
                            ImageView iv_s2 = (ImageView) holder.getView(R.id.iv_s2);
                            ImageView iv_s3 = (ImageView) holder.getView(R.id.iv_s3);
                            ImageView iv_s4 = (ImageView) holder.getView(R.id.iv_s4);
                            ImageView iv_s5 = (ImageView) holder.getView(R.id.iv_s5);
                            // Draws the initial stars from s1: n selected stars followed by 5 − n
                            // empty ones, with the matching label, so "3" gives three selected
                            // stars and 一般. A value outside 1 to 5 leaves the layout's stars and
                            // label untouched, and a non-numeric score throws
                            // NumberFormatException.
                            switch (Integer.parseInt(s1)) {
                                case 5:
                                    tv_res.setText("很赞");
                                    iv_s1.setImageDrawable(drawableStarSelect);
                                    iv_s2.setImageDrawable(drawableStarSelect);
                                    iv_s3.setImageDrawable(drawableStarSelect);
                                    iv_s4.setImageDrawable(drawableStarSelect);
                                    iv_s5.setImageDrawable(drawableStarSelect);
                                    break;
                                case 4:
                                    tv_res.setText("满意");
                                    iv_s1.setImageDrawable(drawableStarSelect);
                                    iv_s2.setImageDrawable(drawableStarSelect);
                                    iv_s3.setImageDrawable(drawableStarSelect);
                                    iv_s4.setImageDrawable(drawableStarSelect);
                                    iv_s5.setImageDrawable(drawableStar);
                                    break;
                                case 3:
                                    tv_res.setText("一般");
                                    iv_s1.setImageDrawable(drawableStarSelect);
                                    iv_s2.setImageDrawable(drawableStarSelect);
                                    iv_s3.setImageDrawable(drawableStarSelect);
                                    iv_s4.setImageDrawable(drawableStar);
                                    iv_s5.setImageDrawable(drawableStar);
                                    break;
                                case 2:
                                    tv_res.setText("较差");
                                    iv_s1.setImageDrawable(drawableStarSelect);
                                    iv_s2.setImageDrawable(drawableStarSelect);
                                    iv_s3.setImageDrawable(drawableStar);
                                    iv_s4.setImageDrawable(drawableStar);
                                    iv_s5.setImageDrawable(drawableStar);
                                    break;
                                case 1:
                                    tv_res.setText("很差");
                                    iv_s1.setImageDrawable(drawableStarSelect);
                                    iv_s2.setImageDrawable(drawableStar);
                                    iv_s3.setImageDrawable(drawableStar);
                                    iv_s4.setImageDrawable(drawableStar);
                                    iv_s5.setImageDrawable(drawableStar);
                                    break;
                            }

                            // The initial score is stored as given, before any star is tapped.
                            evaluateInfoSubmitBean.setComprehensiveScore("" + s1);

                            // Each star listener redraws stars 1 through n as selected and sets
                            // comprehensiveScore to n; tapping star 2 gives two selected stars, 较差
                            // and score "2".
                            iv_s1.setOnClickListener((v) -> {
                                tv_res.setText("很差");
                                iv_s1.setImageDrawable(drawableStarSelect);
                                iv_s2.setImageDrawable(drawableStar);
                                iv_s3.setImageDrawable(drawableStar);
                                iv_s4.setImageDrawable(drawableStar);
                                iv_s5.setImageDrawable(drawableStar);
                                evaluateInfoSubmitBean.setComprehensiveScore("" + 1);
                            });
                            iv_s2.setOnClickListener((v) -> {
                                tv_res.setText("较差");
                                iv_s1.setImageDrawable(drawableStarSelect);
                                iv_s2.setImageDrawable(drawableStarSelect);
                                iv_s3.setImageDrawable(drawableStar);
                                iv_s4.setImageDrawable(drawableStar);
                                iv_s5.setImageDrawable(drawableStar);
                                evaluateInfoSubmitBean.setComprehensiveScore("" + 2);
                            });
                            iv_s3.setOnClickListener((v) -> {
                                tv_res.setText("一般");
                                iv_s1.setImageDrawable(drawableStarSelect);
                                iv_s2.setImageDrawable(drawableStarSelect);
                                iv_s3.setImageDrawable(drawableStarSelect);
                                iv_s4.setImageDrawable(drawableStar);
                                iv_s5.setImageDrawable(drawableStar);
                                evaluateInfoSubmitBean.setComprehensiveScore("" + 3);
                            });
                            iv_s4.setOnClickListener((v) -> {
                                tv_res.setText("满意");
                                iv_s1.setImageDrawable(drawableStarSelect);
                                iv_s2.setImageDrawable(drawableStarSelect);
                                iv_s3.setImageDrawable(drawableStarSelect);
                                iv_s4.setImageDrawable(drawableStarSelect);
                                iv_s5.setImageDrawable(drawableStar);
                                evaluateInfoSubmitBean.setComprehensiveScore("" + 4);
                            });
                            iv_s5.setOnClickListener((v) -> {
                                tv_res.setText("很赞");
                                iv_s1.setImageDrawable(drawableStarSelect);
                                iv_s2.setImageDrawable(drawableStarSelect);
                                iv_s3.setImageDrawable(drawableStarSelect);
                                iv_s4.setImageDrawable(drawableStarSelect);
                                iv_s5.setImageDrawable(drawableStarSelect);
                                evaluateInfoSubmitBean.setComprehensiveScore("" + 5);
                            });

                            RecyclerView rv_rating = (RecyclerView) holder.getView(R.id.rv_rating);
                            // Every tag score is reset to "0", so the submit check requires a
                            // rating per tag. The submit bean gets a new list holding the same tag
                            // objects the adapter shows, and event 1008 later writes scores into
                            // that list by tag name.
                            if ((evaluateInfoBean.getEvaluateTags() != null && evaluateInfoBean.getEvaluateTags().size() > 0)) {
                                rv_rating.setVisibility(View.VISIBLE);
                                List<EvaluateTagBean> evaluateTagBeans = new ArrayList<>();
                                for (EvaluateTagBean tagBean : evaluateInfoBean.getEvaluateTags()) {
                                    tagBean.setTagScore("0");
                                    evaluateTagBeans.add(tagBean);
                                }
                                evaluateInfoSubmitBean.setEvaluateTags(evaluateTagBeans);
                                RecyclerViewUtils.initLinearRecyclerView(getContext(), rv_rating, 0f, R.color.white);
                                RatingTagAdapter ratingTagAdapter = new RatingTagAdapter(getContext(), 2);
                                rv_rating.setAdapter(ratingTagAdapter);
                                ratingTagAdapter.setBeans(evaluateInfoBean.getEvaluateTags());
                            } else {
                                rv_rating.setVisibility(View.GONE);
                                evaluateInfoSubmitBean.setEvaluateTags(null);
                            }
                            // A local edit box distinct from the clearableEditText field, so the
                            // comment dialog's keyboard handling is unaffected.
                            ClearableEditText clearableEditText = (ClearableEditText) holder.getView(R.id.et_msg);
                            TextView tv_length = (TextView) holder.getView(R.id.tv_length);
                            // 监听文本输入区域
                            clearableEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }
                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                }
                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Shows the length over 200 and copies each edit into the
                                    // submission's evaluation text.
                                    tv_length.setText(s.length() + "/200");
                                    LogUtils.d("change s.toString():" + s.toString());
                                    evaluateInfoSubmitBean.setEvaluateContent(s.toString());
                                }
                            });
                            // Anonymity is "1" when checked and "0" when unchecked; if the box is
                            // never touched, the bean's value stays as constructed.
                            CheckBox check_box_nm = (CheckBox) holder.getView(R.id.check_box_nm);
                            check_box_nm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if(isChecked){
                                        evaluateInfoSubmitBean.setAnonymitySubmit("1");
                                    }else {
                                        evaluateInfoSubmitBean.setAnonymitySubmit("0");
                                    }
                                }
                            });

                        })).create()
                        .show();
                break;
            case 1008: // 更新评价标签分数
                // A tag score change from the rating tag list. Every tag in the current submission
                // whose name matches gets the new score, so duplicate names change together. It
                // relies on event 1007 having built evaluateInfoSubmitBean with tags.
                EvaluateTagBean ratingBean = (EvaluateTagBean)event.getObject();
                LogUtil.i("velritra_homeAct",  "====> cicleSelectRatingBeanEvent bean:" +ratingBean.getTagName() + ":" + ratingBean.getTagScore());
                List<EvaluateTagBean> evaluateTagBeans = evaluateInfoSubmitBean.getEvaluateTags();
                for (EvaluateTagBean tagBean : evaluateTagBeans) {
                    if(tagBean.getTagName() == ratingBean.getTagName() || tagBean.getTagName().equals(ratingBean.getTagName())){
                        tagBean.setTagScore(ratingBean.getTagScore());
                    }
                }
                evaluateInfoSubmitBean.setEvaluateTags(evaluateTagBeans);
                break;
            case 1009: // 评价提交成功
                VelritraToast.show(getActivity(), "提交成功，感谢您的反馈");
                // After the success toast, submitEvaluateFn lets the page react to the finished
                // rating.
                mWebView.evaluateJavascript("javascript:submitEvaluateFn()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.i("dev_circle", "--------------------------------- onReceiveValue:" + s);
                    }
                });
                break;
            case 1010: // 关闭评价弹框
                mWebView.evaluateJavascript("javascript:closeEvaluateFn()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.i("dev_circle", "--------------------------------- onReceiveValue:" + s);
                    }
                });
                break;
            case 1011: // 打开网页
                String pageUrl = (String)event.getObject();
                IntentMsg intentMsg = new IntentMsg();
                // Opens the payload URL in FullCircleOwnnerActivity with the fixed title 圈子-.
                intentMsg.pageTitle = "圈子-";
                intentMsg.url = pageUrl;
                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg);
                break;
            case 1012: // 按标题与全屏设置打开网页
                // Same destination, but the URL, title and full-screen flag all come from the page
                // through the three-argument toWebActivity.
                OpenWebBean openWebBean = (OpenWebBean)event.getObject();
                IntentMsg intentMsg1 = new IntentMsg();
                intentMsg1.url = openWebBean.getPageUrl();
                intentMsg1.fullScreen = openWebBean.getFullScreen();
                intentMsg1.pageTitle = openWebBean.getTitle();
                ActivityUtils.launchActivity(getContext(), FullCircleOwnnerActivity.class, intentMsg1);
                break;
        }
    }

    /**
     * Application-wide events, delivered on the main thread in posting order. Payment results ask
     * the page to check its pay status, and share results reach the page only when this fragment
     * started the share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent event) {
        switch (event.getTag()) {
            // 支付结果
            case 80:
            // Payment result tags; aliPay posts tag 80 itself once its payment call returns. The
            // page is not told the outcome directly; getPayStatus lets it fetch the status.
            case 81:
            case 1297:
            case 1298:
                mWebView.evaluateJavascript("javascript:getPayStatus()", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.i("dev_shop", "--------------------------------- onReceiveValue:" + s);
                    }
                });
                break;
            // 分享成功
            case 657:
            case 659:
                // Consumes the share flag, so a result is reported once and results for shares
                // started elsewhere are ignored; success calls getShareStatus.
                if(mViewModel.isCicleShare.get()){
                    mViewModel.isCicleShare.set(false);
                    LogUtil.i("velritra_share",  "--------------------------------- share:  succ");
                    mWebView.evaluateJavascript("javascript:getShareStatus()", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String s) {
                            LogUtil.i("velritra_share", "--------------------------------- onReceiveValue:" + s);
                        }
                    });
                }
                break;
            // 分享失败或取消
            case 658:
            case 660:
                // Failure or cancel only clears the flag; the page is not called.
                if(mViewModel.isCicleShare.get()){
                    mViewModel.isCicleShare.set(false);
                    LogUtil.i("velritra_share",  "--------------------------------- share:  cancel");
                }
                break;
        }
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
        // Cancels the delayed keyboard, upload-timeout and selection runnables so none runs while
        // the fragment is stopped; a pending upload timeout does not fire later.
        handler.removeCallbacks(keyBoardRunnable);
        handler.removeCallbacks(keyBoardRunnablePic);
        handler.removeCallbacks(runnable3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only if it still points to this fragment, so a newer instance stays
        // cached; the WebView is destroyed afterwards.
        if (mInstance == this) {
            mInstance = null;
        }
        mWebView.destroy();
    }

    public void setupView() {
        // Prepares the loading animation from the shopload assets; onPageStarted plays it and
        // onPageFinished stops it.
        mBinding.lavLoad.setImageAssetsFolder("shopload");
        mBinding.lavLoad.setAnimation("shopload/data.json");
        mBinding.lavLoad.setSpeed(1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the refresh indicator at once and reloads the configured page.
        mBinding.srlList.finishRefresh();
        mWebView.loadUrl(mViewModel.pageUrl.get());
    }

    /**
     * 拍照请求码
     */
    private static final int CAMERA_REQUEST_CODE = 0x10;
    /**
     * Absolute path of the camera file, set only on versions before Android 10, where a File is
     * created.
     */
    private String mCameraImagePath;
    private long mTakeTime;
    /**
     * Output URI handed to the camera. It is read when the camera result arrives and, on Android
     * 10 and later, deleted there if the capture was cancelled.
     */
    private Uri mCameraUri;

    /**
     * Launches the camera with a prepared output URI. On Android 10 and later a MediaStore row is
     * inserted. Older versions create a file in the public Pictures directory, wrapped with
     * FileProvider on Android 7 and later or as a file URI before that. If no camera app resolves
     * or no URI could be made, nothing is launched.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            File file = null;
            Uri uri = null;
            if (VersionUtils.isAndroidQ()) {
                uri = createImagePathUri();
            } else {
                try {
                    file = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    mCameraImagePath = file.getAbsolutePath();
                    if (VersionUtils.isAndroidN()) {
                        // The provider authority is the package name plus .imageSelectorProvider,
                        // so a FileProvider with that authority must be declared in the manifest.
                        uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".imageSelectorProvider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                }
            }
            mCameraUri = uri;
            if (uri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write into the URI it was given.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
                mTakeTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Android 10 使用图片uri
     */
    public Uri createImagePathUri() {
        // Inserts an image/jpeg MediaStore record named after the current time in yyyyMMdd_HHmmss
        // form. It goes to external storage when mounted and to internal storage otherwise, and
        // null is returned when the resolver insert fails.
        Uri imageFilePath = null;
        String status = Environment.getExternalStorageState();
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        // ContentValues是我们希望这条记录被创建时包含的数据信息
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            imageFilePath = getContext().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            imageFilePath = getContext().getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        }
        return imageFilePath;
    }

    /**
     * 创建调用系统相机待存储的文件
     */
    private File createImageFile() throws IOException {
        // Names the file JPEG_ followed by the yyyyMMdd_HHmmss timestamp and .jpg, in the public
        // Pictures directory, creating that directory if needed. The file itself is not created
        // here; null is returned unless its storage is mounted.
        String imageName = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        File file = new File(fileDir, imageName);
        String state = EnvironmentCompat.getStorageState(file);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return file;
        }
        return null;
    }
    //Android 13 以下使用图片选择器
    private void initPhotoSelector(){
        // Library picker used below Android 13: at most mMaxSelectCount images, no preview and no
        // camera; request code 18 matches the first branch of onActivityResult.
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.setMaxSelectCount(mMaxSelectCount);
        builder.canPreview(false); //是否可以预览图片
        builder.useCamera(false); //是否可以拍照
        builder.start(getActivity(), 18);
    }

    /**
     * Shows a rationale sheet before asking for permissions. Only confirming calls
     * EasyPermissions, from the activity with request code 17, and the sheet closes by itself
     * after 10 seconds.
     */
    private void requestCameraPermissions(String[] perms, String rationale, String content){
        ((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT))
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                .dimAmount(0.5f))
                .cancelable(true))
                .cancelableOutside(true))
                .autoDismissTime(10 * 1000L))
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel, (dialog, vh, which) -> {
                    dialog.dismiss();
                })
                .clickListener(R.id.tv_submit, (dialog, vh, which) -> {
                    EasyPermissions.requestPermissions(getActivity(),
                            rationale,
                            17,
                            perms);
                    dialog.dismiss();
                })
                .bindViewListener(viewHolder -> {
                    //处理View逻辑
                    viewHolder.setText(R.id.tv_content, content);
                    viewHolder.setText(R.id.tv_cancel, "取消");
                    viewHolder.setText(R.id.tv_submit, "确认");
                }))
                .create()
                .show();
    }
    /**
     * Picture-source sheet opened by handler message 3. Each path records a selectType in
     * HomeViewModel before starting: 3 or 2 for the camera depending on Android 13, 1 for the
     * system photo picker and 0 for the library picker. Missing permissions show the rationale
     * sheet instead.
     */
    private void selectPicture() {
        ((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)((BottomSheetDialogConfig)PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_circle_photo_select)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT))
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT))
                .dimAmount(0.5f))
                .cancelable(true))
                .cancelableOutside(true))
                .autoDismissTime(10 * 1000L))
                .gravity(Gravity.CENTER)
                .clickListener(R.id.iv_cancel, (dialog, vh, which) -> {
                    dialog.dismiss();
                })
                .clickListener(R.id.cl_camera, (dialog, vh, which) -> {
                    dialog.dismiss();
                    if (!EasyPermissions.hasPermissions(getActivity(), cameraPerms)) {
                        requestCameraPermissions(cameraPerms, "打开相机需要相机权限", "发布动态拍照上传图片\n需要开放相机权限");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            mHomeViewModel.selectType.set(3);
                        } else {
                            mHomeViewModel.selectType.set(2);
                        }
                        openCamera();
                    }
                })
                .clickListener(R.id.cl_picture, (dialog, vh, which) -> {
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!EasyPermissions.hasPermissions(getActivity(), imagePerms)) {
                            requestCameraPermissions(imagePerms, "打开相册需要相册权限", "发布动态从相册上传图片\n需要开放相册访问权限");
                        } else {
                            mHomeViewModel.selectType.set(1);
                            // The system photo picker on Android 13 and later, limited to
                            // mMaxSelectCount images; the result carries request code 633.
                            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                            intent.setType("image/*");
                            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, mMaxSelectCount);
                            // Started from the activity, not the fragment, so the result is
                            // delivered to the activity's onActivityResult.
                            getActivity().startActivityForResult(intent, 633);
                        }
                    } else {
                        if (!EasyPermissions.hasPermissions(getActivity(), readAndWritePerms)) {
                            requestCameraPermissions(readAndWritePerms, "打开相册需要读写权限", "发布动态从相册上传图片\n需要开放读写权限");
                        } else {
                            mHomeViewModel.selectType.set(0);
                            initPhotoSelector();
                        }
                    }
                })
                .bindViewListener(viewHolder -> {
                    //处理View逻辑
                    viewHolder.setText(R.id.tv_tip, "上传图片");
                }))
                .create()
                .show();
    }
    /**
     * Entry point of the upload chain. Each accepted result stores the chosen paths in selectPic,
     * calls getTemporarySignature and shows the loading view. The chain then advances through
     * events 628, 1005 and 1006 until every picture is counted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18 && null != data) {
            data.getBooleanExtra("is_camera_image", false);
            // The library picker returns file paths under select_result; selectPicUir is not set
            // on this path.
            ArrayList<String> imagelist = data.getStringArrayListExtra("select_result");
            mHomeViewModel.selectPic.set(imagelist);
            for (int i = 0; i < mHomeViewModel.selectPic.get().size(); i++) {
                LogUtil.i("dev_shop", "--------------------------------- uri : " + mHomeViewModel.selectPic.get().get(i));
            }
            mHomeViewModel.getTemporarySignature();
            showLoading();
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            //拍照
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.i("dev_shop", "--------------------------------- RESULT_OK mCameraUri: " + mCameraUri);
                LogUtil.i("dev_shop", "--------------------------------- RESULT_OK mCameraImagePath: " + mCameraImagePath);
                ArrayList<String> imagelist = new ArrayList<>();
                ArrayList<Uri> selectPicUirs = new ArrayList<>();
                String cameraPath = null;
                // A capture becomes a single-entry selection: its path resolved through UriUtils,
                // plus its URI.
                cameraPath = UriUtils.getPathForUri(getContext(), mCameraUri);
                imagelist.add(cameraPath);
                selectPicUirs.add(mCameraUri);
                mHomeViewModel.selectPic.set(imagelist);
                mHomeViewModel.selectPicUir.set(selectPicUirs);
                mHomeViewModel.getTemporarySignature();
                showLoading();
            } else if (VersionUtils.isAndroidQ() && mCameraUri != null) {
                getContext().getContentResolver().delete(mCameraUri, null, null);
                mCameraUri = null;
            }
        } else if (requestCode == 633 && null != data) {
            // Picked images come back in ClipData, and each URI is stored with the path UriUtils
            // resolves for it; a result without ClipData starts no upload.
            ClipData clipData = data.getClipData();
            if (null != clipData) {
                ArrayList<String> imagelist = new ArrayList<>();
                ArrayList<Uri> selectPicUirs = new ArrayList<>();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    LogUtil.i("dev_shop", "--------------------------------- uri : " + UriUtils.getPathForUri(getContext(), clipData.getItemAt(i).getUri()));
                    imagelist.add(UriUtils.getPathForUri(getContext(), clipData.getItemAt(i).getUri()));
                    selectPicUirs.add(clipData.getItemAt(i).getUri());
                }
                mHomeViewModel.selectPic.set(imagelist);
                mHomeViewModel.selectPicUir.set(selectPicUirs);
                mHomeViewModel.getTemporarySignature();
                showLoading();
            }
        }
    }

    /**
     * Passing true gives the WebView key focus and control of back: back steps to the previous
     * page when there is one and is consumed either way. Passing false removes the listener and
     * restores default back handling.
     */
    public void setOnKeyLis(boolean isTure) {
        mWebView.setFocusableInTouchMode(isTure);
        if (isTure) {
            mWebView.requestFocus();
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                // webview监听
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {// 表示按返回键时的操作
                            if (mBinding.browserWebview.canGoBack()) {
                                mBinding.browserWebview.goBack();
                            }
                            return true; // 已处理
                        }
                    }
                    return false;
                }
            });
        } else {
            mWebView.setOnKeyListener(null);
        }
    }

    /**
     * Toggles the native bottom navigation by the current page, keeps links on the page's host
     * inside the WebView, and switches between loading, content and error views.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            LogUtil.i("dev_shop", "--------------------------------- onLoadResource 1: " + view.getUrl());
            // Runs for every resource load and checks the WebView's current URL. A URL equal to
            // pageUrl, with or without a trailing slash, or containing "index", shows the
            // navigation and releases the back key. Any other URL hides the navigation and lets
            // back step through the WebView; for pageUrl P, P + "/" counts as home.
            if ((mViewModel.pageUrl.get() + "/").equals(view.getUrl())
                    || view.getUrl() == mViewModel.pageUrl.get() + "/"
                    || mViewModel.pageUrl.get().equals(view.getUrl())
                    || view.getUrl() == mViewModel.pageUrl.get()) {
                mBinding.srlList.setEnableRefresh(false);
                // HomeViewModel.Event is a separate class from CircleViewModel.Event, so this tag
                // 1006 is not the upload timeout; true matches showNavigationBar and false matches
                // hideNavigationBar.
                EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
                setOnKeyLis(false);
            } else {
                if (view.getUrl().contains("index")) {
                    mBinding.srlList.setEnableRefresh(false);
                    EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
                    setOnKeyLis(false);
                } else {
                    mBinding.srlList.setEnableRefresh(false);
                    EventBus.getDefault().post(new HomeViewModel.Event(1006, false));
                    setOnKeyLis(true);
                }
            }
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Links on the circle page's host load here; any other link is handed to another app.
            String host = Uri.parse(String.valueOf(mViewModel.pageUrl.get())).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(s).getHost())) {
                mWebView.loadUrl(s);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returns true so the WebView never follows a link by itself. A same-host link is
            // loaded explicitly; any other link is tried with an ACTION_VIEW intent, and if no app
            // handles it the error is only logged.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.i("dev_shop", "--------------------------------- onPageStarted : " + url);
            // Each load resets to the content view with the loading animation running, which also
            // hides an earlier error state.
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
            LogUtil.i("dev_shop", "--------------------------------- onPageFinished : " + url);
            // Hides the loading views and rewinds the animation to its start, so the next load
            // plays from the beginning.
            mBinding.lavLoad.setVisibility(View.GONE);
            mBinding.tvLoad.setVisibility(View.GONE);
            mBinding.lavLoad.setProgress(0);
            mBinding.lavLoad.pauseAnimation();
            mBinding.lavLoad.cancelAnimation();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtil.i("dev_shop", "--------------------------------- onReceivedError : " + errorCode);
            // Replaces the WebView with the error image, text and retry button; retrying reloads
            // pageUrl, and onPageStarted restores the content view.
            mBinding.browserWebview.setVisibility(View.GONE);
            mBinding.ivUnload.setVisibility(View.VISIBLE);
            mBinding.tvUnload.setVisibility(View.VISIBLE);
            mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs load progress and hands file choosing to the WebCameraHelper singleton, which receives
     * the page's callback and shows its options.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.i("dev_shop", "--------------------------------- onProgressChanged : " + newProgress);
        }

        // 网页选择文件（单个）
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older single-file form: the callback is stored where WebCameraHelper expects it
            // before its options open.
            WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
            WebCameraHelper.getInstance().showOptions(getActivity());
        }

        // 网页选择文件（单个）
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            WebCameraHelper.getInstance().mUploadMessage = uploadMsg;
            WebCameraHelper.getInstance().showOptions(getActivity());
        }

        // 网页选择文件（多个）
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // 这里是针对从文件中选取的处理代码
            WebCameraHelper.getInstance().mUploadCallbackAboveL = filePathCallback;
            WebCameraHelper.getInstance().showOptions(getActivity());
            // Returning true tells the WebView the app will deliver the files through
            // filePathCallback, which WebCameraHelper now holds.
            return true;
        }
    }

    /**
     * Methods called by page JavaScript. They may run off the UI thread, so UI work moves over
     * through ThreadUtils, the handler, or EventBus events handled by the main-thread subscriber.
     */
    private class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        //网页获取登录Token
        @JavascriptInterface
        public String getAppLoginToken() {
            // Returns the login token only while the WebView shows the configured page's origin;
            // otherwise the page gets an empty string.
            if (!isOpenedPage()) {
                return "";
            }
            String token = PrefsUtil.getToken();
            return token;
        }

        /**
         * The WebView's URL has to be read on the UI thread, so a FutureTask runs there and
         * task.get blocks until it finishes; any failure counts as not open. The current URL must
         * match pageUrl in host (case ignored), scheme and port. Uri.getPort is −1 when no port is
         * written, so an explicit default port does not match an omitted one.
         */
        private boolean isOpenedPage() {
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
            return expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && String.valueOf(expected.getScheme()).equalsIgnoreCase(actual.getScheme())
                    && expected.getPort() == actual.getPort();
        }

        //网页获取平台AccessToken
        @JavascriptInterface
        public String getAccessToken() {
            // Reads the access_token of the stored platform token and returns it to the page.
            String token = PrefsUtil.getPlatfromToken().getAccess_token();
            return token;
        }

        //圈子拍照与从手机相册中选择图片
        @JavascriptInterface
        public void uploadCirclePictures(int maxNum) {
            // Records the page's limit for this selection, then posts runnable3 so the reset and
            // source sheet happen on the handler's looper.
            LogUtils.e("devuploadCirclePictures" ,maxNum);
            mMaxSelectCount = maxNum;
            handler.post(runnable3);
        }

        //通知Token失效
        @JavascriptInterface
        public void notifyTokenInvalid() {
            // Forwards to hintTokenInvalid from the base fragment.
            hintTokenInvalid();
        }

        //显示加载动画
        @JavascriptInterface
        public void showAppLoading() {
            // Loading-view changes are moved onto the UI thread.
            ThreadUtils.runOnUiThread(() -> {
                showLoading();
            });
        }

        //隐藏加载动画
        @JavascriptInterface
        public void hideAppLoading() {
            ThreadUtils.runOnUiThread(() -> {
                hideLoading();
            });
        }

        //关闭当前页面，回到上一级
        @JavascriptInterface
        public void finishActivity() {
            getActivity().finish();
        }

        //获取当前App语言环境
        @JavascriptInterface
        public String getLanguage() {
            // Only a locale equal to Locale.CHINESE, which is language zh with no country or
            // variant, gives "zh_CN". Locale equality also compares country and variant, so every
            // other locale gives "en_US".
            Locale locale = LanguageUtil.getLocale(mActivity);
            if (Locale.CHINESE.equals(locale)) {
                return "zh_CN";
            } else {
                return "en_US";
            }
        }

        //弹框提示是绑定了车辆业务
        @JavascriptInterface
        public void showDialogBindCarTips() {
            // Shows the bind-car tips dialog with the activity's fragment manager.
            DialogBindCarTips dialogBindCarTips = new DialogBindCarTips(mActivity);
            dialogBindCarTips.show(getActivity().getSupportFragmentManager());
        }

        //隐藏原生底部导航
        @JavascriptInterface
        public void hideNavigationBar() {
            // Same effect as onLoadResource on a non-home page: the hide event is posted and the
            // WebView takes over the back key.
            EventBus.getDefault().post(new HomeViewModel.Event(1006, false));
            setOnKeyLis(true);
        }

        //显示原生底部导航
        @JavascriptInterface
        public void showNavigationBar() {
            // Inverse of hideNavigationBar: the navigation is shown and the back key released.
            EventBus.getDefault().post(new HomeViewModel.Event(1006, true));
            setOnKeyLis(false);
        }
        //底部分享
        @JavascriptInterface
        public void shareCommodities(String title, String desc, String imgUrl, String url) {
            // Packs the page's share fields into a ShareBean and posts event 1001, which opens the
            // share sheet on the main thread.
            ShareBean shareBean = new ShareBean(title, desc, imgUrl, url);
            EventBus.getDefault().post(new CircleViewModel.Event(1001, shareBean));
        }
        //弹框拨打电话
        @JavascriptInterface
        public void callWithPhone(String phoneNumber) {
            // With CALL_PHONE granted, the number goes straight to PhoneUtils.dial. Without it,
            // event 1002 shows the permission sheet, and the number is not kept, so granting
            // permission does not dial it.
            boolean hasPhonePermission = EasyPermissions.hasPermissions(getContext(), perms);
            if (!hasPhonePermission) {
                EventBus.getDefault().post(new CircleViewModel.Event(1002, null));
            } else {
                PhoneUtils.dial(phoneNumber);
            }
        }

        /**
         * Fills a PayReq from the page's order fields with a fixed app id and sends it through
         * iwxapi; nothing is returned to the page here.
         */
        @JavascriptInterface
        public void weChatPay(String packageValue, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String extData) {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.packageValue = packageValue;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;
            request.extData = extData;
            iwxapi.sendReq(request);
        }

        /**
         * payV2 waits for the payment to finish, so it runs on a new thread, and its return value
         * is not read. Once it returns, BaseEvent 80 is posted and the page is asked to check its
         * pay status.
         */
        @JavascriptInterface
        public void aliPay(String alipayOrder) {
            LogUtil.i("dev_shop", "--------------------------------- aliPay : " + alipayOrder);
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    alipay.payV2(alipayOrder, true);
                    EventBus.getDefault().post(new BaseEvent(80));
                }
            };
            new Thread(payRunnable).start();
        }

        /**
         * Requests the camera permission with code 515 only when it is missing, and shows a toast
         * giving the reason; nothing is returned to the page.
         */
        @JavascriptInterface
        public void requestCAMERAPermission() {
            boolean hasCameraPermission = EasyPermissions.hasPermissions(mActivity, cameraPerms);
            if (!hasCameraPermission) {
                requestPermissions(cameraPerms, 515);
                VelritraToast.show(getActivity(), "扫描需要相机权限");
            }
        }

        /**
         * Collects the page's dialog options into a CommentPupBean and posts event 1003. Empty
         * values fall back to the dialog defaults: 100 characters, 3 lines, a default hint and the
         * button text 发布.
         */
        @JavascriptInterface
        public void commentWithNum(String maxLength, String minLines, String hintStr, String buttonText,
                                   String inputNullToastStr, String inputStr, String buttonType) {
            CommentPupBean commentPupBean = new CommentPupBean();
            commentPupBean.setMaxLength(maxLength);
            commentPupBean.setMinLines(minLines);
            commentPupBean.setHintStr(hintStr);
            commentPupBean.setButtonText(buttonText);
            commentPupBean.setInputNullToastStr(inputNullToastStr);
            commentPupBean.setInputStr(inputStr);
            commentPupBean.setButtonType(buttonType);
            EventBus.getDefault().post(new CircleViewModel.Event(1003, commentPupBean));
        }

        /**
         * The score is stored before the event is posted because the rating dialog reads it from
         * ratingNumber; content is parsed by Gson as an EvaluateInfoBean JSON object.
         */
        @JavascriptInterface
        public void showRatingPup(String score, String content) {
            mViewModel.ratingNumber.set(score);
            EvaluateInfoBean evaluateInfoBean = new Gson().fromJson(content, EvaluateInfoBean.class);
            EventBus.getDefault().post(new CircleViewModel.Event(1007, evaluateInfoBean));
        }

        /**
         * Three-argument form: event 1012 opens the link with the page's title and full-screen
         * flag.
         */
        @JavascriptInterface
        public void toWebActivity(String linkUrl, String title, boolean appx) {
            OpenWebBean openWebBean = new OpenWebBean(linkUrl, title, appx);
            EventBus.getDefault().post(new CircleViewModel.Event(1012, openWebBean));
        }

        /**
         * One-argument form: event 1011 opens the URL with the fixed title 圈子-.
         */
        @JavascriptInterface
        public void toWebActivity(String pageUrl) {
            EventBus.getDefault().post(new CircleViewModel.Event(1011, pageUrl));
        }

        /**
         * Posts BaseEvent 665; this fragment's own subscriber does not handle that tag.
         */
        @JavascriptInterface
        public void toRefreshMinePage() {
            EventBus.getDefault().post(new BaseEvent(665));
        }

        //获取当前App版本号
        @JavascriptInterface
        public String getVersionCode() {
            // Returns a fixed version number as a string.
            String versionCode = String.valueOf(1063);
            LogUtil.i("velritra_shop", "--------------------------------- getVersionCode    code : " + versionCode);
            return versionCode;
        }
        //跳转更新App
        @JavascriptInterface
        public void toUpdateApp(String url) {
            // Posts BaseEvent 768 carrying the page's URL; this fragment's own subscriber does not
            // handle that tag.
            EventBus.getDefault().post(new BaseEvent(768, url));
        }
    }
}
