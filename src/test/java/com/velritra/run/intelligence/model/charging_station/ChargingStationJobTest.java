package com.velritra.run.intelligence.model.charging_station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityCsDetailBinding;
import com.velritra.run.intelligence.databinding.ActivityCsOrderBinding;
import com.velritra.run.intelligence.databinding.ActivityCspErroReportBinding;
import com.velritra.run.intelligence.databinding.ActivityCslSearchBinding;
import com.velritra.run.intelligence.databinding.ActivityPilePayBinding;
import com.velritra.run.intelligence.databinding.ActivityPilePayPriceBinding;
import com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportActivity;
import com.velritra.run.intelligence.model.charging_station.order.CSOrderActivity;
import com.velritra.run.intelligence.model.charging_station.order.CSOrderViewModel;
import com.velritra.run.intelligence.model.charging_station.order.OrderChargingActivity;
import com.velritra.run.intelligence.model.charging_station.order.OrderErroActivity;
import com.velritra.run.intelligence.model.charging_station.order.OrderSuccActivity;
import com.velritra.run.intelligence.model.charging_station.pay.PilePSuccActivity;
import com.velritra.run.intelligence.model.charging_station.pay.PilePayActivity;
import com.velritra.run.intelligence.model.charging_station.pay.ScanPileActivity;
import com.velritra.run.intelligence.model.charging_station.pay.price.PilePayPriceActivity;

import java.math.BigDecimal;
import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.velritra.VelritraBackendStandIn;

/**
 * K2: the charging-station screens as their code gives them (sample stations and piles), opened
 * by their intents: the list, the search and its history, a station's piles, the pile scan and
 * the amount to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingStationJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /** Taps the view once the app's double-tap guard (1 s for the same control) has passed. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1001);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the app's own toast last shown. */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** The binding of the screen's content fragment. */
    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(Activity screen) {
        Fragment content = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        return (B) DataBindingUtil.getBinding(content.getView());
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void stationsListWithoutLocationLeadToAPileThatIsScannedAndPaid() throws Exception {
        Activity stations = Robolectric.buildActivity(ChargingStationListActivity.class).setup().get();
        // the user lets the list ask for location, then refuses it: the list loads all the same
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // the system asks, and the user says no
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(stations).getNextStartedActivity().getAction());
        ChargingStationListFragment list = (ChargingStationListFragment) ((FragmentActivity) stations)
                .getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        list.onRequestPermissionsResult(777, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查询附近充电站需要定位权限", toast());
        RecyclerView rows = list.mBinding.rvStores;
        assertEquals(10, rows.getAdapter().getItemCount());

        tap(row(rows, 1).findViewById(R.id.cl_content));
        Activity detail = next(stations, CSDetailActivity.class);
        ActivityCsDetailBinding piles = binding(detail);
        assertEquals(10, piles.rvStores.getAdapter().getItemCount());
        // the user has let the app use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(piles.tvScan);
        ScanPileActivity scan = next(detail, ScanPileActivity.class);

        // an empty code is refused, a pile's code opens its payment
        scan.handleDecode(new Result("", null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertEquals("充电桩编号不能为空", toast());
        scan.handleDecode(new Result("PILE-0001", null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idle();
        Activity pay = next(scan, PilePayActivity.class);
        assertTrue(scan.isFinishing());

        // 30 yuan ends on the failure sheet, 20 yuan on the success page
        ActivityPilePayBinding payPage = binding(pay);
        RecyclerView amounts = payPage.rv2;
        tap(row(amounts, 2));
        tap(payPage.tvPay);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("支付失败", ((TextView) failed.findViewById(R.id.tv_tip)).getText().toString());
        assertNull(shadowOf(pay).getNextStartedActivity());
        failed.findViewById(R.id.iv_cancel).performClick();
        // a fault with the pile is reported from the payment page
        tap(payPage.tvErro);
        ActivityCspErroReportBinding report = binding(next(pay, CSPErroReportActivity.class));
        report.etMsg.setText("枪头损坏无法充电");
        assertEquals("8/500", report.getViewModel().getMsgLengthStr().get());
        tap(row(amounts, 1));
        tap(payPage.tvPay);
        next(pay, PilePSuccActivity.class);
        assertTrue(pay.isFinishing());

        // a rotation rebuilds the payment page with its five amounts
        ActivityController<PilePayActivity> turned = Robolectric.buildActivity(PilePayActivity.class).setup();
        turned.recreate();
        ActivityPilePayBinding turnedPage = binding(turned.get());
        assertEquals(5, turnedPage.rv2.getAdapter().getItemCount());
    }

    @Test
    public void eachPeriodsPriceIsItsElectricityPlusServiceFee() {
        ActivityPilePayPriceBinding prices = binding(Robolectric.buildActivity(PilePayPriceActivity.class).setup().get());
        for (int i = 0; i < prices.rvPiles.getAdapter().getItemCount(); i++) {
            View period = row(prices.rvPiles, i);
            // "电费：¥1.00｜服务费：¥0.38" gives 1.00 and 0.38
            String[] fees = ((TextView) period.findViewById(R.id.tv_s3)).getText().toString().split("[¥｜]");
            assertEquals(new BigDecimal(fees[1]).add(new BigDecimal(fees[3])).toPlainString(),
                    ((TextView) period.findViewById(R.id.tv_s2)).getText().toString());
        }
    }

    @Test
    public void ordersAreFilteredByAnOrderedDateRangeAndOpenByTheirState() throws Exception {
        Activity orders = Robolectric.buildActivity(CSOrderActivity.class).setup().get();
        ActivityCsOrderBinding page = binding(orders);
        tap(row(page.rvOrders, 0));
        next(orders, OrderChargingActivity.class);
        tap(row(page.rvOrders, 1));
        next(orders, OrderErroActivity.class);
        tap(row(page.rvOrders, 2));
        next(orders, OrderSuccActivity.class);

        tap(page.tvFilter);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择开始日期", toast());
        DatePicker picker = filter.findViewById(R.id.dp_date);
        Calendar day = Calendar.getInstance();
        // the range ends a month ago; a start on that same day is refused, one a month earlier
        // is taken
        day.add(Calendar.MONTH, -1);
        ((RadioButton) filter.findViewById(R.id.rb_2)).setChecked(true);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((RadioButton) filter.findViewById(R.id.rb_1)).setChecked(true);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        filter.findViewById(R.id.tv_submit).performClick();
        assertEquals("开始日期要小于结束日期", toast());
        day.add(Calendar.MONTH, -1);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        filter.findViewById(R.id.tv_submit).performClick();
        assertTrue(!filter.isShowing());
        CSOrderViewModel model = (CSOrderViewModel) page.getViewModel();
        assertEquals(Integer.valueOf(day.get(Calendar.MONTH) + 1), model.getMounth1().get());
        assertEquals(Integer.valueOf(day.get(Calendar.DAY_OF_MONTH)), model.getDay1().get());
    }

    @Test
    public void searchesAreKeptInTheHistoryAndAnEmptyOneIsNot() throws Exception {
        ActivityCslSearchBinding search = binding(Robolectric.buildActivity(CSLSearchActivity.class).setup().get());
        for (String term : new String[]{"无锡", "示例"}) {
            search.cetInput.setText(term);
            tap(search.tvSearch);
        }
        assertEquals(10, search.rvStores.getAdapter().getItemCount());
        search.cetInput.setText("");
        tap(search.tvSearch);
        assertEquals(2, search.rvHis.getAdapter().getItemCount());

        // the history survives the page, and clearing it empties it
        ActivityCslSearchBinding again = binding(Robolectric.buildActivity(CSLSearchActivity.class).setup().get());
        assertEquals(2, again.rvHis.getAdapter().getItemCount());
        tap(again.tv2);
        assertEquals(0, again.rvHis.getAdapter().getItemCount());
    }
}
