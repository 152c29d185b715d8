/*
 * Callback that passes a request code together with a BannerItem.
 */
package unnamed;

/**
 * 数据回调
 */
public interface CouponClaimListener {
    void onResult(int requestCode, BannerItem item);
}
