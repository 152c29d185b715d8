/*
 * Pages through a list of banner items, inflating one item_mall_page view per item with its cover
 * image and button label. A button tap first requires login, then acts on the item's target. A
 * coupon target is claimed over the network, and a link target opens a web page with the session
 * token and item id appended. Ecological and theme targets open screens by a numeric id taken from
 * the item's URL. A successful claim marks the item selected, changes its label and reports the
 * position and item to the listener.
 */
package com.cytefen.thinkride.ft.home.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiResponse3;
import unnamed.BannerItem;
import unnamed.JsonResultConsumer;
import unnamed.LoginUtil;
import unnamed.MallDelegateHolder;
import unnamed.CouponClaimListener;
import unnamed.ThinkRideApp;

public class MallPageAdapter extends PagerAdapter {

    /**
     * Held weakly so pages do not keep the activity alive; get() returns null once the activity is
     * collected.
     */
    public WeakReference<Activity> activityRef;
    public CouponClaimListener listener;
    public List<BannerItem> coupons;

    public MallPageAdapter(Activity activity, List<BannerItem> coupons, CouponClaimListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        this.coupons = coupons;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final BannerItem banner = coupons.get(position);
        // Inflated without attaching; the view is added to the container explicitly just before it
        // is returned.
        View view = LayoutInflater.from(activityRef.get()).inflate(R.layout.item_mall_page, container, false);
        ImageView ivCover = view.findViewById(R.id.iv_item);
        ImageLoader.displayImage(activityRef.get(), banner.getCover(), ivCover);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText(banner.getBtnMsg());
        tvConfirm.setOnClickListener(v -> {
            if (!LoginUtil.isLoggedIn()) {
                ThinkRideApp.toLogin(activityRef.get());
                return;
            }
            if ("coupon".equals(banner.getTarget())) {
                claimCoupon(position);
            } else if ("link".equals(banner.getTarget())) {
                // Appends with & when the URL already has a query, else with ?: url a/b?x=1 with
                // token T and id 7 gives a/b?x=1&token=T&id=7, while a/b gives a/b?token=T&id=7.
                String url = banner.getUrl() + (banner.getUrl().contains("?") ? "&" : "?") + "token=" + ThinkRideApp.getToken3() + "&id=" + banner.getId();
                ThinkRideApp.toProtocol(activityRef.get(), -1, url, false, null);
            } else if ("ecological".equals(banner.getTarget())) {
                // A URL that is not an integer leaves id at 0, and 0 opens nothing.
                int id = 0;
                try {
                    id = Integer.valueOf(banner.getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (id == 0) {
                    return;
                }
                MallDelegateHolder.getDelegate().openEcology(activityRef.get(), id);
            } else if ("theme".equals(banner.getTarget())) {
                ThemeDetailActivity.launch(activityRef.get(), Integer.valueOf(banner.getUrl()));
            } else if ("theme".equals(banner.getTarget())) {
                ThemeDetailActivity.launch(activityRef.get(), Integer.valueOf(banner.getUrl()));
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Claims a coupon, sending its URL as the coupon parameter; the request runs on a new thread
     * and the result is handled on the main thread.
     */
    public final void claimCoupon(final int position) {
        final BannerItem coupon = coupons.get(position);
        // Selected means already claimed, so repeat taps send no second request.
        if (coupon.isSelected()) {
            return;
        }
        ApiClient.getInstance().createDefaultApi().receiveCoupon(ThinkRideApp.getToken3(), coupon.getUrl())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(new JsonResultConsumer.ParsedCallback() {
                    @Override
                    public void onParsed(ApiResponse3 body) {
                        // With no listener the whole result is dropped, so the coupon is not
                        // marked claimed.
                        if (null == listener) {
                            return;
                        }
                        if (body.getStatusCode() != 200) {
                            return;
                        }
                        // Marking it selected makes later taps return early in claimCoupon.
                        coupon.setSelected(true);
                        LogWrapper.e("优惠券领取成功");
                        Toasty.thinkRideNormal(ThinkRideApp.getApplication(), ThinkRideApp.getApplication().getString(R.string.coupons_get_success)).show();
                        // Only the model's label changes here; the button text on screen is set in
                        // instantiateItem.
                        coupons.get(position).setBtnMsg("已领取");
                        listener.onResult(position, coupons.get(position));
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                    }
                });
    }

    /**
     * Replaces the listener; null makes successful claims leave the item unchanged.
     */
    public void setListener(CouponClaimListener listener) {
        this.listener = listener;
    }
}
