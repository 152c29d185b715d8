/*
 * Wallpaper preview whose action button either buys the wallpaper or applies it, depending on its
 * purchase status. Tapping on a "notPurchased" wallpaper disables the button and asks the
 * presenter to loadCategory. requestPurchase() re-enables the button, opens the SDK payment flow
 * with the order code and, on success, broadcasts event 461, marks the wallpaper as purchased and
 * refreshes the page. A later tap then goes to tryApplyWallpaper().
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQWallpaperOrder;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback;

import org.greenrobot.eventbus.EventBus;

import unnamed.PurchasePageViewImpl;
import unnamed.ConnectHelper;

public class CustomWallpaperPreviewActivity extends WallpaperPreviewActivity {

    /**
     * Packs the wallpaper code, theme version and parcelable theme into the extras under the same
     * keys that WallpaperListActivity uses.
     */
    public static void launch(Context context, String wallpaperCode, String themeVersion, DeviceTheme theme) {
        Intent intent = new Intent(context, CustomWallpaperPreviewActivity.class);
        intent.putExtra("wallpaper_code", wallpaperCode);
        intent.putExtra("theme_version", themeVersion);
        intent.putExtra("theme_extra", theme);
        context.startActivity(intent);
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // Builds the purchase page view only once and caches it in pageView, so later calls return
        // the same instance and callback.
        if (pageView != null) {
            return pageView;
        }

        return pageView = new PurchasePageViewImpl(this, new PurchasePageViewImpl.PurchaseCallback() {
            @Override
            public void onPurchaseClick() {
                // Any status other than "notPurchased", and also a null wallpaperInfo, leads
                // straight to applying the wallpaper.
                if (wallpaperInfo != null && TextUtils.equals(wallpaperInfo.getBuyStatus(), "notPurchased")) {
                    // Disabled here to block repeat taps while the order is created;
                    // requestPurchase() re-enables it.
                    pageView.setPurchaseEnabled(false);
                    mPresenter.loadCategory(wallpaperInfo.getWallpaperCode(), getChipType2(), getVersion(), getDeviceThemeVersion());
                } else {
                    tryApplyWallpaper();
                }
            }
        });
    }

    @Override
    public void requestPurchase(String code, String msg) {
        // The button is re-enabled before the empty-code check, so a failed order creation still
        // leaves it usable.
        pageView.setPurchaseEnabled(true);
        if (TextUtils.isEmpty(code)) {
            LogWrapper.e("CustomWallpaperPreviewActivity", "订单创建失败::" + msg);
            return;
        }

        SQWallpaperOrder order = new SQWallpaperOrder(code);
        SQSdk.getSQWallpaperOperator().getSQWallpaperAuthentication().onRequestPurchase(this, order, new SQRequestPurchaseCallback() {
            @Override
            public void onPaymentFail(String msg) {
                LogWrapper.e("CustomWallpaperPreviewActivity", "壁纸支付失败::" + msg);
                showToast("壁纸支付失败::" + msg);
            }

            @Override
            public void onPaymentSuccess(String cardSecret, String deadline) {
                LogWrapper.e("CustomWallpaperPreviewActivity", "壁纸支付成功::" + cardSecret + " - " + deadline);
                // Event code 461 is the same one WallpaperListFragment listens for to reload its
                // list from page 1.
                EventBus.getDefault().post(new MessageEvent(461));
                // Updating the local status means the next button tap takes the apply branch
                // instead of buying again.
                wallpaperInfo.setBuyStatus("purchased");
                pageView.updateWallpaperInfo(wallpaperInfo);
            }
        });
    }

    public final String getDeviceThemeVersion() {
        // Small systems always use theme version "F". With no connected device the result is an
        // empty string.
        if (ConnectHelper.getCurrentFunction().isSmallSystem()) {
            return "F";
        }
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) {
            return "";
        }
        return device.getThemeversion();
    }

}
