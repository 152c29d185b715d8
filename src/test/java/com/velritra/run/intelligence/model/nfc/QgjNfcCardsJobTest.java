package com.velritra.run.intelligence.model.nfc;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.ixvera.VehicleStandIn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.UserSteps;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.home.SettingsPage;
import com.velritra.run.intelligence.model.qgj.activity.QgjNfcListActivity;
import com.velritra.run.intelligence.model.qgj.adapter.QgjNfcAddAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D7 behind the BLE SDK's licence (passed by the test's own call): from the Control tab's NFC entry
 * of a linked QGJ car, two cards held to the reader are enrolled by the car and kept by the
 * backend; a card enrolled already is refused by the car; the page opened again shows both.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjNfcCardsJobTest {
    private static final String SET = "app/centralControl/setNFCByQgj";
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> bound = QgjLinkedCar.bind(backend);
        bound.put("isNfc", 1);
        backend.setCarStatus(bound);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    /** The card list from the Control tab's NFC entry, on its added cards' tab */
    private static QgjNfcListActivity open(ControlTab tab) throws InterruptedException {
        long saves = SettingsPage.count(backend, SET);
        idle(1100);
        tab.tap(R.id.cl_nfc_bg);
        QgjNfcListActivity page = AppBackend.next(tab.home, QgjNfcListActivity.class);
        // the factory cards the car reports are kept first
        idleUntil(() -> SettingsPage.count(backend, SET) > saves);
        ((TabLayout) page.findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(600);
        return page;
    }

    /** The rider taps add and holds this card to the reader */
    private void add(QgjNfcListActivity page, String card) throws InterruptedException {
        long saves = SettingsPage.count(backend, SET);
        car.presentedCard = card;
        AppBackend.tap(page.findViewById(R.id.tv_add));
        idleUntil(() -> SettingsPage.count(backend, SET) > saves);
        idle(300);
    }

    /** The added cards the app last saved, as slot:name */
    private static List<String> keptCards() {
        List<String> cards = new ArrayList<>();
        for (JsonElement card : backend.lastRequest(SET).body.getAsJsonObject("content").getAsJsonArray("userKeys")) {
            cards.add(card.getAsJsonObject().get("slot") + ":" + card.getAsJsonObject().get("name").getAsString());
        }
        return cards;
    }

    @Test
    public void cardsAreEnrolledRefusedOnRepeatAndKept() throws Exception {
        ControlTab tab = QgjLinkedCar.open(backend, car);
        QgjNfcListActivity page = open(tab);
        add(page, "card-A");
        add(page, "card-B");
        assertEquals(List.of("0:NFC钥匙1", "1:NFC钥匙2"), keptCards());
        assertEquals(Map.of(0, "card-A", 1, "card-B"), car.nfcCards);

        car.presentedCard = "card-A";
        AppBackend.tap(page.findViewById(R.id.tv_add));
        idleUntil(() -> "请勿重复添加卡".equals(AppBackend.toast()));
        assertEquals("请勿重复添加卡", AppBackend.toast());
        assertEquals(2, car.nfcCards.size());
        AppBackend.close(page);

        open(tab);
        assertEquals(List.of("0:NFC钥匙1", "1:NFC钥匙2"), keptCards());
        assertEquals(2, car.nfcCards.size());

        // a rotation rebuilds the list's tabs, and the added cards' tab shows both cards again
        long saves = SettingsPage.count(backend, SET);
        ActivityController<QgjNfcListActivity> turned = Robolectric.buildActivity(QgjNfcListActivity.class).setup();
        idleUntil(() -> SettingsPage.count(backend, SET) > saves);
        ((TabLayout) turned.get().findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(600);
        turned.recreate();
        idle(600);
        int shown = 0;
        for (RecyclerView list : UserSteps.views(turned.get(), RecyclerView.class)) {
            if (list.getAdapter() instanceof QgjNfcAddAdapter) {
                shown = list.getAdapter().getItemCount();
            }
        }
        assertEquals(2, shown);
    }
}
