package com.pelvivo.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.BleUtils;
import com.ixvera.blesdk.utils.Utils;
import com.ixvera.license.LicenseHolder;
import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.enummanager.NFCBackStatus;
import com.pelvivo.enummanager.NomalCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * O1 as the app starts it: VelritraApplication calls init with its placeholder token and builds
 * the facade in getBleServiceInstance. The licence check refuses the token, so the facade sends
 * nothing and answers as the code says it does when unlicensed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandDistributionServicesTest {
    private Application app;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SingleConnectionViewModel.instance = null;
        BleUtils.bondedDeviceParsers.clear();
    }

    @Test
    public void placeholderTokenLeavesEveryCommandUnsent() {
        assertFalse(CommandDistributionServices.init(app, "YOUR_BLE_SDK_LICENSE_TOKEN"));
        assertFalse(LicenseHolder.checker.valid);
        assertFalse(CommandManager.sendEnabled);
        assertTrue(BleUtils.bondedDeviceParsers.isEmpty());
        assertEquals(app, Utils.getContext());

        CommandDistributionServices services = new CommandDistributionServices(app);
        assertFalse(services.sdkReady);
        assertNull(services.getGlobalConnectionViewModel());

        services.setBikeBasicStatues(NomalCommand.DeviceSetSafe, answers::add);
        services.readingVehicleInformation(new BaseOperationListener.WriteNeedIntValueBackListener() {
            public void SendCallBack(CommandStatus status) { answers.add(status); }
            public void data(int data) { answers.add(data); }
        });
        services.addDeviceNFC(1, new BaseOperationListener.SetDeviceNFCListener() {
            public void SendCallBack(CommandStatus status) { answers.add(status); }
            public void status(NFCBackStatus status) { answers.add(status); }
        });
        services.deleteBLEKey(1, new BaseOperationListener.WriteSetBackListener() {
            public void SendCallBack(CommandStatus status) { answers.add(status); }
            public void data(CallbackStatus status) { answers.add(status); }
        });
        assertEquals(List.of(CommandStatus.SendFail, CommandStatus.SendFail, CommandStatus.SendFail,
                CommandStatus.SendFail), answers);

        services.startDfuUpdate(app, "00:11:22:33:44:55", "file:///fw.zip",
                new BaseOperationListener.OtaFirmVisonUpdateListener() {
                    public void updateProgress(int percentage) { answers.add(percentage); }
                    public void updateSuccess() { answers.add("success"); }
                    public void updateFail() { answers.add("fail"); }
                });
        assertEquals("fail", answers.get(answers.size() - 1));
    }

    @Test
    public void malformedOrEmptyTokenIsRefused() {
        assertFalse(LicenseHolder.checker.verifyLicense(app, "not.a.token"));
        assertFalse(LicenseHolder.checker.verifyLicense(app, ""));
        assertFalse(CommandManager.sendEnabled);
    }
}
