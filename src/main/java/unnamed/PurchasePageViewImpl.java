package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

/**
 * Preview of a wallpaper that may have to be bought first: while its buy status is
 * "notPurchased" the button offers the purchase with the price, otherwise it applies.
 */
public class PurchasePageViewImpl extends PreviewPageView {

    public PurchasePageViewImpl(Context context, PurchaseCallback callback) {
        super(context, callback::onPurchaseClick);
    }

    @Override
    public void showWallpaperInfo(WallpaperInfo info) {
        super.showWallpaperInfo(info);
        if (TextUtils.equals(info.getBuyStatus(), "notPurchased")) {
            actionButton.setText(context.getString(R.string.purchase) + " " + info.getPrice());
        } else {
            actionButton.setText(R.string.led_effect_setting_apply);
        }
    }

    public interface PurchaseCallback {
        void onPurchaseClick();
    }
}
