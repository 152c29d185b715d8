/*
 * Declares the navigation and UI operations the app calls without depending on how they are done.
 * These cover opening pages, tabs, URLs and customer-service screens, managing which BaseFragment
 * is shown, wiring the banner, sharing goods, after-sale flows and sending coded events. Methods
 * that take an Activity rather than a Context can only be called by code that holds an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnorex.thinkride.base.BaseFragment;
import com.lorrilin.data.constant.NextListener;
import com.lorrilin.data.constant.ShareGoodsListener;
import com.lorrilin.data.entity.mall.AfterSaleBean;
import com.lorrilin.data.entity.mall.CustomerParam;
import com.lorrilin.data.entity.mall.IBannerItem;
import com.lorrilin.data.entity.mall.ShareGoodsParam;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

/**
 * 应用内导航规范
 */
public interface AppNavigator {

    void openHome(Context context);

    void openTab(Context context, int tabIndex);

    /**
     * Pages are keyed two ways: an int routerId here and in openPageByIdAndTitle, and a String
     * routerId in openPage and openPageWithTitle.
     */
    void openPageById(Context context, int routerId, String productName);

    void openPage(Activity activity, String routerId);

    void openPageWithTitle(Activity activity, String routerId, String title);

    void openUrl(Context context, String url);

    void openPageByIdAndTitle(Context context, int routerId, String productName, String title);

    void openCustomerPage(Context context, int buttonId, CustomerParam params, String msgId);

    /**
     * The fragment methods share BaseFragment instances, and isFragmentShown and switchFragment
     * also take a String tag to identify the fragment.
     */
    void showFragment(BaseFragment fragment);

    boolean isFragmentShown(BaseFragment fragment, String tag);


    /**
     * Needs an AppCompatActivity and two callbacks: one for page changes and one for clicks on
     * banner items of type IBannerItem.
     */
    void setupBanner(AppCompatActivity activity, BannerViewPager<IBannerItem> bannerView, DrawableIndicator
            indicatorView, ViewPager2.OnPageChangeCallback onPageChangeCallback, BannerViewPager.OnPageClickListener onPageClickListener);

    void clearNavigation();

    void shareGoods(Activity activity, ShareGoodsParam param, ShareGoodsListener shareGoodsListener);

    void showAfterSaleList(Activity activity, List<AfterSaleBean> orderList, NextListener nextListener);

    void openCustomerChat(Context context, CustomerParam param);

    void openLogin(Context context);

    void openCustomerService(Context context, CustomerParam params);

    void openSettings(Context context);

    /**
     * 骑行记录汇总
     */
    void startRideRecordSummary(Context context);

    BaseFragment getCurrentFragment();

    void switchFragment(BaseFragment fragment, String tag);

    /**
     * Ecology pages: opened by id, and closed again.
     */
    void openEcology(Context context, int id);

    void hideEcology(Context context);

    void openGoodsDetail(Context context, int goodsId);

    void openLogistics(Activity activity, String logistics, String goodsIds);

    void openInvoice(Activity activity, String orderNo);

    void handleTitleRightClick(Activity activity, String goodsIds);

    void startAfterSaleDetail(Activity activity, CustomerParam param);

    void startReturnLogistics(Activity activity, CustomerParam param);

    void openAddressPage(Activity activity);

    /**
     * handle and sendEvent both dispatch on an int code, and sendEvent also carries a String
     * payload.
     */
    void handle(Activity activity, int code);

    void sendEvent(Context context, int code, String data);
}
