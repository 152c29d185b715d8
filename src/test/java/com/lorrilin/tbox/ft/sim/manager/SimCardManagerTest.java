package com.lorrilin.tbox.ft.sim.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.lorrilin.data.entity.mall.SimCard;
import com.lorrilin.tbox.TBoxTestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimCardManagerTest {

    private TBoxTestHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Records what the manager reports: "ready", or "error code message".
     */
    private static class Outcome implements SimInfoListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSimInfoReady() {
            events.add("ready");
        }

        @Override
        public void onSimInfoError(int code, String msg) {
            events.add("error " + code + " " + msg);
        }
    }

    @Test
    public void overseasCardAboutToExpireIsStoredAsArrearsSoon() throws Exception {
        host = new TBoxTestHost("TUC-1", true);
        // The overseas service reports 3 for a card whose plan is about to run out.
        host.answer("api/sim/info", "{\"status_code\":200,\"data\":{\"status\":3,\"iccid\":\"8986001\"}}");
        Outcome outcome = new Outcome();

        SimCardManager.getSimCardInfo("TUC-OS", "8986001", outcome, true);
        TBoxTestHost.await(() -> !outcome.events.isEmpty());

        assertEquals("ready", outcome.events.get(0));
        assertEquals("8986001", host.form("api/sim/info").get("iccid"));
        SimCard card = SimCardManager.getSimCard("TUC-OS");
        assertEquals(2, card.getStatus());
        assertEquals(3, card.getSimType());
        assertFalse(card.isTestCard());
    }

    @Test
    public void missingTucAndServerRefusalAreReportedWithTheirCodes() throws Exception {
        host = new TBoxTestHost("TUC-1", false);
        Outcome outcome = new Outcome();

        SimCardManager.getSimCardInfo("", "8986002", outcome, false);
        assertEquals("error 3 null", outcome.events.get(0));

        host.answer("api/car/iccid/info", "{\"status_code\":500,\"message\":\"iccid not found\"}");
        SimCardManager.getSimCardInfo("TUC-DOM", "8986002", outcome, false);
        TBoxTestHost.await(() -> outcome.events.size() > 1);
        assertEquals("error 2 iccid not found", outcome.events.get(1));
        assertNull(SimCardManager.getSimCard("TUC-DOM"));
    }
}
