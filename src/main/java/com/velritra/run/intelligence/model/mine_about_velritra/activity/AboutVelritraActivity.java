/*
 * Shows the About screen and turns the view model's click events into actions: closing the screen,
 * a bottom-sheet share menu, and opening the user agreement or privacy policy in a web view. The
 * share link and title start from the view model's defaults and are replaced by the first
 * dictionary entry labelled for sharing, if there is one. The share sheet reads url, title and
 * content from the view model at click time and sends them to WeChat chat, WeChat Moments or
 * Douyin contacts. The WeChat handle created in init is used by both WeChat share actions.
 */
package com.velritra.run.intelligence.model.mine_about_velritra.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityAboutVelritraBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity;
import com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.ShareUtil;
import com.velritra.run.intelligence.net.VelritraHost;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class AboutVelritraActivity extends BaseActivityNew {
    private ActivityAboutVelritraBinding mBinding;
    private AboutVelritraViewModel mViewModel;
    /**
     * Created and registered in init; both WeChat share handlers call sendReq on it, so init has
     * to have run before the share sheet is used.
     */
    private IWXAPI iwxapi;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and view model are set up before super.onCreate, because setEventListener
        // and every handler it installs dereference mViewModel and would hit null if they ran
        // before this point.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_velritra);
        mViewModel = new ViewModelProvider(this).get(AboutVelritraViewModel.class);
        mBinding.setViewModel(mViewModel);

        super.onCreate(savedInstanceState);

    }


    @Override
    public void init() {
        // The third argument turns on the WeChat SDK's signature check; registerApp then registers
        // the same app id so that later sendReq calls can reach WeChat.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //将该app注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void setEventListener() {
        // Uses the value of the first web-view dictionary entry whose label is the share label as
        // the share URL, with a fixed title; with no such entry, or a null or empty list, the
        // constructor defaults stay. content is never replaced here.
        List<DictBean> dictBeans = PrefsUtil.getAllBasicDictData().getWebview();
        if (dictBeans != null) {
            if (dictBeans.size() > 0) {
                for (DictBean bean : dictBeans) {
                    if ("分享".equals(bean.getLabel())) {
                        mViewModel.url.set(bean.getValue());
                        mViewModel.title.set("悦骑出行");
                        break;
                    }
                }
            }
        }
        // Each accepted click stores a new Event object, so ObservableField sees a changed value
        // and runs this callback on every click, not only the first.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Removed from ActivityUtils before finishing, mirroring the addActivity calls in
                // the agreement handlers.
                ActivityUtils.getInstance().removeAc(mActivity);
                mActivity.finish();
            }
        });
        mViewModel.shareEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Builds a bottom-sheet popup from dialog_share_pup with top corners rounded to 50
                // and the background dimmed by half. It closes by itself after 10000 ms, that is
                // 10 seconds, and can also be cancelled by back or by a tap outside.
                PopupCompat.get()
                        .asBottomSheetDialog(AboutVelritraActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_share_pup)            //设置布局
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)                    //弹窗背景变暗程度
                        .cancelable(true)                 //设置是否能取消
                        .cancelableOutside(true)           //设置点击外部是否能取消
                        .autoDismissTime(10000L)              //设置自动关闭时间，单位毫秒
                        .gravity(Gravity.CENTER)            //设置对齐方式
                        //设置子控件点击事件监听
                        .clickListener(R.id.iv_cancel, (popup, view, viewHolder) -> popup.dismiss())
                        .clickListener(R.id.tv_share_wechat, (popup, view, viewHolder) -> {
                            // Each share handler dismisses the popup first, then builds its
                            // request from the view model fields as they are at this moment.
                            popup.dismiss();
                            //初始化一个 WXWebpageObject 对象，填写url
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = mViewModel.url.get();
                            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = mViewModel.title.get();
                            msg.description = mViewModel.content.get();
                            // The logo is decoded and scaled to 120 by 120 pixels with filtering,
                            // then converted to bytes by ShareUtil to serve as the message
                            // thumbnail.
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_about_logo);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);

                            //构造一个Req
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = ShareUtil.buildTransaction("webpage"); //transaction用于唯一标识一个请求
                            req.message = msg;
                            // WXSceneSession sends to a single chat; the Moments handler below
                            // repeats these steps and differs only in using WXSceneTimeline.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            //调用api接口，发送数据到微信 发送给朋友
                            iwxapi.sendReq(req);
                        })
                        .clickListener(R.id.tv_share_wecha_moments, (popup, view, viewHolder) -> {
                            // Builds a fresh thumbnail and request on each click, just like the
                            // chat share.
                            popup.dismiss();
                            //初始化一个 WXWebpageObject 对象，填写url
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = mViewModel.url.get();
                            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = mViewModel.title.get();
                            msg.description = mViewModel.content.get();
                            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_about_logo);
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                            msg.thumbData = ShareUtil.bitmapToBytes(thumbBmp, Bitmap.CompressFormat.PNG, 85);

                            //构造一个Req
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = ShareUtil.buildTransaction("webpage"); //transaction用于唯一标识一个请求
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            //调用api接口，发送数据到微信 朋友圈
                            iwxapi.sendReq(req);
                        })
                        .clickListener(R.id.tv_share_sina, (popup, view, viewHolder) -> {
                            // Shares to Douyin contacts as an HTML card carrying the same URL,
                            // title and content.
                            popup.dismiss();
                            //share_douyin
                            LogUtil.i("share_douyin","-----------------title:"+ mViewModel.title.get());
                            LogUtil.i("share_douyin","-----------------content:"+ mViewModel.content.get());
                            LogUtil.i("share_douyin","-----------------url:"+ mViewModel.url.get());

                            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(AboutVelritraActivity.this);
                            ContactHtmlObject contactHtmlObject = new ContactHtmlObject();
                            contactHtmlObject.setHtml(mViewModel.url.get());
                            contactHtmlObject.setDiscription(mViewModel.content.get());
                            contactHtmlObject.setTitle(mViewModel.title.get());
                            // Douyin receives the thumbnail as a fixed image URL rather than the
                            // bitmap bytes used for WeChat.
                            contactHtmlObject.setThumbUrl(VelritraHost.SHARE_IMG_URL);

                            ShareToContact.Request request2 = new ShareToContact.Request();
                            request2.htmlObject = contactHtmlObject;

                            // When Douyin reports that it cannot share to contacts, nothing is
                            // sent and no message is shown, since the popup is already dismissed.
                            boolean hasInstalledDouYin2 = douYinOpenApi.isAppSupportShareToContacts();
                            if (hasInstalledDouYin2) {
                                douYinOpenApi.shareToContacts(request2);
                            }


                        })
                        //设置子控件的内容，如文字
                        .bindViewListener(viewHolder -> viewHolder.setText(R.id.tv_tip, "分享到")).create().show();
            }
        });


        mViewModel.uaEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the user agreement in WebViewActivity with agreeFrom set to 1; this
                // activity is added to ActivityUtils before the launch.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "用户协议";
                intentMsg.url = VelritraHost.VELRITRA_USER_AGREEMENT;
                intentMsg.agreeFrom = 1;
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });

        mViewModel.ppEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Same as the user agreement handler, but with the privacy policy title and URL.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "隐私政策";
                intentMsg.url = VelritraHost.VELRITRA_PRIVACY_POLICY;
                intentMsg.agreeFrom = 1;
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
