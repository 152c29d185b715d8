/*
 * Holds the capability flags that decide which wakeup and echo-cancellation features the speech
 * code may use. EngineSettings reads them through the support getters. The two refresh methods
 * derive flags from an ECP_C2P_CLIENT_INFO report together with build and debug settings, while
 * the setters store values supplied by callers. Every refresh method and setter except
 * setSupportEngineType first checks a disable-VR flag and forces the value to false, so a disabled
 * state overrides the requested value. All flags start false until something sets them.
 */
package net.fennora.sytaren.speech.engine;

import android.content.Context;

import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.Config;

public class EngineSupportSettings {

    private final Context context;
    private boolean supportGlobalMvw;
    private boolean supportSpeechWakeup;
    private boolean supportSeeingCanBeSee;

    /**
     * Public field. Only the setters apply the disable-VR check to it.
     */
    public boolean supportConsecutiveTalk;

    private boolean supportEchoCancellationViaPhone;

    private boolean supportEchoCancellationViaCar;
    private boolean supportCarMic;
    private int engineType;

    EngineSupportSettings(Context context) {
        this.context = context;
    }

    /**
     * With Bluetooth voice, the flag follows the SDK wakeup config alone. Otherwise it is true
     * when the debug switch is on, or when there is a microphone plus either kind of echo
     * cancellation. For example, mic true, car echo false and phone echo true gives true; mic
     * false gives false unless the debug switch is on.
     */
    public void refreshSupportGlobalMVW(ECP_C2P_CLIENT_INFO clientInfo0x19) {
        if (EngineManager.isDisableVR(clientInfo0x19)) {
            supportGlobalMvw = false;
            return;
        }
        if (EngineManager.getSettings().supportBluetoothVoice()) {
            supportGlobalMvw = KeyConfig.get().supportWakeUp();
        } else {
            boolean developerEnableMVW = DebugManager.get().isEnableMVW();
            boolean capableMIC = clientInfo0x19.isSupportMic();
            boolean capableEchoCancellation = clientInfo0x19.isSupportEchoCancellation();
            boolean capableEchoCancellationViaPhone = clientInfo0x19.isSupportEchoCancellationViaPhone();
            boolean enableEchoCancellation = capableMIC && (capableEchoCancellation || capableEchoCancellationViaPhone);
            supportGlobalMvw = developerEnableMVW || enableEchoCancellation;
        }
    }

    /**
     * SDK builds take the flag from the key config, enabled by either wakeup or phone-mic wakeup.
     * Other builds enable it for stand builds, for a client that reports speech wake, or when the
     * car link reports isJSDB_LC_Project.
     */
    public void refreshSupportSpeechWakeup(ECP_C2P_CLIENT_INFO clientInfo0x19) {
        // 车机唤醒功能是否可用
        if (EngineManager.isDisableVR(clientInfo0x19)) {
            supportSpeechWakeup = false;
            return;
        }

        PXCForCar pxcForCar = PXCService.getInstance(context).getPXCForCar();
        if (Config.isSdk()) {
            supportSpeechWakeup = (KeyConfig.get().supportWakeUp() || KeyConfig.get().supportWakeUpViaPhoneMic());
        } else {
            supportSpeechWakeup = (Config.isStand() ||
                    clientInfo0x19.isSupportSpeechWake()||pxcForCar.isJSDB_LC_Project());
        }
    }

    /**
     * This setter and the next four use the no-argument disable check, not the client report
     * passed to the refresh methods.
     */
    public void setSupportCarMic(boolean supportCarMic) {
        if (EngineManager.isDisableVR()) {
            this.supportCarMic = false;
            return;
        }
        this.supportCarMic = supportCarMic;
    }

    public void setSupportConsecutiveTalk(boolean supportConsecutiveTalk) {
        if (EngineManager.isDisableVR()) {
            this.supportConsecutiveTalk = false;
            return;
        }
        this.supportConsecutiveTalk = supportConsecutiveTalk;
    }

    public void setSupportEchoCancellationViaCar(boolean supportEchoCancellationViaCar) {
        if (EngineManager.isDisableVR()) {
            this.supportEchoCancellationViaCar = false;
            return;
        }
        this.supportEchoCancellationViaCar = supportEchoCancellationViaCar;
    }

    public void setSupportEchoCancellationViaPhone(boolean supportEchoCancellationViaPhone) {
        if (EngineManager.isDisableVR()) {
            this.supportEchoCancellationViaPhone = false;
            return;
        }
        this.supportEchoCancellationViaPhone = supportEchoCancellationViaPhone;
    }

    public void setSupportSeeingCanBeSee(boolean supportSeeingCanBeSee) {
        if (EngineManager.isDisableVR()) {
            this.supportSeeingCanBeSee = false;
            return;
        }
        this.supportSeeingCanBeSee = supportSeeingCanBeSee;
    }

    @Override
    public String toString() {
        return "EngineSupportSettings{" +
                ", supportSpeechWakeup=" + supportSpeechWakeup +
                ", supportGlobalMVW=" + supportGlobalMvw +
                ", supportSeeingCanBeSee=" + supportSeeingCanBeSee +
                ", supportConsecutiveTalk=" + supportConsecutiveTalk +
                ", supportEchoCancellationViaCar=" + supportEchoCancellationViaCar +
                ", supportEchoCancellationViaPhone=" + supportEchoCancellationViaPhone +
                ", supportCarMic=" + supportCarMic +
                ", supportEngineType=" + engineType +
                '}';
    }

    /**
     * Overload that checks the disable flag through EngineManager using the given report instead
     * of the global state.
     */
    public void setSupportConsecutiveTalk(boolean supportConsecutiveTalk, ECP_C2P_CLIENT_INFO clientInfo0x19) {
        if (EngineManager.isDisableVR(clientInfo0x19)) {
            this.supportConsecutiveTalk = false;
            return;
        }
        this.supportConsecutiveTalk = supportConsecutiveTalk;
    }

    /**
     * Calls isDisableVR directly on the report, so clientInfo0x19 must not be null here.
     */
    public void setSupportSeeingCanBeSee(boolean supportSeeingCanBeSee, ECP_C2P_CLIENT_INFO clientInfo0x19) {
        if (clientInfo0x19.isDisableVR()) {
            this.supportSeeingCanBeSee = false;
            return;
        }
        this.supportSeeingCanBeSee = supportSeeingCanBeSee;
    }

    public int getSupportEngineType() {
        return engineType;
    }

    /**
     * The reset methods clear the derived flags without a disable-VR check, since false is already
     * the disabled value.
     */
    public void resetSupportGlobalMVW() {
        supportGlobalMvw = false;
    }

    public void resetSupportSpeechWakeUp() {
        supportSpeechWakeup = false;
    }

    /**
     * Stored as given with no disable check. The value is only reported back by
     * getSupportEngineType and toString.
     */
    public void setSupportEngineType(int engineType) {
        this.engineType = engineType;
    }

    public boolean supportCarMic() {
        return supportCarMic;
    }

    /**
     * True when either the car path or the phone path is available.
     */
    public boolean supportEchoCancellation() {
        return supportEchoCancellationViaCar || supportEchoCancellationViaPhone;
    }

    public boolean supportGlobalMVW() {
        return supportGlobalMvw;
    }

    public boolean supportSeeingCanBeSee() {
        return supportSeeingCanBeSee;
    }

    public boolean supportSpeechWakeup() {
        return supportSpeechWakeup;
    }

}
