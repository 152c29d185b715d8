/*
 * Holds one process-wide AppNavigator in a static field that other code reads through getDelegate.
 * installEmptyDelegate fills it with an implementation where every void method does nothing,
 * getCurrentFragment returns null and isFragmentShown returns false. Navigation, sharing, banner
 * and customer-service calls made through that delegate therefore have no effect. Nothing in this
 * class sets the field otherwise, so until installEmptyDelegate runs or another class assigns it,
 * getDelegate returns null.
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

public class MallDelegateHolder {
    /**
     * Public and non-final, so any class may replace the navigator at any time; readers see
     * whatever was assigned last, with no locking.
     */
    public static AppNavigator delegate;

    /**
     * 安装一个所有方法均为空实现的 {@link #delegate}
     */
    public static void installEmptyDelegate() {
        // Each call builds a new anonymous instance and overwrites the delegate set before,
        // including a non-empty one.
        delegate = new AppNavigator() {
            @Override
            public BaseFragment getCurrentFragment() {
                // Callers get null instead of a fragment, so code using this delegate must handle
                // a missing current fragment.
                return null;
            }

            @Override
            public boolean isFragmentShown(BaseFragment fragment, String s) {
                // Reports every fragment as not shown, whatever tag string is passed.
                return false;
            }

            // showFragment and clearNavigation leave the fragment state untouched, and a later
            // getCurrentFragment still returns null.
            @Override
            public void showFragment(BaseFragment fragment) {

            }

            @Override
            public void clearNavigation() {

            }

            // The page and URL methods ignore their activity, URL and title arguments and start no
            // activity.
            @Override
            public void openPage(Activity activity, String url) {
            }

            @Override
            public void openPageWithTitle(Activity activity, String url, String title) {
            }

            @Override
            public void showAfterSaleList(Activity activity, List<AfterSaleBean> beanList, NextListener listener) {
            }

            @Override
            public void switchFragment(BaseFragment baseFragment, String s) {

            }

            @Override
            public void openUrl(Context context, String s) {

            }

            @Override
            public void openCustomerPage(Context context, int i, CustomerParam customerParam, String s) {

            }

            @Override
            public void openCustomerService(Context context, CustomerParam customerParam) {

            }

            @Override
            public void openHome(Context context) {

            }

            @Override
            public void openLogin(Context context) {

            }

            @Override
            public void openPageById(Context context, int i, String s) {

            }

            @Override
            public void openPageByIdAndTitle(Context context, int i, String s, String s1) {

            }

            @Override
            public void openTab(Context context, int i) {

            }

            // The share listener is never called, so code waiting on it for a result gets no
            // notification from this delegate.
            @Override
            public void shareGoods(Activity context, ShareGoodsParam prodId, ShareGoodsListener listener) {

            }

            // The banner and indicator are left as passed in; no items or listeners are attached
            // to them here.
            @Override
            public void setupBanner(AppCompatActivity activity, BannerViewPager<IBannerItem> banner, DrawableIndicator indicator, ViewPager2.OnPageChangeCallback changeCallback, BannerViewPager.OnPageClickListener clickListener) {
            }

            @Override
            public void openCustomerChat(Context context, CustomerParam customerParam) {

            }

            @Override
            public void openSettings(Context context) {

            }

            @Override
            public void startRideRecordSummary(Context context) {

            }

            @Override
            public void openEcology(Context context, int id) {
            }

            @Override
            public void hideEcology(Context context) {
            }

            @Override
            public void openGoodsDetail(Context context, int goodsId) {
            }

            @Override
            public void openLogistics(Activity activity, String logistics, String goodsIds) {
            }

            @Override
            public void openInvoice(Activity activity, String orderNo) {
            }

            @Override
            public void handleTitleRightClick(Activity activity, String goodsIds) {
            }

            @Override
            public void startAfterSaleDetail(Activity activity, CustomerParam param) {
            }

            @Override
            public void startReturnLogistics(Activity activity, CustomerParam param) {
            }

            @Override
            public void openAddressPage(Activity activity) {
            }

            // handle and sendEvent drop their code and data values without acting on them.
            @Override
            public void handle(Activity activity, int code) {
            }

            @Override
            public void sendEvent(Context context, int code, String data) {
            }
        };
    }

    /**
     * Returns the current field value without creating one, so it is null if no delegate has been
     * set.
     */
    public static AppNavigator getDelegate() {
        return delegate;
    }

}
