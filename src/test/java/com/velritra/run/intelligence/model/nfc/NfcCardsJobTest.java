package com.velritra.run.intelligence.model.nfc;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonElement;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.SettingsPage;
import com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity;
import com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment;
import com.velritra.run.intelligence.model.nfc.fragment.FactoryNfcFragment;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D7 for a BB car (type 3) with an NFC reader: from the Control tab's NFC entry the page reads the
 * reader's id, the cards the backend keeps for it and those the car holds; two cards held to the
 * reader are added and kept, a card added already is refused by the car, a card is renamed, a
 * factory card is shielded, and the page opened again shows what was kept.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcCardsJobTest {
    private static final String GET = "app/centralControl/getNFCByQgj";
    private static final String SET = "app/centralControl/setNFCByQgj";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 3, "AABBCCDDEE03", "TL_BEUOZB");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** The NFC page from the Control tab's entry, once it has the backend's cards and the car's */
    private NfcMethodActivity open(ControlTab tab) throws InterruptedException {
        long lists = vehicle.frames.stream().filter(f -> f.startsWith("85044A3201023456789ABCDE")).count();
        idle(1100);
        tab.tap(R.id.cl_nfc_bg);
        NfcMethodActivity page = AppBackend.next(tab.home, NfcMethodActivity.class);
        idleUntil(() -> vehicle.frames.stream().filter(f -> f.startsWith("85044A3201023456789ABCDE")).count() > lists);
        idle(600);
        ((TabLayout) page.findViewById(R.id.tl_tab)).getTabAt(1).select();
        idle(300);
        return page;
    }

    /** The list of this tab's fragment, laid out */
    private static RecyclerView list(NfcMethodActivity page, Class<? extends Fragment> tab) {
        Fragment shown = page.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        RecyclerView list = shown.requireView().findViewById(R.id.rl_init_nfc);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The names the added cards' list shows */
    private static List<String> names(NfcMethodActivity page) {
        RecyclerView list = list(page, AddNfcFragment.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The dialog of the second factory card, from the factory tab */
    private static View secondFactoryCard(NfcMethodActivity page) throws InterruptedException {
        ((TabLayout) page.findViewById(R.id.tl_tab)).getTabAt(0).select();
        idle(300);
        tap(list(page, FactoryNfcFragment.class).getChildAt(1));
        return AppBackend.dialogWith(R.id.iv_mode, R.id.tv_submit);
    }

    private static boolean on(View dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.iv_mode)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_qgj_force_t;
    }

    /** The rider taps add and holds this card to the reader; the car's answer comes back */
    private void add(NfcMethodActivity page, String card) throws InterruptedException {
        long saves = SettingsPage.count(backend, SET);
        vehicle.presentedCard = card;
        tap(page.findViewById(R.id.tv_add));
        idleUntil(() -> SettingsPage.count(backend, SET) > saves);
        idle(300);
    }

    /** The text of the last toast, the utility library's kind included */
    private static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : AppBackend.toast();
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
    public void cardsAddedAreKeptAndShownAgain() throws Exception {
        vehicle.capacity = "04004021";
        vehicle.nfcModule = "A1B2C3D4E5F6";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        idleUntil(() -> tab.shown(R.id.cl_nfc_bg));
        NfcMethodActivity page = open(tab);
        assertEquals("A1B2C3D4E5F6", backend.lastRequest(GET).param("nfcSn"));
        assertEquals(new ArrayList<>(), names(page));

        add(page, "04A1B2C3D4E501");
        assertEquals("添加成功", toast());
        add(page, "04A1B2C3D4E502");
        assertArrayEquals(new String[]{"04A1B2C3D4E501", "04A1B2C3D4E502", null, null, null, null, null, null}, vehicle.nfcCards);
        assertEquals("A1B2C3D4E5F6", backend.lastRequest(SET).param("nfcSn"));
        assertEquals(List.of("0:NFC钥匙1", "1:NFC钥匙2"), keptCards());
        assertEquals(List.of("NFC钥匙1", "NFC钥匙2"), names(page));

        // the first card again: the car has it already
        add(page, "04A1B2C3D4E501");
        assertEquals("请勿重复添加卡", toast());
        assertEquals(null, vehicle.nfcCards[2]);
        assertEquals(2, keptCards().size());

        // the first card renamed
        long saves = SettingsPage.count(backend, SET);
        tap(list(page, AddNfcFragment.class).getChildAt(0));
        View rename = AppBackend.dialogWith(R.id.et_name, R.id.tv_submit);
        ((EditText) rename.findViewById(R.id.et_name)).setText("车库卡");
        tap(rename.findViewById(R.id.tv_submit));
        idleUntil(() -> SettingsPage.count(backend, SET) > saves);
        idle(600);
        assertEquals(List.of("0:车库卡", "1:NFC钥匙2"), keptCards());

        // the second factory card shielded
        View factory = secondFactoryCard(page);
        assertTrue(on(factory));
        tap(factory.findViewById(R.id.iv_mode));
        tap(factory.findViewById(R.id.tv_submit));
        idleUntil(() -> vehicle.shieldedFactoryCards != 0);
        idle(600);
        assertEquals("设置成功", toast());
        assertEquals(0xFE, vehicle.shieldedFactoryCards);

        AppBackend.close(page);
        NfcMethodActivity again = open(tab);
        assertEquals(List.of("车库卡", "NFC钥匙2"), names(again));
        assertFalse(on(secondFactoryCard(again)));

        // a card on the car that the backend never kept is taken off the car when the page opens
        AppBackend.close(again);
        vehicle.nfcCards[2] = "04A1B2C3D4E503";
        open(tab);
        assertArrayEquals(new String[]{"04A1B2C3D4E501", "04A1B2C3D4E502", null, null, null, null, null, null}, vehicle.nfcCards);
    }
}
