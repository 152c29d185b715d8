package com.velritra.run.intelligence.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * How the repository hands backend failures to its observers: a refusal keeps the backend's code
 * and message, an HTTP error its status, an unreadable reply and an unreachable host their own
 * codes; the view models show the message or, for some texts, nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiExceptionTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    private static ApiException failure(Object result) {
        assertTrue(String.valueOf(result), result instanceof ApiException);
        return (ApiException) result;
    }

    @Test
    public void aRefusalReachesTheObserverWithTheBackendsCodeAndMessage() throws Exception {
        ApiException noCar = failure(AppBackend.await(new VelritraRepository().getCarControlInfo()));
        assertEquals("100", noCar.getCode());
        assertEquals("没有发现车辆", noCar.getMsg());
        BaseViewModel page = new BaseViewModel();
        page.dealThrowable(noCar);
        assertEquals("没有发现车辆", page.showMessageEvent.get().getContentIfNotHandled());
        assertNull(page.tokenOutEvent.get());

        SettingViewModel settings = new SettingViewModel();
        settings.getVersion();
        AppBackend.idleUntil(() -> settings.endLoadingEvent.get() != null);
        assertEquals("POST app/version/getVersion", backend.received().get(backend.received().size() - 1));
        assertNull(settings.showMessageEvent.get());
        assertNull(settings.versionBean.get());
    }

    @Test
    public void httpParseAndNetworkFailuresGetTheirOwnCodes() throws Exception {
        backend.route("app/version/getVersion", r -> {
            throw new IllegalStateException("down");
        });
        ApiException http = failure(AppBackend.await(new VelritraRepository().getVersion()));
        assertEquals("500", http.getCode());

        backend.route("app/version/getVersion", r -> VelritraBackendStandIn.ok("1.0.0"));
        ApiException parse = failure(AppBackend.await(new VelritraRepository().getVersion()));
        assertEquals(CustomException.PARSE_ERROR, parse.getCode());

        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Map<String, String> params = new HashMap<>();
        params.put("platform", "0");
        ApiException network = failure(AppBackend.await(VelritraRetrofit.getInstance()
                .buildGsonRetrofit("http://127.0.0.1:" + closed + "/").createService(VelritraService.class)
                .getVersion(params).compose(ResponseTransfer.handleResult())));
        assertEquals(CustomException.NETWORK_ERROR, network.getCode());
        BaseViewModel page = new BaseViewModel();
        page.dealThrowable(network);
        assertEquals(network.getMsg(), page.showMessageEvent.get().getContentIfNotHandled());
    }
}
