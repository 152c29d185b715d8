/*
 * Hosts a full-screen Tencent X5 WebView that opens the URL and title passed in the host
 * activity's "IntentMsg" extra, and gives the page a JavaScript bridge for tokens, payment,
 * sharing, phone calls, permissions and a comment input dialog. Bridge methods that need UI mostly
 * post a BaseEvent with a numeric tag on EventBus, and onSubscribe handles it on the main thread
 * by showing a dialog, sending a WeChat or Douyin share, or calling back into the page with
 * evaluateJavascript. The view model's urlStr is the shared record of the opened page: it is used
 * for reload, for the host check on navigation and for the token check in the bridge. commentStr
 * carries the dialog's text until tag 631 sends it to the page. onCreateView must run first,
 * because it reads the intent, fills the view model and registers with EventBus, which onDestroy
 * undoes.
 */
package com.velritra.run.intelligence.model.browser.fragment;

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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.webview.ABSWebViewSetTbsFull;
import com.renlatec.webview.LoadType;
import com.renlatec.webview.WebViewTbsFullUtil;
import com.renlatec.webview.bean.JavascriptInterfaceBean;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFullScreenBrowserBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.viewmodel.FullScreenBrowserViewModel;
import com.velritra.run.intelligence.model.home.bean.CommentPupBean;
import com.velritra.run.intelligence.model.home.bean.ShareBean;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.ShareUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.ClearableEditText;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FullScreenBrowserFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    private ActivityFullScreenBrowserBinding mBinding;
    private FullScreenBrowserViewModel mViewModel;

    /**
     * CALL_PHONE, checked by callWithPhone before dialing and requested with code 4 from the
     * tag-629 dialog.
     */
    String[] perms = {Manifest.permission.CALL_PHONE};
    /**
     * CAMERA, requested with code 515 by requestCAMERAPermission.
     */
    String[] cameraPerms = {Manifest.permission.CAMERA};

    /**
     * Assigned by the comment dialog's bindViewListener. It stays null until the first tag-630
     * dialog is built, and the keyboard message handler dereferences it.
     */
    ClearableEditText clearableEditText = null;
    /**
     * Does no view work itself; it sends message 1 so that focusing and showing the keyboard
     * happen in handleMessage. Tag 630 posts it 300 ms after the comment dialog opens.
     */
    Runnable keyBoardRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- connectDeviceRunnable");
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Bound to the looper of the thread that constructs the fragment. It handles only message 1,
     * the deferred keyboard request.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Drops any copy of the runnable still queued, so the keyboard is requested once
                // per dialog even if the runnable was posted again.
                handler.removeCallbacks(keyBoardRunnable);
                clearableEditText.requestFocus();
                clearableEditText.setFocusable(true);
                // Precondition: the fragment must still be attached, since getActivity() returns
                // null once it is detached.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(clearableEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    };
    /**
     * Read from the host activity's intent in onCreateView; its pageTitle and url seed the view
     * model.
     */
    private IntentMsg intentMsg;
    /**
     * Created in initView. MyWebViewClient uses it for the WebView that same-host links load in
     * and for the image-loading setting.
     */
    private WebViewTbsFullUtil webViewTbsUtil;
    /**
     * Set only by the one-argument constructor and getInstance; the no-argument constructor leaves
     * it null. Every WeChat share and pay path calls sendReq on it.
     */
    private IWXAPI iwxapi;

    public FullScreenBrowserFragment() {
    }

    public FullScreenBrowserFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    /**
     * Factory that hands the WeChat API object to the fragment so the share and pay handlers can
     * use it.
     */
    public static FullScreenBrowserFragment getInstance(IWXAPI iwxapi) {
        return new FullScreenBrowserFragment(iwxapi);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityFullScreenBrowserBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment, not shared with the activity.
        mViewModel = new ViewModelProvider(FullScreenBrowserFragment.this).get(FullScreenBrowserViewModel.class);
        mBinding.setViewModel(mViewModel);

        intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.pageTitleStr.set(intentMsg.pageTitle);
        mViewModel.urlStr.set(intentMsg.url);

        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs only once the binding's views exist, since it hands mBinding.wbBrowser and
        // mBinding.pb to the WebView utility.
        initView();
    }

    @Override
    public void addEventListener() {

        mBinding.tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads urlStr, the page first opened, not whichever page failed.
                mBinding.wbBrowser.loadUrl(mViewModel.urlStr.get());
            }
        });

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the content the event yields from getContentIfNotHandled as a toast.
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
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The back event closes the whole host activity.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the transparent status bar and its font setting hold after
        // returning from another screen.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * MAIN_ORDERED makes EventBus queue each event to the main thread. This lets bridge methods,
     * and the payment thread in aliPay, post events safely from whatever thread they run on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            // Tags 80, 81, 1297 and 1298 all make the page re-check payment by calling its global
            // getPayStatus(). Tag 80 is the one aliPay posts after payV2 returns. The page's
            // return value is only logged.
            case 80:
            case 81:
            case 1297:
            case 1298:
                mBinding.wbBrowser.evaluateJavascript("javascript:getPayStatus()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i("zxu_shop", "--------------------------------- onReceiveValue:" + value);
                    }
                });
                break;
            // Tag 656 comes from shareWXChat. It builds a WeChat webpage message from the
            // ShareBean and sends it to a chat session once the thumbnail image has loaded.
            case 656:
                ShareBean shareBean = (ShareBean) event.getObject();
                final WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareBean.getUrl();
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = shareBean.getTitle();
                msg.description = shareBean.getContent();

                // Glide is tied to the application context, so the image load does not depend on
                // this fragment's lifecycle. Only onResourceReady is overridden, so no share
                // request is sent unless the image loads.
                Glide.with(VelritraApplication.getInstance()).asBitmap()
                        .load(shareBean.getImageUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The thumbnail is forced to 120x120 whatever the source aspect
                                // ratio. It is then encoded as PNG; the 85 quality value has no
                                // effect on PNG.
                                Bitmap thumb = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                msg.thumbData = ShareUtil.bitmapToBytes(thumb, Bitmap.CompressFormat.PNG, 85);
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = ShareUtil.buildTransaction("webpage");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                iwxapi.sendReq(req);
                            }
                        });
                break;
            // Tag 628 comes from shareCommodities and opens a bottom sheet with WeChat chat,
            // WeChat Moments and tv_share_sina choices. The sheet closes itself after 10000 ms if
            // nothing is tapped.
            case 628:
                ShareBean shareBeanBottom = (ShareBean) event.getObject();
                PopupCompat.get().asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog) // 设置样式
                        .view(R.layout.dialog_share_pup) // 布局文件
                        .radiusSideTop(50) // 顶部圆角
                        .animStyle(R.style.main_menu_animStyle) // 动画
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f) // 变暗比例
                        .cancelable(true) // 触摸返回键
                        .cancelableOutside(true) // 触摸外面
                        .autoDismissTime(10000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_share_wechat, (pi, view, holder) -> {
                            pi.dismiss();
                            final WXWebpageObject webpageObjectBottomWeChatTo = new WXWebpageObject();
                            webpageObjectBottomWeChatTo.webpageUrl = shareBeanBottom.getUrl();
                            WXMediaMessage msgBottomWeChatTo = new WXMediaMessage(webpageObjectBottomWeChatTo);
                            msgBottomWeChatTo.title = shareBeanBottom.getTitle();
                            msgBottomWeChatTo.description = shareBeanBottom.getContent();
                            Glide.with(VelritraApplication.getInstance()).asBitmap()
                                    .load(shareBeanBottom.getImageUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            msgBottomWeChatTo.thumbData = ShareUtil.bitmapToBytes(thumb, Bitmap.CompressFormat.PNG, 85);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msgBottomWeChatTo;
                                            req.scene = SendMessageToWX.Req.WXSceneSession;
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_wecha_moments, (pi, view, holder) -> {
                            pi.dismiss();
                            final WXWebpageObject webpageObjectBottomMomentsTo = new WXWebpageObject();
                            webpageObjectBottomMomentsTo.webpageUrl = shareBeanBottom.getUrl();
                            WXMediaMessage msgBottomMomentsTo = new WXMediaMessage(webpageObjectBottomMomentsTo);
                            msgBottomMomentsTo.title = shareBeanBottom.getTitle();
                            msgBottomMomentsTo.description = shareBeanBottom.getContent();
                            Glide.with(VelritraApplication.getInstance()).asBitmap()
                                    .load(shareBeanBottom.getImageUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                            msgBottomMomentsTo.thumbData = ShareUtil.bitmapToBytes(thumb, Bitmap.CompressFormat.PNG, 85);
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = ShareUtil.buildTransaction("webpage");
                                            req.message = msgBottomMomentsTo;
                                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                            iwxapi.sendReq(req);
                                        }
                                    });
                        })
                        .clickListener(R.id.tv_share_sina, (pi, view, holder) -> {
                            pi.dismiss();
                            LogUtil.i("share_douyin", "-----------------title:" + shareBeanBottom.getTitle());
                            LogUtil.i("share_douyin", "-----------------content:" + shareBeanBottom.getContent());
                            LogUtil.i("share_douyin", "-----------------url:" + shareBeanBottom.getUrl());
                            LogUtil.i("share_douyin", "-----------------getImageUrl:" + shareBeanBottom.getImageUrl());

                            DouYinOpenApi mDouYinOpenApi = DouYinOpenApiFactory.create(getActivity());
                            ContactHtmlObject videoObject = new ContactHtmlObject();
                            videoObject.setHtml(shareBeanBottom.getUrl());
                            videoObject.setDiscription(shareBeanBottom.getContent());
                            videoObject.setTitle(shareBeanBottom.getTitle());
                            videoObject.setThumbUrl(shareBeanBottom.getImageUrl());

                            ShareToContact.Request request = new ShareToContact.Request();
                            request.htmlObject = videoObject;
                            if (mDouYinOpenApi.isAppSupportShareToContacts()) {
                                mDouYinOpenApi.shareToContacts(request);
                            }
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "分享到");
                        })
                        .create()
                        .show();
                break;
            // Tag 629 comes from callWithPhone when CALL_PHONE is missing. The sheet explains why
            // the permission is needed and, on confirm, requests it with code 4. The result is
            // routed through onRequestPermissionsResult to EasyPermissions.
            case 629:
                PopupCompat.get().asBottomSheetDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog) // 设置样式
                        .view(R.layout.dialog_pup_bottom_call_phone) // 布局文件
                        .radiusSideTop(50) // 顶部圆角
                        .animStyle(R.style.main_menu_animStyle) // 动画
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f) // 变暗比例
                        .cancelable(true) // 触摸返回键
                        .cancelableOutside(true) // 触摸外面
                        .autoDismissTime(10000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                            pi.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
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
            // Tag 630 comes from commentWithNum. It clears the old text, cancels any pending
            // keyboard request, shows the input dialog at the bottom and then schedules the
            // keyboard.
            case 630:
                CommentPupBean commentPupBean = (CommentPupBean) event.getObject();

                // Clearing first keeps a previous comment from carrying over, and makes the
                // initial button background start from an empty value.
                mViewModel.commentStr.set("");
                handler.removeCallbacks(keyBoardRunnable);
                PopupCompat.get().asDialog(mActivity)
                        .themeStyle(R.style.MTPopup_Dialog) // 设置样式
                        .view(R.layout.dialog_info_comment_with_num) // 布局文件
                        .radiusSideTop(50) // 顶部圆角
                        .animStyle(R.style.main_menu_animStyle) // 动画
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f) // 变暗比例
                        .cancelable(true) // 触摸返回键
                        .cancelableOutside(true) // 触摸外面
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // A buttonType of "1" lets submit go through with empty text.
                            // Otherwise empty text only shows the page's optional toast and keeps
                            // the dialog open. Every accepted submit posts tag 631, which forwards
                            // commentStr to the page.
                            if (StringUtils.isNotEmptyString(commentPupBean.getButtonType()) && ("1" == commentPupBean.getButtonType() || "1".equals(commentPupBean.getButtonType()))) {
                                pi.dismiss();
                                EventBus.getDefault().post(new BaseEvent(631, null));
                            } else {
                                if (StringUtils.isEmptyString(mViewModel.commentStr.get())) {
                                    if (StringUtils.isNotEmptyString(commentPupBean.getInputNullToastStr())) {
                                        VelritraToast.show(getActivity(), commentPupBean.getInputNullToastStr());
                                    }
                                } else {
                                    pi.dismiss();
                                    EventBus.getDefault().post(new BaseEvent(631, null));
                                }
                            }
                        })
                        .bindViewListener(holder -> {
                            // Stored in the field so the delayed keyboard handler can focus this
                            // view.
                            clearableEditText = (ClearableEditText) holder.getView(R.id.et_name);
                            TextView tv_length = (TextView) holder.getView(R.id.tv_length);
                            TextView tv_submit = (TextView) holder.getView(R.id.tv_submit);
                            // Because commentStr was just cleared, this normally picks the
                            // inactive background; preset text set at the end of this listener
                            // updates it through the watcher.
                            if (StringUtils.isNotEmptyString(mViewModel.commentStr.get())) {
                                tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                            } else {
                                tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_unclick_comment));
                            }

                            if (StringUtils.isNotEmptyString(commentPupBean.getHintStr())) {
                                clearableEditText.setHint(commentPupBean.getHintStr());
                            } else {
                                clearableEditText.setHint("说点什么吧，万一火了呢~");
                            }
                            // The page passes maxLength as a string that must parse as an int, or
                            // parseInt throws. For example, "50" gives a counter of "0/50" and a
                            // 50-character input filter.
                            if (StringUtils.isNotEmptyString(commentPupBean.getMaxLength())) {
                                tv_length.setText("0/" + commentPupBean.getMaxLength());
                                InputFilter[] filters = {new InputFilter.LengthFilter(Integer.parseInt(commentPupBean.getMaxLength()))};
                                clearableEditText.setFilters(filters);
                            } else {
                                tv_length.setText("0/100");
                                InputFilter[] filters = {new InputFilter.LengthFilter(100)};
                                clearableEditText.setFilters(filters);
                            }
                            // minLines is parsed the same way; without it the field is three lines
                            // tall.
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
                            clearableEditText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // commentStr mirrors every edit, and it is the only text the
                                    // submit check and tag 631 read.
                                    mViewModel.commentStr.set(s.toString());
                                    // 未设置最大长度时与默认限制 100 保持一致
                                    String maxLength = StringUtils.isNotEmptyString(commentPupBean.getMaxLength()) ? commentPupBean.getMaxLength() : "100";
                                    // For example, 12 typed characters with no page limit show
                                    // "12/100".
                                    tv_length.setText(mViewModel.commentStr.get().length() + "/" + maxLength);
                                    // With buttonType "1" the button keeps the active background
                                    // even when the field is empty, matching the submit rule
                                    // above.
                                    if (StringUtils.isNotEmptyString(commentPupBean.getButtonType()) && ("1" == commentPupBean.getButtonType() || "1".equals(commentPupBean.getButtonType()))) {
                                        tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));

                                    } else {
                                        if (StringUtils.isNotEmptyString(mViewModel.commentStr.get())) {
                                            tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_comment));
                                        } else {
                                            tv_submit.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_round_bg_garage_add_unclick_comment));
                                        }
                                    }
                                }
                            });
                            // Set after the watcher is registered so that preset text also updates
                            // commentStr, the counter and the button. The TextView's length filter
                            // applies to this text too, so text longer than the limit is cut.
                            if (StringUtils.isNotEmptyString(commentPupBean.getInputStr())) {
                                clearableEditText.setText(commentPupBean.getInputStr());
                            }
                        })
                        .create().show();
                // The 300 ms delay gives the dialog time to show before focus and the soft
                // keyboard are requested.
                handler.postDelayed(keyBoardRunnable, 300);
                break;
            // Tag 631 comes from an accepted comment submit.
            case 631:
                String s = mViewModel.commentStr.get();
                LogUtil.i("commentPupCommitEvent", "--------------------------------- s:" + s);

                // Gson serializes the string as a quoted, escaped JSON literal, so quotes and
                // backslashes in user text cannot break the call. For example, a"b becomes
                // setCommentMsg("a\"b").
                String request = GsonUtils.toJson(s);
                LogUtil.i("commentPupCommitEvent", "--------------------------------- request:" + request);

                mBinding.wbBrowser.evaluateJavascript("javascript:setCommentMsg(" + request + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil.i("setCommentMsg", "--------------------------------- onReceiveValue:" + value);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the loading animation from the "shopload" assets. It then builds the WebView
     * utility, supplying urlStr as both URL and load data, the progress bar, URL loading mode, the
     * JavaScript bridge and the custom WebViewClient.
     */
    private void initView() {
        mBinding.lavLoad.setImageAssetsFolder("shopload");
        mBinding.lavLoad.setAnimation("shopload/data.json");
        mBinding.lavLoad.setSpeed(1.0f);
        webViewTbsUtil = WebViewTbsFullUtil.getInstance(getActivity(), mBinding.wbBrowser, new ABSWebViewSetTbsFull() {
            @Override
            protected String getUrl() {
                return mViewModel.urlStr.get();
            }

            @Override
            protected ProgressBar getProgressBar() {
                return mBinding.pb;
            }

            @Override
            protected String getLoadData() {
                return mViewModel.urlStr.get();
            }

            @Override
            protected LoadType loadType() {
                return LoadType.loadUrl;
            }

            @Override
            protected JavascriptInterfaceBean getMyJavascriptInterface(Context context) {
                // The page reaches MyJavascriptInterface under the name velritraAppJsInterface.
                return new JavascriptInterfaceBean("velritraAppJsInterface", new MyJavascriptInterface(context));
            }

            @Override
            protected WebViewClient getWebViewClient() {
                return new MyWebViewClient();
            }
        });

    }

    private class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 获取登录TOKEN
         */
        @JavascriptInterface
        public String getAppLoginToken() {
            // The login token is returned only while the WebView still shows a page from the same
            // scheme, host and port as the opened URL; otherwise the page gets "".
            if (!isOpenedPage()) {
                return "";
            }
            return PrefsUtil.getToken();
        }

        /**
         * Reads the WebView's current URL on the UI thread through a FutureTask and blocks until
         * it is available. Any failure of get() counts as not opened. For example, an opened https
         * page and a current https page on the same host in different case with another path gives
         * true, while the same host over http gives false. Ports are compared as parsed, so two
         * URLs without a port both give -1 and match.
         */
        private boolean isOpenedPage() {
            FutureTask<String> task = new FutureTask<>(() -> mBinding.wbBrowser.getUrl());
            ThreadUtils.runOnUiThread(task);
            String current;
            try {
                current = task.get();
            } catch (Exception e) {
                return false;
            }
            // String.valueOf turns a null URL into "null", which parses to a Uri without a host,
            // so the check then returns false.
            Uri expected = Uri.parse(String.valueOf(mViewModel.urlStr.get()));
            Uri actual = Uri.parse(String.valueOf(current));
            return expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && String.valueOf(expected.getScheme()).equalsIgnoreCase(actual.getScheme())
                    && expected.getPort() == actual.getPort();
        }

        /**
         * 获取平台TOKEN
         */
        @JavascriptInterface
        public String getAccessToken() {
            // Unlike the login token, the platform access token is returned with no page check.
            return PrefsUtil.getPlatfromToken().getAccess_token();
        }

        /**
         * token过期
         */
        @JavascriptInterface
        public void notifyTokenInvalid() {
            hintTokenInvalid();
        }

        @JavascriptInterface
        public void finishActivity() {
            // Like virtualExit, this closes the whole host activity.
            getActivity().finish();
        }

        @JavascriptInterface
        public void showAppLoading() {
            // Both loading calls are moved to the UI thread because they change views.
            ThreadUtils.runOnUiThread(() -> showLoading());
        }

        @JavascriptInterface
        public void hideAppLoading() {
            ThreadUtils.runOnUiThread(() -> hideLoading());
        }

        @JavascriptInterface
        public String getLanguage() {
            // Only a locale equal to Locale.CHINESE, language "zh" with no country, yields
            // "zh_CN". Every other locale, including one with a country set, yields "en_US".
            Locale locale = LanguageUtil.getLocale(mActivity);
            if (Locale.CHINESE.equals(locale)) {
                return "zh_CN";
            }
            return "en_US";
        }

        @JavascriptInterface
        public void shareCommodities(String title, String content, String url, String imageUrl) {
            // Posts tag 628, which opens the share choice sheet.
            ShareBean shareBean = new ShareBean(title, content, url, imageUrl);
            EventBus.getDefault().post(new BaseEvent(628, shareBean));
        }

        @JavascriptInterface
        public void callWithPhone(String phone) {
            // With the permission held, the number is dialed straight away. Without it, tag 629
            // only shows the explanation sheet, and the number is not passed along.
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                PhoneUtils.dial(phone);
            } else {
                EventBus.getDefault().post(new BaseEvent(629, null));
            }
        }

        @JavascriptInterface
        public void weChatPay(String packageValue, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String extData) {
            // Builds a WeChat PayReq from the signed fields the page supplies and hands it to the
            // WeChat API.
            final PayReq request = new PayReq();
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

        @JavascriptInterface
        public void aliPay(String alipayOrder) {
            LogUtil.i("zxu_shop", "--------------------------------- aliPay : " + alipayOrder);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the payment flow ends, so it runs on its own thread. Its
                    // result is discarded; tag 80 afterwards makes onSubscribe ask the page for
                    // the status via getPayStatus().
                    PayTask alipay = new PayTask(mActivity);
                    //支付宝支付
                    alipay.payV2(alipayOrder, true);
                    EventBus.getDefault().post(new BaseEvent(80));
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        @JavascriptInterface
        public void requestCAMERAPermission() {
            // Requests CAMERA with code 515 and shows a toast only when it is missing; when
            // already granted the call does nothing.
            if (!EasyPermissions.hasPermissions(mActivity, cameraPerms)) {
                requestPermissions(cameraPerms, 515);
                VelritraToast.show(getActivity(), "扫描需要相机权限");
            }
        }

        @JavascriptInterface
        public void commentWithNum(String maxLength, String minLines, String hintStr, String buttonText, String inputNullToastStr, String inputStr, String buttonType) {
            CommentPupBean commentPupBean = new CommentPupBean();
            commentPupBean.setMaxLength(maxLength);
            commentPupBean.setMinLines(minLines);
            commentPupBean.setHintStr(hintStr);
            commentPupBean.setButtonText(buttonText);
            commentPupBean.setInputNullToastStr(inputNullToastStr);
            commentPupBean.setInputStr(inputStr);
            commentPupBean.setButtonType(buttonType);
            EventBus.getDefault().post(new BaseEvent(630, commentPupBean));
        }

        @JavascriptInterface
        public void shareWXChat(String title, String content, String url, String imageUrl) {
            // Posts tag 656, which shares straight to a WeChat chat without the choice sheet.
            ShareBean shareBean = new ShareBean(title, content, url, imageUrl);
            EventBus.getDefault().post(new BaseEvent(656, shareBean));
        }

        @JavascriptInterface
        public void virtualExit() {
            getActivity().finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(keyBoardRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.wbBrowser.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps navigation on the opened page's host and switches between the loading, page and error
     * views as loads start, finish or fail.
     */
    class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
            super();
        }

        @Override
        public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {
            LogUtil.i("velritra_full_web", "--------------------------------- onLoadResource getUrl: " + webView.getUrl());
            LogUtil.i("velritra_full_web", "--------------------------------- onLoadResource s: " + s);
            super.onLoadResource(webView, s);
        }

        @Override // Links on the opened page's host load in this WebView; any other link is handed to another app.
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
            // The opened page's host is compared case-insensitively with the link's host. If
            // urlStr has no host, every link goes to another app.
            String host = Uri.parse(String.valueOf(mViewModel.urlStr.get())).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                WebView newWebView = webViewTbsUtil.getWebView();
                newWebView.loadUrl(url);
            } else {
                try {
                    // A link with a different host, or with no host at all, is offered to any app
                    // that can view it. If none exists, the exception is only printed and the
                    // WebView stays on the current page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true means the WebView never follows a link by itself; same-host links are
            // loaded explicitly above.
            return true;
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            LogUtil.i("velritra_full_web", "--------------------------------- onPageStarted s:" + s);
            mBinding.wbBrowser.setVisibility(View.VISIBLE);
            mBinding.ivUnload.setVisibility(View.GONE);
            mBinding.tvUnload.setVisibility(View.GONE);
            mBinding.tvLoadAgain.setVisibility(View.GONE);
            mBinding.lavLoad.setVisibility(View.VISIBLE);
            mBinding.tvLoad.setVisibility(View.VISIBLE);
            mBinding.lavLoad.playAnimation();
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
            super.onPageFinished(webView, s);
            LogUtil.i("velritra_full_web", "--------------------------------- onPageFinished s:" + s);
            // Turns automatic image loading on if it is off when a page finishes.
            if (!webViewTbsUtil.getWebSettings().getLoadsImagesAutomatically()) {
                webViewTbsUtil.getWebSettings().setLoadsImagesAutomatically(true);
            }
            mBinding.lavLoad.setVisibility(View.GONE);
            mBinding.tvLoad.setVisibility(View.GONE);
            // The animation is rewound to the start and stopped so the next onPageStarted plays it
            // from the beginning.
            mBinding.lavLoad.setProgress(0.0f);
            mBinding.lavLoad.pauseAnimation();
            mBinding.lavLoad.cancelAnimation();
        }


        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            LogUtil.i("velritra_full_web", "--------------------------------- onReceivedError s:" + s);
            mBinding.wbBrowser.setVisibility(View.GONE);
            mBinding.ivUnload.setVisibility(View.VISIBLE);
            mBinding.tvUnload.setVisibility(View.VISIBLE);
            mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
        }
    }
}
