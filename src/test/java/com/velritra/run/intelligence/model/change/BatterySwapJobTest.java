package com.velritra.run.intelligence.model.change;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ScanResultActivity;
import com.velritra.run.intelligence.model.change.activity.AlreadyBuyListActivity;
import com.velritra.run.intelligence.model.change.activity.BuyActivity;
import com.velritra.run.intelligence.model.change.activity.ChangUserInfoActivity;
import com.velritra.run.intelligence.model.change.activity.ChangeOrderListActivity;
import com.velritra.run.intelligence.model.change.activity.ChangeRecordListActivity;
import com.velritra.run.intelligence.model.change.activity.PayResultActivity;
import com.velritra.run.intelligence.model.change.activity.ReturnBatteryActivity;
import com.velritra.run.intelligence.model.change.activity.ScanBatteryActivity;
import com.velritra.run.intelligence.model.change.fragment.SwapperFinishFragment;
import com.velritra.run.intelligence.model.change.fragment.WaitPayFragment;
import com.velritra.run.intelligence.model.change.window.BatteryStationWindow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.swap.BatterySwapStandIn;
import stubs.velritra.VelritraBackendStandIn;

/**
 * K1: battery swap, its screens opened by their intents, against the swap service's stand-in that
 * velritra.swapHost points HttpApi at: a battery taken from a cabinet, swaps at two cabinets, the
 * counters, a plan the wallet doesn't pay for, the unpaid swap orders and the finished swaps.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySwapJobTest {

    private static VelritraBackendStandIn backend;
    private static BatterySwapStandIn swap;

    @BeforeClass
    public static void startServices() throws Exception {
        backend = AppBackend.start();
        swap = new BatterySwapStandIn(0);
        System.setProperty("velritra.swapHost", swap.baseUrl());
        swap.putCabinet("0001", "示例换电站", 3, 3.5);
        swap.putCabinet("0002", "二号换电站", 1, 4.0);
        swap.putCombo("C30", "月卡30次", 99.0, 30, 30);
    }

    @AfterClass
    public static void stopServices() {
        swap.close();
        backend.close();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent)
                .setup().get();
    }

    private static Intent next(Class<? extends Activity> expected) throws InterruptedException {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        idleUntil(() -> shadowOf(any).peekNextStartedActivity() != null);
        Intent intent = shadowOf(any).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Scans this code on the page and opens the result it leads to; gives the result's text. */
    private static String scan(ScanBatteryActivity page, String code) throws InterruptedException {
        page.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return ((TextView) open(ScanResultActivity.class, next(ScanResultActivity.class)).findViewById(R.id.result_text)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> page) throws InterruptedException {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView rows = f.getView().findViewById(R.id.data_rc);
                idleUntil(() -> rows.getAdapter().getItemCount() > 0);
                return rows;
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void batteryIsTakenSwappedTwiceAndTheUnpaidOrdersAndPlanAreTold() throws Exception {
        ChangUserInfoActivity info = open(ChangUserInfoActivity.class, null);
        idleUntil(() -> "0".equals(text(info, R.id.change_num)) && "0".equals(text(info, R.id.change_order_num)));
        // no plan can be bought before a battery is taken
        info.findViewById(R.id.buy).performClick();
        assertEquals("请先完成取电后，再来购买电池", ShadowToast.getTextOfLatestToast());

        Intent taking = new Intent(RuntimeEnvironment.getApplication(), ScanBatteryActivity.class).putExtra("type", 1);
        ScanBatteryActivity take = open(ScanBatteryActivity.class, taking);
        // a cabinet the service doesn't know, and a code that is no cabinet's
        assertEquals("取电失败", scan(take, "ca9999"));
        assertEquals("未找到该换电柜", ShadowToast.getTextOfLatestToast());
        assertEquals("取电失败", scan(take, "BT-0001"));
        assertTrue(take.isFinishing());
        assertEquals(3, swap.batteriesIn("0001"));
        assertEquals("取电成功", scan(open(ScanBatteryActivity.class, taking), "ca0001"));
        assertEquals(2, swap.batteriesIn("0001"));

        Intent swapping = new Intent(RuntimeEnvironment.getApplication(), ScanBatteryActivity.class).putExtra("type", 2);
        ScanBatteryActivity change = open(ScanBatteryActivity.class, swapping);
        assertEquals("换电成功", scan(change, "ca0002"));
        assertEquals("换电成功", scan(change, "ca0001"));
        assertTrue(swap.received().contains("app/business/swap/onlineSwapScan {number=0002, swapNum=1}"));

        ChangUserInfoActivity after = open(ChangUserInfoActivity.class, null);
        // the three counts and the battery list that buying waits on come from four requests
        idleUntil(() -> "2".equals(text(after, R.id.change_num)) && "2".equals(text(after, R.id.change_order_num))
                && "0".equals(text(after, R.id.tv_card_num))
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(after, R.id.change_order_num));
        assertEquals("0", text(after, R.id.tv_card_num));

        // the plan on sale is bought from the wallet, which doesn't pay
        after.findViewById(R.id.buy).performClick();
        BuyActivity buy = open(BuyActivity.class, next(BuyActivity.class));
        RecyclerView plans = buy.findViewById(R.id.data_rc);
        idleUntil(() -> plans.getAdapter().getItemCount() == 1);
        buy.findViewById(R.id.buy_btn).performClick();
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());
        row(plans, 0).findViewById(R.id.rl).performClick();
        buy.findViewById(R.id.buy_btn).performClick();
        idleUntil(() -> "钱包余额不足，支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱包余额不足，支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        AlreadyBuyListActivity plansHeld = open(AlreadyBuyListActivity.class, null);
        idleUntil(() -> swap.received().stream().anyMatch(r -> r.startsWith("app/business/swapCombo/customerCombo {current=1, size=20}")));
        assertEquals(0, ((RecyclerView) plansHeld.findViewById(R.id.data_rc)).getAdapter().getItemCount());

        // both swaps wait to be paid; paying one fails the same way
        ChangeOrderListActivity orders = open(ChangeOrderListActivity.class, null);
        RecyclerView unpaid = list(orders, WaitPayFragment.class);
        assertEquals(2, unpaid.getAdapter().getItemCount());
        row(unpaid, 0).findViewById(R.id.pay_btn).performClick();
        PayResultActivity paid = open(PayResultActivity.class, next(PayResultActivity.class));
        assertEquals("支付失败", text(paid, R.id.result_text));
        assertEquals("钱包余额不足，支付失败", ShadowToast.getTextOfLatestToast());

        ChangeRecordListActivity records = open(ChangeRecordListActivity.class, null);
        ((com.google.android.material.tabs.TabLayout) records.findViewById(R.id.tl_tab)).getTabAt(3).select();
        RecyclerView finished = list(records, SwapperFinishFragment.class);
        assertEquals(2, finished.getAdapter().getItemCount());
        assertEquals("二号换电站", ((TextView) row(finished, 1).findViewById(R.id.shop_name)).getText().toString());
        assertEquals("换电成功", ((TextView) row(finished, 0).findViewById(R.id.status)).getText().toString());

        assertFalse(open(ReturnBatteryActivity.class, null).isFinishing());
    }

    /** Sends this to the swap service as the rider of token, as that rider's own phone would. */
    private static void asRider(String token, String path, String body) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(swap.baseUrl() + "/app/business/" + path).openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("AUTH_TOKEN", token);
        call.setDoOutput(true);
        call.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, call.getResponseCode());
    }

    private static long pagesAsked() {
        return swap.received().stream().filter(r -> r.startsWith("app/business/swap/customerSwapOrderPage")).count();
    }

    @Test
    public void unpaidOrdersPulledToRefreshThenLoadedOnShowEachOrderOnce() throws Exception {
        // a rider of their own, with 21 unpaid swaps: a page of 20 and one more
        swap.putCabinet("0003", "三号换电站", 2, 3.0);
        asRider("rider-21", "scan/cabinetTakeBattery", "{\"number\":\"0003\"}");
        for (int i = 0; i < 21; i++) {
            asRider("rider-21", "swap/onlineSwapScan", "{\"number\":\"0003\",\"swapNum\":1}");
        }
        HttpHeaders signedIn = new HttpHeaders();
        signedIn.put("AUTH_TOKEN", "rider-21");
        OkGo.getInstance().addCommonHeaders(signedIn);

        RecyclerView unpaid = list(open(ChangeOrderListActivity.class, null), WaitPayFragment.class);
        SmartRefreshLayout pull = (SmartRefreshLayout) unpaid.getParent();
        assertEquals(20, unpaid.getAdapter().getItemCount());
        long asked = pagesAsked();
        pull.autoRefresh();
        idleUntil(() -> pagesAsked() > asked && pull.getState() == RefreshState.None);
        assertEquals(20, unpaid.getAdapter().getItemCount());
        pull.autoLoadMore();
        idleUntil(() -> unpaid.getAdapter().getItemCount() > 20 && pull.getState() == RefreshState.None);
        assertEquals(21, unpaid.getAdapter().getItemCount());
    }

    private static long stationAsked(String id) {
        return swap.received().stream().filter(r -> r.startsWith("app/business/swap/stationDetail") && r.contains("id=" + id)).count();
    }

    @Test
    public void stationDialogThatARotationRebuildsAsksForTheSameStation() throws Exception {
        ActivityController<ChangUserInfoActivity> screen = Robolectric.buildActivity(ChangUserInfoActivity.class).setup();
        new BatteryStationWindow("ST-7", 30.25, 120.15).show(screen.get().getSupportFragmentManager());
        // the service has no station details, so the dialog tells of a network error
        idleUntil(() -> stationAsked("ST-7") == 1 && ShadowToast.shownToastCount() == 1);
        assertEquals("网络连接错误，请检查网络", ShadowToast.getTextOfLatestToast());
        screen.recreate();
        idleUntil(() -> stationAsked("ST-7") == 2 && ShadowToast.shownToastCount() == 2);
        assertEquals(2, stationAsked("ST-7"));
    }

    @Test
    public void stationDialogClosedBeforeItsAnswerTellsNothing() throws Exception {
        ChangUserInfoActivity screen = open(ChangUserInfoActivity.class, null);
        BatteryStationWindow station = new BatteryStationWindow("ST-8", 30.25, 120.15);
        station.show(screen.getSupportFragmentManager());
        screen.getSupportFragmentManager().executePendingTransactions();
        // the rider closes it before the service answers that it has no such station
        station.dismiss();
        screen.getSupportFragmentManager().executePendingTransactions();
        idleUntil(() -> stationAsked("ST-8") == 1 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
